/*
 * Attaches MyChufangDanActivity's tab bar and frame fields on top of what BaseActivity_ViewBinding
 * binds, and detaches them again in unbind.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MyChufangDanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyChufangDanActivity target;

  public MyChufangDanActivity_ViewBinding(MyChufangDanActivity target) {
    // Uses the window's decor view as the search root, so both ids must be in the activity's
    // layout once it is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyChufangDanActivity_ViewBinding(MyChufangDanActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type.
    target.mychufangdan_tab = Utils.findRequiredViewAsType(source, R.id.mychufangdan_tab, "field 'mychufangdan_tab'", TabLayout.class);
    target.mychufangdan_frame = Utils.findRequiredViewAsType(source, R.id.mychufangdan_frame, "field 'mychufangdan_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyChufangDanActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mychufangdan_tab = null;
    target.mychufangdan_frame = null;

    super.unbind();
  }
}
