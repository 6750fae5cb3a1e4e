/*
 * Looks up the list, refresh layout and empty-state container of MyGuahaoDanAllFragment in a root
 * view, stores them in the fragment's public fields, and clears those fields again on unbind.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyGuahaoDanAllFragment_ViewBinding implements Unbinder {
  private MyGuahaoDanAllFragment target;

  @UiThread
  public MyGuahaoDanAllFragment_ViewBinding(MyGuahaoDanAllFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the requested class, so a layout change must keep these ids and types.
    target.my_guahaodan_all_rcv = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_all_rcv, "field 'my_guahaodan_all_rcv'", RecyclerView.class);
    target.my_guahaodan_all_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_all_rcv_refreshLayout, "field 'my_guahaodan_all_rcv_refreshLayout'", SmartRefreshLayout.class);
    target.my_guahaodan_all_empty_rl = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_all_empty_rl, "field 'my_guahaodan_all_empty_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGuahaoDanAllFragment target = this.target;
    // A second unbind throws; the reference is cleared first so this object no longer keeps the
    // fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_guahaodan_all_rcv = null;
    target.my_guahaodan_all_rcv_refreshLayout = null;
    target.my_guahaodan_all_empty_rl = null;
  }
}
