/*
 * Shows the pending-invoice orders as one group of rows with no header or footer, each row
 * carrying order number, creation time, paid amount rounded to two decimals and a chosen or
 * not-chosen mark. The caller hands over the list through setFapiaoDaikaiData and registers a
 * FapiaoDaikaiInterface. A tap on a row only reports its position, so changing the choice flag and
 * calling setFapiaoDaikaiData again to redraw is left to the listener.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.FapiaoDaikaiBean;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/*
 *
 *  待开发票适配器
 *
 */
public class FapiaoDaikaiAdapter extends GroupedRecyclerViewAdapter {

    private Context context;

    /**
     * Starts empty so rows can be bound before data arrives; getChildrenCount calls size on it
     * directly, so it must not be set to null.
     */
    private ArrayList<FapiaoDaikaiBean.FapiaoBean> data = new ArrayList<>();

    public FapiaoDaikaiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    //设置数据
    public void setFapiaoDaikaiData(ArrayList<FapiaoDaikaiBean.FapiaoBean> data) {
        // Keeps the caller's list itself, not a copy, and redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A single group holds every order, so the child position equals the list index.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return data.size();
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
        return R.layout.item_fapiao_daikai;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {

        RelativeLayout relativeLayout = holder.get(R.id.fapiao_daikai_rl);
        holder.setText(R.id.fapiao_daikai_orderid, data.get(childPosition).getOrderNo());
        holder.setText(R.id.fapiao_daikai_time, GetDateFormatUtil.getDateNumberStr(data.get(childPosition).getCreateTime()));

        //订单金额“payAmount”，为空时按0处理
        String orderamout = data.get(childPosition).getPayAmount();
        if (orderamout == null || orderamout.equals("")) {
            // An empty or missing amount becomes zero, so the row shows "￥ 0.0" instead of
            // reaching Double.valueOf with nothing to parse.
            orderamout = "0.0";
        }
        double amount = Double.valueOf(orderamout);
        BigDecimal bg = new BigDecimal(amount);
        // Rounds half-up to two places: "12.3456" becomes 12.35, while "5" is shown as 5.0 because
        // the double is printed as is.
        double amountround = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.setText(R.id.fapiao_daikai_orderprice, "￥ " + amountround);

        ImageView select = holder.get(R.id.fapiao_daikai_select_img);
        // The mark only mirrors the bean's flag; nothing in this adapter changes it.
        if (data.get(childPosition).isIschoose()) {
            select.setImageResource(R.mipmap.ic_choose_select);
        } else {
            select.setImageResource(R.mipmap.ic_choose_normal);
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the list index so the listener can find the bean; the listener has to be
                // registered before any row is tapped.
                fapiaoDaikaiInterface.onClick(childPosition);
            }
        });
    }

    public FapiaoDaikaiInterface fapiaoDaikaiInterface;

    public void setFapiaoDaikaiInterface(FapiaoDaikaiInterface fapiaoDaikaiInterface) {
        this.fapiaoDaikaiInterface = fapiaoDaikaiInterface;
    }

    //item点击事件接口
    public interface FapiaoDaikaiInterface {
        void onClick(int position);
    }
}
