package com.zenvira.bakingshop.constant;

/**
 * 常量
 */
public class Constants {

    /**
     * 分享 App 的链接: the share page of the app's server.
     */
    public static String APP_SHARE_ADDS = AppConfig.REQUEST_ADDS + "/page/share.html";
}
