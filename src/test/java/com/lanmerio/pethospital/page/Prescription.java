package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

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
        // ButterKnife drops clicks until a runnable it posted has run; a test that ended before that left it
        // off for the tests after it in this JVM (the Looper is reset between tests).
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        JSONObject login = StandIn.register(StandIn.newPhone());
        Context ctx = ApplicationProvider.getApplicationContext();
        UserInfoManager.getInstance().saveUserInfo(ctx, GsonUtil.GsonToBean(
                new JSONObject().put("code", "0").put("msg", "").put("result", login).toString(), LoginInfoBean.class));
        JSONObject customer = login.getJSONObject("CustomerInfo");
        LocalSpDataManager.getManager(ctx).getSp().put("USER_GUID_TIP", customer.getString("GUID"));
        LocalSpDataManager.getManager(ctx).getSp().put("USER_ID_TIP", customer.getString("ID"));
        // MainActivity keeps the consultation types at start; the prescription screens read them.
        GuahaoTypeManager.getInstance().saveUserInfo(ctx, GsonUtil.GsonToBean(
                StandIn.call("/api/v1/HomePage/GetRegistrationTypeList").toString(), GetGuahaoTypeBean.class));
        return new Prescription(login.getString("LoginToken"), customer.getString("ID"), null, null);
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

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view inside a row of the list once the row has been laid out. */
    static void clickRow(RecyclerView list, int index, int id) throws InterruptedException {
        StandIn.waitUntil(() -> list.getChildCount() > index);
        list.getChildAt(index).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the button with this text in the latest dialog. */
    static void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
