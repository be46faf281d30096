/*
 * Fills its area with the main background and centres an ImageView that shows a LoadingDrawable.
 * It exposes start, stop and pull-driven translate controls for the drawable, and hiding the view
 * stops the animation.
 */
package com.zenvira.bakingshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvira.bakingshop.R;

import androidx.annotation.Nullable;

public class LoadingView extends LinearLayout {

    //加载中动画
    public LoadingDrawable mLoadingDrawble;
    //加载中视图
    public ImageView mLoadingIV;

    public LoadingView(Context context){
        super(context);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Clamps value into the range [min, max].
     */
    private float cling(float min, float max, float value) {
        float cling = Math.max(min, value);
        cling = Math.min(cling, max);
        return cling;
    }

    private void createLoading(){
        // The drawable gets this view as its parent, so the breathing animation runs on the whole
        // container.
        mLoadingDrawble = new LoadingDrawable(getContext(), this);

        mLoadingIV = new ImageView(getContext());
        mLoadingIV.setImageDrawable(mLoadingDrawble);
    }

    private void init(){
        setBackgroundColor(getContext().getResources().getColor(R.color.main_bg));
        setGravity(Gravity.CENTER);
        createLoading();
        addView(mLoadingIV);
    }

    public boolean hasStarted(){
        return mLoadingDrawble.isRunning();
    }

    public void setTranslate(float translate){
        // Ignores the first half of the pull fraction and maps the second half to 0..1. For
        // example, 0.75 gives 0.5, 0.3 gives -0.4, which is clamped to 0, and 1 gives 1.
        translate = (translate - 0.5f) * 2;  //取值一半
        translate = cling(0.f, 1.f, translate);
        mLoadingDrawble.setTranslate(translate);
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding the view stops the animation and resets the dots before the visibility changes;
        // becoming visible again does not restart it.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            mLoadingDrawble.stop();
        }

        super.setVisibility(visibility);
    }

    public void startAnimator(){
        mLoadingDrawble.setTranslate(0f);
        mLoadingDrawble.start();
    }

    public void stopAnimator(){
        mLoadingDrawble.stop();
        // stop already resets translate inside the ring. This call also requests a redraw, so the
        // static dots appear at once.
        mLoadingDrawble.setTranslate(0f);
    }

}
