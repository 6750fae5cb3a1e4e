/*
 * Assigns the fragment's two annotated view fields from views found by ID in the inflated layout,
 * and nulls them again on unbind.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyChufangDanYIwanchengFragment_ViewBinding implements Unbinder {
  private MyChufangDanYIwanchengFragment target;

  public MyChufangDanYIwanchengFragment_ViewBinding(MyChufangDanYIwanchengFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an ID is absent or the view has another type, so the
    // layout must contain both views.
    target.my_chufangdan_yiwancheng_rcv = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_yiwancheng_rcv, "field 'my_chufangdan_yiwancheng_rcv'", RecyclerView.class);
    target.my_chufangdan_yiwancheng_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_chufangdan_yiwancheng_rcv_refreshLayout, "field 'my_chufangdan_yiwancheng_rcv_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyChufangDanYIwanchengFragment target = this.target;
    // unbind may run only once. A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_chufangdan_yiwancheng_rcv = null;
    target.my_chufangdan_yiwancheng_rcv_refreshLayout = null;
  }
}
