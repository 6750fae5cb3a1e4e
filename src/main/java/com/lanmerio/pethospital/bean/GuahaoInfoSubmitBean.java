/*
 * Bundles the values gathered for one submission into a single holder: a
 * GetGuahaoTypeBean.GuahaoType, a PetInfoBean.PetDetailBean, a status description, a list of
 * PicUploadBean.PicUpload entries and a YouhuiquanBean.Youhuiquan. It only stores and returns
 * references; nothing here is copied, validated or sent.
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

/**
 * 挂号信息提交
 */

public class GuahaoInfoSubmitBean {

    private GetGuahaoTypeBean.GuahaoType guahaoType;
    private PetInfoBean.PetDetailBean petDetailBean;
    private String PetStatusDes;
    /**
     * getPicUploadData returns this same list, so edits through the returned reference change what
     * the bean holds; the field is null until a list is set.
     */
    private ArrayList<PicUploadBean.PicUpload> picUploadData;
    private YouhuiquanBean.Youhuiquan youhuiquan;

    /**
     * 挂号类型
     */
    public GetGuahaoTypeBean.GuahaoType getGuahaoType() {
        return guahaoType;
    }

    public void setGuahaoType(GetGuahaoTypeBean.GuahaoType guahaoType) {
        this.guahaoType = guahaoType;
    }

    /**
     * 宠物列表对象
     */
    public PetInfoBean.PetDetailBean getPetDetailBean() {
        return petDetailBean;
    }

    public void setPetDetailBean(PetInfoBean.PetDetailBean petDetailBean) {
        this.petDetailBean = petDetailBean;
    }

    /**
     * 宠物状况描述
     */
    public String getPetStatusDes() {
        return PetStatusDes;
    }

    public void setPetStatusDes(String value) {
        this.PetStatusDes = value;
    }

    /**
     * 宠物图片列表
     */
    public ArrayList<PicUploadBean.PicUpload> getPicUploadData() {
        return picUploadData;
    }

    public void setPicUploadData(ArrayList<PicUploadBean.PicUpload> data) {
        this.picUploadData = data;
    }

    /**
     * 优惠券实体对象
     */
    public YouhuiquanBean.Youhuiquan getYouhuiquan() {
        return youhuiquan;
    }

    public void setYouhuiquan(YouhuiquanBean.Youhuiquan youhuiquan) {
        this.youhuiquan = youhuiquan;
    }
}
