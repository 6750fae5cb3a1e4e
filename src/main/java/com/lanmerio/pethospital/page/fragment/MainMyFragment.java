/*
 * Builds the user's profile page: initData fills a fixed list of nine entries and shows it in a
 * three-column grid, and onResume refreshes the avatar, nickname, referrer code and support phone
 * from the stored login info. The grid adapter reports taps back through onClickSubject, whose
 * case numbers must match the order in which workSubData adds entries. Taps on the order rows go
 * through the @OnClick method instead. mReferrerCode is shared state: onResume writes it and entry
 * 7 reads it.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.MainMyAdapter;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.MainMyBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.page.AddressManageActivity;
import com.lanmerio.pethospital.page.ChoosePetActivity;
import com.lanmerio.pethospital.page.FapiaoManageActivity;
import com.lanmerio.pethospital.page.MyChufangDanActivity;
import com.lanmerio.pethospital.page.MyGuahaoDanActivity;
import com.lanmerio.pethospital.page.MyOrderActivity;
import com.lanmerio.pethospital.page.MyShopCarActivity;
import com.lanmerio.pethospital.page.MyTuiGuangActivity;
import com.lanmerio.pethospital.page.MyYouhuiquanActivity;
import com.lanmerio.pethospital.page.SettingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is handed to MainMyAdapter as the listener, so grid taps arrive in
 * onClickSubject.
 */
public class MainMyFragment extends BaseFragment implements MainMyAdapter.MainMyClickListener {
    @BindView(R.id.main_my_account)
    public TextView main_my_account;
    @BindView(R.id.rv_order_subject)
    public RecyclerView mRvSubject;
    @BindView(R.id.main_my_civ)
    public CircleImageView main_my_civ;
    @BindView(R.id.tv_tip_phone)
    public TextView mTvPhone;

    /**
     * The list index of each entry is the position that onClickSubject switches on.
     */
    private List<MainMyBean> mSubList;
    /**
     * Holds the empty string until onResume copies the customer's referrer code into it.
     */
    private String mReferrerCode = "";//推荐码
    
    @Override
    public void initData() {
        mSubList = new ArrayList<>();
        // The list is filled before the adapter is built, so the adapter starts with all nine
        // entries.
        workSubData();

        // With three columns, the nine entries form three rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRvSubject.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid takes no part in nested scroll handling with a
        // scrolling parent.
        mRvSubject.setNestedScrollingEnabled(false);
        MainMyAdapter mainMyAdapter = new MainMyAdapter(getActivity(), mSubList, this);
        mRvSubject.setAdapter(mainMyAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is re-read on every resume, so profile changes stored elsewhere appear when the
        // user returns. The call chain assumes that the user info, its result and the customer
        // info are all non-null.
        LoginInfoBean.LoginRes loginRes = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult();
        LoginInfoBean.CustomerInfo customerInfo = loginRes.getCustomerInfo();

        mReferrerCode = customerInfo.getReferrerCode();
        // The same default avatar is shown while loading, for a null model, and when loading
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_my_avatar)
                .fallback(R.mipmap.ic_my_avatar)
                .error(R.mipmap.ic_my_avatar);

        // The customer's image path is appended to a fixed host prefix to form the full image
        // address.
        Glide.with(getActivity()).load("https://files.sample-hospital.example" + customerInfo.getImagerUrl())
                .apply(options).into(main_my_civ);

        main_my_account.setText(customerInfo.getNickName());

        String phone = loginRes.getSupportPhone();
        // A null or empty support phone hides the row entirely instead of showing only the label.
        if (!TextUtils.isEmpty(phone)) {
            mTvPhone.setVisibility(View.VISIBLE);
            mTvPhone.setText("客服电话：" + phone);
        } else {
            mTvPhone.setVisibility(View.GONE);
        }
    }

    /**
     * All five order rows open MyOrderActivity with request code 1000 and two empty trailing
     * arguments. Only the third argument differs per row: "0", "1", "2", "3" or "12".
     */
    @OnClick({R.id.my_order_all_rl, R.id.my_order_daifukuan_rl, R.id.my_order_daifahuo_rl, R.id.my_order_yifahuo_rl, R.id.my_order_yiwancheng_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_order_all_rl:
                MyOrderActivity.goInTo(getActivity(), 1000, "0", "", "");
                break;
            case R.id.my_order_daifukuan_rl:
                MyOrderActivity.goInTo(getActivity(), 1000, "1", "", "");
                break;
            case R.id.my_order_daifahuo_rl:
                MyOrderActivity.goInTo(getActivity(), 1000, "2", "", "");
                break;
            case R.id.my_order_yifahuo_rl:
                MyOrderActivity.goInTo(getActivity(), 1000, "3", "", "");
                break;
            case R.id.my_order_yiwancheng_rl:
                MyOrderActivity.goInTo(getActivity(), 1000, "12", "", "");
                break;
            default:
                break;
        }
    }

    /**
     * The order of these entries defines grid positions 0 to 8. If entries are inserted or
     * reordered, the cases in onClickSubject must change to match.
     */
    private void workSubData() {
        mSubList.add(new MainMyBean(R.mipmap.ic_my_gouwuche, "购物车"));
        mSubList.add(new MainMyBean(R.mipmap.ic_my_guahaodan, "咨询单"));
        mSubList.add(new MainMyBean(R.mipmap.ic_my_chufang, "药品订单"));
        mSubList.add(new MainMyBean(R.mipmap.ic_my_petinfo, "宠物信息"));
        mSubList.add(new MainMyBean(R.mipmap.ic_my_fapiaomanage, "发票管理"));
        mSubList.add(new MainMyBean(R.mipmap.ic_my_youhuijuan, "优惠券"));
        mSubList.add(new MainMyBean(R.mipmap.ic_my_address, "地址管理"));
        mSubList.add(new MainMyBean(R.mipmap.ic_my_tuiguang, "我的推广"));
        mSubList.add(new MainMyBean(R.mipmap.ic_my_setting, "设置"));
    }

    @Override
    public void onClickSubject(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), MyShopCarActivity.class));
                break;
            case 1:
                startActivity(new Intent(getActivity(), MyGuahaoDanActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), MyChufangDanActivity.class));
                break;
            case 3:
                // Only this entry passes an extra: the key PETINFOFROM with the value
                // PETINFOFROM_MY.
                Intent intent = new Intent(getActivity(), ChoosePetActivity.class);
                intent.putExtra("PETINFOFROM", "PETINFOFROM_MY");
                startActivity(intent);
                break;
            case 4:
                startActivity(new Intent(getActivity(), FapiaoManageActivity.class));
                break;
            case 5:
                startActivity(new Intent(getActivity(), MyYouhuiquanActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), AddressManageActivity.class));
                break;
            // Passes the referrer code captured in the most recent onResume.
            case 7:
                //推广收益
                MyTuiGuangActivity.goInTo(getActivity(), mReferrerCode);
                break;
            case 8:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // A position outside 0 to 8 does nothing.
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mainmy;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
