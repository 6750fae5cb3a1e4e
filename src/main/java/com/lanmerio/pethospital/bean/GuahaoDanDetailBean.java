/*
 * Carries a single detail record as a response bean. The outer class extends ResBaseBean and adds
 * one result member, and the nested result class holds the record's values as plain String fields,
 * each with a getter and setter pair. Nothing is parsed, checked or computed here: setters store
 * whatever they receive and getters return it unchanged, so any value that was never set reads
 * back as null. The nested class is an inner (non-static) class, so each result object is tied to
 * an enclosing GuahaoDanDetailBean instance.
 */
package com.lanmerio.pethospital.bean;

/**
 * The only thing added to ResBaseBean is the result holder below; anything else a response carries
 * comes from the base class.
 */
public class GuahaoDanDetailBean extends ResBaseBean {

    /**
     * Stays null until setResult is called, so callers of getResult must handle a missing result
     * before reading any nested field.
     */
    private GuahaoDanResultBean result;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned object
     * also show up in this bean.
     */
    public GuahaoDanResultBean getResult() {
        return this.result;
    }

    /**
     * Replaces the whole result object; passing null clears it, and no field is carried over from
     * the old value.
     */
    public void setResult(GuahaoDanResultBean value) {
        this.result = value;
    }

    /**
     * This class is not static, so outside this class an instance can only be made from an
     * existing outer object, for example outer.new GuahaoDanResultBean(). Any reflective
     * constructor call must also supply that outer instance.
     */
    public class GuahaoDanResultBean {
        /**
         * Every field in this class is a String, including ones whose names suggest amounts,
         * times, weights or flags, so callers must parse them before doing arithmetic or date
         * logic.
         */
        private String ID;
        private String OrderNo;
        private String RegistrationTypeID;
        private String CategoryName;
        private String CustomerID;
        private String PetID;
        private String Remark;
        /**
         * ImageList is one String, not a collection; any splitting into separate items is left to
         * the caller.
         */
        private String ImageList;
        private String CouponID;
        private String PayMode;
        /**
         * PayAmount is text, and String.compareTo goes character by character, so "10" sorts
         * before "9". Convert amounts to numbers before comparing or summing them.
         */
        private String PayAmount;
        /**
         * Status and the other flag-like fields are Strings, so compare them with equals rather
         * than ==. The == operator checks reference identity and can fail for equal text that came
         * from different sources.
         */
        private String Status;
        /**
         * IsDelete is stored as received; nothing in this class filters out or hides a record
         * based on its value.
         */
        private String IsDelete;
        private String CreateID;
        /**
         * Times such as CreateTime are kept as unparsed text in whatever format the setter was
         * given. Ordering them as strings only works if every value uses the same fixed-width,
         * most-significant-first layout.
         */
        private String CreateTime;
        private String UpdateID;
        private String UpdateTime;
        /**
         * The fields prefixed RecipeOrder form their own group, with a separate number, times,
         * status, pay mode, amount and trade type. They are distinct from the unprefixed fields of
         * the same kind, so reading PayAmount where RecipeOrderPayAmount is meant gives a
         * different value.
         */
        private String RecipeOrderNo;
        private String RecipeOrderTime;
        private String RecipeOrderUpdateTime;
        private String RecipeOrderStatus;
        private String AccountID;
        private String AssistantID;
        private String IsAssistant;
        private String RecipeOrderContent;
        private String RecipeOrderRemark;
        private String RecipeOrderPayMode;
        private String RecipeOrderPayAmount;
        /**
         * ReceiveAddressID and the address fields suffixed RecipeOrder further down are
         * independent Strings; setting one does not update the others.
         */
        private String ReceiveAddressID;
        /**
         * Name, Birthday, Sex, Weight and IsSterilization sit in the same flat object as the order
         * values; no nested object groups them.
         */
        private String Name;
        private String Birthday;
        private String Sex;
        /**
         * Weight is text, so a value like "4.5" must be parsed, for example with
         * Double.parseDouble. Parsing without a check throws NullPointerException on null and
         * NumberFormatException on empty text.
         */
        private String Weight;
        private String IsSterilization;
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
         * RewardAmount, like the other amount fields, is null when never set, so check it before
         * parsing.
         */
        private String RewardAmount;
        private String AccountStatus;
        private String AssistantStatus;
        private String IsComment;
        private String RecipeIsDelete;
        private String RecipeOrderIsDelete;
        private String AccountIsDelete;
        /**
         * The IsDelete-suffixed fields for recipe, recipe order, account and the two friend links
         * are separate Strings; this class never derives one from another.
         */
        private String AssistantFriendIsDelete;
        private String AccountFriendIsDelete;
        private String ReceiveAddressRecipeOrder;
        private String HandPhoneRecipeOrder;
        private String AddressDetailRecipeOrder;
        private String ReceiverNameRecipeOrder;
        private String FreightRecipeOrder;
        private String CouponIDRecipeOrder;
        /**
         * ZDDTime and ZDDNO are plain Strings, and no link to the other time and number fields is
         * enforced.
         */
        private String ZDDTime;
        private String ZDDNO;

        /**
         * Getters here do no conversion or defaulting, so an unset field comes back as null rather
         * than an empty string.
         */
        public String getID() {
            return this.ID;
        }

        /**
         * Setters accept any value, including null or empty text, without validation, and
         * overwrite the previous value.
         */
        public void setID(String value) {
            this.ID = value;
        }

        public String getOrderNo() {
            return this.OrderNo;
        }

        public void setOrderNo(String value) {
            this.OrderNo = value;
        }

        public String getRegistrationTypeID() {
            return this.RegistrationTypeID;
        }

        public void setRegistrationTypeID(String value) {
            this.RegistrationTypeID = value;
        }

        public String getCustomerID() {
            return this.CustomerID;
        }

        public void setCustomerID(String value) {
            this.CustomerID = value;
        }

        public String getPetID() {
            return this.PetID;
        }

        public void setPetID(String value) {
            this.PetID = value;
        }

        public String getRemark() {
            return this.Remark;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }

        public String getImageList() {
            return this.ImageList;
        }

        public void setImageList(String value) {
            this.ImageList = value;
        }

        public String getCouponID() {
            return this.CouponID;
        }

        public void setCouponID(String value) {
            this.CouponID = value;
        }

        public String getPayMode() {
            return this.PayMode;
        }

        public void setPayMode(String value) {
            this.PayMode = value;
        }

        public String getPayAmount() {
            return this.PayAmount;
        }

        public void setPayAmount(String value) {
            this.PayAmount = value;
        }

        public String getStatus() {
            return this.Status;
        }

        public void setStatus(String value) {
            this.Status = value;
        }

        public String getIsDelete() {
            return this.IsDelete;
        }

        public void setIsDelete(String value) {
            this.IsDelete = value;
        }

        public String getCreateID() {
            return this.CreateID;
        }

        public void setCreateID(String value) {
            this.CreateID = value;
        }

        public String getCreateTime() {
            return this.CreateTime;
        }

        public void setCreateTime(String value) {
            this.CreateTime = value;
        }

        public String getUpdateID() {
            return this.UpdateID;
        }

        public void setUpdateID(String value) {
            this.UpdateID = value;
        }

        public String getUpdateTime() {
            return this.UpdateTime;
        }

        public void setUpdateTime(String value) {
            this.UpdateTime = value;
        }

        public String getRecipeOrderNo() {
            return this.RecipeOrderNo;
        }

        public void setRecipeOrderNo(String value) {
            this.RecipeOrderNo = value;
        }

        public String getRecipeOrderTime() {
            return this.RecipeOrderTime;
        }

        public void setRecipeOrderTime(String value) {
            this.RecipeOrderTime = value;
        }

        public String getRecipeOrderUpdateTime() {
            return this.RecipeOrderUpdateTime;
        }

        public void setRecipeOrderUpdateTime(String value) {
            this.RecipeOrderUpdateTime = value;
        }

        public String getRecipeOrderStatus() {
            return this.RecipeOrderStatus;
        }

        public void setRecipeOrderStatus(String value) {
            this.RecipeOrderStatus = value;
        }

        public String getAccountID() {
            return this.AccountID;
        }

        public void setAccountID(String value) {
            this.AccountID = value;
        }

        public String getAssistantID() {
            return this.AssistantID;
        }

        public void setAssistantID(String value) {
            this.AssistantID = value;
        }

        public String getRecipeOrderContent() {
            return this.RecipeOrderContent;
        }

        public void setRecipeOrderContent(String value) {
            this.RecipeOrderContent = value;
        }

        public String getRecipeOrderRemark() {
            return this.RecipeOrderRemark;
        }

        public void setRecipeOrderRemark(String value) {
            this.RecipeOrderRemark = value;
        }

        public String getRecipeOrderPayMode() {
            return this.RecipeOrderPayMode;
        }

        public void setRecipeOrderPayMode(String value) {
            this.RecipeOrderPayMode = value;
        }

        public String getRecipeOrderPayAmount() {
            return this.RecipeOrderPayAmount;
        }

        public void setRecipeOrderPayAmount(String value) {
            this.RecipeOrderPayAmount = value;
        }

        public String getReceiveAddressID() {
            return this.ReceiveAddressID;
        }

        public void setReceiveAddressID(String value) {
            this.ReceiveAddressID = value;
        }

        public String getName() {
            return this.Name;
        }

        public void setName(String value) {
            this.Name = value;
        }

        public String getBirthday() {
            return this.Birthday;
        }

        public void setBirthday(String value) {
            this.Birthday = value;
        }

        public String getSex() {
            return this.Sex;
        }

        public void setSex(String value) {
            this.Sex = value;
        }

        public String getWeight() {
            return this.Weight;
        }

        public void setWeight(String value) {
            this.Weight = value;
        }

        public String getIsSterilization() {
            return this.IsSterilization;
        }

        public void setIsSterilization(String value) {
            this.IsSterilization = value;
        }

        /**
         * The accessors for CategoryName sit here, far from its declaration near the top, because
         * accessor order does not follow field order. Search by name when adding or changing a
         * field.
         */
        public String getCategoryName() {
            return this.CategoryName;
        }

        public void setCategoryName(String value) {
            this.CategoryName = value;
        }

        public String getPayTime() {
            return this.PayTime;
        }

        public void setPayTime(String value) {
            this.PayTime = value;
        }

        public String getTradeType() {
            return this.TradeType;
        }

        public void setTradeType(String value) {
            this.TradeType = value;
        }

        public String getRegistrationTransactionID() {
            return this.RegistrationTransactionID;
        }

        public void setRegistrationTransactionID(String value) {
            this.RegistrationTransactionID = value;
        }

        public String getUseTime() {
            return this.UseTime;
        }

        public void setUseTime(String value) {
            this.UseTime = value;
        }

        public String getCancelTime() {
            return this.CancelTime;
        }

        public void setCancelTime(String value) {
            this.CancelTime = value;
        }

        public String getRefundTime() {
            return this.RefundTime;
        }

        public void setRefundTime(String value) {
            this.RefundTime = value;
        }

        public String getIsDrug() {
            return this.IsDrug;
        }

        public void setIsDrug(String value) {
            this.IsDrug = value;
        }

        public String getIsSendCustomer() {
            return this.IsSendCustomer;
        }

        public void setIsSendCustomer(String value) {
            this.IsSendCustomer = value;
        }

        public String getFinishTime() {
            return this.FinishTime;
        }

        public void setFinishTime(String value) {
            this.FinishTime = value;
        }

        public String getIsSendCustomerContent() {
            return this.IsSendCustomerContent;
        }

        public void setIsSendCustomerContent(String value) {
            this.IsSendCustomerContent = value;
        }

        public String getRecipeOrderTradeType() {
            return this.RecipeOrderTradeType;
        }

        public void setRecipeOrderTradeType(String value) {
            this.RecipeOrderTradeType = value;
        }

        public String getRecipeOrderTransactionID() {
            return this.RecipeOrderTransactionID;
        }

        public void setRecipeOrderTransactionID(String value) {
            this.RecipeOrderTransactionID = value;
        }

        public String getRecipeOrderPayTime() {
            return this.RecipeOrderPayTime;
        }

        public void setRecipeOrderPayTime(String value) {
            this.RecipeOrderPayTime = value;
        }

        public String getRewardAmount() {
            return this.RewardAmount;
        }

        public void setRewardAmount(String value) {
            this.RewardAmount = value;
        }

        public String getAccountStatus() {
            return this.AccountStatus;
        }

        public void setAccountStatus(String value) {
            this.AccountStatus = value;
        }

        public String getAssistantStatus() {
            return this.AssistantStatus;
        }

        public void setAssistantStatus(String value) {
            this.AssistantStatus = value;
        }

        public String getIsComment() {
            return this.IsComment;
        }

        public void setIsComment(String value) {
            this.IsComment = value;
        }

        public String getRecipeIsDelete() {
            return this.RecipeIsDelete;
        }

        public void setRecipeIsDelete(String value) {
            this.RecipeIsDelete = value;
        }

        public String getRecipeOrderIsDelete() {
            return this.RecipeOrderIsDelete;
        }

        public void setRecipeOrderIsDelete(String value) {
            this.RecipeOrderIsDelete = value;
        }

        public String getIsAssistant() {
            return this.IsAssistant;
        }

        public void setIsAssistant(String value) {
            this.IsAssistant = value;
        }

        public String getAccountIsDelete() {
            return this.AccountIsDelete;
        }

        public void setAccountIsDelete(String value) {
            this.AccountIsDelete = value;
        }

        public String getAccountFriendIsDelete() {
            return this.AccountFriendIsDelete;
        }

        public void setAccountFriendIsDelete(String value) {
            this.AccountFriendIsDelete = value;
        }

        public String getReceiveAddressRecipeOrder() {
            return this.ReceiveAddressRecipeOrder;
        }

        public void setReceiveAddressRecipeOrder(String value) {
            this.ReceiveAddressRecipeOrder = value;
        }

        public String getAssistantFriendIsDelete() {
            return this.AssistantFriendIsDelete;
        }

        public void setAssistantFriendIsDelete(String value) {
            this.AssistantFriendIsDelete = value;
        }

        public String getAddressDetailRecipeOrder() {
            return this.AddressDetailRecipeOrder;
        }

        public void setAddressDetailRecipeOrder(String value) {
            this.AddressDetailRecipeOrder = value;
        }

        public String getReceiverNameRecipeOrder() {
            return this.ReceiverNameRecipeOrder;
        }

        public void setReceiverNameRecipeOrder(String value) {
            this.ReceiverNameRecipeOrder = value;
        }

        public String getHandPhoneRecipeOrder() {
            return this.HandPhoneRecipeOrder;
        }

        public void setHandPhoneRecipeOrder(String value) {
            this.HandPhoneRecipeOrder = value;
        }

        public String getCouponIDRecipeOrder() {
            return this.CouponIDRecipeOrder;
        }

        public void setCouponIDRecipeOrder(String value) {
            this.CouponIDRecipeOrder = value;
        }

        public String getFreightRecipeOrder() {
            return this.FreightRecipeOrder;
        }

        public void setFreightRecipeOrder(String value) {
            this.FreightRecipeOrder = value;
        }

        /**
         * The ZDD accessors use the field names exactly as spelled, so renaming ZDDNO means
         * renaming both getZDDNO and setZDDNO to keep them matched.
         */
        public String getZDDNO() {
            return this.ZDDNO;
        }

        public void setZDDNO(String value) {
            this.ZDDNO = value;
        }

        public String getZDDTime() {
            return this.ZDDTime;
        }

        /**
         * This is the last accessor pair. A new field added to the class needs its own getter and
         * setter written by hand, since nothing here generates them.
         */
        public void setZDDTime(String value) {
            this.ZDDTime = value;
        }

    }

}
