/*
 * Connects the coupon fragment's two view fields to views in its inflated layout and disconnects
 * them again in unbind.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

public class MyYouhuiquanNouserFragment_ViewBinding implements Unbinder {
  private MyYouhuiquanNouserFragment target;

  @UiThread
  public MyYouhuiquanNouserFragment_ViewBinding(MyYouhuiquanNouserFragment target, View source) {
    this.target = target;

    target.myyouhuiquan_nouse_rcv = Utils.findRequiredViewAsType(source, R.id.myyouhuiquan_nouse_rcv, "field 'myyouhuiquan_nouse_rcv'", RecyclerView.class);
    target.mayouhuiquan_nouse_empty = Utils.findRequiredViewAsType(source, R.id.mayouhuiquan_nouse_empty, "field 'mayouhuiquan_nouse_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYouhuiquanNouserFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyouhuiquan_nouse_rcv = null;
    target.mayouhuiquan_nouse_empty = null;
  }
}
