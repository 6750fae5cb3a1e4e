/*
 * Shows the ratings and comment text of one record passed in the intent, fetched from the backend.
 * initData reads the record and, only when it is present, posts a request keyed on its account ID
 * and ID. The success callback parses the result array, and setData fills up to three rating rows
 * by list position.
 */
package com.lanmerio.pethospital.page;

import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.EvaluateItemBean;
import com.lanmerio.pethospital.bean.WenzhenResBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import per.wsj.library.AndRatingBar;

/**
 * 评价内容展示
 */
public class EvaluateShowActivity extends BaseActivity {

    /**
     * Arrives as a Serializable extra; getEvaluateContent reads its account ID and ID.
     */
    private WenzhenResBean.WenzhenBean bean;

    @BindView(R.id.pingjia_yishi_start)
    public AndRatingBar pingjia_yishi_start;
    @BindView(R.id.pingjia_yishi_tv)
    public TextView pingjia_yishi_tv;

    @BindView(R.id.pingjia_zhuli_start)
    public AndRatingBar pingjia_zhuli_start;
    @BindView(R.id.pingjia_zhuli_tv)
    public TextView pingjia_zhuli_tv;

    @BindView(R.id.pingjia_zhengti_start)
    public AndRatingBar pingjia_zhengti_start;
    @BindView(R.id.pingjia_zhengti_tv)
    public TextView pingjia_zhengti_tv;


    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("评价内容");
        // If the extra is missing the cast yields null and no request is sent, so the rows keep
        // their layout defaults.
        bean = (WenzhenResBean.WenzhenBean) getIntent().getSerializableExtra("WENZHENPINGJIA");
        if (bean != null) {
            getEvaluateContent();
        }
    }

    /**
     * 获取评价内容
     */
    private void getEvaluateContent() {
        Map<String, String> param = new HashMap<>();
        param.put("Sign", "0");
        param.put("CommentType", "0");
        param.put("AccountID", bean.getAccountID());
        param.put("RegistrationOrderID", bean.getID());
        Map<String, String> mapParam = BaseParamBean.getParam(this, param);
        VolleyRequestUtil.requestPost(this, "https://backend.example/api/v1/RegistrationOrder/GetRegistrationOrderComment", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        // Parses the result array from the whole response string, not from the
                        // jsonObject above.
                        List<EvaluateItemBean> beanList = GsonUtil.GsonToList(s, "result", EvaluateItemBean.class);
                        setData(beanList);
                    } else {
                        Toast.makeText(EvaluateShowActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                // Failures are only logged; the screen keeps its layout defaults.
                LogUtil.i(TAG, "获取评价内容错误：" + volleyError.toString());
            }
        }, mapParam);
    }

    /**
     * Items map to rows by position: the first to the yishi row, the second to the zhuli row, the
     * third to the zhengti row. For example, two items fill the first two rows and leave the
     * zhengti row untouched. A list of four or more items matches none of the size branches, so no
     * row is filled.
     */
    private void setData(List<EvaluateItemBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            int size = beanList.size();
            EvaluateItemBean bean1 = null, bean2 = null, bean3 = null;
            if (size == 1) {
                bean1 = beanList.get(0);
            }
            if (size == 2) {
                bean1 = beanList.get(0);
                bean2 = beanList.get(1);
            }
            if (size == 3) {
                bean1 = beanList.get(0);
                bean2 = beanList.get(1);
                bean3 = beanList.get(2);
            }
            // The null checks skip rows with no item, so they keep their defaults.
            if (bean1 != null) {
                pingjia_yishi_start.setRating(bean1.getStars());
                pingjia_yishi_tv.setText(bean1.getCommentContent());
            }
            if (bean2 != null) {
                pingjia_zhuli_start.setRating(bean2.getStars());
                pingjia_zhuli_tv.setText(bean2.getCommentContent());
            }
            if (bean3 != null) {
                pingjia_zhengti_start.setRating(bean3.getStars());
                pingjia_zhengti_tv.setText(bean3.getCommentContent());
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_show;
    }
}
