/*
 * Binds this activity's views by resource id when constructed and releases them in unbind. The
 * constructor looks up each required view under the given root, casts it to its declared type and
 * stores it in the matching field of the target activity. Seven of the views also get a debouncing
 * click listener that forwards to the activity's single onClick; two of those seven are bound only
 * for clicks and have no activity field. Those seven views are kept here so unbind can detach
 * their listeners after clearing every activity field. The base class binding is set up first and
 * released last.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class ChufangToBePaidDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can find the activity again; set to null there, which also marks the
   * binding as cleared.
   */
  private ChufangToBePaidDetailActivity target;

  /**
   * These seven views carry click listeners; they are kept so unbind can remove each listener,
   * because the listeners capture the activity.
   */
  private View chooseAddrRlView;
  private View showAddrRlView;
  private View dashang3View;
  private View dashang5View;
  private View dashang10View;
  private View paynowRlView;
  private View youhuijineRlView;

  public ChufangToBePaidDetailActivity_ViewBinding(ChufangToBePaidDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // first required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChufangToBePaidDetailActivity_ViewBinding(final ChufangToBePaidDetailActivity target,
      View source) {
    // Lets the base binding fill the fields it owns before this class binds its own.
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a field and a click listener, so each block must
    // finish with it before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the root
    // or the view is not of the given class, so a layout change shows up at bind time.
    target.mNsvLayout = Utils.findRequiredViewAsType(source, R.id.nsv_detail_bp_layout, "field 'mNsvLayout'", NestedScrollView.class);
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
    // The description names both the field and the onClick method, so a missing view reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.imzhenduan_chooseaddr_rl, "field 'imzhenduan_chooseaddr_rl' and method 'onClick'");
    // castView checks the already-found view against the field type, reporting the same field name
    // on a mismatch.
    target.imzhenduan_chooseaddr_rl = Utils.castView(view, R.id.imzhenduan_chooseaddr_rl, "field 'imzhenduan_chooseaddr_rl'", RelativeLayout.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view.
    chooseAddrRlView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so rapid taps call target.onClick once; the activity must tell the source apart by
    // the clicked view's id.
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
    target.chufang_detail_daifukuan_beizhu_ll = Utils.findRequiredViewAsType(source, R.id.chufang_detail_daifukuan_beizhu_ll, "field 'chufang_detail_daifukuan_beizhu_ll'", LinearLayout.class);
    target.chufang_detail_daifukuan_beizhu_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_daifukuan_beizhu_tv, "field 'chufang_detail_daifukuan_beizhu_tv'", TextView.class);
    // The three views bound here, and the input field after them, are separate views; each of the
    // three forwards to the same onClick.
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
    target.imzhenduan_dashang_input = Utils.findRequiredViewAsType(source, R.id.imzhenduan_dashang_input, "field 'imzhenduan_dashang_input'", EditText.class);
    target.imzhenduan_yunfei_tv = Utils.findRequiredViewAsType(source, R.id.imzhenduan_yunfei_tv, "field 'imzhenduan_yunfei_tv'", TextView.class);
    target.imzhenduan_dingdanbeizhu_et = Utils.findRequiredViewAsType(source, R.id.imzhenduan_dingdanbeizhu_et, "field 'imzhenduan_dingdanbeizhu_et'", EditText.class);
    target.imzhenduan_dingdanheji_et = Utils.findRequiredViewAsType(source, R.id.imzhenduan_dingdanheji_et, "field 'imzhenduan_dingdanheji_et'", TextView.class);
    target.zhenduanres_orderheji_tv = Utils.findRequiredViewAsType(source, R.id.zhenduanres_orderheji_tv, "field 'zhenduanres_orderheji_tv'", TextView.class);
    target.imzhenduan_youhuijine_price_tv = Utils.findRequiredViewAsType(source, R.id.imzhenduan_youhuijine_price_tv, "field 'imzhenduan_youhuijine_price_tv'", TextView.class);
    target.chufang_detail_recommend_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_recommend_tv, "field 'chufang_detail_recommend_tv'", TextView.class);
    target.chufang_detail_orderno_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_orderno_tv, "field 'chufang_detail_orderno_tv'", TextView.class);
    target.chufang_detail_createtime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_createtime_tv, "field 'chufang_detail_createtime_tv'", TextView.class);
    // Bound only for its click: the activity has no field for this view, so the view is remembered
    // solely in paynowRlView.
    view = Utils.findRequiredView(source, R.id.chufang_detail_paynow_rl, "method 'onClick'");
    paynowRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the pay view, this one has no activity field and exists here only as a click target.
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
    ChufangToBePaidDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Every field set in the constructor is reset, so the activity must not touch these views
    // after unbind.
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
    target.chufang_detail_daifukuan_beizhu_ll = null;
    target.chufang_detail_daifukuan_beizhu_tv = null;
    target.imzhenduan_dashang3 = null;
    target.imzhenduan_dashang5 = null;
    target.imzhenduan_dashang10 = null;
    target.imzhenduan_dashang_input = null;
    target.imzhenduan_yunfei_tv = null;
    target.imzhenduan_dingdanbeizhu_et = null;
    target.imzhenduan_dingdanheji_et = null;
    target.zhenduanres_orderheji_tv = null;
    target.imzhenduan_youhuijine_price_tv = null;
    target.chufang_detail_recommend_tv = null;
    target.chufang_detail_orderno_tv = null;
    target.chufang_detail_createtime_tv = null;

    // Removing each listener breaks the link from the view back to the activity; the fields are
    // then nulled so the views themselves can be released.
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

    // The base binding is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
