/*
 * Wires a SettingActivity to its layout: the constructor looks up five views into the activity's
 * fields and attaches click listeners to eight views, each forwarding to target.onClick, and
 * unbind reverses both steps. The eight clickable views are kept in this object's own fields only
 * so that unbind can detach their listeners later. Every lookup is required, so the constructor
 * must run on the UI thread after the activity's content view is set. unbind may run only once per
 * binding.
 */
package com.zenvira.bakingshop.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here and cleared in unbind; unbind sets this to null, and
   * that null is what marks the binding as already cleared.
   */
  public SettingActivity target;

  public View cancellationAccountView;

  public View checkUpdateView;

  public View cleanCacheView;

  public View evaluateView;

  public View privacyPolicyView;

  public View loginOutView;

  public View shareView;

  public View userAgreementView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.llyt_login_out = Utils.findRequiredViewAsType(source, R.id.llyt_login_out, "field 'llyt_login_out'", LinearLayout.class);
    target.line_cancellation_account = Utils.findRequiredView(source, R.id.line_cancellation_account, "field 'line_cancellation_account'");
    // The cancel-account view is both stored in an activity field and given a click listener, so
    // it is looked up once and then checked by castView as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_cancellation_account, "field 'btn_cancellation_account' and method 'onClick'");
    target.btn_cancellation_account = Utils.castView(view, R.id.btn_cancellation_account, "field 'btn_cancellation_account'", LinearLayout.class);
    cancellationAccountView = view;
    // The debouncing listener ignores repeat taps until the previous click has been handled, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For views bound only to a click, the description names just the method, and the view is held
    // only in checkUpdateView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_check_update, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean_cache, "method 'onClick'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "method 'onClick'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "method 'onClick'");
    userAgreementView = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here with a clear message instead of reaching the already-nulled
    // listener fields below, which would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree; any code that
    // reads these fields afterwards sees null.
    target.tv_version = null;
    target.tv_cache_size = null;
    target.llyt_login_out = null;
    target.line_cancellation_account = null;
    target.btn_cancellation_account = null;

    // Each listener is removed before its field is nulled, because the anonymous listeners capture
    // the activity and would otherwise keep it reachable from the views.
    cancellationAccountView.setOnClickListener(null);
    cancellationAccountView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
