/*
 * Runs the rating flow of one consultation from start to finish under Robolectric. A consultation
 * is created for a signed-in customer, and the doctor and the assistant each accept it and end it
 * through StandIn calls. The main screen's list row then opens ZhenDuanPingjiaActivity, where
 * stars and text are submitted. A second submission from the row that was not reloaded must be
 * refused, and that form must stay open. After a reload, the row opens EvaluateShowActivity, which
 * must show the stars and texts entered.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lanmerio.pethospital.StandIn.text;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.ASSISTANT;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.DOCTOR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZhenDuanPingjiaActivityTest {

    /** Rating and reading it back; the assistant's stars are left untouched, which the form sends as 0 stars. */
    @Test
    public void aFinishedConsultationIsRatedAndTheRatingReadBack() throws Exception {
        String id = MainInfoFragmentTest.consultation(StandIn.signIn());
        // Each staff member accepts and then ends the consultation, so neither side is still open
        // when the rating is sent.
        for (String staff : new String[]{DOCTOR, ASSISTANT}) {
            StandIn.call("/stub/accept", "ID", id, "StaffID", staff);
            StandIn.call("/stub/end", "ID", id, "StaffID", staff);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The consultation under test is read as the list's first row, getChildAt(0), everywhere
        // below.
        RecyclerView list = MainInfoFragmentTest.openList(main, 1);
        assertEquals("评价", text(list.getChildAt(0), R.id.maininfo_item_pingjia));
        list.getChildAt(0).findViewById(R.id.maininfo_item_pingjia).performClick();
        ZhenDuanPingjiaActivity form = Robolectric.buildActivity(ZhenDuanPingjiaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Child 3 is the fourth star, read back as 4 further down; child 4 of the overall bar is
        // the fifth star, read back as 5.
        form.pingjia_yishi_start.getChildAt(3).performClick();
        form.pingjia_zhengti_start.getChildAt(4).performClick();
        form.pingjia_yishi_edit.setText("很耐心");
        form.pingjia_zhengti_edit.setText("满意");
        form.findViewById(R.id.zhenduan_pingjia_submit).performClick();
        // Submission completes asynchronously, so the test waits for the form to finish before it
        // reads the toast.
        StandIn.waitUntil(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The row not yet reloaded still offers the form; the server refuses a second rating.
        list.getChildAt(0).findViewById(R.id.maininfo_item_pingjia).performClick();
        ZhenDuanPingjiaActivity again = Robolectric.buildActivity(ZhenDuanPingjiaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        again.pingjia_zhengti_edit.setText("再评一次");
        again.findViewById(R.id.zhenduan_pingjia_submit).performClick();
        // The refusal is seen only through its toast, and the checks that follow require the form
        // to stay open with the typed text kept.
        StandIn.waitUntil(() -> "该咨询已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals("再评一次", again.pingjia_zhengti_edit.getText().toString());

        // Switching to the home tab and back reloads the list, after which the row's button reads
        // 评价信息 and opens the rating display instead of the form.
        StandIn.tab(main, R.id.main_tab_home_rl);
        MainInfoFragmentTest.openList(main, 1);
        StandIn.waitUntil(() -> "评价信息".equals(text(StandIn.laidOut(list).getChildAt(0), R.id.maininfo_item_pingjia)));
        list.getChildAt(0).findViewById(R.id.maininfo_item_pingjia).performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        EvaluateShowActivity rating = Robolectric.buildActivity(EvaluateShowActivity.class, show).setup().get();
        // The display screen fills itself asynchronously, and non-empty doctor text marks that
        // load as done.
        StandIn.waitUntil(() -> !rating.pingjia_yishi_tv.getText().toString().isEmpty());
        assertEquals(4f, rating.pingjia_yishi_start.getRating(), 0);
        assertEquals("很耐心", rating.pingjia_yishi_tv.getText().toString());
        assertEquals(0f, rating.pingjia_zhuli_start.getRating(), 0);
        assertEquals(5f, rating.pingjia_zhengti_start.getRating(), 0);
        assertEquals("满意", rating.pingjia_zhengti_tv.getText().toString());
    }
}
