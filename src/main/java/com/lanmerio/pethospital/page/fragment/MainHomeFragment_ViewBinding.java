/*
 * Fills MainHomeFragment's three view fields from the layout view, and clears them again when
 * unbind is called.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the field
    // description is included in the message.
    target.main_home_viewpager = Utils.findRequiredViewAsType(source, R.id.main_home_viewpager, "field 'main_home_viewpager'", ViewPager.class);
    target.main_home_ly_dots = Utils.findRequiredViewAsType(source, R.id.main_home_ly_dots, "field 'main_home_ly_dots'", LinearLayout.class);
    target.main_home_rv = Utils.findRequiredViewAsType(source, R.id.main_home_rv, "field 'main_home_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second call to unbind throws, because the first call sets target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home_viewpager = null;
    target.main_home_ly_dots = null;
    target.main_home_rv = null;
  }
}
