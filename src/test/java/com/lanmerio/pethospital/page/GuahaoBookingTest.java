/*
 * Drives the consultation booking screens from start to finish under Robolectric, using the
 * backend reached through StandIn. It checks what the screens show and what the backend then
 * holds. Each test signs in first. chooseType builds a fresh MainActivity on the consult tab and
 * taps a type. The started helper drains the intents a screen has launched, so the next screen can
 * be built from the one that matches. Screen results are handed back by hand with receiveResult,
 * and the default time zone is shifted before each test and restored after it, so the type page's
 * opening-hours check sees noon.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.widget.PayTypeDialog;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.TimeZone;

import static com.lanmerio.pethospital.StandIn.open;
import static com.lanmerio.pethospital.StandIn.rows;
import static com.lanmerio.pethospital.StandIn.signIn;
import static com.lanmerio.pethospital.StandIn.text;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.addPet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a consultation from the consult tab: type, pet, photos, coupon, submit, pay. */
@RunWith(RobolectricTestRunner.class)
public class GuahaoBookingTest {
    /**
     * The default zone saved by aboutNoon before it is replaced. zoneBack puts it back so the
     * shift ends with the test.
     */
    private TimeZone deviceZone;

    /** The local time on the device (which the type page checks each type's window against) about noon: 图文咨询
     *  (0:00-23:59) is open then, 夜间急诊 (2:00-2:30) closed. The device is put in the zone where it is noon now. */
    @Before
    public void aboutNoon() {
        deviceZone = TimeZone.getDefault();
        // Minutes since midnight UTC, because epoch milliseconds carry no zone. At 15:30 UTC this
        // is 930.
        long minuteOfDay = new Date().getTime() / 60000 % (24 * 60);
        // Minutes to add to UTC to reach 12:00. Adding a day before the modulo keeps the result in
        // 0..1439 even when minuteOfDay is past 720. For 930 it is (720 - 930 + 1440) % 1440 =
        // 1230, and for 180 (03:00 UTC) it is 540.
        long offset = (12 * 60 - minuteOfDay + 24 * 60) % (24 * 60);
        // Renders the offset as a custom GMT zone. 1230 gives GMT+20:30 and 540 gives GMT+09:00,
        // and in both the local clock reads 12:00 at the moment computed.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
    }

    @After
    public void zoneBack() {
        // JUnit runs this even after a failed test, so a failure never leaves the shifted zone for
        // later tests.
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void bookWithPhotosAndCouponThenPayingEndsUnpaid() throws Exception {
        // The signed-in user's JSON. Its LoginToken and CustomerInfo ID are reused below to query
        // orders and coupons.
        JSONObject me = signIn();
        addPet(me, "团团", "1");
        // Row 0 is open at noon and the agreement is checked, so next starts the pet page, which
        // is then built from that started intent.
        GuahaoPetInfoActivity petPage = open(started(chooseType(0, true), GuahaoPetInfoActivity.class), GuahaoPetInfoActivity.class);
        choosePet(petPage);
        ((EditText) petPage.findViewById(R.id.guahaopetinfo_info_et)).setText("不吃东西两天了");
        // The picture list has to be laid out before its first cell exists as a child view that
        // can be clicked.
        RecyclerView pics = StandIn.laidOut(petPage.findViewById(R.id.guahaopetinfo_rcv));
        pics.getChildAt(0).findViewById(R.id.guahao_petinfo_pic).performClick();
        started(petPage, PictureSelectorActivity.class);
        // The picker activity is never run. Its answer is delivered by calling the listener left
        // in PictureSelectionConfig, with two files made by photo().
        PictureSelectionConfig.listener.onResult(Arrays.asList(photo("a.png"), photo("b.png")));
        petPage.findViewById(R.id.guahao_petinfo_submit_rl).performClick();
        Intent next = started(petPage, GuahaoPetInfoSubmitActivity.class);
        // Both uploads must be recorded in GuahaoInfoManager before the submit screen is built,
        // because its picture list is asserted below to have two entries.
        StandIn.waitUntil(() -> GuahaoInfoManager.getInstance().getUserInfo(petPage).getPicUploadData().size() == 2);
        GuahaoPetInfoSubmitActivity submit = open(next, GuahaoPetInfoSubmitActivity.class);
        assertEquals("团团", text(submit, R.id.guahao_petinfo_submit_name));
        assertEquals("不吃东西两天了", text(submit, R.id.guahao_petinfo_submit_statusdes));
        // 19.9 is the fee the submit screen shows for the chosen type before any coupon.
        assertEquals("￥ 19.9", text(submit, R.id.guahao_petinfo_submit_hejiprice));
        assertEquals(2, ((RecyclerView) submit.findViewById(R.id.guahao_petinfo_submit_pics)).getAdapter().getItemCount());

        submit.findViewById(R.id.guahao_petinfo_submit_youhuiquan).performClick();
        Intent pick = started(submit, YouhuiquanActivity.class);
        YouhuiquanActivity coupons = open(pick, YouhuiquanActivity.class);
        // The coupon screen is expected to list two coupons. The one whose price reads 10 is
        // tapped, at whichever position it sits.
        RecyclerView couponRows = rows(coupons, R.id.youhuiquan_rcv, 2);
        for (int i = 0; i < 2; i++) {
            if ("10".equals(text(couponRows.getChildAt(i), R.id.youhuiquan_price))) {
                couponRows.getChildAt(i).findViewById(R.id.youhuiquan_part3_rl).performClick();
            }
        }
        // Hands the coupon screen's own result code back to the submit screen, with no intent
        // data.
        shadowOf(submit).receiveResult(pick, shadowOf(coupons).getResultCode(), null);
        assertEquals("已优惠-10元", text(submit, R.id.guahao_petinfo_submit_youhui_tv));
        // 19.9 minus the 10 coupon gives 9.9.
        assertEquals("￥ 9.9", text(submit, R.id.guahao_petinfo_submit_hejiprice));

        submit.findViewById(R.id.guahao_petinfo_submit_order_rl).performClick();
        // The payment dialog appearing marks the order as placed, so the backend is read only
        // after that.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        // Under status filter "1" the first order carries the discounted 9.9 and two
        // comma-separated images. The coupons listed with IsUsed "2" are headed by the 10 coupon.
        JSONObject order = orders(me, "1").getJSONObject(0);
        assertEquals("9.9", order.getString("PayAmount"));
        assertEquals(2, order.getString("ImageList").split(",").length);
        assertEquals("10", used(me).getJSONObject(0).getString("Amount"));

        // No WeChat on this host: the dialog says so and stays.
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_weixin).performClick();
        // Runs what the tap posted to the main looper before confirming.
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.btn_confirm).performClick();
        assertEquals(" 请先安装微信 ", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isShowing());
        // Alipay: unified order on the stand-in, then the SDK answers (no Alipay app) and the code shows failure.
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.tv_zhifubao).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.btn_confirm).performClick();
        // The failed payment still starts the result screen from the submit screen, and its title
        // and pay type are checked.
        WxPayResultActivity result = open(started(submit, WxPayResultActivity.class), WxPayResultActivity.class);
        assertEquals("支付失败", text(result, R.id.toolbar_mid_title));
        assertEquals("支付方式：支付宝支付", text(result, R.id.wxpay_result_paytype_tv));
        // After the failed payment, the first order under status filter "0" reports Status "1".
        assertEquals("1", orders(me, "0").getJSONObject(0).getString("Status"));
    }

    @Test
    public void theTypePageNeedsTheAgreementAndAnOpenType() throws Exception {
        signIn();
        // Row 0 with the agreement left unchecked stops at the agreement dialog.
        chooseType(0, false);
        assertTrue(StandIn.dialogText().contains("请先阅读并同意协议"));
        // 夜间急诊 is open 2:00-2:30 only.
        MainActivity main = chooseType(2, true);
        // Row 2 has the agreement checked, so the refusal comes from the time check alone.
        assertTrue(StandIn.dialogText().contains("当前时间不支持该咨询类型"));
        // The agreement link on the same MainActivity opens the disclaimer screen, which started
        // waits for.
        main.findViewById(R.id.guahao_agreement_tv).performClick();
        ShadowLooper.idleMainLooper();
        started(main, DisclaimerActivity.class);
    }

    @Test
    public void thePetPageNeedsAPet() throws Exception {
        signIn();
        // Built with no intent and no pet chosen; only the description is filled in.
        GuahaoPetInfoActivity petPage = Robolectric.buildActivity(GuahaoPetInfoActivity.class).setup().get();
        ((EditText) petPage.findViewById(R.id.guahaopetinfo_info_et)).setText("咳嗽");
        petPage.findViewById(R.id.guahao_petinfo_submit_rl).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.dialogText().contains("请选择宠物！"));
        // The refusal starts no screen at all.
        assertNull(shadowOf(petPage).getNextStartedActivity());
    }

    /** MainActivity on the consult tab with the type at that row chosen and "next" tapped. */
    private static MainActivity chooseType(int row, boolean agree) throws Exception {
        // A fresh MainActivity on every call, switched to the consult tab.
        MainActivity main = StandIn.tab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.main_tab_guahao_rl);
        // rows is asked for three type rows, and callers use indexes 0 and 2. After the tap, the
        // first child of the agreement group is set or cleared as asked.
        rows(main, R.id.guahao_type_rcv, 3).getChildAt(row).findViewById(R.id.guahao_type1_ll).performClick();
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.guahao_xieyi_rg)).getChildAt(0)).setChecked(agree);
        main.findViewById(R.id.guahao_loginbtn_rl).performClick();
        // Runs what the click posted, so a dialog or started screen is present when the caller
        // checks.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void choosePet(GuahaoPetInfoActivity petPage) throws Exception {
        petPage.findViewById(R.id.guahaopetinfo_choosepet_rl).performClick();
        Intent choose = started(petPage, ChoosePetActivity.class);
        ChoosePetActivity list = open(choose, ChoosePetActivity.class);
        // Taps the first pet row, the only one the signed-in user is expected to have.
        rows(list, R.id.choosepet_rv, 1).getChildAt(0).findViewById(R.id.choosepet_content_ll).performClick();
        // Returns RESULT_OK with no data to the pet page, standing for the chooser finishing.
        shadowOf(petPage).receiveResult(choose, Activity.RESULT_OK, null);
    }

    /** A picture as the picker hands it back: a real image file on the device. */
    private static LocalMedia photo(String name) throws Exception {
        // The temp name starts with pick and ends with the given name, so the file keeps its .png
        // extension. It is removed when the JVM exits.
        File file = File.createTempFile("pick", name);
        file.deleteOnExit();
        // Writes the bytes decoded from the Base64 literal, so the file is not empty.
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        // Path, real path and Android Q path all point at the same file, so the page finds it
        // whichever one it reads.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setFileName(file.getName());
        media.setMimeType("image/png");
        return media;
    }

    /** Waits until that screen is started (among the others started, e.g. a permission request); its intent. */
    static Intent started(Activity from, Class<?> screen) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = {null};
        StandIn.waitUntil(() -> {
            // Drains every intent started so far. Each is consumed, so intents for other screens
            // (a permission request, say) are dropped, and a later call will not see them.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped. When several match, the last one wins.
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : found[0];
            }
            // waitUntil keeps polling until a match has been seen.
            return found[0] != null;
        });
        return found[0];
    }

    static JSONArray orders(JSONObject me, String status) throws Exception {
        // Orders of the signed-in customer under the given status filter, as the backend's result
        // array.
        return StandIn.call("/api/v1/RegistrationOrder/GetRegistrationOrderList", "LoginToken", me.getString("LoginToken"),
                "CustomerID", me.getJSONObject("CustomerInfo").getString("ID"), "Status", status).getJSONArray("result");
    }

    private static JSONArray used(JSONObject me) throws Exception {
        // The customer's coupons with IsUsed "2". The booking test expects the 10 coupon to head
        // this list after ordering.
        return StandIn.call("/api/v1/Customer/GetCustomerCouponList", "LoginToken", me.getString("LoginToken"),
                "CustomerID", me.getJSONObject("CustomerInfo").getString("ID"), "IsUsed", "2").getJSONArray("result");
    }
}
