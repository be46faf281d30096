/*
 * Shows the help-center page: on load it posts one request for the help-center data and switches
 * the page between no-network, error and content views depending on which callback fires, handing
 * any returned data to SPUtil. The click handler later reads that data back through
 * SPUtil.getHelperCenterInfo to pick the website, hotline and Weibo targets, so those three
 * buttons depend on a load having succeeded. The other buttons just open their own screens.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.HelperCenterEntity;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.util.SPUtil;

import app.common.api.ApiResponse;
import app.display.AppLauncher;

/**
 * 功能描述：帮助中心
 */
public class HelperCenterActivity extends BaseActivity {

    /**
     * Starts the screen from any Context with a plain explicit Intent carrying no extras.
     */
    public static void startHelperCenterActivity(Context context){
        context.startActivity(new Intent(context,HelperCenterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_helper_center;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        // The page helper is on so that the request callbacks below have one to act on when they
        // call showNetworkErrorView, showErrorView and showContentView.
        setHasPageHelper(true);
        setTitleBarType(1);
    }

    @Override
    public void initView() {
        setTitleAndBack("烘焙铺帮助中心",true);
    }

    @Override
    public void loadNetworkData() {
        getHelpCenterData();
    }

    private void getHelpCenterData() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getHelpCenterData, ReqParams.getHelpCenterData(), HelperCenterEntity.class, new ReqListener<HelperCenterEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse resp) {
                showErrorView();
            }

            @Override
            public void onComplete(HelperCenterEntity respEntity) {
                // The content view is shown even when getData() returns null; in that case no put
                // call is made, so this response does not overwrite the info the buttons read.
                showContentView();
                if(respEntity.getData() != null){
                    SPUtil.putHelperCenterInfo(mContext,respEntity.getData());
                }
            }
        });
    }

    @OnClick({R.id.btn_official_web, R.id.btn_hot_line, R.id.btn_weixin, R.id.btn_qq, R.id.btn_weibo, R.id.btn_feedback, R.id.btn_common_problem, R.id.btn_about})
    public void onClick(View v) {
        // The official-website, hotline and Weibo cases read fields of the help-center info from
        // SPUtil at click time, not from the response object; every other case only starts its own
        // screen.
        switch (v.getId()) {
            case R.id.btn_official_web:
                WebViewActivity.startWebViewActivity(mContext, SPUtil.getHelperCenterInfo(mContext).getOfficial_website());
                break;
            case R.id.btn_hot_line:
                AppLauncher.dialPhone(mContext,SPUtil.getHelperCenterInfo(mContext).getService_phone());
                break;
            case R.id.btn_weixin:
                WeChatActivity.startWeChatActivity(mContext);
                break;
            case R.id.btn_qq:
                QQActivity.startQQActivity(mContext);
                break;
            case R.id.btn_weibo:
                WebViewActivity.startWebViewActivity(mContext,SPUtil.getHelperCenterInfo(mContext).getWeibo_website());
                break;
            case R.id.btn_feedback:
                FeedbackActivity.startFeedbackActivity(mContext);
                break;
            case R.id.btn_common_problem:
                CommonProblemActivity.startCommonProblemActivity(mContext);
                break;
            case R.id.btn_about:
                AboutActivity.startAboutActivity(mContext);
                break;
            default:
                break;
        }
    }
}
