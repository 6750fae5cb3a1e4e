/*
 * Fills BaseActivity's five view fields from the activity's content and sends clicks on the
 * offline banner to BaseActivity.onClick. The one-argument constructor searches the window's decor
 * view. Every lookup is required, so a layout missing any id fails while binding. unbind clears
 * the fields and the click listener and can run only once.
 */
package com.lanmerio.pethospital.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept so that unbind can detach the click listener from the banner.
   */
  private View llBaseNetworkerView;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.tb_base_headtoobar = Utils.findRequiredViewAsType(source, R.id.tb_base_headtoobar, "field 'tb_base_headtoobar'", Toolbar.class);
    target.toolbar_mid_title = Utils.findRequiredViewAsType(source, R.id.toolbar_mid_title, "field 'toolbar_mid_title'", TextView.class);
    target.toolbar_right_view = Utils.findRequiredViewAsType(source, R.id.toolbar_right_view, "field 'toolbar_right_view'", RelativeLayout.class);
    target.toolbar_left_view = Utils.findRequiredViewAsType(source, R.id.toolbar_left_view, "field 'toolbar_left_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_base_networker, "field 'll_base_networker' and method 'onClick'");
    target.ll_base_networker = Utils.castView(view, R.id.ll_base_networker, "field 'll_base_networker'", LinearLayout.class);
    llBaseNetworkerView = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing a click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_base_headtoobar = null;
    target.toolbar_mid_title = null;
    target.toolbar_right_view = null;
    target.toolbar_left_view = null;
    target.ll_base_networker = null;

    llBaseNetworkerView.setOnClickListener(null);
    llBaseNetworkerView = null;
  }
}
