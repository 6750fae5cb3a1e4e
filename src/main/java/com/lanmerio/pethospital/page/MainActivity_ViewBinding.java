/*
 * Binds MainActivity's title and tab-bar views. Each view is found by id in the given root and
 * stored in the activity's field. Clicks on five tab containers go to MainActivity.onClick through
 * DebouncingOnClickListener. The clickable views are also kept in this object so that unbind can
 * detach their listeners. unbind clears the activity fields and listeners, then calls the base
 * unbind, and can run only once.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * 主界面：
 * 首页/商城/online consultation/我
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, and a null here is how a second unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Each view7f field holds one clickable view so its listener can be removed in unbind; two of
   * them belong to tabs that have no field in the activity.
   */
  private View view7f0902e2;

  private View view7f0902ea;

  private View view7f0902ed;

  private View view7f0902e6;

  private View view7f0902e0;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base constructor binds BaseActivity's views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.toolbar_mid_title, "field 'tv_main_title'", TextView.class);
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.main_tab_home_rl, "field 'main_tab_home_rl' and method 'onClick'");
    target.main_tab_home_rl = Utils.castView(view, R.id.main_tab_home_rl, "field 'main_tab_home_rl'", RelativeLayout.class);
    view7f0902e2 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it just handled, so a
    // quick double tap on a tab calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.main_tab_home_tv = Utils.findRequiredViewAsType(source, R.id.main_tab_home_tv, "field 'main_tab_home_tv'", TextView.class);
    target.main_tab_home_iv = Utils.findRequiredViewAsType(source, R.id.main_tab_home_iv, "field 'main_tab_home_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_shop_rl, "field 'main_tab_shop_rl' and method 'onClick'");
    target.main_tab_shop_rl = Utils.castView(view, R.id.main_tab_shop_rl, "field 'main_tab_shop_rl'", RelativeLayout.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.main_tab_shop_tv = Utils.findRequiredViewAsType(source, R.id.main_tab_shop_tv, "field 'main_tab_shop_tv'", TextView.class);
    target.main_tab_shop_iv = Utils.findRequiredViewAsType(source, R.id.main_tab_shop_iv, "field 'main_tab_shop_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_wenzhen_rl, "field 'main_tab_wenzhen_rl' and method 'onClick'");
    target.main_tab_wenzhen_rl = Utils.castView(view, R.id.main_tab_wenzhen_rl, "field 'main_tab_wenzhen_rl'", RelativeLayout.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.main_tab_wenzhen_tv = Utils.findRequiredViewAsType(source, R.id.main_tab_wenzhen_tv, "field 'main_tab_wenzhen_tv'", TextView.class);
    target.main_tab_wenzhen_iv = Utils.findRequiredViewAsType(source, R.id.main_tab_wenzhen_iv, "field 'main_tab_wenzhen_iv'", ImageView.class);
    target.main_tab_my_tv = Utils.findRequiredViewAsType(source, R.id.main_tab_my_tv, "field 'main_tab_my_tv'", TextView.class);
    target.main_tab_my_iv = Utils.findRequiredViewAsType(source, R.id.main_tab_my_iv, "field 'main_tab_my_iv'", ImageView.class);
    // main_tab_my_rl and main_tab_guahao_rl get click handling but no activity field, so only the
    // references held here track them.
    view = Utils.findRequiredView(source, R.id.main_tab_my_rl, "method 'onClick'");
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_guahao_rl, "method 'onClick'");
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws IllegalStateException instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_main_title = null;
    target.main_tab_home_rl = null;
    target.main_tab_home_tv = null;
    target.main_tab_home_iv = null;
    target.main_tab_shop_rl = null;
    target.main_tab_shop_tv = null;
    target.main_tab_shop_iv = null;
    target.main_tab_wenzhen_rl = null;
    target.main_tab_wenzhen_tv = null;
    target.main_tab_wenzhen_iv = null;
    target.main_tab_my_tv = null;
    target.main_tab_my_iv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
