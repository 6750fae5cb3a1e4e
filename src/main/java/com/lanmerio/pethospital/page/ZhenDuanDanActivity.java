/*
 * Fills a read-only detail screen for one record passed to the activity in its launching Intent.
 * getLayoutId names the layout, and ButterKnife binds that layout's views into the annotated
 * fields. initData then reads the record and copies its values into those views, using
 * OrderTypeUtils for coded values and GetDateFormatUtil for dates. initData touches every bound
 * field, so binding must happen before it runs.
 */
package com.lanmerio.pethospital.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.GuahaoDanPicAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.WenzhenResBean;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.lanmerio.pethospital.utils.OrderTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhenDuanDanActivity extends BaseActivity{
    /**
     * Bound view fields are public so the generated binding class can assign them directly; they
     * stay null until binding runs and after unbind.
     */
    @BindView(R.id.wenzhen_petinfo_name)
    public TextView wenzhen_petinfo_name;
    @BindView(R.id.wenzhen_petinfo_sex)
    public TextView wenzhen_petinfo_sex;
    @BindView(R.id.wenzhen_petinfo_jueyu)
    public TextView wenzhen_petinfo_jueyu;
    @BindView(R.id.wenzhen_petinfo_type)
    public TextView wenzhen_petinfo_type;
    @BindView(R.id.wenzhen_petinfo_birth)
    public TextView wenzhen_petinfo_birth;
    @BindView(R.id.wenzhen_petinfo_tizhong)
    public TextView wenzhen_petinfo_tizhong;
    @BindView(R.id.wenzhen_petinfo_des)
    public TextView wenzhen_petinfo_des;
    @BindView(R.id.wenzhen_petinfo_pic_rcv)
    public RecyclerView wenzhen_petinfo_pic_rcv;
    @BindView(R.id.wenzhen_petinfo_yishengzhenduan)
    public TextView wenzhen_petinfo_yishengzhenduan;
    @BindView(R.id.wenzhen_petinfo_zhenduanid)
    public TextView wenzhen_petinfo_zhenduanid;
    @BindView(R.id.wenzhen_petinfo_zhenduantime)
    public TextView wenzhen_petinfo_zhenduantime;
    /**
     * The record shown on this screen, set once in initData from the Intent extra.
     */
    private WenzhenResBean.WenzhenBean bean;
    private GuahaoDanPicAdapter adapter;
    //remark

    @BindView(R.id.chufang_detail_zhenduan_remark)
    public LinearLayout mLLRemark;
    @BindView(R.id.chufang_detail_zhenduan_tv_remark)
    public TextView mTvRemark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhenduandan;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("诊断单");
        // Needs a WenzhenBean under this key; a missing extra gives null, and the getter on the
        // next line then throws NullPointerException.
        bean = (WenzhenResBean.WenzhenBean) getIntent().getSerializableExtra("WENZHENPINGJIA");
        wenzhen_petinfo_name.setText(bean.getPetName());
        wenzhen_petinfo_sex.setText(OrderTypeUtils.getSexType(bean.getSex()));
        wenzhen_petinfo_jueyu.setText(OrderTypeUtils.getJueyuType(bean.getIsSterilization()));
        wenzhen_petinfo_type.setText(bean.getCategoryName());
        wenzhen_petinfo_birth.setText(GetDateFormatUtil.getDateNumberStr(bean.getBirthday()));
        // The unit is appended to whatever getWeight returns, e.g. 5.2 shows as "5.2KG".
        wenzhen_petinfo_tizhong.setText(bean.getWeight() + "KG");

        // The same remark text fills both this field and the separate remark section below.
        wenzhen_petinfo_des.setText(bean.getRemark());
        String remark=bean.getRemark();
        // TextUtils.isEmpty treats null and "" alike, so the section is hidden in both cases and
        // only shown with text.
        if (TextUtils.isEmpty(remark)){
            mLLRemark.setVisibility(View.GONE);
        }else {
            mLLRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText(remark);
        }

        adapter = new GuahaoDanPicAdapter(this);
        // Pictures are laid out three per row, e.g. five images fill one full row and two cells of
        // a second row.
        GridLayoutManager layoutManager = new GridLayoutManager(ZhenDuanDanActivity.this, 3);
        wenzhen_petinfo_pic_rcv.setLayoutManager(layoutManager);
        wenzhen_petinfo_pic_rcv.setAdapter(adapter);
        // Comma-separated URLs, e.g. "a.jpg,b.jpg" gives two entries; split drops trailing empty
        // pieces, but an empty string still gives one "" entry, which is skipped.
        String[] picUrls = bean.getImageList().split(",");
        // Only non-empty pieces are kept, so ",a.jpg" or "" adds no blank image cell.
        List<String> picStringUrls = new ArrayList<>();
        for (int i = 0; i < picUrls.length; i++) {
            if (!TextUtils.isEmpty(picUrls[i])) {
                picStringUrls.add(picUrls[i]);
            }
        }
        adapter.setPicData(picStringUrls);
        wenzhen_petinfo_yishengzhenduan.setText(bean.getRecipeOrderContent());
        wenzhen_petinfo_zhenduanid.setText(bean.getOrderNo());
        // The creation time uses the second formatter, while the birthday above uses
        // getDateNumberStr.
        wenzhen_petinfo_zhenduantime.setText(GetDateFormatUtil.getDateNumberStr2(bean.getCreateTime()));
    }
}
