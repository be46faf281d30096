// Stand-in for the Umeng share SDK, which cannot be had here: no registry serves it. getPlatformInfo is the
// sign-in service: with no platform app to open, it answers on the main looper with a profile taken from the
// system properties umeng.signin.{openid,unionid,name,iconurl,gender}, each defaulting to a plain value made
// from the platform's name.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String p = platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", System.getProperty("umeng.signin.openid", p + "-openid"));
        profile.put("unionid", System.getProperty("umeng.signin.unionid", p + "-unionid"));
        profile.put("name", System.getProperty("umeng.signin.name", p + " user"));
        profile.put("iconurl", System.getProperty("umeng.signin.iconurl", ""));
        profile.put("gender", System.getProperty("umeng.signin.gender", "男"));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> listener.onComplete(platform, 0, profile));
    }

    /** Results forwarded from the screens: the stand-in opens no screen of its own, so there is nothing to do. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
