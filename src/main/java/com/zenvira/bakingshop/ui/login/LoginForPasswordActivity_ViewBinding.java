/*
 * Binds LoginForPasswordActivity's annotated view fields and sends clicks on nine views to its
 * onClick, matching the @BindView and @OnClick annotations there. The constructor looks up each id
 * under the source view and fails if a required view is missing or has the wrong type. It keeps
 * each clicked view so unbind can remove its listener. unbind is meant to run once: it nulls the
 * activity's fields and those listeners, and a second call throws IllegalStateException.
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

public class LoginForPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and uses that null to reject a second call.
   */
  public LoginForPasswordActivity target;

  /**
   * Clicked views are kept here apart from the activity's fields so unbind can remove their
   * listeners. For ids with no field, such as btn_close, this is the only reference.
   */
  public View viewCheck;

  public View viewClose;

  public View viewForgetPwd;

  public View viewLogin;

  public View viewVerifyLogin;

  public View viewRefreshPicVerify;

  public View viewLoginQq;

  public View viewLoginWeixin;

  public View viewUserAgreement;

  @UiThread
  public LoginForPasswordActivity_ViewBinding(LoginForPasswordActivity target) {
    // Searches from the window's decor view, so every bound id must appear somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPasswordActivity_ViewBinding(final LoginForPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field so a failed lookup or cast reports which binding broke.
    target.tv_not_input_phone_tips = Utils.findRequiredViewAsType(source, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.iv_last_login_qq = Utils.findRequiredViewAsType(source, R.id.iv_last_login_qq, "field 'iv_last_login_qq'", ImageView.class);
    target.iv_last_login_weixin = Utils.findRequiredViewAsType(source, R.id.iv_last_login_weixin, "field 'iv_last_login_weixin'", ImageView.class);
    target.et_pic_verify = Utils.findRequiredViewAsType(source, R.id.et_pic_verify, "field 'et_pic_verify'", EditText.class);
    target.iv_pic_verify = Utils.findRequiredViewAsType(source, R.id.iv_pic_verify, "field 'iv_pic_verify'", RoundImageView.class);
    // A view that has both a field and a click handler is looked up once, cast for the field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh_pic_verify, "field 'btn_refresh_pic_verify' and method 'onClick'");
    target.btn_refresh_pic_verify = Utils.castView(view, R.id.btn_refresh_pic_verify, "field 'btn_refresh_pic_verify'", TextView.class);
    viewRefreshPicVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener calls the same onClick, which tells the views apart by id, so a new button
        // needs its id added to the switch there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = Utils.castView(view, R.id.btn_check, "field 'btn_check'", LinearLayout.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get a click listener and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "method 'onClick'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_login, "method 'onClick'");
    viewVerifyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_weixin, "method 'onClick'");
    viewLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "method 'onClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first, so a later call hits the check above instead of nulling fields a second
    // time.
    this.target = null;

    target.tv_not_input_phone_tips = null;
    target.et_phone_num = null;
    target.et_pwd = null;
    target.iv_last_login_qq = null;
    target.iv_last_login_weixin = null;
    target.et_pic_verify = null;
    target.iv_pic_verify = null;
    target.btn_refresh_pic_verify = null;
    target.btn_check = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it.
    viewRefreshPicVerify.setOnClickListener(null);
    viewRefreshPicVerify = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewVerifyLogin.setOnClickListener(null);
    viewVerifyLogin = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWeixin.setOnClickListener(null);
    viewLoginWeixin = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
  }
}
