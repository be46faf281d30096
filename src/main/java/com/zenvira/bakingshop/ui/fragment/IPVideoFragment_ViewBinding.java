/*
 * Binds IPVideoFragment's RecyclerView field by id when the fragment's view is bound and sets it
 * back to null on unbind. Unbinding twice throws IllegalStateException, because the first call
 * drops the target.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

/**
 * IP视频 fragment
 */
public class IPVideoFragment_ViewBinding implements Unbinder {
  public IPVideoFragment target;

  @UiThread
  public IPVideoFragment_ViewBinding(IPVideoFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a RecyclerView throws here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
