/*
 * Binds BakingTreasureActivity's single RecyclerView field under the given root, which defaults to
 * the window's decor view, and nulls it on unbind. The lookup is required, so a layout without a
 * RecyclerView of that id fails at binding time.
 */
package com.zenvira.bakingshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class BakingTreasureActivity_ViewBinding implements Unbinder {
  public BakingTreasureActivity target;

  @UiThread
  public BakingTreasureActivity_ViewBinding(BakingTreasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BakingTreasureActivity_ViewBinding(BakingTreasureActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BakingTreasureActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
