/*
 * A status overlay that inflates one layout holding loading, error, no-network and empty child
 * views, and shows one of them at a time. Each public show method makes the overlay visible and
 * passes a state code to showViewType, which hides the other three children. The loading animation
 * starts when the loading state is shown and stops when another state replaces it. showContentView
 * hides the whole overlay.
 */
package com.zenvira.bakingshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvira.bakingshop.R;

//描述:加载
public class MyProgressView extends RelativeLayout {
    /**
     * Public fields, filled by init from the inflated layout and used by every showViewType call.
     */
    public LoadingView loading_view;//加载中
    public ErrorView error_view;//加载失败
    public NetworkErrorView net_error_view;//无网络失败
    public EmptyView empty_view;//空视图

    public MyProgressView(Context context) {
        super(context);
        init();
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The layout must hold all four ids with these view types, or the assignments and later calls
        // fail.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, this);
        // The layout must hold all four ids with these view types, or these lookups and later
        // calls fail.
        loading_view = rootView.findViewById(R.id.id_loading_view);
        error_view = rootView.findViewById(R.id.id_error_view);
        net_error_view = rootView.findViewById(R.id.id_net_error_view);
        empty_view = rootView.findViewById(R.id.id_empty_view);
    }

    /**
     * 显示类型
     *
     * @param type
     */
    private void showViewType(final int type) {
        // Codes: 1 loading, 2 error, 3 no network, 4 empty; any other value changes nothing.
        if (type == 1) {
            loading_view.setVisibility(VISIBLE);
            // Checking hasStarted keeps a repeated showLoadingView call from starting the animator
            // again.
            if (!loading_view.hasStarted()) {
                loading_view.startAnimator();
            }
            error_view.setVisibility(GONE);
            net_error_view.setVisibility(GONE);
            empty_view.setVisibility(GONE);
            invalidate();
        } else if (type == 2) {
            // The loading view is hidden only if it was visible, and its animator is stopped only
            // if it was running.
            if (loading_view.getVisibility() == VISIBLE) {
                loading_view.setVisibility(GONE);
                if (loading_view.hasStarted()) {
                    loading_view.stopAnimator();
                }
            }
            error_view.setVisibility(VISIBLE);
            net_error_view.setVisibility(GONE);
            empty_view.setVisibility(GONE);
            invalidate();
        } else if (type == 3) {
            if (loading_view.getVisibility() == VISIBLE) {
                loading_view.setVisibility(GONE);
                if (loading_view.hasStarted()) {
                    loading_view.stopAnimator();
                }
            }
            error_view.setVisibility(GONE);
            net_error_view.setVisibility(VISIBLE);
            empty_view.setVisibility(GONE);
            invalidate();
        } else if (type == 4) {
            if (loading_view.getVisibility() == VISIBLE) {
                loading_view.setVisibility(GONE);
                if (loading_view.hasStarted()) {
                    loading_view.stopAnimator();
                }
            }
            error_view.setVisibility(GONE);
            net_error_view.setVisibility(GONE);
            empty_view.setVisibility(VISIBLE);
            invalidate();
        }
    }

    /**
     * 加载监听
     * 页面报错
     *
     * @param reLoadListener
     */
    public void setOnReloadListener(ErrorView.OnReLoadListener reLoadListener,
                                    NetworkErrorView.OnReLoadListener networkReLoadListener) {
        // Each listener goes to its own child, so the error retry and the no-network retry can act
        // differently.
        error_view.setOnReLoadListener(reLoadListener);
        net_error_view.setOnReLoadListener(networkReLoadListener);
    }

    /**
     * 隐藏部分
     */
    public void showContentView() {
        // Only the overlay is hidden; child visibility stays as it was until the next show call
        // picks a state.
        setVisibility(GONE);
    }

    /**
     * 加载中
     */
    public void showLoadingView() {
        setVisibility(VISIBLE);
        showViewType(1);
    }

    /**
     * 页面报错
     */
    public void showErrorView() {
        setVisibility(VISIBLE);
        showViewType(2);
    }

    /**
     * 无网络
     */
    public void showNetworkErrorView() {
        setVisibility(VISIBLE);
        showViewType(3);
    }

    /**
     * 空视图
     */
    public void showEmptyView() {
        setVisibility(VISIBLE);
        showViewType(4);
    }
}
