/*
 * Wraps a single record: FapiaoDetailBean extends ResBaseBean and adds one result field holding a
 * FapiaoDetail, whose fields are all private Strings with a getter and setter each. No method
 * validates, converts or derives anything. A field stays null until its setter is called, and each
 * getter returns exactly the reference last stored. Because FapiaoDetail is a non-static inner
 * class, every instance is bound to an enclosing FapiaoDetailBean.
 */
package com.lanmerio.pethospital.bean;

public class FapiaoDetailBean extends ResBaseBean {
	/**
	 * This field is public as well as reachable through getResult and setResult, so code can write
	 * it directly and bypass the setter. Both paths read and write the same reference, which is
	 * null until assigned.
	 */
	public FapiaoDetail result;

	public FapiaoDetail getResult() {
		return result;
	}

	public void setResult(FapiaoDetail result) {
		this.result = result;
	}
	/**
	 * Declared without static, so constructing it outside FapiaoDetailBean needs an enclosing
	 * instance, as in outer.new FapiaoDetail(). Each instance keeps an implicit reference to that
	 * outer object.
	 */
	public class FapiaoDetail {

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
		/**
		 * Kept as text, so any sum or comparison needs parsing first. new BigDecimal(getMoney())
		 * turns "12.50" into 12.50, but throws NumberFormatException on non-numeric text and
		 * NullPointerException on null.
		 */
		private String Money;
		private String RecevierName;
		private String RecevierAddress;
		private String RecevierPhone;
		private String DealTime;
		private String DealUserId;
		private String LogisticsDetailId;
		private String MemberType;
		/**
		 * A String rather than a boolean, so callers must compare its text; nothing here maps it
		 * to true or false.
		 */
		private String IsElectronicInvoice;
		private String DeleteID;
		private String DeletTime;
		private String InvoiceNo;
		private String Email;
		private String Address;
		private String Phone;

		public String getID() {
			return ID;
		}

		/**
		 * The parameter differs from the field only in letter case, which is what lets the
		 * unqualified assignment reach the field. A parameter named ID would shadow the field and
		 * assign to itself.
		 */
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
