/*
 * Binds the WebView from the given root into MainShopWebActivity's my_shopcar_webview field after
 * the base class binds its own views. unbind clears that field and then calls the base unbind, and
 * a second call throws.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * 商城网站加载页面
 */
public class MainShopWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainShopWebActivity target;

  public MainShopWebActivity_ViewBinding(MainShopWebActivity target) {
    // The window's decor view is the root, so the search covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainShopWebActivity_ViewBinding(MainShopWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.my_shopcar_webview = Utils.findRequiredViewAsType(source, R.id.my_shopcar_webview, "field 'my_shopcar_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MainShopWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_shopcar_webview = null;

    super.unbind();
  }
}
