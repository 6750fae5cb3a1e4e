/*
 * Generated-style binding that connects PetInfoEditActivity to its layout. The constructor looks
 * up seven views by ID and stores them in the activity's public fields, then attaches debouncing
 * click listeners to five row views that all forward to the activity's single onClick. unbind
 * reverses this: it nulls the activity fields, detaches and drops the five listeners, and then
 * lets the base binding clean up. It must be called at most once, since a second call throws.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class PetInfoEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private PetInfoEditActivity target;

  /**
   * The five view fields hold the clickable rows only so unbind can remove their listeners
   * afterwards.
   */
  private View view2131297221;

  private View view2131297218;

  private View view2131297213;

  private View view2131297210;

  private View view2131297211;

  public PetInfoEditActivity_ViewBinding(PetInfoEditActivity target) {
    // Uses the activity window's decor view as the root that every view lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public PetInfoEditActivity_ViewBinding(final PetInfoEditActivity target, View source) {
    // The base binding binds its own views first, before this class binds the edit-screen views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout change
    // shows up at bind time rather than as a null later.
    target.petinfoedit_petname_et = Utils.findRequiredViewAsType(source, R.id.petinfoedit_petname_et, "field 'petinfoedit_petname_et'", EditText.class);
    target.petinfoedit_pettype_param = Utils.findRequiredViewAsType(source, R.id.petinfoedit_pettype_param, "field 'petinfoedit_pettype_param'", TextView.class);
    target.petinfoedit_petbirthday_param = Utils.findRequiredViewAsType(source, R.id.petinfoedit_petbirthday_param, "field 'petinfoedit_petbirthday_param'", TextView.class);
    target.petinfoedit_petsex_param = Utils.findRequiredViewAsType(source, R.id.petinfoedit_petsex_param, "field 'petinfoedit_petsex_param'", TextView.class);
    target.petinfoedit_petjueyu_param = Utils.findRequiredViewAsType(source, R.id.petinfoedit_petjueyu_param, "field 'petinfoedit_petjueyu_param'", TextView.class);
    target.petinfoedit_tizhong_et = Utils.findRequiredViewAsType(source, R.id.petinfoedit_tizhong_et, "field 'petinfoedit_tizhong_et'", EditText.class);
    target.petinfoedit_date_dp = Utils.findRequiredViewAsType(source, R.id.petinfoedit_date_dp, "field 'petinfoedit_date_dp'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.petinfoedit_type_rl, "method 'onClick'");
    view2131297221 = view;
    // The debouncing listener drops rapid repeat clicks, which keeps the submit row from sending
    // the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.petinfoedit_petsex_rl, "method 'onClick'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.petinfoedit_jueyu_rl, "method 'onClick'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.petinfoedit_birthday_rl, "method 'onClick'");
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.petinfoedit_btn_rl, "method 'onClick'");
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PetInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.petinfoedit_petname_et = null;
    target.petinfoedit_pettype_param = null;
    target.petinfoedit_petbirthday_param = null;
    target.petinfoedit_petsex_param = null;
    target.petinfoedit_petjueyu_param = null;
    target.petinfoedit_tizhong_et = null;
    target.petinfoedit_date_dp = null;

    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;

    // The base class is unbound last, after this class has released its own references.
    super.unbind();
  }
}
