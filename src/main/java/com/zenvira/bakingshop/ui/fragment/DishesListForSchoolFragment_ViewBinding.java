/*
 * Copies the list view and pull-to-refresh container out of the school dishes list fragment's
 * layout into its fields, and nulls them again on unbind.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DishesListForSchoolFragment_ViewBinding implements Unbinder {
  public DishesListForSchoolFragment target;

  @UiThread
  public DishesListForSchoolFragment_ViewBinding(DishesListForSchoolFragment target, View source) {
    this.target = target;

    // Both views are required, so inflating a layout without either id fails here rather than
    // later on a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesListForSchoolFragment target = this.target;
    // A binding can be cleared only once; a repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
