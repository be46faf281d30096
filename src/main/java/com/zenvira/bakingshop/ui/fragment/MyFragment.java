/*
 * Shows the user centre: the avatar and nickname of the stored login, refreshed from the server
 * for a logged-in user, and buttons that open the collection, messages, help centre, settings and
 * profile screens. loadNetworkData is the single path for pull-to-refresh and for the events. It
 * first paints from SPUtil, then, for a logged-in user, requests the user centre info, stores the
 * answer and paints again. The login flag in SPUtil decides both what is shown and where a tap on
 * the avatar leads.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.UserEntity;
import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.ui.login.RegisterLoginActivity;
import com.zenvira.bakingshop.ui.my.HelperCenterActivity;
import com.zenvira.bakingshop.ui.my.MyCollectActivity;
import com.zenvira.bakingshop.ui.my.MyMessageActivity;
import com.zenvira.bakingshop.ui.my.SettingActivity;
import com.zenvira.bakingshop.ui.my.UserInfoChangeActivity;
import com.zenvira.bakingshop.util.SPUtil;
import com.zenvira.commonlib.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.common.api.ApiResponse;
import app.common.util.ImageLoader;
import app.display.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 tab: the logged-in user from /userCenterInfo, or a login prompt, above the entries of the
 * user centre.
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    public CircleImageView iv_head;
    @BindView(R.id.tv_nickname)
    public TextView tv_nickname;
    @BindView(R.id.tv_vip_expire_date)
    public TextView tv_vip_expire_date;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public static MyFragment getInstance(String module_id) {
        MyFragment fragment = new MyFragment();
        fragment.module_id = module_id;
        return fragment;
    }

    public String module_id = "";

    /**
     * /userCenterInfo answers with the user itself as data.
     */
    public static class UserCenterEntity extends ApiResponse<UserEntity> {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {
        super.initData();
        setEvent();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        // Pull-to-refresh reruns the whole load, so the stored user is repainted before the
        // request goes out.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNetworkData();
            }
        });
    }

    @Override
    public void loadNetworkData() {
        // The stored user shows at once; a logged-in user is then fetched again from the server.
        showUserInfo();
        if (SPUtil.getIsLogin(mContext)) {
            getUserCenterInfo();
        } else {
            // No request is made when logged out, so the refresh spinner is closed at once.
            refreshLayout.finishRefresh(0);
        }
    }

    private void showUserInfo() {
        if (SPUtil.getIsLogin(mContext)) {
            UserEntity entity = SPUtil.getUserInfo(mContext);
            // The head mipmap stays as placeholder until the stored image URL loads.
            ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(entity.getUser_image(), iv_head, R.mipmap.ic_my_head);
            tv_nickname.setText(entity.getUser_name());
        } else {
            iv_head.setImageResource(R.mipmap.ic_my_head);
            // Logged out: the default head and a prompt to log in; tapping the head then opens
            // login.
            tv_nickname.setText("点击登录");
        }
    }

    private void getUserCenterInfo() {
        // The answer is parsed as UserCenterEntity, whose data is the UserEntity itself; every
        // callback ends the refresh spinner after 1000 ms.
        ReqManager.getInstance().postData(mContext, ReqMethod.getUserCenterInfo, ReqParams.getUserCenterInfo(), UserCenterEntity.class, new ReqListener<UserCenterEntity>() {
            @Override
            public void noNetwork() {
                // Without network the stored user stays on screen and no message is shown.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onFailure(ApiResponse response) {
                refreshLayout.finishRefresh(1000);
                // A failed request shows the server's message and keeps the stored user.
                ToastUtil.show(mContext, response.getMessage());
            }

            @Override
            public void onComplete(UserCenterEntity result) {
                refreshLayout.finishRefresh(1000);
                if (result.getData() != null) {
                    // Stored before painting, since showUserInfo reads the user from SPUtil rather
                    // than from this answer; a null data leaves both untouched.
                    SPUtil.putUserInfo(mContext, result.getData());
                    showUserInfo();
                }
            }
        });
    }

    @OnClick({R.id.iv_head, R.id.btn_my_collect, R.id.btn_my_message, R.id.brn_helper_center, R.id.btn_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Login state is read at tap time: logged-in users edit their profile, others go
                // to register or login.
                if (SPUtil.getIsLogin(mContext)) {
                    UserInfoChangeActivity.startUserInfoChangeActivity(mContext);
                } else {
                    RegisterLoginActivity.startRegisterLoginActivity(mContext);
                }
                break;
            case R.id.btn_my_collect:
                MyCollectActivity.startMyCollectActivity(mContext);
                break;
            case R.id.btn_my_message:
                MyMessageActivity.startMyMessageActivity(mContext);
                break;
            case R.id.brn_helper_center:
                HelperCenterActivity.startHelperCenterActivity(mContext);
                break;
            case R.id.btn_setting:
                SettingActivity.startSettingActivity(mContext);
                break;
        }
    }

    /**
     * Login, logout (also the forced one on an expired token) and profile changes show the user
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HbpEvent event) {
        String eventType = event.getEventType();
        // Any other event type is ignored.
        if (HbpEvent.EVENT_LOGIN_IN.equals(eventType) || HbpEvent.EVENT_LOGIN_OUT.equals(eventType)
                || HbpEvent.EVENT_CHANGE_USER_INFO.equals(eventType)) {
            // Reloading here repaints from the store and, when now logged in, fetches the user
            // again; after logout it only shows the prompt.
            loadNetworkData();
        }
    }
}
