/*
 * Looks up mRecyclerView in a root view and assigns it to the activity, and clears it again in
 * unbind. Without a root view, the window's decor view is used.
 */
package com.zenvira.bakingshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class SceneForAllListActivity_ViewBinding implements Unbinder {
  public SceneForAllListActivity target;

  @UiThread
  public SceneForAllListActivity_ViewBinding(SceneForAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneForAllListActivity_ViewBinding(SceneForAllListActivity target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView, so a layout
    // mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneForAllListActivity target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
