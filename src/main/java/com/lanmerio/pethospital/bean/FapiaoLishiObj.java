/*
 * Wraps a list of records: FapiaoLishiObj extends ResBaseBean and adds a private result list of
 * FapiaoLishiBean entries, each a set of private String fields with a getter and setter. The inner
 * class has the same field names as FapiaoDetail in FapiaoDetailBean, but the two are distinct
 * types. Moving data between them therefore means copying field by field. Nothing here checks,
 * sorts or transforms the entries.
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

public class FapiaoLishiObj extends ResBaseBean {
	/**
	 * Null until setResult is called. Callers that iterate should treat null separately from an
	 * empty list, since a for-each over null throws NullPointerException.
	 */
	private ArrayList<FapiaoLishiBean> result;





	/**
	 * Returns the stored list itself, so adding or removing entries through the returned reference
	 * changes what this object holds.
	 */
	public ArrayList<FapiaoLishiBean> getResult() {
		return result;
	}





	/**
	 * Stores the caller's list reference as is, so later changes the caller makes to that list
	 * show through getResult.
	 */
	public void setResult(ArrayList<FapiaoLishiBean> result) {
		this.result = result;
	}





	/**
	 * Not static, so each entry carries an implicit reference to its enclosing FapiaoLishiObj. An
	 * entry can only be created from such an instance, for example outer.new FapiaoLishiBean().
	 */
	public class FapiaoLishiBean {

		private String ID;
		private String InvoiceType;
		private String CompanyType;
		private String CompanyName;
		private String CompanyNum;
		private String Bank;
		private String BankNum;
		private String UserId;
		private String CreateTime;
		private String BillState;
		private String InvoiceContent;
		private String Money;
		private String RecevierName;
		private String RecevierAddress;
		private String RecevierPhone;
		private String DealTime;
		private String DealUserId;
		private String LogisticsDetailId;
		private String MemberType;
		private String IsElectronicInvoice;
		private String DeleteID;
		/**
		 * The accessors keep this exact spelling, getDeletTime and setDeletTime, so any code
		 * matching on the name must use it as written.
		 */
		private String DeletTime;
		private String InvoiceNo;
		private String Email;
		private String Address;
		private String Phone;

		public String getID() {
			return ID;
		}

		public void setID(String iD) {
			ID = iD;
		}

		public String getInvoiceType() {
			return InvoiceType;
		}

		public void setInvoiceType(String invoiceType) {
			InvoiceType = invoiceType;
		}

		public String getCompanyType() {
			return CompanyType;
		}

		public void setCompanyType(String companyType) {
			CompanyType = companyType;
		}

		public String getCompanyName() {
			return CompanyName;
		}

		public void setCompanyName(String companyName) {
			CompanyName = companyName;
		}

		public String getCompanyNum() {
			return CompanyNum;
		}

		public void setCompanyNum(String companyNum) {
			CompanyNum = companyNum;
		}

		public String getInvoiceContent() {
			return InvoiceContent;
		}

		public void setInvoiceContent(String invoiceContent) {
			InvoiceContent = invoiceContent;
		}

		public String getMoney() {
			return Money;
		}

		/**
		 * Money stays text, so parse it, for instance with new BigDecimal, before adding several
		 * entries' amounts. String concatenation of "10" and "5" yields "105", not 15.
		 */
		public void setMoney(String money) {
			Money = money;
		}

		public String getEmail() {
			return Email;
		}

		public void setEmail(String email) {
			Email = email;
		}

		public String getAddress() {
			return Address;
		}

		public void setAddress(String address) {
			Address = address;
		}

		public String getPhone() {
			return Phone;
		}

		public void setPhone(String phone) {
			Phone = phone;
		}

		public String getBank() {
			return Bank;
		}

		public void setBank(String bank) {
			Bank = bank;
		}

		public String getBankNum() {
			return BankNum;
		}

		public void setBankNum(String bankNum) {
			BankNum = bankNum;
		}

		public String getUserId() {
			return UserId;
		}

		public void setUserId(String userId) {
			UserId = userId;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public void setCreateTime(String createTime) {
			CreateTime = createTime;
		}

		public String getBillState() {
			return BillState;
		}

		public void setBillState(String billState) {
			BillState = billState;
		}

		public String getRecevierName() {
			return RecevierName;
		}

		public void setRecevierName(String recevierName) {
			RecevierName = recevierName;
		}

		public String getRecevierAddress() {
			return RecevierAddress;
		}

		public void setRecevierAddress(String recevierAddress) {
			RecevierAddress = recevierAddress;
		}

		public String getRecevierPhone() {
			return RecevierPhone;
		}

		public void setRecevierPhone(String recevierPhone) {
			RecevierPhone = recevierPhone;
		}

		public String getDealTime() {
			return DealTime;
		}

		public void setDealTime(String dealTime) {
			DealTime = dealTime;
		}

		public String getDealUserId() {
			return DealUserId;
		}

		public void setDealUserId(String dealUserId) {
			DealUserId = dealUserId;
		}

		public String getLogisticsDetailId() {
			return LogisticsDetailId;
		}

		public void setLogisticsDetailId(String logisticsDetailId) {
			LogisticsDetailId = logisticsDetailId;
		}

		public String getMemberType() {
			return MemberType;
		}

		public void setMemberType(String memberType) {
			MemberType = memberType;
		}

		public String getIsElectronicInvoice() {
			return IsElectronicInvoice;
		}

		public void setIsElectronicInvoice(String isElectronicInvoice) {
			IsElectronicInvoice = isElectronicInvoice;
		}

		public String getDeleteID() {
			return DeleteID;
		}

		public void setDeleteID(String deleteID) {
			DeleteID = deleteID;
		}

		public String getDeletTime() {
			return DeletTime;
		}

		public void setDeletTime(String deletTime) {
			DeletTime = deletTime;
		}

		public String getInvoiceNo() {
			return InvoiceNo;
		}

		public void setInvoiceNo(String invoiceNo) {
			InvoiceNo = invoiceNo;
		}
	}
}
