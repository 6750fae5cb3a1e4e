/*
 * Shows the user's promotion screen: their referrer code, the people they referred, and two
 * buttons that share an invitation through WeChat. goInTo starts the screen with the code as an
 * intent extra. initData displays the code, sets up the list and requests the referral list, whose
 * result fills the adapter. A tap first checks that WeChat is installed, then sends either a
 * mini-program card to a chat or a web link to the timeline, and reports the share type to the
 * server. Both server requests take the customer ID from the saved login info.
 */
package com.lanmerio.pethospital.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.adapter.TuiguangAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.PromoteItemBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.Util;
import com.lanmerio.pethospital.utils.WxPayUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTuiGuangActivity extends BaseActivity {
    private TuiguangAdapter adapter;
    @BindView(R.id.tuiguang_renyuan_rcv)
    public RecyclerView tuiguang_renyuan_rcv;
    @BindView(R.id.tv_promote_code)
    public TextView mTvPromoteCode;

    /**
     * Intent extra key that goInTo writes and initData reads.
     */
    private static final String REFERRER_CODE_FLAG = "REFERRER_CODE_FLAG";
    private static final String WX_PROGRAM_ID = "YOUR_WX_MINIPROGRAM_ID";//微信小程序原始id
    private String mReferrerCode = "";

    /**
     * initData reads the code only from the REFERRER_CODE_FLAG extra, so any other launch must put
     * the code under that key.
     */
    public static void goInTo(Context context,String referrerCode){
        Intent intent = new Intent(context,MyTuiGuangActivity.class);
        intent.putExtra(REFERRER_CODE_FLAG,referrerCode);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("我的推广");
        // getStringExtra returns null when the extra is absent, and the next line shows that case
        // as empty text.
        mReferrerCode = getIntent().getStringExtra(REFERRER_CODE_FLAG);
        //推广码
        mTvPromoteCode.setText(TextUtils.isEmpty(mReferrerCode)?"":mReferrerCode);
        adapter = new TuiguangAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        tuiguang_renyuan_rcv.setLayoutManager(manager);
        tuiguang_renyuan_rcv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,6));
        // The list starts empty, and rows appear only after getPromoteInfo's response reaches
        // setData.
        tuiguang_renyuan_rcv.setAdapter(adapter);
        // 获取推广人员列表
        getPromoteInfo();
    }
    //获取我的推广员
    private void getPromoteInfo() {
        // Requires a saved login, because the bean, its result and the customer info are
        // dereferenced directly.
        LoginInfoBean infoBean=UserInfoManager.getInstance().getUserInfo(this);
        LoginInfoBean.CustomerInfo infoBean1= infoBean.getResult().getCustomerInfo();
        String customID=infoBean1.getID();
        Map<String,String> paramMaps=new HashMap<>();
        paramMaps.put("CustomerID",customID);
        // The map that is posted is the one returned by BaseParamBean.getParam, built from the
        // CustomerID entry.
        Map<String, String> paramsMap =  BaseParamBean.getParam(this,paramMaps);
        VolleyRequestUtil.requestPost(this, "https://service.app.example/api/v1/Customer/GetCustomerReferreCodeList",
                response -> {
                    // The loading indicator is hidden on both the success path and the error path.
                    stopLoading();
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        String code=jsonObject.getString("code");
                        String _msg=jsonObject.getString("msg");
                        // Only code "0" counts as success, and the rows are read from the result
                        // array of the same response. Any other code shows the server's msg as a
                        // toast. A reply without code or msg throws JSONException, which is only
                        // printed, so the list stays as it was.
                        if (code.equals("0")){
                            List<PromoteItemBean> promoteItemBeans=GsonUtil.GsonToList(response,"result",PromoteItemBean.class);
                            setData(promoteItemBeans);
                        }else {
                            Toast.makeText(this,_msg,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                volleyError -> {
                    stopLoading();
                    // Network failures are only logged, and the user sees no message.
                    LogUtil.i(TAG,"获取数据失败："+volleyError.toString());
                }
                , paramsMap);
    }
    //上报分享统计
    private void addShareStatics(int sharetype){
        LoginInfoBean infoBean=UserInfoManager.getInstance().getUserInfo(this);
        LoginInfoBean.CustomerInfo infoBean1= infoBean.getResult().getCustomerInfo();
        String customID=infoBean1.getID();
        Map<String,String> paramMaps=new HashMap<>();
        paramMaps.put("CustomerID",customID);
        // ShareType is 1 for the mini-program share and 2 for the link share, as onClick passes
        // them. ShareTime is the device clock in epoch milliseconds, sent as a decimal string.
        paramMaps.put("ShareType",sharetype+"");
        paramMaps.put("ShareTime",System.currentTimeMillis()+"");
        Map<String, String> paramsMap =  BaseParamBean.getParam(this,paramMaps);
        VolleyRequestUtil.requestPost(this, "https://service.app.example/api/v1/Customer/AddShareStatics",
                response -> {
                    stopLoading();
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        // code and msg are read but their values are discarded, so success and
                        // failure look the same to the user. A missing key only prints a stack
                        // trace.
                        jsonObject.getString("code");
                        jsonObject.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                volleyError -> {
                    stopLoading();
                    LogUtil.i(TAG,"获取数据失败："+volleyError.toString());
                }
                , paramsMap);
    }
    private void setData(List<PromoteItemBean> promoteItemBeans) {
      // Null or empty lists are ignored, so the adapter keeps whatever rows it held before.
      if (promoteItemBeans!=null&&promoteItemBeans.size()>0){
          adapter.setData(promoteItemBeans);
      }
    }

    @OnClick({R.id.tuiguang_weixin_img,R.id.tuiguang_line_img})
    @Override
    public void onClick(View v) {
        // This check runs before either branch, so when WeChat is missing neither the share
        // request nor the statistics report is sent.
        if (! WxPayUtil.isWxAppInstalled(this)){
            //判断是否安装微信
            Toast.makeText(this,"请先安装微信，再进行分享",Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()){
            case R.id.tuiguang_weixin_img:
                //微信小程序
                shareProgramFun();
                // The report is sent as soon as the request is handed to WeChat, whether or not
                // the user finishes sharing.
                addShareStatics(1);
                break;
            case R.id.tuiguang_line_img:
                //微信链接
                shareUrlFun();
                addShareStatics(2);
                break;
        }
    }
    //分享微信小程序
    private void shareProgramFun(){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // The referrer code goes into both the fallback web address and the mini-program path; for
        // example, code A1 gives /QRCode/A1 and /pages/home/home?ReferrerCode=A1.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://service.app.example/QRCode/" + mReferrerCode; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = WX_PROGRAM_ID;     // 小程序原始id
        miniProgramObj.path = "/pages/home/home?ReferrerCode=" + mReferrerCode;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "家宠家护\n在线宠物医院，在线咨询宠物信息";                    // 小程序消息title
        msg.description = "在线宠物医院，在线咨询宠物信息";               // 小程序消息desc
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_logo);
        // The logo is scaled to 228 by 180 pixels for the card cover. The full-size decode is then
        // recycled, since only the scaled copy is encoded.
        Bitmap miniBmp = Bitmap.createScaledBitmap(thumbBmp, 228, 180, true);
        thumbBmp.recycle();
        msg.thumbData = Util.bmpToByteArray(miniBmp, 100,true);// 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the card to a single chat, while shareUrlFun uses WXSceneTimeline
        // for the moments feed.
        req.scene = SendMessageToWX.Req.WXSceneSession;   // 分享到会话
        api.sendReq(req);
    }
    //分享微信链接
    private void shareUrlFun(){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://service.app.example/QRCode/" + mReferrerCode;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "家宠家护";
        msg.description = "10元的价格还宠物健康生活，我们来自北京。我们真诚的邀请您加入“家宠家护”";
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_mark);
        // Unlike the mini-program cover, this thumbnail is passed unscaled, with 90 instead of 100
        // as the second argument.
        msg.thumbData = Util.bmpToByteArray(thumbBmp, 90,true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
    /**
     * Copies the raw pixel bytes in the bitmap's own config with no image encoding. The buffer is
     * sized by getByteCount; for example, a 228 by 180 ARGB_8888 bitmap gives 164160 bytes.
     */
    private byte[] bmpToByteArray(Bitmap bitmap ) {
        final ByteBuffer target = ByteBuffer.allocate( bitmap.getByteCount() );
        bitmap.copyPixelsToBuffer( target );
        return target.array();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mytuiguang;
    }
}
