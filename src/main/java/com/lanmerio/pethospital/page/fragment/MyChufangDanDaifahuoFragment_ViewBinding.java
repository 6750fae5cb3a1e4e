/*
 * ButterKnife binder for the fragment. The constructor looks up the list and refresh layout in the
 * inflated view and stores them on the fragment's fields. unbind clears those fields so the
 * fragment stops holding the views.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyChufangDanDaifahuoFragment_ViewBinding implements Unbinder {
  private MyChufangDanDaifahuoFragment target;

  public MyChufangDanDaifahuoFragment_ViewBinding(MyChufangDanDaifahuoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name appears in that error.
    target.my_chufangdan_daifahuo_rcv = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_daifahuo_rcv, "field 'my_chufangdan_daifahuo_rcv'", RecyclerView.class);
    target.my_chufangdan_daifahuo_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_daifahuo_rcv_refreshLayout, "field 'my_chufangdan_daifahuo_rcv_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyChufangDanDaifahuoFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_chufangdan_daifahuo_rcv = null;
    target.my_chufangdan_daifahuo_rcv_refreshLayout = null;
  }
}
