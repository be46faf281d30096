/*
 * Shows one web page in an in-app WebView, with a title bar that takes the page title and a
 * progress bar that follows loading. The URL arrives as the "mWebUrl" extra from either static
 * starter and is copied into mWebUrl by initData. It must be copied before loadNetworkData runs;
 * otherwise the empty default leads to a toast instead of a load. The two inner clients feed page
 * events back into the activity: SSL errors cancel the load, and progress drives the bar and the
 * title. Back presses and the title bar's back arrow step back through page history before the
 * activity closes.
 */
package com.zenvira.bakingshop.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.base.BaseActivity;

import app.common.display.LogUtil;
import app.display.StringUtil;
import app.display.ToastUtil;

public class WebViewActivity extends BaseActivity {
    /**
     * Defaults to an empty string, so a missing extra sends loadWebView to its toast branch rather
     * than passing null to loadUrl.
     */
    public String mWebUrl = "";

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.mWebView)
    public WebView mWebView;

    @BindView(R.id.progress_web)
    public ProgressBar mProgressBar;


    @Override
    public void initView() {
        setTitleAndBackNoTitleLine("", true, false);
        setWebConfig();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebConfig() {
        // Settings must be applied before any loadUrl call to affect the first page.
        WebSettings webSettings = mWebView.getSettings();
        //设置是否显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置WebView是否支持使用屏幕控件或手势进行缩放
        webSettings.setSupportZoom(false);
        //设置JS是否可以自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        //设置插件状态
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置WebView是否允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置WebView是否使用预览模式加载界面
        webSettings.setLoadWithOverviewMode(true);
        //设置WebView使用的视图端口为宽视图端口
        webSettings.setUseWideViewPort(true);
        //是否开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);           //启用js脚本支持
        // Safe browsing and the renderer priority calls exist only from API 26, so the guard keeps
        // older devices from failing on a missing method. Passing true lets the renderer's bound
        // priority be waived while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
            mWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }
        // Without these clients, SSL errors, console messages and load progress would never reach
        // the handlers below.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());

    }


    @Override
    public void initData() {
        super.initData();

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("mWebUrl")) {
            // getString with a default also turns an extra stored as null into an empty string.
            mWebUrl = extras.getString("mWebUrl", "");
        }
    }


    public static void startActivityForNotification(Context context, String mWebUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // NEW_TASK lets this start from a non-Activity context. CLEAR_TOP clears any activities
        // stacked above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putString("mWebUrl", mWebUrl);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到WebView页面
     */
    public static void startWebViewActivity(Context context, String mWebUrl) {
        // No NEW_TASK flag is added, so the caller is expected to pass an Activity context.
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("mWebUrl", mWebUrl);
        intent.putExtras(mBundle);
        context.startActivity(intent);

    }


    @Override
    public void loadNetworkData() {
        loadWebView();
    }


    private void loadWebView() {
        // Only a non-empty URL is loaded; an empty one produces a short toast and leaves the page
        // blank.
        if (!StringUtil.isEmpty(mWebUrl)) {
            LogUtil.i(TAG, "进入的页面url=" + mWebUrl);
            webViewLoad(mWebUrl);
        } else {
            ToastUtil.show(mContext, "url地址为空");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }


    private void webViewLoad(String mUrl) {
        // Any exception from loadUrl is logged and swallowed, so the screen stays open with no
        // page.
        try {
            Log.i(TAG, "webViewLoad: " + mUrl);
            mWebView.loadUrl(mUrl);


        } catch (Exception e) {
            Log.i(TAG, "webViewLoad: e: " + e.toString());
            e.printStackTrace();

        }
    }

    @Override
    public void leftBackClick(View view, boolean isCloseAty) {
        super.leftBackClick(view, isCloseAty);
        // The back arrow steps back one page while the WebView has history, and closes the
        // activity only on the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed only when there is page history; otherwise the default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public class MyWebViewClient extends WebViewClient {
        private MyWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The default returns false, so the WebView follows links itself instead of handing
            // them to another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the request, so the page is not shown over a
            // connection that failed validation.
            handler.cancel();  //证书无效时取消加载
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        private MyWebChromeClient() {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtil.i(TAG, consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId());
            // Returning true marks the message as handled, so it appears only through LogUtil.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 100 means loading finished. The bar is then filled and hidden, and the page title is
            // copied into the title bar. An empty title writes "" so an earlier page's title is
            // cleared.
            if (newProgress == 100) {
                //页面加载完成
                dismissWebProgress();
                if (!StringUtil.isEmpty(mWebView.getTitle())) {
                    tv_title.setText(mWebView.getTitle());
                } else {
                    tv_title.setText("");
                }
            } else {
                showWebProgress(newProgress);
            }
        }
    }

    /**
     * Receives the 0–99 values from onProgressChanged and makes the bar visible again if a new
     * load started after it was hidden.
     */
    public void showWebProgress(int progress) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
    }

    public void dismissWebProgress() {
        // The bar is set to full and hidden only after 800 ms, so the completed bar is briefly
        // visible.
        mProgressBar.setProgress(100);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.GONE);
            }
        }, 800);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }
}
