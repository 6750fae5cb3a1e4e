/*
 * Binds the coupon screen's tab strip and frame container from a view hierarchy and clears them
 * again on unbind. The base binding runs first on bind and last on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MyYouhuiquanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyYouhuiquanActivity target;

  public MyYouhuiquanActivity_ViewBinding(MyYouhuiquanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyYouhuiquanActivity_ViewBinding(MyYouhuiquanActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.myyouhuiquan_tab = Utils.findRequiredViewAsType(source, R.id.myyouhuiquan_tab, "field 'myyouhuiquan_tab'", TabLayout.class);
    target.myyouhuiquan_frame = Utils.findRequiredViewAsType(source, R.id.myyouhuiquan_frame, "field 'myyouhuiquan_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyYouhuiquanActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyouhuiquan_tab = null;
    target.myyouhuiquan_frame = null;

    super.unbind();
  }
}
