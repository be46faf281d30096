/*
 * Base class for fragments that load their data lazily. onCreateView builds the subclass layout
 * inside a base container inflated without a parent, optionally wraps it in a PageHelper, and runs
 * initView and the reload wiring; isCanLoadData then decides whether to call loadNetworkData. The
 * isInit and isLoad flags, reset in onDestroyView, allow one load per created view, triggered
 * while the user-visible hint is true. setUserVisibleHint re-runs the check, so pager pages load
 * when they are first shown.
 */
package com.zenvira.bakingshop.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.helper.IPageHelper;
import com.zenvira.bakingshop.helper.PageHelper;
import com.zenvira.bakingshop.view.ErrorView;
import com.zenvira.bakingshop.view.NetworkErrorView;

import app.common.util.EventBusUtils;
import app.display.ScreenUtil;

public abstract class BaseFragment extends Fragment implements IPageHelper {

    public Activity mContext;
    public View mContentView;
    public ViewGroup contentLayout;
    public PageHelper pageHelper;
    public boolean isHasPageHelper;
    /**
     * True between onCreateView and onDestroyView; no load is attempted without a view.
     */
    public boolean isInit = false;
    /**
     * Set after the first loadNetworkData for the current view.
     */
    public boolean isLoad = false;

    public abstract void initView();

    public abstract void loadNetworkData();

    public abstract int setContentView();

    public View getContentView() {
        return mContentView;
    }

    public void setHasPageHelper(boolean iaHasPageHelper) {
        isHasPageHelper = iaHasPageHelper;
    }

    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.getInstance().initScale(getActivity());
        mContext = getActivity();
        // initData runs here, before any view exists, whereas the activity runs it after
        // inflation.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base layout is inflated without a parent, and only its id_base_container is kept.
        contentLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_base_no_titlebar, null).findViewById(R.id.id_base_container);
        // inflate with a non-null root returns that root, so mContentView is contentLayout itself,
        // now holding the subclass layout.
        mContentView = LayoutInflater.from(getActivity()).inflate(setContentView(), contentLayout);
        if (isHasPageHelper) {
            pageHelper = new PageHelper(mContext, contentLayout);
        }
        initView();
        setRefreshNetworkData();
        // isInit must be set before isCanLoadData runs, otherwise the check returns early and
        // nothing loads.
        isInit = true;
        isCanLoadData();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes a recreated view load again.
        isInit = false;
        isLoad = false;
    }

    public void setEvent() {
        EventBusUtils.register(this);
    }

    /**
     * 可见性变化时判断是否加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 是否可以加载数据
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        // Example: in a pager, a hidden page has hint false, so the check in onCreateView skips
        // the load; when the page becomes visible, setUserVisibleHint(true) loads and sets isLoad.
        // Fragments outside a pager keep the default hint of true and load in onCreateView.
        if (getUserVisibleHint() && !isLoad) {
            loadNetworkData();
            isLoad = true;
        } else {
            // Once data has loaded, every further check, whether the fragment is visible or not,
            // calls stopLoad.
            if (isLoad) {
                stopLoad();
            }
        }
    }

    public void stopLoad() {
    }

    /**
     * 刷新重新加载网络数据
     */
    private void setRefreshNetworkData() {
        if (pageHelper == null) {
            return;
        }
        pageHelper.setOnReLoadListener(new ErrorView.OnReLoadListener() {
            @Override
            public void reload() {
                showLoadingView();
                loadNetworkData();
            }
        }, new NetworkErrorView.OnReLoadListener() {
            @Override
            public void onNoNeReload() {
                showLoadingView();
                loadNetworkData();
            }
        });
    }

    @Override
    public void showLoadingView() {
        // Requires both the flag and an existing helper; before onCreateView, pageHelper is still
        // null.
        if (isHasPageHelper) {
            if (pageHelper != null) {
                pageHelper.showLoadingView();
            }
        }
    }

    @Override
    public void showErrorView() {
        if (isHasPageHelper) {
            if (pageHelper != null) {
                pageHelper.showErrorView();
            }
        }
    }

    @Override
    public void showNetworkErrorView() {
        if (isHasPageHelper) {
            if (pageHelper != null) {
                pageHelper.showNetworkErrorView();
            }
        }
    }

    @Override
    public void showContentView() {
        if (isHasPageHelper) {
            if (pageHelper != null) {
                pageHelper.showContentView();
            }
        }
    }
}
