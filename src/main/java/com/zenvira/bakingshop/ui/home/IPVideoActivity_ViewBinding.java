/*
 * Binds IPVideoActivity's tab layout and view pager under the given root and sends clicks on both
 * the back and the search buttons to the same onClick(View), which receives the clicked view. Both
 * buttons are held in fields only so that unbind can detach their listeners. The debouncing
 * listeners suppress rapid repeat taps on either button.
 */
package com.zenvira.bakingshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

public class IPVideoActivity_ViewBinding implements Unbinder {
  public IPVideoActivity target;

  public View view7f090085;

  public View view7f0900aa;

  @UiThread
  public IPVideoActivity_ViewBinding(IPVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IPVideoActivity_ViewBinding(final IPVideoActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view7f090085 = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f090085.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because onClick serves both buttons.
        target.onClick(p0);
      }
    });
    view7f0900aa = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0900aa.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IPVideoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching both listeners drops their captured references to target, so neither button can
    // reach the unbound activity.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
