/*
 * Binds MainActivity's tab layout, title bar and red-dot image to its fields. Clicks from the
 * QR-code, search and message buttons go to the single target.onClick(View), which tells them
 * apart by id. The button views are kept in fields so unbind can remove their listeners and clear
 * every reference set here.
 */
package com.zenvira.bakingshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View btnQrCode;

  public View btnSearch;

  public View btnMsg;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // name only labels that failure.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.search_title_bar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'search_title_bar'", LinearLayout.class);
    target.iv_red_dot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'iv_red_dot'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_qr_code, "method 'onClick'");
    btnQrCode = view;
    // The debouncing listener drops a click that arrives before the previous bound click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "method 'onClick'");
    btnMsg = view;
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
    MainActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.search_title_bar = null;
    target.iv_red_dot = null;

    btnQrCode.setOnClickListener(null);
    btnQrCode = null;
    btnSearch.setOnClickListener(null);
    btnSearch = null;
    btnMsg.setOnClickListener(null);
    btnMsg = null;
  }
}
