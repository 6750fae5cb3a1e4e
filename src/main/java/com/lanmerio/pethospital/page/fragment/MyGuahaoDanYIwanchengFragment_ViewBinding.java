/*
 * Connects the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor fills the fields and keeps the fragment. unbind
 * nulls the fields, and it may run only once.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyGuahaoDanYIwanchengFragment_ViewBinding implements Unbinder {
  private MyGuahaoDanYIwanchengFragment target;

  public MyGuahaoDanYIwanchengFragment_ViewBinding(MyGuahaoDanYIwanchengFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.my_guahaodan_yiwancheng_rcv = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_yiwancheng_rcv, "field 'my_guahaodan_yiwancheng_rcv'", RecyclerView.class);
    target.my_guahaodan_yiwancheng_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_yiwancheng_rcv_refreshLayout, "field 'my_guahaodan_yiwancheng_rcv_refreshLayout'", SmartRefreshLayout.class);
    target.my_guahaodan_yiwancheng_empty_rl = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_yiwancheng_empty_rl, "field 'my_guahaodan_yiwancheng_empty_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyGuahaoDanYIwanchengFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_guahaodan_yiwancheng_rcv = null;
    target.my_guahaodan_yiwancheng_rcv_refreshLayout = null;
    target.my_guahaodan_yiwancheng_empty_rl = null;
  }
}
