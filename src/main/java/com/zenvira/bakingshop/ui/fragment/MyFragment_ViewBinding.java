/*
 * Binds MyFragment's profile header and menu rows. The avatar, nickname, expiry text and refresh
 * layout are stored in fragment fields. The avatar and four menu rows all send clicks to one
 * onClick, which has to tell them apart by the clicked view. The four menu rows are looked up only
 * to attach a listener, so the fragment holds no field for them. unbind clears the fields,
 * detaches all five listeners and throws if it is called a second time.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  public MyFragment target;

  public View viewIvHead;

  /**
   * No fragment field exists for this row, so this reference is the only handle unbind has for
   * removing its listener.
   */
  public View viewBtnMyCollect;

  public View viewBtnMyMessage;

  public View viewBrnHelperCenter;

  public View viewBtnSetting;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description string becomes the exception message if iv_head is absent, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    viewIvHead = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_vip_expire_date = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire_date, "field 'tv_vip_expire_date'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound for its click alone; the description names only the method, since no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.btn_my_collect, "method 'onClick'");
    viewBtnMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_message, "method 'onClick'");
    viewBtnMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_helper_center, "method 'onClick'");
    viewBrnHelperCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_vip_expire_date = null;
    target.refreshLayout = null;

    // Detaching listeners stops the views from keeping the fragment reachable through the
    // anonymous click classes.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewBtnMyCollect.setOnClickListener(null);
    viewBtnMyCollect = null;
    viewBtnMyMessage.setOnClickListener(null);
    viewBtnMyMessage = null;
    viewBrnHelperCenter.setOnClickListener(null);
    viewBrnHelperCenter = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
  }
}
