/*
 * Shows the outcome of a payment using values left in static fields of MyApplication. initData
 * picks the success or failure layout from WXPAY_TYPE, chooses the action button from
 * WXPAY_ORDER_TYPE, sets the payment-method label and prints WXPAY_PRICE. Each button opens
 * MainActivity with a fixed index and then closes this screen. onDestroy resets the type, price
 * and prepay fields to defaults.
 */
package com.lanmerio.pethospital.page;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;

public class WxPayResultActivity extends BaseActivity {

    @BindView(R.id.wxpay_result_success_ll)
    public LinearLayout wxpay_result_success_ll;       //支付成功显示
    @BindView(R.id.wxpay_result_fail_ll)
    public LinearLayout wxpay_result_fail_ll;          //支付失败显示
    @BindView(R.id.wxpay_result_paycontent_ll)
    public LinearLayout wxpay_result_paycontent_ll;    //支付显示内容

    @BindView(R.id.wxpay_result_paytype_tv)
    public TextView wxpay_result_paytype_tv;           //支付方式
    @BindView(R.id.wxpay_result_payprice_tv)
    public TextView wxpay_result_payprice_tv;          //支付金额


    @BindView(R.id.wxpay_result_detail_inquiry_rl)
    public RelativeLayout wxpay_result_detail_inquiry_rl;      //查看详情快速咨询按钮
    @BindView(R.id.wxpay_result_home_rl)
    public RelativeLayout wxpay_result_home_rl;                //返回首页按钮        支付失败

    @BindView(R.id.wxpay_result_detail_rl)
    public RelativeLayout wxpay_result_detail_rl;              //查看详情
    @BindView(R.id.wxpay_result_close_rl)
    public RelativeLayout wxpay_result_close_rl;               //关闭按钮


    @Override
    protected void initData() {
        this.setBackIcon(R.mipmap.icon_back);

        // 0 and -100000000 both count as success; any other value, including -100000001, takes the
        // failure branch.
        if (MyApplication.WXPAY_TYPE == 0 || MyApplication.WXPAY_TYPE == -100000000) {
            wxpay_result_success_ll.setVisibility(View.VISIBLE);
            this.setMidTitle("支付成功");

            // Only order types 1, 2 and 3 reveal a button; any other type leaves the success
            // screen with none of the three shown.
            if (MyApplication.WXPAY_ORDER_TYPE == 1) {
                wxpay_result_detail_inquiry_rl.setVisibility(View.VISIBLE);
            } else if (MyApplication.WXPAY_ORDER_TYPE == 2) {
                wxpay_result_detail_rl.setVisibility(View.VISIBLE);
            } else if (MyApplication.WXPAY_ORDER_TYPE == 3) {
                wxpay_result_close_rl.setVisibility(View.VISIBLE);
            }
            wxpay_result_paycontent_ll.setVisibility(View.VISIBLE);
        } else {
            wxpay_result_fail_ll.setVisibility(View.VISIBLE);
            wxpay_result_paycontent_ll.setVisibility(View.GONE);
            wxpay_result_home_rl.setVisibility(View.VISIBLE);
            this.setMidTitle("支付失败");
        }

        // The label depends only on WXPAY_TYPE and is set whether or not the payment succeeded:
        // -100000000 or -100000001 picks the alternate method text, and anything else the WeChat
        // Pay text.
        if (MyApplication.WXPAY_TYPE == -100000000 || MyApplication.WXPAY_TYPE == -100000001) {      //支付宝支付，写死的状态码
            wxpay_result_paytype_tv.setText("支付方式：支付宝支付");

        }else{
            wxpay_result_paytype_tv.setText("支付方式：微信支付");

        }
        // The double is appended with Java's default formatting, e.g. 12.5 gives ￥12.5 and 20.0
        // gives ￥20.0.
        wxpay_result_payprice_tv.setText("支付金额：￥" + MyApplication.WXPAY_PRICE);
    }

    @OnClick({R.id.wxpay_result_home_rl, R.id.wxpay_result_detail_inquiry_rl, R.id.wxpay_result_detail_rl, R.id.wxpay_result_close_rl})
    @Override
    public void onClick(View v) {
        // Each branch opens MainActivity with a fixed index and then finishes this screen: 0 for
        // home, 3 for both detail buttons, 1 for close.
        switch (v.getId()) {
            case R.id.wxpay_result_home_rl:                 //返回首页
                MainActivity.goInTo(this, 0);
                finish();
                break;
            case R.id.wxpay_result_detail_inquiry_rl:       //查看详情
            case R.id.wxpay_result_detail_rl:               //查看详情
                MainActivity.goInTo(this, 3);
                finish();
                break;
            case R.id.wxpay_result_close_rl:                //关闭
                MainActivity.goInTo(this, 1);
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes the screen, and the call still falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. WXPAY_TYPE goes back to 0, a value initData treats as
        // success, while WXPAY_ORDER_TYPE is left as it was.
        MyApplication.WXPAY_TYPE = 0;
        MyApplication.WXPAY_PRICE = 0.0;
        MyApplication.WXPAY_PREPAYID = "";
        MyApplication.WXPAY_PERPAYTYPE = "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpayresult;
    }
}
