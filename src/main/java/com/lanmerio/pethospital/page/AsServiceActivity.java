/*
 * Shows the after-sales service page: a layout with an image, a back icon and the title "售后服务".
 */
package com.lanmerio.pethospital.page;

import android.widget.ImageView;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;

/**
 * 售后服务
 */
public class AsServiceActivity extends BaseActivity {

    @BindView(R.id.iv_as_service)
    public ImageView mIvService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asservice;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("售后服务");
    }
}
