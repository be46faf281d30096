/*
 * Binds FeedbackActivity's three text inputs, the counter text and the add-image view into the
 * activity's fields. It also routes clicks on iv_add and btn_submit to the activity's onClick with
 * the clicked view. unbind clears those five fields, detaches both listeners and throws if called
 * again.
 */
package com.zenvira.bakingshop.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public View view7f090136;

  public View view7f0900b1;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // iv_add is both a field and a click target. It is found once as a plain View, cast for the
    // field, and the same View is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view7f090136 = view;
    // The debouncing listener ignores clicks that follow one another too closely, then forwards
    // the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    target.et_phone_email = Utils.findRequiredViewAsType(source, R.id.et_phone_email, "field 'et_phone_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f0900b1 = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_content = null;
    target.iv_add = null;
    target.tv_text_num = null;
    target.et_phone_email = null;

    // Listeners are removed so the retained views no longer reach the activity through them.
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
