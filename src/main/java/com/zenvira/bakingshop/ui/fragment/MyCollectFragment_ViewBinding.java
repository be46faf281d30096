/*
 * Attaches MyCollectFragment to its inflated layout. The constructor finds the recycler view, the
 * bottom delete bar and two buttons in the source view, stores them in the fragment's fields, and
 * sends clicks on both buttons to the fragment's single onClick. unbind reverses all of this and
 * works only once.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
  public MyCollectFragment target;

  /**
   * Kept apart from target.btn_check_all so that unbind can still detach the listener after the
   * fragment's fields are nulled.
   */
  public View viewBtnCheckAll;

  public View viewBtnDelete;

  @UiThread
  public MyCollectFragment_ViewBinding(final MyCollectFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or holds another view type, so a broken layout
    // fails here at bind time and not later as a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlyt_bottom_del = Utils.findRequiredViewAsType(source, R.id.rlyt_bottom_del, "field 'rlyt_bottom_del'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check_all, "field 'btn_check_all' and method 'onClick'");
    target.btn_check_all = Utils.castView(view, R.id.btn_check_all, "field 'btn_check_all'", LinearLayout.class);
    viewBtnCheckAll = view;
    // Both buttons share onClick, so the fragment has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectFragment target = this.target;
    // this.target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlyt_bottom_del = null;
    target.btn_check_all = null;
    target.btn_delete = null;

    viewBtnCheckAll.setOnClickListener(null);
    viewBtnCheckAll = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
