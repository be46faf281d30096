/*
 * Binds the single list field of HomeMultilLevelFragment to its view by id and nulls it on unbind.
 * A second unbind throws, because the first one clears the target reference.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.MyRecyclerView;

/**
 * 首页多级 fragment
 */
public class HomeMultilLevelFragment_ViewBinding implements Unbinder {
  public HomeMultilLevelFragment target;

  @UiThread
  public HomeMultilLevelFragment_ViewBinding(HomeMultilLevelFragment target, View source) {
    this.target = target;

    // The view must be a MyRecyclerView; any other type or a missing id throws at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMultilLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
