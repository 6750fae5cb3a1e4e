/*
 * Binds IMImageShowActivity's single ImageView field by id and clears it again. The base binding
 * is handled first on bind and last on unbind.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class IMImageShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IMImageShowActivity target;

  @UiThread
  public IMImageShowActivity_ViewBinding(IMImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMImageShowActivity_ViewBinding(IMImageShowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imimage_show_img = Utils.findRequiredViewAsType(source, R.id.imimage_show_img, "field 'imimage_show_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    IMImageShowActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imimage_show_img = null;

    super.unbind();
  }
}
