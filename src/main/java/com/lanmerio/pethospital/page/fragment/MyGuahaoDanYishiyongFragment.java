/*
 * Shows a paged list of the logged-in customer's records fetched with Status "3", twenty per page,
 * in a RecyclerView wrapped in a SmartRefreshLayout, and swaps in an empty layout when no rows are
 * loaded. initData wires the adapter and the pull-to-refresh and load-more listeners, then fires
 * the first load; getGuahao posts the page request and merges the result into the list. The page
 * field is shared state: refresh and a successful delete reset it to 1, load-more increments it
 * before requesting, and a failed request for a later page steps it back. Tapping an item opens
 * GuahaoDaifukuanDetailActivity; deleting asks for confirmation, posts the delete, then reloads
 * from page 1.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.MyGuahaoDanAllAdapter;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.GuahaoDanBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.inter.MyGuahaoDanAllInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.GuahaoDaifukuanDetailActivity;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGuahaoDanYishiyongFragment extends BaseFragment {
    @BindView(R.id.my_guahaodan_yishiyong_rcv)
    public RecyclerView my_guahaodan_yishiyong_rcv;

    @BindView(R.id.my_guahaodan_yishiyong_rcv_refreshLayout)
    public SmartRefreshLayout my_guahaodan_yishiyong_rcv_refreshLayout;

    @BindView(R.id.my_guahaodan_yishiyong_empty_rl)
    public RelativeLayout my_guahaodan_yishiyong_empty_rl;

    /**
     * Created in initData and reused for every page; each response hands it that page's rows
     * through setMyGuahaoDanData.
     */
    private MyGuahaoDanAllAdapter adapter;

    /**
     * Rows loaded so far across all pages; cleared when page 1 arrives and grown by each later
     * page, and its size alone decides whether the list or the empty layout is visible.
     */
    private ArrayList<GuahaoDanBean.GuahaoDanDetailBean> data = new ArrayList<>();

    /**
     * One-based index of the last page requested; the refresh and load-more listeners read it and
     * the error handler rolls it back, so it has to stay in step with what was actually loaded.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        // The layout must contain the three views bound by id above, otherwise binding throws when
        // the fragment's view is created.
        return R.layout.fragment_guahaodan_daishouhuo;
    }

    @Override
    public void initData() {
        adapter = new MyGuahaoDanAllAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        my_guahaodan_yishiyong_rcv.setLayoutManager(manager);
        my_guahaodan_yishiyong_rcv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15));
        my_guahaodan_yishiyong_rcv.setAdapter(adapter);
        // Only the delete and item-click callbacks act here; each receives the row's ID string
        // from the adapter.
        adapter.setMyGuahaoDanInterface(new MyGuahaoDanAllInterface() {
            @Override
            public void setGuahaoDanCancle(String guahaoDanId) {

            }

            @Override
            public void setGuahaoDanTuikuan(String guahaoDanId) {

            }

            @Override
            public void setGuahaoDanDelete(final String guahaoDanId) {
                // The first listener only closes the dialog; the second closes it and then starts
                // the delete, so nothing is sent unless that second choice is picked, and
                // guahaoDanId is final so that listener can capture it.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要删除吗？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        deleteGuahaoDanAction(guahaoDanId);
                    }
                });
            }

            @Override
            public void setGuahaoDanLijizhifu(String guahaoDanId) {

            }

            @Override
            public void myGuahaoDanAllOnclick(String guahaoDanId) {
                // The detail screen gets the row ID as a string extra under the key GUAHAODANID;
                // getActivity() is used directly, so this relies on the fragment being attached
                // when the item is tapped.
                Intent intent = new Intent(getActivity(), GuahaoDaifukuanDetailActivity.class);
                intent.putExtra("GUAHAODANID", guahaoDanId);
                getActivity().startActivity(intent);
            }
        });
        my_guahaodan_yishiyong_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear the adapter and the accumulated
                // rows before adding the fresh first page.
                page = 1;
                getGuahao(page);
            }
        });

        my_guahaodan_yishiyong_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is advanced before the request and moved back by the error handler if
                // it fails: page is 2, load-more sets it to 3, the request for 3 fails, page
                // returns to 2, and the next load-more asks for 3 again.
                page++;
                getGuahao(page);
            }
        });

        // First load on view setup, with page still at its initial value of 1.
        getGuahao(page);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The parameter shadows the page field, so both listeners see the page this call asked for
     * even if the field changes before the response arrives.
     */
    private void getGuahao(final int page) {
        // Expects stored login info that carries customer details, since the chain is read without
        // null checks.
        LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID", customerInfo.getID());     //客户ID
        // Asks for records with Status "3", 20 per page, with PageIndex set to the one-based page
        // passed in.
        map.put("Status", "3");
        map.put("PageSize", "20");
        map.put("PageIndex", String.valueOf(page));
        // The map returned by BaseParamBean.getParam, not the local one, is what gets logged and
        // posted.
        Map<String, String> params = BaseParamBean.getParam(getActivity(), map);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/GetRegistrationOrderList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic.example/api/v1/RegistrationOrder/GetRegistrationOrderList", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String result) {
                        //                    隐藏等待框
                        stopLoading();
                        LogUtil.i(TAG, "获取全部挂号单列表接口返回：" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // getString throws JSONException when code or msg is absent, which
                            // falls into the catch below and shows the error dialog instead.
                            String code = json.getString("code");
                            String msg = json.getString("msg");
                            // The code is compared as the string "0"; any other value shows the
                            // server's msg as a toast and leaves the list untouched.
                            if (code.equals("0")) {
                                // Only a first-page response clears old rows, so later pages are
                                // added to data without clearing it.
                                if (page == 1) {
                                    adapter.setMyGuahaoDanData(null);
                                    data.clear();
                                }
                                GuahaoDanBean bean = GsonUtil.GsonToBean(result, GuahaoDanBean.class);
                                adapter.setMyGuahaoDanData(bean.getResult());
                                data.addAll(bean.getResult());
                                // Visibility follows the total of all loaded rows, not this page:
                                // with 20 rows already held and an empty page 2, the list stays
                                // visible.
                                if (data.size() > 0) {
                                    my_guahaodan_yishiyong_rcv_refreshLayout.setVisibility(View.VISIBLE);
                                    my_guahaodan_yishiyong_empty_rl.setVisibility(View.GONE);
                                } else {
                                    my_guahaodan_yishiyong_rcv_refreshLayout.setVisibility(View.GONE);
                                    my_guahaodan_yishiyong_empty_rl.setVisibility(View.VISIBLE);
                                }
                                // A page with no rows shows the toast even when it is page 1,
                                // where the empty layout is shown as well.
                                if (bean.getResult().size() < 1) {
                                    Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("获取全部咨询单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                        // Both finish calls run after every response, whichever gesture started
                        // it, with 20 passed as the delay, so the indicator stops even after a
                        // non-zero code or a parse failure.
                        my_guahaodan_yishiyong_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_yishiyong_rcv_refreshLayout.finishLoadMore(20);

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //                    隐藏等待框
                        stopLoading();
                        // Rolls back only when this request was for a page after the first and the
                        // field still holds that page; if a refresh has since reset the field to 1
                        // it is left alone, and a failed page 1 needs no rollback.
                        if (page > 1 && MyGuahaoDanYishiyongFragment.this.page == page) {
                            MyGuahaoDanYishiyongFragment.this.page = page - 1;
                        }
                        // The list keeps its current rows on failure; only the indicators are
                        // stopped below.
                        showSweetDialog("获取全部咨询单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "获取全部挂号单列表接口失败数据：" + error.toString());
                        my_guahaodan_yishiyong_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_yishiyong_rcv_refreshLayout.finishLoadMore(20);

                    }
                }

                , params);
    }


    /**
     * Posts a delete for one row by ID, wrapped through BaseParamBean.getParam like the list
     * request.
     */
    private void deleteGuahaoDanAction(String guahaoDanId) {
        Map<String, String> map = new HashMap<>();
        map.put("ID", guahaoDanId);     //挂号单id

        Map<String, String> params = BaseParamBean.getParam(getActivity(), map);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/DeleteRegistrationOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic.example/api/v1/RegistrationOrder/DeleteRegistrationOrder", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String result) {
                        //                    隐藏等待框
                        stopLoading();
                        LogUtil.i(TAG, "删除挂号单接口返回：" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            String code = json.getString("code");
                            String msg = json.getString("msg");
                            if (code.equals("0")) {
                                Toast.makeText(getActivity(), "咨询单删除成功！", Toast.LENGTH_SHORT).show();
                                // On success the list is rebuilt from page 1, so the removed row
                                // drops out and data is refilled from scratch.
                                page = 1;
                                getGuahao(page);
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("删除咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                        // Stops any refresh or load-more indicator that may still be running when
                        // the delete answer arrives.
                        my_guahaodan_yishiyong_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_yishiyong_rcv_refreshLayout.finishLoadMore(20);

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //                    隐藏等待框
                        stopLoading();
                        // On a network failure nothing is reloaded, so the row stays in the list.
                        showSweetDialog("删除咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "删除挂号单接口失败数据：" + error.toString());

                    }
                }

                , params);
    }

}
