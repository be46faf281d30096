// Stand-in for the Umeng share SDK, which cannot be had here: no registry serves it. An image to share: a
// drawable resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
