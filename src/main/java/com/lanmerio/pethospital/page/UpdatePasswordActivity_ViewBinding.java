/*
 * Fills UpdatePasswordActivity's three EditText fields and attaches a debounced click listener to
 * the two eye icons and the confirm row, all calling the same onClick. Those three clickable views
 * are kept in this binding only so unbind can detach their listeners. The base binding is bound
 * first and unbound last.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * Binds UpdatePasswordActivity's three password inputs, and sends clicks from the two eye icons
 * and the confirm button to its onClick.
 */
public class UpdatePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind; null afterwards makes a repeated unbind throw.
   */
  private UpdatePasswordActivity target;

  private View updatepassPasswordImg2View;

  private View updatepassaPasswordImg2View;

  private View updatepassBtnRlView;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not an EditText.
    target.updatepass_oldpassword_et = Utils.findRequiredViewAsType(source, R.id.updatepass_oldpassword_et, "field 'updatepass_oldpassword_et'", EditText.class);
    target.updatepass_password_et = Utils.findRequiredViewAsType(source, R.id.updatepass_password_et, "field 'updatepass_password_et'", EditText.class);
    target.updatepassa_password_et = Utils.findRequiredViewAsType(source, R.id.updatepassa_password_et, "field 'updatepassa_password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updatepass_password_img2, "method 'onClick'");
    updatepassPasswordImg2View = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // re-enable task on the main thread has run, so a fast double tap on the confirm row reaches
    // onClick once. onClick gets the tapped view and must tell the two icons and the row apart by
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatepassa_password_img2, "method 'onClick'");
    updatepassaPasswordImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatepass_btn_rl, "method 'onClick'");
    updatepassBtnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Fails on a second call before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatepass_oldpassword_et = null;
    target.updatepass_password_et = null;
    target.updatepassa_password_et = null;

    // Listeners are removed so these views no longer reach the activity.
    updatepassPasswordImg2View.setOnClickListener(null);
    updatepassPasswordImg2View = null;
    updatepassaPasswordImg2View.setOnClickListener(null);
    updatepassaPasswordImg2View = null;
    updatepassBtnRlView.setOnClickListener(null);
    updatepassBtnRlView = null;

    // The base binding is cleared after this class's own fields and listeners.
    super.unbind();
  }
}
