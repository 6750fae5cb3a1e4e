/*
 * Lists the drugs of a prescription in one group without header or footer. Each row shows drug
 * name, price, quantity and an image loaded with Glide. It uses the same row layout as
 * DaishouhuoYaoPinAdapter, but adds no click handling.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.YaopinBean;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChufangYaopinAdapter extends GroupedRecyclerViewAdapter {
    /**
     * setChufangYaopinData can replace this with null, and getChildrenCount then reports zero
     * rows.
     */
    ArrayList<YaopinBean> data = new ArrayList<>();
    private Context context;

    public ChufangYaopinAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setChufangYaopinData(ArrayList<YaopinBean> list){
        this.data = list;
        notifyDataSetChanged();
    }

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
        return R.layout.item_daishouhuo_yaopin;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * The price goes through Double.valueOf into a BigDecimal, is rounded half-up to two places,
     * and becomes a double again, so trailing zeros drop: 12.5 shows "￥ 12.5" and 3.456 shows "￥
     * 3.46". Because new BigDecimal takes the exact binary double value, 2.675 (stored just below
     * that) shows "￥ 2.67".
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        //ImageView
        final ImageView iv_yaopin = holder.get(R.id.yaopin_img_iv);
        //设置药品名称
        holder.setText(R.id.yaopin_name_tv, data.get(childPosition).getDrugName());
        //设置处方价格
        holder.setText(R.id.yaopin_name_price, "￥ " + new BigDecimal(Double.valueOf(data.get(childPosition).getPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        //设置处方个数
        holder.setText(R.id.yaopin_name_count, "x " + data.get(childPosition).getNum());

        //设置Glide的各种参数
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_shop_default)
                .fallback(R.mipmap.ic_shop_default)
                .error(R.mipmap.ic_shop_default);

        // The URL is the image host followed by the path from getPic. A null path becomes the text
        // "null" in the URL, and when a load fails Glide shows the error image set above.
        String urlPath = "https://images.clinic.example" + data.get(childPosition).getPic();

        //设置图
        Glide.with(context)
                .load(urlPath)
                .apply(requestOptions)
                .into(iv_yaopin);
    }
}
