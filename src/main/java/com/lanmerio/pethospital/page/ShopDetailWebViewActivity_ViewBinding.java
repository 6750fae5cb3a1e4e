/*
 * Stores ShopDetailWebViewActivity's WebView on bind and clears it on unbind, with the base
 * binding first on bind and last on unbind.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * Binds the WebView with id wb_mywebview into ShopDetailWebViewActivity.webview. There are no
 * click handlers.
 */
public class ShopDetailWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopDetailWebViewActivity target;

  public ShopDetailWebViewActivity_ViewBinding(ShopDetailWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailWebViewActivity_ViewBinding(ShopDetailWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if wb_mywebview is missing or is not a
    // WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_mywebview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ShopDetailWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
