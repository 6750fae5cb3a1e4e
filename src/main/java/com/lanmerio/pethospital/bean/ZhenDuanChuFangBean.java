/*
 * Wraps a response whose result pairs one diagnosis order record with the list of drug lines
 * prescribed for it, extending ResBaseBean with a single result field. ZhenDuanBean is the
 * container holding a ZhenDuanOrder and an ArrayList of ChuFangInfo, and the outer class exposes
 * that container through getResult and setResult. The three nested types are inner, not static,
 * classes, so code that builds them by hand needs an enclosing instance, as in outer.new
 * ZhenDuanBean(). Every value is kept as a String with no checking, so numbers, times and 0/1
 * flags must be converted by whoever reads them.
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

/**
 * The result field starts null and stays so until setResult is called; nothing here creates a
 * default ZhenDuanBean, so callers should test getResult for null before reading through it.
 */
public class ZhenDuanChuFangBean extends ResBaseBean {
	private ZhenDuanBean result;

	public ZhenDuanBean getResult() {
		return result;
	}

	public void setResult(ZhenDuanBean result) {
		this.result = result;
	}

	/**
	 * Both fields are null until their setters run, so the drug list is null, not empty, when
	 * never set, and iterating it needs a null check.
	 */
	public class ZhenDuanBean {
		private ZhenDuanOrder theViewT_RegistrationOrderInquiry;
		/**
		 * The getter hands back this same ArrayList, not a copy, so adding or removing items
		 * through it changes the list held here.
		 */
		private ArrayList<ChuFangInfo> lstViewT_RegistrationOrderDrug;

		public ZhenDuanOrder getTheViewT_RegistrationOrderInquiry() {
			return theViewT_RegistrationOrderInquiry;
		}

		/**
		 * Unlike the other setters in these beans, these use this. because the parameter has
		 * exactly the field's name; without the qualifier the assignment would write the parameter
		 * to itself and leave the field null.
		 */
		public void setTheViewT_RegistrationOrderInquiry(
				ZhenDuanOrder theViewT_RegistrationOrderInquiry) {
			this.theViewT_RegistrationOrderInquiry = theViewT_RegistrationOrderInquiry;
		}

		public ArrayList<ChuFangInfo> getLstViewT_RegistrationOrderDrug() {
			return lstViewT_RegistrationOrderDrug;
		}

		public void setLstViewT_RegistrationOrderDrug(
				ArrayList<ChuFangInfo> lstViewT_RegistrationOrderDrug) {
			this.lstViewT_RegistrationOrderDrug = lstViewT_RegistrationOrderDrug;
		}

	}

	/**
	 * Flat record mixing the diagnosis order with its prescription order, doctor, assistant,
	 * customer and delivery details; nothing here ties RecipeOrderPayAmount to PayAmount or Status
	 * to RecipeOrderStatus, and each value is stored exactly as given.
	 */
	public class ZhenDuanOrder {
		private String Birthday;// 诊断单中的宠物生日
		private String CategoryName;// 宠物种类名称
		private String CouponID;// 优惠券ID
		private String CreateID;// 创建人ID
		private String CreateTime;// 创建时间
		private String ID;// 订单ID
		/**
		 * ImageList is one comma-separated string; splitting it is left to the reader, e.g.
		 * "a.jpg,b.jpg".split(",") gives two paths, while a null ImageList makes that call throw.
		 */
		private String ImageList;// 图片地址，多个用逗号分隔
		/**
		 * Flags such as IsDelete, IsDrug and IsSterilization are the strings "0" and "1", so test
		 * them with "1".equals(value); == on String compares references, and calling equals on a
		 * null flag would throw.
		 */
		private String IsDelete;// 删除标记：0：未删除，1：已删除
		private String IsDrug;// 是否需要开取药品：0否，1是
		private String IsSterilization;// 是否绝育：0未绝育，1已绝育
		private String OrderNo;// 订单号
		/**
		 * PayAmount, RewardAmount, FreightRecipeOrder and Weight are text; converting them, for
		 * example with new BigDecimal("12.50"), is left to the caller, and a malformed or null
		 * value fails only there.
		 */
		private String PayAmount;// 支付金额
		private String PayMode;// 支付方式，对应字典表里的ID
		private String PetID;// 宠物ID
		private String RegistrationTypeID;// 挂号类别ID
		private String Remark;// 备注
		private String Sex;// 诊断单中的宠物性别
		private String Status;// 订单状态，0：待接单，1：已接单，2：开取药品中，2：已开药，3：已完成，4：取消订单
		private String UpdateID;// 修改人ID
		private String UpdateTime;// 修改时间
		private String Weight;// 体重

		private String PetName;// 宠物名称
		/**
		 * Doctor and assistant are each described by ID and by GUID, with name and portrait path
		 * alongside; these are independent strings, so the ID and GUID of one person are never
		 * checked against each other.
		 */
		private String AccountID;// 医生ID，对应订单绑定该医生
		private String AccountName;// 医生名称
		private String AssistantID;// 助理ID
		private String AssistantName;// 助理名称

		private String RewardAmount;// 打赏金额
		/**
		 * The 50-character limit in the comment is not enforced here; the setter stores a string
		 * of any length.
		 */
		private String AddressDetailRecipeOrder;// 详细地址信息，不超过50个字
		private String AssistantGUID;// 助理GUID
		/**
		 * RecipeOrderStatus is held apart from Status, so the same record can carry different
		 * codes for its prescription order and its diagnosis order; the codes are strings such as
		 * "3", not ints.
		 */
		private String RecipeOrderStatus;// 处方单状态，0待接单，1已接单，2制备中，3已发货，4已完成，5 已取消
		private String AssistantHeadPortrait;// 助理头像文件路径
		private String AccountGUID;// 宠医GUID
		private String AccountHeadPortrait;// 宠医头像路径
		private String IsComment;// 是否评论（此字段对应处方单）（0未评论，1已评论）
		private String RegistrationTypeName;// 挂号类别名称
		private String AssistantStatus;// 助理状态，0:待接单,1:已接单,2服务中,3已完成，4已取消
		private String RecipeOrderTime;// 处方单时间
		private String RecipeOrderUpdateTime;// 处方单修改时间
		private String AccountIsDelete;// 宠医是否被删除

		private String AccountFriendIsDelete;// 是否宠医朋友，0否，1是
		private String AssistantFriendIsDelete;// 是否助理朋友，0否，1是
		/**
		 * CreateTime, UpdateTime, FinishTime, ZDDTime and the RecipeOrder times are raw strings,
		 * so ordering them needs parsing; comparing the strings directly only works when both
		 * share one fixed-width format.
		 */
		private String FinishTime;// 完成时间
		private String IsAssistant;// 是否安排过助理，0否，1是
		private String RecipeIsDelete;// 处方单时否删除，0否，1是
		private String RecipeOrderRemark;// 备注
		private String RecipeOrderContent;// 处方单内容
		private String RecipeOrderIsDelete;// 删除，0：未删除，1：已删除
		/**
		 * AccountStatus and AssistantStatus use their own code sets, so one digit means different
		 * stages for different people; "2" is 服务中 for the assistant but 即将出诊 for the doctor.
		 */
		private String AccountStatus;//0:待接单,1:已接单,2即将出诊,3在线,4上门中,5结束服务
		private String ReceiverNameRecipeOrder;// 地址表名字
		private String FreightRecipeOrder;// 运费
		private String HandPhoneRecipeOrder;// 手机号码
		private String ReceiveAddressRecipeOrder;// 收货地址
		private String CouponIDRecipeOrder;// 处方单优惠券ID
		private String CustomerGUID;//客户GUID
		private String CustomerID;//客户ID
		/**
		 * CustomerImagerUrk keeps this spelling in the field, getter and setter alike, so any code
		 * that refers to it must use that exact name.
		 */
		private String CustomerImagerUrk;//客户头像
		private String CustomerNickName;//客户昵称
		/**
		 * ReceiveAddressID is stored next to the address text fields (receiver name, phone,
		 * address, detail) with no link between them, so changing one does not refresh the others.
		 */
		private String ReceiveAddressID;// 收货地址ID
		private String RecipeOrderPayMode;// 支付方式
		private String RecipeOrderPayAmount;// 支付金额
		private String RecipeOrderNo;// 处方单号
		private String ZDDNO;	//诊断单号
		private String ZDDTime;		//诊断单时间
		private String IsSendCustomer;//是否已经回复客户，0否，1是
		private String IsSendCustomerContent;//回复内容
		/**
		 * Getters return the stored reference as is, so an unset field reads as null rather than
		 * an empty string.
		 */
		public String getID() {
			return ID;
		}

		/**
		 * Setters in this class assign without this. because each parameter differs from its field
		 * by the case of its first letter, as iD versus ID; giving a parameter the field's exact
		 * name would make the assignment a no-op.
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

		public String getRecipeIsDelete() {
			return RecipeIsDelete;
		}

		public void setRecipeIsDelete(String recipeIsDelete) {
			RecipeIsDelete = recipeIsDelete;
		}

		public String getRegistrationTypeName() {
			return RegistrationTypeName;
		}

		public void setRegistrationTypeName(String registrationTypeName) {
			RegistrationTypeName = registrationTypeName;
		}

		public String getAccountName() {
			return AccountName;
		}

		public void setAccountName(String accountName) {
			AccountName = accountName;
		}

		public String getAccountGUID() {
			return AccountGUID;
		}

		public void setAccountGUID(String accountGUID) {
			AccountGUID = accountGUID;
		}

		public String getAccountHeadPortrait() {
			return AccountHeadPortrait;
		}

		public void setAccountHeadPortrait(String accountHeadPortrait) {
			AccountHeadPortrait = accountHeadPortrait;
		}

		public String getAssistantName() {
			return AssistantName;
		}

		public void setAssistantName(String assistantName) {
			AssistantName = assistantName;
		}

		public String getAssistantGUID() {
			return AssistantGUID;
		}

		public void setAssistantGUID(String assistantGUID) {
			AssistantGUID = assistantGUID;
		}

		public String getAssistantHeadPortrait() {
			return AssistantHeadPortrait;
		}

		public void setAssistantHeadPortrait(String assistantHeadPortrait) {
			AssistantHeadPortrait = assistantHeadPortrait;
		}

		public String getIsComment() {
			return IsComment;
		}

		public void setIsComment(String isComment) {
			IsComment = isComment;
		}

		public String getRecipeOrderIsDelete() {
			return RecipeOrderIsDelete;
		}

		public void setRecipeOrderIsDelete(String recipeOrderIsDelete) {
			RecipeOrderIsDelete = recipeOrderIsDelete;
		}

		public String getRewardAmount() {
			return RewardAmount;
		}

		public void setRewardAmount(String rewardAmount) {
			RewardAmount = rewardAmount;
		}

		public String getPetName() {
			return PetName;
		}

		public void setPetName(String petName) {
			PetName = petName;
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

		public String getIsSterilization() {
			return IsSterilization;
		}

		public void setIsSterilization(String isSterilization) {
			IsSterilization = isSterilization;
		}

		public String getWeight() {
			return Weight;
		}

		public void setWeight(String weight) {
			Weight = weight;
		}

		public String getCategoryName() {
			return CategoryName;
		}

		public void setCategoryName(String categoryName) {
			CategoryName = categoryName;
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

		public String getCustomerNickName() {
			return CustomerNickName;
		}

		public void setCustomerNickName(String customerNickName) {
			CustomerNickName = customerNickName;
		}

		public String getCustomerImagerUrk() {
			return CustomerImagerUrk;
		}

		public void setCustomerImagerUrk(String customerImagerUrk) {
			CustomerImagerUrk = customerImagerUrk;
		}

		public String getAccountFriendIsDelete() {
			return AccountFriendIsDelete;
		}

		public void setAccountFriendIsDelete(String accountFriendIsDelete) {
			AccountFriendIsDelete = accountFriendIsDelete;
		}

		public String getAssistantFriendIsDelete() {
			return AssistantFriendIsDelete;
		}

		public void setAssistantFriendIsDelete(String assistantFriendIsDelete) {
			AssistantFriendIsDelete = assistantFriendIsDelete;
		}

		public String getReceiveAddressRecipeOrder() {
			return ReceiveAddressRecipeOrder;
		}

		public void setReceiveAddressRecipeOrder(String receiveAddressRecipeOrder) {
			ReceiveAddressRecipeOrder = receiveAddressRecipeOrder;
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

		public String getFreightRecipeOrder() {
			return FreightRecipeOrder;
		}

		public void setFreightRecipeOrder(String freightRecipeOrder) {
			FreightRecipeOrder = freightRecipeOrder;
		}

		public String getCustomerGUID() {
			return CustomerGUID;
		}

		public void setCustomerGUID(String customerGUID) {
			CustomerGUID = customerGUID;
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

		public void setZDDTime(String zDDTime) {
			ZDDTime = zDDTime;
		}

		

	}

	/**
	 * One prescribed drug line carrying the same fields as YaopinBean except Pic; being a separate
	 * inner type, moving data between it and YaopinBean needs field-by-field copying.
	 */
	public class ChuFangInfo {
		private String ID;// 订单ID
		private String RegistrationOrderID;// 诊断单ID
		private String DrugID;// 药品ID
		/**
		 * Price is a unit price held as text along with Num, so a line total needs both parsed,
		 * e.g. Price "12.5" times Num "2" gives 25.0; CostPrice sits beside it and nothing here
		 * combines them.
		 */
		private String Price;// 药品单价
		private String CostPrice;// 成本价
		private String Num;// 药品数量
		private String CreateID;// 创建人ID
		private String CreateTime;// 创建时间
		private String Weight;// 药品重量
		/**
		 * IsPostage and Weight are stored per line; nothing here sums weights or decides postage,
		 * so that falls to the caller.
		 */
		private String IsPostage;// 是否计算邮费
		private String DrugName;// 药品名称

		public String getID() {
			return ID;
		}

		public void setID(String iD) {
			ID = iD;
		}

		public String getRegistrationOrderID() {
			return RegistrationOrderID;
		}

		public void setRegistrationOrderID(String registrationOrderID) {
			RegistrationOrderID = registrationOrderID;
		}

		public String getDrugID() {
			return DrugID;
		}

		public void setDrugID(String drugID) {
			DrugID = drugID;
		}

		public String getPrice() {
			return Price;
		}

		public void setPrice(String price) {
			Price = price;
		}

		public String getCostPrice() {
			return CostPrice;
		}

		public void setCostPrice(String costPrice) {
			CostPrice = costPrice;
		}

		public String getNum() {
			return Num;
		}

		public void setNum(String num) {
			Num = num;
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

		public String getDrugName() {
			return DrugName;
		}

		public void setDrugName(String drugName) {
			DrugName = drugName;
		}

		public String getIsPostage() {
			return IsPostage;
		}

		public void setIsPostage(String isPostage) {
			IsPostage = isPostage;
		}

		public String getWeight() {
			return Weight;
		}

		public void setWeight(String weight) {
			Weight = weight;
		}

	}
}
