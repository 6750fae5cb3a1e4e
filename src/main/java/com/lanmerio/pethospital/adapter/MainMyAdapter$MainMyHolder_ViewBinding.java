/*
 * Generated ButterKnife binding that looks up the two views of a MainMyHolder by ID and stores
 * them in its fields; findRequiredViewAsType throws when a view is missing or of the wrong type.
 */
package com.lanmerio.pethospital.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

public class MainMyAdapter$MainMyHolder_ViewBinding implements Unbinder {
  private MainMyAdapter.MainMyHolder target;

  public MainMyAdapter$MainMyHolder_ViewBinding(MainMyAdapter.MainMyHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_subject_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_subject_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMyAdapter.MainMyHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
