/*
 * Binds GuahaoPetInfoSubmitActivity's views and click handlers for ButterKnife. The constructor
 * looks up each view by ID in the source view, stores it in the activity's matching public field,
 * then puts debouncing listeners on the coupon and order views that forward to the activity's
 * onClick. unbind undoes this by clearing the fields and listeners, and can run only once.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * Extends BaseActivity_ViewBinding, whose constructor runs first and whose unbind runs last.
 */
public class GuahaoPetInfoSubmitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuahaoPetInfoSubmitActivity target;

  /**
   * Both clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewYouhuiquan;

  private View viewOrderRl;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window.
   */
  public GuahaoPetInfoSubmitActivity_ViewBinding(GuahaoPetInfoSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuahaoPetInfoSubmitActivity_ViewBinding(final GuahaoPetInfoSubmitActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted text
    // names the field in that error message.
    target.guahao_petinfo_submit_name = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_name, "field 'guahao_petinfo_submit_name'", TextView.class);
    target.guahao_petinfo_submit_sex = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_sex, "field 'guahao_petinfo_submit_sex'", TextView.class);
    target.guahao_petinfo_submit_type = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_type, "field 'guahao_petinfo_submit_type'", TextView.class);
    target.guahao_petinfo_submit_weight = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_weight, "field 'guahao_petinfo_submit_weight'", TextView.class);
    target.guahao_petinfo_submit_birth = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_birth, "field 'guahao_petinfo_submit_birth'", TextView.class);
    target.guahao_petinfo_submit_jueyu = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_jueyu, "field 'guahao_petinfo_submit_jueyu'", TextView.class);
    target.guahao_petinfo_submit_statusdes = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_statusdes, "field 'guahao_petinfo_submit_statusdes'", TextView.class);
    target.guahao_petinfo_submit_pics = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_pics, "field 'guahao_petinfo_submit_pics'", RecyclerView.class);
    target.guahao_petinfo_submit_zixunhao = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_zixunhao, "field 'guahao_petinfo_submit_zixunhao'", TextView.class);
    target.guahao_petinfo_submit_zixunhaoprice = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_zixunhaoprice, "field 'guahao_petinfo_submit_zixunhaoprice'", TextView.class);
    target.guahao_petinfo_submit_zongjiprice = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_zongjiprice, "field 'guahao_petinfo_submit_zongjiprice'", TextView.class);
    target.guahao_petinfo_submit_ghprice = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_ghprice, "field 'guahao_petinfo_submit_ghprice'", TextView.class);
    target.guahao_petinfo_submit_yhprice = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_yhprice, "field 'guahao_petinfo_submit_yhprice'", TextView.class);
    target.guahao_petinfo_submit_hejiprice = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_hejiprice, "field 'guahao_petinfo_submit_hejiprice'", TextView.class);
    target.guahao_petinfo_submit_youhui_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_submit_youhui_tv, "field 'guahao_petinfo_submit_youhui_tv'", TextView.class);
    // The "method 'onClick'" text names the handler in the error raised if this view is missing.
    view = Utils.findRequiredView(source, R.id.guahao_petinfo_submit_youhuiquan, "method 'onClick'");
    viewYouhuiquan = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guahao_petinfo_submit_order_rl, "method 'onClick'");
    viewOrderRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * target is cleared before anything else, so a second call finds it null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    GuahaoPetInfoSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guahao_petinfo_submit_name = null;
    target.guahao_petinfo_submit_sex = null;
    target.guahao_petinfo_submit_type = null;
    target.guahao_petinfo_submit_weight = null;
    target.guahao_petinfo_submit_birth = null;
    target.guahao_petinfo_submit_jueyu = null;
    target.guahao_petinfo_submit_statusdes = null;
    target.guahao_petinfo_submit_pics = null;
    target.guahao_petinfo_submit_zixunhao = null;
    target.guahao_petinfo_submit_zixunhaoprice = null;
    target.guahao_petinfo_submit_zongjiprice = null;
    target.guahao_petinfo_submit_ghprice = null;
    target.guahao_petinfo_submit_yhprice = null;
    target.guahao_petinfo_submit_hejiprice = null;
    target.guahao_petinfo_submit_youhui_tv = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    viewYouhuiquan.setOnClickListener(null);
    viewYouhuiquan = null;
    viewOrderRl.setOnClickListener(null);
    viewOrderRl = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
