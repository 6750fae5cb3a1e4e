/*
 * Runs a one-to-one consultation chat for a single order on top of the Tencent IM chat UI.
 * initData reads the intent extras and passes them to workInitShow, which configures the chat
 * layout, pushes the user's avatar to the IM profile, turns off most input actions and wraps typed
 * text and picked media into custom JSON messages tagged with the order ID (code 1 text, 2 image,
 * 3 video). Picked media is size-checked, then uploaded by uploadChoosePic before its server URL
 * is sent. An EventBus event makes getWenzhenInfoList refetch the order list and call workInitShow
 * again for the matching order, so workInitShow runs more than once per activity.
 * CustomMessageDraw parses incoming custom messages and hands them to ZhenDuanIMMessageUI for
 * rendering.
 */
package com.lanmerio.pethospital.page;

import Decoder.BASE64Encoder;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ImMessageTypeBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.PicUploadBean;
import com.lanmerio.pethospital.bean.WenzhenResBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.ZhenDuanIMMessageUI;
import com.lanmerio.pethospital.view.ChatLayoutCustom;
import com.lanmerio.pethospital.view.WorkOnLoadListener;
import com.lanmerio.pethospital.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.fenrotor.lib_core.utils.XutilsHttpUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 类描述 问诊记录聊天窗口
 */
public class ZhenDuanIMActivity extends BaseActivity implements WorkOnLoadListener {

    /**
     * Finish strip shown in place of the input area when the chat is read-only (UI type 1);
     * workInitShow always sets it to the opposite visibility of the input layout.
     */
    @BindView(R.id.ll_im_bottom_finish)
    public LinearLayout mLlFinish;


    /**
     * Custom chat layout that holds the order ID, peer GUID, UI type and avatar; every
     * configuration and send in this activity goes through it.
     */
    @BindView(R.id.chat_layout)
    public ChatLayoutCustom chat_layout;

    /**
     * Set once in initData and not reassigned; it picks which server row rebuilds the screen in
     * getWenzhenInfoList and getOrderHistoryMessage.
     */
    private String orderID;

    /**
     * Makes the send-media action get added to the input layout only on the first workInitShow
     * call; later rebuilds from refresh events skip it, and the flag is never reset.
     */
    private boolean sendImageActionAdded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhenduan_im;
    }

    @Override
    protected void initData() {
        // The dialog is dismissed by onLoading once the chat layout reports it has loaded.
        showLoading("正在加载中...");
        setBackIcon(R.mipmap.icon_back);
        String imTitleName = getIntent().getStringExtra("WXIMTITLENAME");
        String WXCHATGUID = getIntent().getStringExtra("WXCHATGUID");
        String WXHEADAVATAURL = getIntent().getStringExtra("WXHEADAVATAURL");
        // A missing extra gives 0, the interactive mode; only 1 switches the screen to read-only.
        int IM_UI_TYPE = getIntent().getIntExtra("IM_UI_TYPE",0);
        orderID = getIntent().getStringExtra("WXIMCHATORDERID");//订单ID。用来判断是否为当前用户属性的聊天窗口

        // The first build uses intent values; later rebuilds pass values taken from the server
        // list.
        workInitShow(imTitleName, WXCHATGUID, WXHEADAVATAURL, IM_UI_TYPE,orderID);
    }

    /**
     * Builds the whole chat screen for one peer. It also writes false for this order into
     * MainActivity's static new-message map, clearing that order's marker. The orderID parameter
     * shadows the field, and the send handler and upload code created here capture that parameter.
     */
    private void workInitShow(String imTitleName, String wxChatGuid, String wxHeadAvatarUrl, int im_ui_type,String orderID) {
        //视频聊天界面title栏的 类目标题。聊天对象的名称
        toolbar_mid_title.bringToFront();
        setMidTitle(imTitleName);
        LogUtil.i(TAG, "聊天对象GUID:" + wxChatGuid);

        //用户信息
        LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        //重置订单的消息提醒状态（如果用户从有新消息的栏目点进来的，提个到该用户的新消息消除）
        MainActivity.IS_NEN_INFORM_TIP_MAP.put(orderID,false);

        //问诊咨询界面不显示工具栏
        hideToolBar();

        // Avatar paths without the substring "http" are treated as relative and get the file host
        // prefixed, e.g. "/img/a.png" becomes host plus "/img/a.png"; a null or empty value
        // becomes "" so the layout never receives null.
        if (!TextUtils.isEmpty(wxHeadAvatarUrl)) {
            if (!wxHeadAvatarUrl.contains("http")) {
                wxHeadAvatarUrl = "https://files.hospital-app.example" + wxHeadAvatarUrl;
            }
        } else {
            wxHeadAvatarUrl = "";
        }

        // The layout setters run before initDefault so the default UI is built with this order,
        // peer and mode already in place.
        chat_layout.setOrderID(orderID);
        chat_layout.setGuid(wxChatGuid);
        chat_layout.setUiType(im_ui_type);
        chat_layout.setHeadImageUrl(wxHeadAvatarUrl);
        chat_layout.initDefault();//初始化聊天界面的UI

        // A C2C conversation keyed by the peer GUID; setChatInfo below is what loads it into the
        // layout.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);//聊天类型
        chatInfo.setId(wxChatGuid);//聊天对象的guid
        chatInfo.setChatName(imTitleName);//聊天对象的名称


        chat_layout.setUserFaceUrl(wxHeadAvatarUrl);//聊天对象的头像
        // Registers this activity so that onLoading can dismiss the loading dialog when the chat
        // finishes loading.
        chat_layout.setOnLoadListener(this);

        chat_layout.setChatInfo(chatInfo);

        MessageLayout messageLayout = chat_layout.getMessageLayout();

        // Every custom message displayed in this window goes through CustomMessageDraw.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
        //用户头像设置。
        messageLayout.setAvatar(R.mipmap.ic_my_avatar);
        messageLayout.setAvatarRadius(50);
        // A radius of 50 on a 50 by 50 avatar gives round avatars.
        messageLayout.setAvatarSize(new int[]{50, 50});
        chat_layout.getTitleBar().getRightGroup().setVisibility(View.GONE);

        String httpavataurl = "https://files.hospital-app.example";
        // The URL is built even when the user has no image, but it only goes into the profile map
        // when the image path is non-empty; otherwise modifySelfProfile is called with an empty
        // map.
        String iconImage = httpavataurl + customerInfo.getImagerUrl();

        //当前用户头像 同步到IM即时通讯中心
        HashMap<String, Object> profileParam = new HashMap<>();
        if (!TextUtils.isEmpty(customerInfo.getImagerUrl()))
            profileParam.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, iconImage);
        // A failure here only logs and toasts the error code and description; the rest of the
        // setup continues regardless.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "modifySelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "modifySelfProfile success");
            }
        });

        InputLayout inputLayout = chat_layout.getInputLayout();//聊天输入布局
        // Only type 1 hides input and shows the finish strip; any other value keeps input visible.
        if (im_ui_type == 1) {//查看聊天的窗口的UI
            inputLayout.setVisibility(View.GONE);
            mLlFinish.setVisibility(View.VISIBLE);
            //结束问诊
        } else {//执行操作的聊天窗口，需要 给他一个开启的 标签
            inputLayout.setVisibility(View.VISIBLE);
            mLlFinish.setVisibility(View.GONE);
        }
        //禁止聊天窗口的所有动作输入
        inputLayout.disableAudioInput(true);//语音录制框
        // These switches apply in both modes, including the built-in photo action, so media can
        // only be sent through the custom action added below.
        inputLayout.disableCaptureAction(true);//视频录制
        inputLayout.disableSendFileAction(true);//文件上传
        inputLayout.disableSendPhotoAction(true);//照片上传
        inputLayout.disableVideoRecordAction(true);//录制视频
        inputLayout.disableEmojiInput(true);//Emoji 发送框

        // Replaces the default send path, so typed text is never sent as a plain IM text message
        // but always wrapped in a custom message.
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                if (msg != null) {
                    LogUtil.i(TAG, "用户输入的消息：" + msg.getExtra());
                    // The text is turned into bytes with the platform default charset and
                    // Base64-encoded, so the JSON carries only Base64 characters; for example "hi"
                    // becomes "aGk=".
                    byte[] encodeBypes = msg.getExtra().toString().getBytes();
                    String output = new BASE64Encoder().encode(encodeBypes);


                    // Code 1 marks text; uploadChoosePic uses 2 for images and 3 for videos, and
                    // every message carries the order ID so the receiver can match it.
                    ImMessageTypeBean imMessageTypeBean = new ImMessageTypeBean();
                    imMessageTypeBean.setOrderID(orderID);
                    imMessageTypeBean.setCode(1);
                    imMessageTypeBean.setMessageContent(output);
                    String imstr = GsonUtil.GsonString(imMessageTypeBean);

                    MessageInfo imMessage = MessageInfoUtil.buildCustomMessage(imstr);
                    chat_layout.sendMessage(imMessage, false);
                }
            }
        });

        // Custom "more" action that opens a picker for one image or video and sends it after
        // upload.
        InputMoreActionUnit inputMoreActionUnit = new InputMoreActionUnit();
        inputMoreActionUnit.setIconResId(R.mipmap.ic_im_send_pic);
        inputMoreActionUnit.setTitleId(R.string.im_send_image);
        inputMoreActionUnit.setOnClickListener(v -> {
            // The cancel, empty-result, size-limit and upload paths each call stopLoading to close
            // this dialog.
            showLoading("请稍等...");
            // maxSelectNum(1) caps the result at one item even though the mode is MULTIPLE, so
            // only index 0 is read.
            PictureSelector.create(ZhenDuanIMActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(false)
                    .maxSelectNum(1)// 最大图片选择数量
                    .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> localMedias) {
                            LogUtil.i(TAG, "图片选择器返回的结果：" + GsonUtil.GsonString(localMedias));
                            if (localMedias != null && localMedias.size() > 0) {
                                String picPath = localMedias.get(0).getRealPath();
                                // When the picker gives no file name, the part after the last
                                // slash of the path is used, e.g. "/sdcard/DCIM/a.jpg" gives
                                // "a.jpg".
                                String picName = localMedias.get(0).getFileName();
                                //这里需要判断未裁剪的图片 picName 可能取不到值
                                if (TextUtils.isEmpty(picName) && !TextUtils.isEmpty(picPath))
                                    picName = picPath.substring(picPath.lastIndexOf("/") + 1);
                                String localMeadType = localMedias.get(0).getMimeType();//从本地媒体那里取回来的文件类型
                                File file = new File(picPath);
                                // The real path is tried first; if no file exists there, the
                                // Android Q copy path replaces it.
                                if (!file.exists()) {//如果文件不存在，则改用 Android Q 下的路径
                                    picPath = localMedias.get(0).getAndroidQToPath();
                                    file = new File(picPath);
                                }
                                // Size is whole megabytes rounded down: a 30.4 MB video floors to
                                // 30 and is rejected, while a 29.9 MB video floors to 29 and
                                // passes. Images are rejected from 10 floored MB; other types skip
                                // the check here and are refused in uploadChoosePic.
                                int picSize = getFileSize(file);

                                if (localMeadType.contains("video")) {//视频

                                    if (picSize >= 30) {
                                        ToastUtil.toastShortMessage("视频最大不能超过30兆");
                                        stopLoading();
                                        return;
                                    }
                                } else if (localMeadType.contains("image")) {//图片
                                    if (picSize >= 10) {
                                        ToastUtil.toastShortMessage("图片最大不能超过10兆");
                                        stopLoading();
                                        return;
                                    }
                                }

                                uploadChoosePic(picPath, picName, localMeadType);
                            }else {

                                stopLoading();
                            }
                        }

                        @Override
                        public void onCancel() {
                            stopLoading();
                        }
                    });

        });
        // Without this guard each refresh-triggered rebuild would append another copy of the
        // action.
        if (!sendImageActionAdded) {
            inputLayout.addAction(inputMoreActionUnit);
            sendImageActionAdded = true;
        }

    }


    /**
     * 上传图片或视频到文件服务器
     */
    final void uploadChoosePic(String picPath, String picName, String localMeadType) {
        // Starts as "video"; only an image type overrides it, and any other type returns before
        // upload. The checks use contains, so "video/mp4" counts as video and "image/png" as
        // image.
        String uplodType = "video";//上传类型

        if (localMeadType.contains("video")) {//视频

        } else if (localMeadType.contains("image")) {//图片
            uplodType = "image";

        } else {//既不是图片也不是视频
            Toast.makeText(ZhenDuanIMActivity.this, "请选择照片或视频", Toast.LENGTH_SHORT).show();
            stopLoading();
            return;
        }
        LogUtil.i(TAG, "上传图片名称：" + picName);
        // The extension is the text after the last dot, e.g. "a.jpg" gives "jpg"; with no dot
        // lastIndexOf returns -1 and the whole name is used. It is sent as the Types field.
        String subpicName = picName.substring(picName.lastIndexOf(".") + 1);
        LogUtil.i(TAG, "上传图片地址：" + picPath);
        LogUtil.i(TAG, "上传图片类型：" + subpicName);
        File file = new File(picPath);
        // A missing file ends with a toast and dismisses the dialog before any request is made.
        if (!file.exists()) {
            Toast.makeText(ZhenDuanIMActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
            stopLoading();
            return;
        }
        // LinkedHashMap keeps the form fields in insertion order whenever the map is iterated,
        // including the file entry added last.
        Map<String, Object> paramMapHead = new LinkedHashMap<>();
        paramMapHead.put("Token", "UPLOAD_TOKEN_PLACEHOLDER");
        paramMapHead.put("ProjectNum", "PetHospital");
        paramMapHead.put("Types", subpicName);//文件后缀
        paramMapHead.put("NeedThumbnail", "2");
        paramMapHead.put("From", "android");
        paramMapHead.put("FileName", picName);
        paramMapHead.put("file", file);
        String upurl = "https://files.hospital-app.example/FileApi/v1/Upload/UploadFile";
        RequestParams params = XutilsHttpUtil.requestPostObjParams2(upurl, paramMapHead);
        params.addHeader("Content-Type", "multipart/form-data,charset=utf-8");
        params.setMultipart(true);
        params.setMaxRetryCount(2);//最大重试次数
        LogUtil.i(TAG, "图片提交参数param===" + GsonUtil.GsonString(paramMapHead));
        LogUtil.i(TAG, "图片路径=param===" + params.toString());
        // Effectively final copy so the callback below can read the chosen upload type.
        String finalUplodType = uplodType;
        XutilsHttpUtil.xUtilsHttpPost(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "图片上传结果：" + result);
                // The returned FileBig path is joined to the file host to form the URL put into
                // the message; the local path is also stored on the parsed result.
                PicUploadBean picUploadBean = GsonUtil.GsonToBean(result, PicUploadBean.class);
                picUploadBean.getResult().setLocalPic(picPath);
                //判断视频
                if (finalUplodType.equals("video")) {
                    // Video goes out as code 3 with a video URL, while the image branch below uses
                    // code 2 with an image URL; both carry the order ID.
                    ImMessageTypeBean imMessageTypeBean = new ImMessageTypeBean();
                    imMessageTypeBean.setOrderID(orderID);
                    imMessageTypeBean.setCode(3);
                    String httpavataurl = "https://files.hospital-app.example";
                    imMessageTypeBean.setVideoURL(httpavataurl + picUploadBean.getResult().getFileBig());//视频文件
                    String imstr3 = GsonUtil.GsonString(imMessageTypeBean);

                    LogUtil.i(TAG, "发送自定义视频：" + imstr3);

                    MessageInfo imMessage3 = MessageInfoUtil.buildCustomMessage(imstr3);
                    chat_layout.sendMessage(imMessage3, false);

                } else {//判断图片

                    ImMessageTypeBean imMessageTypeBean = new ImMessageTypeBean();
                    imMessageTypeBean.setOrderID(orderID);
                    imMessageTypeBean.setCode(2);
                    String httpavataurl = "https://files.hospital-app.example";
                    imMessageTypeBean.setImageURL(httpavataurl + picUploadBean.getResult().getFileBig());
                    String imstr2 = GsonUtil.GsonString(imMessageTypeBean);

                    LogUtil.i(TAG, "发送自定义图片：" + imstr2);

                    MessageInfo imMessage2 = MessageInfoUtil.buildCustomMessage(imstr2);
                    chat_layout.sendMessage(imMessage2, false);
                }
                // onFinished also calls stopLoading, so the dialog is closed after success, error
                // or cancellation alike.
                stopLoading();

            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; no chat message is sent.
                LogUtil.i(TAG, "图片上传结果 出错：" + ex);
                stopLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LogUtil.i(TAG, "图片上传结果 取消：" + cex);
                stopLoading();
            }

            @Override
            public void onFinished() {
                LogUtil.i(TAG, "图片上传结果  结束。");
                stopLoading();
            }
        });
    }

    //获取文件的大小（MB，向下取整）
    final int getFileSize(File file) {
        // Missing paths and directories give 0, so they pass the size limits. For example
        // 15,728,640 bytes divided by 1,048,576 is 15.0, which floors to 15.
        if (file.exists() && file.isFile()) {
            float length = (float) file.length();
            float fileSize = length / (1024 * 1024);
            int targetSize = (int) Math.floor(fileSize);
            return targetSize;
        }
        return 0;
    }

    /*
    * 获取视频时长（秒）
    * @param videoPath
    * @return
    * */
    private int getLocalVideoDuration(String videoPath) {
        // Metadata duration is in milliseconds and integer division gives whole seconds, e.g.
        // 65,432 ms gives 65. Any failure, such as a bad path or missing duration making parseInt
        // throw, leaves the result at 0.
        int duration = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /*IM 聊天窗口加载结束的回掉*/
    @Override
    public void onLoading() {
        // The callback may come from any thread, so dismissal is posted to the UI thread where the
        // dialog's views live.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopLoading();
            }
        });
    }

    /**
     * Any posted ImMessageTypeBean triggers a refresh on the main thread; the event's content is
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImMessageTypeBean event) {
        getWenzhenInfoList();
    }

    //获取最新的问诊咨询信息
    private void getWenzhenInfoList() {
        // The customer ID comes from local storage and is merged with the common request
        // parameters by BaseParamBean.
        String userId = LocalSpDataManager.getManager(ZhenDuanIMActivity.this).getStringData("USER_ID_TIP");
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID", userId);

        Map<String, String> param = BaseParamBean.getParam(ZhenDuanIMActivity.this, map);
        String urlWenzhenInfo = "https://api.hospital-app.example/api/v1/RegistrationOrder/GetViewRegistrationOrderInquiryList";
        LogUtil.i(TAG + "  接口地址", urlWenzhenInfo);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        //联网请求  获取问诊信息列表
        VolleyRequestUtil.requestPost(ZhenDuanIMActivity.this, urlWenzhenInfo,
                response -> {
                    // The dialog is dismissed first, whatever the reply contains.
                    stopLoading();
                    LogUtil.i(TAG, "获取咨询信息记录接口返回：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // Only code "0" is processed; other codes or an empty result leave the
                        // screen unchanged, and a reply without "code" throws JSONException, which
                        // is caught and printed.
                        if (code.equals("0")) {
                            WenzhenResBean wenzhenRes = GsonUtil.GsonToBean(response, WenzhenResBean.class);
                            ArrayList<WenzhenResBean.WenzhenBean> wenzhenRep = wenzhenRes.getResult();
                            if (wenzhenRep != null && wenzhenRep.size() > 0) {
                                //1.循环遍历判断服务器端，最新信息提醒
                                for (WenzhenResBean.WenzhenBean wenzhenBean : wenzhenRep) {//循环遍历最新消息与本地订单ID列表
                                    // First pass copies each row's new-message flag from the
                                    // shared map by case-insensitive ID match; this order's own
                                    // entry was set false when the screen was built.
                                    String wenzhenID = wenzhenBean.getID();
                                    if (MainActivity.IS_NEN_INFORM_TIP_MAP != null && MainActivity.IS_NEN_INFORM_TIP_MAP.size() > 0) {
                                        for (Map.Entry<String, Boolean> entry : MainActivity.IS_NEN_INFORM_TIP_MAP.entrySet()) {
                                            if (wenzhenID.equalsIgnoreCase(entry.getKey())) {
                                                wenzhenBean.setNewmessage(entry.getValue());
                                                break;
                                            }
                                        }
                                    }
                                }
                                for (WenzhenResBean.WenzhenBean wenzhenBean : wenzhenRep) {
                                    String wenzhenID = wenzhenBean.getID();
                                    // Only the row for this window's order rebuilds the UI. A
                                    // staff member takes precedence over an assistant, unless this
                                    // window was opened for the assistant. If neither name is
                                    // present, the screen is rebuilt with empty name and GUID and
                                    // UI type 0.
                                    if (orderID.equalsIgnoreCase(wenzhenID))  {//当前问诊订单 重置聊天窗口
                                        String accountName = "";
                                        String wxChatGuid = "";
                                        String wxHeadAvatarUrl = "";
                                        int im_ui_type = 0;
                                        if (wenzhenBean.getAccountName() != null && !TextUtils.equals(getIntent().getStringExtra("WXCHATGUID"), wenzhenBean.getAssistantGUID())) {//服务人员对象
                                            accountName = wenzhenBean.getAccountName();
                                            wxChatGuid = wenzhenBean.getAccountGUID();
                                            wxHeadAvatarUrl = wenzhenBean.getAccountHeadPortrait();
                                            // Status "2" gives UI type 1 (read-only); any other
                                            // value, null included, gives 0. The assistant branch
                                            // below applies the same rule to the assistant status.
                                            im_ui_type = "2".equals(wenzhenBean.getAccountStatus()) ? 1 : 0;//订单结束状态，ui可操作性降低
                                        } else if (wenzhenBean.getAssistantName() != null) {//助理
                                            accountName = wenzhenBean.getAssistantName();
                                            wxChatGuid = wenzhenBean.getAssistantGUID();
                                            wxHeadAvatarUrl = wenzhenBean.getAssistantHeadPortrait();
                                            im_ui_type = "2".equals(wenzhenBean.getAssistantStatus()) ? 1 : 0;//订单结束状态，ui可操作性降低
                                        }
                                        // Rebuilds with this window's order ID; the break means
                                        // only the first matching row is used.
                                        workInitShow(accountName, wxChatGuid, wxHeadAvatarUrl, im_ui_type,orderID);
                                        break;
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    //网络请求错误
                    stopLoading();
                    LogUtil.i(TAG, "获取咨询信息记录失败数据：" + error.toString());
                }, param);

    }
/*获取聊天历史订单*/
    private void getOrderHistoryMessage(String wxOrderID,String wxChatGuid){
        // Requests the first page of 20 history entries for the given order and peer, then handles
        // the reply like getWenzhenInfoList except for how the peer is chosen.
        Map<String, String> map = new HashMap<>();
        map.put("PageIndex","1");
        map.put("PageSize","20");
        map.put("OrderID",wxOrderID);
        map.put("AccountGuid",wxChatGuid);

        Map<String, String> param = BaseParamBean.getParam(ZhenDuanIMActivity.this, map);
        String urlWenzhenInfo = "https://api.hospital-app.example/api/v1/Msg/GetMsgHistory";
        //联网请求  获取聊天历史信息
        VolleyRequestUtil.requestPost(ZhenDuanIMActivity.this, urlWenzhenInfo,
                response -> {
                    stopLoading();
                    LogUtil.i(TAG, "获取历史信息记录接口返回：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            WenzhenResBean wenzhenRes = GsonUtil.GsonToBean(response, WenzhenResBean.class);
                            ArrayList<WenzhenResBean.WenzhenBean> wenzhenRep = wenzhenRes.getResult();
                            if (wenzhenRep != null && wenzhenRep.size() > 0) {
                                //1.循环遍历判断服务器端，最新信息提醒
                                for (WenzhenResBean.WenzhenBean wenzhenBean : wenzhenRep) {//循环遍历最新消息与本地订单ID列表
                                    String wenzhenID = wenzhenBean.getID();
                                    if (MainActivity.IS_NEN_INFORM_TIP_MAP != null && MainActivity.IS_NEN_INFORM_TIP_MAP.size() > 0) {
                                        for (Map.Entry<String, Boolean> entry : MainActivity.IS_NEN_INFORM_TIP_MAP.entrySet()) {
                                            if (wenzhenID.equalsIgnoreCase(entry.getKey())) {
                                                wenzhenBean.setNewmessage(entry.getValue());
                                                break;
                                            }
                                        }
                                    }
                                }
                                for (WenzhenResBean.WenzhenBean wenzhenBean : wenzhenRep) {
                                    String wenzhenID = wenzhenBean.getID();
                                    if (orderID.equalsIgnoreCase(wenzhenID))  {//当前问诊订单 重置聊天窗口
                                        String accountName = "";
                                        String chatGuid = "";
                                        String wxHeadAvatarUrl = "";
                                        int im_ui_type = 0;
                                        // Here the staff account wins whenever its name is
                                        // present, with no check against the assistant GUID from
                                        // the intent.
                                        if (wenzhenBean.getAccountName() != null) {//服务人员对象
                                            accountName = wenzhenBean.getAccountName();
                                            chatGuid = wenzhenBean.getAccountGUID();
                                            wxHeadAvatarUrl = wenzhenBean.getAccountHeadPortrait();
                                            im_ui_type = "2".equals(wenzhenBean.getAccountStatus()) ? 1 : 0;//订单结束状态，ui可操作性降低
                                        } else if (wenzhenBean.getAssistantName() != null) {//助理
                                            accountName = wenzhenBean.getAssistantName();
                                            chatGuid = wenzhenBean.getAssistantGUID();
                                            wxHeadAvatarUrl = wenzhenBean.getAssistantHeadPortrait();
                                            im_ui_type = "2".equals(wenzhenBean.getAssistantStatus()) ? 1 : 0;//订单结束状态，ui可操作性降低
                                        }
                                        workInitShow(accountName, chatGuid, wxHeadAvatarUrl, im_ui_type,orderID);
                                        break;
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    //网络请求错误
                    stopLoading();
                    LogUtil.i(TAG, "获取咨询信息记录失败数据：" + error.toString());
                }, param);
    }


    /**
     * Required by WorkOnLoadListener; nothing happens here.
     */
    @Override
    public void onConfirmLoading() {

    }

    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // Messages without a custom element return at once, leaving the parent view untouched.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            LogUtil.i(TAG,"messageinfo === " + GsonUtil.GsonString(messageInfo));

            V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();//自定义数据对象
            // The text element, if present, is only logged and takes no part in drawing.
            V2TIMTextElem textElem = messageInfo.getTimMessage().getTextElem();
            if (textElem != null) {
                String messageData = textElem.getText();
                LogUtil.i(TAG, "IM 中的文本数据：" + messageData);
            }
            // Custom bytes become a String using the platform default charset before JSON parsing.
            String customData = new String(v2TIMCustomElem.getData());
            LogUtil.i(TAG, "IM 中的数据：" + customData);
            try {
                // Exceptions from parsing or from the renderer are caught and logged rather than
                // propagated.
                ImMessageTypeBean imMessageTypeBean = GsonUtil.GsonToBean(customData, ImMessageTypeBean.class);
                LogUtil.i(TAG,"消息中的OrderID === " + imMessageTypeBean.getOrderID());
                LogUtil.i(TAG,"本地的OrderID === " + orderID);
                LogUtil.i(TAG,"MessageContent === " + imMessageTypeBean.getMessageContent());
                // The renderer receives this window's order ID along with the parsed message, so
                // it can compare it with the message's own order ID.
                ZhenDuanIMMessageUI.onDraw(ZhenDuanIMActivity.this, parent, imMessageTypeBean,orderID);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG,"ImMessageTypeBean 解析出错");
            }
        }
    }


}
