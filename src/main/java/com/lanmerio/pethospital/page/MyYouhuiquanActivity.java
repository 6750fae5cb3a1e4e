/*
 * Shows the user's coupons in two tabs, unused first and used second, each backed by its own
 * fragment in one frame. initData adds the tabs and enlarges their labels. It then adds both
 * fragments in a single transaction, with the unused one shown and the used one hidden. Later tab
 * selections only swap which fragment is visible, so both keep their state. setSelectedFragment
 * stores a fragment handed in through MainShopBackhandleInterface.
 */
package com.lanmerio.pethospital.page;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.inter.MainShopBackhandleInterface;
import com.lanmerio.pethospital.page.fragment.MyYouhuiquanAlreadyFragment;
import com.lanmerio.pethospital.page.fragment.MyYouhuiquanNouserFragment;
import com.google.android.material.tabs.TabLayout;

public class MyYouhuiquanActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, MainShopBackhandleInterface {
    @BindView(R.id.myyouhuiquan_tab)
    public TabLayout myyouhuiquan_tab;
    @BindView(R.id.myyouhuiquan_frame)
    public FrameLayout myyouhuiquan_frame;
    public BaseFragment alreadyFragment;
    public BaseFragment noUserFragment;
    public  BaseFragment shopCustomBackFragment = null;
    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("我的优惠券");
        myyouhuiquan_tab.addTab(myyouhuiquan_tab.newTab().setText("未使用优惠券"));
        myyouhuiquan_tab.addTab(myyouhuiquan_tab.newTab().setText("已使用优惠券"));
        // 放大每个标签的文字
        for (int i=0;i<myyouhuiquan_tab.getTabCount();i++){
            // Relies on TabLayout's internal view tree: child 0 is the tab strip, each of its
            // children is one tab's LinearLayout, and index 1 inside that is the title TextView.
            // If the structure differs, these casts throw ClassCastException. The value 18 is in
            // sp, the default unit of setTextSize.
            LinearLayout view1 = (LinearLayout)((LinearLayout) myyouhuiquan_tab.getChildAt(0)).getChildAt(i);
            TextView tv_tab_title = (TextView) view1.getChildAt(1);
            tv_tab_title.setTextSize(18);
        }
        // The listener is registered after both tabs exist, so the automatic selection of the
        // first tab does not reach onTabSelected before the fragments are created.
        myyouhuiquan_tab.setOnTabSelectedListener(this);
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // This runs on the same transaction before the adds, so whatever it queues commits
        // together with the two new fragments.
        removeRestoredFragments(transaction);
        alreadyFragment=new MyYouhuiquanAlreadyFragment();
        noUserFragment=new MyYouhuiquanNouserFragment();
        // The unused-coupon fragment starts visible to match the first tab, which is selected when
        // it is added.
        transaction
                .add(R.id.myyouhuiquan_frame, noUserFragment,"未使用优惠券")
                .show(noUserFragment)
        ;
        transaction
                .add(R.id.myyouhuiquan_frame,alreadyFragment,"已使用优惠券")
                .hide(alreadyFragment)
        ;
        transaction.commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        // Positions follow the addTab order, 0 for unused and 1 for used, and any other position
        // does nothing.
        switch (pos){
            case 0:
                getSupportFragmentManager().beginTransaction().show(noUserFragment).hide(alreadyFragment).commit();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().show(alreadyFragment).hide(noUserFragment).commit();
                break;
        }
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myyouhuiquan;
    }
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        // Each call replaces the previously stored fragment.
        this.shopCustomBackFragment=selectedFragment;
    }
}
