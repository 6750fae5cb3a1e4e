/*
 * Collects the title and contact details for an electronic invoice and submits it for the orders
 * passed in the intent. The company and personal rows flip iscompany, and setTaitouState redraws
 * the choice images and shows or hides the tax-number row to match. The submit button runs
 * shenqingKaipiao, which checks the required fields, fills a FapiaoSureBean and opens
 * FaPiaoQuerenDailog. kaipiaoAction posts the invoice request only when the user confirms in that
 * dialog, and a "0" reply closes the screen.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.FapiaoSureBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.widget.FaPiaoQuerenDailog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FapiaoDianziActvity extends BaseActivity {

    @BindView(R.id.fapiao_kaipiao_price)
    public TextView fapiao_kaipiao_price;
    @BindView(R.id.fapiao_kaipiao_gongsi_img)
    public ImageView fapiao_kaipiao_gongsi_img;
    @BindView(R.id.fapiao_kaipiao_geren_img)
    public ImageView fapiao_kaipiao_geren_img;
    @BindView(R.id.fapiao_kaipiao_taitou)
    public EditText fapiao_kaipiao_taitou;
    @BindView(R.id.fapiao_kaipiao_shuihao_ll)
    public LinearLayout fapiao_kaipiao_shuihao_ll;
    @BindView(R.id.fapiao_kaipiao_shuihao)
    public EditText fapiao_kaipiao_shuihao;
    @BindView(R.id.fapiao_kaipiao_address)
    public EditText fapiao_kaipiao_address;
    @BindView(R.id.fapiao_kaipiao_phone)
    public EditText fapiao_kaipiao_phone;
    @BindView(R.id.fapiao_kaipiao_kaihuhang)
    public EditText fapiao_kaipiao_kaihuhang;
    @BindView(R.id.fapiao_kaipiao_zhanghao)
    public EditText fapiao_kaipiao_zhanghao;
    @BindView(R.id.fapiao_kaipiao_email)
    public EditText fapiao_kaipiao_email;

    /**
     * Sent unchanged as the OrderIDs parameter; its format is whatever the starting screen put in
     * the extra.
     */
    private String OrderIDs = "";
    /**
     * The price view shows this with a ￥ prefix, but it is sent without the prefix as Money. For
     * example, an extra of 100.00 shows ￥100.00 and posts 100.00.
     */
    private String KaipiaoPrice = "";
    /**
     * Starts true, so the screen opens with the company title selected and the tax-number row
     * visible.
     */
    private boolean iscompany = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fapiaodianzi;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("电子发票");
        OrderIDs = getIntent().getStringExtra("FAPIAOKAIPIAO_ID");
        KaipiaoPrice = getIntent().getStringExtra("FAPIAOKAIPIAO_PRICE");
        fapiao_kaipiao_price.setText("￥"+KaipiaoPrice);
        // Brings the choice images and the tax row in line with the initial iscompany value.
        setTaitouState();
    }

    @OnClick({R.id.fapiao_kaipiao_gongsi_ll,R.id.fapiao_kaipiao_geren_ll,R.id.fapiao_kaipiao_btn})
    @Override
    public void onClick(View view) {
        // One handler serves the three views registered by @OnClick and by the binding class; any
        // other id falls through with no effect.
        switch (view.getId()) {
            case R.id.fapiao_kaipiao_gongsi_ll:
                iscompany = true;
                setTaitouState();
                break;
            case R.id.fapiao_kaipiao_geren_ll:
                iscompany = false;
                setTaitouState();
                break;
            case R.id.fapiao_kaipiao_btn:
                shenqingKaipiao();
                break;
        }
    }

    /**
     * Only the images and the row's visibility change. Text already typed into the tax field is
     * kept and is still read on submit.
     */
    private void setTaitouState() {
        if (iscompany) {
            fapiao_kaipiao_gongsi_img.setImageResource(R.mipmap.ic_choose_select);
            fapiao_kaipiao_geren_img.setImageResource(R.mipmap.ic_choose_normal);
            fapiao_kaipiao_shuihao_ll.setVisibility(View.VISIBLE);
        }else {
            fapiao_kaipiao_gongsi_img.setImageResource(R.mipmap.ic_choose_normal);
            fapiao_kaipiao_geren_img.setImageResource(R.mipmap.ic_choose_select);
            fapiao_kaipiao_shuihao_ll.setVisibility(View.GONE);
        }
    }

    private void shenqingKaipiao(){
        final FapiaoSureBean fapiaoinfo = new FapiaoSureBean();

        // "1" marks a company title and "2" a personal one; the detail screen shows only "1" as a
        // company.
        final String taitouType = !iscompany?"2":"1";
        String taitouContent = fapiao_kaipiao_taitou.getText().toString();
        String shuihao = fapiao_kaipiao_shuihao.getText().toString();
        String address = fapiao_kaipiao_address.getText().toString();
        String phone = fapiao_kaipiao_phone.getText().toString();
        String kaihuhang = fapiao_kaipiao_kaihuhang.getText().toString();
        String zhanghao = fapiao_kaipiao_zhanghao.getText().toString();
        String email = fapiao_kaipiao_email.getText().toString();
        // Checks run in the order title, tax number (company only), email, and the first empty
        // field shows its prompt and stops. Only an empty string fails, so spaces pass. Address,
        // phone, bank and account are optional.
        if (taitouContent.equals("")) {
            showSweetDialog("请填写发票抬头");
            return;
        }
        if (iscompany && shuihao.equals("")) {
            showSweetDialog("请填写税号");
            return;
        }
        if (email.equals("")) {
            showSweetDialog("请填写电子邮箱");
            return;
        }

        fapiaoinfo.setTaitouType(taitouType);
        fapiaoinfo.setFapiaoTaitou(taitouContent);
        fapiaoinfo.setShuihao(shuihao);
        // The price is read back from the view, so the bean carries the ￥ prefix for the
        // confirmation dialog. The Money parameter instead uses KaipiaoPrice, which has no prefix.
        fapiaoinfo.setPrice(fapiao_kaipiao_price.getText().toString());
        fapiaoinfo.setEmail(email);

        // Nothing is sent until the dialog's confirm callback runs kaipiaoAction with this same
        // bean.
        FaPiaoQuerenDailog.create(FapiaoDianziActvity.this)
                .setContentData(fapiaoinfo)
                .setFapiaoQuerenInterface(() -> kaipiaoAction(fapiaoinfo))
                .show();
    }

    private void kaipiaoAction(FapiaoSureBean fapiaoinfo) {
        // The customer id comes from the login info that UserInfoManager holds for this context.
        LoginInfoBean.CustomerInfo userinfo = UserInfoManager.getInstance().getUserInfo(FapiaoDianziActvity.this).getResult().getCustomerInfo();
        // The success and error listeners both call stopLoading, so the spinner is dismissed on
        // every reply.
        showLoading("");
        Map<String, String> paramsnew = new HashMap<String, String>();
        paramsnew.put("CustomerID", userinfo.getID());
        paramsnew.put("OrderIDs", OrderIDs);
        // Invoice type and content are fixed values; only the title type, name, tax number and
        // email come from the bean.
        paramsnew.put("InvoiceType", "1");
        paramsnew.put("CompanyType", fapiaoinfo.getTaitouType());
        paramsnew.put("CompanyName", fapiaoinfo.getFapiaoTaitou());
        paramsnew.put("CompanyNum", fapiaoinfo.getShuihao());
        paramsnew.put("InvoiceContent", "宠物用品");
        // These four values are read straight from the fields when the request is built, not from
        // the bean.
        paramsnew.put("Address", fapiao_kaipiao_address.getText().toString());
        paramsnew.put("Email", fapiaoinfo.getEmail());
        paramsnew.put("Money", KaipiaoPrice);
        paramsnew.put("Phone", fapiao_kaipiao_phone.getText().toString());
        paramsnew.put("Bank", fapiao_kaipiao_kaihuhang.getText().toString());
        paramsnew.put("BankNum", fapiao_kaipiao_zhanghao.getText().toString());
        Map paramzong = BaseParamBean.getParam(FapiaoDianziActvity.this, paramsnew);
        LogUtil.i(TAG + "  接口地址", "https://api.invoice-service.example/api/v1/Invoice/AddInvoice");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(paramzong));
        VolleyRequestUtil.requestPost(
                FapiaoDianziActvity.this,
                "https://api.invoice-service.example/api/v1/Invoice/AddInvoice",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        stopLoading();
                        LogUtil.i(TAG, "确认开票信息接口返回：" + result);
                        try {
                            JSONObject resultobj = new JSONObject(result);
                            String code = resultobj.getString("code");
                            String msg = resultobj.getString("msg");
                            // Code "0" closes the screen, and any other code shows msg as a
                            // warning. If the reply is not valid JSON, the exception is only
                            // printed, and the user sees the loading dismissed with no message.
                            if (code.equals("0")) {
                                finish();
                            } else {
                                showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopLoading();
                        showSweetDialog("确认开票信息失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "确认开票信息失败：" + error.toString());
                    }
                }, paramzong
        );
    }

}
