/*
 * Looks up the activity's mRecyclerView as a RecyclerViewForHead inside a root view and assigns it
 * to the activity. unbind clears it again. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.zenvira.bakingshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.RecyclerViewForHead;

public class SceneDishesListActivity_ViewBinding implements Unbinder {
  public SceneDishesListActivity target;

  @UiThread
  public SceneDishesListActivity_ViewBinding(SceneDishesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneDishesListActivity_ViewBinding(SceneDishesListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerViewForHead.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneDishesListActivity target = this.target;
    // target is set to null by the first unbind, so a second call fails here instead of quietly
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
