/*
 * Sets PolicyActivity's WebView and TextView fields from views under a root view and nulls them on
 * unbind. Both lookups are required, so a missing id or wrong view type throws during
 * construction. No click listeners are bound, and a second unbind throws.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class PolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PolicyActivity target;

  public PolicyActivity_ViewBinding(PolicyActivity target) {
    // The root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_mywebview, "field 'webview'", WebView.class);
    target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load_content, "field 'mTvLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.mTvLoad = null;

    super.unbind();
  }
}
