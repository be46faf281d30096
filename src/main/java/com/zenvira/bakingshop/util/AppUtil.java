/*
 * Static helpers with no shared state: the build's version name, HTML fragments or URLs loaded
 * into a given WebView, and an image file downsampled, compressed to JPEG and Base64-encoded as
 * one line.
 */
package com.zenvira.bakingshop.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvira.bakingshop.BuildConfig;

import java.io.ByteArrayOutputStream;

/**
 * App-wide helpers: version name, WebView loading and photo encoding for uploads.
 */
public class AppUtil {

    /**
     * 获取版本名
     */
    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 加载服务端富文本，图片按屏幕宽度缩放
     */
    public static void loadRichText(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * 加载网页，链接在当前WebView内打开
     */
    public static void loadWebViewUrl(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    /**
     * 图片文件转成JPEG的base64字符串，长边缩到1280以内；路径为空或读不出图片时返回""
     */
    public static String bitmapToBase64(String path) {
        if (TextUtils.isEmpty(path)) return "";
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits. A 4000 x 3000 image goes 4000/1,
        // 4000/2 = 2000, then 4000/4 = 1000, stopping at 4, so about 1000 x 750 is decoded. An
        // unreadable file leaves the size at -1, so the loop ends at once and the second decode
        // returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the encoded JPEG on a single line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
