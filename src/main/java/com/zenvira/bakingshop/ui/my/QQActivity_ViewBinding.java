/*
 * Wires two buttons in QQActivity's layout to its onClick method through debouncing listeners,
 * which ignore rapid repeat taps. It keeps both views so unbind can detach them.
 */
package com.zenvira.bakingshop.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class QQActivity_ViewBinding implements Unbinder {
  public QQActivity target;

  public View btnAdd1;

  public View btnAdd2;

  @UiThread
  public QQActivity_ViewBinding(QQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QQActivity_ViewBinding(final QQActivity target, View source) {
    this.target = target;

    View view;
    // Both buttons pass the clicked view itself to onClick, so the two can only be told apart by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.btn_add_1, "method 'onClick'");
    btnAdd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_2, "method 'onClick'");
    btnAdd2 = view;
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
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so a later tap cannot reach the
    // unbound activity.
    btnAdd1.setOnClickListener(null);
    btnAdd1 = null;
    btnAdd2.setOnClickListener(null);
    btnAdd2 = null;
  }
}
