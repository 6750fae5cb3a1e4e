/*
 * Fills SettingActivity's version text and switch fields and attaches one debounced click listener
 * to each of seven row views, all calling the same onClick. The row views are kept in fields of
 * this binding only so unbind can detach their listeners. Bind order is base fields, the two
 * display fields, then the rows; unbind clears them in that order and leaves the base binding to
 * last.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * Binds SettingActivity's version text and message switch, and sends clicks from seven rows to
 * its onClick.
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null and so makes a second unbind
   * throw.
   */
  private SettingActivity target;

  private View settingAccountRlView;

  private View settingAboutRlView;

  private View settingLogoutRlView;

  /**
   * setting_logout_rl and setting_loginout_rl are separate ids, and each needs its own listener
   * and field.
   */
  private View settingLoginoutRlView;

  private View settingAsServiceView;

  private View settingAgreementView;

  private View settingPolicyView;

  /**
   * Searches from the decor view, so the whole activity window is in scope.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.setting_version_tv = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'setting_version_tv'", TextView.class);
    // The switch is bound as a field only; no listener is set here, so its changes do not reach
    // onClick through this binding.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.setting_as_inform_tip, "field 'mSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.setting_account_rl, "method 'onClick'");
    settingAccountRlView = view;
    // ButterKnife's debouncing listener drops further clicks, on this or any other debounced view,
    // until its re-enable task posted to the main thread has run, so one quick double tap yields
    // one onClick. All seven rows call the same onClick with the tapped view, so that method has
    // to tell them apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_rl, "method 'onClick'");
    settingAboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_rl, "method 'onClick'");
    settingLogoutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_loginout_rl, "method 'onClick'");
    settingLoginoutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups here throw IllegalStateException naming onClick if the id is absent, so every row
    // field is non-null after binding.
    view = Utils.findRequiredView(source, R.id.setting_as_service, "method 'onClick'");
    settingAsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_agreement, "method 'onClick'");
    settingAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_policy, "method 'onClick'");
    settingPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing twice fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_version_tv = null;
    target.mSwitch = null;

    // Listeners are removed so these views no longer reach the activity.
    settingAccountRlView.setOnClickListener(null);
    settingAccountRlView = null;
    settingAboutRlView.setOnClickListener(null);
    settingAboutRlView = null;
    settingLogoutRlView.setOnClickListener(null);
    settingLogoutRlView = null;
    settingLoginoutRlView.setOnClickListener(null);
    settingLoginoutRlView = null;
    settingAsServiceView.setOnClickListener(null);
    settingAsServiceView = null;
    settingAgreementView.setOnClickListener(null);
    settingAgreementView = null;
    settingPolicyView.setOnClickListener(null);
    settingPolicyView = null;

    // Base bindings are cleared after this subclass's, the reverse of the constructor's order.
    super.unbind();
  }
}
