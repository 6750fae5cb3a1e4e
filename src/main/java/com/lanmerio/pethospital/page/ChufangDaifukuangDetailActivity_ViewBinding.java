/*
 * Connects ChufangDaifukuangDetailActivity to its layout. The constructor looks up each required
 * view by id, writes it into the matching field of the activity, and wires six clickable rows to
 * the activity's single onClick handler through debouncing listeners. Those six clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later. The
 * call order is fixed: construct once after the layout exists, then call unbind once, which clears
 * the activity fields, removes the listeners and finally lets BaseActivity_ViewBinding release its
 * own bindings.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * Holds the bound activity from construction until unbind; a null target marks the bindings as
 * already released.
 */
public class ChufangDaifukuangDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind, so it doubles as the already-unbound
   * flag.
   */
  private ChufangDaifukuangDetailActivity target;

  /**
   * The six rows that carry click listeners; five of them are never stored on the activity, so
   * these fields are the only way unbind can reach them to remove their listeners.
   */
  private View querenshouhuoRlView;
  private View cancelorderRlView;
  private View paynowRlView;
  private View chakanwuliuRlView;
  private View deleteRlView;
  private View tuikuanRlView;

  /**
   * Binds straight from the activity by using the window's decor view as the search root, so every
   * id is searched across the whole window and the activity's content must already be set when
   * this runs.
   */
  public ChufangDaifukuangDetailActivity_ViewBinding(ChufangDaifukuangDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The superclass is bound first so BaseActivity_ViewBinding fills its own fields before this
   * class fills its fields. Each findRequiredViewAsType call throws IllegalStateException, with
   * the quoted field description in the message, if the id is absent from source or the view is of
   * another type, so a layout missing any one of these ids fails here at bind time rather than
   * later with a null field.
   */
  public ChufangDaifukuangDetailActivity_ViewBinding(final ChufangDaifukuangDetailActivity target, View source) {
    super(target, source);

    // Recorded so unbind knows which activity's fields to clear.
    this.target = target;

    // The scroll container is cast to NestedScrollView; if the layout element becomes another
    // scroll class, this cast fails at bind time.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ns_detail_layout, "field 'mScrollView'", NestedScrollView.class);
    target.chufang_detail_top_rl1 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_top_rl1, "field 'chufang_detail_top_rl1'", RelativeLayout.class);
    target.chufang_daifukuang_dengdai_time = Utils.findRequiredViewAsType(source, R.id.chufang_daifukuang_dengdai_time, "field 'chufang_daifukuang_dengdai_time'", TextView.class);
    target.chufang_detail_top_rl2 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_top_rl2, "field 'chufang_detail_top_rl2'", RelativeLayout.class);
    target.chufang_detail_top_tv2 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_top_tv2, "field 'chufang_detail_top_tv2'", TextView.class);
    target.chufang_detail_top_tvstate = Utils.findRequiredViewAsType(source, R.id.chufang_detail_top_tvstate, "field 'chufang_detail_top_tvstate'", TextView.class);
    target.chufang_detail_top_rl3 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_top_rl3, "field 'chufang_detail_top_rl3'", RelativeLayout.class);
    target.chufang_detail_top_tv3 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_top_tv3, "field 'chufang_detail_top_tv3'", TextView.class);
    target.chufang_detail_top_tv3_state = Utils.findRequiredViewAsType(source, R.id.chufang_detail_top_tv3_state, "field 'chufang_detail_top_tv3_state'", TextView.class);
    target.chufang_detail_petname = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petname, "field 'chufang_detail_petname'", TextView.class);
    target.chufang_detail_petsex = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petsex, "field 'chufang_detail_petsex'", TextView.class);
    target.chufang_detail_petjueyu = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petjueyu, "field 'chufang_detail_petjueyu'", TextView.class);
    target.chufang_detail_pettype = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pettype, "field 'chufang_detail_pettype'", TextView.class);
    target.chufang_detail_petbirth = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petbirth, "field 'chufang_detail_petbirth'", TextView.class);
    target.chufang_detail_pettizhong = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pettizhong, "field 'chufang_detail_pettizhong'", TextView.class);
    target.chufang_detail_des = Utils.findRequiredViewAsType(source, R.id.chufang_detail_des, "field 'chufang_detail_des'", TextView.class);
    // Only the RecyclerView itself is bound; this binding sets no layout manager or adapter on it.
    target.chufang_detail_pic_rcv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pic_rcv, "field 'chufang_detail_pic_rcv'", RecyclerView.class);
    target.chufang_detail_zhenduan_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_tv, "field 'chufang_detail_zhenduan_tv'", TextView.class);
    target.chufang_detail_yaopin_rcv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_yaopin_rcv, "field 'chufang_detail_yaopin_rcv'", RecyclerView.class);
    target.chufang_detail_zongjia_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zongjia_tv, "field 'chufang_detail_zongjia_tv'", TextView.class);
    target.chufang_detail_yunfei_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_yunfei_tv, "field 'chufang_detail_yunfei_tv'", TextView.class);
    target.chufang_detail_dashang_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_dashang_tv, "field 'chufang_detail_dashang_tv'", TextView.class);
    target.chufang_detail_youhui_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_youhui_tv, "field 'chufang_detail_youhui_tv'", TextView.class);
    target.chufang_detail_orderprice_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_orderprice_tv, "field 'chufang_detail_orderprice_tv'", TextView.class);
    target.chufang_detail_xufukuan_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_xufukuan_tv, "field 'chufang_detail_xufukuan_tv'", TextView.class);
    target.chufang_detail_yishiname_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_yishiname_tv, "field 'chufang_detail_yishiname_tv'", TextView.class);
    target.chufang_detail_zixunhaoprice_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zixunhaoprice_tv, "field 'chufang_detail_zixunhaoprice_tv'", TextView.class);
    target.chufang_detail_zixunhaotime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zixunhaotime_tv, "field 'chufang_detail_zixunhaotime_tv'", TextView.class);
    target.chufang_detail_zongji_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zongji_tv, "field 'chufang_detail_zongji_tv'", TextView.class);
    target.chufang_detail_zongji_tv2 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zongji_tv2, "field 'chufang_detail_zongji_tv2'", TextView.class);
    target.chufang_detail_ch_id_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_ch_id_rl, "field 'chufang_detail_ch_id_rl'", RelativeLayout.class);
    target.chufang_detail_ch_id_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_ch_id_tv, "field 'chufang_detail_ch_id_tv'", TextView.class);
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
    target.chufang_detail_fh_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_fh_rl, "field 'chufang_detail_fh_rl'", RelativeLayout.class);
    target.chufang_detail_fh_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_fh_tv, "field 'chufang_detail_fh_tv'", TextView.class);
    target.chufang_detail_sh_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_sh_rl, "field 'chufang_detail_sh_rl'", RelativeLayout.class);
    // The field name lacks the _rl part of the id: this field is filled from
    // chufang_detail_sh_rl_tv, so a change to that id in the layout must be made here, not in the
    // field name.
    target.chufang_detail_sh_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_sh_rl_tv, "field 'chufang_detail_sh_tv'", TextView.class);
    target.chufang_detail_sh_path_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_sh_path_rl, "field 'chufang_detail_sh_path_rl'", RelativeLayout.class);
    // Same naming pattern as the row above: the view comes from chufang_detail_sh_path_rl_tv.
    target.chufang_detail_sh_path_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_sh_path_rl_tv, "field 'chufang_detail_sh_path_tv'", TextView.class);
    target.chufang_detail_daifukuan_beizhu_ll = Utils.findRequiredViewAsType(source, R.id.chufang_detail_daifukuan_beizhu_ll, "field 'chufang_detail_daifukuan_beizhu_ll'", LinearLayout.class);
    target.chufang_detail_daifukuan_beizhu_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_daifukuan_beizhu_tv, "field 'chufang_detail_daifukuan_beizhu_tv'", TextView.class);
    target.chufang_detail_bottom_ll1 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_bottom_ll1, "field 'chufang_detail_bottom_ll1'", LinearLayout.class);
    target.chufang_detail_bottom_ll2 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_bottom_ll2, "field 'chufang_detail_bottom_ll2'", LinearLayout.class);
    // Unlike the five click-only rows below, this row is both a field and a click target. It is
    // looked up once as a plain View and then cast for the field, so one lookup serves both the
    // listener and the field, and the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.chufang_detail_querenshouhuo_rl, "field 'chufang_detail_querenshouhuo_rl' and method 'onClick'");
    target.chufang_detail_querenshouhuo_rl = Utils.castView(view, R.id.chufang_detail_querenshouhuo_rl, "field 'chufang_detail_querenshouhuo_rl'", RelativeLayout.class);
    // Kept so unbind can detach the listener even after the activity field has been cleared.
    querenshouhuoRlView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a quick double tap reaches onClick once. The tapped view itself is forwarded, and because
    // all six rows call the same onClick, the view's id is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chufang_detail_bottom_ll3 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_bottom_ll3, "field 'chufang_detail_bottom_ll3'", LinearLayout.class);
    target.chufang_detail_bottom_ll4 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_bottom_ll4, "field 'chufang_detail_bottom_ll4'", LinearLayout.class);
    // Five click-only rows follow. Each is found without a cast and is not stored on the activity,
    // and the local view variable is reused, so only the copy in this binding's field survives for
    // unbind.
    view = Utils.findRequiredView(source, R.id.chufang_detail_cancelorder_rl, "method 'onClick'");
    cancelorderRlView = view;
    // The listener captures target, which is why unbind must remove it; otherwise the view would
    // keep the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chufang_detail_paynow_rl, "method 'onClick'");
    paynowRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chufang_detail_chakanwuliu_rl, "method 'onClick'");
    chakanwuliuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chufang_detail_delete_rl, "method 'onClick'");
    deleteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click row; any row added here also needs a matching setOnClickListener(null) in unbind,
    // or its listener keeps a reference to the activity after unbinding.
    view = Utils.findRequiredView(source, R.id.chufang_detail_tuikuan_rl, "method 'onClick'");
    tuikuanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before clearing anything, so a second call
   * throws IllegalStateException instead of clearing twice, while the local still lets this call
   * finish.
   */
  @Override
  public void unbind() {
    ChufangDaifukuangDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is reset to null so the activity stops holding
    // views; code in the activity that reads these fields after unbind gets null.
    target.mScrollView = null;
    target.chufang_detail_top_rl1 = null;
    target.chufang_daifukuang_dengdai_time = null;
    target.chufang_detail_top_rl2 = null;
    target.chufang_detail_top_tv2 = null;
    target.chufang_detail_top_tvstate = null;
    target.chufang_detail_top_rl3 = null;
    target.chufang_detail_top_tv3 = null;
    target.chufang_detail_top_tv3_state = null;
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
    target.chufang_detail_yunfei_tv = null;
    target.chufang_detail_dashang_tv = null;
    target.chufang_detail_youhui_tv = null;
    target.chufang_detail_orderprice_tv = null;
    target.chufang_detail_xufukuan_tv = null;
    target.chufang_detail_yishiname_tv = null;
    target.chufang_detail_zixunhaoprice_tv = null;
    target.chufang_detail_zixunhaotime_tv = null;
    target.chufang_detail_zongji_tv = null;
    target.chufang_detail_zongji_tv2 = null;
    target.chufang_detail_ch_id_rl = null;
    target.chufang_detail_ch_id_tv = null;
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
    target.chufang_detail_fh_rl = null;
    target.chufang_detail_fh_tv = null;
    target.chufang_detail_sh_rl = null;
    target.chufang_detail_sh_tv = null;
    target.chufang_detail_sh_path_rl = null;
    target.chufang_detail_sh_path_tv = null;
    target.chufang_detail_daifukuan_beizhu_ll = null;
    target.chufang_detail_daifukuan_beizhu_tv = null;
    target.chufang_detail_bottom_ll1 = null;
    target.chufang_detail_bottom_ll2 = null;
    target.chufang_detail_querenshouhuo_rl = null;
    target.chufang_detail_bottom_ll3 = null;
    target.chufang_detail_bottom_ll4 = null;

    // The six listener fields are never null here, because the constructor either sets all six or
    // throws before the object exists.
    querenshouhuoRlView.setOnClickListener(null);
    querenshouhuoRlView = null;
    cancelorderRlView.setOnClickListener(null);
    cancelorderRlView = null;
    paynowRlView.setOnClickListener(null);
    paynowRlView = null;
    chakanwuliuRlView.setOnClickListener(null);
    chakanwuliuRlView = null;
    deleteRlView.setOnClickListener(null);
    deleteRlView = null;
    tuikuanRlView.setOnClickListener(null);
    tuikuanRlView = null;

    // The base class is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
