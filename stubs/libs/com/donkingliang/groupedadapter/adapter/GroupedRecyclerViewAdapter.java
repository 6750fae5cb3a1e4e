// Stand-in for com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter (not served by
// Maven Central): a RecyclerView adapter over groups, each laid out as an optional header, its
// children and an optional footer, all read from the abstract methods on every call.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    // View types, also passed to getHeaderLayout/getFooterLayout/getChildLayout.
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    private final Context context;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private int countGroupItems(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition)
                + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItems(i);
        }
        return count;
    }

    /**
     * Finds the item at an adapter position: {view type, group, child (or -1 for header/footer)}.
     */
    private int[] locate(int position) {
        int start = 0;
        // Each call walks the groups from the first one and asks the abstract methods again,
        // whereas the library keeps the group structure cached and rebuilds it when data-change
        // notifications arrive.
        for (int group = 0; group < getGroupCount(); group++) {
            int count = countGroupItems(group);
            if (position < start + count) {
                int inGroup = position - start;
                if (hasHeader(group)) {
                    if (inGroup == 0) {
                        return new int[]{TYPE_HEADER, group, -1};
                    }
                    inGroup--;
                }
                if (inGroup < getChildrenCount(group)) {
                    return new int[]{TYPE_CHILD, group, inGroup};
                }
                return new int[]{TYPE_FOOTER, group, -1};
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Only the three fixed types come back here, whereas the library's overridable header,
        // child and footer view-type methods can give more.
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] item = locate(position);
        if (item[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, item[1]);
        } else if (item[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, item[1]);
        } else {
            onBindChildViewHolder(holder, item[1], item[2]);
        }
    }
}
