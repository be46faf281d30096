/*
 * Shows a fixed QQ contact page with a title bar and back button, no page helper and no network
 * loading, and binds a click handler to its two add buttons.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.base.BaseActivity;

public class QQActivity extends BaseActivity {

    /**
     * Starts the page from any Context with an explicit Intent carrying no extras.
     */
    public static void startQQActivity(Context context){
        context.startActivity(new Intent(context,QQActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qq;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public void initView() {
        setTitleAndBackNoTitleLine("烘焙铺QQ", true);
    }

    @Override
    public void loadNetworkData() {

    }

    @OnClick({R.id.btn_add_1, R.id.btn_add_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_1:

                break;
            case R.id.btn_add_2:

                break;
            default:
                break;
        }
    }
}
