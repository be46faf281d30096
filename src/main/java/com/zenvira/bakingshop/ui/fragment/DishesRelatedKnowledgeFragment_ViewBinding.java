/*
 * Copies the rounded image and the text view out of the related knowledge fragment's layout into
 * its fields, and nulls them on unbind.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.RoundImageView;

public class DishesRelatedKnowledgeFragment_ViewBinding implements Unbinder {
  public DishesRelatedKnowledgeFragment target;

  @UiThread
  public DishesRelatedKnowledgeFragment_ViewBinding(DishesRelatedKnowledgeFragment target,
      View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view type makes the lookup throw with the
    // quoted field name.
    target.iv_item_img = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'iv_item_img'", RoundImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesRelatedKnowledgeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_img = null;
    target.tv_content = null;
  }
}
