/*
 * Connects MyShopCarActivity to its layout. The constructor finds the view with id
 * my_shopcar_webview, checks that it is a WebView and stores it in the activity's field. unbind
 * clears that field and the stored target before the base class unbinds. The one-argument
 * constructor searches the activity's whole decor view.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class MyShopCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyShopCarActivity target;

  @UiThread
  public MyShopCarActivity_ViewBinding(MyShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopCarActivity_ViewBinding(MyShopCarActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the view is missing or has another type, and the string names the field in
    // that error.
    target.my_shopcar_webview = Utils.findRequiredViewAsType(source, R.id.my_shopcar_webview, "field 'my_shopcar_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MyShopCarActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_shopcar_webview = null;

    super.unbind();
  }
}
