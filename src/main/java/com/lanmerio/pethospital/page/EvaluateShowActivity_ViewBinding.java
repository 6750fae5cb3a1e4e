/*
 * Binds the six rating bars and text views of EvaluateShowActivity by resource id and clears them
 * on unbind. Construction looks up each required view under the given root, or under the window's
 * decor view in the one-argument form, and stores it in the activity's matching field. unbind may
 * run once; it nulls those fields and then releases the base binding.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

import per.wsj.library.AndRatingBar;

public class EvaluateShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluateShowActivity target;

  public EvaluateShowActivity_ViewBinding(EvaluateShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateShowActivity_ViewBinding(EvaluateShowActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.pingjia_yishi_start = Utils.findRequiredViewAsType(source, R.id.pingjia_yishi_start, "field 'pingjia_yishi_start'", AndRatingBar.class);
    target.pingjia_yishi_tv = Utils.findRequiredViewAsType(source, R.id.pingjia_yishi_tv, "field 'pingjia_yishi_tv'", TextView.class);
    target.pingjia_zhuli_start = Utils.findRequiredViewAsType(source, R.id.pingjia_zhuli_start, "field 'pingjia_zhuli_start'", AndRatingBar.class);
    target.pingjia_zhuli_tv = Utils.findRequiredViewAsType(source, R.id.pingjia_zhuli_tv, "field 'pingjia_zhuli_tv'", TextView.class);
    target.pingjia_zhengti_start = Utils.findRequiredViewAsType(source, R.id.pingjia_zhengti_start, "field 'pingjia_zhengti_start'", AndRatingBar.class);
    target.pingjia_zhengti_tv = Utils.findRequiredViewAsType(source, R.id.pingjia_zhengti_tv, "field 'pingjia_zhengti_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateShowActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pingjia_yishi_start = null;
    target.pingjia_yishi_tv = null;
    target.pingjia_zhuli_start = null;
    target.pingjia_zhuli_tv = null;
    target.pingjia_zhengti_start = null;
    target.pingjia_zhengti_tv = null;

    super.unbind();
  }
}
