/*
 * Binds LoginAndRegistActivity's tab layout and fragment container by id after the base binding,
 * and clears both on unbind, which throws if it has already run once.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class LoginAndRegistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginAndRegistActivity target;

  @UiThread
  public LoginAndRegistActivity_ViewBinding(LoginAndRegistActivity target) {
    // The decor view is used as the search root, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAndRegistActivity_ViewBinding(LoginAndRegistActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if either id is missing or the view has the
    // wrong type.
    target.login_tablayout = Utils.findRequiredViewAsType(source, R.id.login_tablayout, "field 'login_tablayout'", TabLayout.class);
    target.login_fl = Utils.findRequiredViewAsType(source, R.id.login_fl, "field 'login_fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginAndRegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_tablayout = null;
    target.login_fl = null;

    super.unbind();
  }
}
