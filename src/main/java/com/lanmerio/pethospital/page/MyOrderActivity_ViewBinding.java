/*
 * Binds MyOrderActivity's WebView field on top of BaseActivity_ViewBinding and clears it in
 * unbind, which throws if called a second time.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout has no my_order_webview or that view is not a
    // WebView.
    target.my_order_webview = Utils.findRequiredViewAsType(source, R.id.my_order_webview, "field 'my_order_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_order_webview = null;

    super.unbind();
  }
}
