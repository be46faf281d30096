/*
 * Binds the detail activity's view fields by id from a root view and routes taps on the play and
 * back buttons to the activity's onClick. Each lookup fails at bind time if the id is missing or
 * has another view type, naming the field in the error. unbind reverses the binding: it nulls the
 * fields, detaches both click listeners and can run only once.
 */
package com.zenvira.bakingshop.ui.bakingschool;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.view.MyPlayerView;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

public class DishesDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public DishesDetailActivity target;

    /**
     * The button views are kept so unbind can detach their listeners.
     */
    public View viewBtnPlay;
    public View viewBtnBack;

    @UiThread
    public DishesDetailActivity_ViewBinding(DishesDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DishesDetailActivity_ViewBinding(final DishesDetailActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is absent or is not an
        // ImageView.
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);

        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mTableLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_recipe_name = Utils.findRequiredViewAsType(source, R.id.tv_recipe_name, "field 'tv_recipe_name'", TextView.class);

        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_difficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tv_difficulty'", TextView.class);
        target.tv_cooking_time = Utils.findRequiredViewAsType(source, R.id.tv_cooking_time, "field 'tv_cooking_time'", TextView.class);
        target.tv_taste = Utils.findRequiredViewAsType(source, R.id.tv_taste, "field 'tv_taste'", TextView.class);

        target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.flyt_player, "field 'mPlayLayout'", FrameLayout.class);
        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.mPlayView, "field 'mPlayView'", MyPlayerView.class);

        viewBtnPlay = Utils.findRequiredView(source, R.id.btn_play, "method 'onClick'");
        // The debouncing listener ignores a rapid repeat click, so a quick double tap reaches
        // onClick only once.
        viewBtnPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        viewBtnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DishesDetailActivity target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the once-only check holds even if a later step
        // fails.
        this.target = null;

        target.iv_thumb = null;
        target.mTableLayout = null;
        target.mViewPager = null;
        target.tv_title = null;
        target.tv_recipe_name = null;
        target.tv_desc = null;
        target.tv_difficulty = null;
        target.tv_cooking_time = null;
        target.tv_taste = null;
        target.mPlayLayout = null;
        target.mPlayView = null;

        // The listeners capture target, so removing them stops the buttons from holding a
        // reference to the activity.
        viewBtnPlay.setOnClickListener(null);
        viewBtnPlay = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;

    }
}
