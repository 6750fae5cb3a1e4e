/*
 * Binds the single RecyclerView of ChufangDaishouhuoDetailActivity. The constructor runs the base
 * binding, then finds the list in source and stores it in the activity field; unbind clears that
 * field and then the base bindings, and a second unbind throws IllegalStateException.
 */
package com.lanmerio.pethospital.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class ChufangDaishouhuoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChufangDaishouhuoDetailActivity target;

  public ChufangDaishouhuoDetailActivity_ViewBinding(ChufangDaishouhuoDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ChufangDaishouhuoDetailActivity_ViewBinding(ChufangDaishouhuoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the id is missing or the view is not a RecyclerView.
    target.chufang_daishouhuodetail_yaopin_rcv = Utils.findRequiredViewAsType(source, R.id.chufang_daishouhuodetail_yaopin_rcv, "field 'chufang_daishouhuodetail_yaopin_rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChufangDaishouhuoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chufang_daishouhuodetail_yaopin_rcv = null;

    super.unbind();
  }
}
