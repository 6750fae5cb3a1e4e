/*
 * Drives the address list and the add/edit screen it opens. The test starts from one saved default
 * address, adds a second address as default, edits the first and deletes the second. After each
 * change it checks the list rows by their address text and, at the end, the server's own address
 * list. Each save returns to the list through pause and resume, which makes it reload.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.lanmerio.pethospital.StandIn.clickInDialog;
import static com.lanmerio.pethospital.StandIn.clickRow;
import static com.lanmerio.pethospital.StandIn.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: the list, adding (with the default switch), editing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivity2Test {

    /**
     * A missing row yields an empty string, so the polling checks can run before the list has laid
     * out that row.
     */
    private static String row(RecyclerView list, int index) {
        View child = list.getChildAt(index);
        return child == null ? "" : StandIn.text(child, R.id.item_addressmanage_add);
    }

    /** Saves the add/edit screen and comes back to the list, which reloads. */
    private static void save(AddressAddActivity screen, ActivityController<AddressManageActivity2> list) throws InterruptedException {
        // Saving finishes the add/edit screen; the list is only resumed after that, so it reloads
        // with the saved change.
        screen.findViewById(R.id.addressmanage_add_rl).performClick();
        StandIn.waitUntil(screen::isFinishing);
        list.pause().resume();
    }

    @Test
    public void addAsDefaultEditThenDelete() throws Exception {
        // The customer comes with one saved address for 李雷, which the list first shows as default.
        Prescription p = Prescription.customer();
        p.address("李雷");
        ActivityController<AddressManageActivity2> controller = Robolectric.buildActivity(AddressManageActivity2.class).setup();
        AddressManageActivity2 manage = controller.get();
        RecyclerView list = manage.addressmanage_rcv;
        // A default address is shown with the 【默认】 prefix before province, city, district and
        // street.
        StandIn.waitUntil(() -> row(list, 0).equals("【默认】浙江省 杭州市 西湖区文三路1号"));

        manage.findViewById(R.id.addressmanage_add_rl).performClick();
        AddressAddActivity add = open(shadowOf(manage).getNextStartedActivity(), AddressAddActivity.class);
        add.addressadd_shouhuoren_et.setText("韩梅梅");
        add.addressadd_phone_et.setText("13900002222");
        add.findViewById(R.id.addressadd_choosearea_rl).performClick();
        // The area dialog is given its text through its EditText and closed with its confirm
        // button.
        StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("江苏省 南京市 鼓楼区");
        clickInDialog("确定");
        add.addressadd_address_et.setText("中山路2号");
        // Switching the new address to default should move the default mark to it.
        add.addressadd_default_sw.setChecked(true);
        save(add, controller);
        // The earlier address loses its prefix and drops to the second row, while the new default
        // takes the first.
        StandIn.waitUntil(() -> row(list, 1).equals("浙江省 杭州市 西湖区文三路1号"));
        assertEquals("【默认】江苏省 南京市 鼓楼区中山路2号", row(list, 0));

        // Row 1 is now 李雷's address, so the edit screen opens with that receiver filled in.
        clickRow(list, 1, R.id.item_addressmanage_edit);
        AddressAddActivity edit = open(shadowOf(manage).getNextStartedActivity(), AddressAddActivity.class);
        assertEquals("李雷", edit.addressadd_shouhuoren_et.getText().toString());
        edit.addressadd_address_et.setText("文三路9号");
        save(edit, controller);
        StandIn.waitUntil(() -> row(list, 1).endsWith("文三路9号"));

        // Row 0 is the new default address; its delete needs a confirmation in a dialog.
        clickRow(list, 0, R.id.item_addressmanage_delete);
        clickInDialog("删除");
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        JSONArray held = StandIn.call("/api/v1/Customer/GetReceiveAddressList", "LoginToken", p.token,
                "UserId", p.customerId).getJSONArray("result");
        // The server keeps only the edited address of 李雷.
        assertEquals(1, held.length());
        assertEquals("李雷", held.getJSONObject(0).getString("ReceiverName"));
    }
}
