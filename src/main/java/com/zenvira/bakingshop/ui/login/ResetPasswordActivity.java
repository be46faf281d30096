/*
 * Sets a new password for a phone number verified on an earlier screen. The phone number and SMS
 * code arrive as intent extras, and the user types the new password twice. resettingPwd sends all
 * four values in a changePwd request. On success it posts EVENT_CLOSE_FIND_ACT and closes the
 * screen; on failure it shows the server message and the screen stays open.
 */
package com.zenvira.bakingshop.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.ui.base.BaseActivity;

import app.common.api.ApiResponse;
import app.common.util.EventBusUtils;
import app.display.AppLauncher;
import app.display.StringUtil;
import app.display.ToastUtil;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.et_pwd_confirm)
    public EditText et_pwd_confirm;
    @BindView(R.id.tv_not_input_pwd_tips)
    public TextView tv_not_input_pwd_tips;

    /**
     * onClick sets pwd and pwd_confirm before resettingPwd reads them; phoneNum and verifyCode
     * come from initData and stay empty when the extras are missing.
     */
    public String pwd = "";
    public String pwd_confirm = "";
    public String phoneNum = "";
    public String verifyCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the password tip once anything non-blank is typed; it reappears only after
                // a failed check in onClick.
                if (s.toString().trim().length() > 0) {
                    tv_not_input_pwd_tips.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(0);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Both keys must be present; if either is missing, neither value is read and both
            // fields stay empty.
            if (bundle.containsKey("phoneNum") && bundle.containsKey("verifyCode")){
                phoneNum = bundle.getString("phoneNum","");
                verifyCode = bundle.getString("verifyCode","");
            }
        }
    }

    @Override
    public void loadNetworkData() {

    }

    /**
     * 开始找回密码界面
     */
    public static void startResetPasswordActivity(Context context, String phoneNum, String verifyCode) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        //传过去phoneNum 和 验证码 短信
        Bundle bundle = new Bundle();
        // These keys must match the ones initData reads.
        bundle.putString("phoneNum",phoneNum);
        bundle.putString("verifyCode",verifyCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_close, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_next_step:
                // The password is trimmed, and all three checks show the same tip: empty, length
                // outside 8 to 20 inclusive, or rejected by isValidPassword. For example, a
                // 7-character entry fails on length, while a 20-character one passes on to
                // isValidPassword.
                pwd = et_pwd.getText().toString().trim();
                if (StringUtil.isEmpty(pwd)) {
                    tv_not_input_pwd_tips.setVisibility(View.VISIBLE);
                    return;
                } else if (pwd.length() < 8 || pwd.length() > 20) {
                    tv_not_input_pwd_tips.setVisibility(View.VISIBLE);
                    return;
                } else if (!AppLauncher.isValidPassword(pwd)) {
                    tv_not_input_pwd_tips.setVisibility(View.VISIBLE);
                    return;
                }
                pwd_confirm = et_pwd_confirm.getText().toString().trim();
                if (StringUtil.isEmpty(pwd_confirm)) {
                    ToastUtil.show(mContext, "请再次输入密码");
                    return;
                } else if (!pwd.equals(pwd_confirm)) {
                    ToastUtil.show(mContext, "两次输入的密码不一致");
                    return;
                }
                resettingPwd();
                break;
            default:
                break;
        }
    }

    /**
     * 开始重置密码
     */
    private void resettingPwd() {
        // The confirmation is sent as well; onClick has already checked that it equals pwd.
        ReqManager.getInstance().postData(mContext, ReqMethod.changePwd,
                ReqParams.changePwd(phoneNum, verifyCode, pwd, pwd_confirm),
                ApiResponse.class, new ReqListener<ApiResponse>() {
                    @Override
                    public void noNetwork() {
                    }
                    @Override
                    public void onFailure(ApiResponse error) {
                        ToastUtil.show(mContext, error.getMessage());
                    }

                    @Override
                    public void onComplete(ApiResponse response) {
                        ToastUtil.show(mContext, response.getMessage());
                        //发送关闭找回密码页面的事件
                        EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_CLOSE_FIND_ACT, ""));
                        // Closes only after the event is posted.
                        finish();
                    }
                });
    }
}
