/*
 * ButterKnife binding for MyGuahaoDanYishiyongFragment: the constructor looks up each of the three
 * views by id in the inflated source and stores it in the fragment's public field, and unbind
 * clears those fields again. findRequiredViewAsType throws when a view is missing or of another
 * type, so the layout must contain all three ids.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyGuahaoDanYishiyongFragment_ViewBinding implements Unbinder {
  private MyGuahaoDanYishiyongFragment target;

  public MyGuahaoDanYishiyongFragment_ViewBinding(MyGuahaoDanYishiyongFragment target,
      View source) {
    this.target = target;

    target.my_guahaodan_yishiyong_rcv = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_yishiyong_rcv, "field 'my_guahaodan_yishiyong_rcv'", RecyclerView.class);
    target.my_guahaodan_yishiyong_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_yishiyong_rcv_refreshLayout, "field 'my_guahaodan_yishiyong_rcv_refreshLayout'", SmartRefreshLayout.class);
    target.my_guahaodan_yishiyong_empty_rl = Utils.findRequiredViewAsType(source, R.id.my_guahaodan_yishiyong_empty_rl, "field 'my_guahaodan_yishiyong_empty_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyGuahaoDanYishiyongFragment target = this.target;
    // A second unbind throws, because the first one nulls the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_guahaodan_yishiyong_rcv = null;
    target.my_guahaodan_yishiyong_rcv_refreshLayout = null;
    target.my_guahaodan_yishiyong_empty_rl = null;
  }
}
