/*
 * Binds the view with id iv_as_service to AsServiceActivity.mIvService after the base binding
 * runs, using the window's decor view as the search root when only the activity is given. unbind
 * clears the target before touching fields, so a second call throws instead of running twice.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class AsServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AsServiceActivity target;

  public AsServiceActivity_ViewBinding(AsServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AsServiceActivity_ViewBinding(AsServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvService = Utils.findRequiredViewAsType(source, R.id.iv_as_service, "field 'mIvService'", ImageView.class);
  }

  @Override
  public void unbind() {
    AsServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvService = null;

    super.unbind();
  }
}
