/*
 * Shows recommended-product orders as a list, one row per entry in data. Each row has its own
 * nested list of drug items, an item count and total worked out from those items, and action
 * buttons picked by the order's status string. Button and row clicks go to the
 * MyChufangDanAllInterface listener when one is set, except the after-sale button, which opens the
 * phone dialer itself. The pay action for any status other than "1" first writes payment details
 * into static MyApplication fields and then calls the listener. Each bind rebuilds the whole row,
 * because holders are reused.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.ChufangDanBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.YaopinBean;
import com.lanmerio.pethospital.inter.MyChufangDanAllInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.utils.OrderTypeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Uses the grouped adapter as a flat list: one group with no header or footer, so childPosition
 * indexes straight into data.
 */
public class MyChufangDanAllAdapter extends GroupedRecyclerViewAdapter {

    private Context context;
    private ArrayList<ChufangDanBean.ChufangDanInfoBean> data = new ArrayList<>();
    private ChufangYaopinAdapter yaopinAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared by all rows: each bind overwrites it with the current user's after-sale phone, and
     * the dial click reads it only when tapped.
     */
    private String mPhone = "";

    private MyChufangDanAllInterface myChufangDanDaifukuanInterface;

    /**
     * Passed as the first argument of chufangLijizhifuAction in place of an order ID, marking the
     * pay path taken for statuses other than "1".
     */
    public static final String TO_BE_PAY_STATE = "TO_BE_PAY_STATE";


    public MyChufangDanAllAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Appends rather than replaces, so passing the same page twice shows its rows twice; null is
     * the only input that empties the list. Either way the whole list is redrawn.
     */
    public void setMyChufangDanData(ArrayList<ChufangDanBean.ChufangDanInfoBean> data) {
        if (data != null) {
            this.data.addAll(data);
        } else {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    public void setMyChufangDanInterface(MyChufangDanAllInterface myChufangDanDaifukuanInterface) {
        this.myChufangDanDaifukuanInterface = myChufangDanDaifukuanInterface;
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
        return R.layout.item_mychufangdan_all;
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
        // The row's order header; the drug items are read from the same info bean further down.
        final ChufangDanBean.OrderInfoBean bean = data.get(childPosition).getTheViewT_RegistrationOrderInquiry();
        LinearLayout item_mychufangdan_daifukuan_ll = holder.get(R.id.item_mychufangdan_daifukuan_ll);
        // A tap anywhere on the row container passes this row's header bean to the listener.
        item_mychufangdan_daifukuan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != myChufangDanDaifukuanInterface) {
                    myChufangDanDaifukuanInterface.chufangDanDaifukuanOnclick(bean);
                }
            }
        });
        holder.setText(R.id.chufang_adapter_orderid_tv, "推荐用品单ID:" + bean.getRecipeOrderNo());
        holder.setText(R.id.chufang_adapter_orderstate_tv, OrderTypeUtils.getChufangType(bean.getRecipeOrderStatus()));

        RecyclerView recyclerView = holder.get(R.id.chufang_adapter_yaopin_rcv);
        // A new layout manager and ChufangYaopinAdapter are made on every bind, so these fields
        // only ever hold the ones for the row bound last.
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        yaopinAdapter = new ChufangYaopinAdapter(context);
        recyclerView.setAdapter(yaopinAdapter);
        // Sends touches on the nested list to the row container and returns its result. The
        // container is clickable because of the listener above, so it returns true and the nested
        // list's own touch handling is skipped. A tap on the drug list therefore acts as a row
        // tap.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return item_mychufangdan_daifukuan_ll.onTouchEvent(event);
            }
        });

        yaopinAdapter.setChufangYaopinData(data.get(childPosition).getLstViewT_RegistrationOrderDrug());


        TextView chufang_adapter_orderuse_tv = holder.get(R.id.chufang_adapter_orderuse_tv);
        // Any non-null isSendCustomer counts as used; for status "1" the status block below sets
        // 未使用 again.
        if (bean.getIsSendCustomer() == null) {
            holder.setText(R.id.chufang_adapter_orderuse_tv, "未使用");
        } else {
            holder.setText(R.id.chufang_adapter_orderuse_tv, "已使用");
        }


        TextView chufang_adapter_count_tv = holder.get(R.id.chufang_adapter_count_tv);
        // Adds up the quantities and quantity × unit price for each drug. num must parse as int
        // and price as double, or the parse exception escapes the bind. An empty drug list gives 0
        // items and 0.0.
        int orderCountInt = 0;
        double orderPriceDouble = 0.0;
        for (int i = 0; i < data.get(childPosition).getLstViewT_RegistrationOrderDrug().size(); i ++) {
            int count = Integer.parseInt(((YaopinBean) data.get(childPosition).getLstViewT_RegistrationOrderDrug().get(i)).getNum());
            double price = Double.parseDouble(((YaopinBean) data.get(childPosition).getLstViewT_RegistrationOrderDrug().get(i)).getPrice());
            orderCountInt += count;
            orderPriceDouble += count * price;
        }
        holder.setText(R.id.chufang_adapter_count_tv, "共" + String.valueOf(orderCountInt) + "个商品");
        TextView chufang_adapter_price_tv = holder.get(R.id.chufang_adapter_price_tv);
        // Rounds half-up to two places and converts back to double, so trailing zeros drop: 3 ×
        // 1.1 = 3.3000000000000003 becomes 3.30 and prints as 3.3.
        BigDecimal chufangPrice = BigDecimal.valueOf(orderPriceDouble).setScale(2, BigDecimal.ROUND_HALF_UP);
        double chufangPriceDouble = chufangPrice.doubleValue();

        holder.setText(R.id.chufang_adapter_price_tv, "需付：￥" + String.valueOf(chufangPriceDouble) + "元");

        RelativeLayout chufang_adapter_lijizhifu_rl = holder.get(R.id.chufang_adapter_lijizhifu_rl);
        RelativeLayout chufang_adapter_delete_rl = holder.get(R.id.chufang_adapter_delete_rl);

        // Reset before the lookup so that, with no logged-in user, the row shows an empty number
        // instead of one left from an earlier bind.
        mPhone = "";
        LoginInfoBean loginInfo = UserInfoManager.getInstance().getUserInfo(context);
        if (UserInfoManager.getInstance().userIsNotNull(loginInfo)) {
            mPhone = loginInfo.getResult().getShouhouPhone();
        }

        final RelativeLayout chufang_adapter_shouhou_rl = holder.get(R.id.chufang_adapter_shouhou_rl);
        holder.setText(R.id.chufang_adapter_shouhou_tv, "售后电话：" + mPhone);
        final RelativeLayout chufang_adapter_wuliu_rl = holder.get(R.id.chufang_adapter_wuliu_rl);
        RelativeLayout chufang_adapter_shouhuo_rl = holder.get(R.id.chufang_adapter_shouhuo_rl);

        // Status "1" sends the order's ID. Any other status first stores the pay type, PayAmount
        // parsed as a double and order type 2 in MyApplication's static fields, then sends
        // TO_BE_PAY_STATE. The fields are set before the listener runs so they are already filled
        // when it is called; a PayAmount that does not parse throws here.
        chufang_adapter_lijizhifu_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getRecipeOrderStatus().equals("1")) {
                    if (null != myChufangDanDaifukuanInterface) {
                        myChufangDanDaifukuanInterface.chufangLijizhifuAction(bean.getID(), bean.getRecipeOrderNo());
                    }
                } else {
                    MyApplication.WXPAY_PERPAYTYPE = "WXPAY_PERPAY_CHUFANGDAN";
                    MyApplication.WXPAY_PRICE = Double.parseDouble(bean.getPayAmount());
                    MyApplication.WXPAY_ORDER_TYPE = 2;
                    if (null != myChufangDanDaifukuanInterface) {
                        myChufangDanDaifukuanInterface.chufangLijizhifuAction(TO_BE_PAY_STATE, bean.getRecipeOrderNo());
                    }
                }
            }
        });
        chufang_adapter_delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != myChufangDanDaifukuanInterface) {
                    myChufangDanDaifukuanInterface.chufangDeleteOrderAction(bean.getID());
                }
            }
        });
        chufang_adapter_shouhou_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; the number is whatever mPhone holds at tap time.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+mPhone));
                context.startActivity(intent);
            }
        });
        // Hands the logistics order number and carrier code to the listener for tracking.
        chufang_adapter_wuliu_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != myChufangDanDaifukuanInterface) {
                    myChufangDanDaifukuanInterface.chufangChakanWuliuAction(bean.getLogisticsOrderNo(), bean.getLogisticsCompanyCode());
                }
            }
        });
        chufang_adapter_shouhuo_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != myChufangDanDaifukuanInterface) {
                    myChufangDanDaifukuanInterface.chufangQuerenshouhuoAction(bean.getID());
                }
            }
        });


        // Every status-dependent view is hidden first. Holders are reused, so without this a row
        // could keep buttons from the order it showed before.
        TextView chufang_adapter_my_tip = holder.get(R.id.chufang_adapter_my_tip);
        chufang_adapter_my_tip.setVisibility(View.GONE);

        chufang_adapter_lijizhifu_rl.setVisibility(View.GONE);
        chufang_adapter_delete_rl.setVisibility(View.GONE);

        chufang_adapter_shouhou_rl.setVisibility(View.GONE);
        chufang_adapter_wuliu_rl.setVisibility(View.GONE);
        chufang_adapter_shouhuo_rl.setVisibility(View.GONE);

        // Status "1" shows only the pay button; "2" the tip; "3" logistics, confirm-receipt and
        // the tip; "7" nothing; any other status the delete button, plus the tip for "6". The
        // after-sale button stays hidden in every branch.
        if (bean.getRecipeOrderStatus().equals("1")) {
            chufang_adapter_lijizhifu_rl.setVisibility(View.VISIBLE);
            holder.setText(R.id.chufang_adapter_orderuse_tv, "未使用");
        } else if (bean.getRecipeOrderStatus().equals("2")) {
            chufang_adapter_shouhou_rl.setVisibility(View.GONE);
            chufang_adapter_my_tip.setVisibility(View.VISIBLE);
        } else if (bean.getRecipeOrderStatus().equals("3")) {
            chufang_adapter_wuliu_rl.setVisibility(View.VISIBLE);
            chufang_adapter_shouhuo_rl.setVisibility(View.VISIBLE);
            chufang_adapter_my_tip.setVisibility(View.VISIBLE);
        } else if (bean.getRecipeOrderStatus().equals("7")) {

        } else {
            chufang_adapter_delete_rl.setVisibility(View.VISIBLE);
            chufang_adapter_shouhou_rl.setVisibility(View.GONE);
            if (bean.getRecipeOrderStatus().equals("6")) {
                chufang_adapter_my_tip.setVisibility(View.VISIBLE);
            }
        }
    }
}
