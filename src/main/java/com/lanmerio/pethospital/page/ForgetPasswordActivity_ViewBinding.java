/*
 * Connects ForgetPasswordActivity's fields to views found by id under a root view, and routes
 * clicks on four views into the activity's onClick. Both are undone on unbind. The constructor
 * fills four EditText fields and one CountDownTimerButton using ButterKnife's required lookups, so
 * a missing id or a view of the wrong type throws right away. Each clickable view is kept in a
 * private field so unbind can detach its listener. The object is constructed once and unbound at
 * most once; the base binding is set up first and torn down last.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.lanmerio.pethospital.widget.CountDownTimerButton;

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, which sets it to null; a null here is how a second unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * These four references exist so unbind can remove the listeners. For the three views bound only
   * for clicks, they are the only handle this class has.
   */
  private View forgetGetcodeCtbView;

  private View forgetPasswordRlView;

  private View forgetPasswordImg2View;

  private View forgetPasswordagaImg2View;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window. The
    // activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.forget_phone_et = Utils.findRequiredViewAsType(source, R.id.forget_phone_et, "field 'forget_phone_et'", EditText.class);
    target.forget_code_et = Utils.findRequiredViewAsType(source, R.id.forget_code_et, "field 'forget_code_et'", EditText.class);
    target.forget_password_et = Utils.findRequiredViewAsType(source, R.id.forget_password_et, "field 'forget_password_et'", EditText.class);
    target.forget_passwordaga_et = Utils.findRequiredViewAsType(source, R.id.forget_passwordaga_et, "field 'forget_passwordaga_et'", EditText.class);
    // One lookup serves both bindings: the view is cast for the field, then the same instance gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.forget_getcode_ctb, "field 'forget_getcode_ctb' and method 'onClick'");
    target.forget_getcode_ctb = Utils.castView(view, R.id.forget_getcode_ctb, "field 'forget_getcode_ctb'", CountDownTimerButton.class);
    forgetGetcodeCtbView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a fast
    // double tap on this button does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_rl, "method 'onClick'");
    forgetPasswordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_img2, "method 'onClick'");
    forgetPasswordImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_passwordaga_img2, "method 'onClick'");
    forgetPasswordagaImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on a view field already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_phone_et = null;
    target.forget_code_et = null;
    target.forget_password_et = null;
    target.forget_passwordaga_et = null;
    target.forget_getcode_ctb = null;

    // The anonymous listener holds the activity, so clearing it stops the view from keeping the
    // activity reachable.
    forgetGetcodeCtbView.setOnClickListener(null);
    forgetGetcodeCtbView = null;
    forgetPasswordRlView.setOnClickListener(null);
    forgetPasswordRlView = null;
    forgetPasswordImg2View.setOnClickListener(null);
    forgetPasswordImg2View = null;
    forgetPasswordagaImg2View.setOnClickListener(null);
    forgetPasswordagaImg2View = null;

    // Base bindings are released after this class's own, the reverse of construction order.
    super.unbind();
  }
}
