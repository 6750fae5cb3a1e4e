/*
 * Binds the fragment's two view fields: the constructor looks up each id in the given root view
 * and assigns it as the required type, and unbind clears both fields and drops the fragment.
 * findRequiredViewAsType fails when a view is missing or of another type, and a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyChufangDanDaifukuanFragment_ViewBinding implements Unbinder {
  private MyChufangDanDaifukuanFragment target;

  public MyChufangDanDaifukuanFragment_ViewBinding(MyChufangDanDaifukuanFragment target,
      View source) {
    this.target = target;

    target.my_chufangdan_daifukuan_rcv = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_daifukuan_rcv, "field 'my_chufangdan_daifukuan_rcv'", RecyclerView.class);
    target.my_chufangdan_daifukuan_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_daifukuan_rcv_refreshLayout, "field 'my_chufangdan_daifukuan_rcv_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyChufangDanDaifukuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_chufangdan_daifukuan_rcv = null;
    target.my_chufangdan_daifukuan_rcv_refreshLayout = null;
  }
}
