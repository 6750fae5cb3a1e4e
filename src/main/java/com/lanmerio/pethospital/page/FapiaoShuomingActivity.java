/*
 * Static information page titled 发票说明 with a back icon; all content comes from the
 * activity_fapiaoshuoming layout.
 */
package com.lanmerio.pethospital.page;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;

/**
 * 发票说明
 */

public class FapiaoShuomingActivity extends BaseActivity {
    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("发票说明");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fapiaoshuoming;
    }
}
