/*
 * Replaces a plain colour background, read once in the constructor, with a GradientDrawable of the
 * same colour. On every size change it sets that drawable's corner radius to half the shorter
 * side, which gives pill-shaped ends.
 */
package com.zenvira.commonlib.widget.roundview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose plain colour background is drawn with fully rounded ends. Other backgrounds
 * are left as they are.
 */
public class RoundTextView extends TextView {
    private GradientDrawable mRoundBackground;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the background present after inflation is checked and converted.
        if (getBackground() instanceof ColorDrawable) {
            mRoundBackground = new GradientDrawable();
            mRoundBackground.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(mRoundBackground);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRoundBackground != null) {
            // Example: 200x40 px gives radius 20, so both short ends are semicircles.
            mRoundBackground.setCornerRadius(Math.min(w, h) / 2f);
        }
    }
}
