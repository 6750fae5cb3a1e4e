/*
 * Shows consultation orders, one row per GuahaoDanDetailBean, with the order number, status text,
 * registration-type description, rounded pay amount, and a status-dependent set of pay, cancel,
 * refund and delete buttons. The row and each button call MyGuahaoDanAllInterface directly, so the
 * listener must be set before the first click. On each bind the type description is looked up by
 * ID in the registration-type list that GuahaoTypeManager returns. Paying writes static
 * MyApplication fields before the listener is called.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.GuahaoDanBean;
import com.lanmerio.pethospital.inter.MyGuahaoDanAllInterface;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
import com.lanmerio.pethospital.utils.OrderTypeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A single group with no header or footer, so childPosition is the index into data.
 */
public class MyGuahaoDanAllAdapter extends GroupedRecyclerViewAdapter {

    private Context context;
    private ArrayList<GuahaoDanBean.GuahaoDanDetailBean> data = new ArrayList<>();
    /**
     * Set through setMyGuahaoDanInterface; every click handler below calls it without checking for
     * null.
     */
    public MyGuahaoDanAllInterface myGuahaoDanAllInterface;

    public MyGuahaoDanAllAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Appends to the current list; only null clears it. Either way every row is redrawn.
     */
    public void setMyGuahaoDanData(ArrayList<GuahaoDanBean.GuahaoDanDetailBean> data) {
        if (data != null) {
            this.data.addAll(data);
        } else {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    public void setMyGuahaoDanInterface(MyGuahaoDanAllInterface myGuahaoDanInterface) {
        this.myGuahaoDanAllInterface = myGuahaoDanInterface;
    }


    @Override
    public int getGroupCount() {
        //返回组的数量
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //返回每组子项的数量
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        //是否有组头
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        //是否有组尾
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        //返回组头的布局
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        //返回组尾的布局
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        //返回子项的布局
        return R.layout.item_myguahaodan_all;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        //绑定组头的数据
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        //绑定组尾的数据
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Captured as final so each click handler acts on the order this row was bound to.
        final GuahaoDanBean.GuahaoDanDetailBean bean = data.get(childPosition);

        LinearLayout item_myguahaodan_all_ll = holder.get(R.id.item_myguahaodan_all_ll);
        RelativeLayout item_myguahaodan_tuikuan_rl = holder.get(R.id.item_myguahaodan_tuikuan_rl);
        RelativeLayout item_myguahaodan_cancle_rl = holder.get(R.id.item_myguahaodan_cancle_rl);
        RelativeLayout item_myguahaodan_lijizhifu_rl = holder.get(R.id.item_myguahaodan_lijizhifu_rl);
        RelativeLayout item_myguahaodan_delete_rl = holder.get(R.id.item_myguahaodan_delete_rl);
        item_myguahaodan_tuikuan_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myGuahaoDanAllInterface.setGuahaoDanTuikuan(bean.getID());
            }
        });
        item_myguahaodan_cancle_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myGuahaoDanAllInterface.setGuahaoDanCancle(bean.getID());
            }
        });
        item_myguahaodan_lijizhifu_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type, amount and order type 1 are stored before setGuahaoDanLijizhifu runs, so
                // they are already set when it is called; a PayAmount that does not parse throws
                // here before the listener is reached.
                MyApplication.WXPAY_PERPAYTYPE = "WXPAY_PERPAY_GUAHAODAN";
                MyApplication.WXPAY_PRICE = Double.parseDouble(bean.getPayAmount());
                MyApplication.WXPAY_ORDER_TYPE = 1;

                myGuahaoDanAllInterface.setGuahaoDanLijizhifu(bean.getOrderNo());
            }
        });
        item_myguahaodan_delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myGuahaoDanAllInterface.setGuahaoDanDelete(bean.getID());
            }
        });

        // All buttons start hidden because holders are reused; the status block then shows only
        // the ones that status needs.
        item_myguahaodan_cancle_rl.setVisibility(View.GONE);
        item_myguahaodan_tuikuan_rl.setVisibility(View.GONE);
        item_myguahaodan_lijizhifu_rl.setVisibility(View.GONE);
        item_myguahaodan_delete_rl.setVisibility(View.GONE);

        holder.setText(R.id.item_myguahaodan_id_tv, "咨询单ID:" + bean.getOrderNo());
        String orderStatusStr = OrderTypeUtils.getGuahaoType(bean.getStatus());

        // Status "1" and any unlisted status show pay and cancel; "2" shows refund; "3", "4", "6",
        // "7" and "9" show delete; "5" shows none.
        if (bean.getStatus().equals("1")) {
            item_myguahaodan_lijizhifu_rl.setVisibility(View.VISIBLE);
            item_myguahaodan_cancle_rl.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("2")) {
            item_myguahaodan_tuikuan_rl.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("3")) {
            item_myguahaodan_delete_rl.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("4")) {
            item_myguahaodan_delete_rl.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("5")) {

        } else if (bean.getStatus().equals("6")) {
            item_myguahaodan_delete_rl.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("7")) {
            item_myguahaodan_delete_rl.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("9")) {
            item_myguahaodan_delete_rl.setVisibility(View.VISIBLE);
        } else {
            item_myguahaodan_lijizhifu_rl.setVisibility(View.VISIBLE);
            item_myguahaodan_cancle_rl.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.item_myguahaodan_status_tv, orderStatusStr);

        // Checks every registration type against the order's type ID. A later match overwrites an
        // earlier one, and no match leaves the text empty. The cached list and its result are
        // dereferenced without checks. The amount is rounded half-up to two places and printed as
        // a double, so "20" reads 20.0元 in the text.
        String typeStr = "";
        GetGuahaoTypeBean guahaoTypeList = GuahaoTypeManager.getInstance().getUserInfo(context);
        BigDecimal guahaoTypeDouble;
        double guahaoTypeDouble2;
        for (int i = 0; i < guahaoTypeList.getResult().getLstT_RegistrationType().size(); i++) {
            GetGuahaoTypeBean.GuahaoType guahaoTypeBean = (GetGuahaoTypeBean.GuahaoType) guahaoTypeList.getResult().getLstT_RegistrationType().get(i);
            if (bean.getRegistrationTypeID().equals(guahaoTypeBean.getID())) {
                guahaoTypeDouble = BigDecimal.valueOf(Double.parseDouble(guahaoTypeBean.getAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
                guahaoTypeDouble2 = guahaoTypeDouble.doubleValue();

                typeStr = guahaoTypeBean.getName() + guahaoTypeDouble2 + "元（" + guahaoTypeBean.getStartHour() + ":" + guahaoTypeBean.getStartMinute() + "-" + guahaoTypeBean.getEndHour() + ":" + guahaoTypeBean.getEndMinute() + "）";

                guahaoTypeBean.getAmount();
            }
        }
        holder.setText(R.id.item_myguahaodan_type_tv, typeStr);

        // PayAmount is rounded half-up to two places and converted back to double: "15.555" shows
        // 15.56 and "15.50" shows 15.5. The same value fills both the price and the total.
        BigDecimal bigdecimal = BigDecimal.valueOf(Double.parseDouble(bean.getPayAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
        double doubleDouble = bigdecimal.doubleValue();
        holder.setText(R.id.item_myguahaodan_price_tv, "￥ " + doubleDouble);

        holder.setText(R.id.item_myguahaodan_zongji_tv, "总计： ￥" + doubleDouble);

        // A tap on the row passes the order ID, not the order number that the pay button uses.
        item_myguahaodan_all_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myGuahaoDanAllInterface.myGuahaoDanAllOnclick(bean.getID());
            }
        });
    }
}
