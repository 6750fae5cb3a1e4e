/*
 * Looks up AgreementActivity's WebView and load-failure text in the given view tree and stores
 * them in its fields, then nulls those fields on unbind. The base binding binds before these
 * fields and is unbound after them.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

/**
 * Binds AgreementActivity's WebView and its load-failure text. There are no click handlers.
 */
public class AgreementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if either view is absent or has another type,
    // so both fields are non-null once the constructor returns.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_mywebview, "field 'webview'", WebView.class);
    target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load_content, "field 'mTvLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.mTvLoad = null;

    super.unbind();
  }
}
