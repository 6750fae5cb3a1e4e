/*
 * Models a nested record: ChufangDetailBean holds one ChufangDanInfoBean in result, and that
 * object pairs a single order object with a list of YaopinBean entries. A second inner class,
 * OrderInfoBean, is a flat record of String fields. Each of its fields is reached through a
 * get/set pair that reads or overwrites it with no checks or conversion. No method here computes
 * anything or touches more than one field, so there is no call order to keep, and any field never
 * set stays null. Both inner classes are non-static, so code that builds them directly needs an
 * enclosing ChufangDetailBean, as in detail.new OrderInfoBean().
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

/**
 * Stores a single result object and nothing else, so an instance whose result was never set
 * reports only null from getResult.
 */
public class ChufangDetailBean {
    /**
     * The field is public and is also exposed through getResult and setResult, so code may read or
     * replace it by either route. Both routes reach the same reference, and neither checks for
     * null.
     */
    public ChufangDanInfoBean result;

    /**
     * Returns the stored object itself, not a copy, so changes made through the returned
     * ChufangDanInfoBean show up in this bean as well.
     */
    public ChufangDanInfoBean getResult() {
        return result;
    }

    /**
     * Replaces the whole inner object; passing null clears it, and later getResult calls then
     * return null.
     */
    public void setResult(ChufangDanInfoBean result) {
        this.result = result;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to the ChufangDetailBean it
     * was created with, so building one in code takes the form detail.new ChufangDanInfoBean().
     */
    public class ChufangDanInfoBean {
        /**
         * Typed as the OrderInfoBean nested in ChufangDanBean, which is a separate class from the
         * OrderInfoBean declared further down in this file, so editing the lower class does not
         * change what this field holds.
         */
        private ChufangDanBean.OrderInfoBean theViewT_RegistrationOrderInquiry;
        /**
         * Declared as ArrayList rather than List, so the setter only accepts an ArrayList or a
         * subclass of it. Left unset it is null, not empty, so callers that iterate it must test
         * for null first.
         */
        private ArrayList<YaopinBean> lstViewT_RegistrationOrderDrug;

        /**
         * Hands back the stored order object without copying it.
         */
        public ChufangDanBean.OrderInfoBean getTheViewT_RegistrationOrderInquiry() {
            return theViewT_RegistrationOrderInquiry;
        }

        /**
         * Stores the given order object by reference; null is accepted and clears the field.
         */
        public void setTheViewT_RegistrationOrderInquiry(ChufangDanBean.OrderInfoBean theViewT_RegistrationOrderInquiry) {
            this.theViewT_RegistrationOrderInquiry = theViewT_RegistrationOrderInquiry;
        }

        /**
         * Returns the list reference itself, so adding or removing YaopinBean items through the
         * result changes the list this bean holds.
         */
        public ArrayList<YaopinBean> getLstViewT_RegistrationOrderDrug() {
            return lstViewT_RegistrationOrderDrug;
        }

        /**
         * Keeps the caller's list as is, so later changes the caller makes to that same list are
         * visible here too; null is accepted.
         */
        public void setLstViewT_RegistrationOrderDrug(ArrayList<YaopinBean> lstViewT_RegistrationOrderDrug) {
            this.lstViewT_RegistrationOrderDrug = lstViewT_RegistrationOrderDrug;
        }
    }

    /**
     * Flat record in which every value, including amounts, times and Is-prefixed flags, is kept as
     * text. Any numeric or date use therefore needs parsing by the caller, and each field that was
     * never set is null.
     */
    public class OrderInfoBean {
        /**
         * ID through PetID are identifiers kept as text. Comparing them with compareTo gives
         * lexical order, so "10" sorts before "9".
         */
        private String ID;
        private String OrderNo;
        private String RegistrationTypeID;
        private String CustomerID;
        private String PetID;
        private String Remark;
        /**
         * ImageList is one String rather than a collection; any splitting into parts is left to
         * whoever reads it.
         */
        private String ImageList;
        private String CouponID;
        /**
         * PayMode and PayAmount hold raw text. An amount such as "12.50" must be parsed, for
         * example with new BigDecimal(getPayAmount()), which throws NumberFormatException on
         * non-numeric text and NullPointerException when the field is null.
         */
        private String PayMode;
        private String PayAmount;
        /**
         * Status and IsDelete are untyped text with no allowed values enforced here, so any string
         * is stored, including an empty one.
         */
        private String Status;
        private String IsDelete;
        private String CreateID;
        /**
         * CreateTime and UpdateTime, like every time field in this class, are plain strings.
         * Ordering them with compareTo matches time order only when all values share one
         * fixed-width format.
         */
        private String CreateTime;
        private String UpdateID;
        private String UpdateTime;
        /**
         * The RecipeOrder-prefixed fields form a second set next to the Pay, Status and time
         * fields above, for example RecipeOrderPayAmount beside PayAmount. Each is stored on its
         * own, and nothing keeps the two sets in step.
         */
        private String RecipeOrderNo;
        private String RecipeOrderTime;
        private String RecipeOrderUpdateTime;
        private String RecipeOrderStatus;
        private String AccountName;
        private String AccountID;
        private String AssistantID;
        private String RecipeOrderContent;
        private String RecipeOrderRemark;
        private String RecipeOrderPayMode;
        private String RecipeOrderPayAmount;
        private String ReceiveAddressID;
        /**
         * Name, Birthday, Sex, Weight and IsSterilization are also text. A Weight such as "4.5"
         * needs Double.parseDouble or similar before any arithmetic.
         */
        private String Name;
        private String Birthday;
        private String Sex;
        private String Weight;
        private String IsSterilization;
        private String CategoryName;
        private String PayTime;
        private String TradeType;
        private String RegistrationTransactionID;
        private String UseTime;
        private String CancelTime;
        private String RefundTime;
        private String IsDrug;
        private String IsSendCustomer;
        private String FinishTime;
        private String IsSendCustomerContent;
        private String RecipeOrderTradeType;
        private String RecipeOrderTransactionID;
        private String RecipeOrderPayTime;
        /**
         * RewardAmount is text like the other amounts. Adding it to PayAmount with + concatenates
         * the strings, so "10" + "5" gives "105", not 15.
         */
        private String RewardAmount;
        private String AccountStatus;
        private String AssistantStatus;
        private String IsComment;
        private String RecipeIsDelete;
        private String RecipeOrderIsDelete;
        private String IsAssistant;
        private String AccountIsDelete;
        private String AccountFriendIsDelete;
        /**
         * The address, receiver and phone fields carrying the RecipeOrder suffix are separate from
         * ReceiveAddressID above, so setting one leaves the others unchanged.
         */
        private String ReceiveAddressRecipeOrder;
        private String AssistantFriendIsDelete;
        private String AddressDetailRecipeOrder;
        private String ReceiverNameRecipeOrder;
        private String HandPhoneRecipeOrder;
        private String CouponIDRecipeOrder;
        private String FreightRecipeOrder;
        private String ZDDNO;
        private String ZDDTime;
        private String RecipeOrderContentRemark;
        /**
         * The five Logistics fields are independent strings; nothing here requires
         * LogisticsCompanyCode and LogisticsCompanyName to agree.
         */
        private String LogisticsOrderNo;
        private String LogisticsTime;
        private String LogisticsID;
        private String LogisticsCompanyCode;
        private String LogisticsCompanyName;

        /**
         * Getters in this class return the field unchanged and put no default in place of null.
         */
        public String getID() {
            return ID;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is what writes the
         * field. Without it, the parameter would be assigned to itself and the field would stay as
         * it was. The same holds for every setter in this class.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getRegistrationTypeID() {
            return RegistrationTypeID;
        }

        public void setRegistrationTypeID(String RegistrationTypeID) {
            this.RegistrationTypeID = RegistrationTypeID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getPetID() {
            return PetID;
        }

        public void setPetID(String PetID) {
            this.PetID = PetID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getImageList() {
            return ImageList;
        }

        public void setImageList(String ImageList) {
            this.ImageList = ImageList;
        }

        public String getCouponID() {
            return CouponID;
        }

        public void setCouponID(String CouponID) {
            this.CouponID = CouponID;
        }

        public String getPayMode() {
            return PayMode;
        }

        public void setPayMode(String PayMode) {
            this.PayMode = PayMode;
        }

        /**
         * Returns the amount text exactly as it was set, with no rounding or formatting.
         */
        public String getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(String PayAmount) {
            this.PayAmount = PayAmount;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(String IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getCreateID() {
            return CreateID;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateID() {
            return UpdateID;
        }

        public void setUpdateID(String UpdateID) {
            this.UpdateID = UpdateID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getRecipeOrderNo() {
            return RecipeOrderNo;
        }

        public void setRecipeOrderNo(String RecipeOrderNo) {
            this.RecipeOrderNo = RecipeOrderNo;
        }

        public String getRecipeOrderTime() {
            return RecipeOrderTime;
        }

        public void setRecipeOrderTime(String RecipeOrderTime) {
            this.RecipeOrderTime = RecipeOrderTime;
        }

        public String getRecipeOrderUpdateTime() {
            return RecipeOrderUpdateTime;
        }

        public void setRecipeOrderUpdateTime(String RecipeOrderUpdateTime) {
            this.RecipeOrderUpdateTime = RecipeOrderUpdateTime;
        }

        /**
         * Status text for the RecipeOrder set, kept apart from getStatus; the two can hold
         * different values.
         */
        public String getRecipeOrderStatus() {
            return RecipeOrderStatus;
        }

        public void setRecipeOrderStatus(String RecipeOrderStatus) {
            this.RecipeOrderStatus = RecipeOrderStatus;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountID() {
            return AccountID;
        }

        public void setAccountID(String AccountID) {
            this.AccountID = AccountID;
        }

        public String getAssistantID() {
            return AssistantID;
        }

        public void setAssistantID(String AssistantID) {
            this.AssistantID = AssistantID;
        }

        public String getRecipeOrderContent() {
            return RecipeOrderContent;
        }

        public void setRecipeOrderContent(String RecipeOrderContent) {
            this.RecipeOrderContent = RecipeOrderContent;
        }

        public String getRecipeOrderRemark() {
            return RecipeOrderRemark;
        }

        public void setRecipeOrderRemark(String RecipeOrderRemark) {
            this.RecipeOrderRemark = RecipeOrderRemark;
        }

        public String getRecipeOrderPayMode() {
            return RecipeOrderPayMode;
        }

        public void setRecipeOrderPayMode(String RecipeOrderPayMode) {
            this.RecipeOrderPayMode = RecipeOrderPayMode;
        }

        public String getRecipeOrderPayAmount() {
            return RecipeOrderPayAmount;
        }

        public void setRecipeOrderPayAmount(String RecipeOrderPayAmount) {
            this.RecipeOrderPayAmount = RecipeOrderPayAmount;
        }

        public String getReceiveAddressID() {
            return ReceiveAddressID;
        }

        public void setReceiveAddressID(String ReceiveAddressID) {
            this.ReceiveAddressID = ReceiveAddressID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public String getIsSterilization() {
            return IsSterilization;
        }

        public void setIsSterilization(String IsSterilization) {
            this.IsSterilization = IsSterilization;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getTradeType() {
            return TradeType;
        }

        public void setTradeType(String TradeType) {
            this.TradeType = TradeType;
        }

        public String getRegistrationTransactionID() {
            return RegistrationTransactionID;
        }

        public void setRegistrationTransactionID(String RegistrationTransactionID) {
            this.RegistrationTransactionID = RegistrationTransactionID;
        }

        public String getUseTime() {
            return UseTime;
        }

        public void setUseTime(String UseTime) {
            this.UseTime = UseTime;
        }

        public String getCancelTime() {
            return CancelTime;
        }

        public void setCancelTime(String CancelTime) {
            this.CancelTime = CancelTime;
        }

        public String getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(String RefundTime) {
            this.RefundTime = RefundTime;
        }

        public String getIsDrug() {
            return IsDrug;
        }

        public void setIsDrug(String IsDrug) {
            this.IsDrug = IsDrug;
        }

        public String getIsSendCustomer() {
            return IsSendCustomer;
        }

        public void setIsSendCustomer(String IsSendCustomer) {
            this.IsSendCustomer = IsSendCustomer;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public String getIsSendCustomerContent() {
            return IsSendCustomerContent;
        }

        public void setIsSendCustomerContent(String IsSendCustomerContent) {
            this.IsSendCustomerContent = IsSendCustomerContent;
        }

        public String getRecipeOrderTradeType() {
            return RecipeOrderTradeType;
        }

        public void setRecipeOrderTradeType(String RecipeOrderTradeType) {
            this.RecipeOrderTradeType = RecipeOrderTradeType;
        }

        public String getRecipeOrderTransactionID() {
            return RecipeOrderTransactionID;
        }

        public void setRecipeOrderTransactionID(String RecipeOrderTransactionID) {
            this.RecipeOrderTransactionID = RecipeOrderTransactionID;
        }

        public String getRecipeOrderPayTime() {
            return RecipeOrderPayTime;
        }

        public void setRecipeOrderPayTime(String RecipeOrderPayTime) {
            this.RecipeOrderPayTime = RecipeOrderPayTime;
        }

        public String getRewardAmount() {
            return RewardAmount;
        }

        public void setRewardAmount(String RewardAmount) {
            this.RewardAmount = RewardAmount;
        }

        public String getAccountStatus() {
            return AccountStatus;
        }

        public void setAccountStatus(String AccountStatus) {
            this.AccountStatus = AccountStatus;
        }

        public String getAssistantStatus() {
            return AssistantStatus;
        }

        public void setAssistantStatus(String AssistantStatus) {
            this.AssistantStatus = AssistantStatus;
        }

        public String getIsComment() {
            return IsComment;
        }

        public void setIsComment(String IsComment) {
            this.IsComment = IsComment;
        }

        public String getRecipeIsDelete() {
            return RecipeIsDelete;
        }

        public void setRecipeIsDelete(String RecipeIsDelete) {
            this.RecipeIsDelete = RecipeIsDelete;
        }

        public String getRecipeOrderIsDelete() {
            return RecipeOrderIsDelete;
        }

        public void setRecipeOrderIsDelete(String RecipeOrderIsDelete) {
            this.RecipeOrderIsDelete = RecipeOrderIsDelete;
        }

        public String getIsAssistant() {
            return IsAssistant;
        }

        public void setIsAssistant(String IsAssistant) {
            this.IsAssistant = IsAssistant;
        }

        public String getAccountIsDelete() {
            return AccountIsDelete;
        }

        public void setAccountIsDelete(String AccountIsDelete) {
            this.AccountIsDelete = AccountIsDelete;
        }

        public String getAccountFriendIsDelete() {
            return AccountFriendIsDelete;
        }

        public void setAccountFriendIsDelete(String AccountFriendIsDelete) {
            this.AccountFriendIsDelete = AccountFriendIsDelete;
        }

        public String getReceiveAddressRecipeOrder() {
            return ReceiveAddressRecipeOrder;
        }

        public void setReceiveAddressRecipeOrder(String ReceiveAddressRecipeOrder) {
            this.ReceiveAddressRecipeOrder = ReceiveAddressRecipeOrder;
        }

        public String getAssistantFriendIsDelete() {
            return AssistantFriendIsDelete;
        }

        public void setAssistantFriendIsDelete(String AssistantFriendIsDelete) {
            this.AssistantFriendIsDelete = AssistantFriendIsDelete;
        }

        public String getAddressDetailRecipeOrder() {
            return AddressDetailRecipeOrder;
        }

        public void setAddressDetailRecipeOrder(String AddressDetailRecipeOrder) {
            this.AddressDetailRecipeOrder = AddressDetailRecipeOrder;
        }

        public String getReceiverNameRecipeOrder() {
            return ReceiverNameRecipeOrder;
        }

        public void setReceiverNameRecipeOrder(String ReceiverNameRecipeOrder) {
            this.ReceiverNameRecipeOrder = ReceiverNameRecipeOrder;
        }

        public String getHandPhoneRecipeOrder() {
            return HandPhoneRecipeOrder;
        }

        public void setHandPhoneRecipeOrder(String HandPhoneRecipeOrder) {
            this.HandPhoneRecipeOrder = HandPhoneRecipeOrder;
        }

        public String getCouponIDRecipeOrder() {
            return CouponIDRecipeOrder;
        }

        public void setCouponIDRecipeOrder(String CouponIDRecipeOrder) {
            this.CouponIDRecipeOrder = CouponIDRecipeOrder;
        }

        public String getFreightRecipeOrder() {
            return FreightRecipeOrder;
        }

        public void setFreightRecipeOrder(String FreightRecipeOrder) {
            this.FreightRecipeOrder = FreightRecipeOrder;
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

        public String getRecipeOrderContentRemark() {
            return RecipeOrderContentRemark;
        }

        public void setRecipeOrderContentRemark(String RecipeOrderContentRemark) {
            this.RecipeOrderContentRemark = RecipeOrderContentRemark;
        }

        public String getLogisticsOrderNo() {
            return LogisticsOrderNo;
        }

        public void setLogisticsOrderNo(String LogisticsOrderNo) {
            this.LogisticsOrderNo = LogisticsOrderNo;
        }

        public String getLogisticsTime() {
            return LogisticsTime;
        }

        public void setLogisticsTime(String LogisticsTime) {
            this.LogisticsTime = LogisticsTime;
        }

        public String getLogisticsID() {
            return LogisticsID;
        }

        public void setLogisticsID(String LogisticsID) {
            this.LogisticsID = LogisticsID;
        }

        public String getLogisticsCompanyCode() {
            return LogisticsCompanyCode;
        }

        public void setLogisticsCompanyCode(String LogisticsCompanyCode) {
            this.LogisticsCompanyCode = LogisticsCompanyCode;
        }

        /**
         * Last accessor pair. A field added to this class needs its own get/set pair written the
         * same way, with the this. prefix in the setter because the parameter shares the field's
         * name.
         */
        public String getLogisticsCompanyName() {
            return LogisticsCompanyName;
        }

        public void setLogisticsCompanyName(String LogisticsCompanyName) {
            this.LogisticsCompanyName = LogisticsCompanyName;
        }
    }
}
