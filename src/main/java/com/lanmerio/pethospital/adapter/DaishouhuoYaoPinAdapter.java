/*
 * Lists the drugs of an order in one group without header or footer. Each row shows drug name,
 * price rounded to two places, quantity and a Glide-loaded image. Tapping the image opens
 * IMImageShowActivity and passes the full image URL as the "WXIMAGESHOW" extra.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.YaopinBean;
import com.lanmerio.pethospital.page.IMImageShowActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DaishouhuoYaoPinAdapter extends GroupedRecyclerViewAdapter {
    /**
     * setYaopinData can replace this with null, and getChildrenCount then treats it as empty.
     */
    private ArrayList<YaopinBean> data = new ArrayList<>();
    private Context context;

    public DaishouhuoYaoPinAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setYaopinData(ArrayList<YaopinBean> daishouhuoYaoPinData) {
        this.data = daishouhuoYaoPinData;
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
     * childPosition is final so the image listener can capture it. Price is formatted like in
     * ChufangYaopinAdapter: rounded half-up to two places and shown as a double, for example 8.0
     * shows "￥ 8.0".
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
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

        // The URL is built from the bound item here, while the click handler below builds its own
        // copy in the same way.
        String urlPath = "https://images.clinic.example" + data.get(childPosition).getPic();

        //设置图
        Glide.with(context)
                .load(urlPath)
                .apply(requestOptions)
                .into(iv_yaopin);

        //设置点击事件 —— 查看大图
        iv_yaopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the viewer from the context given to the constructor; the Intent points
                // at IMImageShowActivity.
                Intent intent = new Intent(context, IMImageShowActivity.class);
                // The click reads data again at tap time using the position captured at bind time,
                // so the URL comes from whatever list the field holds at that moment.
                intent.putExtra("WXIMAGESHOW", "https://images.clinic.example" + data.get(childPosition).getPic());
                context.startActivity(intent);
            }
        });
    }
}
