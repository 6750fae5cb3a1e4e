/*
 * Shows one electronic invoice fetched from the server. initData reads the "FAPIAODETAIL_ID"
 * intent extra and passes it to getfapiaoDetail, which wraps it with BaseParamBean.getParam and
 * posts it to the invoice-info endpoint through VolleyRequestUtil. When the reply's code is "0",
 * the body is parsed into FapiaoDetailBean and setFapiaoContent writes labelled values into the
 * bound text views. Any other code shows the server's msg as a toast, and a network error or
 * unparsable reply shows an error dialog. FapiaoDetailActivity_ViewBinding assigns the text views.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.FapiaoDetailBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FapiaoDetailActivity extends BaseActivity {

    @BindView(R.id.fapiao_detail_type)
    public TextView fapiao_detail_type;
    @BindView(R.id.fapiao_detail_taitou)
    public TextView fapiao_detail_taitou;
    @BindView(R.id.fapiao_detail_shuihao)
    public TextView fapiao_detail_shuihao;
    @BindView(R.id.fapiao_detail_price)
    public TextView fapiao_detail_price;
    @BindView(R.id.fapiao_detail_content)
    public TextView fapiao_detail_content;
    @BindView(R.id.fapiao_detail_email)
    public TextView fapiao_detail_email;
    @BindView(R.id.fapiao_detail_orderno)
    public TextView fapiao_detail_orderno;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fapiaodetail;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("电子发票详情");
        // getStringExtra returns null when the extra is absent, and that null goes into the
        // request parameters as it is.
        String FapiaoDetail_id = getIntent().getStringExtra("FAPIAODETAIL_ID");

        getfapiaoDetail(FapiaoDetail_id);
    }

    private void getfapiaoDetail(String ID) {
        Map<String, String> paramsnew = new HashMap<>();
        paramsnew.put("ID", ID);
        // The map logged on the next lines is the same map sent as the request parameters.
        Map paramzong = BaseParamBean.getParam(FapiaoDetailActivity.this, paramsnew);
        LogUtil.i(TAG + "  接口地址", "https://api.invoice-service.example/api/v1/Invoice/GetInvoiceInfo");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(paramzong));
        VolleyRequestUtil.requestPost(
                FapiaoDetailActivity.this,
                "https://api.invoice-service.example/api/v1/Invoice/GetInvoiceInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        stopLoading();
                        LogUtil.i(TAG, "发票详情接口返回：" + result);
                        try {
                            JSONObject resultobj = new JSONObject(result);
                            // getString throws if "code" or "msg" is missing. The catch shows the
                            // failure dialog, and the views keep their layout text.
                            String code = resultobj.getString("code");
                            String msg = resultobj.getString("msg");
                            // JSONObject.getString turns a numeric code into text, so both
                            // "code":0 and "code":"0" take the success branch. Any other value,
                            // such as "1", ends in the toast.
                            if (code.equals("0")) {
                                // Gson parses the whole reply a second time, and only its result
                                // object is used for display.
                                FapiaoDetailBean bean = GsonUtil.GsonToBean(result, FapiaoDetailBean.class);
                                FapiaoDetailBean.FapiaoDetail fapiaoinfo = bean.getResult();
                                setFapiaoContent(fapiaoinfo);
                            } else {
                                Toast.makeText(FapiaoDetailActivity.this, msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("发票详情失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopLoading();
                        showSweetDialog("发票详情失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "发票详情失败数据：" + error.toString());
                    }
                }, paramzong
        );
    }

    private void setFapiaoContent(FapiaoDetailBean.FapiaoDetail fapiaoinfo) {
        // Only the exact string "1" counts as a company title. Any other value, including "2", is
        // shown as personal and hides the tax-number line.
        if (fapiaoinfo.getCompanyType().equals("1")) {
            fapiao_detail_type.setText("抬头类型：公司");
            fapiao_detail_shuihao.setVisibility(View.VISIBLE);
        } else {
            fapiao_detail_type.setText("抬头类型：个人/非企业单位");
            fapiao_detail_shuihao.setVisibility(View.GONE);
        }
        fapiao_detail_taitou.setText("发票抬头：" + fapiaoinfo.getCompanyName());
        // The tax number is written in both branches; for a personal title it only stays out of
        // sight because the view is GONE.
        fapiao_detail_shuihao.setText("税号：" + fapiaoinfo.getCompanyNum());
        // The amount gets a ￥ prefix, so a money value of 100.00 displays as the label followed by
        // ￥100.00.
        fapiao_detail_price.setText("发票金额：￥" + fapiaoinfo.getMoney());
        fapiao_detail_content.setText("发票内容：" + fapiaoinfo.getInvoiceContent());
        fapiao_detail_email.setText("电子邮箱：" + fapiaoinfo.getEmail());
        fapiao_detail_orderno.setText("发票订单编号：" + fapiaoinfo.getInvoiceNo());
    }
}
