/*
 * Drives the phone-number sign-in screen. It shows an image captcha and sends an SMS code once the
 * phone number and captcha text are filled in. It then logs in with phone, SMS code and captcha,
 * or hands off to QQ or WeChat authorization through the Umeng SDK. onClick reads the inputs into
 * the phoneNum, captcha_code and verifyCode fields, and sendSmsCode and codeLogin send those
 * fields along with the captcha_id saved by the last captcha fetch. A failed SMS send or login
 * fetches a new captcha, while a successful code login stores the session in preferences, posts a
 * login event and closes the screen. The user-agreement checkbox must be selected for the login
 * button and both third-party logins, but not for the SMS request.
 */
package com.zenvira.bakingshop.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.ImgVerifyCodeEntity;
import com.zenvira.bakingshop.entity.LoginEntity;
import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.my.UserAgreementActivity;
import com.zenvira.bakingshop.util.SPUtil;
import com.zenvira.bakingshop.util.UMUtil;
import com.zenvira.commonlib.widget.RoundImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common.api.ApiResponse;
import app.common.util.EventBusUtils;
import app.common.util.ImageLoader;
import app.display.AppLauncher;
import app.display.StringUtil;
import app.display.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RegisterLoginActivity extends BaseActivity {

    @BindView(R.id.tv_not_input_phone_tips)
    public TextView       tv_not_input_phone_tips;
    @BindView(R.id.et_phone_num)
    public EditText       et_phone_num;
    @BindView(R.id.et_verify_code)
    public EditText       et_verify_code;
    @BindView(R.id.tv_get_verify_code)
    public TextView       tv_get_verify_code;
    @BindView(R.id.iv_last_login_qq)
    public ImageView      iv_last_login_qq;
    @BindView(R.id.iv_last_login_weixin)
    public ImageView      iv_last_login_weixin;
    @BindView(R.id.et_pic_verify)
    public EditText       et_pic_verify;
    @BindView(R.id.iv_pic_verify)
    public RoundImageView iv_pic_verify;
    @BindView(R.id.btn_refresh_pic_verify)
    public TextView       btn_refresh_pic_verify;
    @BindView(R.id.btn_check)
    public LinearLayout   btn_check;

    /**
     * Values last read from the inputs in onClick; the request methods send these fields instead
     * of rereading the views, so they must be set before sendSmsCode or codeLogin runs.
     */
    public String         phoneNum    = "";
    public String         verifyCode  = "";
    /**
     * Captcha id from the latest successful image-captcha fetch, paired with the typed
     * captcha_code in both the SMS and login requests; it keeps its previous value, or stays
     * empty, when a fetch fails or returns no data.
     */
    public String         captcha_id  = "";
    public String         captcha_code  = "";
    /**
     * The running SMS resend countdown, kept so countTime can cancel an earlier run and onDestroy
     * can stop it.
     */
    public CountDownTimer timer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_login;
    }

    @Override
    public void initView() {
        // Prefills the phone number saved by the last successful code login and puts the cursor
        // after its last digit.
        String userPhone = SPUtil.getUserPhone(mContext);
        if (!StringUtil.isEmpty(userPhone)) {
            et_phone_num.setText(userPhone);
            et_phone_num.setSelection(userPhone.length());
        }
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only hides the tip; it is shown again only by a failed check in onClick, never
                // by clearing the field.
                if (s.toString().trim().length() > 0) {
                    tv_not_input_phone_tips.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Shows a badge for the third-party method used last, using the login-type codes saved at
        // login; any other value, including the "0" written after a phone login, hides both
        // badges.
        String loginType = SPUtil.getLoginType(mContext);
        if ("1".equals(loginType)) {
            iv_last_login_qq.setVisibility(View.VISIBLE);
            iv_last_login_weixin.setVisibility(View.GONE);
        } else if ("2".equals(loginType)) {
            iv_last_login_qq.setVisibility(View.GONE);
            iv_last_login_weixin.setVisibility(View.VISIBLE);
        } else {
            iv_last_login_qq.setVisibility(View.GONE);
            iv_last_login_weixin.setVisibility(View.GONE);
        }

    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(0);
    }

    @Override
    public void initData() {
        super.initData();
        setEvent();
    }

    @Override
    public void loadNetworkData() {
        // Fetches the first image captcha when the screen opens, since both the SMS request and
        // the login send a captcha_id.
        verifyCode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result on to the Umeng SDK, which needs it to finish the QQ or
        // WeChat authorization started from onClick.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始注册账号界面
     */
    public static void startRegisterLoginActivity(Context context) {
        Intent intent = new Intent(context, RegisterLoginActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_close, R.id.btn_login, R.id.btn_pwd_login, R.id.tv_get_verify_code, R.id.btn_login_qq, R.id.btn_login_weixin, R.id.btn_user_agreement, R.id.btn_refresh_pic_verify, R.id.btn_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_refresh_pic_verify:
                verifyCode();
                break;
            case R.id.btn_check:
                // Toggles the selected state that stands for agreeing to the user agreement; the
                // login branches below read it back with isSelected.
                btn_check.setSelected(!btn_check.isSelected());
                break;
            case R.id.tv_get_verify_code:
                // Phone and captcha text are checked before the SMS request, but the agreement
                // checkbox is not; an empty phone shows the inline tip, while a malformed one
                // shows a toast.
                phoneNum = et_phone_num.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNum)) {
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                    return;
                } else if (!AppLauncher.isValidPhone(phoneNum)) {
                    ToastUtil.show(mContext, "请输入正确的手机号码");
                    return;
                }
                captcha_code = et_pic_verify.getText().toString().trim();
                if (StringUtil.isEmpty(captcha_code)) {
                    ToastUtil.show(mContext, "请输入图形验证码");
                    return;
                }
                sendSmsCode();
                break;
            case R.id.btn_login:
                // Checks run in order: phone, image captcha, SMS code, then agreement. The first
                // failure stops with its own message, so codeLogin only runs with all three fields
                // filled and the phone validated.
                phoneNum = et_phone_num.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNum)) {
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                    return;
                } else if (!AppLauncher.isValidPhone(phoneNum)) {
                    ToastUtil.show(mContext, "请输入正确的手机号码");
                    return;
                }
                captcha_code = et_pic_verify.getText().toString().trim();
                if (StringUtil.isEmpty(captcha_code)) {
                    ToastUtil.show(mContext, "请输入图形验证码");
                    return;
                }
                verifyCode = et_verify_code.getText().toString().trim();
                if (StringUtil.isEmpty(verifyCode)) {
                    ToastUtil.show(mContext, "请输入短信验证码");
                    return;
                }
                if (!btn_check.isSelected()) {
                    ToastUtil.show(mContext, "请勾选并阅读《用户协议》");
                    return;
                }
                codeLogin();
                break;
            case R.id.btn_pwd_login:
                // Opens the password login and closes this screen, so only one of the two login
                // screens is left open.
                LoginForPasswordActivity.startLoginForPasswordActivity(mContext);
                finish();
                break;
            case R.id.btn_login_qq:
                // Third-party login requires the agreement checkbox but none of the phone or
                // captcha fields.
                if (!btn_check.isSelected()) {
                    ToastUtil.show(mContext, "请勾选并阅读《用户协议》");
                    return;
                }
                UMUtil.getInstance().goAuth(this, SHARE_MEDIA.QQ);
                break;
            case R.id.btn_login_weixin:
                if (!btn_check.isSelected()) {
                    ToastUtil.show(mContext, "请勾选并阅读《用户协议》");
                    return;
                }
                UMUtil.getInstance().goAuth(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_user_agreement:
                //跳转到用户协议
                UserAgreementActivity.startUserAgreementActivity(mContext);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HbpEvent event) {
        // Only a login event whose content is the string "platform" closes this screen. The event
        // codeLogin posts carries "account_email_phone" and is ignored here, because codeLogin
        // finishes the screen itself.
        if (event != null && HbpEvent.EVENT_LOGIN_IN.equals(event.getEventType()) && event.getContent() instanceof String) {
            //登录回调
            String type = event.getContent().toString();
            if ("platform".equals(type)) {
                finish();
            }
        }
    }

    /**
     * Starts a 60-second countdown on the get-code label, ticking once per second, with the label
     * unclickable until the countdown ends.
     */
    private void countTime() {
        //当有旧的计时进行的时，取消
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //60秒
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Clicks are disabled on every tick, so they stay blocked until onFinish. The
                // label shows whole seconds left, truncated: with 42,700 ms left, 42700 / 1000 =
                // 42, shown as "42s".
                tv_get_verify_code.setClickable(false);
                tv_get_verify_code.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label and its clickability so a new code can be requested.
                tv_get_verify_code.setClickable(true);
                tv_get_verify_code.setText("获取验证码");
            }
        };
        timer.start();
    }

    private void verifyCode() {
        // The button is disabled while the request is in flight and re-enabled in each of the
        // three callbacks, so repeated taps can't start overlapping fetches.
        btn_refresh_pic_verify.setEnabled(false);
        ReqManager.getInstance().postData(mContext, ReqMethod.verifyCode, ReqParams.verifyCode(), ImgVerifyCodeEntity.class, new ReqListener<ImgVerifyCodeEntity>() {
            @Override
            public void noNetwork() {
                btn_refresh_pic_verify.setEnabled(true);
            }

            @Override
            public void onFailure(ApiResponse error) {
                btn_refresh_pic_verify.setEnabled(true);
                ToastUtil.show(mContext, error.getMessage());
                // Replaces the picture with the load-failure image; captcha_id keeps its previous
                // value.
                iv_pic_verify.setImageResource(R.mipmap.load_fail);
            }

            @Override
            public void onComplete(ImgVerifyCodeEntity entity) {
                btn_refresh_pic_verify.setEnabled(true);
                if (entity != null && entity.getData() != null) {
                    ImgVerifyCodeEntity data = entity.getData();
                    ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(data.getCaptcha_url(), iv_pic_verify, R.mipmap.load_fail);
                    // Saved for the next SMS or login request; the picture is loaded from the
                    // returned URL, with the failure image as placeholder.
                    captcha_id = data.getCaptcha_id();
                }
            }
        });
    }

    //发短信
    private void sendSmsCode() {
        ReqManager.getInstance().postData(mContext, ReqMethod.sendSmsCode, ReqParams.sendSmsCode(phoneNum, "1", captcha_id, captcha_code), ApiResponse.class, new ReqListener<ApiResponse>() {
            @Override
            public void noNetwork() {

            }

            @Override
            public void onFailure(ApiResponse error) {
                ToastUtil.show(mContext, error.getMessage());
                // A failed send triggers a new captcha fetch, which replaces both the picture and
                // captcha_id before the next try.
                verifyCode();
            }

            @Override
            public void onComplete(ApiResponse response) {
                ToastUtil.show(mContext, response.getMessage());
                // The countdown starts only after the request completes without failure, so a
                // failed send leaves the label clickable.
                countTime();
            }
        });
    }

    private void codeLogin() {
        ReqManager.getInstance().postData(mContext, ReqMethod.codeOrPwdLogin, ReqParams.codeOrPwdLogin(phoneNum, "1", verifyCode, "", captcha_id, captcha_code), LoginEntity.class, new ReqListener<LoginEntity>() {
            @Override
            public void noNetwork() {

            }

            @Override
            public void onFailure(ApiResponse error) {
                ToastUtil.show(mContext, error.getMessage());
                // As with the SMS send, a failed login fetches a new captcha before the next
                // attempt.
                verifyCode();
            }

            @Override
            public void onComplete(LoginEntity response) {
                LoginEntity data = response.getData();
                // When the response carries no data, nothing is stored and the screen stays open.
                if (data != null) {
                    ToastUtil.show(mContext, "登录成功");
                    // Stores the session and remembers the phone for prefilling next time. The
                    // account/email is cleared, and the login type is set to the phone code, which
                    // hides both last-login badges in initView.
                    SPUtil.putUserInfo(mContext, data.getUser_info());
                    SPUtil.putIsLogin(mContext, true);
                    SPUtil.putToken(mContext, data.getToken());
                    SPUtil.putUserPhone(mContext, phoneNum);
                    SPUtil.putAccountOrEmail(mContext, "");
                    SPUtil.putLoginType(mContext, "0");//登录方式，0表示手机，1表示qq，2表示微信
                    // Tells other subscribers that a login happened; this screen's own onEvent
                    // ignores this content.
                    EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_LOGIN_IN, "account_email_phone"));
                    finish();//关闭登录页面
                }
            }
        });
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
