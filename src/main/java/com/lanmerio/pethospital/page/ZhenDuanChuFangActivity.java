/*
 * Shows one consultation record with its recommended items. The record is read from the launching
 * Intent's "WENZHENPINGJIA" extra, and its ID is posted to the server. On a "0" code the reply is
 * parsed into ZhenDuanChuFangBean, and setChufangUIData fills the pet and order fields, chooses
 * the doctor or assistant caption, hides an empty remark block, lists images in a three-column
 * grid, and turns each drug line into a YaopinBean with a running price total. Other codes show
 * the server message as a toast; network or JSON failures show an error dialog.
 */
package com.lanmerio.pethospital.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.DaishouhuoYaoPinAdapter;
import com.lanmerio.pethospital.adapter.GuahaoDanPicAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.WenzhenResBean;
import com.lanmerio.pethospital.bean.YaopinBean;
import com.lanmerio.pethospital.bean.ZhenDuanChuFangBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.lanmerio.pethospital.utils.OrderTypeUtils;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhenDuanChuFangActivity extends BaseActivity {


    @BindView(R.id.zd_chufang_name)
    public TextView zd_chufang_name;
    @BindView(R.id.zd_chufang_sex)
    public TextView zd_chufang_sex;
    @BindView(R.id.zd_chufang_jueyu)
    public TextView zd_chufang_jueyu;
    @BindView(R.id.zd_chufang_type)
    public TextView zd_chufang_type;
    @BindView(R.id.zd_chufang_birth)
    public TextView zd_chufang_birth;
    @BindView(R.id.zd_chufang_tizhong)
    public TextView zd_chufang_tizhong;
    @BindView(R.id.zd_chufang_des)
    public TextView zd_chufang_des;
    @BindView(R.id.zd_chufang_pic_rcv)
    public RecyclerView zd_chufang_pic_rcv;
    @BindView(R.id.zd_chufang_zhenduaninfo)
    public TextView zd_chufang_zhenduaninfo;
    @BindView(R.id.zhenduan_chufang_yaopin_rcv)
    public RecyclerView zhenduan_chufang_yaopin_rcv;
    @BindView(R.id.zhenduan_chufang_yaopin_price)
    public TextView zhenduan_chufang_yaopin_price;
    @BindView(R.id.zhenduan_chufang_yishiname)
    public TextView zhenduan_chufang_yishiname;
    @BindView(R.id.zd_chufang_orderid)
    public TextView zd_chufang_orderid;
    @BindView(R.id.zd_chufang_createtime)
    public TextView zd_chufang_createtime;

    //备注
    @BindView(R.id.chufang_detail_zhenduan_remark)
    public LinearLayout mLLRemark;
    @BindView(R.id.chufang_detail_zhenduan_tv_remark)
    public TextView mTvRemark;

    private GuahaoDanPicAdapter adapter;

    private DaishouhuoYaoPinAdapter yaoPinAdapter;
    /**
     * Set once in initData; if the extra is absent it stays null and getChufangAction throws at
     * bean.getID().
     */
    private WenzhenResBean.WenzhenBean bean;

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("推荐用品详情");

        // The cast throws ClassCastException if the extra holds any other Serializable type.
        bean = (WenzhenResBean.WenzhenBean) getIntent().getSerializableExtra("WENZHENPINGJIA");


        // Issued only after bean is read, because the request body needs its ID.
        getChufangAction();
    }


    //获取诊断处方信息
    private void getChufangAction() {
        Map<String, String> map = new HashMap<>();
        map.put("ID", bean.getID());
        Map param = BaseParamBean.getParam(ZhenDuanChuFangActivity.this, map);
        LogUtil.i(TAG + "  接口地址", "https://api.service.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(this, "https://api.service.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Called before parsing so the loading state ends even if the body fails to parse;
                // a JSONException shows the failure dialog.
                stopLoading();
                LogUtil.i(TAG, "获取咨询信息处方接口返回：" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // Unlike the network and parse errors, a server-side failure code shows a
                    // toast rather than a dialog.
                    if (code.equals("0")) {
                        ZhenDuanChuFangBean zhenDuanChuFangBean = GsonUtil.GsonToBean(s, ZhenDuanChuFangBean.class);
                        // Only JSONException is caught around this call, so any other exception
                        // thrown while filling the UI leaves the listener uncaught.
                        setChufangUIData(zhenDuanChuFangBean);
                    } else {
                        Toast.makeText(ZhenDuanChuFangActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取咨询信息处方失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("获取咨询信息处方失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取咨询信息处方失败数据：" + volleyError.toString());
            }
        }, param);

    }

    //设置诊断处方界面UI数据
    private void setChufangUIData(ZhenDuanChuFangBean bean) {
        // Every field below comes from this one order object, so a reply without it throws on the
        // next line.
        ZhenDuanChuFangBean.ZhenDuanOrder zhenDuanOrder = bean.getResult().getTheViewT_RegistrationOrderInquiry();
        zd_chufang_name.setText(zhenDuanOrder.getPetName());
        zd_chufang_sex.setText(OrderTypeUtils.getSexType(zhenDuanOrder.getSex()));
        zd_chufang_jueyu.setText(OrderTypeUtils.getJueyuType(zhenDuanOrder.getIsSterilization()));
        zd_chufang_type.setText(zhenDuanOrder.getCategoryName());
        zd_chufang_birth.setText(GetDateFormatUtil.getDateNumberStr(zhenDuanOrder.getBirthday()));
        zd_chufang_tizhong.setText(zhenDuanOrder.getWeight() + "KG");
        zd_chufang_des.setText(zhenDuanOrder.getRemark());
        zd_chufang_zhenduaninfo.setText(zhenDuanOrder.getRecipeOrderContent());
        // The account name takes priority. For example, with no account name and an assistant
        // named "Li", the caption becomes "处方助理：Li". With neither name present, only the doctor
        // label is shown.
        if (zhenDuanOrder.getAccountName() != null) {
            zhenduan_chufang_yishiname.setText("医师：" + zhenDuanOrder.getAccountName());
        } else {
            if (zhenDuanOrder.getAssistantName() != null) {
                zhenduan_chufang_yishiname.setText("处方助理：" + zhenDuanOrder.getAssistantName());
            } else {
                zhenduan_chufang_yishiname.setText("医师：");
            }
        }
        zd_chufang_orderid.setText(zhenDuanOrder.getOrderNo());
        zd_chufang_createtime.setText(GetDateFormatUtil.getDateNumberStr2(zhenDuanOrder.getCreateTime()));
        String remark = zhenDuanOrder.getRecipeOrderRemark();
        // isEmpty treats both null and "" as no remark, so the block is hidden in either case
        // rather than shown empty.
        if (TextUtils.isEmpty(remark)) {
            mLLRemark.setVisibility(View.GONE);
        } else {
            mLLRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText(remark);
        }

        // Both adapters are created here rather than in initData, so the lists stay unattached
        // until a successful reply arrives.
        adapter = new GuahaoDanPicAdapter(ZhenDuanChuFangActivity.this);
        // Three images per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        zd_chufang_pic_rcv.setLayoutManager(manager);
        zd_chufang_pic_rcv.setAdapter(adapter);

        // Comma-separated image list. split drops trailing empty pieces, so "a,b," gives two
        // entries, but an empty string still gives one empty entry, which is skipped. A null list
        // throws here.
        String picStr = zhenDuanOrder.getImageList();
        String[] picList = picStr.split(",");
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < picList.length; i++) {
            if (!TextUtils.isEmpty(picList[i])) {
                data.add(picList[i]);
            }
        }
        adapter.setPicData(data);

        yaoPinAdapter = new DaishouhuoYaoPinAdapter(ZhenDuanChuFangActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZhenDuanChuFangActivity.this);
        zhenduan_chufang_yaopin_rcv.setLayoutManager(linearLayoutManager);
        zhenduan_chufang_yaopin_rcv.setAdapter(yaoPinAdapter);

        // Each server drug line is copied field by field into the adapter's own bean type; other
        // fields of the server line are not carried over.
        ArrayList<YaopinBean> yaoData = new ArrayList<>();
        // BigDecimal keeps the sum exact across lines. An empty drug list leaves it at zero, and
        // the label then shows "￥ 0".
        BigDecimal priceZong = BigDecimal.ZERO;
        // A null drug list throws here, after the image list has already been shown.
        for (int i = 0; i < bean.getResult().getLstViewT_RegistrationOrderDrug().size(); i++) {
            YaopinBean yaopinBean = new YaopinBean();
            ZhenDuanChuFangBean.ChuFangInfo yaopinBean1 = bean.getResult().getLstViewT_RegistrationOrderDrug().get(i);
            yaopinBean.setID(yaopinBean1.getID());
            yaopinBean.setRegistrationOrderID(yaopinBean1.getRegistrationOrderID());
            yaopinBean.setDrugID(yaopinBean1.getDrugID());
            yaopinBean.setPrice(yaopinBean1.getPrice());
            yaopinBean.setCostPrice(yaopinBean1.getCostPrice());
            yaopinBean.setNum(yaopinBean1.getNum());
            yaopinBean.setCreateID(yaopinBean1.getCreateID());
            yaopinBean.setDrugName(yaopinBean1.getDrugName());
            yaopinBean.setIsPostage(yaopinBean1.getIsPostage());
            yaopinBean.setWeight(yaopinBean1.getWeight());

            yaoData.add(yaopinBean);
            // BigDecimal.valueOf(double) goes through the shortest decimal string of the double,
            // so 0.1 stays 0.1. For example, price 12.5 with num 2 adds 12.5 × 2 = 25.0, and a
            // second line priced 3 with num 1 makes the total 28.0.
            priceZong = priceZong.add(BigDecimal.valueOf(Double.valueOf(yaopinBean1.getPrice())).multiply(BigDecimal.valueOf(Integer.valueOf(yaopinBean1.getNum()))));
        }
        yaoPinAdapter.setYaopinData(yaoData);

        // toPlainString never uses exponent notation, so a total of 28.0 shows as "￥ 28.0".
        zhenduan_chufang_yaopin_price.setText("￥ " + priceZong.toPlainString());


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhenduanchufang;
    }
}
