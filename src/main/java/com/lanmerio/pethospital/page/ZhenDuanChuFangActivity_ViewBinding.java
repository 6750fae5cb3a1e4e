/*
 * Connects ZhenDuanChuFangActivity's sixteen view fields to views found by ID under a root view,
 * after the base binding has done its own lookups. Each lookup throws at once, naming the field,
 * if the view is missing or of the wrong type, so a layout change fails at bind time rather than
 * on first use. unbind nulls the same sixteen fields, throws if bindings were already cleared, and
 * then delegates to the base binding.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class ZhenDuanChuFangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhenDuanChuFangActivity target;

  public ZhenDuanChuFangActivity_ViewBinding(ZhenDuanChuFangActivity target) {
    // The decor view is the window's root, so every ID is looked up across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ZhenDuanChuFangActivity_ViewBinding(ZhenDuanChuFangActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before these.
    super(target, source);

    this.target = target;

    target.zd_chufang_name = Utils.findRequiredViewAsType(source, R.id.zd_chufang_name, "field 'zd_chufang_name'", TextView.class);
    target.zd_chufang_sex = Utils.findRequiredViewAsType(source, R.id.zd_chufang_sex, "field 'zd_chufang_sex'", TextView.class);
    target.zd_chufang_jueyu = Utils.findRequiredViewAsType(source, R.id.zd_chufang_jueyu, "field 'zd_chufang_jueyu'", TextView.class);
    target.zd_chufang_type = Utils.findRequiredViewAsType(source, R.id.zd_chufang_type, "field 'zd_chufang_type'", TextView.class);
    target.zd_chufang_birth = Utils.findRequiredViewAsType(source, R.id.zd_chufang_birth, "field 'zd_chufang_birth'", TextView.class);
    target.zd_chufang_tizhong = Utils.findRequiredViewAsType(source, R.id.zd_chufang_tizhong, "field 'zd_chufang_tizhong'", TextView.class);
    target.zd_chufang_des = Utils.findRequiredViewAsType(source, R.id.zd_chufang_des, "field 'zd_chufang_des'", TextView.class);
    target.zd_chufang_pic_rcv = Utils.findRequiredViewAsType(source, R.id.zd_chufang_pic_rcv, "field 'zd_chufang_pic_rcv'", RecyclerView.class);
    target.zd_chufang_zhenduaninfo = Utils.findRequiredViewAsType(source, R.id.zd_chufang_zhenduaninfo, "field 'zd_chufang_zhenduaninfo'", TextView.class);
    target.zhenduan_chufang_yaopin_rcv = Utils.findRequiredViewAsType(source, R.id.zhenduan_chufang_yaopin_rcv, "field 'zhenduan_chufang_yaopin_rcv'", RecyclerView.class);
    target.zhenduan_chufang_yaopin_price = Utils.findRequiredViewAsType(source, R.id.zhenduan_chufang_yaopin_price, "field 'zhenduan_chufang_yaopin_price'", TextView.class);
    target.zhenduan_chufang_yishiname = Utils.findRequiredViewAsType(source, R.id.zhenduan_chufang_yishiname, "field 'zhenduan_chufang_yishiname'", TextView.class);
    target.zd_chufang_orderid = Utils.findRequiredViewAsType(source, R.id.zd_chufang_orderid, "field 'zd_chufang_orderid'", TextView.class);
    target.zd_chufang_createtime = Utils.findRequiredViewAsType(source, R.id.zd_chufang_createtime, "field 'zd_chufang_createtime'", TextView.class);
    // The remark views use IDs that differ from their field names; the description string names
    // the Java field, so any lookup error points to mLLRemark or mTvRemark rather than to the ID.
    target.mLLRemark = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_remark, "field 'mLLRemark'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhenDuanChuFangActivity target = this.target;
    // Clearing target before the fields makes a second unbind call hit this check instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zd_chufang_name = null;
    target.zd_chufang_sex = null;
    target.zd_chufang_jueyu = null;
    target.zd_chufang_type = null;
    target.zd_chufang_birth = null;
    target.zd_chufang_tizhong = null;
    target.zd_chufang_des = null;
    target.zd_chufang_pic_rcv = null;
    target.zd_chufang_zhenduaninfo = null;
    target.zhenduan_chufang_yaopin_rcv = null;
    target.zhenduan_chufang_yaopin_price = null;
    target.zhenduan_chufang_yishiname = null;
    target.zd_chufang_orderid = null;
    target.zd_chufang_createtime = null;
    target.mLLRemark = null;
    target.mTvRemark = null;

    // This class's fields are cleared first, and the base binding then releases its own.
    super.unbind();
  }
}
