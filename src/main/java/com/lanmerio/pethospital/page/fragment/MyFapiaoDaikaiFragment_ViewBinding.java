/*
 * Butter Knife binding for MyFapiaoDaikaiFragment. The constructor looks up six required views in
 * source and assigns them to the fragment's fields, then routes three clickable views to the
 * fragment's onClick through DebouncingOnClickListener. unbind reverses this by nulling the fields
 * and removing the listeners; it can run only once, because a second call finds target already
 * cleared and throws.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFapiaoDaikaiFragment_ViewBinding implements Unbinder {
  private MyFapiaoDaikaiFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View view7f090368;

  private View view7f090173;

  private View view7f090170;

  public MyFapiaoDaikaiFragment_ViewBinding(final MyFapiaoDaikaiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type; the quoted string only names the field in that error message.
    target.my_fapiao_daikai_rcv = Utils.findRequiredViewAsType(source, R.id.my_fapiao_daikai_rcv, "field 'my_fapiao_daikai_rcv'", RecyclerView.class);
    target.my_fapiao_daikai_rcv_refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_fapiao_daikai_rcv_refreshLayout, "field 'my_fapiao_daikai_rcv_refreshLayout'", SmartRefreshLayout.class);
    target.my_fapiao_daikai_empty = Utils.findRequiredViewAsType(source, R.id.my_fapiao_daikai_empty, "field 'my_fapiao_daikai_empty'", RelativeLayout.class);
    target.fapiao_daikai_quanxuan_img = Utils.findRequiredViewAsType(source, R.id.fapiao_daikai_quanxuan_img, "field 'fapiao_daikai_quanxuan_img'", ImageView.class);
    target.fapiao_daikai_quanxuan_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_daikai_quanxuan_tv, "field 'fapiao_daikai_quanxuan_tv'", TextView.class);
    target.fapiao_daikai_allprice = Utils.findRequiredViewAsType(source, R.id.fapiao_daikai_allprice, "field 'fapiao_daikai_allprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myfapiaomanage_daikai_shuoming, "method 'onClick'");
    view7f090368 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiao_daikai_quanxaun_ll, "method 'onClick'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiao_daikai_next_rl, "method 'onClick'");
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFapiaoDaikaiFragment target = this.target;
    // Guards against a second unbind; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_fapiao_daikai_rcv = null;
    target.my_fapiao_daikai_rcv_refreshLayout = null;
    target.my_fapiao_daikai_empty = null;
    target.fapiao_daikai_quanxuan_img = null;
    target.fapiao_daikai_quanxuan_tv = null;
    target.fapiao_daikai_allprice = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
  }
}
