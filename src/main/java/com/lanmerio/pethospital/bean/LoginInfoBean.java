/*
 * Holds a response whose result carries a login token, two phone strings and a CustomerInfo record
 * made mostly of String values. Data is read by calling getResult, then getCustomerInfo, then the
 * wanted getter, and each step can yield null if that level was never set. Both nested classes are
 * inner (non-static) classes of LoginInfoBean, so each instance is bound to an enclosing
 * LoginInfoBean object. The classes only store and return values; none of them parses, checks or
 * derives anything.
 */
package com.lanmerio.pethospital.bean;

/**
 * Beyond ResBaseBean, this class holds only the result reference and defines no behaviour of its
 * own.
 */
public class LoginInfoBean extends ResBaseBean {

    /**
     * Stays null until setResult runs, so calling getResult().getLoginToken() on a bean whose
     * result was never filled throws NullPointerException.
     */
    private LoginRes result;

    public LoginRes getResult() {
        return this.result;
    }

    public void setResult(LoginRes value) {
        this.result = value;
    }

    /**
     * LoginRes is not static, so outside this class it can only be created through an outer
     * instance, as in bean.new LoginRes().
     */
    public class LoginRes {
        private String LoginToken;
        /**
         * This field has the same name as the CustomerInfo type. Java reads the name as the type
         * in declarations such as the getter's return type, and as this field in expressions, so
         * renaming either one means checking both uses.
         */
        private CustomerInfo CustomerInfo;
        private String shouhouPhone;
        private String SupportPhone;

        /**
         * Returns the token exactly as set; nothing here checks its format or whether it has
         * expired.
         */
        public String getLoginToken() {
            return this.LoginToken;
        }

        public void setLoginToken(String value) {
            this.LoginToken = value;
        }

        /**
         * Returns the shared CustomerInfo object, not a copy, so changes made through it are
         * visible to every holder of this LoginRes.
         */
        public CustomerInfo getCustomerInfo() {
            return this.CustomerInfo;
        }

        public void setCustomerInfo(CustomerInfo value) {
            this.CustomerInfo = value;
        }

        public String getShouhouPhone() {
            return shouhouPhone;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is what makes the
         * assignment reach the field. Without it, the parameter would be assigned to itself.
         */
        public void setShouhouPhone(String shouhouPhone) {
            this.shouhouPhone = shouhouPhone;
        }

        public String getSupportPhone() {
            return this.SupportPhone;
        }

        public void setSupportPhone(String value) {
            this.SupportPhone = value;
        }

    }

    /**
     * CustomerInfo is nested in LoginInfoBean, not in LoginRes, so it is built from an outer
     * LoginInfoBean, for example bean.new CustomerInfo(). It stays independent of any LoginRes
     * until passed to setCustomerInfo.
     */
    public class CustomerInfo {
        /**
         * Every field here except imSignBean is a String, so numeric-looking ones such as Amount,
         * CustomerScore, CustomerCommission and the Num counters must be parsed before arithmetic.
         * For example, Integer.parseInt("3") gives 3, while a null value throws
         * NumberFormatException.
         */
        private String ID;
        private String AccountID;
        private String GUID;
        private String ShareCode;
        private String MobilePhone;
        private String Sex;
        private String NickName;
        private String Name;
        private String ImagerUrl;
        private String Address;
        private String Province;
        private String City;
        private String County;
        private String Email;
        private String Password;
        private String PwdSalt;
        private String Birthday;
        /**
         * Status, Enabled and the other flag-like fields are text, so test them with equals, not
         * ==.
         */
        private String Status;
        private String Enabled;
        /**
         * ISWXHeadimgurl is a separate String from WXHeadimgurl and ImagerUrl; setting one leaves
         * the other two unchanged.
         */
        private String ISWXHeadimgurl;
        private String MemberID;
        private String IDCardNO;
        private String IDCardPic_Front;
        private String IDCardPic_Back;
        private String Amount;
        private String Source;
        private String CustomerType;
        private String AgreementFilePath;
        /**
         * CreateTime and UpdateTime are unparsed text, so any date logic must first parse them in
         * whatever format the setter was given.
         */
        private String CreateTime;
        private String UpdateID;
        private String UpdateTime;
        /**
         * The WX-prefixed fields form their own group alongside Province, City, Sex and Address
         * above. WXProvince and Province, for example, are stored separately and this class never
         * syncs them.
         */
        private String WXOpenID;
        private String WXNickname;
        private String WXHeadimgurl;
        private String WXAddress;
        private String WXSubscribe;
        private String WXSubscribe_time;
        private String WXSex;
        private String WXCountry;
        private String WXProvince;
        private String WXCity;
        private String WXLanguage;
        private String WXRemark;
        private String WXGroupid;
        private String WXTagid_list;
        private String WXSubscribe_scene;
        private String ReferrerID;
        private String ReferrerCode;
        private String CustomerLevel;
        private String CustomerRemark;
        private String DistributorStatus;
        private String CapitalAccountStaus;
        private String CustomerScore;
        private String CustomerCommission;
        private String InformationNum;
        private String CommodityCollectionNum;
        private String CommodityBrowsingHistoryNum;
        private String ParentID;
        /**
         * imSignBean is the only non-String field. It stays null until setImSignBean is called,
         * and its getter returns that same object rather than a copy.
         */
        private IMSignBean imSignBean;
        /**
         * OPassword is a separate field from Password; each has its own accessor pair and neither
         * is derived from the other.
         */
        private String OPassword;
        private String MiniProgramCode;

        /**
         * Accessors in this class do not follow the field order (the OPassword pair comes first),
         * so search by name when adding or changing one.
         */
        public String getOPassword() {
            return OPassword;
        }

        /**
         * The this. prefix is required because the parameter is named exactly like the field;
         * without it, the parameter would be assigned to itself and the field would stay
         * unchanged.
         */
        public void setOPassword(String OPassword) {
            this.OPassword = OPassword;
        }

        /**
         * Getters here do no defaulting, so any field that was never set comes back as null.
         */
        public String getID() {
            return this.ID;
        }

        /**
         * Setters store whatever they receive, including null or empty text, and overwrite the
         * prior value.
         */
        public void setID(String value) {
            this.ID = value;
        }

        public String getAccountID() {
            return this.AccountID;
        }

        public void setAccountID(String value) {
            this.AccountID = value;
        }

        public String getGUID() {
            return this.GUID;
        }

        public void setGUID(String value) {
            this.GUID = value;
        }

        public String getShareCode() {
            return this.ShareCode;
        }

        public void setShareCode(String value) {
            this.ShareCode = value;
        }

        public String getMobilePhone() {
            return this.MobilePhone;
        }

        public void setMobilePhone(String value) {
            this.MobilePhone = value;
        }

        public String getSex() {
            return this.Sex;
        }

        public void setSex(String value) {
            this.Sex = value;
        }

        public String getNickName() {
            return this.NickName;
        }

        public void setNickName(String value) {
            this.NickName = value;
        }

        public String getName() {
            return this.Name;
        }

        public void setName(String value) {
            this.Name = value;
        }

        public String getImagerUrl() {
            return this.ImagerUrl;
        }

        public void setImagerUrl(String value) {
            this.ImagerUrl = value;
        }

        public String getAddress() {
            return this.Address;
        }

        public void setAddress(String value) {
            this.Address = value;
        }

        public String getProvince() {
            return this.Province;
        }

        public void setProvince(String value) {
            this.Province = value;
        }

        public String getCity() {
            return this.City;
        }

        public void setCity(String value) {
            this.City = value;
        }

        public String getCounty() {
            return this.County;
        }

        public void setCounty(String value) {
            this.County = value;
        }

        public String getEmail() {
            return this.Email;
        }

        public void setEmail(String value) {
            this.Email = value;
        }

        public String getPassword() {
            return this.Password;
        }

        public void setPassword(String value) {
            this.Password = value;
        }

        public String getPwdSalt() {
            return this.PwdSalt;
        }

        public void setPwdSalt(String value) {
            this.PwdSalt = value;
        }

        public String getBirthday() {
            return this.Birthday;
        }

        public void setBirthday(String value) {
            this.Birthday = value;
        }

        public String getStatus() {
            return this.Status;
        }

        public void setStatus(String value) {
            this.Status = value;
        }

        public String getEnabled() {
            return this.Enabled;
        }

        public void setEnabled(String value) {
            this.Enabled = value;
        }

        public String getISWXHeadimgurl() {
            return this.ISWXHeadimgurl;
        }

        public void setISWXHeadimgurl(String value) {
            this.ISWXHeadimgurl = value;
        }

        public String getMemberID() {
            return this.MemberID;
        }

        public void setMemberID(String value) {
            this.MemberID = value;
        }

        public String getIDCardNO() {
            return this.IDCardNO;
        }

        public void setIDCardNO(String value) {
            this.IDCardNO = value;
        }

        public String getIDCardPic_Front() {
            return this.IDCardPic_Front;
        }

        public void setIDCardPic_Front(String value) {
            this.IDCardPic_Front = value;
        }

        public String getIDCardPic_Back() {
            return this.IDCardPic_Back;
        }

        public void setIDCardPic_Back(String value) {
            this.IDCardPic_Back = value;
        }

        public String getAmount() {
            return this.Amount;
        }

        public void setAmount(String value) {
            this.Amount = value;
        }

        public String getSource() {
            return this.Source;
        }

        public void setSource(String value) {
            this.Source = value;
        }

        public String getCustomerType() {
            return this.CustomerType;
        }

        public void setCustomerType(String value) {
            this.CustomerType = value;
        }

        public String getAgreementFilePath() {
            return this.AgreementFilePath;
        }

        public void setAgreementFilePath(String value) {
            this.AgreementFilePath = value;
        }

        public String getCreateTime() {
            return this.CreateTime;
        }

        public void setCreateTime(String value) {
            this.CreateTime = value;
        }

        public String getUpdateID() {
            return this.UpdateID;
        }

        public void setUpdateID(String value) {
            this.UpdateID = value;
        }

        public String getUpdateTime() {
            return this.UpdateTime;
        }

        public void setUpdateTime(String value) {
            this.UpdateTime = value;
        }

        public String getWXOpenID() {
            return this.WXOpenID;
        }

        public void setWXOpenID(String value) {
            this.WXOpenID = value;
        }

        public String getWXNickname() {
            return this.WXNickname;
        }

        public void setWXNickname(String value) {
            this.WXNickname = value;
        }

        public String getWXHeadimgurl() {
            return this.WXHeadimgurl;
        }

        public void setWXHeadimgurl(String value) {
            this.WXHeadimgurl = value;
        }

        public String getWXAddress() {
            return this.WXAddress;
        }

        public void setWXAddress(String value) {
            this.WXAddress = value;
        }

        public String getWXSubscribe() {
            return this.WXSubscribe;
        }

        public void setWXSubscribe(String value) {
            this.WXSubscribe = value;
        }

        public String getWXSubscribe_time() {
            return this.WXSubscribe_time;
        }

        public void setWXSubscribe_time(String value) {
            this.WXSubscribe_time = value;
        }

        public String getWXSex() {
            return this.WXSex;
        }

        public void setWXSex(String value) {
            this.WXSex = value;
        }

        public String getWXCountry() {
            return this.WXCountry;
        }

        public void setWXCountry(String value) {
            this.WXCountry = value;
        }

        public String getWXProvince() {
            return this.WXProvince;
        }

        public void setWXProvince(String value) {
            this.WXProvince = value;
        }

        public String getWXCity() {
            return this.WXCity;
        }

        public void setWXCity(String value) {
            this.WXCity = value;
        }

        public String getWXLanguage() {
            return this.WXLanguage;
        }

        public void setWXLanguage(String value) {
            this.WXLanguage = value;
        }

        public String getWXRemark() {
            return this.WXRemark;
        }

        public void setWXRemark(String value) {
            this.WXRemark = value;
        }

        public String getWXGroupid() {
            return this.WXGroupid;
        }

        public void setWXGroupid(String value) {
            this.WXGroupid = value;
        }

        /**
         * WXTagid_list is a single String, not a list; any splitting into items is left to the
         * caller.
         */
        public String getWXTagid_list() {
            return this.WXTagid_list;
        }

        public void setWXTagid_list(String value) {
            this.WXTagid_list = value;
        }

        public String getWXSubscribe_scene() {
            return this.WXSubscribe_scene;
        }

        public void setWXSubscribe_scene(String value) {
            this.WXSubscribe_scene = value;
        }

        public String getReferrerID() {
            return this.ReferrerID;
        }

        public void setReferrerID(String value) {
            this.ReferrerID = value;
        }

        public String getReferrerCode() {
            return this.ReferrerCode;
        }

        public void setReferrerCode(String value) {
            this.ReferrerCode = value;
        }

        public String getCustomerLevel() {
            return this.CustomerLevel;
        }

        public void setCustomerLevel(String value) {
            this.CustomerLevel = value;
        }

        public String getCustomerRemark() {
            return this.CustomerRemark;
        }

        public void setCustomerRemark(String value) {
            this.CustomerRemark = value;
        }

        public String getDistributorStatus() {
            return this.DistributorStatus;
        }

        public void setDistributorStatus(String value) {
            this.DistributorStatus = value;
        }

        public String getCapitalAccountStaus() {
            return this.CapitalAccountStaus;
        }

        public void setCapitalAccountStaus(String value) {
            this.CapitalAccountStaus = value;
        }

        public String getCustomerScore() {
            return this.CustomerScore;
        }

        public void setCustomerScore(String value) {
            this.CustomerScore = value;
        }

        public String getCustomerCommission() {
            return this.CustomerCommission;
        }

        public void setCustomerCommission(String value) {
            this.CustomerCommission = value;
        }

        public String getInformationNum() {
            return this.InformationNum;
        }

        public void setInformationNum(String value) {
            this.InformationNum = value;
        }

        public String getCommodityCollectionNum() {
            return this.CommodityCollectionNum;
        }

        public void setCommodityCollectionNum(String value) {
            this.CommodityCollectionNum = value;
        }

        public String getCommodityBrowsingHistoryNum() {
            return this.CommodityBrowsingHistoryNum;
        }

        public void setCommodityBrowsingHistoryNum(String value) {
            this.CommodityBrowsingHistoryNum = value;
        }

        public String getParentID() {
            return this.ParentID;
        }

        public void setParentID(String value) {
            this.ParentID = value;
        }

        public IMSignBean getImSignBean() {
            return imSignBean;
        }

        /**
         * Replaces the reference as a whole; passing null clears it.
         */
        public void setImSignBean(IMSignBean imSignBean) {
            this.imSignBean = imSignBean;
        }

        public String getMiniProgramCode() {
            return MiniProgramCode;
        }

        /**
         * Unlike setOPassword, this assignment works without the this. prefix because the
         * parameter's lower-case first letter makes its name differ from the field
         * MiniProgramCode.
         */
        public void setMiniProgramCode(String miniProgramCode) {
            MiniProgramCode = miniProgramCode;
        }
    }
}
