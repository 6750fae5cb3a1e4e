package com.donkingliang.groupedadapter.adapter;

import android.app.Application;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The lists of the app (orders, pets, coupons...) are groups laid out by this adapter: each group
 * gives its header, its children and its footer, in that order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupedRecyclerViewAdapterTest {

    @Test
    public void countsAndTypesFollowTheGroups() {
        // Group 0: header + 2 children; group 1: no child, footer only; group 2: 1 child + footer.
        final int[] children = {2, 0, 1};
        GroupedRecyclerViewAdapter adapter = new GroupedRecyclerViewAdapter(RuntimeEnvironment.getApplication()) {
            public int getGroupCount() { return children.length; }
            public int getChildrenCount(int groupPosition) { return children[groupPosition]; }
            public boolean hasHeader(int groupPosition) { return groupPosition == 0; }
            public boolean hasFooter(int groupPosition) { return groupPosition > 0; }
            public int getHeaderLayout(int viewType) { return 0; }
            public int getFooterLayout(int viewType) { return 0; }
            public int getChildLayout(int viewType) { return 0; }
            public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) { }
            public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) { }
            public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) { }
        };

        assertEquals(6, adapter.getItemCount());
        int[] expected = {
                GroupedRecyclerViewAdapter.TYPE_HEADER, GroupedRecyclerViewAdapter.TYPE_CHILD,
                GroupedRecyclerViewAdapter.TYPE_CHILD, GroupedRecyclerViewAdapter.TYPE_FOOTER,
                GroupedRecyclerViewAdapter.TYPE_CHILD, GroupedRecyclerViewAdapter.TYPE_FOOTER};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("position " + i, expected[i], adapter.getItemViewType(i));
        }
    }
}
