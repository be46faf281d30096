// Stand-in for the Aliyun VOD player SDK, which cannot be had here: no registry serves it.
package com.aliyun.vodplayer.media;

public class AliyunVodPlayer {

    public static final String SDK_VERSION = "stand-in";

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
