/*
 * Connects RegisterLoginActivity to its layout. The constructor finds each view under the given
 * root, stores ten of them in the activity's fields, and attaches a click listener to nine, each
 * forwarding to the activity's single onClick. Every view that gets a listener is also kept in a
 * field here, so unbind can detach the listeners and clear the activity's view fields. unbind can
 * run once; a second call throws IllegalStateException.
 */
package com.zenvira.bakingshop.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.RoundImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RegisterLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public RegisterLoginActivity target;

  /**
   * Each view* field holds a view that has a click listener, kept only so unbind can remove that
   * listener.
   */
  public View viewClose;

  public View viewGetVerifyCode;

  public View viewLogin;

  public View viewPwdLogin;

  public View viewLoginQq;

  public View viewLoginWeixin;

  public View viewUserAgreement;

  public View viewRefreshPicVerify;

  public View viewCheck;

  @UiThread
  public RegisterLoginActivity_ViewBinding(RegisterLoginActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterLoginActivity_ViewBinding(final RegisterLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing from the layout or the view
    // has another type, so a layout change shows up at bind time instead of as a later null.
    target.tv_not_input_phone_tips = Utils.findRequiredViewAsType(source, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    // This view is both a field and a click target. It is found once, cast for the field, and kept
    // in viewGetVerifyCode for the listener; the refresh and checkbox views below follow the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code' and method 'onClick'");
    target.tv_get_verify_code = Utils.castView(view, R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
    viewGetVerifyCode = view;
    // The debouncing listener suppresses rapid repeated clicks across all such listeners, so quick
    // double taps don't fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_last_login_qq = Utils.findRequiredViewAsType(source, R.id.iv_last_login_qq, "field 'iv_last_login_qq'", ImageView.class);
    target.iv_last_login_weixin = Utils.findRequiredViewAsType(source, R.id.iv_last_login_weixin, "field 'iv_last_login_weixin'", ImageView.class);
    target.et_pic_verify = Utils.findRequiredViewAsType(source, R.id.et_pic_verify, "field 'et_pic_verify'", EditText.class);
    target.iv_pic_verify = Utils.findRequiredViewAsType(source, R.id.iv_pic_verify, "field 'iv_pic_verify'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh_pic_verify, "field 'btn_refresh_pic_verify' and method 'onClick'");
    target.btn_refresh_pic_verify = Utils.castView(view, R.id.btn_refresh_pic_verify, "field 'btn_refresh_pic_verify'", TextView.class);
    viewRefreshPicVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = Utils.castView(view, R.id.btn_check, "field 'btn_check'", LinearLayout.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining six views have no field in the activity; they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pwd_login, "method 'onClick'");
    viewPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_weixin, "method 'onClick'");
    viewLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "method 'onClick'");
    viewUserAgreement = view;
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
    RegisterLoginActivity target = this.target;
    // target is cleared first, so this check makes a second unbind throw instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tv_not_input_phone_tips = null;
    target.et_phone_num = null;
    target.et_verify_code = null;
    target.tv_get_verify_code = null;
    target.iv_last_login_qq = null;
    target.iv_last_login_weixin = null;
    target.et_pic_verify = null;
    target.iv_pic_verify = null;
    target.btn_refresh_pic_verify = null;
    target.btn_check = null;

    // Removing each listener cuts the link from the view back to the activity through the
    // listener's captured target.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewRefreshPicVerify.setOnClickListener(null);
    viewRefreshPicVerify = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewPwdLogin.setOnClickListener(null);
    viewPwdLogin = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWeixin.setOnClickListener(null);
    viewLoginWeixin = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
  }
}
