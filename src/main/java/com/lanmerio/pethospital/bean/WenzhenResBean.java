/*
 * Holds a list response of WenzhenBean records, each a flat set of String fields for one order and
 * its linked recipe order, pet, customer, account and assistant, plus a boolean newmessage flag.
 * Records are identified by ID alone: equals and hashCode both read only it, so list lookups and
 * hash sets treat two records with the same ID as one even when every other field differs.
 * getAccountID is the only accessor that changes what it returns; every other getter and setter
 * only reads or writes one field. Both classes are Serializable, and each WenzhenBean is a
 * non-static inner class tied to an enclosing WenzhenResBean.
 */
package com.lanmerio.pethospital.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Each WenzhenBean holds a hidden reference to its enclosing instance, and serializing a bean
 * writes that instance too, which fails with NotSerializableException unless this class is
 * Serializable as well.
 */
public class WenzhenResBean extends ResBaseBean implements Serializable {

    /**
     * Null until setResult runs; the list is held and returned by reference, so edits made through
     * the getter change this response.
     */
    private ArrayList<WenzhenBean> result;

    public ArrayList<WenzhenBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<WenzhenBean> result) {
        this.result = result;
    }

    /**
     * Non-static inner class: each bean is created through an enclosing WenzhenResBean and keeps a
     * reference to it, so serializing a single bean also writes the whole enclosing response,
     * including the other beans in its list.
     */
    public class WenzhenBean implements Serializable {

        /**
         * ID is the sole identity of a record: equals and hashCode read nothing else, so changing
         * it while the bean sits in a HashSet or serves as a HashMap key leaves it filed under the
         * old hash, and lookups then miss it.
         */
        private String ID;
        private String OrderNo;
        private String RegistrationTypeID;
        private String CustomerID;
        private String PetID;
        private String Remark;
        /**
         * ImageList is one String; nothing here splits or parses it, so whatever structure it
         * holds is handled by callers.
         */
        private String ImageList;
        private String CouponID;
        private String PayMode;
        /**
         * PayAmount, like RecipeOrderPayAmount, RewardAmount and FreightRecipeOrder, is text; sums
         * or comparisons parse it first, since as strings "100" sorts before "20".
         */
        private String PayAmount;
        /**
         * Status and RecipeOrderStatus are Strings with no set of allowed values here; any check
         * compares text, and an unset value is null.
         */
        private String Status;
        private String IsDelete;
        private String CreateID;
        private String CreateTime;
        private String UpdateID;
        private String UpdateTime;
        private String RecipeOrderNo;
        private String RecipeOrderTime;
        private String RecipeOrderUpdateTime;
        private String RecipeOrderStatus;
        /**
         * Private and read only through getAccountID, which substitutes a value when it is empty;
         * the field itself keeps whatever was set, null included.
         */
        private String AccountID;
        private String AssistantID;
        private String RecipeOrderContent;
        private String RecipeOrderRemark;
        private String RecipeOrderPayMode;
        private String RecipeOrderPayAmount;
        private String ReceiveAddressID;
        private String AccountStatus;
        private String AssistantStatus;
        private String RecipeIsDelete;
        private String RegistrationTypeName;
        private String AccountName;
        private String AccountGUID;
        private String AccountHeadPortrait;
        private String AssistantName;
        private String AssistantGUID;
        private String AssistantHeadPortrait;
        /**
         * IsComment and the other Is... fields (IsDelete, IsDrug, IsSendCustomer, IsAssistant,
         * IsSterilization) are Strings, not booleans, so tests compare text and an unset value
         * stays null rather than false.
         */
        private String IsComment;
        private String RecipeOrderIsDelete;
        private String RewardAmount;
        private String PetName;
        /**
         * Birthday is text as well; working out an age means parsing it in whatever format it
         * arrives, and handling null when it was never set.
         */
        private String Birthday;
        private String Sex;
        private String IsSterilization;
        private String Weight;
        private String CategoryName;
        private String IsDrug;
        private String IsSendCustomer;
        private String FinishTime;
        private String IsSendCustomerContent;
        private String IsAssistant;
        private String AccountIsDelete;
        private String CustomerNickName;
        /**
         * Field and accessor names, CustomerImagerUrk included, are kept exactly as spelled; any
         * code that matches fields or getters by name relies on that spelling.
         */
        private String CustomerImagerUrk;
        private String AccountFriendIsDelete;
        private String AssistantFriendIsDelete;
        /**
         * The recipe-order delivery details (ReceiveAddressRecipeOrder, AddressDetailRecipeOrder,
         * ReceiverNameRecipeOrder, HandPhoneRecipeOrder) are separate Strings that this class
         * never combines; joining them for display is left to the caller.
         */
        private String ReceiveAddressRecipeOrder;
        private String AddressDetailRecipeOrder;
        private String ReceiverNameRecipeOrder;
        private String HandPhoneRecipeOrder;
        private String CouponIDRecipeOrder;
        private String FreightRecipeOrder;
        private String CustomerGUID;
        private String ZDDNO;
        private String ZDDTime;
        /**
         * The only boolean field and the only one with an initialiser; it changes only through
         * setNewmessage and is left out of equals and hashCode, so flipping it never changes how
         * the bean matches in a list or set.
         */
        private boolean newmessage = false;

        public String getID() {
            return ID;
        }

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

        public String getRecipeOrderStatus() {
            return RecipeOrderStatus;
        }

        public void setRecipeOrderStatus(String RecipeOrderStatus) {
            this.RecipeOrderStatus = RecipeOrderStatus;
        }

        // "0" stands in when no account is set
        public String getAccountID() {
            // TextUtils.isEmpty is true for null or "", so both return "0"; any other text comes
            // back unchanged, including a single space, which is not empty. For example AccountID
            // null gives "0", "" gives "0", "25" gives "25". Callers can pass the result on
            // without a null check, but cannot tell an unset ID from one set to "0".
            return TextUtils.isEmpty(AccountID)?"0":AccountID;
        }

        /**
         * Stores the value as given, null or empty included; the substitution happens only on
         * read, so serializing the bean keeps the raw value.
         */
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

        public String getRecipeIsDelete() {
            return RecipeIsDelete;
        }

        public void setRecipeIsDelete(String RecipeIsDelete) {
            this.RecipeIsDelete = RecipeIsDelete;
        }

        public String getRegistrationTypeName() {
            return RegistrationTypeName;
        }

        public void setRegistrationTypeName(String RegistrationTypeName) {
            this.RegistrationTypeName = RegistrationTypeName;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountGUID() {
            return AccountGUID;
        }

        public void setAccountGUID(String AccountGUID) {
            this.AccountGUID = AccountGUID;
        }

        public String getAccountHeadPortrait() {
            return AccountHeadPortrait;
        }

        public void setAccountHeadPortrait(String AccountHeadPortrait) {
            this.AccountHeadPortrait = AccountHeadPortrait;
        }

        public String getAssistantName() {
            return AssistantName;
        }

        public void setAssistantName(String AssistantName) {
            this.AssistantName = AssistantName;
        }

        public String getAssistantGUID() {
            return AssistantGUID;
        }

        public void setAssistantGUID(String AssistantGUID) {
            this.AssistantGUID = AssistantGUID;
        }

        public String getAssistantHeadPortrait() {
            return AssistantHeadPortrait;
        }

        public void setAssistantHeadPortrait(String AssistantHeadPortrait) {
            this.AssistantHeadPortrait = AssistantHeadPortrait;
        }

        public String getIsComment() {
            return IsComment;
        }

        public void setIsComment(String IsComment) {
            this.IsComment = IsComment;
        }

        public String getRecipeOrderIsDelete() {
            return RecipeOrderIsDelete;
        }

        public void setRecipeOrderIsDelete(String RecipeOrderIsDelete) {
            this.RecipeOrderIsDelete = RecipeOrderIsDelete;
        }

        public String getRewardAmount() {
            return RewardAmount;
        }

        public void setRewardAmount(String RewardAmount) {
            this.RewardAmount = RewardAmount;
        }

        public String getPetName() {
            return PetName;
        }

        public void setPetName(String PetName) {
            this.PetName = PetName;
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

        public String getIsSterilization() {
            return IsSterilization;
        }

        public void setIsSterilization(String IsSterilization) {
            this.IsSterilization = IsSterilization;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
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

        public String getCustomerNickName() {
            return CustomerNickName;
        }

        public void setCustomerNickName(String CustomerNickName) {
            this.CustomerNickName = CustomerNickName;
        }

        public String getCustomerImagerUrk() {
            return CustomerImagerUrk;
        }

        public void setCustomerImagerUrk(String CustomerImagerUrk) {
            this.CustomerImagerUrk = CustomerImagerUrk;
        }

        public String getAccountFriendIsDelete() {
            return AccountFriendIsDelete;
        }

        public void setAccountFriendIsDelete(String AccountFriendIsDelete) {
            this.AccountFriendIsDelete = AccountFriendIsDelete;
        }

        public String getAssistantFriendIsDelete() {
            return AssistantFriendIsDelete;
        }

        public void setAssistantFriendIsDelete(String AssistantFriendIsDelete) {
            this.AssistantFriendIsDelete = AssistantFriendIsDelete;
        }

        public String getReceiveAddressRecipeOrder() {
            return ReceiveAddressRecipeOrder;
        }

        public void setReceiveAddressRecipeOrder(String ReceiveAddressRecipeOrder) {
            this.ReceiveAddressRecipeOrder = ReceiveAddressRecipeOrder;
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

        public String getCustomerGUID() {
            return CustomerGUID;
        }

        public void setCustomerGUID(String CustomerGUID) {
            this.CustomerGUID = CustomerGUID;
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
         * Returns the flag as last set, false for a fresh bean; none of the other fields feed into
         * it.
         */
        public boolean isNewmessage() {
            return newmessage;
        }

        public void setNewmessage(boolean newmessage) {
            this.newmessage = newmessage;
        }

        @Override
        public boolean equals(Object o) {
            // The same reference returns true before any field is read.
            if (this == o) return true;
            // Using getClass() rather than instanceof means only exact WenzhenBean instances can
            // be equal; a subclass instance never equals a WenzhenBean even with the same ID,
            // which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;
            WenzhenBean that = (WenzhenBean) o;
            // Compares ID alone: two beans with ID "7" are equal even if Status or newmessage
            // differ, and two beans whose ID is null are also equal, since Objects.equals(null,
            // null) is true. List indexOf, contains and remove(Object) all rely on this.
            return Objects.equals(ID, that.ID);

        }

        @Override
        public int hashCode() {

            // Hashes ID alone to stay consistent with equals: Objects.hash(ID) works out to 31 +
            // ID.hashCode(), or 31 when ID is null, so beans that are equal always share a hash.
            return Objects.hash(ID);
        }
    }
}
