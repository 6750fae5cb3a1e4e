/*
 * Looks up each view by its resource ID under a root view, stores it in the matching field of a
 * GuahaoDaifukuanDetailActivity, and gives four bottom RelativeLayouts a debounced click listener
 * that forwards to the activity's onClick. The two-argument constructor must run before the
 * activity reads any of these fields. unbind undoes that work once: it nulls every field it
 * filled, removes the four listeners it kept references to, and then lets the base binding clean
 * up. A second unbind call throws instead of repeating the cleanup.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class GuahaoDaifukuanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the same activity that the constructor filled; unbind sets it to
   * null, and that null is how a repeated unbind is detected.
   */
  private GuahaoDaifukuanDetailActivity target;

  /**
   * The four view fields hold the clickable views so unbind can detach the listeners installed on
   * them; each is assigned once, in the two-argument constructor, and read only in unbind.
   */
  private View view7f0901ea;

  private View view7f0901ec;

  private View view7f0901e9;

  private View view7f0901e8;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * in place, because every lookup below is required and fails when its ID is absent.
   */
  public GuahaoDaifukuanDetailActivity_ViewBinding(GuahaoDaifukuanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuahaoDaifukuanDetailActivity_ViewBinding(GuahaoDaifukuanDetailActivity target,
                                                   View source) {
    // The base binding runs first, so the base class's views are bound before any field of this
    // subclass is touched.
    super(target, source);

    this.target = target;

    // Scratch variable reused for the four views that need both a typed field and a click
    // listener.
    View view;
    // Each required lookup throws if the ID is not found under source or the view is not of the
    // requested class. The quoted text only names the field in that error message.
    target.guahao_detail_type_rl1 = Utils.findRequiredViewAsType(source, R.id.guahao_detail_type_rl1, "field 'guahao_detail_type_rl1'", RelativeLayout.class);
    target.guahao_detail_typerl_tv1 = Utils.findRequiredViewAsType(source, R.id.guahao_detail_typerl_tv1, "field 'guahao_detail_typerl_tv1'", TextView.class);
    target.guahao_detail_chufangdan_tv1 = Utils.findRequiredViewAsType(source, R.id.guahao_detail_chufangdan_tv1, "field 'guahao_detail_chufangdan_tv1'", TextView.class);
    target.guahao_detail_typerl_time = Utils.findRequiredViewAsType(source, R.id.guahao_detail_typerl_time, "field 'guahao_detail_typerl_time'", TextView.class);
    target.guahao_detail_type_rl2 = Utils.findRequiredViewAsType(source, R.id.guahao_detail_type_rl2, "field 'guahao_detail_type_rl2'", RelativeLayout.class);
    target.guahao_detail_typerl2_tv1 = Utils.findRequiredViewAsType(source, R.id.guahao_detail_typerl2_tv1, "field 'guahao_detail_typerl2_tv1'", TextView.class);
    target.guahao_detail_typerl2_tv2 = Utils.findRequiredViewAsType(source, R.id.guahao_detail_typerl2_tv2, "field 'guahao_detail_typerl2_tv2'", TextView.class);
    target.guahao_detail_type_rl3 = Utils.findRequiredViewAsType(source, R.id.guahao_detail_type_rl3, "field 'guahao_detail_type_rl3'", RelativeLayout.class);
    target.guahao_detail_typerl3_tv1 = Utils.findRequiredViewAsType(source, R.id.guahao_detail_typerl3_tv1, "field 'guahao_detail_typerl3_tv1'", TextView.class);
    target.guahao_petinfo_name_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_name_tv, "field 'guahao_petinfo_name_tv'", TextView.class);
    target.guahao_petinfo_sex_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_sex_tv, "field 'guahao_petinfo_sex_tv'", TextView.class);
    target.guahao_petinfo_jueyu_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_jueyu_tv, "field 'guahao_petinfo_jueyu_tv'", TextView.class);
    target.guahao_petinfo_type_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_type_tv, "field 'guahao_petinfo_type_tv'", TextView.class);
    target.guahao_petinfo_birth_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_birth_tv, "field 'guahao_petinfo_birth_tv'", TextView.class);
    target.guahao_petinfo_tizhong_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_tizhong_tv, "field 'guahao_petinfo_tizhong_tv'", TextView.class);
    target.guahao_daifukuang_dengdai_destv = Utils.findRequiredViewAsType(source, R.id.guahao_daifukuang_dengdai_destv, "field 'guahao_daifukuang_dengdai_destv'", TextView.class);
    target.guahao_daifukuang_petpic_rcv = Utils.findRequiredViewAsType(source, R.id.guahao_daifukuang_petpic_rcv, "field 'guahao_daifukuang_petpic_rcv'", RecyclerView.class);
    target.guahao_zixun_price_tv = Utils.findRequiredViewAsType(source, R.id.guahao_zixun_price_tv, "field 'guahao_zixun_price_tv'", TextView.class);
    target.guahao_detail_price_tv = Utils.findRequiredViewAsType(source, R.id.guahao_detail_price_tv, "field 'guahao_detail_price_tv'", TextView.class);
    target.guahao_detail_allprice_tv = Utils.findRequiredViewAsType(source, R.id.guahao_detail_allprice_tv, "field 'guahao_detail_allprice_tv'", TextView.class);
    target.guahao_orderinfo_no_tv = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_no_tv, "field 'guahao_orderinfo_no_tv'", TextView.class);
    target.guahao_orderinfo_createtime_tv = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_createtime_tv, "field 'guahao_orderinfo_createtime_tv'", TextView.class);
    target.guahao_orderinfo_paytime_rl = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_paytime_rl, "field 'guahao_orderinfo_paytime_rl'", RelativeLayout.class);
    target.guahao_orderinfo_paytime_tv = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_paytime_tv, "field 'guahao_orderinfo_paytime_tv'", TextView.class);
    target.guahao_orderinfo_usertime_rl = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_usertime_rl, "field 'guahao_orderinfo_usertime_rl'", RelativeLayout.class);
    target.guahao_orderinfo_usertime_tv = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_usertime_tv, "field 'guahao_orderinfo_usertime_tv'", TextView.class);
    target.guahao_orderinfo_finishtime_rl = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_finishtime_rl, "field 'guahao_orderinfo_finishtime_rl'", RelativeLayout.class);
    target.guahao_orderinfo_finishtime_tv = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_finishtime_tv, "field 'guahao_orderinfo_finishtime_tv'", TextView.class);
    target.guahao_orderinfo_canceltime_rl = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_cancletime_rl, "field 'guahao_orderinfo_canceltime_rl'", RelativeLayout.class);
    target.guahao_orderinfo_canceltime_tv = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_canceltime_tv, "field 'guahao_orderinfo_canceltime_tv'", TextView.class);
    target.guahao_orderinfo_paytype_rl = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_paytype_rl, "field 'guahao_orderinfo_paytype_rl'", RelativeLayout.class);
    target.guahao_orderinfo_paytype_tv = Utils.findRequiredViewAsType(source, R.id.guahao_orderinfo_paytype_tv, "field 'guahao_orderinfo_paytype_tv'", TextView.class);
    target.guahao_dan_bottom_rl = Utils.findRequiredViewAsType(source, R.id.guahao_dan_bottom_rl, "field 'guahao_dan_bottom_rl'", RelativeLayout.class);
    // Clickable views are found untyped first so that one View can be cast into the field, saved
    // for unbind and given a listener. The description mentions onClick so that a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.guahao_dan_bottom_delete_rl, "field 'guahao_dan_bottom_delete_rl' and method 'onClick'");
    target.guahao_dan_bottom_delete_rl = Utils.castView(view, R.id.guahao_dan_bottom_delete_rl, "field 'guahao_dan_bottom_delete_rl'", RelativeLayout.class);
    view7f0901e9 = view;
    // The debouncing listener ignores further clicks until the main thread has processed the first
    // one, so a quick double tap does not reach onClick twice. All four listeners call the same
    // target.onClick, which must tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter rather than the field, so the listener keeps its own
        // reference to the activity until unbind removes the listener from the view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guahao_dan_bottom_tuikuan_rl, "field 'guahao_dan_bottom_tuikuan_rl' and method 'onClick'");
    target.guahao_dan_bottom_tuikuan_rl = Utils.castView(view, R.id.guahao_dan_bottom_tuikuan_rl, "field 'guahao_dan_bottom_tuikuan_rl'", RelativeLayout.class);
    view7f0901ec = view;
    // Same pattern as the view above. Only the field that keeps the view differs, and so does the
    // view that unbind later detaches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guahao_dan_bottom_cancle_rl, "field 'guahao_dan_bottom_cancle_rl' and method 'onClick'");
    target.guahao_dan_bottom_cancle_rl = Utils.castView(view, R.id.guahao_dan_bottom_cancle_rl, "field 'guahao_dan_bottom_cancle_rl'", RelativeLayout.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guahao_dan_bottom_pay_rl, "field 'guahao_dan_bottom_pay_rl' and method 'onClick'");
    target.guahao_dan_bottom_pay_rl = Utils.castView(view, R.id.guahao_dan_bottom_pay_rl, "field 'guahao_dan_bottom_pay_rl'", RelativeLayout.class);
    // The order in which the four view fields are assigned does not matter, since nothing reads
    // them until unbind.
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method reach the
    // activity's fields while this binding already counts as unbound.
    GuahaoDaifukuanDetailActivity target = this.target;
    // Throws on a second call rather than dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so later code in
    // the activity cannot reach views of a destroyed layout without noticing the null.
    target.guahao_detail_type_rl1 = null;
    target.guahao_detail_typerl_tv1 = null;
    target.guahao_detail_chufangdan_tv1 = null;
    target.guahao_detail_typerl_time = null;
    target.guahao_detail_type_rl2 = null;
    target.guahao_detail_typerl2_tv1 = null;
    target.guahao_detail_typerl2_tv2 = null;
    target.guahao_detail_type_rl3 = null;
    target.guahao_detail_typerl3_tv1 = null;
    target.guahao_petinfo_name_tv = null;
    target.guahao_petinfo_sex_tv = null;
    target.guahao_petinfo_jueyu_tv = null;
    target.guahao_petinfo_type_tv = null;
    target.guahao_petinfo_birth_tv = null;
    target.guahao_petinfo_tizhong_tv = null;
    target.guahao_daifukuang_dengdai_destv = null;
    target.guahao_daifukuang_petpic_rcv = null;
    target.guahao_zixun_price_tv = null;
    target.guahao_detail_price_tv = null;
    target.guahao_detail_allprice_tv = null;
    target.guahao_orderinfo_no_tv = null;
    target.guahao_orderinfo_createtime_tv = null;
    target.guahao_orderinfo_paytime_rl = null;
    target.guahao_orderinfo_paytime_tv = null;
    target.guahao_orderinfo_usertime_rl = null;
    target.guahao_orderinfo_usertime_tv = null;
    target.guahao_orderinfo_finishtime_rl = null;
    target.guahao_orderinfo_finishtime_tv = null;
    target.guahao_orderinfo_canceltime_rl = null;
    target.guahao_orderinfo_canceltime_tv = null;
    target.guahao_orderinfo_paytype_rl = null;
    target.guahao_orderinfo_paytype_tv = null;
    target.guahao_dan_bottom_rl = null;
    target.guahao_dan_bottom_delete_rl = null;
    target.guahao_dan_bottom_tuikuan_rl = null;
    target.guahao_dan_bottom_cancle_rl = null;
    target.guahao_dan_bottom_pay_rl = null;

    // Listeners are detached before the references are dropped. Each listener holds the activity,
    // so a listener left attached would keep the activity reachable from its view.
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;

    // Base cleanup runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
