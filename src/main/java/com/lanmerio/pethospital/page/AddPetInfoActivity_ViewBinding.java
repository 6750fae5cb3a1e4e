/*
 * Butter Knife binding for AddPetInfoActivity. It looks up the seven annotated views inside the
 * source view and assigns them to the activity's fields. It also routes clicks on the five form
 * rows, submit included, to the activity's onClick through debounced listeners. The row views are
 * kept so that unbind can detach their listeners, null every field and then let the base binding
 * do the same. A binding can be unbound only once.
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

public class AddPetInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPetInfoActivity target;

  private View viewPetinfoTypeRl;
  private View viewPetinfoPetsexRl;
  private View viewPetinfoJueyuRl;
  private View viewPetinfoBirthdayRl;
  private View viewLoginLoginbtnRl;

  /**
   * With no view given, the activity's window decor view is used as the root for all lookups.
   */
  public AddPetInfoActivity_ViewBinding(AddPetInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPetInfoActivity_ViewBinding(final AddPetInfoActivity target, View source) {
    // The base binding runs first, so fields bound by BaseActivity_ViewBinding are set before
    // these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has a different type, using
    // the quoted description in the message.
    target.petinfo_petname_et = Utils.findRequiredViewAsType(source, R.id.petinfo_petname_et, "field 'petinfo_petname_et'", EditText.class);
    target.petinfo_pettype_param = Utils.findRequiredViewAsType(source, R.id.petinfo_pettype_param, "field 'petinfo_pettype_param'", TextView.class);
    target.petinfo_petbirthday_param = Utils.findRequiredViewAsType(source, R.id.petinfo_petbirthday_param, "field 'petinfo_petbirthday_param'", TextView.class);
    target.petinfo_petsex_param = Utils.findRequiredViewAsType(source, R.id.petinfo_petsex_param, "field 'petinfo_petsex_param'", TextView.class);
    target.petinfo_petjueyu_param = Utils.findRequiredViewAsType(source, R.id.petinfo_petjueyu_param, "field 'petinfo_petjueyu_param'", TextView.class);
    target.petinfo_tizhong_et = Utils.findRequiredViewAsType(source, R.id.petinfo_tizhong_et, "field 'petinfo_tizhong_et'", EditText.class);
    target.petinfo_date_dp = Utils.findRequiredViewAsType(source, R.id.petinfo_date_dp, "field 'petinfo_date_dp'", DatePicker.class);
    View view;
    // These views are bound only for their click listeners; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.petinfo_type_rl, "method 'onClick'");
    viewPetinfoTypeRl = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has run, so quick
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.petinfo_petsex_rl, "method 'onClick'");
    viewPetinfoPetsexRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.petinfo_jueyu_rl, "method 'onClick'");
    viewPetinfoJueyuRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.petinfo_birthday_rl, "method 'onClick'");
    viewPetinfoBirthdayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit row shares onClick with the choice rows; the activity tells them apart by view
    // ID.
    view = Utils.findRequiredView(source, R.id.login_loginbtn_rl, "method 'onClick'");
    viewLoginLoginbtnRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: fields are nulled, listeners removed, then base bindings cleared.
   */
  @Override
  public void unbind() {
    AddPetInfoActivity target = this.target;
    // The target is nulled below, so a second unbind fails here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.petinfo_petname_et = null;
    target.petinfo_pettype_param = null;
    target.petinfo_petbirthday_param = null;
    target.petinfo_petsex_param = null;
    target.petinfo_petjueyu_param = null;
    target.petinfo_tizhong_et = null;
    target.petinfo_date_dp = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // capture.
    viewPetinfoTypeRl.setOnClickListener(null);
    viewPetinfoTypeRl = null;
    viewPetinfoPetsexRl.setOnClickListener(null);
    viewPetinfoPetsexRl = null;
    viewPetinfoJueyuRl.setOnClickListener(null);
    viewPetinfoJueyuRl = null;
    viewPetinfoBirthdayRl.setOnClickListener(null);
    viewPetinfoBirthdayRl = null;
    viewLoginLoginbtnRl.setOnClickListener(null);
    viewLoginLoginbtnRl = null;

    super.unbind();
  }
}
