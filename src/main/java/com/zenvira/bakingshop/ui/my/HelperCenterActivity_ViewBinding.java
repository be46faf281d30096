/*
 * Wires eight buttons in the help-center layout: btn_weixin, btn_official_web, btn_weibo, btn_qq,
 * btn_hot_line, btn_common_problem, btn_about and btn_feedback. Each click calls the activity's
 * onClick with the clicked view. No views are stored on the activity, so unbind touches only the
 * eight held view references, detaching each listener and dropping the reference.
 */
package com.zenvira.bakingshop.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HelperCenterActivity_ViewBinding implements Unbinder {
  public HelperCenterActivity target;

  /**
   * Each view field holds one button, so unbind can clear the listener from the same object it was
   * set on; the pairing is fixed by the assignments in the constructor.
   */
  public View view7f0900b5;

  public View view7f09009e;

  public View view7f0900b4;

  public View view7f0900a5;

  public View view7f090093;

  public View view7f09008d;

  public View view7f090082;

  public View view7f090091;

  @UiThread
  public HelperCenterActivity_ViewBinding(HelperCenterActivity target) {
    // Searches from the decor view, so the content layout must already be in place; a missing
    // button id throws at once.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperCenterActivity_ViewBinding(final HelperCenterActivity target, View source) {
    this.target = target;

    View view;
    // This label appears in the exception message if btn_weixin is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_weixin, "method 'onClick'");
    view7f0900b5 = view;
    // Each button gets its own anonymous listener, and all of them forward to the same onClick.
    // The debouncing base class ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_official_web, "method 'onClick'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weibo, "method 'onClick'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onClick'");
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hot_line, "method 'onClick'");
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_problem, "method 'onClick'");
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    view7f090091 = view;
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
    HelperCenterActivity target = this.target;
    // Calling unbind a second time throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Each view loses its listener, so it stops referring to the activity; the views are cleared
    // independently, so their order does not matter.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
