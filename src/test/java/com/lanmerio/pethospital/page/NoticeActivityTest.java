/*
 * Checks that NoticeActivity shows its empty placeholder when the customer has no notices. After
 * one notice is added on the server for that customer, a fresh screen must list its title and
 * content and hide the placeholder.
 */
package com.lanmerio.pethospital.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanmerio.pethospital.StandIn.rows;
import static com.lanmerio.pethospital.StandIn.signIn;
import static com.lanmerio.pethospital.StandIn.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void listsMyNoticesAndShowsTheEmptyPlaceholderWithoutAny() throws Exception {
        JSONObject me = signIn();
        NoticeActivity none = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // The list loads after setup returns, so the test waits for the placeholder rather than
        // reading it at once.
        StandIn.waitUntil(() -> none.findViewById(R.id.my_notice_empty_rl).getVisibility() == View.VISIBLE);
        // The notice is addressed to this customer's ID only.
        StandIn.call("/stub/notice", "Title", "疫苗提醒", "Content", "团团该打疫苗了",
                "CustomerID", me.getJSONObject("CustomerInfo").getString("ID"));
        // A new activity is built because the first one loaded before the notice existed.
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView rv = rows(list, R.id.my_notice_rcv, 1);
        assertEquals("疫苗提醒", text(rv.getChildAt(0), R.id.notice_item_title));
        assertEquals("团团该打疫苗了", text(rv.getChildAt(0), R.id.notice_item_content));
        assertEquals(View.GONE, list.findViewById(R.id.my_notice_empty_rl).getVisibility());
    }
}
