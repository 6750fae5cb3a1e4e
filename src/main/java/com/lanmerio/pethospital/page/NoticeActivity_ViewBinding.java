/*
 * Binds NoticeActivity's recycler view, refresh layout and empty-state container from a view
 * hierarchy, and clears them on unbind. The base binding runs before these lookups and unbinds
 * after these fields are cleared. The one-argument constructor searches the window's decor view.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or has another view type; the quoted string names the
    // field in that error.
    target.my_notice_rcv = Utils.findRequiredViewAsType(source, R.id.my_notice_rcv, "field 'my_notice_rcv'", RecyclerView.class);
    target.my_notice_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_notice_rcv_refreshLayout, "field 'my_notice_rcv_refreshLayout'", SmartRefreshLayout.class);
    target.my_notice_empty_rl = Utils.findRequiredViewAsType(source, R.id.my_notice_empty_rl, "field 'my_notice_empty_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // target is cleared just below, so a repeated unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once the binding is
    // released.
    target.my_notice_rcv = null;
    target.my_notice_rcv_refreshLayout = null;
    target.my_notice_empty_rl = null;

    super.unbind();
  }
}
