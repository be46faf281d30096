/*
 * Shows the no-network layout and passes a tap on its refresh button to the registered
 * OnReLoadListener.
 */
package com.zenvira.bakingshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvira.bakingshop.R;

//描述:无网络显示
public class NetworkErrorView extends RelativeLayout {
    public View mReloadView;
    public OnReLoadListener mOnReLoadListener;

    /**
     * Acts only on the refresh button id; with no listener set, the tap is ignored.
     */
    public OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.btn_refresh) {
            if (mOnReLoadListener != null) {
                mOnReLoadListener.onNoNeReload();
            }
        }
    };

    public NetworkErrorView(Context context) {
        // Every constructor chains to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must contain btn_refresh; otherwise findViewById returns null and setting the
        // click listener throws.
        View nerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_network, this);
        mReloadView = nerView.findViewById(R.id.btn_refresh);
        mReloadView.setOnClickListener(mOnClickListener);
    }

    public void setOnReLoadListener(OnReLoadListener reLoadListener) {
        mOnReLoadListener = reLoadListener;
    }

    public interface OnReLoadListener {
        void onNoNeReload();
    }
}
