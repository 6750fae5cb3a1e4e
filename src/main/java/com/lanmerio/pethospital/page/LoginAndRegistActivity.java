/*
 * Hosts a login fragment and a register fragment in one container and switches between them with a
 * two-tab TabLayout. initData adds both fragments once, login shown and register hidden. Selecting
 * a tab then swaps which one is visible with show and hide instead of replacing it, so each
 * fragment keeps its state. setSelectedFragment stores a BaseFragment in shopCustomBackFragment.
 */
package com.lanmerio.pethospital.page;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.inter.MainShopBackhandleInterface;
import com.lanmerio.pethospital.page.fragment.LogInFragment;
import com.lanmerio.pethospital.page.fragment.RegisterFragment;
import com.google.android.material.tabs.TabLayout;

public class LoginAndRegistActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, MainShopBackhandleInterface {
    @BindView(R.id.login_tablayout)
    public TabLayout login_tablayout;
    @BindView(R.id.login_fl)
    public FrameLayout login_fl;
    public Fragment loginFragment;
    public Fragment registerFragment;
    public BaseFragment shopCustomBackFragment = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginregist;
    }

    @Override
    protected void initData() {
        hideToolBar();
        login_tablayout.addTab(login_tablayout.newTab().setText("登录"));
        login_tablayout.addTab(login_tablayout.newTab().setText("注册"));
        // The listener is attached only after both tabs exist. Adding the first tab selects it,
        // and a listener already attached would run onTabSelected before the fragments are
        // created.
        login_tablayout.setOnTabSelectedListener(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // removeRestoredFragments receives the same transaction before the new fragments are added
        // to it.
        removeRestoredFragments(ft);
        loginFragment = new LogInFragment();
        registerFragment = new RegisterFragment();
        // Both fragments share the container; their tags match the tab titles.
        ft.add(R.id.login_fl, loginFragment, "登录").show(loginFragment);
        ft.add(R.id.login_fl, registerFragment, "注册").hide(registerFragment);
        ft.commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Positions follow the order of addTab, 0 for login and 1 for register; any other position
        // changes nothing.
        switch (position) {
            case 0: //登录
                getSupportFragmentManager().beginTransaction().show(loginFragment)
                        .hide(registerFragment).commit();
                break;
            case 1: //注册
                getSupportFragmentManager().beginTransaction().show(registerFragment)
                        .hide(loginFragment).commit();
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
    public void setSelectedFragment(BaseFragment selectedFragment) {
        this.shopCustomBackFragment = selectedFragment;
    }
}
