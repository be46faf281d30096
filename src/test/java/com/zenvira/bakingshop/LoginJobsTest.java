/*
 * Runs the SMS, password, third-party and reset login flows, and the forced logout, through the
 * real screens against the test server. The server also stands in for the user's eyes and phone by
 * exposing each captcha's code and the last SMS code sent to each phone. The helpers chain in
 * order: readCaptcha waits for the captcha the screen asked for and types its code. requestSms
 * first enters the phone, then waits for both the server's SMS and the sent toast. passwordLogin
 * fills the password screen, ticks the agreement box only if it is unticked, and waits for the
 * screen to finish. Events records events posted on the default EventBus as type:content strings,
 * so tests compare the exact list seen after a flow.
 */
package com.zenvira.bakingshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.server.BakingServer;
import com.zenvira.bakingshop.ui.login.ForgetPasswordActivity;
import com.zenvira.bakingshop.ui.login.LoginForPasswordActivity;
import com.zenvira.bakingshop.ui.login.RegisterLoginActivity;
import com.zenvira.bakingshop.ui.login.ResetPasswordActivity;
import com.zenvira.bakingshop.ui.my.MyMessageActivity;
import com.zenvira.bakingshop.util.SPUtil;
import com.zenvira.bakingshop.util.UMUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J16-J21: the login screens, the image captcha, third-party login, password reset, forced logout. */
public class LoginJobsTest extends AppTestBase {

    /** Sees the app's events as a subscribed screen does. */
    public static class Events {
        public final List<String> seen = new ArrayList<>();

        public Events() {
            // Registering in the constructor means only events posted after this object exists are
            // seen, so tests create it before launching the screen.
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(HbpEvent event) {
            // The content is appended as it is. Empty content leaves a trailing colon, as in the
            // logout case.
            seen.add(event.getEventType() + ":" + event.getContent());
        }
    }

    /**
     * Only the latest toast is read, so each check must directly follow the step that shows its
     * toast.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the captcha picture and types the code it shows (the user reading it). */
    static void readCaptcha(BakingServer server, Activity a, java.util.function.Supplier<String> id) {
        // The id supplier is read again on each poll because the screen replaces captcha_id
        // whenever it fetches a new picture. A fixed id would point at a stale code.
        waitFor("captcha", () -> server.captchaCode(id.get()) != null);
        ((android.widget.EditText) a.findViewById(R.id.et_pic_verify)).setText(server.captchaCode(id.get()));
    }

    static void passwordLogin(BakingServer server, LoginForPasswordActivity a, String phone, String pwd) {
        a.et_phone_num.setText(phone);
        readCaptcha(server, a, () -> a.captcha_id);
        a.et_pwd.setText(pwd);
        // The agreement box toggles on each tap, so it is tapped only when not yet selected.
        // Tapping it while ticked would untick it, and the login would be refused.
        if (!a.btn_check.isSelected()) {
            tap(a, R.id.btn_check);
        }
        tap(a, R.id.btn_login);
        waitFor("password login", a::isFinishing);
    }

    /** Captcha, SMS sent to the phone; returns the code the user reads in the SMS. */
    static String requestSms(BakingServer server, Activity a, String phone, java.util.function.Supplier<String> id) {
        ((android.widget.EditText) a.findViewById(R.id.et_phone_num)).setText(phone);
        readCaptcha(server, a, id);
        tap(a, R.id.tv_get_verify_code);
        waitFor("sms", () -> server.lastSmsCode(phone) != null);
        // Waiting for the toast as well means the screen has handled the SMS reply before the
        // caller types the code.
        waitFor("sms toast", () -> "验证码已发送，请注意查收".equals(toast()));
        return server.lastSmsCode(phone);
    }

    @Test
    public void smsLoginRegistersNewPhoneStoresSessionAndPostsLoginIn() {
        Events events = new Events();
        RegisterLoginActivity login = launch(RegisterLoginActivity.class);
        String phone = "13712345678";
        // The phone has no account before the flow, so the SMS login has to register it.
        assertFalse(server.hasUser(phone));
        login.et_verify_code.setText(requestSms(server, login, phone, () -> login.captcha_id));
        tap(login, R.id.btn_check);
        tap(login, R.id.btn_login);
        waitFor("login", login::isFinishing);

        assertTrue(server.hasUser(phone));
        assertTrue(SPUtil.getIsLogin(context));
        assertFalse(SPUtil.getToken(context).isEmpty());
        // A newly registered user is named after the phone's last four digits; here 13712345678
        // gives 5678.
        assertEquals("烘焙用户5678", SPUtil.getUserInfo(context).getUser_name());
        assertEquals(phone, SPUtil.getUserPhone(context));
        // Login type 0 marks a phone login; the third-party test expects 1 and 2.
        assertEquals("0", SPUtil.getLoginType(context));
        assertEquals(List.of("event_login_in:account_email_phone"), events.seen);
    }

    @Test
    public void passwordLoginFromTheSmsScreen() {
        RegisterLoginActivity sms = launch(RegisterLoginActivity.class);
        tap(sms, R.id.btn_pwd_login);
        // Switching to password login finishes the SMS screen at once.
        assertTrue(sms.isFinishing());
        LoginForPasswordActivity pwd = follow(sms, LoginForPasswordActivity.class);
        passwordLogin(server, pwd, "13800000000", "baking2024");

        assertTrue(SPUtil.getIsLogin(context));
        assertEquals("烘焙小白", SPUtil.getUserInfo(context).getUser_name());
        assertEquals("13800000000", SPUtil.getUserPhone(context));
    }

    @Test
    public void phoneAndFieldRulesRefuseBeforeAnyRequest() {
        RegisterLoginActivity login = launch(RegisterLoginActivity.class);
        waitFor("captcha", () -> server.captchaCode(login.captcha_id) != null);
        // Asking for an SMS with no phone entered shows the inline tip, not a toast.
        tap(login, R.id.tv_get_verify_code);
        assertEquals(View.VISIBLE, login.tv_not_input_phone_tips.getVisibility());
        login.et_phone_num.setText("1380000");
        tap(login, R.id.btn_login);
        assertEquals("请输入正确的手机号码", toast());
        login.et_phone_num.setText("13800000000");
        login.et_pic_verify.setText(server.captchaCode(login.captcha_id));
        tap(login, R.id.btn_login);
        assertEquals("请输入短信验证码", toast());
        login.et_verify_code.setText("123456");
        tap(login, R.id.btn_login);
        assertEquals("请勾选并阅读《用户协议》", toast());
        tap(login, R.id.btn_login_qq);
        assertEquals("请勾选并阅读《用户协议》", toast());
        // Every refusal above happened on the device: no SMS was sent to the phone, the screen is
        // still up, and no one is logged in.
        assertNull(server.lastSmsCode("13800000000"));
        assertFalse(login.isFinishing());
        assertFalse(SPUtil.getIsLogin(context));

        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        forget.et_phone_num.setText("123");
        tap(forget, R.id.tv_get_verify_code);
        assertEquals("请输入正确的手机号码", toast());
        forget.et_phone_num.setText("13800000000");
        tap(forget, R.id.btn_next_step);
        assertEquals("请输入图形验证码", toast());
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void wrongCaptchaOrSmsCodeIsRefusedWithServerMessageAndANewCaptcha() {
        RegisterLoginActivity login = launch(RegisterLoginActivity.class);
        waitFor("captcha", () -> server.captchaCode(login.captcha_id) != null);
        String first = login.captcha_id;
        tap(login, R.id.btn_refresh_pic_verify);
        waitFor("refreshed captcha", () -> !first.equals(login.captcha_id));

        login.et_phone_num.setText("13800000000");
        login.et_pic_verify.setText("abcd");
        String shown = login.captcha_id;
        tap(login, R.id.tv_get_verify_code);
        // A wrong captcha is refused with the server's message, and the screen fetches a new
        // captcha, which shows as a changed captcha_id.
        waitFor("refusal", () -> "图形验证码错误".equals(toast()) && !shown.equals(login.captcha_id));
        assertNull(server.lastSmsCode("13800000000"));

        String sms = requestSms(server, login, "13800000000", () -> login.captcha_id);
        // Only the sixth character changes: 9 wraps to 0 and any other digit goes up by one, so
        // 482913 becomes 482914. The code stays well formed but is wrong.
        login.et_verify_code.setText(sms.substring(0, 5) + (sms.charAt(5) == '9' ? '0' : (char) (sms.charAt(5) + 1)));
        tap(login, R.id.btn_check);
        String before = login.captcha_id;
        tap(login, R.id.btn_login);
        // A refused SMS code also makes the screen fetch a fresh captcha.
        waitFor("refusal", () -> "短信验证码错误".equals(toast()) && !before.equals(login.captcha_id));
        assertFalse(login.isFinishing());
        assertFalse(SPUtil.getIsLogin(context));
    }

    @Test
    public void qqAndWeChatLoginThroughTheSignInServiceCloseTheLoginScreens() {
        RegisterLoginActivity sms = launch(RegisterLoginActivity.class);
        UMUtil.getInstance().init(sms); // what MainActivity does once the agreement is accepted (J02)
        tap(sms, R.id.btn_check);
        tap(sms, R.id.btn_login_qq);
        waitFor("QQ login", sms::isFinishing);
        assertEquals("1", SPUtil.getLoginType(context));
        assertEquals("qq user", SPUtil.getUserInfo(context).getUser_name());
        assertTrue(SPUtil.getIsLogin(context));

        LoginForPasswordActivity pwd = launch(LoginForPasswordActivity.class);
        // After a QQ login, the password screen marks that button as the last way used.
        assertEquals(View.VISIBLE, pwd.iv_last_login_qq.getVisibility());
        String qqToken = SPUtil.getToken(context);
        tap(pwd, R.id.btn_check);
        tap(pwd, R.id.btn_login_weixin);
        waitFor("WeChat login", pwd::isFinishing);
        assertEquals("2", SPUtil.getLoginType(context));
        assertEquals("weixin user", SPUtil.getUserInfo(context).getUser_name());
        // The second third-party login replaces the stored token with a new one.
        assertNotEquals(qqToken, SPUtil.getToken(context));
    }

    @Test
    public void forgottenPasswordIsResetBySmsThenPasswordLoginUsesTheNewOne() {
        LoginForPasswordActivity pwd = launch(LoginForPasswordActivity.class);
        tap(pwd, R.id.btn_forget_pwd);
        ForgetPasswordActivity forget = follow(pwd, ForgetPasswordActivity.class);
        // The forgot-password button opens the reset screen with its own title.
        assertEquals("找回密码", forget.tv_title_name.getText().toString());
        forget.et_verify_code.setText(requestSms(server, forget, "13900000000", () -> forget.captcha_id));
        tap(forget, R.id.btn_next_step);
        ResetPasswordActivity reset = follow(forget, ResetPasswordActivity.class);

        reset.et_pwd.setText("abc123");
        tap(reset, R.id.btn_next_step);
        assertEquals(View.VISIBLE, reset.tv_not_input_pwd_tips.getVisibility());
        reset.et_pwd.setText("abcdefghij");
        // The tip is hidden by hand between the two refused passwords, so the next check proves it
        // was shown again.
        reset.tv_not_input_pwd_tips.setVisibility(View.INVISIBLE);
        tap(reset, R.id.btn_next_step);
        assertEquals(View.VISIBLE, reset.tv_not_input_pwd_tips.getVisibility());
        reset.et_pwd.setText("bread2024x");
        reset.et_pwd_confirm.setText("bread2024y");
        tap(reset, R.id.btn_next_step);
        // Passwords that pass the checks but differ from each other are refused with a toast.
        assertEquals("两次输入的密码不一致", toast());
        reset.et_pwd_confirm.setText("bread2024x");
        tap(reset, R.id.btn_next_step);
        waitFor("reset", reset::isFinishing);
        assertEquals("密码修改成功，请使用新密码登录", toast());
        // A successful reset finishes both the reset screen and the forgot-password screen behind
        // it, leaving the password login screen from the start.
        assertTrue(forget.isFinishing());

        // The first password screen is reused to log in with the new password.
        passwordLogin(server, pwd, "13900000000", "bread2024x");
        assertEquals("面包达人", SPUtil.getUserInfo(context).getUser_name());
    }

    @Test
    public void expiredTokenForcesLogoutAndOpensLogin() {
        Events events = new Events();
        // A stored login with a token the server refuses makes the messages screen's request come
        // back with the expired-token reply.
        SPUtil.putIsLogin(context, true);
        SPUtil.putToken(context, "stale");
        SPUtil.putUserPhone(context, "13800000000");
        MyMessageActivity messages = launch(MyMessageActivity.class);
        waitFor("forced logout", () -> !SPUtil.getIsLogin(context));
        assertEquals("token无效或者已过期", toast());
        // The forced logout clears the token to an empty string and posts one logout event with
        // empty content before the SMS login screen opens.
        assertEquals("", SPUtil.getToken(context));
        assertEquals(List.of("event_login_out:"), events.seen);
        follow(messages, RegisterLoginActivity.class);
    }

    /** A captcha reply without data leaves the login screens up, ready for another refresh. */
    @Test
    public void aCaptchaReplyWithoutDataKeepsTheLoginScreensUp() throws Exception {
        // Every request gets a success code with no data field, so the captcha reply carries no
        // picture.
        answerAll(200, "{\"code\":\"0000\",\"message\":\"获取成功\"}");
        LoginForPasswordActivity pwd = launch(LoginForPasswordActivity.class);
        tap(pwd, R.id.btn_refresh_pic_verify);
        // The refresh button being enabled again, with no calls pending, shows that the screen has
        // handled the reply.
        waitFor("reply", () -> pwd.btn_refresh_pic_verify.isEnabled() && HomeJobsTest.pendingRequests() == 0);
        RegisterLoginActivity sms = launch(RegisterLoginActivity.class);
        waitFor("reply", () -> sms.btn_refresh_pic_verify.isEnabled() && HomeJobsTest.pendingRequests() == 0);
        assertFalse(pwd.isFinishing() || sms.isFinishing());
    }
}
