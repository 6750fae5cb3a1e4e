/*
 * Binds each view field of IMZhenDuanResActivity to the view with the matching resource id, and
 * clears all of them again on unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor lets BaseActivity_ViewBinding bind its fields first,
 * then fills the detail fields of this screen. unbind may run only once: it clears target, so a
 * second call throws, then nulls every field before handing off to the superclass.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class IMZhenDuanResActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which treats null as the sign that bindings were
   * already cleared.
   */
  private IMZhenDuanResActivity target;

  @UiThread
  public IMZhenDuanResActivity_ViewBinding(IMZhenDuanResActivity target) {
    // The decor view is the root of the whole window, so an id anywhere in the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMZhenDuanResActivity_ViewBinding(IMZhenDuanResActivity target, View source) {
    // The base binding runs first, so the superclass fields are in place before this class binds
    // its own.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view is not of the given class. A layout missing any of these ids therefore fails at
    // bind time instead of causing a later NullPointerException.
    target.chufang_detail_petname = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petname, "field 'chufang_detail_petname'", TextView.class);
    target.chufang_detail_petsex = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petsex, "field 'chufang_detail_petsex'", TextView.class);
    target.chufang_detail_petjueyu = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petjueyu, "field 'chufang_detail_petjueyu'", TextView.class);
    target.chufang_detail_pettype = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pettype, "field 'chufang_detail_pettype'", TextView.class);
    target.chufang_detail_petbirth = Utils.findRequiredViewAsType(source, R.id.chufang_detail_petbirth, "field 'chufang_detail_petbirth'", TextView.class);
    target.chufang_detail_pettizhong = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pettizhong, "field 'chufang_detail_pettizhong'", TextView.class);
    target.chufang_detail_des = Utils.findRequiredViewAsType(source, R.id.chufang_detail_des, "field 'chufang_detail_des'", TextView.class);
    target.chufang_detail_pic_rcv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_pic_rcv, "field 'chufang_detail_pic_rcv'", RecyclerView.class);
    target.chufang_detail_zhenduan_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_tv, "field 'chufang_detail_zhenduan_tv'", TextView.class);
    target.chufang_detail_yishiname_tv = Utils.findRequiredViewAsType(source, R.id.chufang_detail_yishiname_tv, "field 'chufang_detail_yishiname_tv'", TextView.class);
    // Here the field names differ from the ids: mLLRemark binds chufang_detail_zhenduan_beizhu and
    // mTvRemark binds chufang_detail_zhenduan_tv_beizhu. The quoted string names the field, not
    // the id.
    target.mLLRemark = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_beizhu, "field 'mLLRemark'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.chufang_detail_zhenduan_tv_beizhu, "field 'mTvRemark'", TextView.class);
    // Each _rl row container is bound as a RelativeLayout separately from its _tv TextView, so the
    // activity gets a handle on the whole row as well as its text.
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
  }

  @Override
  public void unbind() {
    IMZhenDuanResActivity target = this.target;
    // The field is copied to a local and then cleared, so the nulling below still reaches the
    // activity while any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference held by the activity, so the views stop being reachable through
    // its fields after unbinding.
    target.chufang_detail_petname = null;
    target.chufang_detail_petsex = null;
    target.chufang_detail_petjueyu = null;
    target.chufang_detail_pettype = null;
    target.chufang_detail_petbirth = null;
    target.chufang_detail_pettizhong = null;
    target.chufang_detail_des = null;
    target.chufang_detail_pic_rcv = null;
    target.chufang_detail_zhenduan_tv = null;
    target.chufang_detail_yishiname_tv = null;
    target.mLLRemark = null;
    target.mTvRemark = null;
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

    // The superclass unbinds last, after every field of this class has been released.
    super.unbind();
  }
}
