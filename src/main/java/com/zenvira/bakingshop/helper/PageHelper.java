/*
 * Manages a container's children as four mutually exclusive page states: the original content, a
 * loading indicator, an error view and a network-error view. The constructor appends the three
 * state views to the container and starts in the loading state, so the content must already be
 * inside the container when it runs. Each show method makes its own view visible and hides the
 * other three, changing visibility only when it differs. The loading animation is stopped whenever
 * the loading view is hidden.
 */
package com.zenvira.bakingshop.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvira.bakingshop.view.ErrorView;
import com.zenvira.bakingshop.view.LoadingView;
import com.zenvira.bakingshop.view.NetworkErrorView;

import app.common.display.LogUtil;

public class PageHelper implements IPageHelper {
    public static final String TAG = "PageHelper";
    public Context mContext;
    public View mContentView;
    public LoadingView mLoadingView;
    public ErrorView mErrorView;
    public NetworkErrorView mNetworkErrorView;


    public ViewGroup mContainerLayout;

    public PageHelper(Context context, ViewGroup containerLayout) {
        mContext = context;
        mContainerLayout = containerLayout;
        init();
    }

    private void init() {
        LogUtil.d(TAG, "mContainerLayout-childCount=" + mContainerLayout.getChildCount());
        // The content view is captured only when the container holds exactly one child at
        // construction; otherwise it stays null and the show methods leave the children as they
        // are.
        if (mContainerLayout.getChildCount() == 1) {
            mContentView = mContainerLayout.getChildAt(0);
        }
        // State views are appended after any existing children, in the order error, network error,
        // loading.
        mLoadingView = new LoadingView(mContext);
        mErrorView = new ErrorView(mContext);
        mNetworkErrorView = new NetworkErrorView(mContext);
        mContainerLayout.addView(mErrorView);
        mContainerLayout.addView(mNetworkErrorView);
        mContainerLayout.addView(mLoadingView);
        // Only the two error views are hidden here; the loading view stays visible because the
        // following showLoadingView call shows it and starts its animation.
        mErrorView.setVisibility(View.GONE);
        mNetworkErrorView.setVisibility(View.GONE);
        showLoadingView();
    }

    /**
     * The error and network-error views take separate listener types, so both retry callbacks are
     * passed in one call.
     */
    public void setOnReLoadListener(ErrorView.OnReLoadListener onReLoadListener,
                                    NetworkErrorView.OnReLoadListener onNetworkReLoadListener) {
        mErrorView.setOnReLoadListener(onReLoadListener);
        mNetworkErrorView.setOnReLoadListener(onNetworkReLoadListener);
    }

    @Override
    public void showContentView() {
        if (mContentView != null && mContentView.getVisibility() != View.VISIBLE) {
            mContentView.setVisibility(View.VISIBLE);
        }
        // Stopping is tied to hiding the loading view, and hasStarted guards against stopping an
        // animator that never ran.
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
            if (mLoadingView.hasStarted()) {
                mLoadingView.stopAnimator();
            }
        }
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mNetworkErrorView.getVisibility() == View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        if (mErrorView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
            if (mLoadingView.hasStarted()) {
                mLoadingView.stopAnimator();
            }
        }
        if (mContentView != null && mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
        }
        if (mNetworkErrorView.getVisibility() == View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingView() {
        // The animator is started before the view is shown and only if it is not already running,
        // so repeated calls keep a single animation.
        if (!mLoadingView.hasStarted()) {
            mLoadingView.startAnimator();
        }
        if (mLoadingView.getVisibility() != View.VISIBLE) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if (mContentView != null && mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
        }
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mNetworkErrorView.getVisibility() == View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkErrorView() {
        // The steps run in a different order from the other methods, but the end state is the
        // same: only the network-error view remains visible.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
            if (mLoadingView.hasStarted()) {
                mLoadingView.stopAnimator();
            }
        }
        if (mContentView != null && mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
        }
        if (mNetworkErrorView.getVisibility() != View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.VISIBLE);
        }
    }
}
