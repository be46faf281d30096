/*
 * A RelativeLayout that inflates the empty-state layout into itself; the shorter constructors
 * chain to the three-argument one, so code and XML creation get the same content.
 */
package com.zenvira.bakingshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenvira.bakingshop.R;

//描述:空视图
public class EmptyView extends RelativeLayout {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the layout's views directly to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, this);
    }
}
