/*
 * Lists the customer's orders that are waiting for an invoice in a paged, pull-to-refresh
 * RecyclerView, lets the user tick single rows or every row, and sends the ticked order IDs and
 * their total to FapiaoDianziActvity. getDaikaiFapiao posts CustomerID, a page size of 20 and the
 * current page to the GetInvoiceOrderList endpoint, then either replaces or extends daikaiArr.
 * daikaiArr is the one list that the adapter displays and that the row-tap handler and the
 * select-all toggle both change. After each change to the ticks, jisuanJine rebuilds chooseOrderid
 * and choosePrice, and fapiaoDaikaiNext reads only those two fields. A successful load clears
 * every tick and resets the select-all state.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.FapiaoDaikaiAdapter;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.FapiaoDaikaiBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.FapiaoDianziActvity;
import com.lanmerio.pethospital.page.FapiaoShuomingActivity;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFapiaoDaikaiFragment extends BaseFragment {

    @BindView(R.id.my_fapiao_daikai_rcv)
    public RecyclerView my_fapiao_daikai_rcv;
    @BindView(R.id.my_fapiao_daikai_rcv_refreshLayout)
    public SmartRefreshLayout my_fapiao_daikai_rcv_refreshLayout;
    @BindView(R.id.my_fapiao_daikai_empty)
    public RelativeLayout my_fapiao_daikai_empty;
    @BindView(R.id.fapiao_daikai_quanxuan_img)
    public ImageView fapiao_daikai_quanxuan_img;
    @BindView(R.id.fapiao_daikai_quanxuan_tv)
    public TextView fapiao_daikai_quanxuan_tv;
    @BindView(R.id.fapiao_daikai_allprice)
    public TextView fapiao_daikai_allprice;

    private FapiaoDaikaiAdapter adapter;
    /**
     * Backing list handed to the adapter; row taps, select-all and jisuanJine all read it, a
     * page-1 response replaces its contents and later pages append to it.
     */
    private ArrayList<FapiaoDaikaiBean.FapiaoBean> daikaiArr = new ArrayList<>();

    /**
     * 1-based index sent as PageIndex; load-more increments it before the request and the failure
     * paths step it back, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Select-all state; each tap on the select-all row flips it and every successful load forces
     * it back to false.
     */
    private boolean isAllchoose = false;

    /**
     * Comma-joined IDs of the ticked rows in list order, e.g. ticked rows with IDs A and C give
     * "A,C"; empty when nothing is ticked, rebuilt from scratch by jisuanJine.
     */
    public String chooseOrderid = "";
    /**
     * Ticked total rounded to two places in the string form of a double, so 12.50 is stored as
     * "12.5"; it stays empty until the first jisuanJine run.
     */
    public String choosePrice = "";

    @Override
    public void initData() {
        adapter = new FapiaoDaikaiAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        my_fapiao_daikai_rcv.setLayoutManager(layoutManager);
        my_fapiao_daikai_rcv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 6));
        my_fapiao_daikai_rcv.setAdapter(adapter);
        // A tap flips only the tapped row's flag and leaves the other rows as they are; the whole
        // list then goes back to the adapter and the total is recomputed.
        adapter.setFapiaoDaikaiInterface(new FapiaoDaikaiAdapter.FapiaoDaikaiInterface() {
            @Override
            public void onClick(int pos) {
                for (int i = 0; i < daikaiArr.size(); i++) {
                    FapiaoDaikaiBean.FapiaoBean bean = daikaiArr.get(i);
                    if (i == pos) {
                        bean.setIschoose(!bean.isIschoose());
                    }
                    daikaiArr.set(i, bean);
                }
                adapter.setFapiaoDaikaiData(daikaiArr);
                jisuanJine();
            }
        });
        // The list ignores touches while a refresh or load-more is running, so ticks can't be
        // changed while a reload is in progress.
        my_fapiao_daikai_rcv_refreshLayout.setDisableContentWhenRefresh(true);
        my_fapiao_daikai_rcv_refreshLayout.setDisableContentWhenLoading(true);
        my_fapiao_daikai_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1, and the success handler then clears the
                // list before adding rows.
                page = 1;
                getDaikaiFapiao();
            }
        });
        my_fapiao_daikai_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before sending the request; both failure
                // handlers undo this step.
                page ++;
                getDaikaiFapiao();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myfapiaodaikai;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume.
        page = 1;
        getDaikaiFapiao();
    }

    /**
     * Sets the select-all icon and label and writes the same flag into every row, then hands the
     * list to the adapter. It does not recompute the total, so each caller runs jisuanJine
     * afterwards.
     */
    private void setAllChooseAction(boolean isChoose) {
        if (isChoose) {
            //选中
            fapiao_daikai_quanxuan_img.setImageResource(R.mipmap.ic_choose_select);
            fapiao_daikai_quanxuan_tv.setText("反选");
        }else {
            //未选中
            fapiao_daikai_quanxuan_img.setImageResource(R.mipmap.ic_choose_normal);
            fapiao_daikai_quanxuan_tv.setText("全选");
        }
        for (int j = 0; j < daikaiArr.size(); j++) {
            FapiaoDaikaiBean.FapiaoBean bean = daikaiArr.get(j);
            bean.setIschoose(isChoose);
            daikaiArr.set(j, bean);
        }
        adapter.setFapiaoDaikaiData(daikaiArr);
    }

    @OnClick({R.id.myfapiaomanage_daikai_shuoming, R.id.fapiao_daikai_quanxaun_ll, R.id.fapiao_daikai_next_rl})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.myfapiaomanage_daikai_shuoming:
                //发票说明页面
                Intent shuomingintent = new Intent(getActivity(), FapiaoShuomingActivity.class);
               startActivity(shuomingintent);
                break;
            case R.id.fapiao_daikai_quanxaun_ll:
                // Flips the stored flag without looking at the rows, so if some rows were ticked
                // one by one while isAllchoose is false, the next tap still ticks all of them.
                isAllchoose = !isAllchoose;
                setAllChooseAction(isAllchoose);
                jisuanJine();
                break;
            case R.id.fapiao_daikai_next_rl:
                fapiaoDaikaiNext();
                break;
        }
    }

    /**
     * Reads the customer ID from the stored user info and sends it with a fixed page size of 20
     * and the current page; the map goes through BaseParamBean.getParam before it is posted.
     */
    private void getDaikaiFapiao() {
        String CustomerID = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo().getID();
        Map<String, String> params = new HashMap<>();
        params.put("CustomerID", CustomerID);
        params.put("PageSize", "20");
        params.put("PageIndex", String.valueOf(page));
        Map<String, String> param = BaseParamBean.getParam(getActivity(),params);
        LogUtil.i(TAG + "  接口地址", "https://backend.example/api/v1/Invoice/GetInvoiceOrderList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(getActivity(), "https://backend.example/api/v1/Invoice/GetInvoiceOrderList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                // Ends whichever indicator, refresh or load-more, started this request.
                my_fapiao_daikai_rcv_refreshLayout.finishLoadMore();
                my_fapiao_daikai_rcv_refreshLayout.finishRefresh();

                stopLoading();
                LogUtil.i(TAG, "待开发票接口返回：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only the code "0" counts as success; any other code shows msg and rolls the
                    // page back.
                    if (code.equals("0")) {
                        FapiaoDaikaiBean fapiaoDaikaiObj = GsonUtil.GsonToBean(s, FapiaoDaikaiBean.class);
                        // Page 1 replaces the list and later pages append to it, so a refresh or
                        // resume drops any pages that were loaded before.
                        if (page == 1) {
                            daikaiArr.clear();
                        }
                        daikaiArr.addAll(fapiaoDaikaiObj.getResult());
                        adapter.setFapiaoDaikaiData(daikaiArr);
                        // Switches between the list and the empty placeholder depending on whether
                        // any rows are held after the merge.
                        if(daikaiArr.size() > 0){
                            my_fapiao_daikai_rcv_refreshLayout.setVisibility(View.VISIBLE);
                            my_fapiao_daikai_empty.setVisibility(View.GONE);
                        }else {
                            my_fapiao_daikai_rcv_refreshLayout.setVisibility(View.GONE);
                            my_fapiao_daikai_empty.setVisibility(View.VISIBLE);
                        }
                        // Every successful load clears all ticks, including those on rows from
                        // earlier pages, so jisuanJine then shows a total of 0.0.
                        isAllchoose = false;
                        setAllChooseAction(isAllchoose);
                        jisuanJine();
                    } else {
                        // Undoes the load-more increment so that the next attempt requests the
                        // same page; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("待开发票失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Network or server error: stops the indicators, rolls back a load-more page and
                // shows an error dialog, while the current list and its ticks stay as they are.
                my_fapiao_daikai_rcv_refreshLayout.finishLoadMore();
                my_fapiao_daikai_rcv_refreshLayout.finishRefresh();

                stopLoading();
                if (page > 1) {
                    page--;
                }
                showSweetDialog("待开发票失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "待开发票失败数据：" + volleyError.toString());
            }
        }, param);
    }

    /**
     * Walks daikaiArr once, adds up PayAmount for the ticked rows in a BigDecimal and joins their
     * IDs, then rounds half-up to two places. Example: ticked amounts 12.5 and 30 give 42.5, the
     * label "￥ 42.5" and choosePrice "42.5".
     */
    private void jisuanJine(){
        chooseOrderid = "";
        BigDecimal bigDecimal = new BigDecimal(0.00);
        for (int i = 0; i < daikaiArr.size(); i++){
            FapiaoDaikaiBean.FapiaoBean bean = daikaiArr.get(i);
            if(bean.isIschoose()){

                // The amount goes through its string form and Double.valueOf, so whatever
                // getPayAmount returns must print as a parseable number, otherwise
                // NumberFormatException is thrown.
                double price = Double.valueOf(String.valueOf(daikaiArr.get(i).getPayAmount()));
                BigDecimal bigDecimal1 = new BigDecimal(price);
                bigDecimal = bigDecimal.add(bigDecimal1);

                // The first ID is stored without a leading comma, and each later ID is prefixed
                // with one.
                if(chooseOrderid.equals("")){
                    chooseOrderid = bean.getID();
                }else {
                    chooseOrderid = chooseOrderid + "," + bean.getID();
                }

            }
        }
        // Converting back to double drops trailing zeros, so 42.50 is shown as 42.5.
        double jiage = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        fapiao_daikai_allprice.setText("￥ " + jiage);
        choosePrice = String.valueOf(jiage);
    }

    /**
     * Parses choosePrice again; an empty string counts as 0 and is therefore rejected below.
     */
    private void fapiaoDaikaiNext(){
        double money = 0.00;
        if (!TextUtils.isEmpty(choosePrice)){
            money = Double.parseDouble(choosePrice);
        }

        // The threshold is inclusive: a total of exactly 300 goes on to the next screen, and
        // anything lower shows a toast and stays here.
        if(money >= 300){
            //下一步
            Intent intent = new Intent(getActivity(), FapiaoDianziActvity.class);
            // Passes the comma-joined IDs and the total string from the last jisuanJine run under
            // these two extra keys.
            intent.putExtra("FAPIAOKAIPIAO_ID",chooseOrderid);
            intent.putExtra("FAPIAOKAIPIAO_PRICE",choosePrice);
            startActivity(intent);
        } else{
            Toast.makeText(getActivity(), "发票金额需大于等于300", Toast.LENGTH_SHORT).show();
        }
    }
}
