/*
 * Binds the fragment's list field and refresh-layout field to views found by id in the given root
 * view, and sets both back to null on unbind.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyChufangDanAllFragment_ViewBinding implements Unbinder {
  private MyChufangDanAllFragment target;

  public MyChufangDanAllFragment_ViewBinding(MyChufangDanAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.my_chufangdan_all_rcv = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_all_rcv, "field 'my_chufangdan_all_rcv'", RecyclerView.class);
    target.my_chufangdan_all_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_all_rcv_refreshLayout, "field 'my_chufangdan_all_rcv_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyChufangDanAllFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_chufangdan_all_rcv = null;
    target.my_chufangdan_all_rcv_refreshLayout = null;
  }
}
