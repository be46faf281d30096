/*
 * Displays the about-us text under a titled bar with a back control. Nothing is loaded from the
 * network.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.util.SPUtil;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_about)
    public TextView tv_about;


    public static void startAboutActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public void initView() {
        setTitleAndBack("关于我们", true);
        // The text comes from the help-center info object that SPUtil returns for this context; no
        // request is made here.
        tv_about.setText(SPUtil.getHelperCenterInfo(mContext).getAbout_us());
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void loadNetworkData() {

    }
}
