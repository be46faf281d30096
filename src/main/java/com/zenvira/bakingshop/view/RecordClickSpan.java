package com.zenvira.bakingshop.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text drawn in the TextView's link colour, without an underline.
 */
public abstract class RecordClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
