/*
 * Copies the tab strip and view pager out of the baking school fragment's layout into the
 * fragment's fields, and clears them again on unbind.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

public class BakingSchoolFragment_ViewBinding implements Unbinder {
  public BakingSchoolFragment target;

  @UiThread
  public BakingSchoolFragment_ViewBinding(BakingSchoolFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing from the
    // source view or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BakingSchoolFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
