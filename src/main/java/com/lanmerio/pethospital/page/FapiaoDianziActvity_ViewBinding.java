/*
 * Butter Knife binding for FapiaoDianziActvity. The constructor fills the activity's eleven view
 * fields by id. It then attaches a debouncing click listener to the company row, the personal row
 * and the submit button, and each listener forwards to the activity's onClick. Those three views
 * are also kept in fields so unbind can remove their listeners after nulling the activity's
 * fields, and a second unbind throws.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class FapiaoDianziActvity_ViewBinding extends BaseActivity_ViewBinding {
  private FapiaoDianziActvity target;

  /**
   * Kept only so unbind can detach the click listeners installed here.
   */
  private View gongsiLlView;
  private View gerenLlView;
  private View btnView;

  public FapiaoDianziActvity_ViewBinding(FapiaoDianziActvity actvity) {
    // With no explicit root, the window's decor view is searched for every id.
    this(actvity, actvity.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its onClick.
   */
  public FapiaoDianziActvity_ViewBinding(final FapiaoDianziActvity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type.
    target.fapiao_kaipiao_price = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_price, "field 'fapiao_kaipiao_price'", TextView.class);
    target.fapiao_kaipiao_gongsi_img = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_gongsi_img, "field 'fapiao_kaipiao_gongsi_img'", ImageView.class);
    target.fapiao_kaipiao_geren_img = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_geren_img, "field 'fapiao_kaipiao_geren_img'", ImageView.class);
    target.fapiao_kaipiao_taitou = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_taitou, "field 'fapiao_kaipiao_taitou'", EditText.class);
    target.fapiao_kaipiao_shuihao_ll = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_shuihao_ll, "field 'fapiao_kaipiao_shuihao_ll'", LinearLayout.class);
    target.fapiao_kaipiao_shuihao = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_shuihao, "field 'fapiao_kaipiao_shuihao'", EditText.class);
    target.fapiao_kaipiao_address = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_address, "field 'fapiao_kaipiao_address'", EditText.class);
    target.fapiao_kaipiao_phone = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_phone, "field 'fapiao_kaipiao_phone'", EditText.class);
    target.fapiao_kaipiao_kaihuhang = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_kaihuhang, "field 'fapiao_kaipiao_kaihuhang'", EditText.class);
    target.fapiao_kaipiao_zhanghao = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_zhanghao, "field 'fapiao_kaipiao_zhanghao'", EditText.class);
    target.fapiao_kaipiao_email = Utils.findRequiredViewAsType(source, R.id.fapiao_kaipiao_email, "field 'fapiao_kaipiao_email'", EditText.class);
    // The description names the bound method, so a missing view reports which handler lost its
    // source.
    view = Utils.findRequiredView(source, R.id.fapiao_kaipiao_gongsi_ll, "method 'onClick'");
    gongsiLlView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until its re-enable runnable
    // runs on the main thread. A fast double tap on the submit button therefore calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiao_kaipiao_geren_ll, "method 'onClick'");
    gerenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiao_kaipiao_btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    FapiaoDianziActvity target = this.target;
    // A second unbind fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fapiao_kaipiao_price = null;
    target.fapiao_kaipiao_gongsi_img = null;
    target.fapiao_kaipiao_geren_img = null;
    target.fapiao_kaipiao_taitou = null;
    target.fapiao_kaipiao_shuihao_ll = null;
    target.fapiao_kaipiao_shuihao = null;
    target.fapiao_kaipiao_address = null;
    target.fapiao_kaipiao_phone = null;
    target.fapiao_kaipiao_kaihuhang = null;
    target.fapiao_kaipiao_zhanghao = null;
    target.fapiao_kaipiao_email = null;

    // Removing the listeners stops clicks on still-attached views from reaching an activity whose
    // fields are now null.
    gongsiLlView.setOnClickListener(null);
    gongsiLlView = null;
    gerenLlView.setOnClickListener(null);
    gerenLlView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    // The base binding is released only after this class's fields and listeners.
    super.unbind();
  }
}
