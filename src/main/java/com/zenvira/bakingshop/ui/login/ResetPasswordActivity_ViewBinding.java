/*
 * Connects a ResetPasswordActivity to its layout. The constructor looks up the tips text and both
 * password fields and stores them in the activity's fields. It also wires the close and next-step
 * buttons so that a click calls the activity's onClick with the clicked view. unbind reverses this
 * by clearing the fields and listeners, and it may run only once per instance.
 */
package com.zenvira.bakingshop.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  public ResetPasswordActivity target;

  public View view7f09008c;

  public View view7f09009c;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Lookups start from the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_not_input_pwd_tips = Utils.findRequiredViewAsType(source, R.id.tv_not_input_pwd_tips, "field 'tv_not_input_pwd_tips'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    // Kept so that unbind can detach the listener from the same view it was set on.
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    view7f09009c = view;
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
    ResetPasswordActivity target = this.target;
    // A second unbind call lands here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_not_input_pwd_tips = null;
    target.et_pwd = null;
    target.et_pwd_confirm = null;

    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
