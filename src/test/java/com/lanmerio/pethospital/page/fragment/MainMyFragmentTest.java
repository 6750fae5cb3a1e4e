/*
 * Checks the 我的 tab of MainActivity. The profile must show the nickname and the support phone from
 * the sign-in answer. Each cell of the subject grid must start its own screen, and each order row
 * must start MyOrderActivity with its state. Both tests compare against the JSON returned by
 * sign-in, and the activities started are destroyed after each test.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.page.AddressManageActivity;
import com.lanmerio.pethospital.page.ChoosePetActivity;
import com.lanmerio.pethospital.page.FapiaoManageActivity;
import com.lanmerio.pethospital.page.MainActivity;
import com.lanmerio.pethospital.page.MainActivityTest;
import com.lanmerio.pethospital.page.MyChufangDanActivity;
import com.lanmerio.pethospital.page.MyGuahaoDanActivity;
import com.lanmerio.pethospital.page.MyOrderActivity;
import com.lanmerio.pethospital.page.MyShopCarActivity;
import com.lanmerio.pethospital.page.MyTuiGuangActivity;
import com.lanmerio.pethospital.page.MyYouhuiquanActivity;
import com.lanmerio.pethospital.page.SettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMyFragmentTest {

    @After
    public void destroy() throws InterruptedException {
        MainActivityTest.destroyStarted();
    }

    @Test
    public void showsTheProfileAndTheSupportPhone() throws Exception {
        JSONObject login = StandIn.signIn();
        MainMyFragment my = (MainMyFragment) StandIn.tab(MainActivityTest.start(), R.id.main_tab_my_rl).mCurrentFlagment;
        assertEquals(login.getJSONObject("CustomerInfo").getString("NickName"), my.main_my_account.getText().toString());
        // The phone line must be visible and carry the 客服电话： prefix before the number.
        assertEquals(View.VISIBLE, my.mTvPhone.getVisibility());
        assertEquals("客服电话：" + login.getString("SupportPhone"), my.mTvPhone.getText().toString());
    }

    @Test
    public void gridAndOrderRowsOpenTheirScreens() throws Exception {
        JSONObject login = StandIn.signIn();
        MainActivity activity = MainActivityTest.start();
        MainMyFragment my = (MainMyFragment) StandIn.tab(activity, R.id.main_tab_my_rl).mCurrentFlagment;
        // The array order must match the grid's adapter positions, starting at position 0, and its
        // length is checked against the item count.
        Class<?>[] screens = {MyShopCarActivity.class, MyGuahaoDanActivity.class, MyChufangDanActivity.class,
                ChoosePetActivity.class, FapiaoManageActivity.class, MyYouhuiquanActivity.class,
                AddressManageActivity.class, MyTuiGuangActivity.class, SettingActivity.class};
        RecyclerView grid = my.mRvSubject;
        assertEquals(screens.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each click's intent is read
            // exactly once, before the next click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Position 3, the pet screen, is told it was opened from this tab, and position 7 gets
            // the customer's ReferrerCode.
            if (i == 3) {
                assertEquals("PETINFOFROM_MY", next.getStringExtra("PETINFOFROM"));
            } else if (i == 7) {
                assertEquals(login.getJSONObject("CustomerInfo").getString("ReferrerCode"), next.getStringExtra("REFERRER_CODE_FLAG"));
            }
        }

        int[] rows = {R.id.my_order_all_rl, R.id.my_order_daifukuan_rl, R.id.my_order_daifahuo_rl, R.id.my_order_yifahuo_rl, R.id.my_order_yiwancheng_rl};
        // rows[i] must send states[i]; for example, the last row sends 12.
        String[] states = {"0", "1", "2", "3", "12"};
        for (int i = 0; i < rows.length; i++) {
            my.getView().findViewById(rows[i]).performClick();
            // Idling lets any start that the click posted run before the intent is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(states[i], next.getStringExtra("MYORDERSTATE"));
            assertEquals(MyOrderActivity.INTENT_WEB_TYPE_1, next.getIntExtra("INTENT_WEB_URL_TYPE", 0));
        }
    }
}
