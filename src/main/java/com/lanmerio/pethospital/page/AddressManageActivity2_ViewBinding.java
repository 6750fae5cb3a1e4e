/*
 * Binds AddressManageActivity2's address RecyclerView and empty view, and sends debounced clicks
 * from the add row to the activity's onClick.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class AddressManageActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private AddressManageActivity2 target;

  private View viewAddressmanageAddRl;

  public AddressManageActivity2_ViewBinding(AddressManageActivity2 target) {
    // Views are looked up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity2_ViewBinding(final AddressManageActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw.
    target.addressmanage_rcv = Utils.findRequiredViewAsType(source, R.id.addressmanage_rcv, "field 'addressmanage_rcv'", RecyclerView.class);
    target.addressmanage_empty_rl = Utils.findRequiredViewAsType(source, R.id.addressmanage_empty_rl, "field 'addressmanage_empty_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addressmanage_add_rl, "method 'onClick'");
    viewAddressmanageAddRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressManageActivity2 target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressmanage_rcv = null;
    target.addressmanage_empty_rl = null;

    // The listener is removed so the add row no longer refers to the activity.
    viewAddressmanageAddRl.setOnClickListener(null);
    viewAddressmanageAddRl = null;

    super.unbind();
  }
}
