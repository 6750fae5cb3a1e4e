/*
 * Connects YouhuiquanActivity's list field to its view. The one-argument constructor uses the
 * window's decor view as the lookup root. The binding fails at once if youhuiquan_rcv is missing
 * or is not a RecyclerView. unbind clears the field, throws on a second call, and then lets the
 * base binding clear its own fields.
 */
package com.lanmerio.pethospital.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class YouhuiquanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YouhuiquanActivity target;

  public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.youhuiquan_rcv = Utils.findRequiredViewAsType(source, R.id.youhuiquan_rcv, "field 'youhuiquan_rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YouhuiquanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youhuiquan_rcv = null;

    super.unbind();
  }
}
