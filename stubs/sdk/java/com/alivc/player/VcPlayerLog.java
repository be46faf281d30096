// Stand-in for the Aliyun VOD player SDK, which cannot be had here: no registry serves it. Its log, written to
// the Android log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
