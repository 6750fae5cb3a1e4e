/*
 * Lists the registration slot types as one group of selectable tiles, each showing the name with
 * its price rounded to two decimals and a start-end time. Data accumulates through setData. A tap
 * marks only the tapped entry as selected and clears the rest, hands the whole list to the
 * GuahaoTypeInterface and redraws, so the selected tile gets the highlighted background and white
 * text. The interface has to be registered with setGuohaoTypeInterface before a tile is tapped.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.inter.GuahaoTypeInterface;

import java.math.BigDecimal;
import java.util.ArrayList;

/*
 *
 *  挂号界面号源类型适配器
 *
 */
public class GuahaoTypeAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Never replaced, only appended to, so the adapter owns this list.
     */
    private ArrayList<GetGuahaoTypeBean.GuahaoType> data = new ArrayList<>();
    private Context context;

    /**
     * Receives the full list after every selection change.
     */
    private GuahaoTypeInterface guahaoTypeInterface;

    public GuahaoTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setGuohaoTypeInterface(GuahaoTypeInterface guahaoTypeInterface) {
        this.guahaoTypeInterface = guahaoTypeInterface;
    }

    public void setData(ArrayList<GetGuahaoTypeBean.GuahaoType> data) {
        // Appends instead of replacing: calling it twice with the same three slots yields six
        // tiles.
        this.data.addAll(data);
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
        return R.layout.item_guahao_type;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {

        LinearLayout guahao_ll = holder.get(R.id.guahao_type1_ll);
        TextView type_1 = holder.get(R.id.guahao_type1_tv);
        TextView type_2 = holder.get(R.id.guahao_type2_tv);


        // The amount goes through its string form to a double, then half-up rounding: 30.456 is
        // shown as 30.46 right after the name.
        double amount = Double.valueOf(String.valueOf(data.get(childPosition).getAmount()));
        BigDecimal bg = new BigDecimal(amount);
        double round = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        type_1.setText(data.get(childPosition).getName() + round + "元");
        // Hour and minute values are joined as they come, with nothing added for padding.
        type_2.setText(data.get(childPosition).getStartHour() + ":" + data.get(childPosition).getStartMinute() + "-"
                + data.get(childPosition).getEndHour() + ":" + data.get(childPosition).getEndMinute());

        // Selection state lives in the beans, so the redraw after a tap is what moves the
        // highlight.
        if (data.get(childPosition) != null && data.get(childPosition).isSelect()) {
            guahao_ll.setBackgroundResource(R.drawable.guahao_corner_select);
            type_1.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            guahao_ll.setBackgroundResource(R.drawable.guahao_corner_normal);
            type_1.setTextColor(context.getResources().getColor(R.color.gray_2));
        }

        /**
         * 选择号源类型
         */
        guahao_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks every entry so only the tapped index stays selected; tapping an already
                // selected tile leaves it selected.
                for (int i = 0; i < data.size(); i++) {
                    GetGuahaoTypeBean.GuahaoType guahaoType = data.get(i);
                    if (childPosition == i) {
                        //设置为选中
                        guahaoType.setSelect(true);
                    } else {
                        guahaoType.setSelect(false);
                    }
                    data.set(i, guahaoType);
                }
                // The listener gets the same list object the adapter holds, so changes it makes to
                // the beans affect what is drawn next.
                guahaoTypeInterface.setGuahaoTypeData(data);
                notifyDataSetChanged();
            }
        });
    }
}
