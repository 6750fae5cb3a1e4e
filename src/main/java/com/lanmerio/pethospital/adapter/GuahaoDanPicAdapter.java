package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.netutils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/*
 *
 *  订单详情-宠物资料的图片（图片服务器上的路径）
 *
 */
public class GuahaoDanPicAdapter extends GroupedRecyclerViewAdapter {
    private Context context;
    private List<String> data = new ArrayList<>();

    public GuahaoDanPicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list itself. Each entry is a path on the picture host, as the upload
     * returned it (FileBig).
     */
    public void setPicData(List<String> data) {
        this.data = data;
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
        return R.layout.item_guahaodan_pic;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView imageView = holder.get(R.id.guahaodan_pic_iv);

        //设置Glide的各种参数
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_shop_default)
                .fallback(R.mipmap.ic_shop_default)
                .error(R.mipmap.ic_shop_default);

        // The path is appended with no separator, so it carries its own leading "/". An empty
        // entry (from splitting an empty ImageList) loads the bare host and shows the error image.
        Glide.with(context)
                .load(NetUtils.PICADDR + data.get(childPosition))
                .apply(requestOptions)
                .into(imageView);
    }
}
