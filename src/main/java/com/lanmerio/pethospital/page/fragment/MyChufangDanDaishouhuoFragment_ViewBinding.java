/*
 * Binds the fragment's two annotated view fields. The constructor finds each required view by ID
 * in the source view, casts it to RecyclerView or SmartRefreshLayout and assigns it to the
 * fragment. unbind nulls both fields.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyChufangDanDaishouhuoFragment_ViewBinding implements Unbinder {
  private MyChufangDanDaishouhuoFragment target;

  public MyChufangDanDaishouhuoFragment_ViewBinding(MyChufangDanDaishouhuoFragment target,
      View source) {
    this.target = target;

    target.chufang_daishouhuo_rcv = Utils.findRequiredViewAsType(source, R.id.chufang_daishouhuo_rcv, "field 'chufang_daishouhuo_rcv'", RecyclerView.class);
    target.my_chufangdan_daishouhuo_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_daishouhuo_rcv_refreshLayout, "field 'my_chufangdan_daishouhuo_rcv_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyChufangDanDaishouhuoFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chufang_daishouhuo_rcv = null;
    target.my_chufangdan_daishouhuo_rcv_refreshLayout = null;
  }
}
