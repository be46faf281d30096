/*
 * Wires ArticleDetailActivity's two bound fields to views found under the given root, which
 * defaults to the window's decor view, and clears them again on unbind. Each lookup is required,
 * so a missing or wrongly typed view fails at binding time rather than surfacing later as a null
 * field.
 */
package com.zenvira.bakingshop.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    target.iv_article_img = Utils.findRequiredViewAsType(source, R.id.iv_article_img, "field 'iv_article_img'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_article_img = null;
    target.mWebView = null;
  }
}
