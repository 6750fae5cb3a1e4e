/*
 * Shows an order detail screen whose only bound view is a list: it supplies its layout id, and
 * initData sets the back icon and the title "订单详情", then attaches a DaishouhuoYaoPinAdapter with a
 * vertical LinearLayoutManager to the bound RecyclerView.
 */
package com.lanmerio.pethospital.page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.DaishouhuoYaoPinAdapter;
import com.lanmerio.pethospital.base.BaseActivity;

public class ChufangDaishouhuoDetailActivity extends BaseActivity {

    private DaishouhuoYaoPinAdapter adapter;

    @BindView(R.id.chufang_daishouhuodetail_yaopin_rcv)
    public RecyclerView chufang_daishouhuodetail_yaopin_rcv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chufang_daishuohuodetail;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("订单详情");

        // The RecyclerView field must already be bound when initData runs, or these calls hit
        // null.
        adapter = new DaishouhuoYaoPinAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        chufang_daishouhuodetail_yaopin_rcv.setLayoutManager(llm);
        chufang_daishouhuodetail_yaopin_rcv.setAdapter(adapter);
    }

}
