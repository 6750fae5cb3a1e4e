/*
 * Lists shop products as one group of cards, each with name, price and a list image loaded by
 * Glide. setHomeRecycleData appends each batch to the held list and redraws. A tap on a card opens
 * ShopDetailWebViewActivity with the product id under the extra key "SHOPDETAILID".
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.ShopBean;
import com.lanmerio.pethospital.page.ShopDetailWebViewActivity;
import com.fenrotor.lib_core.log.LogUtil;

import java.util.ArrayList;

/*
 *
 *  首页商品界面适配器
 *
 */
public class HomeRecycleAdapter extends GroupedRecyclerViewAdapter {
    private String TAG = "HomeRecycleAdapter";
    private Context context;

    /**
     * Only grows: no method here clears it, so the adapter owns the list.
     */
    private ArrayList<ShopBean.ShopDettailBean> data = new ArrayList<>();

    public HomeRecycleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setHomeRecycleData(ArrayList<ShopBean.ShopDettailBean> list) {
        // Appending means a second call with the same two products shows four cards.
        data.addAll(list);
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
        return R.layout.item_mainproductlist;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {

        final ShopBean.ShopDettailBean bean = data.get(childPosition);
        ImageView imageView = holder.get(R.id.main_recycle_item_img);
        holder.setText(R.id.main_recycle_item_content, bean.getCommodityName());
        // Compares the string exactly: "0" shows the apply-for-price label, while "0.00" or "5"
        // shows "￥ 0.00" or "￥ 5".
        if(bean.getRetailPrice().equals("0")){
            holder.setText(R.id.main_recycle_item_price,"需申请");
        }else {
            holder.setText(R.id.main_recycle_item_price, "￥ " + bean.getRetailPrice());
        }
        LinearLayout linearLayout = holder.get(R.id.main_recycle_item_ll);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter's context to start the activity; bean is final so each card's
                // listener keeps its own product.
                Intent intent = new Intent(context, ShopDetailWebViewActivity.class);
                intent.putExtra("SHOPDETAILID", bean.getId());
                context.startActivity(intent);
            }
        });
        // The same default image covers loading, a null model and a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_shop_default)
                .fallback(R.mipmap.ic_shop_default)
                .error(R.mipmap.ic_shop_default);

        // The bean's image path is appended to a fixed host prefix; the log line and the Glide
        // load build the same address.
        LogUtil.i(TAG, "商品图片地址："+ "https://media.host.example" + bean.getListImg());
        Glide.with(context).load("https://media.host.example" + bean.getListImg()).apply(options).into(imageView);
    }
}
