/*
 * Fills AccountManageActivity's avatar and three text fields from the view tree and attaches one
 * debounced click listener to each of five rows, all calling the same onClick. Every row view is
 * also kept in a field of this binding so unbind can detach its listener. Bind order is base
 * fields, then the four display fields, then the rows; unbind reverses this, with the base binding
 * cleared last.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds AccountManageActivity's avatar and three texts, and sends clicks from five rows to its
 * onClick.
 */
public class AccountManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from the constructor until unbind; unbind uses null here to mark the binding as
   * already cleared.
   */
  private AccountManageActivity target;

  /**
   * These row fields are only read by unbind, to remove the listeners set in the constructor.
   */
  private View accountmanageAvatarRlView;

  private View accountmanageNicknameRlView;

  private View accountmanagePhoneRlView;

  private View accountmanagePasswordRlView;

  private View accountmanageSexRlView;

  /**
   * Searches the activity's whole window, starting at its decor view.
   */
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so the activity's fields are never left null after binding.
    target.accountmanage_avatar_iv = Utils.findRequiredViewAsType(source, R.id.accountmanage_avatar_iv, "field 'accountmanage_avatar_iv'", CircleImageView.class);
    target.accountmanage_name_tv = Utils.findRequiredViewAsType(source, R.id.accountmanage_name_tv, "field 'accountmanage_name_tv'", TextView.class);
    target.accountmanage_sex_tv = Utils.findRequiredViewAsType(source, R.id.accountmanage_sex_tv, "field 'accountmanage_sex_tv'", TextView.class);
    target.accountmanage_phone_tv = Utils.findRequiredViewAsType(source, R.id.accountmanage_phone_tv, "field 'accountmanage_phone_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountmanage_avatar_rl, "method 'onClick'");
    accountmanageAvatarRlView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until a re-enable task it posts to the main thread has run, so a quick double tap
    // reaches onClick once. All five rows go to the one onClick, which gets the tapped view and
    // must tell the rows apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountmanage_nickname_rl, "method 'onClick'");
    accountmanageNicknameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountmanage_phone_rl, "method 'onClick'");
    accountmanagePhoneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountmanage_password_rl, "method 'onClick'");
    accountmanagePasswordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountmanage_sex_rl, "method 'onClick'");
    accountmanageSexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind fails here instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountmanage_avatar_iv = null;
    target.accountmanage_name_tv = null;
    target.accountmanage_sex_tv = null;
    target.accountmanage_phone_tv = null;

    // Listeners are removed so these views no longer reach the activity.
    accountmanageAvatarRlView.setOnClickListener(null);
    accountmanageAvatarRlView = null;
    accountmanageNicknameRlView.setOnClickListener(null);
    accountmanageNicknameRlView = null;
    accountmanagePhoneRlView.setOnClickListener(null);
    accountmanagePhoneRlView = null;
    accountmanagePasswordRlView.setOnClickListener(null);
    accountmanagePasswordRlView = null;
    accountmanageSexRlView.setOnClickListener(null);
    accountmanageSexRlView = null;

    // The base class clears its own bindings after this subclass's, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
