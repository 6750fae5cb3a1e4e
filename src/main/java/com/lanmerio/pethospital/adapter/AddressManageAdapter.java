/*
 * Shows the user's saved delivery addresses as a flat list, using a grouped RecyclerView adapter
 * set to one group with no header or footer, so each address is a child of group 0.
 * setAddressManageData swaps in a new list and redraws. Each bound row fills in name, phone and
 * address, and sends row, edit and delete taps to AddressManageOnClickInterface. The listeners
 * call that interface directly, so setAddressMangeOnClickInter must be called before the user can
 * tap a row.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.AddressManageBean;

import java.util.ArrayList;

public class AddressManageAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Null until setAddressManageData is first called; getChildrenCount reports zero in that case,
     * so nothing is bound.
     */
    ArrayList<AddressManageBean.AddressManange> data;
    private Context context;
    public AddressManageOnClickInterface addressManageOnClickInterface;

    public AddressManageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setAddressMangeOnClickInter(AddressManageOnClickInterface addressMangeOnClickInter) {
        this.addressManageOnClickInterface = addressMangeOnClickInter;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up only after the next notify or rebind.
     */
    public void setAddressManageData(ArrayList<AddressManageBean.AddressManange> mdata) {
        this.data = mdata;
        notifyDataSetChanged();
    }

    /**
     * A single group means childPosition is the index into data, which onBindChildViewHolder
     * relies on.
     */
    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * These layout ids are never requested, because hasHeader and hasFooter are always false.
     */
    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_addressmanage;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Reads data without a null check, so it relies on getChildrenCount returning zero while data
     * is null.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        AddressManageBean.AddressManange addressManange = data.get(childPosition);
        holder.setText(R.id.item_addressmanage_name, addressManange.getReceiverName()); //姓名
        holder.setText(R.id.item_addressmanage_phone, addressManange.getHandPhone());   //手机号
        // Address and detail are joined with no separator, and the default address gets a marker
        // in front: receiveAddress "A" with detail "B" shows "AB", or "【默认】AB" when isDefault is
        // true.
        holder.setText(R.id.item_addressmanage_add,addressManange.isDefault() ? "【默认】" + addressManange.getReceiveAddress() + addressManange.getAddressDetail(): addressManange.getReceiveAddress() + addressManange.getAddressDetail()); //地址
        LinearLayout ll_container = holder.get(R.id.item_addressmanage_ll);  //整个ITEM视图
        TextView tv_edit = holder.get(R.id.item_addressmanage_edit);   //编辑按钮
        TextView tv_delete = holder.get(R.id.item_addressmanage_delete);  //删除按钮

        //整个ITEM点击事件
        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the item bound to this row, so the callback gets the
                // address that was shown when the row was bound.
                addressManageOnClickInterface.addressManageOnClickInter(addressManange);
            }
        });
        //编辑按钮点击事件
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressManageOnClickInterface.addressManageEditInter(addressManange);
            }
        });

        //删除按钮点击事件
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressManageOnClickInterface.addressManageDeleteInter(addressManange);
            }
        });
    }

    /**
     * The three callbacks are for a tap on the whole row, a tap on the edit button and a tap on
     * the delete button; each one receives that row's address object.
     */
    public interface AddressManageOnClickInterface {
        void addressManageOnClickInter(AddressManageBean.AddressManange addressManange);
        void addressManageEditInter(AddressManageBean.AddressManange addressManange);
        void addressManageDeleteInter(AddressManageBean.AddressManange addressManange);
    }
}
