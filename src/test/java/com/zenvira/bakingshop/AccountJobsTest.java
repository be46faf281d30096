/*
 * Drives the account screens under Robolectric against the per-test server from AppTestBase. Each
 * test logs in through the password screen, taps views, runs the main looper and launches the
 * activities the app asked to start. The checks cover the My tab's nickname before login, after
 * login and after logout, the stored session values, the events posted, the server's user list
 * after cancelling, and nickname and avatar edits reaching the server.
 */
package com.zenvira.bakingshop;

import static com.zenvira.bakingshop.LoginJobsTest.passwordLogin;
import static com.zenvira.bakingshop.LoginJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zenvira.bakingshop.ui.MainActivity;
import com.zenvira.bakingshop.ui.fragment.MyFragment;
import com.zenvira.bakingshop.ui.login.LoginForPasswordActivity;
import com.zenvira.bakingshop.ui.login.RegisterLoginActivity;
import com.zenvira.bakingshop.ui.my.HelperCenterActivity;
import com.zenvira.bakingshop.ui.my.MyCollectActivity;
import com.zenvira.bakingshop.ui.my.MyMessageActivity;
import com.zenvira.bakingshop.ui.my.SettingActivity;
import com.zenvira.bakingshop.ui.my.UserInfoChangeActivity;
import com.zenvira.bakingshop.util.SPUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** J06 the My tab, J22 logout, J23 cancel account, J24 nickname and avatar. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Runs LoginJobsTest's password login helper against the server with the account used
     * throughout these tests.
     */
    private void signIn() {
        passwordLogin(server, launch(LoginForPasswordActivity.class), "13800000000", "baking2024");
    }

    private MyFragment openMyTab(MainActivity main) {
        // The tab list comes from the server, so the test waits until all three modules have
        // arrived before looking for the My tab.
        waitFor("tabs", () -> main.moduleList.size() == 3);
        for (int i = 0; i < main.moduleList.size(); i++) {
            // Clicks the tab whose module type is "5", which the method then expects to have shown
            // a MyFragment.
            if ("5".equals(main.moduleList.get(i).getModule_type())) {
                main.mTabLayout.getChildAt(i).performClick();
            }
        }
        // Running the looper commits the fragment change so the MyFragment can be found;
        // findFirst().get() throws if none was added.
        shadowOf(Looper.getMainLooper()).idle();
        return (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the newest dialog through its btn_confirm view. The looper run lets the click's
        // work, including any activity start, take place.
        dialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Activity from, View button, Class<?> expected) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also removes the intent from the queue, so consecutive calls
        // check consecutive starts.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTabPromptsLoginFollowsLoginAndLogoutAndOpensItsEntries() {
        MainActivity main = launch(MainActivity.class);
        MyFragment my = openMyTab(main);
        // Before login the nickname shows the placeholder that returns after logout at the end of
        // this test.
        assertEquals("点击登录", my.tv_nickname.getText().toString());
        my.iv_head.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RegisterLoginActivity login = follow(main, RegisterLoginActivity.class);
        tap(login, R.id.btn_pwd_login);
        passwordLogin(server, follow(login, LoginForPasswordActivity.class), "13800000000", "baking2024");
        // The nickname is set only after the login request completes, so the test polls until the
        // My tab shows the server's user name.
        waitFor("user shown", () -> "烘焙小白".equals(my.tv_nickname.getText().toString()));

        View root = my.getView();
        // Each assertOpens consumes the start it checks, so the next call sees only the start made
        // by its own button.
        assertOpens(main, root.findViewById(R.id.btn_my_collect), MyCollectActivity.class);
        assertOpens(main, root.findViewById(R.id.btn_my_message), MyMessageActivity.class);
        assertOpens(main, root.findViewById(R.id.brn_helper_center), HelperCenterActivity.class);
        // Once logged in, the head opens the profile editor instead of the login screen.
        assertOpens(main, my.iv_head, UserInfoChangeActivity.class);
        root.findViewById(R.id.btn_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivity setting = follow(main, SettingActivity.class);
        tap(setting, R.id.btn_login_out);
        confirmDialog();
        // The logout confirmed above must have reset the already open My tab to the placeholder.
        assertEquals("点击登录", my.tv_nickname.getText().toString());
    }

    @Test
    public void logoutClearsTheSessionKeepsThePhoneAndOpensLogin() {
        signIn();
        // Created before the logout so it records the events posted while it happens.
        LoginJobsTest.Events events = new LoginJobsTest.Events();
        SettingActivity setting = launch(SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.btn_login_out).getVisibility());
        tap(setting, R.id.btn_login_out);
        confirmDialog();
        assertTrue(setting.isFinishing());
        assertFalse(SPUtil.getIsLogin(context));
        assertEquals("", SPUtil.getToken(context));
        assertNull(SPUtil.getUserInfo(context).getUser_name());
        // Logout keeps the phone number, and the login screen opened next is prefilled with it.
        assertEquals("13800000000", SPUtil.getUserPhone(context));
        assertEquals(List.of("event_login_out:"), events.seen);
        RegisterLoginActivity login = follow(setting, RegisterLoginActivity.class);
        assertEquals("13800000000", login.et_phone_num.getText().toString());
    }

    @Test
    public void cancelAccountMakesTheServerForgetTheUser() {
        signIn();
        // This precondition makes the later assertFalse show that the cancel removed the user.
        assertTrue(server.hasUser("13800000000"));
        SettingActivity setting = launch(SettingActivity.class);
        tap(setting, R.id.btn_cancellation_account);
        confirmDialog();
        // The cancel is a server request, so the test waits for the screen to close instead of
        // checking at once.
        waitFor("cancel", setting::isFinishing);
        assertEquals("账号注销成功", toast());
        assertFalse(server.hasUser("13800000000"));
        assertFalse(SPUtil.getIsLogin(context));
        // Unlike logout, cancelling also clears the stored phone.
        assertEquals("", SPUtil.getUserPhone(context));
        follow(setting, RegisterLoginActivity.class);
    }

    // J24, in the start's graphics mode, where the app really decodes the picked photo
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nicknameAndAvatarChangesReachTheServerAndTheMyTab() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        MyFragment my = openMyTab(main);
        my.iv_head.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoChangeActivity info = follow(main, UserInfoChangeActivity.class);
        assertEquals("烘焙小白", info.tv_nickname.getText().toString());

        tap(info, R.id.btn_nickname);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("面包师");
        confirmDialog();
        // The change counts as saved once the success toast appears. The editor's label must then
        // show the new name, and so must the My tab once it has fetched the user again.
        waitFor("nickname", () -> "资料修改成功".equals(toast()));
        assertEquals("面包师", info.tv_nickname.getText().toString());
        waitFor("my tab refetched", () -> "面包师".equals(my.tv_nickname.getText().toString()));

        // Granting these permissions up front keeps the photo chooser from stopping at a
        // permission request.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(info, R.id.llyt_change_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.llyt_choose_photo).performClick();
        // The app asks for a gallery pick, and the test answers that intent with a file URI to a
        // one-colour photo.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = photoOf(Color.rgb(40, 90, 200));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String base = server.baseUrl() + "/upload/avatar/";
        // Once the upload completes, the stored image URL moves under the server's avatar path.
        // String.valueOf turns a null into "null", so the check simply fails until then.
        waitFor("avatar served back", () -> String.valueOf(SPUtil.getUserInfo(context).getUser_image()).startsWith(base));
        // The avatar update must keep the nickname changed earlier.
        assertEquals("面包师", SPUtil.getUserInfo(context).getUser_name());
        // Downloads the served image and compares its middle pixel with the colour sent, allowing
        // for lossy re-encoding.
        assertServedColour(SPUtil.getUserInfo(context).getUser_image(), Color.rgb(40, 90, 200));
    }
}
