/*
 * Plain data record of one account, grouping contact and address fields, identity-card fields,
 * WX-prefixed fields, referrer links and customer values. Each of its sixty fields has a getter
 * and a setter, and no method checks or converts any value. As a Parcelable it can be passed
 * between Android components. writeToParcel writes all sixty fields in a fixed sequence, the
 * Parcel constructor reads them back in that same sequence, and CREATOR is the hook the framework
 * calls to rebuild an instance. Eight fields are ints, the rest are Strings, and toString prints
 * all of them.
 */
package com.lanmerio.pethospital.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable support rests on the CREATOR field, describeContents and writeToParcel together, and
 * the framework needs all three.
 */
public class PromoteItemBean implements Parcelable {

    /**
     * Unset int fields default to 0 and unset String fields stay null. A parcel round trip keeps
     * both, because writeString and readString carry null through.
     */
    private int ID;
    private int AccountID;
    /**
     * Kept as an opaque String; nothing here checks its format.
     */
    private String GUID;
    private String ShareCode;
    private String MobilePhone;
    /**
     * Stored as a bare int with no range check, and the shown code gives its values no meaning.
     */
    private int Sex;
    private String NickName;
    private String Name;
    private String ImagerUrl;
    private String Address;
    private String Province;
    private String City;
    private String County;
    private String Email;
    /**
     * Password, PwdSalt and the later OPassword are ordinary String fields. They go into the
     * parcel and into toString like every other field.
     */
    private String Password;
    private String PwdSalt;
    private String Birthday;
    /**
     * Status and Enabled are ints with no range check, and any int value round-trips through the
     * parcel unchanged.
     */
    private int Status;
    private int Enabled;
    private String ISWXHeadimgurl;
    private String MemberID;
    /**
     * IDCardNO and the two IDCardPic fields below are plain Strings. This class neither checks
     * their format nor loads anything from them.
     */
    private String IDCardNO;
    private String IDCardPic_Front;
    private String IDCardPic_Back;
    /**
     * Amount is kept as a String, so any arithmetic needs the caller to parse it; nothing here
     * converts it.
     */
    private String Amount;
    private String Source;
    private String CustomerType;
    private String AgreementFilePath;
    /**
     * CreateTime and UpdateTime are raw Strings; this class does no date parsing.
     */
    private String CreateTime;
    private String UpdateID;
    private String UpdateTime;
    /**
     * The WX-prefixed run from here to WXSubscribe_scene is all Strings except WXSex. The parcel
     * writes and reads it as one contiguous block.
     */
    private String WXOpenID;
    private String WXNickname;
    private String WXHeadimgurl;
    private String WXAddress;
    private String WXSubscribe;
    private String WXSubscribe_time;
    private int WXSex;
    private String WXCountry;
    private String WXProvince;
    private String WXCity;
    private String WXLanguage;
    private String WXRemark;
    private String WXGroupid;
    private String WXTagid_list;
    private String WXSubscribe_scene;
    /**
     * ReferrerID is an int while ReferrerCode below is a String, and both are copied as they are.
     */
    private int ReferrerID;
    private String ReferrerCode;
    private String CustomerLevel;
    private String CustomerRemark;
    private String DistributorStatus;
    private String CapitalAccountStaus;
    private String CustomerScore;
    private String CustomerCommission;
    private String InformationNum;
    private String CommodityCollectionNum;
    /**
     * Unlike InformationNum and CommodityCollectionNum just above, which are Strings, this value
     * is an int. It therefore uses the int calls in the parcel methods.
     */
    private int CommodityBrowsingHistoryNum;
    private String ParentID;
    private String OPassword;
    private String MiniProgramCode;

    /**
     * Every accessor from here on reads or writes its field directly, with no checking, trimming
     * or copying. The int setters take primitives, so those fields can never hold null.
     */
    public int getID() {
        return ID;
    }

    public void setID(int value) {
        this.ID = value;
    }

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int value) {
        this.AccountID = value;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String value) {
        this.GUID = value;
    }

    public String getShareCode() {
        return ShareCode;
    }

    public void setShareCode(String value) {
        this.ShareCode = value;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String value) {
        this.MobilePhone = value;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int value) {
        this.Sex = value;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String value) {
        this.NickName = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getImagerUrl() {
        return ImagerUrl;
    }

    public void setImagerUrl(String value) {
        this.ImagerUrl = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String value) {
        this.Province = value;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String value) {
        this.City = value;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String value) {
        this.County = value;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String value) {
        this.Password = value;
    }

    public String getPwdSalt() {
        return PwdSalt;
    }

    public void setPwdSalt(String value) {
        this.PwdSalt = value;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String value) {
        this.Birthday = value;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int value) {
        this.Status = value;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int value) {
        this.Enabled = value;
    }

    public String getISWXHeadimgurl() {
        return ISWXHeadimgurl;
    }

    public void setISWXHeadimgurl(String value) {
        this.ISWXHeadimgurl = value;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String value) {
        this.MemberID = value;
    }

    public String getIDCardNO() {
        return IDCardNO;
    }

    public void setIDCardNO(String value) {
        this.IDCardNO = value;
    }

    public String getIDCardPic_Front() {
        return IDCardPic_Front;
    }

    public void setIDCardPic_Front(String value) {
        this.IDCardPic_Front = value;
    }

    public String getIDCardPic_Back() {
        return IDCardPic_Back;
    }

    public void setIDCardPic_Back(String value) {
        this.IDCardPic_Back = value;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String value) {
        this.Amount = value;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String value) {
        this.Source = value;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String value) {
        this.CustomerType = value;
    }

    public String getAgreementFilePath() {
        return AgreementFilePath;
    }

    public void setAgreementFilePath(String value) {
        this.AgreementFilePath = value;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String value) {
        this.CreateTime = value;
    }

    public String getUpdateID() {
        return UpdateID;
    }

    public void setUpdateID(String value) {
        this.UpdateID = value;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String value) {
        this.UpdateTime = value;
    }

    public String getWXOpenID() {
        return WXOpenID;
    }

    public void setWXOpenID(String value) {
        this.WXOpenID = value;
    }

    public String getWXNickname() {
        return WXNickname;
    }

    public void setWXNickname(String value) {
        this.WXNickname = value;
    }

    public String getWXHeadimgurl() {
        return WXHeadimgurl;
    }

    public void setWXHeadimgurl(String value) {
        this.WXHeadimgurl = value;
    }

    public String getWXAddress() {
        return WXAddress;
    }

    public void setWXAddress(String value) {
        this.WXAddress = value;
    }

    public String getWXSubscribe() {
        return WXSubscribe;
    }

    public void setWXSubscribe(String value) {
        this.WXSubscribe = value;
    }

    public String getWXSubscribe_time() {
        return WXSubscribe_time;
    }

    public void setWXSubscribe_time(String value) {
        this.WXSubscribe_time = value;
    }

    public int getWXSex() {
        return WXSex;
    }

    public void setWXSex(int value) {
        this.WXSex = value;
    }

    public String getWXCountry() {
        return WXCountry;
    }

    public void setWXCountry(String value) {
        this.WXCountry = value;
    }

    public String getWXProvince() {
        return WXProvince;
    }

    public void setWXProvince(String value) {
        this.WXProvince = value;
    }

    public String getWXCity() {
        return WXCity;
    }

    public void setWXCity(String value) {
        this.WXCity = value;
    }

    public String getWXLanguage() {
        return WXLanguage;
    }

    public void setWXLanguage(String value) {
        this.WXLanguage = value;
    }

    public String getWXRemark() {
        return WXRemark;
    }

    public void setWXRemark(String value) {
        this.WXRemark = value;
    }

    public String getWXGroupid() {
        return WXGroupid;
    }

    public void setWXGroupid(String value) {
        this.WXGroupid = value;
    }

    public String getWXTagid_list() {
        return WXTagid_list;
    }

    public void setWXTagid_list(String value) {
        this.WXTagid_list = value;
    }

    public String getWXSubscribe_scene() {
        return WXSubscribe_scene;
    }

    public void setWXSubscribe_scene(String value) {
        this.WXSubscribe_scene = value;
    }

    public int getReferrerID() {
        return ReferrerID;
    }

    public void setReferrerID(int value) {
        this.ReferrerID = value;
    }

    public String getReferrerCode() {
        return ReferrerCode;
    }

    public void setReferrerCode(String value) {
        this.ReferrerCode = value;
    }

    public String getCustomerLevel() {
        return CustomerLevel;
    }

    public void setCustomerLevel(String value) {
        this.CustomerLevel = value;
    }

    public String getCustomerRemark() {
        return CustomerRemark;
    }

    public void setCustomerRemark(String value) {
        this.CustomerRemark = value;
    }

    public String getDistributorStatus() {
        return DistributorStatus;
    }

    public void setDistributorStatus(String value) {
        this.DistributorStatus = value;
    }

    public String getCapitalAccountStaus() {
        return CapitalAccountStaus;
    }

    public void setCapitalAccountStaus(String value) {
        this.CapitalAccountStaus = value;
    }

    public String getCustomerScore() {
        return CustomerScore;
    }

    public void setCustomerScore(String value) {
        this.CustomerScore = value;
    }

    public String getCustomerCommission() {
        return CustomerCommission;
    }

    public void setCustomerCommission(String value) {
        this.CustomerCommission = value;
    }

    public String getInformationNum() {
        return InformationNum;
    }

    public void setInformationNum(String value) {
        this.InformationNum = value;
    }

    public String getCommodityCollectionNum() {
        return CommodityCollectionNum;
    }

    public void setCommodityCollectionNum(String value) {
        this.CommodityCollectionNum = value;
    }

    public int getCommodityBrowsingHistoryNum() {
        return CommodityBrowsingHistoryNum;
    }

    public void setCommodityBrowsingHistoryNum(int value) {
        this.CommodityBrowsingHistoryNum = value;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String value) {
        this.ParentID = value;
    }

    public String getOPassword() {
        return OPassword;
    }

    public void setOPassword(String value) {
        this.OPassword = value;
    }

    public String getMiniProgramCode() {
        return MiniProgramCode;
    }

    public void setMiniProgramCode(String value) {
        this.MiniProgramCode = value;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances.
     * createFromParcel passes the parcel to the protected constructor. newArray returns an array
     * of the requested size with every slot null.
     */
    public static final Creator<PromoteItemBean> CREATOR = new Creator<PromoteItemBean>() {
        @Override
        public PromoteItemBean createFromParcel(Parcel in) {
            return new PromoteItemBean(in);
        }

        @Override
        public PromoteItemBean[] newArray(int size) {
            return new PromoteItemBean[size];
        }
    };

    /**
     * Leaves every int at 0 and every String null. Declaring the Parcel constructor removes Java's
     * implicit no-arg constructor, so this one is what lets new PromoteItemBean() compile.
     */
    public PromoteItemBean() {

    }

    /**
     * Returns 0 because no field is a file descriptor or any other special object that would need
     * a flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of write calls here is the parcel's format. Each write needs a read of the same
     * kind at the same position in the Parcel constructor, so adding, removing or reordering a
     * field means changing both methods together. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ID and AccountID go first as two ints. Reading a String in their place would throw off
        // every later value.
        dest.writeInt(this.ID);
        dest.writeInt(this.AccountID);
        dest.writeString(this.GUID);
        dest.writeString(this.ShareCode);
        dest.writeString(this.MobilePhone);
        dest.writeInt(this.Sex);
        dest.writeString(this.NickName);
        dest.writeString(this.Name);
        dest.writeString(this.ImagerUrl);
        dest.writeString(this.Address);
        dest.writeString(this.Province);
        dest.writeString(this.City);
        dest.writeString(this.County);
        dest.writeString(this.Email);
        dest.writeString(this.Password);
        dest.writeString(this.PwdSalt);
        dest.writeString(this.Birthday);
        dest.writeInt(this.Status);
        dest.writeInt(this.Enabled);
        dest.writeString(this.ISWXHeadimgurl);
        dest.writeString(this.MemberID);
        dest.writeString(this.IDCardNO);
        dest.writeString(this.IDCardPic_Front);
        dest.writeString(this.IDCardPic_Back);
        dest.writeString(this.Amount);
        dest.writeString(this.Source);
        dest.writeString(this.CustomerType);
        dest.writeString(this.AgreementFilePath);
        dest.writeString(this.CreateTime);
        dest.writeString(this.UpdateID);
        dest.writeString(this.UpdateTime);
        dest.writeString(this.WXOpenID);
        dest.writeString(this.WXNickname);
        dest.writeString(this.WXHeadimgurl);
        dest.writeString(this.WXAddress);
        dest.writeString(this.WXSubscribe);
        dest.writeString(this.WXSubscribe_time);
        // WXSex is written as an int between WXSubscribe_time and WXCountry. Moving it in only one
        // of the two methods would shift every following value.
        dest.writeInt(this.WXSex);
        dest.writeString(this.WXCountry);
        dest.writeString(this.WXProvince);
        dest.writeString(this.WXCity);
        dest.writeString(this.WXLanguage);
        dest.writeString(this.WXRemark);
        dest.writeString(this.WXGroupid);
        dest.writeString(this.WXTagid_list);
        dest.writeString(this.WXSubscribe_scene);
        dest.writeInt(this.ReferrerID);
        dest.writeString(this.ReferrerCode);
        dest.writeString(this.CustomerLevel);
        dest.writeString(this.CustomerRemark);
        dest.writeString(this.DistributorStatus);
        dest.writeString(this.CapitalAccountStaus);
        dest.writeString(this.CustomerScore);
        dest.writeString(this.CustomerCommission);
        dest.writeString(this.InformationNum);
        dest.writeString(this.CommodityCollectionNum);
        dest.writeInt(this.CommodityBrowsingHistoryNum);
        dest.writeString(this.ParentID);
        dest.writeString(this.OPassword);
        dest.writeString(this.MiniProgramCode);
    }

    /**
     * Mirrors writeToParcel call for call. Suppose a writeString were added after GUID with no
     * matching read here. ShareCode would then receive that new value and MobilePhone would
     * receive ShareCode's. Every later field would shift by one place, and the int and String
     * slots would no longer line up.
     */
    protected PromoteItemBean(Parcel in) {
        this.ID = in.readInt();
        this.AccountID = in.readInt();
        this.GUID = in.readString();
        this.ShareCode = in.readString();
        this.MobilePhone = in.readString();
        this.Sex = in.readInt();
        this.NickName = in.readString();
        this.Name = in.readString();
        this.ImagerUrl = in.readString();
        this.Address = in.readString();
        this.Province = in.readString();
        this.City = in.readString();
        this.County = in.readString();
        this.Email = in.readString();
        this.Password = in.readString();
        this.PwdSalt = in.readString();
        this.Birthday = in.readString();
        this.Status = in.readInt();
        this.Enabled = in.readInt();
        this.ISWXHeadimgurl = in.readString();
        this.MemberID = in.readString();
        this.IDCardNO = in.readString();
        this.IDCardPic_Front = in.readString();
        this.IDCardPic_Back = in.readString();
        this.Amount = in.readString();
        this.Source = in.readString();
        this.CustomerType = in.readString();
        this.AgreementFilePath = in.readString();
        this.CreateTime = in.readString();
        this.UpdateID = in.readString();
        this.UpdateTime = in.readString();
        this.WXOpenID = in.readString();
        this.WXNickname = in.readString();
        this.WXHeadimgurl = in.readString();
        this.WXAddress = in.readString();
        this.WXSubscribe = in.readString();
        this.WXSubscribe_time = in.readString();
        this.WXSex = in.readInt();
        this.WXCountry = in.readString();
        this.WXProvince = in.readString();
        this.WXCity = in.readString();
        this.WXLanguage = in.readString();
        this.WXRemark = in.readString();
        this.WXGroupid = in.readString();
        this.WXTagid_list = in.readString();
        this.WXSubscribe_scene = in.readString();
        this.ReferrerID = in.readInt();
        this.ReferrerCode = in.readString();
        this.CustomerLevel = in.readString();
        this.CustomerRemark = in.readString();
        this.DistributorStatus = in.readString();
        this.CapitalAccountStaus = in.readString();
        this.CustomerScore = in.readString();
        this.CustomerCommission = in.readString();
        this.InformationNum = in.readString();
        this.CommodityCollectionNum = in.readString();
        // Read as an int at this position to match the writeInt in writeToParcel.
        this.CommodityBrowsingHistoryNum = in.readInt();
        this.ParentID = in.readString();
        this.OPassword = in.readString();
        // Last read. Afterwards the parcel position sits just past this object's data, which
        // matters when the object is nested inside a larger parcel.
        this.MiniProgramCode = in.readString();
    }

    /**
     * Builds one string of every field in declaration order. Strings appear in single quotes and
     * ints without them. A null String prints as null, so an unset GUID shows as GUID='null' and
     * an ID of 5 shows as ID=5.
     */
    @Override
    public String toString() {
        return "PromoteItemBean{" +
                "ID=" + ID +
                ", AccountID=" + AccountID +
                ", GUID='" + GUID + '\'' +
                ", ShareCode='" + ShareCode + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", Sex=" + Sex +
                ", NickName='" + NickName + '\'' +
                ", Name='" + Name + '\'' +
                ", ImagerUrl='" + ImagerUrl + '\'' +
                ", Address='" + Address + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", County='" + County + '\'' +
                ", Email='" + Email + '\'' +
                ", Password='" + Password + '\'' +
                ", PwdSalt='" + PwdSalt + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", Status=" + Status +
                ", Enabled=" + Enabled +
                ", ISWXHeadimgurl='" + ISWXHeadimgurl + '\'' +
                ", MemberID='" + MemberID + '\'' +
                ", IDCardNO='" + IDCardNO + '\'' +
                ", IDCardPic_Front='" + IDCardPic_Front + '\'' +
                ", IDCardPic_Back='" + IDCardPic_Back + '\'' +
                ", Amount='" + Amount + '\'' +
                ", Source='" + Source + '\'' +
                ", CustomerType='" + CustomerType + '\'' +
                ", AgreementFilePath='" + AgreementFilePath + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", UpdateID='" + UpdateID + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", WXOpenID='" + WXOpenID + '\'' +
                ", WXNickname='" + WXNickname + '\'' +
                ", WXHeadimgurl='" + WXHeadimgurl + '\'' +
                ", WXAddress='" + WXAddress + '\'' +
                ", WXSubscribe='" + WXSubscribe + '\'' +
                ", WXSubscribe_time='" + WXSubscribe_time + '\'' +
                ", WXSex=" + WXSex +
                ", WXCountry='" + WXCountry + '\'' +
                ", WXProvince='" + WXProvince + '\'' +
                ", WXCity='" + WXCity + '\'' +
                ", WXLanguage='" + WXLanguage + '\'' +
                ", WXRemark='" + WXRemark + '\'' +
                ", WXGroupid='" + WXGroupid + '\'' +
                ", WXTagid_list='" + WXTagid_list + '\'' +
                ", WXSubscribe_scene='" + WXSubscribe_scene + '\'' +
                ", ReferrerID=" + ReferrerID +
                ", ReferrerCode='" + ReferrerCode + '\'' +
                ", CustomerLevel='" + CustomerLevel + '\'' +
                ", CustomerRemark='" + CustomerRemark + '\'' +
                ", DistributorStatus='" + DistributorStatus + '\'' +
                ", CapitalAccountStaus='" + CapitalAccountStaus + '\'' +
                ", CustomerScore='" + CustomerScore + '\'' +
                ", CustomerCommission='" + CustomerCommission + '\'' +
                ", InformationNum='" + InformationNum + '\'' +
                ", CommodityCollectionNum='" + CommodityCollectionNum + '\'' +
                ", CommodityBrowsingHistoryNum=" + CommodityBrowsingHistoryNum +
                ", ParentID='" + ParentID + '\'' +
                ", OPassword='" + OPassword + '\'' +
                ", MiniProgramCode='" + MiniProgramCode + '\'' +
                '}';
    }
}
