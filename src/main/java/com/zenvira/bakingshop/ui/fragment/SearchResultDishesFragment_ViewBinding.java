/*
 * Fills SearchResultDishesFragment's mRecyclerView from the source view and clears it again on
 * unbind.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class SearchResultDishesFragment_ViewBinding implements Unbinder {
  public SearchResultDishesFragment target;

  @UiThread
  public SearchResultDishesFragment_ViewBinding(SearchResultDishesFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultDishesFragment target = this.target;
    // Target doubles as the bound flag, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only one field was bound, so only one is cleared; no listeners exist here.
    target.mRecyclerView = null;
  }
}
