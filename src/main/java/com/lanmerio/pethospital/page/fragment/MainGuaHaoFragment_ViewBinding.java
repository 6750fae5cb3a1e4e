/*
 * Connects the booking tab's layout to MainGuaHaoFragment. The constructor looks up each id under
 * source and stores the list and the radio group in the fragment's fields. It routes two clicks to
 * the fragment's onClick and keeps those two views, so that unbind can later detach their
 * listeners. It must run after the layout has been inflated into source. unbind may run only once,
 * and afterwards the fragment's fields are null.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

/**
 * Binds the booking tab's type list and agreement radio group, and sends clicks from the
 * agreement text and the next button to its onClick.
 */
public class MainGuaHaoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is set to null to mark the bindings as
   * cleared.
   */
  private MainGuaHaoFragment target;

  private View guahaoAgreementTvView;

  private View guahaoLoginbtnRlView;

  public MainGuaHaoFragment_ViewBinding(final MainGuaHaoFragment target, View source) {
    this.target = target;

    View view;
    target.guahao_type_rcv = Utils.findRequiredViewAsType(source, R.id.guahao_type_rcv, "field 'guahao_type_rcv'", RecyclerView.class);
    target.guahao_xieyi_rg = Utils.findRequiredViewAsType(source, R.id.guahao_xieyi_rg, "field 'guahao_xieyi_rg'", RadioGroup.class);
    // The description string is used only in the exception thrown when the id is absent from
    // source, so a missing view names the method it was meant for.
    view = Utils.findRequiredView(source, R.id.guahao_agreement_tv, "method 'onClick'");
    guahaoAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guahao_loginbtn_rl, "method 'onClick'");
    guahaoLoginbtnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainGuaHaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guahao_type_rcv = null;
    target.guahao_xieyi_rg = null;

    // Listeners are removed so these views no longer reach the fragment.
    guahaoAgreementTvView.setOnClickListener(null);
    guahaoAgreementTvView = null;
    guahaoLoginbtnRlView.setOnClickListener(null);
    guahaoLoginbtnRlView = null;
  }
}
