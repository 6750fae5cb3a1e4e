/*
 * Binds RegisterActivity's three EditText inputs, its CountDownTimerButton and its RadioGroup to
 * views under a root view, and routes clicks from six views to the activity's single onClick. The
 * code button is both a field and a click source. The other five click views live only in this
 * class's private fields, so unbind can remove their listeners. Required lookups throw during
 * construction if an id is missing or the view has the wrong type. unbind runs once: fields first,
 * then listeners, then the base binding.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.lanmerio.pethospital.widget.CountDownTimerButton;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View registerGetcodeCtbView;

  private View registerAgreementTvView;

  private View registerPolicyTvView;

  /**
   * Holds the view with id login_loginbtn_rl from this activity's layout; the field name follows
   * that id.
   */
  private View loginLoginbtnRlView;

  private View registerLoginTvView;

  private View registerForgetpassTvView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.register_phone_et = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'register_phone_et'", EditText.class);
    target.register_code_et = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'register_code_et'", EditText.class);
    target.register_tuiguang_et = Utils.findRequiredViewAsType(source, R.id.register_tuiguang_et, "field 'register_tuiguang_et'", EditText.class);
    // Found once, cast for the field, then given the listener, so the field and the click source
    // are the same instance.
    view = Utils.findRequiredView(source, R.id.register_getcode_ctb, "field 'register_getcode_ctb' and method 'onClick'");
    target.register_getcode_ctb = Utils.castView(view, R.id.register_getcode_ctb, "field 'register_getcode_ctb'", CountDownTimerButton.class);
    registerGetcodeCtbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field only; no listener is attached to this group here.
    target.register_xieyi_rg = Utils.findRequiredViewAsType(source, R.id.register_xieyi_rg, "field 'register_xieyi_rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.register_agreement_tv, "method 'onClick'");
    registerAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_policy_tv, "method 'onClick'");
    registerPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id is resolved under this activity's own root view; if it is absent there, construction
    // throws.
    view = Utils.findRequiredView(source, R.id.login_loginbtn_rl, "method 'onClick'");
    loginLoginbtnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_tv, "method 'onClick'");
    registerLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_forgetpass_tv, "method 'onClick'");
    registerForgetpassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeat call throws here instead of dereferencing view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_phone_et = null;
    target.register_code_et = null;
    target.register_tuiguang_et = null;
    target.register_getcode_ctb = null;
    target.register_xieyi_rg = null;

    // Removing each listener drops that view's hold on the activity captured by the anonymous
    // class.
    registerGetcodeCtbView.setOnClickListener(null);
    registerGetcodeCtbView = null;
    registerAgreementTvView.setOnClickListener(null);
    registerAgreementTvView = null;
    registerPolicyTvView.setOnClickListener(null);
    registerPolicyTvView = null;
    loginLoginbtnRlView.setOnClickListener(null);
    loginLoginbtnRlView = null;
    registerLoginTvView.setOnClickListener(null);
    registerLoginTvView = null;
    registerForgetpassTvView.setOnClickListener(null);
    registerForgetpassTvView = null;

    // Base bindings clear last, reversing the constructor's order.
    super.unbind();
  }
}
