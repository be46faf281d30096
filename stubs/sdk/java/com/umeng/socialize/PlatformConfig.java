// Stand-in for the Umeng share SDK, which cannot be had here: no registry serves it. It records each
// platform's keys under "<platform>.<name>" and sends nothing.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    public static final Map<String, String> CONFIG = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIG.put("weixin.id", appId);
        CONFIG.put("weixin.secret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        CONFIG.put("weixin.fileProvider", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIG.put("sina.id", appKey);
        CONFIG.put("sina.secret", appSecret);
        CONFIG.put("sina.redirect", redirectUrl);
    }

    public static void setSinaFileProvider(String authority) {
        CONFIG.put("sina.fileProvider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIG.put("qq.id", appId);
        CONFIG.put("qq.secret", appKey);
    }

    public static void setQQFileProvider(String authority) {
        CONFIG.put("qq.fileProvider", authority);
    }
}
