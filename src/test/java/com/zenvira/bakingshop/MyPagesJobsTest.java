/*
 * Drives the personal-area screens against the test server inherited from AppTestBase. It covers
 * the first-start agreement dialog, paged messages, the help centre and its sub-pages, feedback
 * with and without a photo, the in-app web page and the collection editor. The helpers post raw
 * forms to the server with one shared OkHttpClient, log in by fetching a captcha and storing the
 * returned token, and lay out RecyclerViews so their rows exist. Each test launches an activity
 * and taps views. It then waits for server answers with waitFor or drains the main looper with
 * idle, before asserting on activity fields, started intents, toasts and dialogs.
 */
package com.zenvira.bakingshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.commonsdk.UMConfigure;
import com.zenvira.bakingshop.ui.MainActivity;
import com.zenvira.bakingshop.ui.fragment.MyCollectFragment;
import com.zenvira.bakingshop.ui.home.SceneDishesListActivity;
import com.zenvira.bakingshop.ui.login.RegisterLoginActivity;
import com.zenvira.bakingshop.ui.my.AboutActivity;
import com.zenvira.bakingshop.ui.my.CommonProblemActivity;
import com.zenvira.bakingshop.ui.my.FeedbackActivity;
import com.zenvira.bakingshop.ui.my.HelperCenterActivity;
import com.zenvira.bakingshop.ui.my.MyCollectActivity;
import com.zenvira.bakingshop.ui.my.MyMessageActivity;
import com.zenvira.bakingshop.ui.my.PrivacyPolicyActivity;
import com.zenvira.bakingshop.ui.my.QQActivity;
import com.zenvira.bakingshop.ui.my.UserAgreementActivity;
import com.zenvira.bakingshop.ui.my.WeChatActivity;
import com.zenvira.bakingshop.ui.my.WebViewActivity;
import com.zenvira.bakingshop.util.SPUtil;
import com.zenvira.bakingshop.util.UMUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * launch, follow, tap, waitFor, context and server are neither declared nor imported here, so they
 * come from AppTestBase.
 */
public class MyPagesJobsTest extends AppTestBase {

    /**
     * One client serves every direct server call in this class, so each request does not create
     * its own connection pool.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Runs every task already queued on the main looper, so posted callbacks and view updates are
     * done before the next assertion. It does not wait for work running on other threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the list a fixed size of 1080 by 300 pixels so it binds holders for the visible rows.
     * Without this measure and layout pass the list has no children, so
     * findViewHolderForAdapterPosition finds nothing and scrollBy has nothing to move.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
    }

    /**
     * Sends the map as a url-encoded POST and parses the body as a JSON object, and
     * try-with-resources closes the response. A body that is not a JSON object makes the parse
     * throw, which fails the calling test.
     */
    private JsonObject post(String path, Map<String, String> form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        try (Response response = HTTP.newCall(new Request.Builder().url(server.baseUrl() + path).post(body.build()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the seeded user in on the server as the login screens would, and stores the token. */
    private void logIn() throws Exception {
        // The captcha id must come from its own request first, because the matching code is then
        // read straight from the server by that id.
        String captchaId = post("/verifyCode", new HashMap<>()).getAsJsonObject("data").get("captcha_id").getAsString();
        Map<String, String> form = new HashMap<>();
        form.put("phone", "13800000000");
        form.put("login_type", "2");
        form.put("password", "baking2024");
        form.put("captcha_id", captchaId);
        form.put("captcha_code", server.captchaCode(captchaId));
        // The token and the login flag are both written before any screen that needs a user is
        // launched.
        SPUtil.putToken(context, post("/login", form).getAsJsonObject("data").get("token").getAsString());
        SPUtil.putIsLogin(context, true);
    }

    /** The help centre with the server's data cached. */
    private HelperCenterActivity helpCentre() {
        HelperCenterActivity hub = launch(HelperCenterActivity.class);
        // The cached service phone stays null until the server's help-centre data has been stored,
        // so tests built on this see server values and not defaults.
        waitFor("help centre", () -> SPUtil.getHelperCenterInfo(context).getService_phone() != null);
        return hub;
    }

    // J02, with J31/J32 entries from the dialog
    @Test
    public void agreementDialogOnFirstStartOnlyConfirmStoresAndInitsAnalyticsLinksOpenPolicies() {
        // Both fields are static and would carry over from earlier tests. Clearing them lets the
        // test show that nothing is initialised before the user agrees.
        UMUtil.mUMUtil = null;
        UMConfigure.appKey = null;
        MainActivity main = launch(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(UMConfigure.appKey);

        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Keys each clickable span by its visible text, so each link is clicked by its label
        // rather than by its position in the text.
        Map<String, ClickableSpan> links = new HashMap<>();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            links.put(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString(), span);
        }
        // Each link's onClick must start its policy screen, and follow checks that the started
        // activity is the expected one.
        links.get("《用户协议》").onClick(content);
        follow(main, UserAgreementActivity.class);
        links.get("《隐私政策》").onClick(content);
        follow(main, PrivacyPolicyActivity.class);

        // Confirming closes the dialog, stores the agreement flag and only then sets up analytics,
        // with the main activity as its context.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(true, SPUtil.get(context, "is_agree_user_agreement", false));
        assertSame(main, UMUtil.getInstance().mContext);
        assertNotNull(UMConfigure.appKey);

        // The second launch shows no new dialog, because the latest dialog is still the first one.
        // Analytics is still bound again to the new activity, so once the user has agreed it is
        // set up on every start.
        MainActivity again = launch(MainActivity.class);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertSame(again, UMUtil.getInstance().mContext);
    }

    // J15
    @Test
    public void messagesPageOnScrollStopAfterTheLastPageAndOpenTheirLink() throws Exception {
        // The messages request needs a stored token, so the login must happen before the launch.
        logIn();
        MyMessageActivity messages = launch(MyMessageActivity.class);
        // The first page holds 10 messages. The total of 12 reached later means the second page
        // holds only 2.
        waitFor("first page", () -> messages.mDataList.size() == 10);
        assertEquals("欢迎加入烘焙铺，开始你的第一道烘焙吧", messages.mDataList.get(0).getMessage_title());

        layout(messages.mRecyclerView);
        // Scrolling far past the end makes the scroll listener ask for the next page.
        messages.mRecyclerView.scrollBy(0, 100000);
        // out of the end and back while page 2 is on its way: it is asked for once
        messages.mRecyclerView.scrollBy(0, -100000);
        messages.mRecyclerView.scrollBy(0, 100000);
        waitFor("second page", () -> messages.mDataList.size() == 12);
        HomeJobsTest.answered();
        assertEquals(12, messages.mDataList.size());
        // The short second page (2 rows, under 10) ends paging: isHasMoreData turns false and
        // pageNum reads 3 after two loaded pages.
        assertFalse(messages.isHasMoreData);
        assertEquals(3, messages.pageNum);
        layout(messages.mRecyclerView);
        // One more scroll to the end must not start a request, so pageNum stays at 3.
        messages.mRecyclerView.scrollBy(0, 100000);
        idle();
        assertEquals(3, messages.pageNum);

        // The list returns to the top and is laid out again, so the holder for row 0 exists to be
        // clicked.
        messages.mRecyclerView.scrollToPosition(0);
        layout(messages.mRecyclerView);
        messages.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(SceneDishesListActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the first message opens a scene list, and the scene id travels as a string
        // extra.
        assertEquals("10", open.getExtras().getString("scene_id"));
    }

    // J25, J29, J33 entry
    @Test
    public void helpCentreEntriesOpenTheirPagesSitesAndDialTheServicePhone() {
        HelperCenterActivity hub = helpCentre();
        // The official site opens in the app's own web page, so the URL is checked on the shadow
        // WebView. The second site is checked only through the mWebUrl extra of the started
        // intent.
        tap(hub.findViewById(R.id.btn_official_web));
        WebViewActivity official = follow(hub, WebViewActivity.class);
        assertEquals(server.baseUrl() + "/page/official.html", shadowOf(official.mWebView).getLastLoadedUrl());
        tap(hub.findViewById(R.id.btn_weibo));
        assertEquals(server.baseUrl() + "/page/weibo.html",
                shadowOf(hub).getNextStartedActivity().getExtras().getString("mWebUrl"));
        // The hot-line button opens the dialer with ACTION_DIAL and a tel: URI of the cached
        // service phone, which needs no call permission.
        tap(hub.findViewById(R.id.btn_hot_line));
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());

        // Maps each remaining button to the screen it must start. The HashMap order is
        // unspecified, so each tap is checked on its own intent, whatever order they run in.
        Map<Integer, Class<? extends Activity>> screens = new HashMap<>();
        screens.put(R.id.btn_weixin, WeChatActivity.class);
        screens.put(R.id.btn_feedback, FeedbackActivity.class);
        screens.put(R.id.btn_common_problem, CommonProblemActivity.class);
        screens.put(R.id.btn_about, AboutActivity.class);
        screens.put(R.id.btn_qq, QQActivity.class);
        for (Map.Entry<Integer, Class<? extends Activity>> e : screens.entrySet()) {
            tap(hub.findViewById(e.getKey()));
            assertEquals(e.getValue().getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        // J29: the QQ page (its join handlers' cases are empty in the program)
        assertEquals("烘焙铺QQ", launch(QQActivity.class).tv_title.getText().toString());
    }

    // J26
    @Test
    public void commonProblemExpandsAndCollapsesAnAnswer() {
        // The item count is asserted right after launch, with no wait for the server.
        CommonProblemActivity problems = launch(CommonProblemActivity.class);
        layout(problems.mRecyclerView);
        assertEquals(5, problems.mAdapter.getItemCount());
        View row = problems.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        View answer = row.findViewById(R.id.tv_content);
        assertEquals(View.GONE, answer.getVisibility());
        // Tapping the title row flips the item's select flag and shows its answer. A second tap on
        // the same row hides the answer again.
        row.findViewById(R.id.llyt_problem_title).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(problems.mDataList.get(0).isSelect());
        row.findViewById(R.id.llyt_problem_title).performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    /**
     * Sets a fixed title and the given content and contact, then submits. The activity checks the
     * fields, so a bad value stops at a toast.
     */
    private static void fill(FeedbackActivity feedback, String content, String phone) {
        ((EditText) feedback.findViewById(R.id.et_title)).setText("打不开视频");
        ((EditText) feedback.findViewById(R.id.et_content)).setText(content);
        ((EditText) feedback.findViewById(R.id.et_phone_email)).setText(phone);
        tap(feedback.findViewById(R.id.btn_submit));
    }

    // J27, in the start's graphics mode, where the app really decodes the picked photo
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackWithAPhotoReachesTheServer() throws Exception {
        // Camera and storage permissions are granted up front, so choosing a photo does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The photo is one solid colour, so the uploaded file can later be checked by colour even
        // after it is re-encoded.
        File photo = photoOf(Color.rgb(200, 60, 40));
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        tap(feedback.findViewById(R.id.iv_add));
        // The chooser dialog's photo row starts ACTION_PICK for a result. The test answers that
        // request with a file URI, as a gallery would.
        ShadowDialog.getLatestDialog().findViewById(R.id.llyt_choose_photo).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        fill(feedback, "第三集一直在加载", "13812345678");
        // The test waits twice: first until the server holds one feedback, then until the activity
        // finishes after the success answer.
        waitFor("feedback kept", () -> server.feedbackCount() == 1);
        waitFor("answer", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server stored the picture at the feedback's upload path. Its colour matching the
        // source shows the picked image itself was decoded and sent.
        assertServedColour(server.baseUrl() + "/upload/feedback/f1_1.jpg", Color.rgb(200, 60, 40));
    }

    // J27 rules
    @Test
    public void feedbackRefusesEmptyContentAndAnInvalidPhone() {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        // Content made only of spaces counts as empty and brings up the description prompt.
        fill(feedback, "  ", "13812345678");
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        // A 7-digit number fails the phone check, even though the content is now filled.
        fill(feedback, "闪退", "1381234");
        assertEquals("您输入的手机号错误", ShadowToast.getTextOfLatestToast());
        // The looper is drained before counting, so any submit still queued would run first and be
        // counted.
        idle();
        assertEquals(0, server.feedbackCount());
        assertFalse(feedback.isFinishing());
    }

    // J28
    @Test
    public void weChatPageShowsTheAccountAndCopiesIt() {
        HelperCenterActivity hub = helpCentre();
        tap(hub.findViewById(R.id.btn_weixin));
        WeChatActivity weChat = follow(hub, WeChatActivity.class);
        // Both the account and the working hours come from the cached help-centre data.
        assertEquals("bakingshop_app", weChat.tv_weixin.getText().toString());
        assertEquals("周一至周五 9:00-18:00", weChat.tv_work_time.getText().toString());
        // The copy button puts the account on the clipboard first. It then tries to open the
        // messaging app, and with none installed it shows a toast.
        tap(weChat.findViewById(R.id.btn_open_weixin));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bakingshop_app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
    }

    // J30
    @Test
    public void aboutPageShowsTheServersText() {
        HelperCenterActivity hub = helpCentre();
        tap(hub.findViewById(R.id.btn_about));
        AboutActivity about = follow(hub, AboutActivity.class);
        // Only the opening of the text is compared, so the rest of the server's text may change.
        assertTrue(about.tv_about.getText().toString().startsWith("烘焙铺是一款面向烘焙爱好者的学习应用"));
    }

    // J33
    @Test
    public void webPageLoadsItsUrlGoesBackThroughHistoryAndRefusesAnEmptyUrl() {
        String url = server.baseUrl() + "/page/summer.html";
        WebViewActivity web = launch(WebViewActivity.class,
                new Intent(context, WebViewActivity.class).putExtra("mWebUrl", url));
        assertEquals(url, shadowOf(web.mWebView).getLastLoadedUrl());
        // The shadow's history flag decides the branch: with history, back calls goBack and the
        // page stays open.
        shadowOf(web.mWebView).setCanGoBack(true);
        web.btn_back.performClick();
        assertEquals(1, shadowOf(web.mWebView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // Without history, the same button finishes the activity.
        shadowOf(web.mWebView).setCanGoBack(false);
        web.btn_back.performClick();
        assertTrue(web.isFinishing());

        // With no mWebUrl extra nothing is loaded, and a toast reports the empty URL.
        WebViewActivity empty = launch(WebViewActivity.class);
        assertNull(shadowOf(empty.mWebView).getLastLoadedUrl());
        assertEquals("url地址为空", ShadowToast.getTextOfLatestToast());
    }

    // J34
    @Test
    public void collectionsToggleEditSelectAllAndDelete() {
        MyCollectActivity collect = launch(MyCollectActivity.class);
        // The first page's 10 collections are present once the main looper has been drained.
        idle();
        MyCollectFragment page = collect.currFragment;
        assertEquals(10, page.mDataList.size());
        // The title bar's right button switches the current page into edit mode and shows the
        // bottom delete bar.
        collect.btn_right.performClick();
        assertEquals("取消", collect.tv_right_text.getText().toString());
        assertEquals(View.VISIBLE, page.rlyt_bottom_del.getVisibility());
        // Delete with no row checked only shows a toast and opens no dialog.
        tap(page.btn_delete);
        assertEquals("请选择您需要删除的收藏记录", ShadowToast.getTextOfLatestToast());
        tap(page.btn_check_all);
        // Select all checks every row, and the delete button shows the count, here 10.
        assertEquals("删除( 10 )", page.btn_delete.getText().toString());
        tap(page.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        // Leaving edit mode hides the bar and clears every check mark.
        collect.btn_right.performClick();
        assertEquals("编辑", collect.tv_right_text.getText().toString());
        assertEquals(View.GONE, page.rlyt_bottom_del.getVisibility());
        assertFalse(page.mDataList.get(0).isCheck());
        // Edit mode is turned on again before the page switch. The switch must reset the mode and
        // the label, and make currFragment the fragment that mFragmentMap holds for page 1.
        collect.btn_right.performClick();
        collect.mViewPager.setCurrentItem(1);
        idle();
        assertFalse(collect.isEditState);
        assertEquals("编辑", collect.tv_right_text.getText().toString());
        assertSame(collect.mFragmentMap.get(1), collect.currFragment);
    }

    /** After a recreation (a rotation) the restored pages are found again: edit works and a page switch does not crash. */
    @Test
    public void collectionsAfterARecreationStillEditAndSwitchPages() {
        // setup takes the activity to resumed. recreate then destroys it and builds a new
        // instance, as a configuration change does, and controller.get returns that new instance.
        ActivityController<MyCollectActivity> controller = Robolectric.buildActivity(MyCollectActivity.class).setup();
        idle();
        controller.recreate();
        MyCollectActivity collect = controller.get();
        idle();
        collect.btn_right.performClick();
        // After the recreation, the edit toggle must reach the fragment that mFragmentMap holds
        // for page 0, and that fragment enters edit mode.
        assertTrue(((MyCollectFragment) collect.mFragmentMap.get(0)).isEditState);
        collect.mViewPager.setCurrentItem(1);
        idle();
        assertSame(collect.mFragmentMap.get(1), collect.currFragment);
        assertEquals("编辑", collect.tv_right_text.getText().toString());
    }
}
