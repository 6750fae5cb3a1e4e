/*
 * Lists the users the current user referred, one row each, in a single group with no header or
 * footer. Each bind sets the nickname, the phone and the formatted registration time through
 * checkNull, so null values show as blank, and loads the avatar from NetUtils.PICADDR plus the
 * bean's path with Glide, showing the default avatar while loading or on failure. setData keeps
 * the caller's list reference.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.PromoteItemBean;
import com.lanmerio.pethospital.netutils.NetUtils;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;

import java.util.ArrayList;
import java.util.List;

/*
 *
 *  我的推广-我推荐注册的用户
 *
 */
public class TuiguangAdapter extends GroupedRecyclerViewAdapter {
    private Context context;
    /**
     * Starts empty; null from setData is counted as zero rows.
     */
    private List<PromoteItemBean> data = new ArrayList<>();

    public TuiguangAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setData(List<PromoteItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // One group only, so childPosition indexes data directly.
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
        return R.layout.item_tuiguang;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        PromoteItemBean bean = data.get(childPosition);
        ImageView avatar_iv = holder.get(R.id.tuiguang_item_avatar);

        holder.setText(R.id.tuiguang_item_name, checkNull(bean.getNickName()));      //昵称
        holder.setText(R.id.tuiguang_item_phone, checkNull(bean.getMobilePhone()));  //手机号
        // checkNull wraps the formatter's result, so a null result leaves just the "注册时间：" prefix
        // on screen.
        holder.setText(R.id.tuiguang_item_time, "注册时间：" + checkNull(GetDateFormatUtil.getDateNumberStr(bean.getCreateTime())));  //注册时间

        //头像：ImagerUrl 是文件服务器上的路径
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_my_avatar)
                .fallback(R.mipmap.ic_my_avatar)
                .error(R.mipmap.ic_my_avatar);
        // The path is joined with no separator; a null ImagerUrl becomes the text "null", so the
        // request is never null and a failed load shows the error avatar instead of the fallback.
        Glide.with(context).load(NetUtils.PICADDR + bean.getImagerUrl())
                .apply(options).into(avatar_iv);
    }

    /**
     * Turns null into "", so setText never gets null.
     */
    private String checkNull(String text) {
        // Only null is replaced; an empty string passes through unchanged.
        if (text == null) {
            text = "";
        }
        return text;
    }
}
