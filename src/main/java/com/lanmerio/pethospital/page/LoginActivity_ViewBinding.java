/*
 * Binds LoginActivity's phone and password inputs, a TextView and a RadioGroup to views under a
 * root view, and sends clicks from seven views to the activity's single onClick. Only
 * login_code_tv is both a field and a click source. The other six click views are held only in
 * private fields of this class, so unbind can detach them. Lookups use ButterKnife's required
 * variants, so a missing id or a mistyped view throws during construction rather than leaving a
 * null field. The object may be unbound at most once; the base binding is built first and cleared
 * last.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the binding as spent.
   */
  private LoginActivity target;

  private View loginCodeTvView;

  private View loginForgetpassTvView;

  private View loginLoginbtnRlView;

  private View loginRegisterTvView;

  private View loginPasswordImg2View;

  private View loginAgreementTvView;

  private View loginPolicyTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The root is the window's decor view, so the layout must already be inflated into the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls its onClick with
   * the clicked view.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.login_phone_et = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'login_phone_et'", EditText.class);
    target.login_password_et = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'login_password_et'", EditText.class);
    // The description string names both uses, so a lookup failure reports the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.login_code_tv, "field 'login_code_tv' and method 'onClick'");
    target.login_code_tv = Utils.castView(view, R.id.login_code_tv, "field 'login_code_tv'", TextView.class);
    loginCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; it gets no listener here, so unbind just nulls the field.
    target.login_xieyi_rg = Utils.findRequiredViewAsType(source, R.id.login_xieyi_rg, "field 'login_xieyi_rg'", RadioGroup.class);
    // Views bound only for clicks are fetched without a cast, since no field receives them.
    view = Utils.findRequiredView(source, R.id.login_forgetpass_tv, "method 'onClick'");
    loginForgetpassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_loginbtn_rl, "method 'onClick'");
    loginLoginbtnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onClick'");
    loginRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_img2, "method 'onClick'");
    loginPasswordImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement_tv, "method 'onClick'");
    loginAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_policy_tv, "method 'onClick'");
    loginPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit a null view reference further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity instance
    // lives on.
    target.login_phone_et = null;
    target.login_password_et = null;
    target.login_code_tv = null;
    target.login_xieyi_rg = null;

    // Each listener holds the activity, so removing it breaks the view-to-activity link. The
    // stored reference is then dropped too.
    loginCodeTvView.setOnClickListener(null);
    loginCodeTvView = null;
    loginForgetpassTvView.setOnClickListener(null);
    loginForgetpassTvView = null;
    loginLoginbtnRlView.setOnClickListener(null);
    loginLoginbtnRlView = null;
    loginRegisterTvView.setOnClickListener(null);
    loginRegisterTvView = null;
    loginPasswordImg2View.setOnClickListener(null);
    loginPasswordImg2View = null;
    loginAgreementTvView.setOnClickListener(null);
    loginAgreementTvView = null;
    loginPolicyTvView.setOnClickListener(null);
    loginPolicyTvView = null;

    // Delegating last unbinds the base fields after this subclass's own, mirroring construction,
    // where super ran first.
    super.unbind();
  }
}
