/*
 * Binds NickNameActivity's nickname EditText and routes clicks on the delete view to the
 * activity's onClick, undoing both on unbind. The delete view has no field in the activity, so
 * this class keeps its own reference to it for removing the listener. unbind may run only once; a
 * repeat throws IllegalStateException.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class NickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NickNameActivity target;

  private View nicknameDeleteView;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.accountmanage_nickname_et = Utils.findRequiredViewAsType(source, R.id.accountmanage_nickname_et, "field 'accountmanage_nickname_et'", EditText.class);
    // Looked up without a cast, since this view only serves the click binding.
    view = Utils.findRequiredView(source, R.id.accountmanage_nickname_delete, "method 'onClick'");
    nicknameDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountmanage_nickname_et = null;

    // Detaching the listener releases the activity that the anonymous class captured.
    nicknameDeleteView.setOnClickListener(null);
    nicknameDeleteView = null;

    super.unbind();
  }
}
