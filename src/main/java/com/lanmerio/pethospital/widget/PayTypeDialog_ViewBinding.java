/*
 * Connects PayTypeDialog's layout to the dialog. Six views send their clicks to the dialog's one
 * onClick: the close icon, the two pay-type check boxes, their two labels and the confirm button.
 * The two check boxes are also stored in the dialog's fields, so onClick can read or set which pay
 * type is checked. All six views are kept here so that unbind can detach their listeners. unbind
 * may run only once.
 */
package com.lanmerio.pethospital.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

/**
 * Binds PayTypeDialog's two pay-type check boxes, and sends clicks from them, the close icon,
 * both labels and the confirm button to its onClick. The fields therefore cannot be private.
 */
public class PayTypeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private PayTypeDialog target;

  private View ivPayCloseView;

  private View cbPayTypeWeixinView;

  private View cbPayTypeZhifubaoView;

  private View tvWeixinView;

  private View tvZhifubaoView;

  private View btnConfirmView;

  public PayTypeDialog_ViewBinding(PayTypeDialog target) {
    // Looks up the ids under the dialog window's decor view. The dialog's content must already be
    // set when this runs, otherwise none of the ids is found and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeDialog_ViewBinding(final PayTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pay_close, "method 'onClick'");
    ivPayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One view serves both as a field and as a click source. It is found once, then castView
    // checks that it is a CheckBox before it is stored, and the same view gets the listener. The
    // check boxes reach onClick as well, so a tap on a box or on its label can lead to the same
    // choice.
    view = Utils.findRequiredView(source, R.id.cb_pay_type_weixin, "field 'mCbWeiChatPay' and method 'onClick'");
    target.mCbWeiChatPay = Utils.castView(view, R.id.cb_pay_type_weixin, "field 'mCbWeiChatPay'", CheckBox.class);
    cbPayTypeWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_type_zhifubao, "field 'mCbZhiFuBaoPay' and method 'onClick'");
    target.mCbZhiFuBaoPay = Utils.castView(view, R.id.cb_pay_type_zhifubao, "field 'mCbZhiFuBaoPay'", CheckBox.class);
    cbPayTypeZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onClick'");
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifubao, "method 'onClick'");
    tvZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable for clearing its fields after this.target has been
    // set to null. Setting it to null first makes a second call throw at the check.
    PayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbWeiChatPay = null;
    target.mCbZhiFuBaoPay = null;

    // Listeners are removed so these views no longer reach the dialog.
    ivPayCloseView.setOnClickListener(null);
    ivPayCloseView = null;
    cbPayTypeWeixinView.setOnClickListener(null);
    cbPayTypeWeixinView = null;
    cbPayTypeZhifubaoView.setOnClickListener(null);
    cbPayTypeZhifubaoView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvZhifubaoView.setOnClickListener(null);
    tvZhifubaoView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
