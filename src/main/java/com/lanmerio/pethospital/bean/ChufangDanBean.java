/*
 * Models a response whose result is a list of entries, each pairing one OrderInfoBean with a list
 * of YaopinBean. OrderInfoBean is a flat record of order, payment, pet, delivery and logistics
 * fields, all held as strings and exposed through plain getters and setters. Only getWeight does
 * more than read a field: it replaces an empty weight with "0" and stores that value. Nothing here
 * parses, validates or links the fields, so callers convert numbers, flags and times themselves.
 */
package com.lanmerio.pethospital.bean;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Extends ResBaseBean like AddressManageBean, but unlike that class it does not declare
 * Serializable here.
 */
public class ChufangDanBean extends ResBaseBean {
    /**
     * A public field that also has a getter and setter, so code may read or replace it either way.
     * It is null until assigned, and the getter returns this same list, not a copy.
     */
    public ArrayList<ChufangDanInfoBean> result;

    public ArrayList<ChufangDanInfoBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ChufangDanInfoBean> result) {
        this.result = result;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to its ChufangDanBean, so
     * creating one outside needs an outer instance, e.g. bean.new ChufangDanInfoBean(). It does
     * not implement Serializable.
     */
    public class ChufangDanInfoBean {
        /**
         * The single order record for this entry; it is null if it was never set.
         */
        private OrderInfoBean theViewT_RegistrationOrderInquiry;
        /**
         * May be null rather than empty when unset, so check it before iterating.
         */
        private ArrayList<YaopinBean> lstViewT_RegistrationOrderDrug;

        /**
         * Returns the same OrderInfoBean object, so edits made through it show up in this entry.
         */
        public OrderInfoBean getTheViewT_RegistrationOrderInquiry() {
            return theViewT_RegistrationOrderInquiry;
        }

        public void setTheViewT_RegistrationOrderInquiry(OrderInfoBean theViewT_RegistrationOrderInquiry) {
            this.theViewT_RegistrationOrderInquiry = theViewT_RegistrationOrderInquiry;
        }

        /**
         * Returns the live list; adding or removing items through it changes this entry.
         */
        public ArrayList<YaopinBean> getLstViewT_RegistrationOrderDrug() {
            return lstViewT_RegistrationOrderDrug;
        }

        public void setLstViewT_RegistrationOrderDrug(ArrayList<YaopinBean> lstViewT_RegistrationOrderDrug) {
            this.lstViewT_RegistrationOrderDrug = lstViewT_RegistrationOrderDrug;
        }
    }


    /**
     * Also a non-static inner class and not Serializable. Every field is a String, including
     * amounts, flags and times. A value that was never set is therefore null rather than 0 or
     * false, and arithmetic or ordering needs parsing first.
     */
    public class OrderInfoBean {
        private String PetName;
        /**
         * ID, OrderNo and RecipeOrderNo are three separate fields; nothing here derives one from
         * another.
         */
        private String ID;

        private String OrderNo;

        private String RegistrationTypeID;

        private String CustomerID;

        private String PetID;

        private String Remark;

        /**
         * ImageList is a single String, not a collection, and nothing here splits it into items.
         */
        private String ImageList;

        /**
         * CouponID and CouponIDRecipeOrder are stored independently.
         */
        private String CouponID;

        /**
         * The payment fields PayMode, PayAmount, TradeType, PayTime and RegistrationTransactionID
         * each have a RecipeOrder-prefixed twin further down. Each pair is stored independently
         * and may hold different values.
         */
        private String PayMode;

        /**
         * An amount kept as text: parse it to a decimal type before summing, because adding two
         * Strings with + joins them instead of adding them.
         */
        private String PayAmount;

        /**
         * Status is separate from RecipeOrderStatus. The codes listed above getRecipeOrderStatus
         * belong to that field, so do not assume they apply here.
         */
        private String Status;

        /**
         * A flag held as text, not boolean: compare it with the exact value received. Null means
         * no value was set.
         */
        private String IsDelete;

        private String CreateID;

        /**
         * Times are kept exactly as received; nothing here parses them or checks their format.
         */
        private String CreateTime;

        private String UpdateID;

        private String UpdateTime;

        private String RecipeOrderNo;

        private String RecipeOrderTime;

        private String RecipeOrderUpdateTime;

        private String RecipeOrderStatus;

        private String AccountID;

        private String AssistantID;

        private String RecipeOrderContent;

        private String RecipeOrderRemark;

        private String RecipeOrderPayMode;

        private String RecipeOrderPayAmount;

        /**
         * Holds only an id. The readable address parts are the separate RecipeOrder-suffixed
         * fields below, and nothing here fills them from this id.
         */
        private String ReceiveAddressID;

        // 宠物信息
        private String Name;
        /**
         * Name is a different field from PetName at the top of the class, so getName and
         * getPetName can return different values.
         */
        private String Birthday;
        private String Sex;
        /**
         * The only field with a default; see getWeight.
         */
        private String Weight;
        /**
         * IsSterilization and IsAssistant are text flags like IsDelete and are null when unset.
         */
        private String IsSterilization;
        private String IsAssistant;
        private String CategoryName;
        private String PayTime;
        private String TradeType;
        private String RegistrationTransactionID;
        private String UseTime;
        private String CancelTime;
        private String RefundTime;
        /**
         * IsDrug and IsSendCustomer are text flags as well, separate from IsSendCustomerContent,
         * which is its own string.
         */
        private String IsDrug;
        private String IsSendCustomer;
        private String FinishTime;
        private String IsSendCustomerContent;
        private String RecipeOrderTradeType;
        private String RecipeOrderTransactionID;
        private String RecipeOrderPayTime;
        //赠送金额 原总金额
        private String RewardAmount;

        /**
         * These status and comment flags are plain text with no mapping to named states anywhere
         * in this class.
         */
        private String AccountStatus;//帐户状态
        private String AssistantStatus;//助手状态
        private String IsComment;//是否评论

        /**
         * Each of these delete flags is independent of IsDelete and of the others, so check the
         * one that matches the record being shown.
         */
        private String RecipeIsDelete;//处方单是否删除
        private String RecipeOrderIsDelete;//处方缴费单是否删除
        private String AccountIsDelete;//商家信息是否删除
        private String AccountFriendIsDelete;//与商家的好友关系是否删除
        private String AssistantFriendIsDelete;//与助手好友关系是否删除

        /**
         * Delivery details for the recipe order, stored apart from ReceiveAddressID.
         * FreightRecipeOrder is an amount kept as text like the others.
         */
        private String ReceiveAddressRecipeOrder;//用户地址
        private String AddressDetailRecipeOrder;//用户详细收货地址
        private String ReceiverNameRecipeOrder;//收货人姓名
        private String HandPhoneRecipeOrder;//收货人手机号
        private String FreightRecipeOrder;//运费
        private String CouponIDRecipeOrder;//人工结算疫苗折扣券
        /**
         * ZDDNO and ZDDTime keep their upper-case names, so their setters need this. to reach the
         * field.
         */
        private String ZDDNO;//宅到到订单号
        private String ZDDTime;//宅到到订单时间

        //商家名称
        private String AccountName;
        /**
         * Separate from both RecipeOrderContent and RecipeOrderRemark.
         */
        private String RecipeOrderContentRemark;

        //物流信息
        private String LogisticsOrderNo;
        private String LogisticsTime;
        private String LogisticsID;
        private String LogisticsCompanyCode;
        private String LogisticsCompanyName;

        /**
         * A plain accessor with no defaulting, unlike getWeight; like the rest, it returns null
         * when the field was never filled.
         */
        public String getLogisticsOrderNo() {
            return LogisticsOrderNo;
        }

        public void setLogisticsOrderNo(String logisticsOrderNo) {
            LogisticsOrderNo = logisticsOrderNo;
        }

        public String getLogisticsTime() {
            return LogisticsTime;
        }

        public void setLogisticsTime(String logisticsTime) {
            LogisticsTime = logisticsTime;
        }

        public String getLogisticsID() {
            return LogisticsID;
        }

        public void setLogisticsID(String logisticsID) {
            LogisticsID = logisticsID;
        }

        public String getLogisticsCompanyCode() {
            return LogisticsCompanyCode;
        }

        public void setLogisticsCompanyCode(String logisticsCompanyCode) {
            LogisticsCompanyCode = logisticsCompanyCode;
        }

        public String getLogisticsCompanyName() {
            return LogisticsCompanyName;
        }

        public void setLogisticsCompanyName(String logisticsCompanyName) {
            LogisticsCompanyName = logisticsCompanyName;
        }

        public String getRecipeOrderContentRemark() {
            return RecipeOrderContentRemark;
        }

        public void setRecipeOrderContentRemark(String recipeOrderContentRemark) {
            RecipeOrderContentRemark = recipeOrderContentRemark;
        }

        public String getPetName() {
            return PetName;
        }

        public void setPetName(String petName) {
            PetName = petName;
        }

        public String getID() {
            return ID;
        }

        /**
         * Uses this. because the parameter has the same name as the field. Most setters here use a
         * lower-case parameter and assign the field directly. Renaming such a parameter to match
         * its field without adding this. would assign the parameter to itself.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getRegistrationTypeID() {
            return RegistrationTypeID;
        }

        public void setRegistrationTypeID(String registrationTypeID) {
            RegistrationTypeID = registrationTypeID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getPetID() {
            return PetID;
        }

        public void setPetID(String petID) {
            PetID = petID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getImageList() {
            return ImageList;
        }

        public void setImageList(String imageList) {
            ImageList = imageList;
        }

        public String getCouponID() {
            return CouponID;
        }

        public void setCouponID(String couponID) {
            CouponID = couponID;
        }

        public String getPayMode() {
            return PayMode;
        }

        public void setPayMode(String payMode) {
            PayMode = payMode;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(String payAmount) {
            PayAmount = payAmount;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(String isDelete) {
            IsDelete = isDelete;
        }

        public String getCreateID() {
            return CreateID;
        }

        public void setCreateID(String createID) {
            CreateID = createID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getUpdateID() {
            return UpdateID;
        }

        public void setUpdateID(String updateID) {
            UpdateID = updateID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getRecipeOrderNo() {
            return RecipeOrderNo;
        }

        public void setRecipeOrderNo(String recipeOrderNo) {
            RecipeOrderNo = recipeOrderNo;
        }

        public String getRecipeOrderTime() {
            return RecipeOrderTime;
        }

        public void setRecipeOrderTime(String recipeOrderTime) {
            RecipeOrderTime = recipeOrderTime;
        }

        public String getRecipeOrderUpdateTime() {
            return RecipeOrderUpdateTime;
        }

        public void setRecipeOrderUpdateTime(String recipeOrderUpdateTime) {
            RecipeOrderUpdateTime = recipeOrderUpdateTime;
        }

        //   0：NEW_ORDER 订单新增           1：PAY_ORDER  已缴费       2：DRUGFINISH_ORDER 取药完成 (配送接口用)   3：DELIVER_ORDER 配送中 （配送接口用）       4：FINISH_ORDER  已完成 （配送接口用）
        public String getRecipeOrderStatus() {
            // Returns the raw code as text, so compare with strings such as "1", not with numbers.
            // Nothing here maps codes to names or checks their range.
            return RecipeOrderStatus;
        }

        /**
         * Stores any text, including codes outside the listed ones, without checking it.
         */
        public void setRecipeOrderStatus(String recipeOrderStatus) {
            RecipeOrderStatus = recipeOrderStatus;
        }

        public String getAccountID() {
            return AccountID;
        }

        public void setAccountID(String accountID) {
            AccountID = accountID;
        }

        public String getAssistantID() {
            return AssistantID;
        }

        public void setAssistantID(String assistantID) {
            AssistantID = assistantID;
        }

        public String getRecipeOrderContent() {
            return RecipeOrderContent;
        }

        public void setRecipeOrderContent(String recipeOrderContent) {
            RecipeOrderContent = recipeOrderContent;
        }

        public String getRecipeOrderRemark() {
            return RecipeOrderRemark;
        }

        public void setRecipeOrderRemark(String recipeOrderRemark) {
            RecipeOrderRemark = recipeOrderRemark;
        }

        public String getRecipeOrderPayMode() {
            return RecipeOrderPayMode;
        }

        public void setRecipeOrderPayMode(String recipeOrderPayMode) {
            RecipeOrderPayMode = recipeOrderPayMode;
        }

        public String getRecipeOrderPayAmount() {
            return RecipeOrderPayAmount;
        }

        public void setRecipeOrderPayAmount(String recipeOrderPayAmount) {
            RecipeOrderPayAmount = recipeOrderPayAmount;
        }

        public String getReceiveAddressID() {
            return ReceiveAddressID;
        }

        public void setReceiveAddressID(String receiveAddressID) {
            ReceiveAddressID = receiveAddressID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either becomes "0". For example, with
         * Weight null the first call returns "0" and later reads also see "0". A value of " " is
         * not empty and comes back unchanged.
         */
        public String getWeight() {
            if (TextUtils.isEmpty(Weight)) {
                // The default is written into the field, not just returned. A getter call
                // therefore changes the bean, and anything that later reads the fields directly
                // sees "0" instead of null.
                Weight = "0";
            }
            return Weight;
        }

        /**
         * Accepts null or ""; the next getWeight call turns either into "0".
         */
        public void setWeight(String weight) {
            Weight = weight;
        }

        public String getIsSterilization() {
            return IsSterilization;
        }

        public void setIsSterilization(String isSterilization) {
            IsSterilization = isSterilization;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String payTime) {
            PayTime = payTime;
        }

        public String getTradeType() {
            return TradeType;
        }

        public void setTradeType(String tradeType) {
            TradeType = tradeType;
        }

        public String getRegistrationTransactionID() {
            return RegistrationTransactionID;
        }

        public void setRegistrationTransactionID(String registrationTransactionID) {
            RegistrationTransactionID = registrationTransactionID;
        }

        public String getUseTime() {
            return UseTime;
        }

        public void setUseTime(String useTime) {
            UseTime = useTime;
        }

        public String getCancelTime() {
            return CancelTime;
        }

        public void setCancelTime(String cancelTime) {
            CancelTime = cancelTime;
        }

        public String getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(String refundTime) {
            RefundTime = refundTime;
        }

        public String getIsDrug() {
            return IsDrug;
        }

        public void setIsDrug(String isDrug) {
            IsDrug = isDrug;
        }

        public String getIsSendCustomer() {
            return IsSendCustomer;
        }

        public void setIsSendCustomer(String isSendCustomer) {
            IsSendCustomer = isSendCustomer;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String finishTime) {
            FinishTime = finishTime;
        }

        public String getIsSendCustomerContent() {
            return IsSendCustomerContent;
        }

        public void setIsSendCustomerContent(String isSendCustomerContent) {
            IsSendCustomerContent = isSendCustomerContent;
        }

        public String getRecipeOrderTradeType() {
            return RecipeOrderTradeType;
        }

        public void setRecipeOrderTradeType(String recipeOrderTradeType) {
            RecipeOrderTradeType = recipeOrderTradeType;
        }

        public String getRecipeOrderTransactionID() {
            return RecipeOrderTransactionID;
        }

        public void setRecipeOrderTransactionID(String recipeOrderTransactionID) {
            RecipeOrderTransactionID = recipeOrderTransactionID;
        }

        public String getRecipeOrderPayTime() {
            return RecipeOrderPayTime;
        }

        public void setRecipeOrderPayTime(String recipeOrderPayTime) {
            RecipeOrderPayTime = recipeOrderPayTime;
        }

        /**
         * An amount kept as text, independent of PayAmount and RecipeOrderPayAmount; nothing here
         * computes one from the others.
         */
        public String getRewardAmount() {
            return RewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            RewardAmount = rewardAmount;
        }

        public String getAccountStatus() {
            return AccountStatus;
        }

        public void setAccountStatus(String accountStatus) {
            AccountStatus = accountStatus;
        }

        public String getAssistantStatus() {
            return AssistantStatus;
        }

        public void setAssistantStatus(String assistantStatus) {
            AssistantStatus = assistantStatus;
        }

        public String getIsComment() {
            return IsComment;
        }

        public void setIsComment(String isComment) {
            IsComment = isComment;
        }

        public String getRecipeIsDelete() {
            return RecipeIsDelete;
        }

        public void setRecipeIsDelete(String recipeIsDelete) {
            RecipeIsDelete = recipeIsDelete;
        }

        public String getRecipeOrderIsDelete() {
            return RecipeOrderIsDelete;
        }

        public void setRecipeOrderIsDelete(String recipeOrderIsDelete) {
            RecipeOrderIsDelete = recipeOrderIsDelete;
        }

        public String getIsAssistant() {
            return IsAssistant;
        }

        public void setIsAssistant(String isAssistant) {
            IsAssistant = isAssistant;
        }

        public String getAccountIsDelete() {
            return AccountIsDelete;
        }

        public void setAccountIsDelete(String accountIsDelete) {
            AccountIsDelete = accountIsDelete;
        }

        public String getAccountFriendIsDelete() {
            return AccountFriendIsDelete;
        }

        public void setAccountFriendIsDelete(String accountFriendIsDelete) {
            AccountFriendIsDelete = accountFriendIsDelete;
        }

        public String getReceiveAddressRecipeOrder() {
            return ReceiveAddressRecipeOrder;
        }

        public void setReceiveAddressRecipeOrder(String receiveAddressRecipeOrder) {
            ReceiveAddressRecipeOrder = receiveAddressRecipeOrder;
        }

        public String getAssistantFriendIsDelete() {
            return AssistantFriendIsDelete;
        }

        public void setAssistantFriendIsDelete(String assistantFriendIsDelete) {
            AssistantFriendIsDelete = assistantFriendIsDelete;
        }

        public String getAddressDetailRecipeOrder() {
            return AddressDetailRecipeOrder;
        }

        public void setAddressDetailRecipeOrder(String addressDetailRecipeOrder) {
            AddressDetailRecipeOrder = addressDetailRecipeOrder;
        }

        public String getReceiverNameRecipeOrder() {
            return ReceiverNameRecipeOrder;
        }

        public void setReceiverNameRecipeOrder(String receiverNameRecipeOrder) {
            ReceiverNameRecipeOrder = receiverNameRecipeOrder;
        }

        public String getHandPhoneRecipeOrder() {
            return HandPhoneRecipeOrder;
        }

        public void setHandPhoneRecipeOrder(String handPhoneRecipeOrder) {
            HandPhoneRecipeOrder = handPhoneRecipeOrder;
        }

        public String getCouponIDRecipeOrder() {
            return CouponIDRecipeOrder;
        }

        public void setCouponIDRecipeOrder(String couponIDRecipeOrder) {
            CouponIDRecipeOrder = couponIDRecipeOrder;
        }

        /**
         * Freight is text like the other amounts, so parse it before adding it to a payment total.
         */
        public String getFreightRecipeOrder() {
            return FreightRecipeOrder;
        }

        public void setFreightRecipeOrder(String freightRecipeOrder) {
            FreightRecipeOrder = freightRecipeOrder;
        }

        public String getZDDNO() {
            return ZDDNO;
        }

        public void setZDDNO(String ZDDNO) {
            this.ZDDNO = ZDDNO;
        }

        public String getZDDTime() {
            return ZDDTime;
        }

        public void setZDDTime(String ZDDTime) {
            this.ZDDTime = ZDDTime;
        }

        /**
         * Stored with the order; nothing here fills it from AccountID or keeps the two in step.
         */
        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String accountName) {
            AccountName = accountName;
        }

    }
}
