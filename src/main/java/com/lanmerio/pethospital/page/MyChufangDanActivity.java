/*
 * Shows the user's prescription orders as five tabs, each backed by its own fragment inside one
 * frame. initData builds the tabs, enlarges their labels and adds all five fragments in one
 * transaction, with only the first one visible. After that, onTabSelected swaps visibility by tab
 * index, so the tab order and the fragment fields must stay aligned. A child fragment registers
 * itself through setSelectedFragment, and onBackPressed asks it first whether it consumes the back
 * press before falling back to launching MainActivity.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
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
import com.lanmerio.pethospital.page.fragment.MyChufangDanAllFragment;
import com.lanmerio.pethospital.page.fragment.MyChufangDanDaifahuoFragment;
import com.lanmerio.pethospital.page.fragment.MyChufangDanDaifukuanFragment;
import com.lanmerio.pethospital.page.fragment.MyChufangDanDaishouhuoFragment;
import com.lanmerio.pethospital.page.fragment.MyChufangDanYIwanchengFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 处方单
 */
public class MyChufangDanActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, MainShopBackhandleInterface {

    @BindView(R.id.mychufangdan_tab)
    public TabLayout mychufangdan_tab;
    @BindView(R.id.mychufangdan_frame)
    public FrameLayout mychufangdan_frame;
    /**
     * Indexed by tab position 0 to 4 in declaration order; created once in initData and afterwards
     * only shown or hidden, never replaced.
     */
    public BaseFragment allFragment, daifukuangFragment, daifahuoFragment, daishouhuoFragment, yiwanchengFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mychufangdan;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("我的订单");
        mychufangdan_tab.addTab(mychufangdan_tab.newTab().setText("全部"));
        mychufangdan_tab.addTab(mychufangdan_tab.newTab().setText("待付款"));
        mychufangdan_tab.addTab(mychufangdan_tab.newTab().setText("待发货"));
        mychufangdan_tab.addTab(mychufangdan_tab.newTab().setText("待收货"));
        mychufangdan_tab.addTab(mychufangdan_tab.newTab().setText("已完成"));
        //修改标签字体的大小
        for (int i = 0; i < mychufangdan_tab.getTabCount(); i++) {
            // Reaches into the TabLayout's own view tree: child 0 is taken as the strip holding
            // one LinearLayout per tab, and child 1 of each tab view as its label. The loop runs
            // once per tab, five times here; if that internal layout differs, these casts throw
            // ClassCastException while the activity starts.
            LinearLayout linearLayout1 = (LinearLayout) mychufangdan_tab.getChildAt(0);
            LinearLayout linearLayout11 = (LinearLayout) linearLayout1.getChildAt(i);
            TextView tv1 = (TextView) linearLayout11.getChildAt(1);
            tv1.setTextSize(18);
        }
        // Set only after the tabs are added: adding the first tab selects it, and a listener
        // already in place would then call show/hide on fragments that are still null.
        mychufangdan_tab.setOnTabSelectedListener(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Runs on the same transaction as the adds below, so whatever it queues is committed
        // together with them in one commit.
        removeRestoredFragments(fragmentTransaction);
        allFragment = new MyChufangDanAllFragment();
        daifukuangFragment = new MyChufangDanDaifukuanFragment();
        daifahuoFragment = new MyChufangDanDaifahuoFragment();
        daishouhuoFragment = new MyChufangDanDaishouhuoFragment();
        yiwanchengFragment = new MyChufangDanYIwanchengFragment();
        // Tags match the tab labels. Only the first fragment is shown, to match the first tab,
        // which is selected when it is added.
        fragmentTransaction.add(R.id.mychufangdan_frame, allFragment, "全部").show(allFragment);
        fragmentTransaction.add(R.id.mychufangdan_frame, daifukuangFragment, "待付款").hide(daifukuangFragment);
        fragmentTransaction.add(R.id.mychufangdan_frame, daifahuoFragment, "待发货").hide(daifahuoFragment);
        fragmentTransaction.add(R.id.mychufangdan_frame, daishouhuoFragment, "待收货").hide(daishouhuoFragment);
        fragmentTransaction.add(R.id.mychufangdan_frame, yiwanchengFragment, "已完成").hide(yiwanchengFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Each case shows one fragment and hides the other four in a single transaction; for
        // example, tapping 待发货 at position 2 shows daifahuoFragment. Positions outside 0–4 leave
        // visibility unchanged.
        switch (position) {
            case 0:
                getSupportFragmentManager().beginTransaction().show(allFragment).hide(daifukuangFragment).hide(daifahuoFragment).hide(daishouhuoFragment).hide(yiwanchengFragment).commit();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().show(daifukuangFragment).hide(allFragment).hide(daifahuoFragment).hide(daishouhuoFragment).hide(yiwanchengFragment).commit();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction().show(daifahuoFragment).hide(daifukuangFragment).hide(allFragment).hide(daishouhuoFragment).hide(yiwanchengFragment).commit();
                break;
            case 3:
                getSupportFragmentManager().beginTransaction().show(daishouhuoFragment).hide(daifukuangFragment).hide(daifahuoFragment).hide(allFragment).hide(yiwanchengFragment).commit();
                break;
            case 4:
                getSupportFragmentManager().beginTransaction().show(yiwanchengFragment).hide(daifukuangFragment).hide(daifahuoFragment).hide(daishouhuoFragment).hide(allFragment).commit();
                break;
        }
    }

    /**
     * Unselect and reselect need no work because onTabSelected hides every other fragment itself;
     * reselecting a tab leaves its fragment as it is.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    //子fragment
    public BaseFragment shopCustomBackFragment = null;

    /**
     * Called by a child fragment through MainShopBackhandleInterface; the latest call wins, and
     * passing null restores the default back handling below.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        this.shopCustomBackFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {

        // The child is asked only when one is registered. If it returns true, the activity pops
        // its own fragment back stack; otherwise it starts MainActivity. super.onBackPressed is
        // not called in either branch.
        if (shopCustomBackFragment == null || !shopCustomBackFragment.onBackPressed()) {
            //子fragment没有拦截返回时，回到主页
            Intent intent = new Intent(MyChufangDanActivity.this, MainActivity.class);
            startActivity(intent);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }
}
