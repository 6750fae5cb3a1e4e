/*
 * Shows the signed-in customer's notices as a paged list with pull-to-refresh and load-more. The
 * first load in initData and both gestures all go through getNoticeList. It posts the customer ID,
 * a page size of 20 and a page index. For page 1 the response replaces the shared data list; for
 * later pages it appends. The list then goes to the adapter, and the screen swaps between the list
 * and the empty view. The page field advances only after a page loads, so a failed load-more asks
 * for the same page again.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.NoticeAdapter;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.NoticeBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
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

public class NoticeActivity extends BaseActivity {

    private NoticeAdapter adapter;

    @BindView(R.id.my_notice_rcv)
    public RecyclerView my_notice_rcv;
    @BindView(R.id.my_notice_rcv_refreshLayout)
    public SmartRefreshLayout my_notice_rcv_refreshLayout;
    @BindView(R.id.my_notice_empty_rl)
    public RelativeLayout my_notice_empty_rl;

    /**
     * One-based index of the most recently loaded page. Refresh resets it to 1, and a successful
     * load-more raises it to the page it requested, e.g. two load-mores give 3.
     */
    private int page = 1;
    /**
     * Holds notices from every loaded page. It is cleared only when page 1 comes back, and it is
     * passed whole to the adapter after each load.
     */
    private ArrayList<NoticeBean.Notice> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("通知");
        adapter = new NoticeAdapter(this);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        my_notice_rcv.setLayoutManager(linearManager);
        my_notice_rcv.addItemDecoration(new RecycleViewDivider(this, 1, 6));
        my_notice_rcv.setAdapter(adapter);

        my_notice_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the response handler clears the list before
                // adding.
                page = 1;
                getNoticeList(page);
            }
        });
        my_notice_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page without touching page; if this request fails, the next
                // load-more requests the same index again.
                getNoticeList(page + 1);
            }
        });

        getNoticeList(page);
    }

    private void getNoticeList(final int _page) {
        String customerID = UserInfoManager.getInstance().getUserInfo(NoticeActivity.this).getResult().getCustomerInfo().getID();
        Map<String, String> resquest = new HashMap<>();
        resquest.put("CustomerID", customerID);
        // Fixed at 20 items per request, so page N covers items 20*(N-1)+1 to 20*N.
        resquest.put("PageSize", "20");
        resquest.put("PageIndex", String.valueOf(_page));
        Map<String, String> params = BaseParamBean.getParam(NoticeActivity.this, resquest);
        LogUtil.i(TAG + "  接口地址", "https://api.petclinic.example/api/v1/Customer/GetCustomerInformList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(NoticeActivity.this, "https://api.petclinic.example/api/v1/Customer/GetCustomerInformList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                // Both indicators are finished because the handler does not track which gesture
                // started the request.
                my_notice_rcv_refreshLayout.finishRefresh();
                my_notice_rcv_refreshLayout.finishLoadMore();
                LogUtil.i(TAG, "获取通知列表接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        NoticeBean noticeBean = GsonUtil.GsonToBean(response, NoticeBean.class);
                        // Page 1 replaces the list. For example, a refresh after three full pages
                        // drops those 60 items before adding the new ones.
                        if (_page == 1) {
                            data.clear();
                        }
                        data.addAll(noticeBean.getResult());
                        // Recorded only here, after success; for example, a load-more from page 1
                        // sets page to 2.
                        page = _page;
                        adapter.setNoticeData(data);
                        // Visibility depends on the accumulated list, not this response. An empty
                        // page 3 after 40 items keeps the list showing.
                        if (data.size() > 0) {
                            my_notice_empty_rl.setVisibility(View.GONE);
                            my_notice_rcv_refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            my_notice_empty_rl.setVisibility(View.VISIBLE);
                            my_notice_rcv_refreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero code leaves data, page and the adapter untouched.
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取通知列表失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path also finishes both indicators, so a failed refresh or load-more
                // does not leave a spinner running.
                my_notice_rcv_refreshLayout.finishRefresh();
                my_notice_rcv_refreshLayout.finishLoadMore();
                stopLoading();
                showSweetDialog("获取通知列表失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取通知列表失败：" + error.toString());
            }
        }, params);
    }
}
