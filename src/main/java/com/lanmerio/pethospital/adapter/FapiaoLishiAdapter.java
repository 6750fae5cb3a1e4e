/*
 * Shows invoice history as one group of rows in a GroupedRecyclerViewAdapter, with one child per
 * list entry and no header or footer. Each bind fills in the company title, the formatted apply
 * time and the amount, and sets a click that opens FapiaoDetailActivity with that invoice's ID.
 * setFapiaoLishidata keeps the caller's list and redraws everything, so later appends show only
 * after another set or notify.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.FapiaoLishiObj;
import com.lanmerio.pethospital.netutils.NetUtils;
import com.lanmerio.pethospital.page.FapiaoDetailActivity;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;

import java.util.ArrayList;

/*
 *
 *  发票历史适配器，点击一行查看该发票详情
 *
 */
public class FapiaoLishiAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Used both to build the detail Intent and to start it when a row is tapped.
     */
    private Context context;

    /**
     * Starts empty so the count is 0 before the first set; a null passed to the setter is also
     * counted as zero rows.
     */
    private ArrayList<FapiaoLishiObj.FapiaoLishiBean> data = new ArrayList<>();

    public FapiaoLishiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    //设置数据
    public void setFapiaoLishidata(ArrayList<FapiaoLishiObj.FapiaoLishiBean> data) {
        // The caller's list is kept by reference; the fragment appends pages to it.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Every row lives in group 0, so childPosition is the index into data.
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

    @Override
    public int getHeaderLayout(int viewType) {
        // 0 means no layout; it is never used because hasHeader and hasFooter return false.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_fapiao_lishi;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // bean is final so the click listener below can capture it; each bind replaces the
        // listener on a recycled row.
        final FapiaoLishiObj.FapiaoLishiBean bean = data.get(childPosition);
        RelativeLayout relativeLayout = holder.get(R.id.fapiao_lishi_rl);

        holder.setText(R.id.fapiao_lishi_taitou, "发票抬头：" + bean.getCompanyName());        //发票抬头
        // The raw CreateTime string goes through GetDateFormatUtil before it is displayed.
        holder.setText(R.id.fapiao_lishi_time, GetDateFormatUtil.getDateNumberStr(bean.getCreateTime()));     //申请时间
        holder.setText(R.id.fapiao_lishi_price, "￥ " + bean.getMoney());       //发票金额

        //查看发票详情
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FapiaoDetailActivity.class);
                // The ID travels under NetUtils.FAPIAODETAIL_ID, the key the detail activity has
                // to read it with.
                intent.putExtra(NetUtils.FAPIAODETAIL_ID, bean.getID());
                context.startActivity(intent);
            }
        });
    }
}
