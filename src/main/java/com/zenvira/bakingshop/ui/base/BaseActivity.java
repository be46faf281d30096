/*
 * Base class for screens. In onCreate it asks the subclass for a title-bar type and whether to use
 * a page helper. It then wraps the subclass layout inside one of three base layouts, binds views,
 * and runs initData, initView, the reload wiring and loadNetworkData, in that order. The title-bar
 * setters fill in the bar that the base layout provides and route its buttons to leftBackClick and
 * rightOnClick. The show*View methods delegate to a PageHelper built over the content container,
 * and its error views retry by calling loadNetworkData again. The window gets FLAG_SECURE, and
 * onDestroy undoes the EventBus registration made by setEvent.
 */
package com.zenvira.bakingshop.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.helper.IPageHelper;
import com.zenvira.bakingshop.helper.PageHelper;
import com.zenvira.bakingshop.util.PermissionUtil;
import com.zenvira.bakingshop.view.ErrorView;
import com.zenvira.bakingshop.view.NetworkErrorView;

import app.common.util.EventBusUtils;
import app.common.base.util.KeyboardUtil;
import app.display.ScreenUtil;
import app.common.base.util.StatusBarUtil;

public abstract class BaseActivity extends FragmentActivity implements IPageHelper {

    /**
     * Set to this activity in onCreate before any layout is built; the keyboard helpers use it.
     */
    public Context mContext;
    /**
     * Simple name of the concrete subclass, set in onCreate.
     */
    public String TAG;
    /**
     * Title bar views stay null until one of the title setters runs initTitleBar.
     */
    public LinearLayout llyt_title_bar;
    public ImageView iv_back, iv_right;
    public TextView tv_title, tv_right_text, tv_title_line;
    public LinearLayout btn_back, btn_right;
    /**
     * The id_base_container inside the chosen base layout; the subclass layout is inflated into it
     * and the PageHelper is built over it.
     */
    public ViewGroup contentLayout;
    /**
     * Read only in setContentView: 1 picks layout_base_normal_titlebar, 2 picks
     * layout_base_search_titlebar, and any other value, including the default 0, picks
     * layout_base_no_titlebar. Set it from setTitleTypeAndPageHelper, because later changes do not
     * rebuild the layout.
     */
    public int titleBarType = 0;
    public PageHelper pageHelper;
    /**
     * Also read only in setContentView; when it is false, pageHelper stays null and the show*View
     * methods do nothing.
     */
    public boolean isHasPageHelper;

    /**
     * Runs in onCreate before setContentView, so implementations call setTitleBarType and
     * setHasPageHelper here.
     */
    public abstract void setTitleTypeAndPageHelper();

    /**
     * Looks up the bar's views by id on every call, so it only works after setContentView has
     * inflated a layout that contains these ids. isCloseAty is captured by the back listener.
     */
    private void initTitleBar(boolean showLeftBack, final boolean isCloseAty) {
        llyt_title_bar = findViewById(R.id.llyt_title_bar);
        tv_title = findViewById(R.id.tv_title);
        btn_back = findViewById(R.id.btn_back);
        iv_back = findViewById(R.id.iv_back);
        btn_right = findViewById(R.id.btn_right);
        iv_right = findViewById(R.id.iv_right);
        tv_right_text = findViewById(R.id.tv_right_text);
        tv_title_line = findViewById(R.id.tv_title_line);
        if (showLeftBack) {
            btn_back.setVisibility(View.VISIBLE);
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBackClick(v, isCloseAty);
                }
            });
        } else {
            btn_back.setVisibility(View.GONE);
        }
    }

    /**
     * Default back action, which subclasses can override to intercept the title-bar back button.
     * The keyboard is always hidden, but the activity finishes only when isCloseAty is true.
     */
    public void leftBackClick(View v, boolean isCloseAty) {
        KeyboardUtil.hideSoftInput(mContext);
        if (isCloseAty) {
            finish();
        }
    }

    /**
     * Empty hook run by the right-button listener that the image and text title setters install;
     * override it to react to the click.
     */
    public void rightOnClick(View view) {

    }

    public void setTitleBarType(int type) {
        titleBarType = type;
    }

    public void setHasPageHelper(boolean iaHasPageHelper) {
        isHasPageHelper = iaHasPageHelper;
    }

    @Override
    public void finish() {
        // The keyboard is hidden after the finish request, so every finish call, including the one
        // from leftBackClick, dismisses it.
        super.finish();
        //关闭操作键盘
        KeyboardUtil.hideSoftInput(mContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ScreenUtil.getInstance().initScale(this);
        mContext = this;
        TAG = getClass().getSimpleName();
        // Must run before setContentView, which reads the titleBarType and isHasPageHelper values
        // set here.
        setTitleTypeAndPageHelper();
        // The overridden setContentView below performs the whole page setup, including the first
        // loadNetworkData call.
        setContentView(getLayoutId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters every time, pairing with the optional setEvent call.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //回调监听
        PermissionUtil.checkRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each branch inflates a different base layout, and all of them must provide
        // id_base_container.
        if (titleBarType == 1) {
            super.setContentView(R.layout.layout_base_normal_titlebar);
            contentLayout = findViewById(R.id.id_base_container);
        } else if (titleBarType == 2) {
            super.setContentView(R.layout.layout_base_search_titlebar);
            contentLayout = findViewById(R.id.id_base_container);
        } else {
            super.setContentView(R.layout.layout_base_no_titlebar);
            contentLayout = findViewById(R.id.id_base_container);
        }
        // Inflating with contentLayout as the root attaches the subclass layout as its child.
        getLayoutInflater().inflate(layoutResID, contentLayout);
        // The status bar and ButterKnife binding come after both layouts exist, so bound fields
        // from the subclass layout can resolve.
        setStatusBar();
        //inject view
        ButterKnife.bind(this);
        // The helper is created before initView, so subclasses can call the show*View methods from
        // initView onward.
        if (isHasPageHelper) {
            pageHelper = new PageHelper(this, contentLayout);
        }
        // Because of this order, loadNetworkData first runs with views bound and the retry
        // listeners already set.
        initData();
        initView();
        setRegreshNetworkData();
        loadNetworkData();
    }

    /**
     * Opt-in EventBus registration; onDestroy unregisters.
     */
    public void setEvent(){
        EventBusUtils.register(this);
    }

    /**
     * 沉浸式状态栏
     */
    public void setStatusBar() {
        // Applies only on API levels above KITKAT (19); lower levels keep the default status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.main_bg), 0);
            StatusBarUtil.setLightMode(this, false);
        }
    }

    /**
     * 刷新重新加载网络数据
     */
    private void setRegreshNetworkData() {
        // Without a PageHelper there are no error views to retry from.
        if (pageHelper == null) {
            return;
        }
        // Both the generic error view and the network error view retry the same way: show the
        // loading view, then call loadNetworkData again. That method must therefore tolerate
        // repeated calls.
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

    // 默认 标题栏带有返回，点击直接关闭activity
    public void setTitleAndBack(String titleName, boolean isBack) {
        initTitleBar(isBack, true);
        tv_title_line.setVisibility(View.VISIBLE);
        tv_title.setText(titleName);
        btn_right.setVisibility(View.GONE);
    }

    // 默认 标题栏带有返回，点击直接关闭activity
    public void setTitleAndBackNoTitleLine(String titleName, boolean isBack) {
        // Same as setTitleAndBack, except that tv_title_line is hidden.
        initTitleBar(isBack, true);
        tv_title.setText(titleName);
        tv_title_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    // 标题栏带有返回,无图片
    public void setTitleAndBack(String titleName, boolean isBack, boolean isCloseAty) {
        // The caller decides whether back finishes. With false, the back button only hides the
        // keyboard unless leftBackClick is overridden.
        initTitleBar(isBack, isCloseAty);
        tv_title_line.setVisibility(View.VISIBLE);
        tv_title.setText(titleName);
        btn_right.setVisibility(View.GONE);
    }

    // 标题栏带有返回,无图片,无分割线
    public void setTitleAndBackNoTitleLine(String titleName, boolean isBack, boolean isCloseAty) {
        initTitleBar(isBack, isCloseAty);
        tv_title.setText(titleName);
        tv_title_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    // 标题栏带有返回,右图片
    public void setTitleAndRightImage(String titleName, int imgId, boolean isBack) {
        // The image is set as iv_right's background and any right text is hidden; each call
        // replaces the right button's listener.
        initTitleBar(isBack, true);
        tv_title.setText(titleName);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        tv_title_line.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(imgId);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick(view);
            }
        });
    }

    // 标题栏带有返回,无分割线,右图片
    public void setTitleAndRightImageNoTitleLine(String titleName, int imgId, boolean isBack) {
        initTitleBar(isBack, true);
        tv_title.setText(titleName);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        tv_title_line.setVisibility(View.GONE);
        iv_right.setBackgroundResource(imgId);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick(view);
            }
        });
    }

    // 标题栏带有返回,右图片
    public void setTitleAndRightImage(String titleName, int imgId, boolean isBack, boolean isCloseAty) {
        initTitleBar(isBack, isCloseAty);
        tv_title.setText(titleName);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        tv_title_line.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(imgId);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick(view);
            }
        });
    }

    // 标题栏带有返回,无分割线,右图片
    public void setTitleAndRightImageNoTitleLine(String titleName, int imgId, boolean isBack, boolean isCloseAty) {
        initTitleBar(isBack, isCloseAty);
        tv_title.setText(titleName);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        tv_title_line.setVisibility(View.GONE);
        iv_right.setBackgroundResource(imgId);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick(view);
            }
        });
    }

    // 标题栏带有返回,右文字
    public void setTitleAndRightText(String titleName, String rightName, boolean isBack) {
        // Unlike the other setters, this one leaves tv_title_line's visibility unchanged, so the
        // divider keeps whatever state the layout or an earlier call gave it.
        initTitleBar(isBack, true);
        tv_title.setText(titleName);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.GONE);
        tv_right_text.setText(rightName);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick(view);
            }
        });
    }

    // 标题栏无分割线,带有返回,右图片
    public void setTitleRightImageNoTitleLine(String titleName, int imgId, boolean isBack) {
        // Produces the same bar as the three-argument setTitleAndRightImageNoTitleLine.
        initTitleBar(isBack, true);
        tv_title.setText(titleName);
        tv_title_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(imgId);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick(view);
            }
        });
    }

    /**
     * Called from setContentView after view binding and before the first loadNetworkData.
     */
    public abstract void initView();

    /**
     * Runs once during setup and again on each retry from an error view.
     */
    public abstract void loadNetworkData();

    /**
     * Layout resource that setContentView inflates into contentLayout.
     */
    public abstract int getLayoutId();

    @Override
    public void showLoadingView() {
        // Does nothing when pageHelper is null, that is, when isHasPageHelper was false at
        // setContentView time.
        if (pageHelper != null) {
            pageHelper.showLoadingView();
        }
    }

    @Override
    public void showErrorView() {
        if (pageHelper != null) {
            pageHelper.showErrorView();
        }
    }

    @Override
    public void showNetworkErrorView() {
        if (pageHelper != null) {
            pageHelper.showNetworkErrorView();
        }
    }

    @Override
    public void showContentView() {
        if (pageHelper != null) {
            pageHelper.showContentView();
        }
    }

    /**
     * Empty hook that runs first in the setup sequence, before initView.
     */
    public void initData(){}
}
