/*
 * ButterKnife binding for MyYouhuiquanAlreadyFragment: the constructor finds the RecyclerView and
 * the empty LinearLayout by id in the inflated source and assigns them to the fragment's public
 * fields, throwing if either is missing or of another type; unbind nulls them again.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

public class MyYouhuiquanAlreadyFragment_ViewBinding implements Unbinder {
  private MyYouhuiquanAlreadyFragment target;

  public MyYouhuiquanAlreadyFragment_ViewBinding(MyYouhuiquanAlreadyFragment target,
      View source) {
    this.target = target;

    target.myyouhuiquan_already_rcv = Utils.findRequiredViewAsType(source, R.id.myyouhuiquan_already_rcv, "field 'myyouhuiquan_already_rcv'", RecyclerView.class);
    target.mayouhuiquan_already_empty = Utils.findRequiredViewAsType(source, R.id.mayouhuiquan_already_empty, "field 'mayouhuiquan_already_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyYouhuiquanAlreadyFragment target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyouhuiquan_already_rcv = null;
    target.mayouhuiquan_already_empty = null;
  }
}
