/*
 * Wraps a list of FapiaoBean records in result. Each record holds order and payment values as
 * String fields plus a boolean ischoose. Every member is a plain get/set pair that returns or
 * replaces one field without checks, so the only shared state is the list reference passed between
 * the outer bean and its callers. FapiaoBean is a non-static inner class, so building one in code
 * needs an enclosing instance, as in daikai.new FapiaoBean().
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

public class FapiaoDaikaiBean {
    /**
     * Null until set, not an empty list. getResult returns this same reference, so callers that
     * add or remove items change the bean's own list.
     */
    private ArrayList<FapiaoBean> result;

    public ArrayList<FapiaoBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<FapiaoBean> result) {
        this.result = result;
    }

    /**
     * Apart from ischoose, every field is a String, so amounts such as TotalPrice or PayAmount
     * must be parsed before arithmetic; "10" + "5" yields "105", not 15.
     */
    public class FapiaoBean {
        /**
         * The only primitive field, so it can never be null. The explicit false matches Java's
         * default for boolean, and each new FapiaoBean starts with it.
         */
        private boolean ischoose=false;
        private String ID;
        private String OrderID;
        private String OrderType;
        private String CreateTime;
        private String InvoiceID;
        private String IsAlreadyOpen;
        private String OrderNo;
        private String RegistrationOrderCreateTime;
        /**
         * PayAmount, RecipeOrderPayAmount and TotalPrice are separate strings, and nothing here
         * keeps them consistent with each other.
         */
        private String PayAmount;
        private String RecipeOrderNo;
        private String RegistrationOrderFinishTime;
        private String RecipeOrderPayAmount;
        private String SaleOrderNum;
        private String TotalPrice;
        private String SalaOrderFinishTime;
        private String CustomerID;
        private String AlreadyOpenTime;

        public String getID() {
            return ID;
        }

        /**
         * The parameter has the field's own name, so this. is needed to store the value; without
         * it the parameter would be assigned to itself. The same holds for the other String
         * setters here.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getInvoiceID() {
            return InvoiceID;
        }

        public void setInvoiceID(String InvoiceID) {
            this.InvoiceID = InvoiceID;
        }

        public String getIsAlreadyOpen() {
            return IsAlreadyOpen;
        }

        public void setIsAlreadyOpen(String IsAlreadyOpen) {
            this.IsAlreadyOpen = IsAlreadyOpen;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getRegistrationOrderCreateTime() {
            return RegistrationOrderCreateTime;
        }

        public void setRegistrationOrderCreateTime(String RegistrationOrderCreateTime) {
            this.RegistrationOrderCreateTime = RegistrationOrderCreateTime;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(String PayAmount) {
            this.PayAmount = PayAmount;
        }

        public String getRecipeOrderNo() {
            return RecipeOrderNo;
        }

        public void setRecipeOrderNo(String RecipeOrderNo) {
            this.RecipeOrderNo = RecipeOrderNo;
        }

        public String getRegistrationOrderFinishTime() {
            return RegistrationOrderFinishTime;
        }

        public void setRegistrationOrderFinishTime(String RegistrationOrderFinishTime) {
            this.RegistrationOrderFinishTime = RegistrationOrderFinishTime;
        }

        public String getRecipeOrderPayAmount() {
            return RecipeOrderPayAmount;
        }

        public void setRecipeOrderPayAmount(String RecipeOrderPayAmount) {
            this.RecipeOrderPayAmount = RecipeOrderPayAmount;
        }

        public String getSaleOrderNum() {
            return SaleOrderNum;
        }

        public void setSaleOrderNum(String SaleOrderNum) {
            this.SaleOrderNum = SaleOrderNum;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getSalaOrderFinishTime() {
            return SalaOrderFinishTime;
        }

        public void setSalaOrderFinishTime(String SalaOrderFinishTime) {
            this.SalaOrderFinishTime = SalaOrderFinishTime;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getAlreadyOpenTime() {
            return AlreadyOpenTime;
        }

        public void setAlreadyOpenTime(String AlreadyOpenTime) {
            this.AlreadyOpenTime = AlreadyOpenTime;
        }

        /**
         * Boolean getter named with the is prefix plus the field name ischoose, which gives
         * isIschoose.
         */
        public boolean isIschoose() {
            return ischoose;
        }

        /**
         * Sets the flag on this record only; other records in result keep their own value.
         */
        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }

}
