/*
 * Holds the app's server addresses and a set of plain string keys as public static final
 * constants, with no state or methods. Most endpoint constants are made by appending a path to
 * BaseUrl, so changing BaseUrl moves all of them together. A few build on IMBaseUrl or PICADDR
 * instead, and some web-page and external addresses are written out in full. Constants whose value
 * is the same as their own name are keys, not addresses.
 */
package com.lanmerio.pethospital.netutils;

/**
 * Has only constants and is never instantiated or subclassed here, so every member is read
 * statically, as in NetUtils.LOGIN.
 */
public class NetUtils {

    /**
     * Prefix joined to most endpoint paths below. Each joined value is a compile-time constant
     * expression, so Java copies the final string into any class that uses it; after changing this
     * prefix, those classes must be recompiled to pick up the new value.
     */
    public static final String BaseUrl = "https://api.clinic-app.example/api/v1";


  /**
   * Separate host from BaseUrl, and only IMGETSIGH at the end of the class builds on it.
   */
  public static final String IMBaseUrl = "https://im.clinic-app.example/api";

    public static final String GET_AGREEMENT_URL = BaseUrl + "/Customer/GetAgreementInfo";
    public static final String REGISTER = BaseUrl + "/Customer/APPRegister";

    public static final String LOGIN = BaseUrl + "/Customer/APPLogin";
    public static final String GETBANNERAD = BaseUrl + "/HomePage/GetAdverPicList";

    public static final String GETTUIJIANSHOP = BaseUrl + "/Commodity/GetCommodityRecommend";

    public static final String SENDMOBILECODE = BaseUrl + "/Customer/SendMobileCode";

   /**
    * Root of the file host. UploadURL adds the upload path to it rather than to BaseUrl.
    */
   public static final String PICADDR = "https://files.clinic-app.example";

   public static final String UploadURL = PICADDR+"/FileApi/v1/Upload/UploadFile";

    /**
     * AGREEMENTURL and POLICYURL point to the same page and differ only in the type query value, 2
     * versus 3. ABOUT_URL uses type 4 on a different host.
     */
    public static final String AGREEMENTURL = "http://web.clinic-portal.example/Agreement/Index?type=2";

    public static final String POLICYURL = "http://web.clinic-portal.example/Agreement/Index?type=3";

    public static final String GETMYGUAHAODAN = BaseUrl+"/RegistrationOrder/GetRegistrationOrderList";
    public static final String  GETADDRESSS =BaseUrl+"/Customer/GetReceiveAddressList";

    public static final String ADDNEWADDRESS = BaseUrl+"/Customer/AddAddress";
    public static final String GET_EVALUATE_URL = BaseUrl+"/RegistrationOrder/GetRegistrationOrderComment";
    public static final String UPDATEADDRESS = BaseUrl+"/Customer/UpdateAddress";

    public static final String DELETEADDRESS = BaseUrl+"/Customer/DeleteAddress";

    public static final String GETVERSIONUPDATE = BaseUrl+"/clientversion/UpdateVersion";

    public static final String GETYUNFEI = BaseUrl+"/RegistrationOrder/GetFreightRecipeOrder";

    public static final String UPDATEPHONE = BaseUrl+"/Customer/UpdateCustomerMobilePhone";

    public static final String SUBMITGUAHAO = BaseUrl+"/RegistrationOrder/AddRegistrationOrder";
    //修改用户性别
    public static final String UPDATEUSERSEX = BaseUrl+"/Customer/UpdateCustomerSex";
    public static final String DELETEPET = BaseUrl+"/Pet/DeletePet";
    //修改用户昵称
    public static final String UPDATEUSERNICKNAME = BaseUrl+"/Customer/UpdateCustomerNickName";

    public static final String GETPETLIST = BaseUrl+"/Pet/GetPetList";

    public static final String UPDATEPETINFO = BaseUrl+"/Pet/UpdatePet";

    public static final String GETPETTYPELIST = BaseUrl+"/Pet/GetResourceCategoryList";

    public static final String ADDPETINFO = BaseUrl+"/Pet/AddPet";

    /**
     * These page addresses end in an open query parameter ("code=" or "CommodityID="), so the
     * caller must append the value. For example, SHOPDETAILURL + "15" yields the same address
     * ending in CommodityID=15.
     */
    public static final String SHOPURL = "https://mall.clinic-app.example/Goods/GoodsListIndex?code=";

    public static final String SHOPDETAILURL = "https://mall.clinic-app.example/goods/GoodsDetailsIndex?CommodityID=";

    public static final String MyORDERURL = "https://mall.clinic-app.example/SalesOrder/Index?code=";
    public static final String ADDRESSURL = "https://mall.clinic-app.example/Address/Index?code=";

    public static final String MYSHOPCARURL = "https://mall.clinic-app.example/ShopCart/Index?code=";

    public static final String  GETYOUHUIQUANLIST =BaseUrl+"/Customer/GetCustomerCouponList";

    public static final String GETFAPIAOLISHILIST = BaseUrl+"/Invoice/GetInvoiceList";

    public static final String GETFAPIAODAIKAILIST = BaseUrl+"/Invoice/GetInvoiceOrderList";

    /**
     * From here on, constants whose value repeats the name are key strings and carry no address.
     */
    public static final String SHOPDETAILID="SHOPDETAILID";

    public static final String MYORDERSTATE = "MYORDERSTATE";
    public static final String CHOOSEADDRESS = "CHOOSEADDRESS";


    public static final String COMMONPHONE = "COMMONPHONE";

    public static final String CHUFANGDANNO = "CHUFANGDANNO";

    public static final String GET_HISTORY_INFORM_URL = BaseUrl + "/Msg/GetMsgHistory";


    public static final String CHUFANGDAN_DASHANG = BaseUrl+"/RegistrationOrder/RegistrationOrderPayment";

    public static final String QUERENSHOUHUO = BaseUrl+"/RegistrationOrder/UpdateRecipeOrderStatus";


    public static final String CHUFANGDANID = "CHUFANGDANID";

    public static final String PETINFOFROM_MY = "PETINFOFROM_MY";

    public static final String PETINFOFROM = "PETINFOFROM";

    public static final String PETINFOFROM_GUAHAO = "PETINFOFROM_GUAHAO";

    public static final String IM_UI_TYPE = "IM_UI_TYPE";

    public static final String WXIMVIDEOURL = "WXIMVIDEOURL";

    public static final String WXIMTITLENAME = "WXIMTITLENAME";

    public static final String WXIMCHATORDERID = "WXIMCHATORDERID";

    public static final String WXHEADAVATAURL = "WXHEADAVATAURL";

    public static final String GUAHAODANID = "GUAHAODANID";

    public static final String GETGUAHAOTYPE = BaseUrl+"/HomePage/GetRegistrationTypeList";

    public static final String BANNERWEBVIEW = "BANNERWEBVIEW";

    public static final String ABOUT_URL = "http://www.clinic-app.example/Agreement/Index?type=4";

    public static final String WENZHENPINGJIAINFO= BaseUrl+"/RegistrationOrder/CommentRegistrationOrder";

    public static final String CANCELCHUFANGORDER= BaseUrl+"/RegistrationOrder/CanceRegistrationOrderStatus";

    public static final String GETWENZHENINFOLIST= BaseUrl+"/RegistrationOrder/GetViewRegistrationOrderInquiryList";

    public static final String DELETEWENZHENINFO= BaseUrl+"/RegistrationOrder/DeleteViewRegistrationOrderInquiry";

    /**
     * Resolves to the same path as GETMYCHUFANGDANDETAIL below, so the two names refer to one
     * endpoint; a change to one path does not carry over to the other.
     */
    public static final String WENZHENGETCHUFANGINFO= BaseUrl+"/RegistrationOrder/GetRecipeRegistrationOrderInfo";

    public static final String GETMYCHUFANGDAN= BaseUrl+"/RegistrationOrder/GetRecipeRegistrationOrderList";

    public static final String GETMYCHUFANGDANDETAIL= BaseUrl+"/RegistrationOrder/GetRecipeRegistrationOrderInfo";

    public static final String WXCHATGUID = "WXCHATGUID";

    public static final String WXIMAGESHOW = "WXIMAGESHOW";

    public static final String SHARE_STATICS_URL = BaseUrl+"/Customer/AddShareStatics";

    public static final String ADDRESSUPDATE = "ADDRESSUPDATE";

    public static final String FAPIAODETAIL_ID = "FAPIAODETAIL_ID";

    public static final String FAPIAODETAIL = BaseUrl+"/Invoice/GetInvoiceInfo";

    public static final String GETSHOUHOUPHONE= BaseUrl+"/RegistrationOrder/GetSupportPhone";

    public static final String GETNOTICELIST = BaseUrl + "/Customer/GetCustomerInformList";

    public static final String GETGUAHAODANDETAIL= BaseUrl+"/RegistrationOrder/GetRegistrationOrderInfo";

    public static final String DELETEGUAHAODAN= BaseUrl+"/RegistrationOrder/DeleteRegistrationOrder";

    public static final String LOGOUT_URL = BaseUrl + "/Customer/CustomerLogOff";

    /**
     * Same host as the mall page addresses above, but those are spelled out in full instead of
     * being built from MAIL_PATH. Changing this value alone leaves them as they are.
     */
    public static final String MAIL_PATH = "https://mall.clinic-app.example";

    public static final String MAINSHOPURL = "MAINSHOPURL";

    public static final String FAPIAOKAIPIAO_ID = "FAPIAOKAIPIAO_ID";

    public static final String FAPIAOKAIPIAO_PRICE = "FAPIAOKAIPIAO_PRICE";

    public static final String FAPIAOQUERENKAIPIAO = BaseUrl + "/Invoice/AddInvoice";

    public static final String DELETECHUFANGDAN = BaseUrl + "/RegistrationOrder/DeleteRecipeOrder";

    public static final String TO_PAY_ALI_URL = BaseUrl + "/AliPay/UnifiedOrder";

    public static final String CALCLEGUAHAODAN = BaseUrl + "/RegistrationOrder/CancelRegistrationOrder";

    public static final String TONGYIXIADAN = BaseUrl + "/WeChatPay/UnifiedOrder";

    public static final String TUIKUANGUAHAODAN = BaseUrl + "/RegistrationOrder/RefundRegistrationOrder";

    public static final String WENZHENPINGJIA= "WENZHENPINGJIA";

    /**
     * Full external address ending in "&", so extra query parameters are appended straight after
     * it without another separator.
     */
    public static final String VIEW_LOGISTICS_URL = "https://m.kuaidi100.com/app/query/?coname=PetHospital&";

    /**
     * External payment address written out in full, independent of BaseUrl.
     */
    public static final String WXUNIFIEDORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    /**
     * ADDPETINFOFROM and the _G and _P variants below are three distinct key values, each equal to
     * its own name.
     */
    public static final String ADDPETINFOFROM = "ADDPETINFOFROM";

    public static final String ADDPETINFOFROM_G = "ADDPETINFOFROM_G";

    public static final String ADDPETINFOFROM_P = "ADDPETINFOFROM_P";

    public static final String ADDPETINFOBUNDLE = "ADDPETINFOBUNDLE";

    /**
     * Same paths as TONGYIXIADAN and TO_PAY_ALI_URL with an "SC" suffix added to the last segment.
     */
    public static final String TONGYIXIADAN_SC = BaseUrl + "/WeChatPay/UnifiedOrderSC";

    public static final String TO_PAY_SC_ALI_URL = BaseUrl + "/AliPay/UnifiedOrderSC";

    public static final String GET_PROMOTE_URL = BaseUrl + "/Customer/GetCustomerReferreCodeList";

    public static final String PETINFOEDIT ="PETINFOEDIT";

    public static final String SETPASSWORD = BaseUrl + "/Customer/SetCustomerPassWord";

    public static final String FORGETPASS = BaseUrl + "/Customer/ForgetPassWord";

    public static final String UPDATEPASSWORD = BaseUrl + "/Customer/UpdateCustomerPassword";

    public static final String UPLOADAVATAR = BaseUrl + "/Customer/UpdateCustomerImagerUrl";





    /**
     * Only endpoint built on IMBaseUrl rather than BaseUrl.
     */
    public static final String IMGETSIGH = IMBaseUrl+"/im/GetSign";

}
