/*
 * Shows two tabs, 待开发票 and 发票历史, above one frame, and switches which of two fragments is visible
 * in that frame when a tab is selected. initData builds the tabs and enlarges their labels. It
 * then reuses any fragments the fragment manager already holds under those tags, or adds new ones,
 * and shows the first fragment while hiding the second. onTabSelected repeats that show/hide for
 * the chosen position, so both fragment fields must be set by initData before any tab event
 * arrives. A fragment passed to setSelectedFragment is only stored in a public field.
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
import com.lanmerio.pethospital.page.fragment.MyFapiaoDaikaiFragment;
import com.lanmerio.pethospital.page.fragment.MyFapiaoLIshiFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 发票管理
 */

public class FapiaoManageActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, MainShopBackhandleInterface {

    @BindView(R.id.myfapiaomanage_tab)
    public TabLayout myfapiaomanage_tab;//标签栏
    @BindView(R.id.myfapiaomanage_frame)
    public FrameLayout myfapiaomanage_frame;//数据

    /**
     * Both fields are filled in initData, either looked up by tag or newly created; the tag
     * strings are the same text as the tab labels.
     */
    public BaseFragment daikaiFragment;//待开发票
    public BaseFragment lishiFragment;//发票历史

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("发票管理");

        myfapiaomanage_tab.addTab(myfapiaomanage_tab.newTab().setText("待开发票"));
        myfapiaomanage_tab.addTab(myfapiaomanage_tab.newTab().setText("发票历史"));

        for (int i = 0; i < myfapiaomanage_tab.getTabCount(); i++) {
            // This reaches into TabLayout's own view tree: child 0 is taken as the strip holding
            // one LinearLayout per tab, and child 1 of each tab view as its label. The casts
            // depend on that structure.
            LinearLayout ll_tab = (LinearLayout) myfapiaomanage_tab.getChildAt(0);
            LinearLayout ll_tab_item = (LinearLayout) ll_tab.getChildAt(i);
            TextView tv = (TextView) ll_tab_item.getChildAt(1);
            // With the one-argument setTextSize, 18 is read as scaled pixels (sp).
            tv.setTextSize(18);
        }

        // The listener is registered only after both tabs are added. TabLayout selects the first
        // added tab itself, so no onTabSelected call reaches this class before the fragment fields
        // exist.
        myfapiaomanage_tab.setOnTabSelectedListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Looking up by tag first lets fragments the framework restored after recreation be
        // reused, rather than adding a second copy of each into the frame.
        daikaiFragment = (BaseFragment) fragmentManager.findFragmentByTag("待开发票");
        lishiFragment = (BaseFragment) fragmentManager.findFragmentByTag("发票历史");

        if (daikaiFragment == null) {
            daikaiFragment = new MyFapiaoDaikaiFragment();
            transaction.add(R.id.myfapiaomanage_frame, daikaiFragment, "待开发票");
        }
        if (lishiFragment == null) {
            lishiFragment = new MyFapiaoLIshiFragment();
            transaction.add(R.id.myfapiaomanage_frame, lishiFragment, "发票历史");
        }
        // Position 0 starts visible, matching the tab TabLayout selects first.
        transaction.show(daikaiFragment).hide(lishiFragment);

        transaction.commit();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfapiaomanage;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions follow the order the tabs were added in initData; any other position matches
        // no case and changes nothing.
        switch (tab.getPosition()) {
            case 0:
                getSupportFragmentManager().beginTransaction().show(daikaiFragment).hide(lishiFragment).commit();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().show(lishiFragment).hide(daikaiFragment).commit();
                break;
        }
    }

    /**
     * No work is needed here, because onTabSelected both shows the new fragment and hides the
     * other.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Holds the fragment last reported through setSelectedFragment and starts as null.
     */
    public BaseFragment shopCustomBackFragment = null;

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        this.shopCustomBackFragment = selectedFragment;
    }
}
