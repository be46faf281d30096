/*
 * Shows the load-failure layout and forwards taps on its reload button to an OnReLoadListener set
 * after construction.
 */
package com.zenvira.bakingshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvira.bakingshop.R;

//描述:加载失败显示
public class ErrorView extends RelativeLayout {
    public View mReloadView;
    public OnReLoadListener mOnReLoadListener;

    /**
     * Only the reload button triggers a reload. With no listener set, the click is ignored.
     */
    public OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.btn_reload) {
            if (mOnReLoadListener != null) {
                mOnReLoadListener.reload();
            }
        }
    };

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // inflate with this as root returns this view, so the button is looked up among its own
        // children.
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, this);
        mReloadView = errorView.findViewById(R.id.btn_reload);
        // Field initialisers run before the constructor body calls init, so mOnClickListener is
        // already set here; the reload listener field is read only at click time, so setting it
        // later still takes effect.
        mReloadView.setOnClickListener(mOnClickListener);
    }

    public void setOnReLoadListener(OnReLoadListener reLoadListener) {
        mOnReLoadListener = reLoadListener;
    }

    public interface OnReLoadListener {
        void reload();
    }
}
