/*
 * Binds LoginByCodeActivity's two EditText fields and its CountDownTimerButton to views under a
 * root view, and forwards clicks from five views into the activity's onClick. The code button is
 * the only view that is both a field and a click source. The other four are reachable only through
 * this class's private fields, which unbind uses to remove their listeners. Construction throws if
 * any required id is missing or has the wrong type. unbind may run once: it clears fields, then
 * listeners, then hands off to the base binding.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.lanmerio.pethospital.widget.CountDownTimerButton;

public class LoginByCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here means the bindings are already gone.
   */
  private LoginByCodeActivity target;

  private View loginbycodeGetcodeCtbView;

  private View loginbcPasswordTvView;

  private View loginbcForgetpassTvView;

  private View loginbcLoginRlView;

  private View loginbcRegisterTvView;

  public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loginbc_phone_et = Utils.findRequiredViewAsType(source, R.id.loginbc_phone_et, "field 'loginbc_phone_et'", EditText.class);
    target.loginbc_code_et = Utils.findRequiredViewAsType(source, R.id.loginbc_code_et, "field 'loginbc_code_et'", EditText.class);
    // A single lookup for a view used both as a field and as a click source; the same instance is
    // cast and then given the listener.
    view = Utils.findRequiredView(source, R.id.loginbycode_getcode_ctb, "field 'loginbycode_getcode_ctb' and method 'onClick'");
    target.loginbycode_getcode_ctb = Utils.castView(view, R.id.loginbycode_getcode_ctb, "field 'loginbycode_getcode_ctb'", CountDownTimerButton.class);
    loginbycodeGetcodeCtbView = view;
    // Debouncing drops a rapid second tap, so it does not reach onClick a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No cast here: these views feed only the click listener and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.loginbc_password_tv, "method 'onClick'");
    loginbcPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginbc_forgetpass_tv, "method 'onClick'");
    loginbcForgetpassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginbc_login_rl, "method 'onClick'");
    loginbcLoginRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginbc_register_tv, "method 'onClick'");
    loginbcRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByCodeActivity target = this.target;
    // Fails fast on a repeated unbind, instead of a NullPointerException on the cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginbc_phone_et = null;
    target.loginbc_code_et = null;
    target.loginbycode_getcode_ctb = null;

    // Removing each listener drops the captured activity from that view's listener slot.
    loginbycodeGetcodeCtbView.setOnClickListener(null);
    loginbycodeGetcodeCtbView = null;
    loginbcPasswordTvView.setOnClickListener(null);
    loginbcPasswordTvView = null;
    loginbcForgetpassTvView.setOnClickListener(null);
    loginbcForgetpassTvView = null;
    loginbcLoginRlView.setOnClickListener(null);
    loginbcLoginRlView = null;
    loginbcRegisterTvView.setOnClickListener(null);
    loginbcRegisterTvView = null;

    // Base cleanup runs after this class's own, reversing the constructor's order.
    super.unbind();
  }
}
