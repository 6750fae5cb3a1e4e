/*
 * Sets MyWebViewActivity's webview field from the wb_mywebview view under a root view and clears
 * it on unbind. Construction throws if that id is missing or is not a WebView, and a second unbind
 * throws IllegalStateException.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class MyWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWebViewActivity target;

  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // No click bindings exist here, so unbind needs no stored view references.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_mywebview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
