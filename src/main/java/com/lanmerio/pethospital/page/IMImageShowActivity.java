/*
 * Shows a single image: initData reads a URL from the launching intent and has Glide load it into
 * the bound ImageView, using one default picture while loading, for a null URL and on failure.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;

public class IMImageShowActivity extends BaseActivity {

    @BindView(R.id.imimage_show_img)
    public ImageView imimage_show_img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imimageshow;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("图片展示");

        Intent intent = getIntent();
        // A missing extra gives null, which Glide answers with the fallback image rather than an
        // error.
        String showImageUrl = intent.getStringExtra("WXIMAGESHOW");

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_shop_default)
                .fallback(R.mipmap.ic_shop_default)
                .error(R.mipmap.ic_shop_default);

        Glide.with(this).load(showImageUrl).apply(requestOptions).into(imimage_show_img);

    }
}
