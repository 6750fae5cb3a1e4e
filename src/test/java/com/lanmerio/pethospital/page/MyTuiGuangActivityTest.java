/*
 * Tests the referral screen MyTuiGuangActivity. It checks that the screen shows the customer's
 * ReferrerCode and lists phone numbers registered with that code. It also checks the share icons:
 * a tap shows a toast while no package com.tencent.mm is installed, and once a package of that
 * name exists, each share is recorded with its ShareType. shares reads a customer's recorded
 * shares and turns a failed call into an AssertionError so it can run inside waitUntil's lambda.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.lanmerio.pethospital.StandIn.open;
import static com.lanmerio.pethospital.StandIn.rows;
import static com.lanmerio.pethospital.StandIn.signIn;
import static com.lanmerio.pethospital.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTuiGuangActivityTest {

    @Test
    public void myTileShowsMyCodeAndTheUsersRegisteredWithIt() throws Exception {
        JSONObject me = signIn();
        String code = me.getJSONObject("CustomerInfo").getString("ReferrerCode");
        String friend = StandIn.newPhone();
        // A new phone asks for an SMS code of type 1, then registers with that code and this
        // customer's ReferrerCode.
        StandIn.call("/api/v1/Customer/SendMobileCode", "Mobile", friend, "SendType", "1");
        StandIn.call("/api/v1/Customer/APPRegister", "Mobile", friend,
                "VerificationCode", StandIn.smsCode(friend, "1"), "ReferrerCode", code);
        // Tile 7 of the 我的 tab starts the referral screen.
        MainActivity main = StandIn.myTile(7);
        MyTuiGuangActivity page = open(shadowOf(main).getNextStartedActivity(), MyTuiGuangActivity.class);
        assertEquals(code, text(page, R.id.tv_promote_code));
        // Exactly one referred number is expected: the one just registered.
        RecyclerView referred = rows(page, R.id.tuiguang_renyuan_rcv, 1);
        assertEquals(friend, text(referred.getChildAt(0), R.id.tuiguang_item_phone));
    }

    @Test
    public void sharingAsksForWeChatAndIsRecordedOnceItIsThere() throws Exception {
        JSONObject me = signIn();
        // Opened directly, with the code as the REFERRER_CODE_FLAG extra, rather than through
        // MainActivity.
        Intent intent = new Intent().putExtra("REFERRER_CODE_FLAG", me.getJSONObject("CustomerInfo").getString("ReferrerCode"));
        MyTuiGuangActivity page = open(intent, MyTuiGuangActivity.class);
        page.findViewById(R.id.tuiguang_weixin_img).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先安装微信，再进行分享", ShadowToast.getTextOfLatestToast());
        // A package of WeChat's name, without WeChat's signature: the SDK sends nothing on to it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(weChat);
        // After the install the same icon's tap is recorded, then the line icon's tap is recorded
        // too.
        page.findViewById(R.id.tuiguang_weixin_img).performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tuiguang_line_img).performClick();
        String id = me.getJSONObject("CustomerInfo").getString("ID");
        // Three taps but two records, since the first tap, made before the install, records
        // nothing; they come back as types 2 then 1.
        StandIn.waitUntil(() -> shares(id).length() == 2);
        assertEquals("2", shares(id).getJSONObject(0).getString("ShareType"));
        assertEquals("1", shares(id).getJSONObject(1).getString("ShareType"));
    }

    /**
     * Checked exceptions of StandIn.call cannot leave the lambda at waitUntil, so they are
     * rethrown unchecked.
     */
    private static JSONArray shares(String customerId) {
        try {
            return StandIn.call("/stub/shares", "CustomerID", customerId).getJSONArray("result");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
