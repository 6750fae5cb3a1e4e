/*
 * Binds MyGuahaoDanActivity's tab bar and content frame, chaining to BaseActivity_ViewBinding, and
 * clears those fields again in unbind.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MyGuahaoDanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyGuahaoDanActivity target;

  public MyGuahaoDanActivity_ViewBinding(MyGuahaoDanActivity target) {
    // Searches from the decor view, so it must be built after the activity's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public MyGuahaoDanActivity_ViewBinding(MyGuahaoDanActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException with this field named
    // in the message.
    target.myguahaodan_tab = Utils.findRequiredViewAsType(source, R.id.myguahaodan_tab, "field 'myguahaodan_tab'", TabLayout.class);
    target.myguahaodan_frame = Utils.findRequiredViewAsType(source, R.id.myguahaodan_frame, "field 'myguahaodan_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyGuahaoDanActivity target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myguahaodan_tab = null;
    target.myguahaodan_frame = null;

    super.unbind();
  }
}
