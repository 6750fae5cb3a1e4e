/*
 * Covers the diagnosis result and recommended-products screens for a consultation. Before each
 * test, the setup signs in, creates a consultation and takes it through accept, diagnose and
 * prescribe on the server, keeping the recipe number. The tests reach these screens from a
 * main-list row and from two chat messages. They move Robolectric's clock to check the pay window,
 * and they open two screens directly with a parsed consultation bean.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.WenzhenResBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lanmerio.pethospital.StandIn.text;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.DOCTOR;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.DOCTOR_GUID;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.deliver;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The diagnosis result and the recommended products of a consultation, and the two screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
// IMChufangResActivity's System.currentTimeMillis() reads Robolectric's clock, which the test sets (days later)
@Config(instrumentedPackages = "com.lanmerio.pethospital.page.IMChufangResActivity")
public class ConsultResultTest {
    /**
     * Set fresh before each test: the login answer, the consultation ID and the recipe number from
     * prescribing.
     */
    private JSONObject me;
    private String id, recipeNo;

    @Before
    public void diagnosedAndPrescribed() throws Exception {
        StandIn.playableSound();
        me = StandIn.signIn();
        id = MainInfoFragmentTest.consultation(me);
        StandIn.call("/stub/accept", "ID", id, "StaffID", DOCTOR);
        StandIn.call("/stub/diagnose", "ID", id, "Content", "轻微感冒", "Remark", "多喝水");
        // The recipe number is read from the nested result so the screens' displayed number can be
        // compared with it.
        recipeNo = StandIn.call("/stub/prescribe", "ID", id, "Drugs", "701:2,703:1", "Remark", "饭后服用")
                .getJSONObject("result").getJSONObject("theViewT_RegistrationOrderInquiry").getString("RecipeOrderNo");
    }

    @After
    public void dropPendingAnswers() {
        // Runs after every test, including a failed one.
        StandIn.dropPendingAnswers();
    }

    @Test
    public void fromTheListAndPayableForThreeDays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is opened only once this stored GUAHAOTYPE_INFO value is non-empty.
        StandIn.waitUntil(() -> !LocalSpDataManager.getManager(main).getStringData("GUAHAOTYPE_INFO").isEmpty());
        // Tab 1's first row is the consultation made in setup.
        View row = MainInfoFragmentTest.openList(main, 1).getChildAt(0);
        row.findViewById(R.id.maininfo_item_res).performClick();
        // Each screen is read only after the given view has text, because it fills in from a later
        // answer.
        IMZhenDuanResActivity result = open(shadowOf(main).getNextStartedActivity(), IMZhenDuanResActivity.class, R.id.chufang_detail_zhenduan_tv);
        assertEquals("轻微感冒", text(result, R.id.chufang_detail_zhenduan_tv));
        assertEquals("多喝水", text(result, R.id.chufang_detail_zhenduan_tv_beizhu));
        assertEquals(recipeNo, text(result, R.id.chufang_detail_ch_id_tv));
        assertEquals("医师：王医师", text(result, R.id.chufang_detail_yishiname_tv));

        row.findViewById(R.id.maininfo_item_chufang).performClick();
        // The intent is kept and opened twice, under two clock settings.
        Intent products = shadowOf(main).getNextStartedActivity();
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        // The test reads its own clock, but the screen reads Robolectric's clock, which is set
        // here to two days ahead.
        SystemClock.setCurrentTimeMillis(now + 2 * day);
        IMChufangResActivity screen = open(products, IMChufangResActivity.class, R.id.chufang_detail_zongjia_tv);
        assertEquals("￥ 83.8", text(screen, R.id.chufang_detail_zongjia_tv));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.chufang_detail_yaopin_rcv0)).getAdapter().getItemCount());
        assertEquals("饭后服用", text(screen, R.id.chufang_detail_zhenduan_tv_beizhu));
        // At two days the pay row is still shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imchufang_lijizhifu_rl).getVisibility());

        SystemClock.setCurrentTimeMillis(now + 4 * day);
        // Reopening makes the new screen check the time again, now four days ahead, where the pay
        // row is gone and the state reads expired.
        screen = open(products, IMChufangResActivity.class, R.id.chufang_detail_zongjia_tv);
        assertEquals(View.GONE, screen.findViewById(R.id.imchufang_lijizhifu_rl).getVisibility());
        assertEquals("已过期", text(screen, R.id.imchufang_orderstate_con_tv));
    }

    @Test
    public void fromTheChatsCode4And5Messages() throws Exception {
        ZhenDuanIMActivity chat = ZhenDuanIMActivityTest.openChat(R.id.maininfo_item_yishi_rl);
        deliver(DOCTOR_GUID, id, 4, null);
        deliver(DOCTOR_GUID, id, 5, null);
        // Message codes 4 and 5 from the doctor show as two chat entries, in the order they were
        // delivered.
        StandIn.waitUntil(() -> ZhenDuanIMActivityTest.shown(chat).size() == 2);
        assertEquals("[咨询结果, 推荐用品]", ZhenDuanIMActivityTest.shown(chat).toString());
        RecyclerView messages = chat.chat_layout.getMessageLayout();
        // Entry 0 is the result message; entry 1 is the products message.
        messages.getChildAt(0).findViewById(R.id.im_message_type_chakan).performClick();
        IMZhenDuanResActivity result = open(shadowOf(chat).getNextStartedActivity(), IMZhenDuanResActivity.class, R.id.chufang_detail_zhenduan_tv);
        assertEquals("轻微感冒", text(result, R.id.chufang_detail_zhenduan_tv));
        messages.getChildAt(1).findViewById(R.id.im_message_type_chakan).performClick();
        Intent products = shadowOf(chat).getNextStartedActivity();
        // The products message puts the consultation ID in CHUFANGDANID, the extra the product
        // screen reads.
        assertEquals(id, products.getStringExtra("CHUFANGDANID"));
        assertEquals(IMChufangResActivity.class.getName(), products.getComponent().getClassName());
    }

    @Test
    public void theScreensNothingOpensAreRegisteredAndShowTheirConsultation() throws Exception {
        String list = StandIn.call("/api/v1/RegistrationOrder/GetViewRegistrationOrderInquiryList", "LoginToken",
                me.getString("LoginToken"), "CustomerID", me.getJSONObject("CustomerInfo").getString("ID")).toString();
        // Parsed with the app's own GsonUtil into WenzhenResBean, so the extra has exactly the
        // type the screens read.
        WenzhenResBean.WenzhenBean bean = GsonUtil.GsonToBean(list, WenzhenResBean.class).getResult().get(0);
        for (Class<?> screen : new Class<?>[]{ZhenDuanDanActivity.class, ZhenDuanChuFangActivity.class}) {
            // getActivityInfo throws if an activity is missing from the manifest; this loop is the
            // registration check for both screens.
            ApplicationProvider.getApplicationContext().getPackageManager()
                    .getActivityInfo(new ComponentName(ApplicationProvider.getApplicationContext(), screen), 0);
        }
        // Both screens are opened from this one intent and its WENZHENPINGJIA bean.
        Intent intent = new Intent().putExtra("WENZHENPINGJIA", bean);
        ZhenDuanDanActivity dan = open(intent, ZhenDuanDanActivity.class, R.id.wenzhen_petinfo_yishengzhenduan);
        assertEquals("轻微感冒", text(dan, R.id.wenzhen_petinfo_yishengzhenduan));
        assertEquals("团团", text(dan, R.id.wenzhen_petinfo_name));
        assertEquals(bean.getOrderNo(), text(dan, R.id.wenzhen_petinfo_zhenduanid));
        ZhenDuanChuFangActivity products = open(intent, ZhenDuanChuFangActivity.class, R.id.zd_chufang_zhenduaninfo);
        assertEquals("轻微感冒", text(products, R.id.zd_chufang_zhenduaninfo));
        assertEquals(2, ((RecyclerView) products.findViewById(R.id.zhenduan_chufang_yaopin_rcv)).getAdapter().getItemCount());
        assertEquals("医师：王医师", text(products, R.id.zhenduan_chufang_yishiname));
        assertEquals("￥ 83.8", text(products, R.id.zhenduan_chufang_yaopin_price));
    }

    /** The screen, once that view shows what the answer brings. */
    private static <T extends Activity> T open(Intent intent, Class<T> type, int filled) throws Exception {
        T screen = StandIn.open(intent, type);
        // Waits until the given view is non-empty, then returns the screen.
        StandIn.waitUntil(() -> !text(screen, filled).isEmpty());
        return screen;
    }
}
