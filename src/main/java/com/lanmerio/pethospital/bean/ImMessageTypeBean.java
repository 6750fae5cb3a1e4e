package com.lanmerio.pethospital.bean;

/**
 * IM自定义消息体：the JSON carried in every custom IM message, and the EventBus event posted when
 * one arrives. Code: 1 text, 2 image, 3 video, 4 诊断结果, 5 处方, 6 医师服务已结束,
 * 7 助理服务已结束. MessageContent is Base64 text; only messages whose OrderID is the open order
 * are shown.
 */
public class ImMessageTypeBean {

    private String OrderID;
    private int Code;
    private String MessageContent;
    private String ImageURL;
    private String VideoURL;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
    }
}
