/*
 * Turns status and flag codes received as strings into the Chinese labels shown in the UI, with
 * one static method per field. Each method compares using "x".equals(status), so a null status
 * never throws and simply falls through to the fallback branch.
 */
package com.lanmerio.pethospital.utils;

public class OrderTypeUtils {
	/**
	 * 获取挂号订单状态
	 * @param status  1待付款；2：待使用；3：已使用；4：已完成；5：待退款；6：退款成功；7：已取消;8：支付失败;9：支付超时取消;10：退款失败
	 * @return
	 */
	public static String getGuahaoType(String status) {
		 // Codes "1" to "10" map to registration order labels; anything else, including null,
		 // gives the unknown-status label. The same code can mean something different in
		 // getChufangType: for example, "4" is completed here but cancelled there.
		 String orderStatus;
		if("1".equals(status)) {
			orderStatus="待付款";
		}else if("2".equals(status)) {
			orderStatus="待使用";
		}else  if("3".equals(status)) {
			orderStatus="已使用";
		}else  if("4".equals(status)) {
			orderStatus="已完成";
		}else  if("5".equals(status)) {
			orderStatus="待退款";
		}else  if("6".equals(status)) {
			orderStatus="退款成功";
		}else  if("7".equals(status)) {
			orderStatus="已取消";
		}else  if("8".equals(status)) {
			orderStatus="支付失败";
		}else  if("9".equals(status)) {
			orderStatus="支付超时取消";
		}else  if("10".equals(status)) {
			orderStatus="退款失败";
		}else {
			orderStatus="未知状态";
		}
		return orderStatus;
	}
	/**
	 * 获取处方笺订单状态
	 * @param status
	 * @return
	 */
	public static String getChufangType(String status) {
		String orderStatus;
		if("1".equals(status)) {
			orderStatus="待付款";
		}else if("2".equals(status)) {
			orderStatus="待发货";
		}else  if("3".equals(status)) {
			orderStatus="待收货";
		}else  if("4".equals(status)) {
			orderStatus="已取消";
		}else  if("5".equals(status)) {
			orderStatus="已退款";
		}else  if("6".equals(status)) {
			orderStatus="已完成";
		}else  if("7".equals(status)) {
			orderStatus="正在付款";
		}else  if("8".equals(status)) {
			orderStatus="支付超时取消";
		}else {
			orderStatus="未知状态";
		}
		return orderStatus;
	}
	/**
	 * 获取性别
	 * @param status
	 * @return
	 */
	public static String getSexType(String status) {
		String orderStatus;
		// Two-way flag: only "1" gets the first label, and every other value, including null, "0"
		// or an empty string, gets the second. getJueyuType and getPayType follow the same rule.
		if("1".equals(status)) {
			orderStatus="男";
		}else {
			orderStatus="女";
		}
		return orderStatus;
	}
	/**
	 * 获取绝育
	 * @param status
	 * @return
	 */
	public static String getJueyuType(String status) {
		String orderStatus;
		if("1".equals(status)) {
			orderStatus="是";
		}else {
			orderStatus="否";
		}
		return orderStatus;
	}
	/**
	 * 获取支付方式
	 */
	public static String getPayType(String status) {
		String orderStatus;
		if("1".equals(status)) {
			orderStatus="微信";
		}else {
			orderStatus="支付宝";
		}
		return orderStatus;
	}
}
