/*
 * Connects the my tab's layout to MainMyFragment. The constructor finds four views and stores them
 * in the fragment's fields. It then finds five order shortcuts and sends each one's click to the
 * fragment's single onClick. Only those five views are kept here, because the fragment has no
 * fields for them and unbind must still reach them to remove their listeners. unbind clears the
 * fragment's fields and listeners once; a second call throws instead of repeating the work.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the my tab's account text, tile list, avatar and phone text, and sends clicks from the
 * five order shortcuts to its onClick.
 */
public class MainMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and null after it.
   */
  private MainMyFragment target;

  /**
   * This and the four fields below are held only for unbind; the constructor fills them and unbind
   * sets them to null.
   */
  private View myOrderAllRlView;

  private View myOrderDaifukuanRlView;

  private View myOrderDaifahuoRlView;

  private View myOrderYifahuoRlView;

  private View myOrderYiwanchengRlView;

  public MainMyFragment_ViewBinding(final MainMyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing from source or the view has another type. A
    // layout change therefore fails at binding time rather than later on a null field.
    target.main_my_account = Utils.findRequiredViewAsType(source, R.id.main_my_account, "field 'main_my_account'", TextView.class);
    target.mRvSubject = Utils.findRequiredViewAsType(source, R.id.rv_order_subject, "field 'mRvSubject'", RecyclerView.class);
    target.main_my_civ = Utils.findRequiredViewAsType(source, R.id.main_my_civ, "field 'main_my_civ'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_tip_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_all_rl, "method 'onClick'");
    myOrderAllRlView = view;
    // All five shortcuts share one onClick, which has to tell them apart by the clicked view's id.
    // The debouncing listener drops a click that follows another until a runnable it posted has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_daifukuan_rl, "method 'onClick'");
    myOrderDaifukuanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_daifahuo_rl, "method 'onClick'");
    myOrderDaifahuoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_yifahuo_rl, "method 'onClick'");
    myOrderYifahuoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_yiwancheng_rl, "method 'onClick'");
    myOrderYiwanchengRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything is cleared, so a repeated call fails at the check above instead
    // of running the rest again.
    this.target = null;

    target.main_my_account = null;
    target.mRvSubject = null;
    target.main_my_civ = null;
    target.mTvPhone = null;

    // Listeners are removed so these views no longer reach the fragment.
    myOrderAllRlView.setOnClickListener(null);
    myOrderAllRlView = null;
    myOrderDaifukuanRlView.setOnClickListener(null);
    myOrderDaifukuanRlView = null;
    myOrderDaifahuoRlView.setOnClickListener(null);
    myOrderDaifahuoRlView = null;
    myOrderYifahuoRlView.setOnClickListener(null);
    myOrderYifahuoRlView = null;
    myOrderYiwanchengRlView.setOnClickListener(null);
    myOrderYiwanchengRlView = null;
  }
}
