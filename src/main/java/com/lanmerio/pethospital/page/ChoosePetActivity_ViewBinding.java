/*
 * Binds choosepet_rv and choosepet_empty_rl into ChoosePetActivity after the base class binding,
 * through Utils.findRequiredViewAsType, which fails if a view is missing or has another type.
 * unbind sets both fields to null and then delegates to the base class. Because target is cleared
 * first, a second unbind throws IllegalStateException.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class ChoosePetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoosePetActivity target;

  public ChoosePetActivity_ViewBinding(ChoosePetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePetActivity_ViewBinding(ChoosePetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.choosepet_rv = Utils.findRequiredViewAsType(source, R.id.choosepet_rv, "field 'choosepet_rv'", RecyclerView.class);
    target.choosepet_empty_rl = Utils.findRequiredViewAsType(source, R.id.choosepet_empty_rl, "field 'choosepet_empty_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoosePetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosepet_rv = null;
    target.choosepet_empty_rl = null;

    super.unbind();
  }
}
