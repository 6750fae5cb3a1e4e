/*
 * Butter Knife binding for AddressAddActivity. It assigns the four text views and the
 * default-address Switch inside the source view to the activity's fields, and sends clicks on the
 * area-chooser row and the submit row to the activity's onClick. The two row views are kept so
 * that unbind can remove their listeners. Unbinding nulls everything before handing over to the
 * base binding, and a second call throws.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class AddressAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressAddActivity target;

  private View viewAddressaddChooseareaRl;
  private View viewAddressmanageAddRl;

  /**
   * Uses the activity window's decor view as the lookup root.
   */
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing or the view is not a TextView; the quoted field name
    // appears in that error.
    target.addressadd_shouhuoren_et = Utils.findRequiredViewAsType(source, R.id.addressadd_shouhuoren_et, "field 'addressadd_shouhuoren_et'", TextView.class);
    target.addressadd_phone_et = Utils.findRequiredViewAsType(source, R.id.addressadd_phone_et, "field 'addressadd_phone_et'", TextView.class);
    target.addressadd_areashow_tv = Utils.findRequiredViewAsType(source, R.id.addressadd_areashow_tv, "field 'addressadd_areashow_tv'", TextView.class);
    target.addressadd_address_et = Utils.findRequiredViewAsType(source, R.id.addressadd_address_et, "field 'addressadd_address_et'", TextView.class);
    // The default-address toggle is bound as a Switch.
    target.addressadd_default_sw = Utils.findRequiredViewAsType(source, R.id.addressadd_default_sw, "field 'addressadd_default_sw'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addressadd_choosearea_rl, "method 'onClick'");
    viewAddressaddChooseareaRl = view;
    // Debounced, so only one click is delivered while another is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both rows call the same onClick, which must tell them apart by view ID.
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
    AddressAddActivity target = this.target;
    // The target is cleared on the first call, so repeated unbinding is reported here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressadd_shouhuoren_et = null;
    target.addressadd_phone_et = null;
    target.addressadd_areashow_tv = null;
    target.addressadd_address_et = null;
    target.addressadd_default_sw = null;

    // The listeners hold the captured activity, so they are removed before the references are
    // dropped.
    viewAddressaddChooseareaRl.setOnClickListener(null);
    viewAddressaddChooseareaRl = null;
    viewAddressmanageAddRl.setOnClickListener(null);
    viewAddressmanageAddRl = null;

    super.unbind();
  }
}
