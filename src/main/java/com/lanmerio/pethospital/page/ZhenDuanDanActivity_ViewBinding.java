/*
 * Connects the activity's view fields to its layout and later releases them, in the form
 * ButterKnife uses for binding classes. The constructors look up each view id under a root view
 * and assign it to the matching field. unbind nulls those same fields. The superclass binds and
 * unbinds the base activity's own fields: it goes first when binding and last when unbinding.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class ZhenDuanDanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity; it is set to null by unbind, which marks the bindings as cleared.
   */
  private ZhenDuanDanActivity target;

  public ZhenDuanDanActivity_ViewBinding(ZhenDuanDanActivity target) {
    // With no root given, the search covers the window's decor view, i.e. the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZhenDuanDanActivity_ViewBinding(ZhenDuanDanActivity target, View source) {
    // Base-class views are bound before this class's fields, so BaseActivity's fields are ready
    // first.
    super(target, source);
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes
    // findRequiredViewAsType throw, with the quoted field name in the message.
    target.wenzhen_petinfo_name = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_name, "field 'wenzhen_petinfo_name'", TextView.class);
    target.wenzhen_petinfo_sex = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_sex, "field 'wenzhen_petinfo_sex'", TextView.class);
    target.wenzhen_petinfo_jueyu = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_jueyu, "field 'wenzhen_petinfo_jueyu'", TextView.class);
    target.wenzhen_petinfo_type = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_type, "field 'wenzhen_petinfo_type'", TextView.class);
    target.wenzhen_petinfo_birth = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_birth, "field 'wenzhen_petinfo_birth'", TextView.class);
    target.wenzhen_petinfo_tizhong = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_tizhong, "field 'wenzhen_petinfo_tizhong'", TextView.class);
    target.wenzhen_petinfo_des = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_des, "field 'wenzhen_petinfo_des'", TextView.class);
    target.wenzhen_petinfo_pic_rcv = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_pic_rcv, "field 'wenzhen_petinfo_pic_rcv'", RecyclerView.class);
    target.wenzhen_petinfo_yishengzhenduan = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_yishengzhenduan, "field 'wenzhen_petinfo_yishengzhenduan'", TextView.class);
    target.wenzhen_petinfo_zhenduanid = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_zhenduanid, "field 'wenzhen_petinfo_zhenduanid'", TextView.class);
    target.wenzhen_petinfo_zhenduantime = Utils.findRequiredViewAsType(source, R.id.wenzhen_petinfo_zhenduantime, "field 'wenzhen_petinfo_zhenduantime'", TextView.class);
    target.mLLRemark = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_remark, "field 'mLLRemark'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhenDuanDanActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means the activity is no longer held even
    // if a later step throws.
    this.target = null;

    // Every field set in the constructor is reset here, so the bound views are not kept alive
    // through the activity.
    target.wenzhen_petinfo_name = null;
    target.wenzhen_petinfo_sex = null;
    target.wenzhen_petinfo_jueyu = null;
    target.wenzhen_petinfo_type = null;
    target.wenzhen_petinfo_birth = null;
    target.wenzhen_petinfo_tizhong = null;
    target.wenzhen_petinfo_des = null;
    target.wenzhen_petinfo_pic_rcv = null;
    target.wenzhen_petinfo_yishengzhenduan = null;
    target.wenzhen_petinfo_zhenduanid = null;
    target.wenzhen_petinfo_zhenduantime = null;
    target.mLLRemark = null;
    target.mTvRemark = null;

    // The base-class fields are released last, in the reverse of the binding order.
    super.unbind();
  }
}
