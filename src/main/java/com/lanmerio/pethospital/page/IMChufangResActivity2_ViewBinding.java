/*
 * Connects IMChufangResActivity2's fields to views in its layout, routes their clicks to its
 * onClick, and later undoes both. Either constructor looks up each view by resource id through
 * ButterKnife's Utils, which throws when a required view is missing or is not of the requested
 * class. It then assigns the view to the activity field and, for clickable views, attaches a
 * debouncing listener that forwards to target.onClick. Views that get listeners are also kept in
 * this binding's own fields so that unbind can detach them. Binding must happen after the layout
 * is set, and unbind must run exactly once afterwards.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class IMChufangResActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound, set in the constructor and nulled by unbind, which treats null as
   * the sign that the bindings are already cleared.
   */
  private IMChufangResActivity2 target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove it; the paynow
   * and youhuijine views are held only here, since the activity has no field for them.
   */
  private View chooseAddrRlView;
  private View showAddrRlView;
  private View dashang3View;
  private View dashang5View;
  private View dashang10View;
  private View paynowRlView;
  private View youhuijineRlView;

  /**
   * Binds against the window's decor view, so the content view must already be set; otherwise
   * every lookup below finds nothing and throws.
   */
  @UiThread
  public IMChufangResActivity2_ViewBinding(IMChufangResActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChufangResActivity2_ViewBinding(final IMChufangResActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // string is used only in the exception message when the view is absent or the cast fails. The
    // id nsv_detail_aic_layout does not match the field name, so renaming either side means
    // editing this line.
    target.mNsvLayout = Utils.findRequiredViewAsType(source, R.id.nsv_detail_aic_layout, "field 'mNsvLayout'", NestedScrollView.class);
    target.chufang_detail_petname = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petname, "field 'chufang_detail_petname'", TextView.class);
    target.chufang_detail_petsex = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petsex, "field 'chufang_detail_petsex'", TextView.class);
    target.chufang_detail_petjueyu = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petjueyu, "field 'chufang_detail_petjueyu'", TextView.class);
    target.chufang_detail_pettype = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pettype, "field 'chufang_detail_pettype'", TextView.class);
    target.chufang_detail_petbirth = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petbirth, "field 'chufang_detail_petbirth'", TextView.class);
    target.chufang_detail_pettizhong = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pettizhong, "field 'chufang_detail_pettizhong'", TextView.class);
    target.chufang_detail_des = Utils.findRequiredViewAsType(source, R.id.chufang_detail_des, "field 'chufang_detail_des'", TextView.class);
    target.chufang_detail_pic_rcv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pic_rcv, "field 'chufang_detail_pic_rcv'", RecyclerView.class);
    target.chufang_detail_zhenduan_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_tv, "field 'chufang_detail_zhenduan_tv'", TextView.class);
    target.chufang_detail_yaopin_rcv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_yaopin_rcv, "field 'chufang_detail_yaopin_rcv'", RecyclerView.class);
    target.chufang_detail_zongjia_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zongjia_tv, "field 'chufang_detail_zongjia_tv'", TextView.class);
    target.chufang_detail_yishiname_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_yishiname_tv, "field 'chufang_detail_yishiname_tv'", TextView.class);
    // The lookup and the cast are split here because the raw view is needed both for the activity
    // field and for the listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.imzhenduan_chooseaddr_rl, "field 'imzhenduan_chooseaddr_rl' and method 'onClick'");
    target.imzhenduan_chooseaddr_rl = Utils.castView(view, R.id.imzhenduan_chooseaddr_rl, "field 'imzhenduan_chooseaddr_rl'", RelativeLayout.class);
    chooseAddrRlView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enable flag is reset
    // by a post to the main thread, so a fast double tap runs onClick once. Every clickable view
    // forwards to the same target.onClick, which has only the clicked view to tell the sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imzhenduan_showaddr_rl, "field 'imzhenduan_showaddr_rl' and method 'onClick'");
    target.imzhenduan_showaddr_rl = Utils.castView(view, R.id.imzhenduan_showaddr_rl, "field 'imzhenduan_showaddr_rl'", RelativeLayout.class);
    showAddrRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhenduanres_addr_namephone = Utils.findRequiredViewAsType(source, R.id.zhenduanres_addr_namephone, "field 'zhenduanres_addr_namephone'", TextView.class);
    target.zhenduanres_addr_addr = Utils.findRequiredViewAsType(source, R.id.zhenduanres_addr_addr, "field 'zhenduanres_addr_addr'", TextView.class);
    // The three dashang views follow the same pattern as the address rows: activity field, kept
    // reference, then listener.
    view = Utils.findRequiredView(source, R.id.imzhenduan_dashang3, "field 'imzhenduan_dashang3' and method 'onClick'");
    target.imzhenduan_dashang3 = Utils.castView(view, R.id.imzhenduan_dashang3, "field 'imzhenduan_dashang3'", TextView.class);
    dashang3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imzhenduan_dashang5, "field 'imzhenduan_dashang5' and method 'onClick'");
    target.imzhenduan_dashang5 = Utils.castView(view, R.id.imzhenduan_dashang5, "field 'imzhenduan_dashang5'", TextView.class);
    dashang5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imzhenduan_dashang10, "field 'imzhenduan_dashang10' and method 'onClick'");
    target.imzhenduan_dashang10 = Utils.castView(view, R.id.imzhenduan_dashang10, "field 'imzhenduan_dashang10'", TextView.class);
    dashang10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input and display views from here to the order fields get no listener, so unbind only
    // has to null them on the activity.
    target.imzhenduan_dashang_input = Utils.findRequiredViewAsType(source, R.id.imzhenduan_dashang_input, "field 'imzhenduan_dashang_input'", EditText.class);
    target.imzhenduan_yunfei_tv = Utils.findRequiredViewAsType(source, R.id.imzhenduan_yunfei_tv, "field 'imzhenduan_yunfei_tv'", TextView.class);
    target.imzhenduan_dingdanbeizhu_et = Utils.findRequiredViewAsType(source, R.id.imzhenduan_dingdanbeizhu_et, "field 'imzhenduan_dingdanbeizhu_et'", EditText.class);
    target.imzhenduan_dingdanheji_et = Utils.findRequiredViewAsType(source, R.id.imzhenduan_dingdanheji_et, "field 'imzhenduan_dingdanheji_et'", TextView.class);
    target.zhenduanres_orderheji_tv = Utils.findRequiredViewAsType(source, R.id.zhenduanres_orderheji_tv, "field 'zhenduanres_orderheji_tv'", TextView.class);
    target.imzhenduan_youhuijine_price_tv = Utils.findRequiredViewAsType(source, R.id.imzhenduan_youhuijine_price_tv, "field 'imzhenduan_youhuijine_price_tv'", TextView.class);
    target.chufang_detail_orderno_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_orderno_tv, "field 'chufang_detail_orderno_tv'", TextView.class);
    target.chufang_detail_createtime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_createtime_tv, "field 'chufang_detail_createtime_tv'", TextView.class);
    target.chufang_detail_fukuantime_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_fukuantime_rl, "field 'chufang_detail_fukuantime_rl'", RelativeLayout.class);
    target.chufang_detail_fukuantime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_fukuantime_tv, "field 'chufang_detail_fukuantime_tv'", TextView.class);
    target.chufang_detail_shiyongtime_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_shiyongtime_rl, "field 'chufang_detail_shiyongtime_rl'", RelativeLayout.class);
    target.chufang_detail_shiyongtime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_shiyongtime_tv, "field 'chufang_detail_shiyongtime_tv'", TextView.class);
    target.chufang_detail_jieshutime_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_jieshutime_rl, "field 'chufang_detail_jieshutime_rl'", RelativeLayout.class);
    target.chufang_detail_jieshutime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_jieshutime_tv, "field 'chufang_detail_jieshutime_tv'", TextView.class);
    target.chufang_detail_paytype_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_paytype_rl, "field 'chufang_detail_paytype_rl'", RelativeLayout.class);
    target.chufang_detail_paytype_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_paytype_tv, "field 'chufang_detail_paytype_tv'", TextView.class);
    // Bound only for its click: no activity field receives this view, so paynowRlView is the only
    // reference that lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.chufang_detail_paynow_rl, "method 'onClick'");
    paynowRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the paynow row: click only, with the view kept solely in youhuijineRlView.
    view = Utils.findRequiredView(source, R.id.imzhenduan_youhuijine_rl, "method 'onClick'");
    youhuijineRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target locally and nulls the field before anything else, so a second call hits
    // the null check and throws instead of clearing twice.
    IMChufangResActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // lives on, and any later use of these fields fails with a null pointer instead of touching
    // views that are no longer bound.
    target.mNsvLayout = null;
    target.chufang_detail_petname = null;
    target.chufang_detail_petsex = null;
    target.chufang_detail_petjueyu = null;
    target.chufang_detail_pettype = null;
    target.chufang_detail_petbirth = null;
    target.chufang_detail_pettizhong = null;
    target.chufang_detail_des = null;
    target.chufang_detail_pic_rcv = null;
    target.chufang_detail_zhenduan_tv = null;
    target.chufang_detail_yaopin_rcv = null;
    target.chufang_detail_zongjia_tv = null;
    target.chufang_detail_yishiname_tv = null;
    target.imzhenduan_chooseaddr_rl = null;
    target.imzhenduan_showaddr_rl = null;
    target.zhenduanres_addr_namephone = null;
    target.zhenduanres_addr_addr = null;
    target.imzhenduan_dashang3 = null;
    target.imzhenduan_dashang5 = null;
    target.imzhenduan_dashang10 = null;
    target.imzhenduan_dashang_input = null;
    target.imzhenduan_yunfei_tv = null;
    target.imzhenduan_dingdanbeizhu_et = null;
    target.imzhenduan_dingdanheji_et = null;
    target.zhenduanres_orderheji_tv = null;
    target.imzhenduan_youhuijine_price_tv = null;
    target.chufang_detail_orderno_tv = null;
    target.chufang_detail_createtime_tv = null;
    target.chufang_detail_fukuantime_rl = null;
    target.chufang_detail_fukuantime_tv = null;
    target.chufang_detail_shiyongtime_rl = null;
    target.chufang_detail_shiyongtime_tv = null;
    target.chufang_detail_jieshutime_rl = null;
    target.chufang_detail_jieshutime_tv = null;
    target.chufang_detail_paytype_rl = null;
    target.chufang_detail_paytype_tv = null;

    // Listeners are removed because each one captures the activity, so a view that outlives the
    // activity would otherwise keep it reachable. These fields need no null check: the constructor
    // either set every one of them or threw before returning.
    chooseAddrRlView.setOnClickListener(null);
    chooseAddrRlView = null;
    showAddrRlView.setOnClickListener(null);
    showAddrRlView = null;
    dashang3View.setOnClickListener(null);
    dashang3View = null;
    dashang5View.setOnClickListener(null);
    dashang5View = null;
    dashang10View.setOnClickListener(null);
    dashang10View = null;
    paynowRlView.setOnClickListener(null);
    paynowRlView = null;
    youhuijineRlView.setOnClickListener(null);
    youhuijineRlView = null;

    // The base class is cleared last, reversing the order the constructor used.
    super.unbind();
  }
}
