// Stand-in for the Umeng analytics SDK, which cannot be had here: no registry serves it. It takes the page
// mode and the screens' resume and pause, and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode { MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
