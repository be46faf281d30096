/*
 * Shows text in a TextView with the first occurrence of a keyword colored by a color resource.
 */
package com.app.common.display;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 文字高亮工具类
 */
public class TextHighlighter {

    /**
     * 把 text 中第一次出现的 keyword 设成 colorResId 的颜色，显示到 textView
     */
    public static void highlight(Context context, TextView textView, int colorResId, String text, String keyword) {
        SpannableString span = new SpannableString(text);
        // indexOf gives -1 when the keyword is absent, and the text is then shown plain. For
        // "apple pie" with the keyword "pie", start is 6 and the span covers positions 6 to 9.
        int start = text.indexOf(keyword);
        if (start >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // end of the span.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorResId)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }
}
