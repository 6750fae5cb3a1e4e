/*
 * Robolectric test of the consultation list tab of MainActivity. It books and pays consultations
 * through StandIn.call, opens the tab, and has a doctor accept them on the server. It then
 * refreshes the list with a simulated pull-down. Finally it feeds in an IM custom message and
 * checks which row gets the new-message mark and that the tab icon switches. The static helpers
 * consultation, openList, pullDown and deliver are shared with other consultation tests, so their
 * arguments and results must stay as they are.
 */
package com.lanmerio.pethospital.page;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.ImMessageTypeBean;
import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import static com.lanmerio.pethospital.StandIn.laidOut;
import static com.lanmerio.pethospital.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainInfoFragmentTest {
    /** A doctor and an assistant of the stand-in's seed.json. */
    static final String DOCTOR = "501", DOCTOR_GUID = "7F3C2A10-0501-4D6B-9E55-D0C7A0000501";
    static final String ASSISTANT = "601", ASSISTANT_GUID = "7F3C2A10-0601-4D6B-9E55-D0C7A0000601";

    @Before
    public void setUp() {
        // Runs before every test, ahead of any activity being built.
        StandIn.playableSound();
    }

    @After
    public void dropPendingAnswers() {
        // Runs after every test, whether it passed or failed, so nothing queued by one test
        // reaches the next.
        StandIn.dropPendingAnswers();
    }

    @Test
    public void listShowsEachStateAndMarksTheConsultationAMessageIsFor() throws Exception {
        JSONObject me = StandIn.signIn();
        // Created in this order, so older is made first; the list shows newest first, so newer is
        // row 0 and older is row 1.
        String older = consultation(me), newer = consultation(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for exactly two rows; neither consultation is accepted yet, so row 0 shows the
        // waiting mark.
        RecyclerView list = openList(main, 2);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.maininfo_dengdai_jiezhend).getVisibility());

        // Both are accepted by the same doctor on the server side only; the screen sees this after
        // a refresh, hence the pull-down next.
        StandIn.call("/stub/accept", "ID", older, "StaffID", DOCTOR);
        StandIn.call("/stub/accept", "ID", newer, "StaffID", DOCTOR);
        pullDown(main.findViewById(R.id.main_info_rcv_refreshLayout));
        // Each check idles the main looper for up to a second so the refresh callbacks run, then
        // lays the list out again because its rows are rebound.
        StandIn.waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "咨询中".equals(text(laidOut(list).getChildAt(0), R.id.maininfo_item_yishistate_tv));
        });
        // Row 1, the older consultation, now shows the accepting doctor's name and no new-message
        // mark yet.
        assertEquals("王医师", text(list.getChildAt(1), R.id.maininfo_item_yishi_tv));
        assertFalse(list.getChildAt(1).findViewById(R.id.maininfo_item_yishistate_img).isShown());

        // A code 1 message for the older order only: the mark must appear on row 1 alone, and the
        // tab icon must switch to its new-message drawable.
        deliver(DOCTOR_GUID, older, 1, "请描述症状");
        StandIn.waitUntil(() -> laidOut(list).getChildAt(1).findViewById(R.id.maininfo_item_yishistate_img).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.maininfo_item_yishistate_img).isShown());
        assertEquals(R.mipmap.ic_main_wenzhen_select_new, shadowOf(main.main_tab_wenzhen_iv.getDrawable()).getCreatedFromResId());
    }

    // ---- shared by the consultation tests

    /** A consultation of a new pet of this customer, booked and paid; its ID. */
    static String consultation(JSONObject me) throws Exception {
        // The order takes the first pet that pets returns, registration type 1, pay amount 19.9
        // and no coupon; its result object holds ID and OrderNo.
        ChoosePetActivityTest.addPet(me, "团团", "1");
        JSONObject order = StandIn.call("/api/v1/RegistrationOrder/AddRegistrationOrder", "LoginToken", me.getString("LoginToken"),
                "CustomerID", me.getJSONObject("CustomerInfo").getString("ID"), "RegistrationTypeID", "1",
                "PetID", ChoosePetActivityTest.pets(me).getJSONObject(0).getString("ID"), "Remark", "咳嗽两天",
                "CouponID", "", "PayAmount", "19.9", "ImageList", "").getJSONObject("result");
        // Marked paid, so the consultation is listed as waiting for a doctor.
        StandIn.call("/stub/pay", "OrderNo", order.getString("OrderNo"));
        return order.getString("ID");
    }

    /** Tab 3 of MainActivity once it lists that many consultations (newest first). */
    static RecyclerView openList(MainActivity main, int count) throws Exception {
        // StandIn.tab switches MainActivity to that tab; the list fills asynchronously, hence the
        // wait for exactly count items, and it is returned laid out so getChildAt(i) is row i.
        RecyclerView list = StandIn.tab(main, R.id.main_tab_wenzhen_rl).findViewById(R.id.main_info_ryc);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == count);
        return laidOut(list);
    }

    /** A finger pulls the view down by 800 px and lets go. */
    static void pullDown(View view) {
        // All events share down time t, and each event time rises with y, so the moves form one
        // drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Twenty moves in 40 px steps, from y 60 to 820 (20 + y for y = 40..800); each comes after
        // 16 ms of main-looper time.
        for (int y = 40; y <= 800; y += 40) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, 20 + y, 0));
        }
        // The release comes 100 ms after the last move, at y 820, and ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 820, 0));
    }

    /** The IM service delivers a chat message (bean.ImMessageTypeBean) of that order from a doctor or assistant. */
    static void deliver(String from, String orderId, int code, String content) {
        // Built as the app reads it, then sent as GsonUtil's JSON in UTF-8 bytes.
        ImMessageTypeBean message = new ImMessageTypeBean();
        message.setOrderID(orderId);
        message.setCode(code);
        // A null content leaves the field unset; otherwise the text is sent Base64-encoded from
        // its UTF-8 bytes.
        if (content != null) {
            message.setMessageContent(Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)));
        }
        // Hands the bytes to the app as a one-to-one custom message from the user ID from.
        V2TIMManager.deliverC2CCustomMessage(from, GsonUtil.GsonString(message).getBytes(StandardCharsets.UTF_8));
    }
}
