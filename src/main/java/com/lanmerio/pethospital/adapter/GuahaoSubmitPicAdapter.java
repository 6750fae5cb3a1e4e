/*
 * Shows the registration's picked pictures as one group of thumbnails with no header or footer,
 * one per PicUpload entry. Each bind loads getLocalPic into the row's ImageView through Glide,
 * with the default shop image as the placeholder, the null fallback and the error image. The
 * setter keeps the caller's list and redraws every row, so a later change to that list appears
 * only after another set or notify.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.PicUploadBean;

import java.util.ArrayList;

/*
 *
 *  挂号确认界面-已上传的宠物资料图片
 *
 */
public class GuahaoSubmitPicAdapter extends GroupedRecyclerViewAdapter {
    private Context context;
    /**
     * Starts empty; the setter may replace it with null, which getChildrenCount counts as zero
     * children.
     */
    private ArrayList<PicUploadBean.PicUpload> data = new ArrayList<>();

    public GuahaoSubmitPicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list itself. Null (no picture uploaded) is shown as empty.
     */
    public void setGuahaoSubmitPicData(ArrayList<PicUploadBean.PicUpload> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A single group means childPosition indexes data directly.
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

    /**
     * Every child uses the same picture layout, whatever the view type.
     */
    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_guahao_submit_pic;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The ImageView is looked up in the recycled holder, so Glide's into() replaces any
        // earlier load on it.
        ImageView imageView = holder.get(R.id.guahao_submit_pic_iv);

        // A new options object is built on every bind; the same drawable covers loading, a null
        // source (fallback) and a failed load (error).
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_shop_default)
                .fallback(R.mipmap.ic_shop_default)
                .error(R.mipmap.ic_shop_default);

        // The picture is shown from the local file it was uploaded from, which is already on the
        // device.
        Glide.with(context)
                .load(data.get(childPosition).getLocalPic())
                .apply(requestOptions)
                .into(imageView);
    }
}
