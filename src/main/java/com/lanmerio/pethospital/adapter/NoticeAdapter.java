/*
 * Lists notices in one group with no header or footer, binding a title, content and a formatted
 * creation time to each row. setNoticeData keeps the list reference it is given instead of copying
 * it, and every row is rebound after each set.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.NoticeBean;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;

import java.util.ArrayList;

/*
 *
 *  通知列表适配器
 *
 */
public class NoticeAdapter extends GroupedRecyclerViewAdapter {

    private Context context;

    /**
     * Empty until the first set; a null list later gives zero rows rather than an exception.
     */
    private ArrayList<NoticeBean.Notice> data = new ArrayList<>();

    public NoticeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    //设置数据
    public void setNoticeData(ArrayList<NoticeBean.Notice> data) {
        // The activity hands over the same list each time, with every page loaded so far.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // One group only, so childPosition is the list index used in onBindChildViewHolder.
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
        // 0 stands for no layout and is never inflated, because hasHeader and hasFooter are false.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_notice;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        NoticeBean.Notice notice = data.get(childPosition);
        holder.setText(R.id.notice_item_title, notice.getTitle());        //通知标题
        holder.setText(R.id.notice_item_content, notice.getContent());    //通知内容
        // The time goes through getDateNumberStr2, a different formatter from the getDateNumberStr
        // used by the invoice and referral rows.
        holder.setText(R.id.notice_item_time, GetDateFormatUtil.getDateNumberStr2(notice.getCreateTime()));   //通知时间
    }
}
