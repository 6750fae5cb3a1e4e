/*
 * Shows chat messages for one order, filled from one of two sources chosen by mUiType. When it is
 * 1, pages of order history are fetched by a Volley POST and turned into MessageInfo rows by
 * MessageHistoryBean. Otherwise messages are loaded through the IM SDK chat manager and filtered
 * down to custom messages whose data names the current orderID. The setters for order id, account
 * guid, UI type, head image URL and load listener supply the state both paths read, so they should
 * be called before messages load. Both paths finish by calling the listener's onLoading to signal
 * the end of a load.
 */
package com.lanmerio.pethospital.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ImMessageTypeBean;
import com.lanmerio.pethospital.bean.MessageHistoryBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.widget.MyLinearLayoutManager;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatLayoutCustom extends ChatLayout {

    private String TAG = "ChatLayoutCustom";

    private String orderID; //当前的订单id
    /**
     * Account guid, sent as AccountGuid with each history request and handed to
     * getMessageInfoArray when building rows.
     */
    private String mGuid;

    private int mUiType; //为1时加载订单历史记录，否则加载IM消息

    //获取历史数据的加载中圈
    private WorkOnLoadListener mOnLoadListener;

    /**
     * Post-incremented on each history load, so successive loads request pages 1, 2, 3 and so on.
     * setGuid resets it to 1.
     */
    private int mPage = 1; //全局page 请求老数据

    /**
     * Head image URL handed to getMessageInfoArray for the history rows; the IM path does not read
     * it.
     */
    private String mHeadImageUrl;


    public void setOrderID(String id) { this.orderID = id; }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
        // Empties the displayed rows so history for the new guid starts from an empty list; the
        // null check allows calling this before the adapter exists.
        if (mAdapter != null) { this.mAdapter.clearData(); }
        this.mPage = 1;
    }

    public void setUiType(int mUiType) { this.mUiType = mUiType; }

    public void setHeadImageUrl(String mHeadImageUrl) { this.mHeadImageUrl = mHeadImageUrl; }

    public void setOnLoadListener(WorkOnLoadListener mOnLoadListener) { this.mOnLoadListener = mOnLoadListener; }

    /**
     * Each constructor, after the superclass has set up the message list, gives it a vertical,
     * non-reversed MyLinearLayoutManager, replacing whatever manager it had.
     */
    public ChatLayoutCustom(Context context) {
        super(context);
        MessageListView messageDate = getMessageLayout();
        messageDate.setLayoutManager(new MyLinearLayoutManager(context, RecyclerView.VERTICAL, false));

    }

    public ChatLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        MessageListView messageDate = getMessageLayout();
        messageDate.setLayoutManager(new MyLinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public ChatLayoutCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MessageListView messageDate = getMessageLayout();
        messageDate.setLayoutManager(new MyLinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }


    //加载IM消息内容到聊天列表
    @Override
    public void loadChatMessages(MessageInfo last) {
        LogUtil.i(TAG,"11111111自定义方法进来了   orderID =" + orderID);

        if (mUiType == 1) {
            // The IM branch below pages by the last shown message and leaves mPage unchanged.
            getOrderHistoryMessage(mPage++);

        } else {
            try {
                getChatManager().loadChatMessages(last, new IUIKitCallBack() {

                    @Override
                    public void onSuccess(Object data) {

                        ChatProvider provider = (ChatProvider) data;
                        List<MessageInfo> providerList = provider.getDataSource();

                        // Removals go to this copy, so the indexed loop over providerList still
                        // visits every original message.
                        List<MessageInfo> providers = new ArrayList<>(providerList);

                        for (int i = 0; i < providerList.size(); i++) {

                            try {
                                MessageInfo messageInfo = providerList.get(i);
                                V2TIMMessage timMessage = messageInfo.getTimMessage();
                                int elemType = timMessage.getElemType();

                                // A message is kept only if its element type is 2, it has a custom
                                // element, its data parses as ImMessageTypeBean and that bean's
                                // orderID equals this layout's orderID; for example, with orderID
                                // "B" a custom message carrying orderID "A" is removed.
                                if (elemType != 2) {
                                    providers.remove(messageInfo);
                                }else {

                                    V2TIMCustomElem customElem = timMessage.getCustomElem();
                                    if (customElem == null) {
                                        providers.remove(messageInfo);
                                    }else {

                                        // new String(byte[]) decodes with the platform default
                                        // charset, which is UTF-8 on Android.
                                        String data1 = new String(customElem.getData());
                                        LogUtil.i(TAG,"11111IM 中的数据："+data1);

                                        ImMessageTypeBean imMessageTypeBean;
                                        try {
                                            imMessageTypeBean = GsonUtil.GsonToBean(data1, ImMessageTypeBean.class);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            providers.remove(messageInfo);
                                            // continue skips the orderID comparison, since there
                                            // is no parsed bean to compare.
                                            continue;
                                        }
                                        LogUtil.i(TAG,"11111消息中的orderID == " + imMessageTypeBean.getOrderID());
                                        LogUtil.i(TAG,"11111本地传入的ID   === " + orderID);
                                        if (!(orderID.equals(imMessageTypeBean.getOrderID()))) {
                                            LogUtil.i(TAG,"111111 有删除");
                                            providers.remove(messageInfo);
                                        }
                                    }
                                }
                            } catch ( Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Emptying the provider before refilling it leaves it holding only the
                        // filtered messages.
                        provider.addMessageInfoList(new ArrayList<MessageInfo>());

                        provider.clear();

                        provider.addMessageInfoList(providers);

                        LogUtil.i(TAG,"111要显示的消息："+GsonUtil.GsonString(providers));

                        // Only a first load (last is null) rebinds the provider, first to null and
                        // then back; later pages rely on the adapter refresh below.
                        if (last == null) {
                            LogUtil.i(TAG,"1111需要添加的数据："+provider);

                            setDataProvider(null);
                            setDataProvider(provider);
                        }

                        mAdapter.notifyDataSetChanged();

                        if (mOnLoadListener != null) {
                            mOnLoadListener.onLoading();
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastLongMessage(errMsg);

                        // A failed first load leaves the layout with no data provider.
                        if (last == null) {
                            setDataProvider(null);
                        }

                        if (mOnLoadListener != null) {
                            mOnLoadListener.onLoading();
                        }
                    }

                });
            } catch (Exception e) {
                // An exception thrown while starting the load also ends the loading state.
                e.printStackTrace();

                if (mOnLoadListener != null) {
                    mOnLoadListener.onLoading();
                }
            }

        }
    }

    /**
     * 获取历史信息记录
     */
    private void getOrderHistoryMessage(int lastId) {

        // lastId is the page number taken from mPage, not a message id; each request asks for 20
        // rows of that page for the current order and account, and the map goes through
        // BaseParamBean.getParam before sending.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("PageIndex", lastId + "");
        paramsMap.put("PageSize", "20");
        paramsMap.put("OrderID", orderID);
        paramsMap.put("AccountGuid", mGuid);

        Map<String, String> param = BaseParamBean.getParam(getContext(), paramsMap);

        String url = "https://service.clinic.example/api/v1/Msg/GetMsgHistory";
        VolleyRequestUtil.requestPost(getContext(), url, response -> {
            LogUtil.i(TAG,"获取历史信息记录接口返回：" + response);

            // A response that fails to parse leaves bean null and is handled the same as an empty
            // result.
            MessageHistoryBean bean = null;
            try {
                bean = GsonUtil.GsonToBean(response, MessageHistoryBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<MessageHistoryBean.MessageHistoryItemBean> messageList = bean != null ? bean.result : null;

            // mPage was advanced before this request, so whatever this page returns, the next load
            // asks for the following page.
            if (messageList != null && messageList.size() > 0) {

                //对数据进行处理 封装数据到list中
                List<MessageInfo> messageInfoArray = MessageHistoryBean.getMessageInfoArray(messageList, mGuid, mHeadImageUrl);

                // For a non-empty page, the adapter's loading state is hidden and the built rows
                // are handed to it.
                if (mAdapter != null) {
                    mAdapter.hideLoading();
                    mAdapter.setData(messageInfoArray);
                }
            } else {
                if (mAdapter != null) {
                    mAdapter.hideLoading();
                    mAdapter.notifyDataSetChanged();
                }
            }

            if (mOnLoadListener != null) {
                mOnLoadListener.onLoading();
            }
        }, (VolleyError error) -> {

            // A network error gets the same adapter cleanup as an empty page and is then logged.
            if (mAdapter != null) {
                mAdapter.hideLoading();
                mAdapter.notifyDataSetChanged();
            }

            if (mOnLoadListener != null) {
                mOnLoadListener.onLoading();
            }

            LogUtil.i(TAG,"获取历史信息记录接口返回：" + error.toString());
        }, param);
    }



}
