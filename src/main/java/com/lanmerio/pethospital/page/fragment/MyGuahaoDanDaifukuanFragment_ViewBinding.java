/*
 * Looks up the list, refresh layout and empty-state container of MyGuahaoDanDaifukuanFragment in a
 * root view, writes them into its public fields, and nulls them on unbind; that fragment's
 * initData dereferences these fields, so they must be set before it runs.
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

public class MyGuahaoDanDaifukuanFragment_ViewBinding implements Unbinder {
  private MyGuahaoDanDaifukuanFragment target;

  @UiThread
  public MyGuahaoDanDaifukuanFragment_ViewBinding(MyGuahaoDanDaifukuanFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another class, so these ids and types must stay in the layout.
    target.my_guahaodan_daifukuan_rcv = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_daifukuan_rcv, "field 'my_guahaodan_daifukuan_rcv'", RecyclerView.class);
    target.my_guahaodan_daifukuan_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_daifukuan_rcv_refreshLayout, "field 'my_guahaodan_daifukuan_rcv_refreshLayout'", SmartRefreshLayout.class);
    target.my_guahaodan_daifukuan_empty_rl = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_daifukuan_empty_rl, "field 'my_guahaodan_daifukuan_empty_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGuahaoDanDaifukuanFragment target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_guahaodan_daifukuan_rcv = null;
    target.my_guahaodan_daifukuan_rcv_refreshLayout = null;
    target.my_guahaodan_daifukuan_empty_rl = null;
  }
}
