/*
 * Wraps a list of records: GuahaoDanBean extends ResBaseBean and adds a private result list of
 * GuahaoDanDetailBean entries. Each entry is a flat set of private String fields, covering
 * identifiers, amounts, times and fields named Is..., each read and written through its own getter
 * and setter. Nothing here parses, validates or links fields. An entry's fields start null and
 * hold whatever text was last set. Fields prefixed RecipeOrder sit beside unprefixed ones such as
 * PayMode in the same entry, so the prefix alone decides which value a getter returns.
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

public class GuahaoDanBean extends ResBaseBean{
	/**
	 * Null until setResult runs. The getter hands out this same list, so changes made through it
	 * alter this object's contents.
	 */
	private ArrayList<GuahaoDanDetailBean> result;
	public ArrayList<GuahaoDanDetailBean> getResult() {
		return result;
	}

	/**
	 * Keeps the passed reference rather than a copy, so the caller and this object share one list
	 * after the call.
	 */
	public void setResult(ArrayList<GuahaoDanDetailBean> result) {
		this.result = result;
	}

	/**
	 * A non-static inner class, so creating an entry needs an enclosing GuahaoDanBean, as in
	 * outer.new GuahaoDanDetailBean(). The entry keeps a hidden reference to that outer object.
	 */
	public class GuahaoDanDetailBean{
		/**
		 * Every field below is a private String, so no value is checked or converted on the way in
		 * or out. Each field stays null until its setter runs.
		 */
		private String ID;
		private String OrderNo;
		private String RegistrationTypeID;
		private String CustomerID;
		private String PetID;
		private String Remark;
		/**
		 * A single String, not a collection, so splitting it into separate items is left to
		 * whoever reads it.
		 */
		private String ImageList;
		private String CouponID;
		/**
		 * PayMode and PayAmount are separate fields from RecipeOrderPayMode and
		 * RecipeOrderPayAmount. Nothing keeps the pairs in step, so choose the getter by its
		 * prefix.
		 */
		private String PayMode;
		private String PayAmount;
		private String Status;
		/**
		 * IsDelete, IsDrug, IsComment and the other Is fields are text, not booleans. Tests must
		 * compare them with equals rather than ==, since == compares references and can fail for
		 * equal text.
		 */
		private String IsDelete;
		private String CreateID;
		/**
		 * Times are text. Ordering them with compareTo follows time order only if every value
		 * shares one zero-padded layout; otherwise parse them into a date-time type first.
		 */
		private String CreateTime;
		private String UpdateID;
		private String UpdateTime;
		private String RecipeOrderNo;
		private String RecipeOrderTime;
		private String RecipeOrderUpdateTime;
		/**
		 * Status fields are free text here too; this class enforces no set of allowed values.
		 */
		private String RecipeOrderStatus;
		/**
		 * AccountID and AssistantID are plain text references; this class does not load or check
		 * what they refer to.
		 */
		private String AccountID;
		private String AssistantID;
		private String RecipeOrderContent;
		private String RecipeOrderRemark;
		private String RecipeOrderPayMode;
		private String RecipeOrderPayAmount;
		private String ReceiveAddressID;
		private String Name;
		private String Birthday;
		private String Sex;
		private String Weight;
		private String CategoryName;
		private String IsSterilization;
		private String PayTime;
		private String TradeType;
		private String RegistrationTransactionID;
		/**
		 * UseTime, CancelTime, RefundTime and FinishTime are independent strings; nothing orders
		 * them or checks that one follows another.
		 */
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
		 * RewardAmount, like the other amount and freight fields, is text. new
		 * BigDecimal("3.5").add(new BigDecimal("1.25")) gives 4.75, whereas parsing null or
		 * non-numeric text throws.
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
		private String ReceiveAddressRecipeOrder;
		private String AssistantFriendIsDelete;
		private String AddressDetailRecipeOrder;
		private String ReceiverNameRecipeOrder;
		private String HandPhoneRecipeOrder;
		private String CouponIDRecipeOrder;
		private String FreightRecipeOrder;
		/**
		 * The accessors for this field and the next are named getZDDNO, setZDDNO, getZDDTime and
		 * setZDDTime. Their parameters, zDDNO and zDDTime, differ from the fields only in case.
		 */
		private String ZDDNO;
		private String ZDDTime;
		public String getID() {
			return ID;
		}
		/**
		 * The parameter iD differs from the field ID only in case, so the unqualified assignment
		 * targets the field. Renaming the parameter to ID would make it assign to itself and leave
		 * the field null.
		 */
		public void setID(String iD) {
			ID = iD;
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
		/**
		 * Returns the raw text last stored, or null if none was set. Writing the comparison as
		 * "x".equals(getStatus()) avoids a NullPointerException when the field is null.
		 */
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
		public String getRecipeOrderStatus() {
			return RecipeOrderStatus;
		}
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
		/**
		 * Name, Birthday, Sex, Weight and CategoryName sit in the same entry as the order fields.
		 * Weight is text, so Double.parseDouble("4.2") gives 4.2 but throws on null or non-numeric
		 * input.
		 */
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

		public String getWeight() {
			return Weight;
		}
		public void setWeight(String weight) {
			Weight = weight;
		}
		/**
		 * The getter and setter for CategoryName are split around the IsSterilization pair, so
		 * setCategoryName appears further down.
		 */
		public String getCategoryName() {
			return CategoryName;
		}

		public String getIsSterilization() {
			return IsSterilization;
		}

		public void setIsSterilization(String isSterilization) {
			IsSterilization = isSterilization;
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

		/**
		 * RegistrationTransactionID, RecipeOrderTransactionID and the two trade types are
		 * independent fields; setting one never updates another.
		 */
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
		/**
		 * IsDelete, RecipeIsDelete, RecipeOrderIsDelete, AccountIsDelete, AccountFriendIsDelete
		 * and AssistantFriendIsDelete are each stored on their own. This class does not combine
		 * them into one state.
		 */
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
		/**
		 * The RecipeOrder-suffixed address, receiver, phone, coupon and freight fields are
		 * separate from ReceiveAddressID and CouponID above, so each pair can hold different
		 * values.
		 */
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
		public String getFreightRecipeOrder() {
			return FreightRecipeOrder;
		}
		public void setFreightRecipeOrder(String freightRecipeOrder) {
			FreightRecipeOrder = freightRecipeOrder;
		}
		public String getZDDNO() {
			return ZDDNO;
		}
		public void setZDDNO(String zDDNO) {
			ZDDNO = zDDNO;
		}
		public String getZDDTime() {
			return ZDDTime;
		}
		/**
		 * Like every setter here, it stores the value unchanged and accepts null, so a field is
		 * cleared by passing null.
		 */
		public void setZDDTime(String zDDTime) {
			ZDDTime = zDDTime;
		}
	}
}
