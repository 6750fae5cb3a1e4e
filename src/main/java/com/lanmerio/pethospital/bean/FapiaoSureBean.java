/*
 * Holds five private String fields set and read through plain accessors, with no parent class, no
 * validation and no derived values.
 */
package com.lanmerio.pethospital.bean;

public class FapiaoSureBean {
	//抬头类型
	private String taitouType;
	//发票抬头
	private String fapiaoTaitou;
	//税号
	private String shuihao;
	//价钱
	private String price;
	//邮箱
	private String email;


	public String getTaitouType() {
		return taitouType;
	}

	public void setTaitouType(String taitouType) {
		this.taitouType = taitouType;
	}

	public String getFapiaoTaitou() {
		return fapiaoTaitou;
	}

	public void setFapiaoTaitou(String fapiaoTaitou) {
		this.fapiaoTaitou = fapiaoTaitou;
	}

	public String getShuihao() {
		return shuihao;
	}

	public void setShuihao(String shuihao) {
		this.shuihao = shuihao;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * The price is stored as text, so any arithmetic on it must parse the String first and handle
	 * null or non-numeric input.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
