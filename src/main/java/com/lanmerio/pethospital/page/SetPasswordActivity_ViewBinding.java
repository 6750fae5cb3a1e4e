/*
 * Binds SetPasswordActivity's two password EditText fields and forwards clicks from three views to
 * the activity's onClick, undoing both on unbind. None of the three click views is a field in the
 * activity, so each is held here only so its listener can be removed later. Construction throws if
 * any required id is missing or a view has the wrong type.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class SetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind, so a second call is rejected.
   */
  private SetPasswordActivity target;

  private View setpassBtnRlView;

  private View setpassaPasswordImg2View;

  private View setpassPasswordImg2View;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.setpass_password_et = Utils.findRequiredViewAsType(source, R.id.setpass_password_et, "field 'setpass_password_et'", EditText.class);
    target.setpassa_password_et = Utils.findRequiredViewAsType(source, R.id.setpassa_password_et, "field 'setpassa_password_et'", EditText.class);
    // Click-only views are fetched without a cast.
    view = Utils.findRequiredView(source, R.id.setpass_btn_rl, "method 'onClick'");
    setpassBtnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three listeners call the same onClick, passing the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.setpassa_password_img2, "method 'onClick'");
    setpassaPasswordImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpass_password_img2, "method 'onClick'");
    setpassPasswordImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setpass_password_et = null;
    target.setpassa_password_et = null;

    // Detaching each listener frees the activity it captured; the stored reference is then
    // dropped.
    setpassBtnRlView.setOnClickListener(null);
    setpassBtnRlView = null;
    setpassaPasswordImg2View.setOnClickListener(null);
    setpassaPasswordImg2View = null;
    setpassPasswordImg2View.setOnClickListener(null);
    setpassPasswordImg2View = null;

    // Base cleanup runs last.
    super.unbind();
  }
}
