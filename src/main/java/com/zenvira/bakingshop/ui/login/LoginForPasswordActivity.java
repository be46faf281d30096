/*
 * Password login screen. It fills the account field from stored preferences, shows which
 * third-party login was used last, and on the login click checks the phone, image captcha,
 * password and agreement checkbox before posting a login request. Each onResume fetches a fresh
 * image captcha, whose id is kept in captcha_id and sent with the typed code; a failed login
 * fetches another. A successful response is saved through SPUtil, announced as an HbpEvent, and
 * closes the screen. QQ and WEIXIN logins go through UMUtil; onActivityResult passes their results
 * to UMShareAPI, and onEvent closes the screen on a platform login event.
 */
package com.zenvira.bakingshop.ui.login;

import android.content.Context;
import android.content.Intent;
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

public class LoginForPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_not_input_phone_tips)
    public TextView tv_not_input_phone_tips;
    @BindView(R.id.et_phone_num)
    public EditText et_phone_num;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.iv_last_login_qq)
    public ImageView iv_last_login_qq;
    @BindView(R.id.iv_last_login_weixin)
    public ImageView iv_last_login_weixin;
    @BindView(R.id.et_pic_verify)
    public EditText et_pic_verify;
    @BindView(R.id.iv_pic_verify)
    public RoundImageView iv_pic_verify;
    @BindView(R.id.btn_refresh_pic_verify)
    public TextView btn_refresh_pic_verify;
    @BindView(R.id.btn_check)
    public LinearLayout btn_check;

    /**
     * phoneNum and pwd are read from the inputs and trimmed on each login click, then used by
     * pwdLogin and its success callback.
     */
    public String phoneNum = "";
    public String pwd = "";
    /**
     * Set only by a successful verifyCode response and sent with the login request. If a refresh
     * fails, it keeps its last value.
     */
    public String captcha_id = "";//验证码ID
    public String captcha_code = "";//验证码

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_for_password;
    }

    public static void startLoginForPasswordActivity(Context context) {
        context.startActivity(new Intent(context, LoginForPasswordActivity.class));
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(0);
    }

    /**
     * Left empty because the captcha image is requested from onResume instead.
     */
    @Override
    public void loadNetworkData() {

    }

    @Override
    public void initData() {
        super.initData();

        setEvent();
    }

    @Override
    public void initView() {
        String userPhoneOrAccount = "";
        // An account or email saved by an earlier login wins over a saved phone, so when both are
        // stored the field shows the account/email.
        if (StringUtil.isEmpty(SPUtil.getAccountOrEmail(mContext))) {
            userPhoneOrAccount = SPUtil.getUserPhone(mContext);
        } else {
            userPhoneOrAccount = SPUtil.getAccountOrEmail(mContext);
        }
        if (!StringUtil.isEmpty(userPhoneOrAccount)) {
            et_phone_num.setText(userPhoneOrAccount);
            // Puts the cursor at the end of the filled-in text so typing appends to it.
            et_phone_num.setSelection(userPhoneOrAccount.length());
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
                // Only hides the empty-phone tip; the tip is shown again only by a login click
                // with an empty field.
                if (s.toString().trim().length() > 0) {
                    tv_not_input_phone_tips.setVisibility(View.INVISIBLE);
                }
            }
        });

        // "1" shows the QQ last-login icon and "2" the WEIXIN one. Any other value, including the
        // "0" written after a password login, hides both.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so UMShareAPI can finish the authorisation started by UMUtil.goAuth.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_close, R.id.btn_check, R.id.btn_forget_pwd, R.id.btn_login, R.id.btn_verify_login, R.id.btn_login_qq, R.id.btn_login_weixin, R.id.btn_user_agreement, R.id.btn_refresh_pic_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_check:
                // The selected state of btn_check is the agreement-accepted flag read by the
                // password, QQ and WEIXIN login branches.
                btn_check.setSelected(!btn_check.isSelected());
                break;
            case R.id.btn_refresh_pic_verify:
                verifyCode();
                break;
            case R.id.btn_forget_pwd:
                ForgetPasswordActivity.startForgetPasswordActivity(mContext, "找回密码");
                break;
            case R.id.btn_login:
                // Checks run in the order phone, captcha, password, agreement, and the first one
                // that fails ends the click. An empty phone shows the inline tip instead of a
                // toast.
                phoneNum = et_phone_num.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNum)) {
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                    return;
                }
                if (!AppLauncher.isValidPhone(phoneNum)) {
                    ToastUtil.show(mContext, "请输入正确的手机号码");
                    return;
                }

                captcha_code = et_pic_verify.getText().toString().trim();
                if (StringUtil.isEmpty(captcha_code)) {
                    ToastUtil.show(mContext, "请输入图形验证码");
                    return;
                }

                pwd = et_pwd.getText().toString().trim();
                if (StringUtil.isEmpty(pwd)) {
                    ToastUtil.show(mContext, "请输入密码");
                    return;
                }
                if (!btn_check.isSelected()) {
                    ToastUtil.show(mContext, "请勾选并阅读《用户协议》");
                    return;
                }
                pwdLogin();
                break;
            case R.id.btn_verify_login:
                RegisterLoginActivity.startRegisterLoginActivity(mContext);
                // Closes this screen after opening the code-login screen, so this one does not
                // stay underneath it.
                finish();
                break;
            case R.id.btn_login_qq:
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
                UserAgreementActivity.startUserAgreementActivity(mContext);
                break;
        }
    }

    private void pwdLogin() {
        // Sends the literal "2" and an empty string along with the phone, password and the captcha
        // pair: captcha_id from the latest verifyCode response and the typed captcha_code.
        ReqManager.getInstance().postData(mContext, ReqMethod.codeOrPwdLogin, ReqParams.codeOrPwdLogin(phoneNum, "2", "", pwd, captcha_id, captcha_code), LoginEntity.class, new ReqListener<LoginEntity>() {
            @Override
            public void onFailure(ApiResponse response) {
                ToastUtil.show(mContext, response.getMessage());
                // Requests a new image after a rejected attempt so the next try uses a fresh
                // captcha_id.
                verifyCode();
            }

            @Override
            public void onComplete(LoginEntity loginEntity) {
                // The user data sits under getData(). If it is null, there is no toast, nothing is
                // stored, and the screen stays open.
                LoginEntity entity = loginEntity.getData();
                if (entity != null) {
                    ToastUtil.show(mContext, "登录成功");

                    SPUtil.putUserInfo(mContext, entity.getUser_info());
                    SPUtil.putIsLogin(mContext, true);
                    SPUtil.putToken(mContext, entity.getToken());
                    // "0" marks a password login, so on the next visit initView hides both
                    // last-login icons.
                    SPUtil.putLoginType(mContext, "0");

                    // Stores the identifier in one of the two slots and blanks the other, which
                    // matches the order initView reads them back in.
                    if (AppLauncher.isValidPhone(phoneNum)) {
                        SPUtil.putUserPhone(mContext, phoneNum);
                        SPUtil.putAccountOrEmail(mContext, "");
                    } else {
                        SPUtil.putUserPhone(mContext, "");
                        SPUtil.putAccountOrEmail(mContext, phoneNum);
                    }
                    // Content "account_email_phone" does not match the "platform" check in
                    // onEvent, so only the finish() below closes this screen.
                    EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_LOGIN_IN, "account_email_phone"));
                    finish();
                }
            }

            @Override
            public void noNetwork() {

            }
        });
    }


    private void verifyCode() {
        // Disabled while the request is in flight so repeated taps do not stack requests. Each of
        // the three callbacks enables it again.
        btn_refresh_pic_verify.setEnabled(false);
        ReqManager.getInstance().postData(mContext, ReqMethod.verifyCode, ReqParams.verifyCode(), ImgVerifyCodeEntity.class, new ReqListener<ImgVerifyCodeEntity>() {

            @Override
            public void noNetwork() {
                btn_refresh_pic_verify.setEnabled(true);
            }

            @Override
            public void onFailure(ApiResponse response) {
                btn_refresh_pic_verify.setEnabled(true);
                ToastUtil.show(mContext, response.getMessage());
                // On failure the captcha slot shows the load_fail image, and captcha_id keeps its
                // previous value.
                iv_pic_verify.setImageResource(R.mipmap.load_fail);
            }

            @Override
            public void onComplete(ImgVerifyCodeEntity imgVerifyCodeEntity) {
                btn_refresh_pic_verify.setEnabled(true);
                if (imgVerifyCodeEntity != null && imgVerifyCodeEntity.getData() != null) {
                    ImgVerifyCodeEntity entity = imgVerifyCodeEntity.getData();
                    // load_fail also serves as the placeholder while the captcha image URL loads.
                    ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(entity.getCaptcha_url(), iv_pic_verify, R.mipmap.load_fail);
                    captcha_id = entity.getCaptcha_id();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HbpEvent event) {
        if (event != null) {
            // Closes this screen when a third-party login finishes, marked by String content
            // "platform". Other content is ignored.
            if (HbpEvent.EVENT_LOGIN_IN.equals(event.getEventType()) && (event.getContent() instanceof String)) {
                if ("platform".equals(event.getContent().toString())) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, both the first one and returns from the forgot-password or
        // agreement screens, so each time a new image and captcha_id replace the old ones.
        verifyCode();
    }
}
