/*
 * Shows the privacy policy screen with a back-enabled title bar and, whenever network data is
 * requested, loads a fixed web page into mWebView. A private helper can also read the policy text
 * from string resources on a background thread and set it on tv_content on the main thread.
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

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    public TextView tv_content;

    @BindView(R.id.mWebView)
    public WebView mWebView;

    public static void startPrivacyPolicyActivity(Context context) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public void initView() {
        setTitleAndBack("隐私政策", true);
    }

    private void loadData() {
        new AsyncTask<Object, Object, String>() {

            @Override
            public String doInBackground(Object... params) {
                // The resource read runs off the main thread; its result goes to onPostExecute,
                // which runs on the main thread where the TextView may be touched.
                return getResources().getString(R.string.privacy_policy_text);
            }

            @Override
            public void onPostExecute(String s) {
                tv_content.setText(s);
            }
        }.execute();
    }

    @Override
    public void loadNetworkData() {
        AppUtil.loadWebViewUrl(mWebView, "http://h5.policy-host.example/app/explain.html?app=4&type=1");
    }
}
