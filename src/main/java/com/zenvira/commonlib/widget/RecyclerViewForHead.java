package com.zenvira.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose first item is a head. On every scroll it reports how far the head has
 * scrolled away: 0 while it is fully shown, 1 once it is gone.
 */
public class RecyclerViewForHead extends RecyclerView {
    private ScrollForHeadListener mScrollForHeadListener;

    public interface ScrollForHeadListener {
        void onScroll(float alpha);
    }

    public RecyclerViewForHead(Context context) {
        super(context);
    }

    public RecyclerViewForHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollForHeadListener(ScrollForHeadListener listener) {
        mScrollForHeadListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mScrollForHeadListener == null || getChildCount() == 0) return;
        View head = getChildAt(0);
        float alpha = 1f;
        if (getChildAdapterPosition(head) == 0 && head.getHeight() > 0) {
            alpha = Math.max(0f, Math.min(1f, -head.getTop() / (float) head.getHeight()));
        }
        mScrollForHeadListener.onScroll(alpha);
    }
}
