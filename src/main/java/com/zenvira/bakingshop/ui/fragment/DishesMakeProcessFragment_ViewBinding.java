/*
 * Copies the web view out of the preparation steps fragment's layout into its field, and nulls it
 * on unbind.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class DishesMakeProcessFragment_ViewBinding implements Unbinder {
  public DishesMakeProcessFragment target;

  @UiThread
  public DishesMakeProcessFragment_ViewBinding(DishesMakeProcessFragment target, View source) {
    this.target = target;

    // The web view sits under id_stickynavlayout_innerscrollview, the same id the materials and
    // recommendations fragments use for their lists.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesMakeProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mWebView = null;
  }
}
