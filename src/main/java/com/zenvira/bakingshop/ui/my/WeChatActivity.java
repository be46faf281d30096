/*
 * Shows the shop's WeChat account and working hours from the saved help-center info. On a button
 * tap it copies the account to the clipboard and opens WeChat so the user can paste it. Nothing is
 * loaded from the network; all text comes from SPUtil.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.util.SPUtil;

import app.display.AppLauncher;

public class WeChatActivity extends BaseActivity {

    @BindView(R.id.tv_weixin) public TextView tv_weixin;
    @BindView(R.id.tv_work_time) public TextView tv_work_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public void initView() {
        setTitleAndBack("烘焙铺微信",true);

        // Each value comes from a separate read of the saved help-center info, and onClick reads
        // it again on every tap.
        tv_weixin.setText(SPUtil.getHelperCenterInfo(mContext).getWechat_account());
        tv_work_time.setText(SPUtil.getHelperCenterInfo(mContext).getWorking_time());
    }

    @Override
    public void loadNetworkData() {

    }

    @OnClick({R.id.btn_open_weixin})
    public void onClick() {
        // The copy happens before WeChat opens, so the account is already on the clipboard when
        // WeChat comes to the front.
        AppLauncher.copyToClipboard(mContext, SPUtil.getHelperCenterInfo(mContext).getWechat_account());
        AppLauncher.openWeChat(mContext);
    }

    public static void startWeChatActivity(Context context) {
        context.startActivity(new Intent(context, WeChatActivity.class));
    }
}
