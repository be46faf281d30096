/*
 * Copies the material list and top image out of the suitable and unsuitable materials fragment's
 * layout into its fields, and nulls them on unbind.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.RoundImageView;

public class DishesSuitableRestraintFragment_ViewBinding implements Unbinder {
  public DishesSuitableRestraintFragment target;

  @UiThread
  public DishesSuitableRestraintFragment_ViewBinding(DishesSuitableRestraintFragment target,
      View source) {
    this.target = target;

    // The list is found by mRecyclerView and the image by iv_material_img_top; a missing id or a
    // wrong type makes the lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_material_img_top = Utils.findRequiredViewAsType(source, R.id.iv_material_img_top, "field 'iv_material_img_top'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesSuitableRestraintFragment target = this.target;
    // Each binding can be cleared once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.iv_material_img_top = null;
  }
}
