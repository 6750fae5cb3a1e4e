/*
 * Runs the app's main screen: five tab fragments share one container, a row of tab views is
 * restyled to match the selected position, and startup work runs once in initData. initData asks
 * for storage permission and builds the fragments. It also starts network requests whose results
 * are cached through the local managers, gets an IM signature to log in to the IM SDK, checks for
 * an app update, and registers a listener for incoming IM messages. A custom IM message marks its
 * order unread in a static map, is reposted on EventBus, and lights the consultation tab with a
 * sound. A File posted on EventBus is passed through the unknown-sources permission check before
 * the package installer opens; the settings screen's answer returns through onActivityResult.
 */
package com.lanmerio.pethospital.page;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.AppUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.IMSignBean;
import com.lanmerio.pethospital.bean.ImMessageTypeBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.PetTypeBean;
import com.lanmerio.pethospital.bean.ShouhouPhoneBean;
import com.lanmerio.pethospital.bean.VersionUpdateBean;
import com.lanmerio.pethospital.inter.MainShopBackhandleInterface;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
import com.lanmerio.pethospital.localhelper.PetTypeInfoManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.fragment.MainGuaHaoFragment;
import com.lanmerio.pethospital.page.fragment.MainHomeFragment;
import com.lanmerio.pethospital.page.fragment.MainInfoFragment;
import com.lanmerio.pethospital.page.fragment.MainMyFragment;
import com.lanmerio.pethospital.page.fragment.MainShopFragment;
import com.lanmerio.pethospital.view.InfoFragmentListener;
import com.lanmerio.pethospital.widget.VersionUpdateDialog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * MainShopBackhandleInterface lets a fragment register itself for back handling through
 * setSelectedFragment. The EasyPermissions callbacks receive the storage permission result.
 * InfoFragmentListener lets the info tab ask for the consultation icon to be refreshed.
 */
public class MainActivity extends BaseActivity implements MainShopBackhandleInterface, EasyPermissions.PermissionCallbacks, InfoFragmentListener {

    /**
     * Intent extra key read by getIntentData. Only values 0, 1 and 3 select a tab there, and a
     * missing extra reads as 0.
     */
    public final static String MAIN_GO_IN_TO_FLAG = "MAIN_GO_IN_TO_FLAG";
    /**
     * Static, so it is shared across instances. getImSig sets it true before its request goes out
     * and sets it back to false on every failure path, so onResume asks for a new signature only
     * after a failed attempt.
     */
    private static boolean IS_SUCCESS_REQ_IM_STATE = false;        //IM登录状态
    /**
     * Maps an order ID to true once a custom IM message for that order arrives. This class only
     * ever puts true. isNewInform scans the values to choose the consultation tab's new-message
     * icons.
     */
    public static volatile HashMap<String, Boolean> IS_NEN_INFORM_TIP_MAP = new HashMap<>();    //是否显示问诊信息未读

    @BindView(R.id.main_tab_home_rl)
    public RelativeLayout main_tab_home_rl;                     //首页
    @BindView(R.id.main_tab_home_iv)
    public ImageView main_tab_home_iv;
    @BindView(R.id.main_tab_home_tv)
    public TextView main_tab_home_tv;

    @BindView(R.id.main_tab_shop_rl)
    public RelativeLayout main_tab_shop_rl;                     //商城
    @BindView(R.id.main_tab_shop_iv)
    public ImageView main_tab_shop_iv;
    @BindView(R.id.main_tab_shop_tv)
    public TextView main_tab_shop_tv;

    @BindView(R.id.main_tab_wenzhen_rl)
    public RelativeLayout main_tab_wenzhen_rl;                     //问诊
    @BindView(R.id.main_tab_wenzhen_iv)
    public ImageView main_tab_wenzhen_iv;
    @BindView(R.id.main_tab_wenzhen_tv)
    public TextView main_tab_wenzhen_tv;

    @BindView(R.id.main_tab_my_iv)
    public ImageView main_tab_my_iv;
    @BindView(R.id.main_tab_my_tv)
    public TextView main_tab_my_tv;

    @BindView(R.id.toolbar_mid_title)
    public TextView tv_main_title;                                  //头部标题

    /**
     * Index into tabFragments chosen by onClick. After the switch, it picks the fragment to show.
     */
    private int defaultTab = 0;                                     //默认页数
    /**
     * Slot order is 0 home, 1 shop, 2 guahao, 3 info, 4 my. It matches the positions used by
     * setTabState, the goInTo flags and the IM listener's check for position 3.
     */
    private BaseFragment[] tabFragments;                            //碎片管理器数组
    private FragmentManager mFragmentManager;                       //碎片类管理者
    /**
     * Null until the first switchFragment call. After that it is the fragment to hide when another
     * one is shown.
     */
    public Fragment mCurrentFlagment;                             //fragment父类
    private boolean newMessage = false;                              //未读消息
    /**
     * Last tab position applied. The IM listener compares it with 3 to choose the selected or
     * unselected new-message icon, and getIntentData compares it with 0.
     */
    private int currentPosition = 0;                             //当前页数
    /**
     * Fragment registered through setSelectedFragment. onBackPressed consults it first; it stays
     * null until a fragment registers.
     */
    private BaseFragment shopCustomBackFragment;                    //商场返回标记
    private InfoFragmentListener mInfoFragmentListener;             //刷新消息状态

    /**
     * Notification sound loaded from a raw resource. playSound rebuilds it if it is null.
     */
    private Ringtone mRingtone;                                     //消息声音
    /**
     * Kept in a field so onDestroy removes the same instance that initData registered.
     */
    private V2TIMSimpleMsgListener mSimpleMsgListener;              //新消息监听

    /**
     * 跳转类的参数  0:主页  1:商城 2:咨询 3:问诊 4:我的
     *
     * @param context
     * @param goInToFlag
     */
    public static void goInTo(Context context, int goInToFlag) {
        // When this intent reaches an already running instance through onNewIntent, the flag is
        // read again there. Flags 2 and 4 leave the current tab unchanged.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MAIN_GO_IN_TO_FLAG, goInToFlag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Request code that EasyPermissions uses for the storage permission request.
     */
    private final int PERMISSIONSCODE = 10001;
    /**
     * Request code for the unknown-sources settings screen. onActivityResult matches on it.
     */
    private final int INSTALL_PERMISS_CODE = 10003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the unknown-sources settings screen is handled here. Every other request code is
        // ignored.
        switch (requestCode) {
            case INSTALL_PERMISS_CODE:
                // A null _installFile means no update package is waiting, so there is nothing to
                // install.
                if (_installFile == null) {
                    break;
                }
                // If the screen returns RESULT_OK, the waiting package is installed. Any other
                // result falls back to viewing the download URL from the last update response.
                if (resultCode == RESULT_OK) {
                    installAPK(_installFile);
                } else {
                    openDownloadPage();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Set by showVersionUpdateDialog and read by openDownloadPage.
     */
    private String downWebUrl = "";

    private void openDownloadPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downWebUrl));
        // NEW_TASK starts the viewer outside this activity's task. SINGLE_TOP reuses the target if
        // it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        MyApplication.logoutLine.add(MainActivity.this);
        hideToolBarBack();
        setMidTitle("");
        // These calls run in this order. Each request method only queues its work, and its results
        // arrive later in the Volley callbacks.
        getStoragePermiss();
        initSubData();
        getPetTypeList();
        // getImSig sets IS_SUCCESS_REQ_IM_STATE true before returning. Because of this, onResume
        // does not fire a second request while this one is pending.
        getImSig();
        getGuahaoType();
        getShouHouPhone();
        getVersionUpdate();
        initRingtone();

        // Must come after initSubData. getIntentData clicks tab views, and onClick indexes
        // tabFragments and switches fragments through mFragmentManager.
        getIntentData();
        //收到新消息的监听
        mSimpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                LogUtil.i(TAG, "Text  msgID == " + msgID);
                LogUtil.i(TAG, "Text  sender === " + GsonUtil.GsonString(sender));
                LogUtil.i(TAG, "Text  text === " + text);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                LogUtil.i(TAG, "Custom  msgID == " + msgID);
                LogUtil.i(TAG, "Custom  sender === " + GsonUtil.GsonString(sender));
                LogUtil.i(TAG, "Custom  text === " + new String(customData));
                String dataStr = new String(customData);
                ImMessageTypeBean imMessageTypeBean = GsonUtil.GsonToBean(dataStr, ImMessageTypeBean.class);
                imMessageTypeBean.getCode();
                //显示新消息提示
                IS_NEN_INFORM_TIP_MAP.put(imMessageTypeBean.getOrderID(), true);
                //通知UI更改消息
                EventBus.getDefault().post(imMessageTypeBean);

                //点亮相应标签
                if (main_tab_wenzhen_iv != null) {
                    // While tab 3 is showing, the selected variant of the new-message icon is
                    // used. On any other tab the unselected variant is used. Both the icon change
                    // and the sound happen only while the tab view is bound.
                    if (currentPosition != 3) {
                        main_tab_wenzhen_iv.setImageResource(R.mipmap.ic_main_wenzhen_new);
                    } else {
                        //显示列表新消息提示
                        main_tab_wenzhen_iv.setImageResource(R.mipmap.ic_main_wenzhen_select_new);
                    }
                    // playSound checks the user's sound setting before playing anything.
                    playSound();
                }
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                // Group messages are passed to the base listener only. They set no unread mark.
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        };
        // Registered last, once the listener exists. onDestroy removes it with the same reference.
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener);
    }

    @Override
    protected void onDestroy() {
        // Without removal the SDK keeps holding this listener, and it would keep updating views of
        // a destroyed activity.
        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleMsgListener);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntentData reads getIntent(). Replacing the stored intent makes it see the new flag
        // instead of the extra from the original launch.
        setIntent(intent);
        getIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries the signature request and IM login on resume whenever the last attempt failed: a
        // network error, a non-zero code, bad JSON or a failed IM login.
        if (!IS_SUCCESS_REQ_IM_STATE) {
            getImSig();
        }
    }

    private void getIntentData() {
        // Goes through performClick so that title, defaultTab, tab styling and fragment all change
        // by the same path as a user tap. For example, flag 3 clicks the consultation view, and
        // onClick sets the title, calls setTabState(3) and switches to tabFragments[3].
        int goInToFlag = getIntent().getIntExtra(MAIN_GO_IN_TO_FLAG, 0);

        if (goInToFlag == 0) {
            // The home click is skipped when position 0 is already current, which avoids redoing
            // the switch. The null checks cover views that are not bound.
            if (currentPosition != 0 && main_tab_home_rl != null) {
                main_tab_home_rl.performClick();
            }
        }
        if (goInToFlag == 1) {
            if (main_tab_shop_rl != null) {
                main_tab_shop_rl.performClick();
            }
        }
        if (goInToFlag == 3) {
            if (main_tab_wenzhen_rl != null) {
                main_tab_wenzhen_rl.performClick();
            }
        }
    }

    private void getStoragePermiss() {
        //执行存储权限
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Requests both permissions only when at least one is missing. The answer comes back
        // through onRequestPermissionsResult, which EasyPermissions turns into
        // onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要存储权限", PERMISSIONSCODE, perms);
        }
    }

    /*  *
     *  初始化页面小页面
     * */
    private void initSubData() {
        //加载碎片管理器
        tabFragments = new BaseFragment[5];
        tabFragments[0] = new MainHomeFragment();
        tabFragments[1] = new MainShopFragment();
        tabFragments[2] = new MainGuaHaoFragment();
        // The info fragment is the only one built through a factory, and it receives this
        // activity.
        tabFragments[3] = MainInfoFragment.getInstance(this);
        tabFragments[4] = new MainMyFragment();

        //加载碎片类管理者
        mFragmentManager = getSupportFragmentManager();
        // Queues removeRestoredFragments's removals and commits them before the first
        // switchFragment, so they run ahead of the first add into the container.
        FragmentTransaction restoredRemoval = mFragmentManager.beginTransaction();
        removeRestoredFragments(restoredRemoval);
        restoredRemoval.commit();

        // The home tab is set up directly instead of through performClick. mCurrentFlagment is
        // still null here, so switchFragment takes its plain add branch.
        setTabState(0);
        tv_main_title.setText("首页");
        switchFragment(tabFragments[0]);
    }

    /*  *
     *  开启单击事件
     * */
    @Override
    @OnClick({R.id.main_tab_home_rl, R.id.main_tab_shop_rl, R.id.main_tab_guahao_rl, R.id.main_tab_wenzhen_rl, R.id.main_tab_my_rl})
    public void onClick(View v) {
        // Every case sets the title, defaultTab and the fragment's visibility hint before the
        // shared switch below. An id outside these cases leaves defaultTab unchanged, so the
        // current tab's fragment is shown again.
        switch (v.getId()) {
            case R.id.main_tab_home_rl:
                tv_main_title.setText("首页");
                defaultTab = 0;
                tabFragments[0].setUserVisibleHint(true);
                setTabState(0);
                break;
            case R.id.main_tab_shop_rl:
                tv_main_title.setText("宠物商城");
                defaultTab = 1;
                tabFragments[1].setUserVisibleHint(true);
                setTabState(1);
                break;
            case R.id.main_tab_guahao_rl:
                tv_main_title.setText("咨询");
                defaultTab = 2;
                tabFragments[2].setUserVisibleHint(true);
                // This case sets the position, toolbar and status bar itself instead of calling
                // setTabState, because setTabState's case 2 changes no tab views.
                currentPosition = 2;
                showToolBar();
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.main_tab_wenzhen_rl:
                tv_main_title.setText("咨询信息");
                defaultTab = 3;
                tabFragments[3].setUserVisibleHint(true);
                setTabState(3);
                break;
            case R.id.main_tab_my_rl:
                tv_main_title.setText("我的");
                defaultTab = 4;
                tabFragments[4].setUserVisibleHint(true);
                setTabState(4);
                break;
        }
        // Runs for every case, using the index the case just stored.
        switchFragment(tabFragments[defaultTab]);
    }

    /*  *
     *  开启fragment
     * */
    public synchronized void switchFragment(Fragment mFragmentTo) {
        // Fragments are hidden and shown rather than replaced, so each tab keeps its instance and
        // view state across switches. None of these transactions go on the back stack.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        LogUtil.d(TAG, "==   1   ===== ");
        if (mCurrentFlagment != null) {
            LogUtil.d(TAG, "==   2   ===== ");
            // A fragment is added to details_layout on its first visit only; later visits show the
            // instance already attached. Either way the fragment currently shown is hidden in the
            // same transaction.
            if (!mFragmentTo.isAdded()) {
                LogUtil.d(TAG, "==   3   ===== ");
                fragmentTransaction.hide(mCurrentFlagment).add(R.id.details_layout, mFragmentTo).commit();
            } else {
                LogUtil.d(TAG, "==   4   ===== ");
                fragmentTransaction.hide(mCurrentFlagment).show(mFragmentTo).commit();
            }
        } else {
            LogUtil.d(TAG, "==   5   ===== ");
            // On the very first call nothing is showing yet, so the fragment is only added.
            fragmentTransaction.add(R.id.details_layout, mFragmentTo).commit();
        }
        // Recorded after the commit call, so the next switch hides this fragment.
        mCurrentFlagment = mFragmentTo;
    }

    /**
     * 底部标签修改样式
     *
     * @param mBottomNavigationBar
     * @param margin
     * @param ICON_DP
     * @param TITLE_SIZE
     */
    private void setBottomNavigationItem(BottomNavigationBar mBottomNavigationBar, int margin, int ICON_DP, int TITLE_SIZE) {
        // Reaches the private mTabContainer field of BottomNavigationBar by reflection and
        // restyles each tab view. If no field has that name, the loop changes nothing.
        Class barClass = mBottomNavigationBar.getClass();
        Field[] fields = barClass.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(mBottomNavigationBar);
                    for (int index = 0; index < mTabContainer.getChildCount(); index++) {
                        View view = mTabContainer.getChildAt(index);

                        //整个标签的控制
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(56));
                        FrameLayout container = view.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(layoutParams);
                        container.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));

                        //提示文字的控制
                        TextView textView = view.findViewById(R.id.fixed_bottom_navigation_title);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_SIZE);
                        textView.setIncludeFontPadding(false);
                        // The title's bottom padding is 20 - TITLE_SIZE - margin / 2 in dp, using
                        // integer division. For example, TITLE_SIZE 12 and margin 8 give
                        // dip2px(4).
                        textView.setPadding(0, 0, 0, dip2px(20 - TITLE_SIZE - margin / 2));     //设置文本的位置

                        //图标移动
                        ImageView imageView = view.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(dip2px(ICON_DP), dip2px(ICON_DP));
                        // The icon's bottom margin is margin / 2 taken as raw pixels, not
                        // converted through dip2px. With margin 8 it is 4px.
                        imgLp.setMargins(0, 0, 0, margin / 2);
                        // Anchoring to the bottom centre means the margin lifts the icon upward
                        // above the title.
                        imgLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;      //图标上移使用
                        imageView.setLayoutParams(imgLp);
                    }
                } catch (IllegalAccessException e) {

                    // A failed field read is only printed. Tabs that were already restyled keep
                    // their changes.
                    e.printStackTrace();
                }
            }
        }
    }

    public int dip2px(float dpValue) {
        // Converts dp to px with the display density. Adding 0.5 before truncating rounds positive
        // values to the nearest pixel: at density 1.5, 13dp gives 19.5 + 0.5 = 20px.
        float scale = getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void setSelectedFragment(BaseFragment shopCustomBackFragment) {
        // Stores the fragment that onBackPressed consults. Passing null turns the custom back
        // handling off.
        this.shopCustomBackFragment = shopCustomBackFragment;
    }

    private void setTabState(int position) {
        this.currentPosition = position;
        // Only position 4 hides the toolbar and uses the accent status bar colour. Every other
        // value, including ones outside 0 to 4, shows the toolbar with the primary colour.
        if (position == 4) {
            hideToolBar();
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));
        } else {
            showToolBar();
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // The selected tab gets accent text and its _select icon, and the others get a737272 text
        // and plain icons. Case 2 and any unknown position leave all tab views unchanged.
        switch (position) {
            case 0:
                main_tab_home_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                main_tab_home_iv.setImageResource(R.mipmap.ic_main_home_select);
                main_tab_shop_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_shop_iv.setImageResource(R.mipmap.ic_main_shop);
                main_tab_wenzhen_tv.setTextColor(getResources().getColor(R.color.a737272));
                // The consultation icon shows its new-message variant whenever any order in
                // IS_NEN_INFORM_TIP_MAP is still flagged true.
                main_tab_wenzhen_iv.setImageResource(isNewInform() ? R.mipmap.ic_main_wenzhen_new : R.mipmap.ic_main_wenzhen);
                main_tab_my_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_my_iv.setImageResource(R.mipmap.ic_main_my);
                break;
            case 1:
                main_tab_home_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_home_iv.setImageResource(R.mipmap.ic_main_home);
                main_tab_shop_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                main_tab_shop_iv.setImageResource(R.mipmap.ic_main_shop_select);
                main_tab_wenzhen_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_wenzhen_iv.setImageResource(isNewInform() ? R.mipmap.ic_main_wenzhen_new : R.mipmap.ic_main_wenzhen);
                main_tab_my_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_my_iv.setImageResource(R.mipmap.ic_main_my);
                break;
            case 2:
                break;
            case 3:
                main_tab_home_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_home_iv.setImageResource(R.mipmap.ic_main_home);
                main_tab_shop_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_shop_iv.setImageResource(R.mipmap.ic_main_shop);
                main_tab_wenzhen_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                //显示列表新消息提示
                main_tab_wenzhen_iv.setImageResource(isNewInform() ? R.mipmap.ic_main_wenzhen_select_new : R.mipmap.ic_main_wenzhen_select);
                main_tab_my_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_my_iv.setImageResource(R.mipmap.ic_main_my);
                break;
            case 4:
                main_tab_home_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_home_iv.setImageResource(R.mipmap.ic_main_home);
                main_tab_shop_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_shop_iv.setImageResource(R.mipmap.ic_main_shop);
                main_tab_wenzhen_tv.setTextColor(getResources().getColor(R.color.a737272));
                main_tab_wenzhen_iv.setImageResource(isNewInform() ? R.mipmap.ic_main_wenzhen_new : R.mipmap.ic_main_wenzhen);
                main_tab_my_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                main_tab_my_iv.setImageResource(R.mipmap.ic_main_my_select);
                break;
        }
    }

    private void getImSig() {
        // Set before the request goes out, so a resume while the request is pending does not start
        // another one.
        IS_SUCCESS_REQ_IM_STATE = true;

        // Uses the GUID stored before this call. The GUID this method stores on success only takes
        // effect on a later call.
        String guid = LocalSpDataManager.getManager(MainActivity.this).getStringData("USER_GUID_TIP");
        // Reads the stored login info's result directly, so this depends on login info already
        // being saved.
        String loginToken = UserInfoManager.getInstance().getUserInfo(MainActivity.this).getResult().getLoginToken();
        Map<String, String> map = new HashMap<>();
        map.put("GUID", "");
        map.put("LoginToken", loginToken);

        // The GUID and token are sent as query parameters of a GET. The map built above is only
        // logged.
        String url = "https://im.animalcare.example/api/im/GetSign?GUID=" + guid + "&LoginToken=" + loginToken;
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));

        VolleyRequestUtil.requestGet(MainActivity.this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "IM的SIGN获取接口返回");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Code "0" means success. Any other code clears the flag and shows the
                    // server's msg as a warning. A response missing the code or msg key makes
                    // getString throw, and it is handled in the JSONException branch.
                    if (code.equals("0")) {
                        IMSignBean imSignBean = GsonUtil.GsonToBean(response, IMSignBean.class);
                        /*******************记录Sig数据***************************/
                        LoginInfoBean userInfo = UserInfoManager.getInstance().getUserInfo(MainActivity.this);
                        // Read-modify-save of the cached login info: it stores the GUID and ID in
                        // preferences, attaches the sign bean to the customer info, and saves the
                        // whole object back. Volley delivers responses on the main thread, so this
                        // cannot interleave with the similar update in getShouHouPhone.
                        if (UserInfoManager.getInstance().userIsNotNull(userInfo)) {
                            LoginInfoBean.LoginRes LoginRes = userInfo.getResult();
                            LoginInfoBean.CustomerInfo CustomerInfo = LoginRes.getCustomerInfo();
                            //记录GUID
                            LocalSpDataManager.getManager(MainActivity.this).getSp().put("USER_GUID_TIP", CustomerInfo.getGUID());
                            LocalSpDataManager.getManager(MainActivity.this).getSp().put("USER_ID_TIP", CustomerInfo.getID());
                            CustomerInfo.setImSignBean(imSignBean);
                            LoginRes.setCustomerInfo(CustomerInfo);
                            userInfo.setResult(LoginRes);
                            //保存登录信息：
                            UserInfoManager.getInstance().saveUserInfo(MainActivity.this, userInfo);
                        }

                        // Logs in with the GUID read at the start and the signature from this
                        // response. The callbacks set the flag so that onResume retries only after
                        // a failure.
                        TUIKit.login(guid, imSignBean.getResult(), new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                IS_SUCCESS_REQ_IM_STATE = true;
                                LogUtil.i(TAG, "腾讯IM登录成功");
                            }

                            @Override
                            public void onError(String module, final int errCode, final String errMsg) {
                                IS_SUCCESS_REQ_IM_STATE = false;
                                LogUtil.i(TAG, "腾讯IM登录失败");
                            }
                        });
                    } else {
                        IS_SUCCESS_REQ_IM_STATE = false;
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is treated like any other failure, so the next onResume asks
                    // again.
                    IS_SUCCESS_REQ_IM_STATE = false;
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors reset the flag and show an error dialog.
                IS_SUCCESS_REQ_IM_STATE = false;
                stopLoading();
                showSweetDialog("IM的SIGN获取接口返回，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "IM的SIGN获取接口返回失败：" + error.toString());
            }
        });
    }

    private void getVersionUpdate() {
        Map<String, String> map = new HashMap<>();
        // Sends the installed version code and client type. The map goes through
        // BaseParamBean.getParam, and the map it returns is the one that gets posted.
        map.put("VersionNo", String.valueOf(AppUtils.getAppVersionCode()));        //当前应用程序版本号
        map.put("ClientType", "android");                                        //移动设备类别
        Map<String, String> param = BaseParamBean.getParam(MainActivity.this, map);
        String url = "https://api.animalcare.example/api/v1/clientversion/UpdateVersion";
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(MainActivity.this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取版本更新接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // msg is never used, but getString still throws when it is absent, so such a
                    // response only lands in the exception log.
                    jsonObject.getString("msg");
                    // The dialog appears only for code "0". Other codes, parse errors and network
                    // errors are logged only and show the user nothing.
                    if (code.equals("0")) {
                        VersionUpdateBean versionUpdateBean = GsonUtil.GsonToBean(response, VersionUpdateBean.class);
                        showVersionUpdateDialog(versionUpdateBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                LogUtil.i(TAG, "获取版本更新失败：" + error.toString());
            }
        }, param);
    }

    /**
     * 显示版本更新弹框
     */
    private void showVersionUpdateDialog(VersionUpdateBean versionUpdateBean) {
        // The download URL is a fixed host plus the URLVersion path from the response. It is also
        // kept in downWebUrl for the fallback in onActivityResult.
        downWebUrl = "https://files.animalcare.example" + versionUpdateBean.getResult().getURLVersion();
        LogUtil.i(TAG, "APK 更新包下载地址：" + downWebUrl);
        // isMandatory from the response chooses the dialog type.
        VersionUpdateDialog.create(MainActivity.this)
                .setVersionDialogType(versionUpdateBean.getResult().isMandatory())
                .setDownloadUrl(downWebUrl)
                .show();
    }


    private void getPetTypeList() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> param = BaseParamBean.getParam(MainActivity.this, map);
        String url = "https://api.animalcare.example/api/v1/Pet/GetResourceCategoryList";
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        // On code "0" the pet type list is saved through PetTypeInfoManager, but only when parsing
        // gave a non-null bean. Any other outcome shows a dialog.
        VolleyRequestUtil.requestPost(MainActivity.this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取宠物类型接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        PetTypeBean petTypeBean = GsonUtil.GsonToBean(response, PetTypeBean.class);
                        if (petTypeBean != null) {
                            PetTypeInfoManager.getInstance().saveUserInfo(MainActivity.this, petTypeBean);
                        }
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取宠物类型失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取宠物类型失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取宠物类型失败：" + error.toString());
            }
        }, param);
    }

    /**
     * 获取挂号单类型
     */
    private void getGuahaoType() {
        // This is the only startup request that shows the loading indicator. Both of its callbacks
        // call stopLoading.
        showLoading("");
        Map<String, String> map = new HashMap<>();
        Map<String, String> param = BaseParamBean.getParam(MainActivity.this, map);
        String url = "https://api.animalcare.example/api/v1/HomePage/GetRegistrationTypeList";
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(MainActivity.this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取挂号单类型接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        GetGuahaoTypeBean getGuahaoTypeBean = GsonUtil.GsonToBean(response, GetGuahaoTypeBean.class);
                        // Saved without a null check on the parsed bean.
                        GuahaoTypeManager.getInstance().saveUserInfo(MainActivity.this, getGuahaoTypeBean);
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取咨询单类型失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取咨询单类型失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取挂号单类型失败数据：" + error.toString());
            }
        }, param);
    }

    /**
     * 获取售后电话
     */
    private void getShouHouPhone() {
        String url = "https://api.animalcare.example/api/v1/RegistrationOrder/GetSupportPhone";
        Map<String, String> map = new HashMap<>();
        Map<String, String> param = BaseParamBean.getParam(MainActivity.this, map);
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        // On success the support phone is written into the cached login info and saved. If no
        // login info is stored, nothing is saved and no message is shown.
        VolleyRequestUtil.requestPost(MainActivity.this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取售后电话接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        ShouhouPhoneBean shouhouPhoneBean = GsonUtil.GsonToBean(response, ShouhouPhoneBean.class);
                        /**********************保存登录缓存************************/
                        LoginInfoBean userInfo = UserInfoManager.getInstance().getUserInfo(MainActivity.this);
                        if (UserInfoManager.getInstance().userIsNotNull(userInfo)) {
                            LoginInfoBean.LoginRes LoginRes = userInfo.getResult();
                            LoginRes.setShouhouPhone(shouhouPhoneBean.getResult());
                            userInfo.setResult(LoginRes);
                            //保存登录信息：
                            UserInfoManager.getInstance().saveUserInfo(MainActivity.this, userInfo);
                        }
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取获取售后电话，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取获取售后电话，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取获取售后电话失败数据：" + error.toString());
            }
        }, param);
    }

    @Override
    public void onBackPressed() {
        // A registered fragment returning true means it wants the back press, and the fragment
        // back stack is popped instead. Otherwise, or when nothing is registered, the default back
        // handling runs.
        if (shopCustomBackFragment != null && shopCustomBackFragment.onBackPressed()) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a warning that can be dismissed. The app continues, and the request
        // is not repeated.
        showSweetDialog("你拒绝了存储权限,可能部分新功能没办法使用！", SweetAlertDialog.WARNING_TYPE, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i(TAG, "权限请求result返回结果：" + requestCode);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Any File posted on EventBus is treated as a downloaded update package and handled on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(File file) {
        //显示类型为对话框的提醒dialog
        setInstallPermission(file);
    }

    /**
     * Static, so the package waiting for install is still known when onActivityResult runs after
     * the settings screen returns.
     */
    private static File _installFile = null;                //升级包标志

    public void setInstallPermission(File installFile) {
        _installFile = installFile;
        // From Android O, installing needs the app's unknown-sources permission. Below O the
        // installer opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                installAPK(installFile);
            } else {
                // Without that permission a warning is shown first. Its button opens the settings
                // screen, and the install continues in onActivityResult.
                showSweetDialog("需要打开允许来自此来源，请去设置中开启此权限", SweetAlertDialog.WARNING_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            toInstallPermissionSettingIntent();
                            sweetAlertDialog.dismiss();
                        }
                    }
                });
            }
        } else {
            installAPK(installFile);
        }
    }


    /**
     * 跳转到允许安装应用的权限界面
     */
    private void toInstallPermissionSettingIntent() {
        // The package: URI opens the unknown-sources setting for this app only.
        // startActivityForResult sends the outcome to onActivityResult with INSTALL_PERMISS_CODE.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    private void installAPK(File installFile) {
        LogUtil.i(TAG, "跳转安装APK方法：" + installFile.exists());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String provider_str = getPackageName() + ".fileprovider";
            LogUtil.i(TAG, "provider_str===" + provider_str);

            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), provider_str, installFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The grant flags let the installer read the content URI that this app owns.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before Android N a plain file URI is accepted. EXCLUDE_FROM_RECENTS keeps the
            // installer out of the recents list.
            intent.setDataAndType(Uri.fromFile(installFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    private void initRingtone() {
        mRingtone = RingtoneManager.getRingtone(this, Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.sound));
    }

    private void playSound() {
        if (mRingtone == null) {
            initRingtone();
        }
        // INFORM_TIP_SOUND equal to 0 plays the sound, and any other value keeps it silent.
        int isImInform = LocalSpDataManager.getManager(this).getIntData("INFORM_TIP_SOUND");
        if (isImInform == 0) {
            // Skipped while the sound is already playing, so messages arriving in a burst do not
            // restart it.
            if (!mRingtone.isPlaying()) {
                mRingtone.play();
            }
        }
    }

    public static boolean isNewInform() {
        // Returns true as soon as any value is true. An empty map, or one holding only false,
        // gives false. For example, {A: false, B: true} returns true at B.
        if (IS_NEN_INFORM_TIP_MAP.size() > 0) {
            Collection<Boolean> values = IS_NEN_INFORM_TIP_MAP.values();
            Iterator<Boolean> iterator = values.iterator();
            while (iterator.hasNext()) {
                boolean isNew = iterator.next();
                if (isNew == true) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 状态已发生改变
     */
    @Override
    public void onInfoRefreshData() {
        // Always uses the selected icon variants, whatever currentPosition holds. The null check
        // covers views that are not bound.
        if (main_tab_wenzhen_iv != null) {
            //显示列表新消息提示
            main_tab_wenzhen_iv.setImageResource(isNewInform() ? R.mipmap.ic_main_wenzhen_select_new : R.mipmap.ic_main_wenzhen_select);
        }
    }
}
