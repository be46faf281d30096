/*
 * Connects IPVideoDetailActivity to its layout. The two-argument constructor finds each view by id
 * under the given root, stores it in the activity's public fields, and wires btn_show_all,
 * btn_play and btn_back to the activity's onClick. The one-argument form uses the window's decor
 * view as the root. unbind undoes this once: it clears the target, nulls the activity fields and
 * detaches the three listeners, and a second call throws IllegalStateException.
 */
package com.zenvira.bakingshop.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.view.MyPlayerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class IPVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public IPVideoDetailActivity target;

    /**
     * Hold the three clickable views so that unbind can remove their listeners; view7f0900af is
     * btn_show_all, view7f0900a1 is btn_play and view7f090085 is btn_back.
     */
    public View view7f0900a1;
    public View view7f090085;
    public View view7f0900af;

    @UiThread
    public IPVideoDetailActivity_ViewBinding(IPVideoDetailActivity target) {
        // The decor view is the window's root, so every view in the activity layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IPVideoDetailActivity_ViewBinding(final IPVideoDetailActivity target, View view) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong type fails here instead of leaving the
        // field null, and the quoted text names the field in that error.
        target.iv_course_img = Utils.findRequiredViewAsType(view, R.id.iv_course_img, "field 'iv_course_img'", ImageView.class);
        target.tv_watch_num = Utils.findRequiredViewAsType(view, R.id.tv_watch_num, "field 'tv_watch_num'", TextView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(view, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_course_desc = Utils.findRequiredViewAsType(view, R.id.tv_course_desc, "field 'tv_course_desc'", TextView.class);
        // btn_show_all is both a field and a click source, so it is found once as a plain View and
        // then cast to its field type.
        View viewSource = Utils.findRequiredView(view, R.id.btn_show_all, "field 'btn_show_all' and method 'onClick'");
        target.btn_show_all = Utils.castView(viewSource, R.id.btn_show_all, "field 'btn_show_all'", LinearLayout.class);
        view7f0900af = viewSource;
        // The debouncing listener ignores rapid repeat clicks before it forwards the view to the
        // activity's onClick, which switches on the view id.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_update_episode = Utils.findRequiredViewAsType(view, R.id.tv_update_episode, "field 'tv_update_episode'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPlayLayout = Utils.findRequiredViewAsType(view, R.id.flyt_player, "field 'mPlayLayout'", FrameLayout.class);
        target.mPlayView = Utils.findRequiredViewAsType(view, R.id.mPlayView, "field 'mPlayView'", MyPlayerView.class);
        target.rlyt_play_img = Utils.findRequiredViewAsType(view, R.id.rlyt_play_img, "field 'rlyt_play_img'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // btn_play and btn_back have no field of their own; they are looked up only to attach
        // click listeners.
        View view7f0900a1Source = Utils.findRequiredView(view, R.id.btn_play, "method 'onClick'");
        view7f0900a1 = view7f0900a1Source;
        view7f0900a1Source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7f090085Source = Utils.findRequiredView(view, R.id.btn_back, "method 'onClick'");
        view7f090085 = view7f090085Source;
        view7f090085Source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IPVideoDetailActivity target = this.target;
        // Checked first, so a second unbind fails instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_course_img = null;
        target.tv_watch_num = null;
        target.tv_course_name = null;
        target.tv_course_desc = null;
        target.btn_show_all = null;
        target.tv_update_episode = null;
        target.mRecyclerView = null;
        target.mPlayLayout = null;
        target.mPlayView = null;
        target.rlyt_play_img = null;
        target.tv_title = null;

        // Removes each listener before dropping the reference, so the views no longer call back
        // into the activity.
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
    }
}
