/*
 * Holds one drug line of an order as plain String fields with a getter and setter for each, doing
 * no checking or conversion. Each setter takes a lowercase-first parameter and assigns the
 * capitalized field directly, so no this. qualifier is needed. Renaming a parameter to match its
 * field exactly would silently turn the assignment into a self-assignment.
 */
package com.lanmerio.pethospital.bean;

public class YaopinBean {
	private String ID;// 订单ID
	private String RegistrationOrderID;// 诊断单ID
	private String DrugID;// 药品ID
	/**
	 * Price, CostPrice, Num and Weight are text, not numbers, so callers must parse them before
	 * doing arithmetic; a null or non-numeric value fails only at that parse.
	 */
	private String Price;// 药品单价
	private String CostPrice;// 成本价
	private String Num;// 药品数量
	private String CreateID;// 创建人ID
	private String CreateTime;// 创建时间

	private String DrugName;// 药品名称
	private String IsPostage;// 是否计算邮费
	private String Weight;// 药品重量
	private String Pic;// 图片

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

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

}
