/*
 * Binds WeChatActivity's two text views and routes debounced clicks on the open-WeChat button to
 * the activity's no-argument onClick. The button view is kept only so that unbind can remove its
 * listener. unbind clears the activity's fields, works once, and throws IllegalStateException if
 * called again.
 */
package com.zenvira.bakingshop.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class WeChatActivity_ViewBinding implements Unbinder {
  public WeChatActivity target;

  public View openWeixinView;

  @UiThread
  public WeChatActivity_ViewBinding(WeChatActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatActivity_ViewBinding(final WeChatActivity target, View source) {
    this.target = target;

    View view;
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_weixin, "method 'onClick'");
    openWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because the activity's handler takes no arguments and
        // serves only this button.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weixin = null;
    target.tv_work_time = null;

    // Removing the listener drops its captured reference to the activity before the field itself
    // is cleared.
    openWeixinView.setOnClickListener(null);
    openWeixinView = null;
  }
}
