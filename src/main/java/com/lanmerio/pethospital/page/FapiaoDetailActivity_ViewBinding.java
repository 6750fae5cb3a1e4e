/*
 * Butter Knife binding for FapiaoDetailActivity. The constructor looks up seven TextViews by id
 * under the given root and stores them in the activity's public fields, and unbind nulls them
 * again. findRequiredViewAsType throws if an id is missing from the layout or the view is not a
 * TextView, and its message names the field.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class FapiaoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FapiaoDetailActivity target;

  public FapiaoDetailActivity_ViewBinding(FapiaoDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so every view in the
    // activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FapiaoDetailActivity_ViewBinding(FapiaoDetailActivity target, View source) {
    super(target, source);

    // target is kept only so unbind can clear the same activity's fields; null marks the binding
    // as already cleared.
    this.target = target;

    target.fapiao_detail_type = Utils.findRequiredViewAsType(source, R.id.fapiao_detail_type, "field 'fapiao_detail_type'", TextView.class);
    target.fapiao_detail_taitou = Utils.findRequiredViewAsType(source, R.id.fapiao_detail_taitou, "field 'fapiao_detail_taitou'", TextView.class);
    target.fapiao_detail_shuihao = Utils.findRequiredViewAsType(source, R.id.fapiao_detail_shuihao, "field 'fapiao_detail_shuihao'", TextView.class);
    target.fapiao_detail_price = Utils.findRequiredViewAsType(source, R.id.fapiao_detail_price, "field 'fapiao_detail_price'", TextView.class);
    target.fapiao_detail_content = Utils.findRequiredViewAsType(source, R.id.fapiao_detail_content, "field 'fapiao_detail_content'", TextView.class);
    target.fapiao_detail_email = Utils.findRequiredViewAsType(source, R.id.fapiao_detail_email, "field 'fapiao_detail_email'", TextView.class);
    target.fapiao_detail_orderno = Utils.findRequiredViewAsType(source, R.id.fapiao_detail_orderno, "field 'fapiao_detail_orderno'", TextView.class);
  }

  @Override
  public void unbind() {
    FapiaoDetailActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fapiao_detail_type = null;
    target.fapiao_detail_taitou = null;
    target.fapiao_detail_shuihao = null;
    target.fapiao_detail_price = null;
    target.fapiao_detail_content = null;
    target.fapiao_detail_email = null;
    target.fapiao_detail_orderno = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
