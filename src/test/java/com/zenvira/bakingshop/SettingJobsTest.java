/*
 * Tests the settings screen: the version text, the store-rating intent, cache size and clearing,
 * sharing, and the two policy pages. Each test launches SettingActivity, taps one entry and checks
 * the started intent, the dialog, a view's text or files on disk. The last test calls the cache
 * clearer directly, with a context whose external cache directory is null.
 */
package com.zenvira.bakingshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenvira.bakingshop.constant.Constants;
import com.zenvira.bakingshop.ui.my.PrivacyPolicyActivity;
import com.zenvira.bakingshop.ui.my.SettingActivity;
import com.zenvira.bakingshop.ui.my.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import android.content.ContextWrapper;
import android.os.Environment;
import app.common.util.CacheUtils;
import org.robolectric.shadows.ShadowEnvironment;

public class SettingJobsTest extends AppTestBase {

    // J35
    @Test
    public void settingsShowTheVersionAndSendEvaluateToTheMarket() {
        SettingActivity setting = launch(SettingActivity.class);
        assertEquals(BuildConfig.VERSION_NAME, setting.tv_version.getText().toString());
        // No user is logged in here, so the log-out row is hidden.
        assertEquals(View.GONE, setting.llyt_login_out.getVisibility());

        tap(setting.findViewById(R.id.btn_evaluate));
        Intent market = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zenvira.bakingshop", market.getDataString());
        assertNull(market.getPackage());

        // The channel's own market (xiaomi) is used once it is installed.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.xiaomi.market";
        // Once the store package is installed in the shadow package manager, the next tap targets
        // that package.
        shadowOf(context.getPackageManager()).installPackage(store);
        tap(setting.findViewById(R.id.btn_evaluate));
        assertEquals("com.xiaomi.market", shadowOf(setting).getNextStartedActivity().getPackage());
    }

    // J36
    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheNewSize() throws Exception {
        // 2048 bytes in a subfolder of the cache directory. The screen shows 2048 / 1024 = 2 with
        // two decimals and a K suffix, so the text is 2.00K.
        File cached = new File(context.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = launch(SettingActivity.class);
        assertEquals("2.00K", setting.tv_cache_size.getText().toString());
        tap(setting.findViewById(R.id.btn_clean_cache));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要清除缓存吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_tips)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The clock is advanced 200 ms before the check so that the clearing and the new size text
        // have run. The empty cache then shows as 0M.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(cached.exists());
        assertEquals("0M", setting.tv_cache_size.getText().toString());
    }

    // J37
    @Test
    public void shareDialogSharesTheAppLinkToTheChosenPlatform() {
        // lastShared is static, so it is reset to keep a share from an earlier test from passing
        // these assertions.
        ShareAction.lastShared = null;
        SettingActivity setting = launch(SettingActivity.class);
        tap(setting.findViewById(R.id.btn_share));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btn_weixin_circle).performClick();
        assertFalse(share.isShowing());
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShared.getPlatform());
        assertEquals(Constants.APP_SHARE_ADDS, ShareAction.lastShared.getLink());
        assertEquals(context.getString(R.string.app_name), ShareAction.lastShared.getTitle());
    }

    // J31, J32
    @Test
    public void agreementAndPrivacyEntriesLoadTheirPolicyPages() {
        SettingActivity setting = launch(SettingActivity.class);
        tap(setting.findViewById(R.id.btn_user_agreement));
        UserAgreementActivity agreement = follow(setting, UserAgreementActivity.class);
        assertEquals("用户协议", agreement.tv_title.getText().toString());
        // The agreement URL is checked in full, but the privacy URL only by its ending. Both use
        // the same explain page and differ only in the type parameter.
        assertEquals("http://h5.example/app/explain.html?app=4&type=2", shadowOf(agreement.mWebView).getLastLoadedUrl());
        tap(setting.findViewById(R.id.btn_privacy_policy));
        PrivacyPolicyActivity privacy = follow(setting, PrivacyPolicyActivity.class);
        assertEquals("隐私政策", privacy.tv_title.getText().toString());
        assertTrue(shadowOf(privacy.mWebView).getLastLoadedUrl().endsWith("/app/explain.html?app=4&type=1"));
    }

    /** With external storage mounted but no external cache directory to be had, the app's own cache is still cleared. */
    @Test
    public void clearingTheCacheWithoutAnExternalCacheDirectoryClearsTheAppCache() throws Exception {
        File cached = new File(context.getCacheDir(), "a.bin");
        // An empty file is enough, because only its existence is checked.
        new FileOutputStream(cached).close();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The wrapper makes getExternalCacheDir return null while the storage state says mounted.
        // The clearer must still delete the internal cache in that case.
        CacheUtils.clearAppCache(new ContextWrapper(context) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        });
        assertFalse(cached.exists());
    }
}
