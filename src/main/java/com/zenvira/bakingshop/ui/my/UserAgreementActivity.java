/*
 * Shows the user agreement screen: a titled page with a back button whose WebView loads a fixed
 * agreement page when BaseActivity asks for network data. The overrides are hooks that
 * BaseActivity uses for layout, title-bar setup, view setup and loading.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.util.AppUtil;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_content) public TextView tv_content;
    @BindView(R.id.mWebView) public WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public void initView() {
        setTitleAndBack("用户协议",true);
    }

    @Override
    public void loadNetworkData() {
        AppUtil.loadWebViewUrl(mWebView, "http://h5.example/app/explain.html?app=4&type=2");
    }


    /**
     * Reads the agreement text resource on a background thread and writes it into tv_content in
     * onPostExecute, which runs on the main thread, so the TextView is touched only from the UI
     * thread.
     */
    private void loadData() {
        new AsyncTask<Object, Object, String>() {

            @Override
            public String doInBackground(Object... params) {
                return getResources().getString(R.string.agreement_text);
            }

            @Override
            public void onPostExecute(String text) {
                tv_content.setText(text);
            }
        }.execute();
    }

    /**
     * Static entry point so that callers need not build the Intent themselves.
     */
    public static void startUserAgreementActivity(Context context) {
        context.startActivity(new Intent(context, UserAgreementActivity.class));
    }
}
