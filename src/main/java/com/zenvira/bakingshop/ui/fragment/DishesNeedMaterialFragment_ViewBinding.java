/*
 * Copies the materials list view out of its fragment's layout into the fragment's field, and nulls
 * it on unbind.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class DishesNeedMaterialFragment_ViewBinding implements Unbinder {
  public DishesNeedMaterialFragment target;

  @UiThread
  public DishesNeedMaterialFragment_ViewBinding(DishesNeedMaterialFragment target, View source) {
    this.target = target;

    // The view is found under the shared id id_stickynavlayout_innerscrollview and must be a
    // RecyclerView, or the lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesNeedMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding is spent; a second unbind throws.
    this.target = null;

    target.mRecyclerView = null;
  }
}
