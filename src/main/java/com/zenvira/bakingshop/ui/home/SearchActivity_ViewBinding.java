/*
 * Binds the search screen's input field and tag layout to the activity, and wires the back and
 * delete buttons to its onClick. The button views are kept in this object, not on the activity,
 * only so unbind can remove their listeners. unbind nulls the activity fields, detaches both
 * listeners and drops the references.
 */
package com.zenvira.bakingshop.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  public View btnBack;

  public View btnDelete;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.fl_label = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'fl_label'", TagFlowLayout.class);
    // Only looked up for its click, so it is not stored on the activity. Both buttons route to the
    // same target.onClick, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    // The debouncing listener ignores a second click that arrives before the first one's handling
    // has settled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.fl_label = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // activity through their listeners.
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnDelete.setOnClickListener(null);
    btnDelete = null;
  }
}
