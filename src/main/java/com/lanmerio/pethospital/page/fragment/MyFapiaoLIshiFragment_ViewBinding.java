/*
 * Looks up a fragment's recycler view, refresh layout and one clickable view inside a root view,
 * wires that view's clicks to the fragment's Onclick, and later clears those links. The
 * constructor stores the clickable view so unbind can detach its listener, and unbind works once
 * per binding.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFapiaoLIshiFragment_ViewBinding implements Unbinder {
  private MyFapiaoLIshiFragment target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View viewab;

  public MyFapiaoLIshiFragment_ViewBinding(final MyFapiaoLIshiFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the source view, naming the field or
    // method in the message.
    target.my_fapiao_lishi_rcv = Utils.findRequiredViewAsType(source, R.id.my_fapiao_lishi_rcv, "field 'my_fapiao_lishi_rcv'", RecyclerView.class);
    target.my_fapiao_lishi_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_fapiao_lishi_refreshLayout, "field 'my_fapiao_lishi_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myfapiaomanage_lishi_shuoming, "method 'Onclick'");
    viewab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyFapiaoLIshiFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_fapiao_lishi_rcv = null;
    target.my_fapiao_lishi_refreshLayout = null;

    // Removing the listener drops its captured reference to the fragment.
    viewab.setOnClickListener(null);
    viewab = null;
  }
}
