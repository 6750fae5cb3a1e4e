/*
 * Connects MyTuiGuangActivity to its layout and click handlers. The constructor stores the
 * RecyclerView and the promote-code TextView in the activity's fields. It then finds the two share
 * images and forwards their clicks to the activity's onClick through debouncing listeners, keeping
 * both images so unbind can detach them. unbind clears the activity fields, removes both listeners
 * and drops the target, and a second call throws because the target is already null.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class MyTuiGuangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTuiGuangActivity target;

  private View tuiguangWeixinImgView;

  private View tuiguangLineImgView;

  @UiThread
  public MyTuiGuangActivity_ViewBinding(MyTuiGuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTuiGuangActivity_ViewBinding(final MyTuiGuangActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tuiguang_renyuan_rcv = Utils.findRequiredViewAsType(source, R.id.tuiguang_renyuan_rcv, "field 'tuiguang_renyuan_rcv'", RecyclerView.class);
    target.mTvPromoteCode = Utils.findRequiredViewAsType(source, R.id.tv_promote_code, "field 'mTvPromoteCode'", TextView.class);
    View view;
    // The string describes the bound method in the error thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.tuiguang_weixin_img, "method 'onClick'");
    tuiguangWeixinImgView = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap does not send two
    // shares and two statistics reports.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguang_line_img, "method 'onClick'");
    tuiguangLineImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTuiGuangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuiguang_renyuan_rcv = null;
    target.mTvPromoteCode = null;

    // Listeners are removed before the references are dropped, so the images no longer call into
    // the released activity.
    tuiguangWeixinImgView.setOnClickListener(null);
    tuiguangWeixinImgView = null;
    tuiguangLineImgView.setOnClickListener(null);
    tuiguangLineImgView = null;

    super.unbind();
  }
}
