// Stand-in for the Umeng analytics SDK, which cannot be had here: no registry serves it. It records the page
// mode and which screen is resumed, and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode { MANUAL }

    public static PageMode pageMode;
    /** The screen between onResume and onPause, else null. */
    public static Context resumed;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }
}
