/*
 * Order detail screen for items awaiting shipment; it only sets the back icon and the title 订单详情
 * over the activity_guahao_daifahuodetail layout.
 */
package com.lanmerio.pethospital.page;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;

/**
 * 待发货订单详情
 */

public class GuahaoDaifahuoDetailActivity extends BaseActivity {
    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("订单详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guahao_daifahuodetail;
    }
}
