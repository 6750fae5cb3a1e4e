/*
 * Shows the guahao types fetched from the server and, when the continue button is tapped, stores
 * the chosen type and opens GuahaoPetInfoActivity. It first checks that the agreement group has a
 * checked button, then that a type is selected, then that the current clock time lies inside that
 * type's hours. initData wires the adapter, whose callback keeps the data field in step with the
 * adapter's list, and then starts the fetch. A successful response goes to the adapter and to
 * GuahaoTypeManager. belongCalendar does the time-window test and uses no fragment state, so it is
 * static.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.GuahaoTypeAdapter;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.GuahaoInfoSubmitBean;
import com.lanmerio.pethospital.inter.GuahaoTypeInterface;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.DisclaimerActivity;
import com.lanmerio.pethospital.page.GuahaoPetInfoActivity;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainGuaHaoFragment extends BaseFragment {

    @BindView(R.id.guahao_type_rcv)
    public RecyclerView guahao_type_rcv;
    @BindView(R.id.guahao_xieyi_rg)
    public RadioGroup guahao_xieyi_rg;
    private GuahaoTypeAdapter adapter;
    /**
     * Starts empty and is replaced only through the adapter's GuahaoTypeInterface callback, never
     * by the network response. chooseGuahaoType reads the isSelect flags from it, so until the
     * adapter reports a list, every tap ends at the "choose a type" warning.
     */
    private ArrayList<GetGuahaoTypeBean.GuahaoType> data;

    @Override
    public void initData() {
        data = new ArrayList<>();
        adapter = new GuahaoTypeAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        guahao_type_rcv.setLayoutManager(manager);
        guahao_type_rcv.setAdapter(adapter);
        adapter.setGuohaoTypeInterface(new GuahaoTypeInterface() {
            @Override
            public void setGuahaoTypeData(ArrayList<GetGuahaoTypeBean.GuahaoType> data) {
                MainGuaHaoFragment.this.data = data;
            }
        });
        // Called last because the response handler passes the list to adapter.setData, so the
        // adapter must already exist.
        getGuahaoType();
    }

    /**
     * 获取挂号单类型接口
     */
    private void getGuahaoType() {
        // Paired with stopLoading in both the success and the error listener, so the indicator is
        // cleared whichever way the request ends.
        showLoading("");
        Map<String, String> map = new HashMap<>();
        Map param = BaseParamBean.getParam(getActivity(), map);
        String getGuahaoTypeLink = "https://service.clinic.example/api/v1/HomePage/GetRegistrationTypeList";
        LogUtil.i(TAG + "  接口地址", getGuahaoTypeLink);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(getActivity(), getGuahaoTypeLink,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        stopLoading();
                        LogUtil.i(TAG, "获取挂号单类型接口返回：" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when code or msg is absent. That
                            // lands in the catch, which shows the generic error dialog instead of
                            // a server message.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Only the string "0" counts as success. Any other code shows the
                            // server's msg as a warning and leaves the adapter's list as it was.
                            if (code.equals("0")) {
                                GetGuahaoTypeBean getGuahaoTypeBean = GsonUtil.GsonToBean(response, GetGuahaoTypeBean.class);
                                adapter.setData(getGuahaoTypeBean.getResult().getLstT_RegistrationType());
                                // The whole response bean is kept locally as well as shown, so
                                // other screens can read the types without fetching them again.
                                GuahaoTypeManager.getInstance().saveUserInfo(getActivity(), getGuahaoTypeBean);
                            } else {
                                showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("获取咨询单类型失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopLoading();
                        showSweetDialog("获取咨询单类型失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "获取挂号单类型失败数据：" + error.toString());
                    }
                }, param);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mainguahao;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * One handler serves both views: the agreement text opens DisclaimerActivity, and the continue
     * button runs the selection checks.
     */
    @OnClick({R.id.guahao_agreement_tv, R.id.guahao_loginbtn_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guahao_agreement_tv:
                startActivity(new Intent(getActivity(), DisclaimerActivity.class));
                break;

            case R.id.guahao_loginbtn_rl:
                chooseGuahaoType();
                break;
        }
    }

    /**
     * 获取用户选择的挂号类型，判断是否选择了
     */
    private void chooseGuahaoType() {
        // Any checked child of the agreement group counts as consent. Each child is cast to
        // RadioButton, so every child of that group must be one.
        boolean isSelect = false;
        int childCount = guahao_xieyi_rg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton rb = (RadioButton) guahao_xieyi_rg.getChildAt(i);
            if (rb.isChecked()) {
                isSelect = true;
                break;
            }
        }
        if (isSelect == false) {
            showSweetDialog("请先阅读并同意协议", SweetAlertDialog.WARNING_TYPE);
            return;
        }

        GetGuahaoTypeBean.GuahaoType selectType = null;

        // The loop does not stop at a match, so if several types are flagged, the last flagged one
        // is used.
        for (int i = 0; i < data.size(); i++) {
            GetGuahaoTypeBean.GuahaoType type = data.get(i);
            if (type.isSelect()) {
                selectType = type;
            }
        }
        if (selectType == null) {
            showSweetDialog("请先选择号种", SweetAlertDialog.WARNING_TYPE);
            return;
        }

        // Builds strings from the type's fields; for example, hour 8 and minute 30 give "8:30",
        // which the HH:mm format below parses.
        String startTime = selectType.getStartHour() + ":" + selectType.getStartMinute();
        String endTime = selectType.getEndHour() + ":" + selectType.getEndMinute();

        Date date = null;
        Date date1 = null;
        Date date2 = null;
        //设置格式
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            // Formatting and then parsing the current time drops the date. This puts now, start
            // and end on the same base day, so the comparison uses time of day only.
            date = format.parse(format.format(new Date()));
            date1 = format.parse(startTime);
            date2 = format.parse(endTime);
        } catch (Exception e) {
            e.printStackTrace();
            showSweetDialog("当前时间不支持该咨询类型，请选择其他", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        boolean belongCalendar = belongCalendar(date, date1, date2);
        if (!belongCalendar) {
            showSweetDialog("当前时间不支持该咨询类型，请选择其他", SweetAlertDialog.WARNING_TYPE);
            return;
        }

        // Reads the stored submit bean, sets the chosen type on it and saves it back before
        // opening the next screen, which therefore starts with the type already recorded.
        GuahaoInfoSubmitBean userInfo = GuahaoInfoManager.getInstance().getUserInfo(getActivity());
        userInfo.setGuahaoType(selectType);
        GuahaoInfoManager.getInstance().saveUserInfo(getActivity(), userInfo);
        startActivity(new Intent(getActivity(), GuahaoPetInfoActivity.class));
    }

    /**
     * 判断时间是否在时间段内
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }
}
