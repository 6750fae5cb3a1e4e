/*
 * Looks up three views in a source view by resource id and assigns them to fields of a
 * MainInfoFragment; unbind later clears those fields. unbind can run once per binding, because it
 * nulls the stored target before the fields, so a second call throws.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainInfoFragment_ViewBinding implements Unbinder {
  private MainInfoFragment target;

  public MainInfoFragment_ViewBinding(MainInfoFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error ButterKnife raises when the id is missing or the
    // view is not of the requested class.
    target.main_info_ryc = Utils.findRequiredViewAsType(source, R.id.main_info_ryc, "field 'main_info_ryc'", RecyclerView.class);
    target.main_info_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_info_rcv_refreshLayout, "field 'main_info_rcv_refreshLayout'", SmartRefreshLayout.class);
    target.my_info_empty_rl = Utils.findRequiredViewAsType(source, R.id.my_info_empty_rl, "field 'my_info_empty_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_info_ryc = null;
    target.main_info_rcv_refreshLayout = null;
    target.my_info_empty_rl = null;
  }
}
