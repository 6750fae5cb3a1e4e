/*
 * Full-width dialog pinned to the bottom of the screen, in which the user picks the weixin or
 * zhifubao option and starts the matching PayUtil request for the order given to setRequestData.
 * The two check boxes behave as a radio pair: tapping a box or its tv_weixin or tv_zhifubao view
 * checks that box and unchecks the other. On confirm, the listener's onConfirmLoading fires first,
 * then the request runs with the same listener, and the dialog closes.
 */
package com.lanmerio.pethospital.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.utils.PayUtil;
import com.lanmerio.pethospital.utils.WxPayUtil;
import com.lanmerio.pethospital.view.WorkOnLoadListener;

public class PayTypeDialog extends Dialog {

    private Activity mActivity;

    @BindView(R.id.cb_pay_type_weixin)
    CheckBox mCbWeiChatPay;

    @BindView(R.id.cb_pay_type_zhifubao)
    CheckBox mCbZhiFuBaoPay;

    private WorkOnLoadListener mLoadListener;

    private PayUtil mPayUtil;

    private String mOrderType; //支付对应的订单类型

    private String mOrderNo; //支付对应的orderNO

    /**
     * Must be called before confirm; otherwise the payment request receives a null order type and
     * number.
     */
    public void setRequestData(String orderType, String orderNo) {
        mOrderType = orderType;
        mOrderNo = orderNo;
    }

    public PayTypeDialog(Activity context, WorkOnLoadListener listener) {
        super(context, R.style.pay_type_dialog);
        mActivity = context;
        mLoadListener = listener;

        mPayUtil = PayUtil.getInstance();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_type_layout);
        // Binding has to follow setContentView, because it looks the check boxes up in the
        // content; until then both fields are null.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        window.setAttributes(lp);
    }

    @OnClick({R.id.iv_pay_close, R.id.cb_pay_type_weixin, R.id.cb_pay_type_zhifubao, R.id.tv_weixin, R.id.tv_zhifubao, R.id.btn_confirm})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_pay_close:
                dismiss();
                break;
            case R.id.cb_pay_type_weixin:
            case R.id.tv_weixin:
                mCbWeiChatPay.setChecked(true);
                mCbZhiFuBaoPay.setChecked(false);
                break;
            case R.id.cb_pay_type_zhifubao:
            case R.id.tv_zhifubao:
                mCbZhiFuBaoPay.setChecked(true);
                mCbWeiChatPay.setChecked(false);
                break;
            // zhifubao is tested first; if neither box is checked, confirm does nothing and the
            // dialog stays open.
            case R.id.btn_confirm: {

                if (mCbZhiFuBaoPay.isChecked()) {

                    if (mPayUtil != null) {
                        if (mLoadListener != null) mLoadListener.onConfirmLoading();
                        mPayUtil.aliPayRequestFun(mActivity, mOrderType, mOrderNo, mLoadListener);
                    }
                    // Dismisses even if mPayUtil is null and no request was sent.
                    dismiss();
                } else if (mCbWeiChatPay.isChecked()) {

                    // Without the app, the method returns before dismiss, so the dialog stays open
                    // for another choice.
                    if (!WxPayUtil.isWxAppInstalled(mActivity)) {
                        Toast.makeText(getContext(), " 请先安装微信 ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (mPayUtil != null) {
                        if (mLoadListener != null) mLoadListener.onConfirmLoading();
                        mPayUtil.wxPayRequestFun(mActivity, mOrderType, mOrderNo, mLoadListener);
                    }
                    dismiss();
                }
            }
            break;
        }
    }

}
