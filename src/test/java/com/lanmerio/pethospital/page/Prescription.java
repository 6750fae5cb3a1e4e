package com.lanmerio.pethospital.page;

import androidx.test.core.app.ApplicationProvider;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;

import org.json.JSONObject;

/**
 * Test support for the prescription jobs: a logged-in customer (kept as the app keeps it) whose
 * consultation was booked, paid and answered with a prescription through the stand-in, as the
 * booking screens and the hospital side would.
 */
final class Prescription {
    /** Drugs 701 x2 (35.5) and 702 x1 (68): 139 yuan, 0.5 kg of postage-bearing weight, freight 8. */
    static final String DRUGS = "701:2,702:1";

    final String token, customerId, orderId, recipeNo;

    private Prescription(String token, String customerId, String orderId, String recipeNo) {
        this.token = token;
        this.customerId = customerId;
        this.orderId = orderId;
        this.recipeNo = recipeNo;
    }

    /** A new customer, logged in on this device, with one unpaid prescription. */
    static Prescription forNewCustomer() throws Exception {
        return customer().another();
    }

    /** A new customer, logged in on this device as the app keeps a login. */
    static Prescription customer() throws Exception {
        JSONObject login = StandIn.signIn();
        // MainActivity keeps the consultation types at start; the prescription screens read them.
        GuahaoTypeManager.getInstance().saveUserInfo(ApplicationProvider.getApplicationContext(), GsonUtil.GsonToBean(
                StandIn.call("/api/v1/HomePage/GetRegistrationTypeList").toString(), GetGuahaoTypeBean.class));
        return new Prescription(login.getString("LoginToken"), login.getJSONObject("CustomerInfo").getString("ID"), null, null);
    }

    /** Another consultation of the same customer, paid, taken by a doctor and answered with a prescription. */
    Prescription another() throws Exception {
        StandIn.call("/api/v1/Pet/AddPet", "LoginToken", token, "CustomerID", customerId, "Name", "团子",
                "CategoryID", "1", "Sex", "1", "IsSterilization", "1", "Weight", "4");
        String petId = StandIn.call("/api/v1/Pet/GetPetList", "LoginToken", token, "CustomerID", customerId)
                .getJSONArray("result").getJSONObject(0).getString("ID");
        JSONObject order = StandIn.call("/api/v1/RegistrationOrder/AddRegistrationOrder", "LoginToken", token,
                "CustomerID", customerId, "RegistrationTypeID", "1", "PetID", petId, "PayAmount", "19.9",
                "Remark", "不爱吃饭", "ImageList", "").getJSONObject("result");
        String id = order.getString("ID");
        StandIn.call("/stub/pay", "OrderNo", order.getString("OrderNo"));
        StandIn.call("/stub/accept", "ID", id, "StaffID", "501");
        StandIn.call("/stub/diagnose", "ID", id, "Content", "肠胃炎");
        String no = StandIn.call("/stub/prescribe", "ID", id, "Drugs", DRUGS).getJSONObject("result")
                .getJSONObject("theViewT_RegistrationOrderInquiry").getString("RecipeOrderNo");
        return new Prescription(token, customerId, id, no);
    }

    /** A delivery address of this customer, as the address screen adds it; returns its Id. */
    String address(String receiver) throws Exception {
        return StandIn.call("/api/v1/Customer/AddAddress", "LoginToken", token, "UserId", customerId,
                "ReceiverName", receiver, "HandPhone", "13800001111", "ReceiveAddress", "浙江省 杭州市 西湖区",
                "AddressDetail", "文三路1号", "IsDefault", "true").getJSONObject("result").getString("Id");
    }

    /** Confirmed (address, no tip or coupon) and paid from the payment side; with a parcel number, shipped. */
    Prescription paid(String parcelNo) throws Exception {
        StandIn.call("/api/v1/RegistrationOrder/RegistrationOrderPayment", "LoginToken", token, "ID", orderId,
                "ReceiveAddressID", address("李雷"), "RewardAmount", "0", "CouponIDRecipeOrder", "",
                "FreightRecipeOrder", "8", "RecipeOrderPayAmount", "147");
        StandIn.call("/stub/pay", "OrderNo", recipeNo);
        if (parcelNo != null) {
            StandIn.call("/stub/ship", "ID", orderId, "LogisticsOrderNo", parcelNo,
                    "LogisticsCompanyCode", "shunfeng", "LogisticsCompanyName", "顺丰速运");
        }
        return this;
    }

    /** The order as the stand-in now holds it. */
    JSONObject order() throws Exception {
        return StandIn.call("/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo", "LoginToken", token, "ID", orderId)
                .getJSONObject("result").getJSONObject("theViewT_RegistrationOrderInquiry");
    }
}
