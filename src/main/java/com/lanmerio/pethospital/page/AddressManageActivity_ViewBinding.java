/*
 * Stores the activity's one WebView on bind and clears it on unbind, after calling the base
 * binding first on bind and last on unbind.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * Binds the WebView with id my_addressmanage_webview into AddressManageActivity. There are no
 * click handlers.
 */
public class AddressManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressManageActivity target;

  /**
   * Uses the activity's decor view, so the WebView may sit anywhere in the window.
   */
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if the view is missing or is not a WebView.
    target.my_addressmanage_webview = Utils.findRequiredViewAsType(source, R.id.my_addressmanage_webview, "field 'my_addressmanage_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_addressmanage_webview = null;

    super.unbind();
  }
}
