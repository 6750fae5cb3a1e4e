/*
 * Shows coupons, one row per entry: the amount formatted to at most two decimals, a background
 * picked by the used flag, and a tappable section that passes that coupon to YouhuiquanInterface.
 * The list is a single group with no header or footer, and each setYouhuiquanData call replaces
 * the rows.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.YouhuiquanBean;
import com.lanmerio.pethospital.inter.YouhuiquanInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class YouhuiquanAdapter extends GroupedRecyclerViewAdapter {

    private Context context;
    /**
     * Null until the first setYouhuiquanData call; getChildrenCount then reports zero rows.
     */
    private ArrayList<YouhuiquanBean.Youhuiquan> data;
    private YouhuiquanInterface youhuiquanInterface;

    public YouhuiquanAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Replaces the list rather than appending to it; passing null shows no rows.
     */
    public void setYouhuiquanData(ArrayList<YouhuiquanBean.Youhuiquan> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setYouhuiquanInterface(YouhuiquanInterface youhuiquanInterface) {
        this.youhuiquanInterface = youhuiquanInterface;
    }


    @Override
    public int getGroupCount() {
        //返回组的数量
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //返回每组子项的数量
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        //是否有组头
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        //是否有组尾
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        //返回组头的布局
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        //返回组尾的布局
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        //返回子项的布局
        return R.layout.item_youhuiquan;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        //绑定组头的数据
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        //绑定组尾的数据
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        // "##.##" keeps at most two decimals and drops trailing zeros, so "10.00" shows 10 and
        // "3.456" shows 3.46. An amount that does not parse throws during the bind.
        holder.setText(R.id.youhuiquan_price, new DecimalFormat("##.##").format(Double.parseDouble(data.get(childPosition).getAmount())));

        RelativeLayout youhuiquan_part_child_rl = holder.get(R.id.youhuiquan_part_child_rl);
        // Only the exact string "1" picks youhuiquan_item_bg; any other value, null included,
        // picks youhuiquan_item_use_bg, and calling equals on the literal avoids a null
        // dereference.
        if ("1".equals(data.get(childPosition).getIsUsed())) {
            youhuiquan_part_child_rl.setBackgroundResource(R.drawable.youhuiquan_item_bg);
        } else {
            youhuiquan_part_child_rl.setBackgroundResource(R.drawable.youhuiquan_item_use_bg);
        }

        RelativeLayout youhuiquan_part3_rl = holder.get(R.id.youhuiquan_part3_rl);
        // Looks up data by the bound position when tapped, so it gets whatever coupon is at that
        // index then; the listener must already be set.
        youhuiquan_part3_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youhuiquanInterface.youhuiquanOnclic(data.get(childPosition));
            }
        });
    }
}
