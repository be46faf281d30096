package com.zenvira.bakingshop.constant;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 服务器地址, without a trailing slash (ReqManager appends "/path"). Taken from the system
     * property "bakingshop.server", by default the server on this machine; runs and tests may set it.
     */
    public static String REQUEST_ADDS = System.getProperty("bakingshop.server", "http://127.0.0.1:8080");
}
