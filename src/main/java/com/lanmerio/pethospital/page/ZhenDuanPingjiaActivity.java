/*
 * Collects three star ratings and three written comments after a consultation and posts them as
 * one review for the order passed in the intent. initData wires the rating listener and reads the
 * order bean, and onRatingChanged keeps each bar's latest value in a field. The submit tap builds
 * three PingjiaParamBean rows from those fields and the text boxes, turns them into a JSON string
 * next to the order ID, and sends a Volley POST. The screen closes only when the reply's code is
 * "0".
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.WenzhenResBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import per.wsj.library.AndRatingBar;

/**
 * 功能描述：接诊问诊后，评价内容界面
 */
public class ZhenDuanPingjiaActivity extends BaseActivity implements AndRatingBar.OnRatingChangeListener
{

    @BindView(R.id.pingjia_yishi_start)
    public AndRatingBar pingjia_yishi_start;
    @BindView(R.id.pingjia_yishi_edit)
    public EditText pingjia_yishi_edit;
    @BindView(R.id.pingjia_zhuli_start)
    public AndRatingBar pingjia_zhuli_start;
    @BindView(R.id.pingjia_zhuli_edit)
    public EditText pingjia_zhuli_edit;
    @BindView(R.id.pingjia_zhengti_start)
    public AndRatingBar pingjia_zhengti_start;
    @BindView(R.id.pingjia_zhengti_edit)
    public EditText pingjia_zhengti_edit;
    /**
     * Order being reviewed, read in initData; pingjiaSubmit calls getID and getAccountID on it, so
     * the WENZHENPINGJIA extra must be present before submit.
     */
    private WenzhenResBean.WenzhenBean bean;
    /**
     * Latest star count per bar; int fields start at 0, so a bar the user never touched is sent as
     * 0 stars.
     */
    private int yishiStar,zhuliStar,zhengtiStar=0;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_zhenduan_pingjia;
    }

    @Override
    protected void initData()
    {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("评价内容");

        // One listener serves all three bars; onRatingChanged tells them apart by view id.
        pingjia_yishi_start.setOnRatingChangeListener(this);
        pingjia_zhuli_start.setOnRatingChangeListener(this);
        pingjia_zhengti_start.setOnRatingChangeListener(this);

        // The cast requires the extra to have been put as a WenzhenResBean.WenzhenBean; any other
        // Serializable throws ClassCastException here.
        bean= (WenzhenResBean.WenzhenBean) getIntent().getSerializableExtra("WENZHENPINGJIA");
    }

    /**
     * Stores the rating in the field matching the bar; the int cast drops the fraction, so a
     * half-star value of 3.5 is kept as 3. Unknown ids are ignored.
     */
    @Override
    public void onRatingChanged(AndRatingBar ratingBar, float rating)
    {
        switch (ratingBar.getId())
        {
            case R.id.pingjia_yishi_start:
                yishiStar= (int) rating;
                break;
            case R.id.pingjia_zhuli_start:
                zhuliStar= (int) rating;
                break;
            case R.id.pingjia_zhengti_start:
                zhengtiStar= (int) rating;
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife routes only the submit button here; any other id falls to default and does
     * nothing.
     */
    @Override
    @OnClick({R.id.zhenduan_pingjia_submit})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.zhenduan_pingjia_submit:
                pingjiaSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 提交评价
     */
    private void pingjiaSubmit()
    {

        // Text is read at tap time with no checks, so empty boxes are sent as empty strings.
        String yishiContent=pingjia_yishi_edit.getText().toString();
        String zhuliContent=pingjia_zhuli_edit.getText().toString();
        String zhengtiContent=pingjia_zhengti_edit.getText().toString();
        //接口参数
        List<PingjiaParamBean> paramBean=new ArrayList<>();
        PingjiaParamBean pingjiaParamBean1=new PingjiaParamBean();
        pingjiaParamBean1.setType(1);
        pingjiaParamBean1.setCommentContent(yishiContent);
        pingjiaParamBean1.setIsAnonymity(2);
        pingjiaParamBean1.setStars(yishiStar);
        pingjiaParamBean1.setRegistrationOrderID(bean.getID());
        pingjiaParamBean1.setAccountID(bean.getAccountID());
        paramBean.add(pingjiaParamBean1);
        PingjiaParamBean pingjiaParamBean2=new PingjiaParamBean();
        pingjiaParamBean2.setType(2);
        pingjiaParamBean2.setCommentContent(zhuliContent);
        pingjiaParamBean2.setIsAnonymity(2);
        pingjiaParamBean2.setStars(zhuliStar);
        pingjiaParamBean2.setRegistrationOrderID(bean.getID());
        pingjiaParamBean2.setAccountID(bean.getAccountID());
        paramBean.add(pingjiaParamBean2);
        PingjiaParamBean pingjiaParamBean3=new PingjiaParamBean();
        pingjiaParamBean3.setType(3);
        pingjiaParamBean3.setCommentContent(zhengtiContent);
        pingjiaParamBean3.setIsAnonymity(2);
        pingjiaParamBean3.setStars(zhengtiStar);
        pingjiaParamBean3.setRegistrationOrderID(bean.getID());
        pingjiaParamBean3.setAccountID(bean.getAccountID());
        paramBean.add(pingjiaParamBean3);

        // The order ID is sent both as its own key and inside each row; the row list becomes one
        // JSON array string of three objects under RegistrationOrderComment.
        Map<String, String> params = new HashMap<>();
        params.put("ID", bean.getID());
        params.put("RegistrationOrderComment", GsonUtil.GsonString(paramBean));

        // The map returned here, not params, is what gets logged and posted.
        Map param = BaseParamBean.getParam(this, params);

        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/CommentRegistrationOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(this,
                                      "https://api.clinic.example/api/v1/RegistrationOrder/CommentRegistrationOrder",
                                      new Response.Listener<String>()
                                      {
                                          @Override
                                          public void onResponse(String response)
                                          {
                                              // The loading indicator is stopped on the success
                                              // path and on the error path alike.
                                              stopLoading();
                                              try
                                              {
                                                  // finish runs only when the code is "0"; a refusal
                                                  // shows msg and keeps the typed comments, and a
                                                  // reply that lacks code or msg throws JSONException.
                                                  JSONObject jsonObject=new JSONObject(response);
                                                  String code=jsonObject.getString("code");
                                                  String msg=jsonObject.getString("msg");

                                                  // msg is shown for every parsed reply, whatever the
                                                  // code.
                                                  Toast.makeText(ZhenDuanPingjiaActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                  if (code.equals("0")) {
                                                      finish();
                                                  }
                                              }
                                              catch (JSONException e)
                                              {
                                                  // The exception is only printed; no toast appears
                                                  // and the screen stays open with the typed comments.
                                                  e.printStackTrace();
                                              }

                                          }
                                      },
                                      new Response.ErrorListener()
                                      {
                                          @Override
                                          public void onErrorResponse(VolleyError error)
                                          {
                                              // A network or HTTP failure is only logged; the user
                                              // sees no message and can tap submit again.
                                              stopLoading();
                                              LogUtil.i(TAG, "获取评价数据失败：" + error.toString());
                                          }
                                      },
                                      param
                                     );
    }

    /**
     * Shape of one review row; Gson uses the field names as written, capitalized, as the JSON
     * keys, so renaming a field changes what the server receives.
     */
    public class PingjiaParamBean{
        private int Type;//"1.医术2.助理，3.诊疗整体"
        private String CommentContent;
        private int IsAnonymity;//"1.匿名2.不匿名"
        private int Stars;
        private String RegistrationOrderID;
        private String AccountID;

        public int getType()
        {
            return Type;
        }

        public void setType(int type)
        {
            Type=type;
        }

        public String getCommentContent()
        {
            return CommentContent;
        }

        public void setCommentContent(String commentContent)
        {
            CommentContent=commentContent;
        }

        public int getIsAnonymity()
        {
            return IsAnonymity;
        }

        public void setIsAnonymity(int isAnonymity)
        {
            IsAnonymity=isAnonymity;
        }

        public int getStars()
        {
            return Stars;
        }

        public void setStars(int stars)
        {
            Stars=stars;
        }

        public String getRegistrationOrderID()
        {
            return RegistrationOrderID;
        }

        public void setRegistrationOrderID(String registrationOrderID)
        {
            RegistrationOrderID=registrationOrderID;
        }

        public String getAccountID()
        {
            return AccountID;
        }

        public void setAccountID(String accountID)
        {
            AccountID=accountID;
        }
    }
}
