/*
 * Drives a password-recovery screen. The user enters a phone number, an image captcha and an SMS
 * code, then next step passes the phone and SMS code to ResetPasswordActivity. An image captcha is
 * fetched on every onResume and on the refresh button, and its captcha_id is stored for the SMS
 * request. A successful SMS request starts a 60-second countdown that blocks the get-code button.
 * onEvent finishes the screen when an HbpEvent of type EVENT_CLOSE_FIND_ACT arrives on the main
 * thread, and onDestroy cancels any countdown.
 */
package com.zenvira.bakingshop.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zenvira.bakingshop.entity.ImgVerifyCodeEntity;
import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.api.ApiResponse;
import app.common.util.ImageLoader;
import app.display.AppLauncher;
import app.display.StringUtil;
import app.display.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    public TextView tv_title_name;
    @BindView(R.id.tv_not_input_phone_tips)
    public TextView tv_not_input_phone_tips;
    @BindView(R.id.et_phone_num)
    public EditText et_phone_num;
    @BindView(R.id.et_verify_code)
    public EditText et_verify_code;
    @BindView(R.id.tv_get_verify_code)
    public TextView tv_get_verify_code;
    @BindView(R.id.et_pic_verify)
    public EditText et_pic_verify;
    @BindView(R.id.iv_pic_verify)
    public RoundImageView iv_pic_verify;
    @BindView(R.id.btn_refresh_pic_verify)
    public TextView btn_refresh_pic_verify;

    /**
     * Holds the running countdown, if any, so a new one or onDestroy can cancel it.
     */
    public CountDownTimer timer;
    public String phoneNum = "";
    public String verifyCode = "";
    public String titleName = "找回密码";
    /**
     * Set from the latest image captcha response and empty until one arrives. It is sent with the
     * SMS request exactly as stored.
     */
    public String captcha_id = "";
    public String captcha_code = "";

    public static void startForgetPasswordActivity(Context context, String titleName) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {
        super.initData();
        setEvent();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default covers both a missing key and a stored null value.
            titleName = bundle.getString("titleName", "找回密码");
        }
    }

    @Override
    public void initView() {
        tv_title_name.setText(titleName);

        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The tip is only hidden here. Clearing the field does not show it again; that
                // happens on the next button press with an empty number.
                String phoneNum = editable.toString().trim();
                if (phoneNum.length() > 0) {
                    tv_not_input_phone_tips.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Nothing is loaded up front; the image captcha is requested from onResume instead.
     */
    @Override
    public void loadNetworkData() {

    }

    @OnClick({R.id.btn_close, R.id.btn_next_step, R.id.btn_refresh_pic_verify, R.id.tv_get_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_next_step:
                //下一步
                phoneNum = et_phone_num.getText().toString().trim();
                // An empty number shows the inline tip and falls through to break, while the other
                // checks toast and return. Either way the click ends with no navigation.
                if (StringUtil.isEmpty(phoneNum)) {
                    //请输入手机号
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                } else if (!AppLauncher.isValidPhone(phoneNum)) {
                    //请输入正确的手机号码
                    ToastUtil.show(mContext, "请输入正确的手机号码");
                    return;
                } else {
                    captcha_code = et_pic_verify.getText().toString().trim();
                    if (StringUtil.isEmpty(captcha_code)) {
                        //请输入图形验证码
                        ToastUtil.show(mContext, "请输入图形验证码");
                        return;
                    }

                    verifyCode = et_verify_code.getText().toString().trim();
                    if (StringUtil.isEmpty(verifyCode)) {
                        //请输入短信验证码
                        ToastUtil.show(mContext, "请输入短信验证码");
                        return;
                    }

                    // The SMS code is only checked for presence here and is handed on to the reset
                    // screen as typed.
                    ResetPasswordActivity.startResetPasswordActivity(mContext, phoneNum, verifyCode);
                }
                break;
            case R.id.btn_refresh_pic_verify:
                //刷新图形验证码
                verifyCode();
                break;
            case R.id.tv_get_verify_code:
                //获取手机验证码
                phoneNum = et_phone_num.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNum)) {
                    //请输入手机号
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                } else if (!AppLauncher.isValidPhone(phoneNum)) {
                    //请输入正确的手机号码
                    ToastUtil.show(mContext, "请输入正确的手机号码");
                    return;
                } else {
                    captcha_code = et_pic_verify.getText().toString().trim();
                    if (StringUtil.isEmpty(captcha_code)) {
                        //请输入图形验证码
                        ToastUtil.show(mContext, "请输入图形验证码");
                        return;
                    }
                    // sendSmsCode reads the phoneNum and captcha_code just set above, plus the
                    // captcha_id from the last image captcha response.
                    sendSmsCode();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HbpEvent event) {
        if (event != null) {
            if (HbpEvent.EVENT_CLOSE_FIND_ACT.equals(event.getEventType())) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh image captcha each time the screen comes to the front, not just on
        // first show.
        verifyCode();
    }

    /**
     * 图形验证码
     */
    private void verifyCode() {
        // Disabled while a request is out, so repeated taps on refresh cannot stack requests. Each
        // of the three callbacks turns it back on.
        btn_refresh_pic_verify.setEnabled(false);
        ReqManager.getInstance().postData(mContext, ReqMethod.verifyCode, ReqParams.verifyCode(),
                ImgVerifyCodeEntity.class, new ReqListener<ImgVerifyCodeEntity>() {
                    @Override
                    public void onComplete(ImgVerifyCodeEntity entity) {
                        btn_refresh_pic_verify.setEnabled(true);
                        if (entity != null && entity.getData() != null) {
                            ImgVerifyCodeEntity data = entity.getData();
                            ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(data.getCaptcha_url(), iv_pic_verify, R.mipmap.load_fail);
                            // captcha_id is replaced only when the response carries data;
                            // otherwise the previous id stays in use.
                            captcha_id = data.getCaptcha_id();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        btn_refresh_pic_verify.setEnabled(true);
                        ToastUtil.show(mContext, response.getMessage());
                        iv_pic_verify.setImageResource(R.mipmap.load_fail);
                    }

                    @Override
                    public void noNetwork() {
                        btn_refresh_pic_verify.setEnabled(true);
                    }
                });
    }

    /**
     * 获取手机验证码
     */
    private void sendSmsCode() {
        ReqManager.getInstance().postData(mContext, ReqMethod.sendSmsCode, ReqParams.sendSmsCode(phoneNum,
                "2", captcha_id, captcha_code), ApiResponse.class, new ReqListener<ApiResponse>() {
            @Override
            public void onComplete(ApiResponse response) {
                ToastUtil.show(mContext, response.getMessage());
                // The countdown starts only on success, so a failed request leaves the button
                // usable.
                countTime();
            }

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtil.show(mContext, response.getMessage());
                //刷新图形验证码
                verifyCode();
            }

            @Override
            public void noNetwork() {

            }
        });
    }

    /**
     * 倒数计时
     */
    private void countTime() {
        // Cancelling first keeps two timers from writing the button text at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Runs 60 000 ms with a tick every 1 000 ms. The label shows whole seconds because the
        // division truncates; for example, 59 400 ms left shows as 59s.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick and undone only in onFinish, so the button stays blocked for
                // the whole minute.
                tv_get_verify_code.setClickable(false);
                tv_get_verify_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_get_verify_code.setClickable(true);
                tv_get_verify_code.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running countdown would go on touching this closed screen's views.
        if (timer != null) {
            timer.cancel();
        }
    }
}
