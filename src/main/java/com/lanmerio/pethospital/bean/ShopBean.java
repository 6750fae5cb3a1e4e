/*
 * Holds a product-list response: result is an ArrayList of ShopDettailBean records, each a flat
 * set of String fields for one commodity, with prices, counts, flags and times all kept as text.
 * ShopDettailBean is a non-static inner class, so each record keeps a reference to its enclosing
 * ShopBean and is created through one. No method converts, validates or defaults anything; each
 * getter and setter only reads or writes one field.
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

public class ShopBean extends ResBaseBean {

    /**
     * Public as well as wrapped by the accessors; a direct write and setResult have the same
     * effect, since the setter does nothing else. The list is held by reference and is null until
     * assigned.
     */
    public ArrayList<ShopDettailBean> result;

    public ArrayList<ShopDettailBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ShopDettailBean> result) {
        this.result = result;
    }

    /**
     * No equals or hashCode override, so list contains or indexOf compare records by object
     * identity: two records with the same Id taken from separate responses never match.
     */
    public class ShopDettailBean {
        private String CommodityNum;
        private String CommodityName;
        private String CommodityTypeId;
        /**
         * MarketPrice and RetailPrice are text, so arithmetic or sorting needs a parse first;
         * compared as strings, "100" sorts before "20". Parsing with BigDecimal, for instance new
         * BigDecimal("19.90"), keeps the cents exact where a double may not.
         */
        private String MarketPrice;
        private String RetailPrice;
        private String CommodityMessageForWeb;
        private String CommodityMessageForPhone;
        /**
         * InventoryNum is text too; a stock check goes through Integer.parseInt or similar, which
         * throws NumberFormatException for a null, empty or non-numeric value.
         */
        private String InventoryNum;
        private String CommodityState;
        /**
         * Fields named Is... (IsTimeControl, IsDelete, IsPush, IsIndexShow, IsPostFree) are
         * Strings, not booleans, so a test compares text and an unset value stays null rather than
         * false.
         */
        private String IsTimeControl;
        /**
         * GroudingTime and PullOffShelvesTime get no parsing here; ordering or comparing them
         * depends on whatever format the values arrive in.
         */
        private String GroudingTime;
        private String PullOffShelvesTime;
        private String IsDelete;
        private String CreateTime;
        private String CreateUser;
        private String UpdateTime;
        private String UpdateUser;
        private String CommodityTypeSelHtml;
        private String Id;
        /**
         * VirtualPrice and ScorePrice follow the same text rule as the other prices and need
         * parsing before any arithmetic.
         */
        private String VirtualPrice;
        private String SignalBuyCount;
        private String ScorePrice;
        private String RoleList;
        private String ListImg;
        private String IsPush;
        private String SaleOrderCommodityNumber;
        private String IsIndexShow;
        private String IsPostFree;
        private String Weight;

        /**
         * Setter parameters keep the capitalised field spelling, so the this. prefix in each
         * setter is what tells the field from the parameter; without it the parameter would be
         * assigned to itself and the field left unchanged.
         */
        public String getCommodityNum() {
            return CommodityNum;
        }

        public void setCommodityNum(String CommodityNum) {
            this.CommodityNum = CommodityNum;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public void setCommodityName(String CommodityName) {
            this.CommodityName = CommodityName;
        }

        public String getCommodityTypeId() {
            return CommodityTypeId;
        }

        public void setCommodityTypeId(String CommodityTypeId) {
            this.CommodityTypeId = CommodityTypeId;
        }

        public String getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(String MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public String getRetailPrice() {
            return RetailPrice;
        }

        public void setRetailPrice(String RetailPrice) {
            this.RetailPrice = RetailPrice;
        }

        public String getCommodityMessageForWeb() {
            return CommodityMessageForWeb;
        }

        public void setCommodityMessageForWeb(String CommodityMessageForWeb) {
            this.CommodityMessageForWeb = CommodityMessageForWeb;
        }

        public String getCommodityMessageForPhone() {
            return CommodityMessageForPhone;
        }

        public void setCommodityMessageForPhone(String CommodityMessageForPhone) {
            this.CommodityMessageForPhone = CommodityMessageForPhone;
        }

        public String getInventoryNum() {
            return InventoryNum;
        }

        public void setInventoryNum(String InventoryNum) {
            this.InventoryNum = InventoryNum;
        }

        public String getCommodityState() {
            return CommodityState;
        }

        public void setCommodityState(String CommodityState) {
            this.CommodityState = CommodityState;
        }

        public String getIsTimeControl() {
            return IsTimeControl;
        }

        public void setIsTimeControl(String IsTimeControl) {
            this.IsTimeControl = IsTimeControl;
        }

        public String getGroudingTime() {
            return GroudingTime;
        }

        public void setGroudingTime(String GroudingTime) {
            this.GroudingTime = GroudingTime;
        }

        public String getPullOffShelvesTime() {
            return PullOffShelvesTime;
        }

        public void setPullOffShelvesTime(String PullOffShelvesTime) {
            this.PullOffShelvesTime = PullOffShelvesTime;
        }

        public String getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(String IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(String CreateUser) {
            this.CreateUser = CreateUser;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUpdateUser() {
            return UpdateUser;
        }

        public void setUpdateUser(String UpdateUser) {
            this.UpdateUser = UpdateUser;
        }

        public String getCommodityTypeSelHtml() {
            return CommodityTypeSelHtml;
        }

        public void setCommodityTypeSelHtml(String CommodityTypeSelHtml) {
            this.CommodityTypeSelHtml = CommodityTypeSelHtml;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getVirtualPrice() {
            return VirtualPrice;
        }

        public void setVirtualPrice(String VirtualPrice) {
            this.VirtualPrice = VirtualPrice;
        }

        public String getSignalBuyCount() {
            return SignalBuyCount;
        }

        public void setSignalBuyCount(String SignalBuyCount) {
            this.SignalBuyCount = SignalBuyCount;
        }

        public String getScorePrice() {
            return ScorePrice;
        }

        public void setScorePrice(String ScorePrice) {
            this.ScorePrice = ScorePrice;
        }

        public String getRoleList() {
            return RoleList;
        }

        public void setRoleList(String RoleList) {
            this.RoleList = RoleList;
        }

        public String getListImg() {
            return ListImg;
        }

        public void setListImg(String ListImg) {
            this.ListImg = ListImg;
        }

        public String getIsPush() {
            return IsPush;
        }

        public void setIsPush(String IsPush) {
            this.IsPush = IsPush;
        }

        public String getSaleOrderCommodityNumber() {
            return SaleOrderCommodityNumber;
        }

        public void setSaleOrderCommodityNumber(String SaleOrderCommodityNumber) {
            this.SaleOrderCommodityNumber = SaleOrderCommodityNumber;
        }

        public String getIsIndexShow() {
            return IsIndexShow;
        }

        public void setIsIndexShow(String IsIndexShow) {
            this.IsIndexShow = IsIndexShow;
        }

        public String getIsPostFree() {
            return IsPostFree;
        }

        public void setIsPostFree(String IsPostFree) {
            this.IsPostFree = IsPostFree;
        }

        /**
         * Weight is text like the rest, so any sum over records parses each value first and has to
         * handle null for records where it was never set.
         */
        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }
    }
}
