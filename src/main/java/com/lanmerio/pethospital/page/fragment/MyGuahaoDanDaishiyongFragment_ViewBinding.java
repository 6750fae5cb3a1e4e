/*
 * Connects the three view fields of MyGuahaoDanDaishiyongFragment to views found by ID under a
 * given root view, and clears them again on unbind.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyGuahaoDanDaishiyongFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MyGuahaoDanDaishiyongFragment target;

  public MyGuahaoDanDaishiyongFragment_ViewBinding(MyGuahaoDanDaishiyongFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing ID or a view of the wrong class fails at
    // bind time.
    target.my_guahaodan_daishiyong_rcv = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_daishiyong_rcv, "field 'my_guahaodan_daishiyong_rcv'", RecyclerView.class);
    target.my_guahaodan_daishiyong_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_daishiyong_rcv_refreshLayout, "field 'my_guahaodan_daishiyong_rcv_refreshLayout'", SmartRefreshLayout.class);
    target.my_guahaodan_daifahuo_empty_rl = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_daifahuo_empty_rl, "field 'my_guahaodan_daifahuo_empty_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyGuahaoDanDaishiyongFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_guahaodan_daishiyong_rcv = null;
    target.my_guahaodan_daishiyong_rcv_refreshLayout = null;
    target.my_guahaodan_daifahuo_empty_rl = null;
  }
}
