/*
 * Binds the WebView with id main_shop_webview into MainShopFragment.main_shop_webview; unbind
 * clears it. There are no click handlers.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

public class MainShopFragment_ViewBinding implements Unbinder {
  private MainShopFragment target;

  public MainShopFragment_ViewBinding(MainShopFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a WebView.
    target.main_shop_webview = Utils.findRequiredViewAsType(source, R.id.main_shop_webview, "field 'main_shop_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MainShopFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_shop_webview = null;
  }
}
