/*
 * Dialog that fills labelled text rows in dialog_fapiaoqueren from a FapiaoSureBean and passes the
 * confirm tap to a FapiaoQuerenInterface. create() builds an instance and the setters return that
 * same instance, so calls chain as
 * create(context).setContentData(bean).setFapiaoQuerenInterface(callback). The callback must be
 * set before the user can tap confirm, because that handler calls it without a null check.
 */
package com.lanmerio.pethospital.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.FapiaoSureBean;

/**
 * 发票信息确认弹窗
 */
public class FaPiaoQuerenDailog extends Dialog {
    private TextView fapiao_sure_type;
    private TextView fapiao_sure_taitou;
    private TextView fapiao_sure_shuihao;
    private TextView fapiao_sure_price;
    private TextView fapiao_sure_email;
    private TextView fapiao_sure_cancel;
    private TextView fapiao_sure_queren;

    public FapiaoQuerenInterface fapiaoQuerenInterface;
    /**
     * Holds the last dialog built by create(). The setters return `this`, so
     * chained calls reach the dialog they were called on.
     */
    private static FaPiaoQuerenDailog fapiaoDialog;

    public FaPiaoQuerenDailog(Context context) {
        super(context);
        setContentView(R.layout.dialog_fapiaoqueren);

        fapiao_sure_type = findViewById(R.id.fapiao_sure_type);
        fapiao_sure_taitou = findViewById(R.id.fapiao_sure_taitou);
        fapiao_sure_shuihao = findViewById(R.id.fapiao_sure_shuihao);
        fapiao_sure_price = findViewById(R.id.fapiao_sure_price);
        fapiao_sure_email = findViewById(R.id.fapiao_sure_email);
        fapiao_sure_cancel = findViewById(R.id.fapiao_sure_cancel);
        fapiao_sure_queren = findViewById(R.id.fapiao_sure_queren);

        fapiao_sure_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        fapiao_sure_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's action runs before the dialog closes; cancel only closes it.
                fapiaoQuerenInterface.fapiaoQuerenAction();
                dismiss();
            }
        });

        // These window settings make the dialog wrap its content and sit centred, and the
        // transparent background replaces the default dialog frame so only the layout's own
        // drawing shows.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static FaPiaoQuerenDailog create(Context context) {

        fapiaoDialog = new FaPiaoQuerenDailog(context);

        return fapiaoDialog;
    }

    public FaPiaoQuerenDailog setFapiaoQuerenInterface(FapiaoQuerenInterface fapiaoQuerenInterface) {
        this.fapiaoQuerenInterface = fapiaoQuerenInterface;
        return this;
    }

    public FaPiaoQuerenDailog setContentData(FapiaoSureBean bean) {

        // Only a taitou type of "1" counts as the company case and shows the shuihao row; any
        // other value shows the personal label and hides that row. equals is called on the bean's
        // value, so it must not be null.
        if (bean.getTaitouType().equals("1")) {
            fapiao_sure_type.setText("抬头类型：" + "公司");
            fapiao_sure_shuihao.setVisibility(View.VISIBLE);
        } else {
            fapiao_sure_type.setText("抬头类型："+"个人/非企业单位");
            fapiao_sure_shuihao.setVisibility(View.GONE);
        }

        // The shuihao text is written even when its row is hidden.
        fapiao_sure_shuihao.setText("税号：" + bean.getShuihao());
        fapiao_sure_taitou.setText("发票抬头：" + bean.getFapiaoTaitou());
        fapiao_sure_price.setText("发票金额：" + bean.getPrice());
        fapiao_sure_email.setText("电子邮箱：" + bean.getEmail());

        return this;
    }

    public interface FapiaoQuerenInterface {
        void fapiaoQuerenAction();
    }

}
