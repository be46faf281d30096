/*
 * Binds BakingClassifyActivity's two RecyclerView fields under the given root, which defaults to
 * the decor view, and routes clicks on the search button to its onClick. unbind undoes both steps.
 * The button is kept in view7f0900aa only so that unbind can later detach its listener.
 * DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls onClick
 * once.
 */
package com.zenvira.bakingshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class BakingClassifyActivity_ViewBinding implements Unbinder {
  public BakingClassifyActivity target;

  public View view7f0900aa;

  @UiThread
  public BakingClassifyActivity_ViewBinding(BakingClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BakingClassifyActivity_ViewBinding(final BakingClassifyActivity target, View source) {
    this.target = target;

    target.mRecyclerView_tab = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_tab, "field 'mRecyclerView_tab'", RecyclerView.class);
    target.mRecyclerView_content = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_content, "field 'mRecyclerView_content'", RecyclerView.class);
    view7f0900aa = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0900aa.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BakingClassifyActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView_tab = null;
    target.mRecyclerView_content = null;

    // Removing the listener drops its captured reference to target, so the button can no longer
    // call into the unbound activity.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
