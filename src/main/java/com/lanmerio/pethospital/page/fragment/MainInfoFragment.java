package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.cazaea.sweetalert.SweetAlertDialog.OnSweetClickListener;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.MainInfoAdapter;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ImMessageTypeBean;
import com.lanmerio.pethospital.bean.WenzhenResBean;
import com.lanmerio.pethospital.bean.WenzhenResBean.WenzhenBean;
import com.lanmerio.pethospital.inter.WenzhenInfoInterface;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.MainActivity;
import com.lanmerio.pethospital.view.InfoFragmentListener;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's consultation records. It reloads on resume, when un-hidden, on pull-to-refresh,
 * and on IM events while visible.
 */
public class MainInfoFragment extends BaseFragment {
    @BindView(R.id.main_info_ryc)
    public RecyclerView main_info_ryc;
    @BindView(R.id.main_info_rcv_refreshLayout)
    public SmartRefreshLayout main_info_rcv_refreshLayout;
    @BindView(R.id.my_info_empty_rl)
    public RelativeLayout my_info_empty_rl;

    private MainInfoAdapter adapter;
    private ArrayList<WenzhenBean> data = new ArrayList<>();

    /**
     * Only instances built here get the listener. Any other construction leaves it null, which
     * workRefreshData tolerates.
     */
    public static MainInfoFragment getInstance(InfoFragmentListener ifl) {
        MainInfoFragment mainInfoFragment = new MainInfoFragment();
        mainInfoFragment.setOnRefreshListener(ifl);
        return mainInfoFragment;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        adapter = new MainInfoAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        main_info_ryc.setLayoutManager(layoutManager);
        main_info_ryc.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 15));
        main_info_ryc.setAdapter(adapter);
        adapter.setWenzhenInfoInterface(new WenzhenInfoInterface() {
            @Override
            public void wenzhenDeleteAction(final String guahaoId) {
                // Of the two listeners, only the second sends the delete request; the first just
                // closes the dialog.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要删除吗？", "是", "否", new OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.cancel();
                    }
                }, new OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        deleteGuahaoDanAction(guahaoId);
                    }
                });

            }

            @Override
            public void wenzhenOnClickAction(int position) {
                WenzhenBean wenzhenBean = null;

                // Only the entry at position has its unread flag cleared; others are written back
                // unchanged. An out-of-range position changes nothing, but the adapter is still
                // re-fed.
                for (int i = 0; i < data.size(); i++) {
                    wenzhenBean = data.get(i);
                    if (i == position) {
                        wenzhenBean.setNewmessage(false);
                    }

                    data.set(i, wenzhenBean);
                }

                adapter.setMainInfoData(data);
            }
        });

        // 设置上拉和下拉的样式
        main_info_rcv_refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        // Touching the list is blocked during pull-to-refresh but allowed during load-more.
        main_info_rcv_refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        main_info_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getWenzhenInfoList();
            }
        });
    }

    /******************************************
     * 刷新UI
     **************************************/
    private InfoFragmentListener mInfoFragmentListener;

    private void setOnRefreshListener(InfoFragmentListener ifl) {
        mInfoFragmentListener = ifl;
    }

    @Override
    public void onResume() {
        super.onResume();
        workRefreshData();
    }

    // 是否获取IM新的消息
    private boolean mIsNewInformFlag = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hide/show switching does not call onResume, so becoming visible needs its own refresh
        // here.
        if (!hidden) {
            workRefreshData();
        } else {
            // While hidden, the flag is off so incoming IM events do not trigger network reloads
            // for a list nobody sees.
            mIsNewInformFlag = false;
        }
    }

    /******************************************
     * 界面刷新
     **************************************/
    private void workRefreshData() {
        // Every refresh costs one list request plus a callback to the host listener.
        mIsNewInformFlag = true;
        getWenzhenInfoList();

        // 是否需要刷新UI
        if (mInfoFragmentListener != null) {
            mInfoFragmentListener.onInfoRefreshData();
        }
    }

    /******************************************
     * 接收IM消息
     ***********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImMessageTypeBean imMessageTypeBean) {
        // mIsNewInformFlag starts false, so events arriving before the first resume or show are
        // dropped.
        if (mIsNewInformFlag) {
            workRefreshData();
        }
    }

    /**
     * @Description 获取咨询信息记录列表
     * @Return_type void
     */
    private void getWenzhenInfoList() {

        // The list is fetched for the user ID saved under "USER_ID_TIP". BaseParamBean wraps it
        // into the full request parameters.
        String userId = LocalSpDataManager.getManager(getActivity()).getStringData("USER_ID_TIP");
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID", userId);
        Map<String, String> params = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.sample-hospital.example/api/v1/RegistrationOrder/GetViewRegistrationOrderInquiryList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));

        VolleyRequestUtil.requestPost(getActivity(), "https://api.sample-hospital.example/api/v1/RegistrationOrder/GetViewRegistrationOrderInquiryList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Views are nulled on unbind, so a response arriving later must not touch the
                // refresh layout.
                if (main_info_rcv_refreshLayout != null) {
                    // SmartRefreshLayout closes the refresh header after a 20 ms delay.
                    main_info_rcv_refreshLayout.finishRefresh(20);
                }
                stopLoading();

                LogUtil.i(TAG, "获取咨询信息记录接口返回：" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing "code" or "msg" throws JSONException. That is only logged, leaving
                    // the previous list on screen.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");

                    // Only the string "0" counts as success. Any other code shows the server's msg
                    // as a toast.
                    if (code.equals("0")) {
                        // The adapter is emptied first, so an empty result leaves the list blank
                        // rather than stale.
                        adapter.setMainInfoData(null);
                        WenzhenResBean wenzhenResBean = GsonUtil.GsonToBean(response, WenzhenResBean.class);
                        // Switches between the list and the empty placeholder depending on whether
                        // any record came back.
                        if (wenzhenResBean.getResult().size() > 0) {
                            main_info_rcv_refreshLayout.setVisibility(View.VISIBLE);
                            my_info_empty_rl.setVisibility(View.GONE);
                        } else {
                            main_info_rcv_refreshLayout.setVisibility(View.GONE);
                            my_info_empty_rl.setVisibility(View.VISIBLE);
                        }

                        // data is rebuilt from scratch on every successful load; it is never
                        // merged with the old contents.
                        data.clear();
                        ArrayList<WenzhenBean> wenzhenBeans = wenzhenResBean.getResult();
                        if (wenzhenBeans != null && wenzhenBeans.size() > 0) {

                            // 设置未读红点
                            for (WenzhenBean bean : wenzhenBeans) {

                                String ID = bean.getID();
                                // Unread dots come from MainActivity's map, matched
                                // case-insensitively by record ID. The first match wins, and IDs
                                // not in the map keep the value parsed from the response.
                                if (MainActivity.IS_NEN_INFORM_TIP_MAP != null) {
                                    if (MainActivity.IS_NEN_INFORM_TIP_MAP.size() > 0) {
                                        for (Map.Entry<String, Boolean> entry : MainActivity.IS_NEN_INFORM_TIP_MAP.entrySet()) {
                                            if (ID.equalsIgnoreCase(entry.getKey())) {
                                                bean.setNewmessage(entry.getValue());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            data.addAll(wenzhenBeans);
                            adapter.setMainInfoData(data);
                        }
                    } else {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取咨询信息记录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                main_info_rcv_refreshLayout.finishRefresh(20);
                stopLoading();
                // A network failure only shows a dialog; the list and empty view keep their
                // previous state.
                showSweetDialog("获取咨询信息记录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);

                LogUtil.i(TAG, "获取咨询信息记录失败数据：" + error.toString());
            }
        }, params);
    }

    /**
     * @param guahaoId
     * @Description 删除挂号单信息
     * @Return_type void
     */
    private void deleteGuahaoDanAction(String guahaoId) {

        Map<String, String> map = new HashMap<>();
        map.put("ID", guahaoId);
        Map<String, String> params = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.sample-hospital.example/api/v1/RegistrationOrder/DeleteViewRegistrationOrderInquiry");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));

        VolleyRequestUtil.requestPost(getActivity(), "https://api.sample-hospital.example/api/v1/RegistrationOrder/DeleteViewRegistrationOrderInquiry", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The delete flow also ends any pull-to-refresh and the loading indicator, on both
                // success and error.
                main_info_rcv_refreshLayout.finishRefresh(20);
                stopLoading();

                LogUtil.i(TAG, "删除咨询信息记录接口返回：" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");

                    if (code.equals("0")) {
                        // After a delete, the whole list is fetched again rather than removing the
                        // row locally.
                        getWenzhenInfoList();
                    } else {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("删除咨询信息记录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                main_info_rcv_refreshLayout.finishRefresh(20);
                stopLoading();
                showSweetDialog("删除咨询信息记录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);

                LogUtil.i(TAG, "删除咨询信息记录失败数据：" + error.toString());
            }
        }, params);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_maininfo;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
