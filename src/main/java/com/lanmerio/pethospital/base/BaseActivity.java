/*
 * Abstract base screen whose subclass layouts must contain the shared toolbar, centre title, left
 * and right toolbar containers and offline banner. onCreate inflates getLayoutId(), binds those
 * views, registers with EventBus, sets up the toolbar, runs the subclass's initData() and then
 * colours the system bars. A connectivity broadcast receiver is registered at creation; it, the
 * EventBus registration and the view bindings are all released in onDestroy. Sticky NetEvent posts
 * arrive on the main thread and show or hide the offline banner, which opens the wireless settings
 * when tapped. The remaining helpers let subclasses adjust the toolbar and show the shared loading
 * dialog or alert dialogs, and the helpers that show dialogs do nothing once the activity is
 * finishing.
 */
package com.lanmerio.pethospital.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.fenrotor.lib_core.bean.NetEvent;
import com.fenrotor.lib_core.broadcast.NetChangeReceiver;
import com.fenrotor.lib_core.utils.ResUtils;
import com.fenrotor.lib_core.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the simple name of the runtime subclass, so each screen logs under its own name rather
     * than "BaseActivity".
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Returned by ButterKnife.bind in onCreate and used in onDestroy to clear the bound view
     * fields.
     */
    private Unbinder unbinder;

    /**
     * Each of these ids must be in the layout from getLayoutId(), because the binding looks every
     * one up as a required view and fails if it is absent.
     */
    @BindView(R.id.tb_base_headtoobar)
    public Toolbar tb_base_headtoobar;
    @BindView(R.id.toolbar_mid_title)
    public TextView toolbar_mid_title;
    @BindView(R.id.toolbar_right_view)
    public RelativeLayout toolbar_right_view;
    @BindView(R.id.toolbar_left_view)
    public RelativeLayout toolbar_left_view;
    @BindView(R.id.ll_base_networker)
    public LinearLayout ll_base_networker;
    /**
     * Created and registered in netWorkReceive during onCreate, and unregistered in onDestroy.
     */
    private NetChangeReceiver mReceiver;

    /**
     * Layout resource passed to setContentView before binding; it must include the five ids bound
     * above.
     */
    protected abstract int getLayoutId();

    /**
     * Called once from onCreate, after the views are bound and the toolbar is installed, so
     * subclasses can use both.
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        unbinder = ButterKnife.bind(this);
        // Registration comes after binding because a sticky NetEvent is delivered during register,
        // and setNetState needs ll_base_networker already bound to act on it.
        EventBus.getDefault().register(this);
        initView();
        initData();
        // The status bar is coloured here and then again in the block below, which also colours
        // the navigation bar.
        setStatusBar(true, true);

        try {
            // 当系统版本为5.0或者5.0以上的时候才能进行以下设置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置颜色必须要在以上设置完成后调用才能生效
                window.setStatusBarColor(ResUtils.getColor(this, R.color.colorPrimary));
                window.setNavigationBarColor(ResUtils.getColor(this, R.color.colorPrimary));
            }
        } catch (Exception ex) {
            // A failure is only printed, so creation still goes on to register the network
            // receiver.
            ex.printStackTrace();
        }
        // 添加网络监听
        netWorkReceive();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered before the fields are cleared, so no event handler runs after
        // unbind has set the views to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Matches the registerReceiver call in netWorkReceive; both happen once per activity
        // instance.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 子类可重写以处理菜单点击
     */
    protected void onMenuClicked(int menuId) {

    }


    /**
     * 初始化Toolbar
     */
    private void initView() {
        System.err.println("tb_base_headtoobar=======" + tb_base_headtoobar);
        System.err.println("tb_base_headtoobar_color=======" + ResUtils.getColor(this, R.color.colorPrimary));
        // The toolbar takes colorPrimary, matching the status bar colour set in onCreate.
        tb_base_headtoobar.setBackgroundColor(ResUtils.getColor(this, R.color.colorPrimary));
        tb_base_headtoobar.setFitsSystemWindows(true);
        tb_base_headtoobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the navigation icon closes the screen, as the home item does in
                // onOptionsItemSelected.
                finish();
            }
        });
        // setSupportActionBar must come first, because getSupportActionBar only returns this
        // toolbar after it.
        setSupportActionBar(tb_base_headtoobar);
        if (getSupportActionBar() != null) {
            // The up arrow is on by default; hideToolBarBack turns it off.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 监听网络变化
     */
    private void netWorkReceive() {
        mReceiver = new NetChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only connectivity change broadcasts reach mReceiver.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentFilter);
    }

    @OnClick(R.id.ll_base_networker)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_base_networker) {
            // Opens the system wireless settings so the user can restore the connection.
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    //只监听网络变化
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(NetEvent event) {
        // Being sticky, the last posted NetEvent is delivered at registration, so a new screen
        // shows the current state at once.
        setNetState(event.isNet());
    }

    public void setNetState(boolean state) {

        if (ll_base_networker != null) {
            // true, meaning connected, hides the banner; false shows it. The null check covers
            // calls made after unbind has cleared the field.
            ll_base_networker.setVisibility(state ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 初始化沉浸式<br>
     * <p>
     * Init immersive mMode
     *
     * @param mEnable
     * @param isAssisting
     */
    protected void setStatusBar(boolean mEnable, boolean isAssisting) {

        // With mEnable false the window is left unchanged.
        if (mEnable) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // The content is laid out under the status bar; isAssisting picks colorPrimary or
                // a transparent bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (isAssisting) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                // On 4.4 only a translucent status bar is requested, because setting a status bar
                // colour needs 5.0.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            }

            //Set text color（6.0 or higher）
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This call replaces the flags set earlier, so on 6.0 and above the final flags
                // are a light status bar with fullscreen layout, and LAYOUT_STABLE is no longer
                // set.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * to set up toolbar background
     *
     * @param color
     */
    protected void setToolBarBg(int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // From 6.0 the colour resource is resolved against the current theme.
            tb_base_headtoobar.setBackgroundColor(getResources().getColor(color, getTheme()));
        } else {
            tb_base_headtoobar.setBackgroundColor(getResources().getColor(color));
        }
    }

    /**
     * to set up toolbar right view
     *
     * @param isShow
     * @param right_view
     * @param lp
     */
    protected void setToolbarRightView(boolean isShow, View right_view, ViewGroup.LayoutParams lp) {
        // isShow sets visibility, but a null view hides the container anyway; a non-null view is
        // added to any views already there, so repeated calls stack views.
        toolbar_right_view.setVisibility(isShow == true ? View.VISIBLE : View.GONE);
        if (right_view != null) {
            toolbar_right_view.addView(right_view, lp);
        } else {
            toolbar_right_view.setVisibility(View.GONE);
        }
    }

    /**
     * Works the same way as setToolbarRightView, but on the left container.
     */
    protected void setToolbarLeftView(boolean isShow, View right_view, ViewGroup.LayoutParams lp) {
        toolbar_left_view.setVisibility(isShow == true ? View.VISIBLE : View.GONE);
        if (right_view != null) {
            toolbar_left_view.addView(right_view, lp);
        } else {
            toolbar_left_view.setVisibility(View.GONE);
        }
    }
    /**
     * 隐藏Toolbar
     */
    protected void hideToolBar() {
        tb_base_headtoobar.setVisibility(View.GONE);
    }

    /**
     * 显示Toolbar
     */
    protected void showToolBar() {
        tb_base_headtoobar.setVisibility(View.VISIBLE);
    }

    /**
     * 移除重建时系统恢复的旧碎片，免得与新建的碎片重叠
     */
    protected void removeRestoredFragments(FragmentTransaction transaction) {
        // Every fragment the manager currently holds is queued for removal on the caller's
        // transaction, which the caller must still commit.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            transaction.remove(restored);
        }
    }

    /**
     * 隐藏返回按钮
     */
    protected void hideToolBarBack() {
        // Depends on initView having installed the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * 设置导航按钮
     */
    protected void setBackIcon(int resId) {
        // A resId of 0 selects the default back icon.
        if (resId != 0)
            tb_base_headtoobar.setNavigationIcon(resId);
        else
            tb_base_headtoobar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The event is still passed to super after finishing, so the result comes from the
            // framework.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void updateMenu() {
        // Makes the framework rebuild the options menu through the usual menu callbacks.
        invalidateOptionsMenu();
    }

    /**
     * 设置title
     */
    protected void setMidTitle(String title) {
        // The action bar title is cleared so that only the centred TextView shows a title.
        setTitle("");
        toolbar_mid_title.setVisibility(View.VISIBLE);
        toolbar_mid_title.setText(title);
    }

    /**
     * 显示Loading弹窗
     *
     * @param message
     */
    public void showLoading(String message) {
        // The dialog here can be cancelled by the user.
        showLoad(message, true);
    }

    public void stopLoading() {
        // LoadingDialog is a single shared instance, so this closes whichever loading dialog is
        // open, even one opened by another screen.
        LoadingDialog.getInstance().stopLoading();
    }

    /**
     * 显示Loading弹窗
     *
     * @param message
     * @param isCancel
     */
    public void showLoad(String message, boolean isCancel) {
        // Nothing is shown while the activity is finishing, because a dialog on a closing window
        // can throw.
        if (!isFinishing()) {
            LoadingDialog.getInstance().showLoading(BaseActivity.this, message, isCancel);
        }
    }

    public void setLoadSetMessage(String message) {
        LoadingDialog.getInstance().showLoadingSetMessage(message);
    }

    /**
     * 显示默认样式弹框
     *
     * @param message
     */
    public void showSweetDialog(String message) {
        // Shows a warning-type alert with a fixed title and a single confirm button; nothing
        // happens if the activity is finishing.
        if (!isFinishing()) {
            new SweetAlertDialog(BaseActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText(message)
                    .setConfirmText("知道了")
                    .show();
        }
    }

    /**
     * 显示type样式弹框
     *
     * @param message
     */
    public void showSweetDialog(String message, int type) {
        if (!isFinishing()) {
            new SweetAlertDialog(BaseActivity.this, type)
                    .setTitleText("提示")
                    .setContentText(message)
                    .setConfirmText("知道了")
                    .show();
        }
    }

    /**
     * 显示样式弹框+点击事件
     *
     * @param message
     */
    public void showSweetDialog(String message, int type,
                                SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
        // Same as the typed alert above, but runs onSweetClickListener when confirm is pressed.
        if (!isFinishing()) {
            new SweetAlertDialog(BaseActivity.this, type)
                    .setTitleText("提示")
                    .setContentText(message)
                    .setConfirmText("知道了")
                    .setConfirmClickListener(onSweetClickListener)
                    .show();
        }
    }

    /**
     * 显示全样式弹框+点击事件
     *
     * @param type              弹框类型
     * @param title             title内容
     * @param setCancelText     取消按钮名称
     * @param setConfirmText    确认按钮名称
     * @param onClickListenerL  确认按钮操作
     * @param onClickListenerR  取消按钮操作
     */
    public void showSweetDialog(int type,
                                String title,
                                String setCancelText,
                                String setConfirmText,
                                SweetAlertDialog.OnSweetClickListener onClickListenerL,
                                SweetAlertDialog.OnSweetClickListener onClickListenerR) {
        if (!isFinishing()) {
            // onClickListenerL is attached to the confirm button and onClickListenerR to the
            // cancel button.
            new SweetAlertDialog(BaseActivity.this, type)
                    .setTitleText(title)
                    .setCancelText(setCancelText)
                    .setConfirmText(setConfirmText)
                    .setConfirmClickListener(onClickListenerL)
                    .setCancelClickListener(onClickListenerR)
                    .show();
        }
    }
}
