/*
 * Binds the recovery screen's eight views to the activity's fields. It attaches debouncing click
 * listeners that send the get-code, refresh, close and next-step clicks to the activity's onClick.
 * The four clicked views are also kept in this object so unbind can detach their listeners. unbind
 * nulls the activity fields, removes each listener and drops each reference.
 */
package com.zenvira.bakingshop.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.RoundImageView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  public View tvGetVerifyCode;

  public View btnRefreshPicVerify;

  public View btnClose;

  public View btnNextStep;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_not_input_phone_tips = Utils.findRequiredViewAsType(source, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    // A single lookup serves both the field and the click listener. castView then checks that the
    // found view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code' and method 'onClick'");
    target.tv_get_verify_code = Utils.castView(view, R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
    tvGetVerifyCode = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a double tap cannot send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_pic_verify = Utils.findRequiredViewAsType(source, R.id.et_pic_verify, "field 'et_pic_verify'", EditText.class);
    target.iv_pic_verify = Utils.findRequiredViewAsType(source, R.id.iv_pic_verify, "field 'iv_pic_verify'", RoundImageView.class);
    // Like the get-code view, one lookup gives both the activity field and the view that receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh_pic_verify, "field 'btn_refresh_pic_verify' and method 'onClick'");
    target.btn_refresh_pic_verify = Utils.castView(view, R.id.btn_refresh_pic_verify, "field 'btn_refresh_pic_verify'", TextView.class);
    btnRefreshPicVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Close and next step are only looked up for their clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Next step goes to the same target.onClick, which tells the buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStep = view;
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
    ForgetPasswordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_not_input_phone_tips = null;
    target.et_phone_num = null;
    target.et_verify_code = null;
    target.tv_get_verify_code = null;
    target.et_pic_verify = null;
    target.iv_pic_verify = null;
    target.btn_refresh_pic_verify = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through their listeners.
    tvGetVerifyCode.setOnClickListener(null);
    tvGetVerifyCode = null;
    btnRefreshPicVerify.setOnClickListener(null);
    btnRefreshPicVerify = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
    btnNextStep.setOnClickListener(null);
    btnNextStep = null;
  }
}
