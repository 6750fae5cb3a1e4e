/*
 * Attaches IMChufangResActivity's fields to views found by id and wires one clickable view to its
 * onClick, then reverses both in unbind. The constructors look up every view through ButterKnife's
 * Utils, which throws if a required view is absent or not of the requested class, so the layout
 * must contain all of these ids. Only the lijizhifu text view gets a listener. It is stored here
 * because the activity has no field for it, and unbind needs it to detach the listener.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.lanmerio.pethospital.view.NoScrollRecycleView;

public class IMChufangResActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, nulled by unbind; that null is what marks the bindings as cleared.
   */
  private IMChufangResActivity target;

  /**
   * The only clickable view, kept solely so unbind can remove its listener.
   */
  private View lijizhifuTvView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set or
   * every required lookup throws.
   */
  @UiThread
  public IMChufangResActivity_ViewBinding(IMChufangResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChufangResActivity_ViewBinding(final IMChufangResActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The id nsv_detail_aip1_layout does not match the field name, and the description string only
    // feeds the error message if the lookup or cast fails.
    target.mNsvLayout = Utils.findRequiredViewAsType(source, R.id.nsv_detail_aip1_layout, "field 'mNsvLayout'", NestedScrollView.class);
    target.chufang_detail_petname = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petname, "field 'chufang_detail_petname'", TextView.class);
    target.chufang_detail_petsex = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petsex, "field 'chufang_detail_petsex'", TextView.class);
    target.chufang_detail_petjueyu = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petjueyu, "field 'chufang_detail_petjueyu'", TextView.class);
    target.chufang_detail_pettype = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pettype, "field 'chufang_detail_pettype'", TextView.class);
    target.chufang_detail_petbirth = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petbirth, "field 'chufang_detail_petbirth'", TextView.class);
    target.chufang_detail_pettizhong = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pettizhong, "field 'chufang_detail_pettizhong'", TextView.class);
    target.chufang_detail_des = Utils.findRequiredViewAsType(source, R.id.chufang_detail_des, "field 'chufang_detail_des'", TextView.class);
    // The two lists are requested as NoScrollRecycleView, so the views at these ids must be that
    // class or the cast throws.
    target.chufang_detail_pic_rcv0 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pic_rcv0, "field 'chufang_detail_pic_rcv0'", NoScrollRecycleView.class);
    target.chufang_detail_zhenduan_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_tv, "field 'chufang_detail_zhenduan_tv'", TextView.class);
    target.chufang_detail_yaopin_rcv0 = Utils.findRequiredViewAsType(source, R.id.chufang_detail_yaopin_rcv0, "field 'chufang_detail_yaopin_rcv0'", NoScrollRecycleView.class);
    target.chufang_detail_zongjia_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zongjia_tv, "field 'chufang_detail_zongjia_tv'", TextView.class);
    target.chufang_detail_yishiname_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_yishiname_tv, "field 'chufang_detail_yishiname_tv'", TextView.class);
    // mLLRemark and mTvRemark are bound from the beizhu ids, so here too the field names differ
    // from the ids.
    target.mLLRemark = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_beizhu, "field 'mLLRemark'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_tv_beizhu, "field 'mTvRemark'", TextView.class);
    target.chufang_detail_orderno_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_orderno_tv, "field 'chufang_detail_orderno_tv'", TextView.class);
    target.chufang_detail_orderno_chufang_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_orderno_chufang_tv, "field 'chufang_detail_orderno_chufang_tv'", TextView.class);
    target.chufang_detail_createtime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_createtime_tv, "field 'chufang_detail_createtime_tv'", TextView.class);
    target.chufang_detail_fukuantime_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_fukuantime_rl, "field 'chufang_detail_fukuantime_rl'", RelativeLayout.class);
    target.chufang_detail_fukuantime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_fukuantime_tv, "field 'chufang_detail_fukuantime_tv'", TextView.class);
    target.chufang_detail_shiyongtime_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_shiyongtime_rl, "field 'chufang_detail_shiyongtime_rl'", RelativeLayout.class);
    target.chufang_detail_shiyongtime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_shiyongtime_tv, "field 'chufang_detail_shiyongtime_tv'", TextView.class);
    target.chufang_detail_jieshutime_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_jieshutime_rl, "field 'chufang_detail_jieshutime_rl'", RelativeLayout.class);
    target.chufang_detail_jieshutime_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_jieshutime_tv, "field 'chufang_detail_jieshutime_tv'", TextView.class);
    target.chufang_detail_paytype_rl = Utils.findRequiredViewAsType(source, R.id.chufang_detail_paytype_rl, "field 'chufang_detail_paytype_rl'", RelativeLayout.class);
    target.chufang_detail_paytype_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_paytype_tv, "field 'chufang_detail_paytype_tv'", TextView.class);
    // The lijizhifu row is bound as a field but gets no listener; clicks come from the separate
    // text view bound below.
    target.imchufang_lijizhifu_rl = Utils.findRequiredViewAsType(source, R.id.imchufang_lijizhifu_rl, "field 'imchufang_lijizhifu_rl'", RelativeLayout.class);
    target.imchufang_orderstate_rl = Utils.findRequiredViewAsType(source, R.id.imchufang_orderstate_rl, "field 'imchufang_orderstate_rl'", RelativeLayout.class);
    target.imchufang_orderstate_con_tv = Utils.findRequiredViewAsType(source, R.id.imchufang_orderstate_con_tv, "field 'imchufang_orderstate_con_tv'", TextView.class);
    // Only a listener is attached, so the description names just the method. The debouncing
    // wrapper ignores a repeat click that arrives before its shared flag is reset on the main
    // thread.
    view = Utils.findRequiredView(source, R.id.imchufang_lijizhifu_tv, "method 'onClick'");
    lijizhifuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes the target locally and nulls the field first, so a second unbind throws on the check
    // rather than clearing twice.
    IMChufangResActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so they cannot be used
    // after unbinding.
    target.mNsvLayout = null;
    target.chufang_detail_petname = null;
    target.chufang_detail_petsex = null;
    target.chufang_detail_petjueyu = null;
    target.chufang_detail_pettype = null;
    target.chufang_detail_petbirth = null;
    target.chufang_detail_pettizhong = null;
    target.chufang_detail_des = null;
    target.chufang_detail_pic_rcv0 = null;
    target.chufang_detail_zhenduan_tv = null;
    target.chufang_detail_yaopin_rcv0 = null;
    target.chufang_detail_zongjia_tv = null;
    target.chufang_detail_yishiname_tv = null;
    target.mLLRemark = null;
    target.mTvRemark = null;
    target.chufang_detail_orderno_tv = null;
    target.chufang_detail_orderno_chufang_tv = null;
    target.chufang_detail_createtime_tv = null;
    target.chufang_detail_fukuantime_rl = null;
    target.chufang_detail_fukuantime_tv = null;
    target.chufang_detail_shiyongtime_rl = null;
    target.chufang_detail_shiyongtime_tv = null;
    target.chufang_detail_jieshutime_rl = null;
    target.chufang_detail_jieshutime_tv = null;
    target.chufang_detail_paytype_rl = null;
    target.chufang_detail_paytype_tv = null;
    target.imchufang_lijizhifu_rl = null;
    target.imchufang_orderstate_rl = null;
    target.imchufang_orderstate_con_tv = null;

    // Removing the listener breaks the link from the view back to the activity, which the listener
    // captures.
    lijizhifuTvView.setOnClickListener(null);
    lijizhifuTvView = null;

    // The base bindings are cleared after this class's own, the reverse of the constructor order.
    super.unbind();
  }
}
