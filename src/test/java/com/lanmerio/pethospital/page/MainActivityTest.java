/*
 * Tests what MainActivity does on entry and while open: caching lookup data, IM login, tab
 * switching, version updates and incoming service messages. start builds each screen through a
 * controller it remembers. It also hooks a listener on the app's Volley queue that counts requests
 * in flight and records the URLs of finished ones. waitForAnswer polls those URLs, and after each
 * test destroyStarted waits for the count to reach zero before tearing every remembered screen
 * down. The statics are shared by all tests and by other classes that call start, so ANSWERED is
 * cleared on each start and STARTED after each teardown.
 */
package com.lanmerio.pethospital.page;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.volley.RequestQueue;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.ImMessageTypeBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.PetTypeBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.page.fragment.MainGuaHaoFragment;
import com.lanmerio.pethospital.page.fragment.MainHomeFragment;
import com.lanmerio.pethospital.page.fragment.MainInfoFragment;
import com.lanmerio.pethospital.page.fragment.MainMyFragment;
import com.lanmerio.pethospital.page.fragment.MainShopFragment;
import com.lanmerio.pethospital.widget.NumberProgressBar;
import com.lanmerio.pethospital.widget.VersionUpdateDialog;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The URLs of the app's requests whose answers have been handled (Volley finishes a request after that). */
    public static final List<String> ANSWERED = new CopyOnWriteArrayList<>();
    /**
     * Requests queued but not yet finished on the watched queue. It is reset to 0 whenever a
     * different queue is watched.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();
    /**
     * The queue carrying the listener, compared by identity so each queue gets the listener once.
     */
    private static RequestQueue watched;
    /**
     * Controllers built by start, destroyed and cleared by destroyStarted.
     */
    private static final List<ActivityController<MainActivity>> STARTED = new CopyOnWriteArrayList<>();

    /** MainActivity as the login screen starts it (destroyed after the test, so that it leaves the IM listeners). */
    public static MainActivity start(Intent intent) {
        // Only answers arriving after this start count for waitForAnswer.
        ANSWERED.clear();
        // storage allowed (the screen asks for it on entry)
        shadowOf(MyApplication.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A queue the app has replaced gets a new listener, and counts from the old one do not
        // carry over.
        if (watched != MyApplication.getHttpQueues()) {
            watched = MyApplication.getHttpQueues();
            PENDING.set(0);
            watched.addRequestEventListener((request, event) -> {
                // QUEUED and FINISHED come in pairs for each request, so PENDING is back at 0 when
                // all are done. The URL is added before the decrement, so a waiter that sees 0
                // finds the URL too.
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    PENDING.incrementAndGet();
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    ANSWERED.add(request.getUrl());
                    PENDING.decrementAndGet();
                }
            });
        }
        // Remembered before setup, so the screen is still torn down if setup throws.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    public static MainActivity start() {
        // An explicit intent with no extras, like a plain launch.
        return start(new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class));
    }

    public static void waitForAnswer(String path) throws InterruptedException {
        // Matches by substring, so a fragment such as GetSign is enough.
        StandIn.waitUntil(() -> ANSWERED.stream().anyMatch(url -> url.contains(path)));
    }

    @After
    public void destroy() throws InterruptedException {
        destroyStarted();
    }

    /** Once every answer has arrived (an answer to a closed screen would reach the next test's). */
    public static void destroyStarted() throws InterruptedException {
        // Waits out requests in flight first, then runs pause, stop and destroy on each
        // controller.
        StandIn.waitUntil(() -> PENDING.get() == 0);
        for (ActivityController<MainActivity> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    @Test
    public void enteringCachesTypesAndSupportPhoneAndLogsIntoIm() throws Exception {
        JSONObject login = StandIn.signIn();
        String guid = login.getJSONObject("CustomerInfo").getString("GUID");
        MainActivity activity = start();
        // IM login is asynchronous, and it is done when the IM user equals the customer's GUID.
        StandIn.waitUntil(() -> guid.equals(V2TIMManager.getInstance().getLoginUser()));
        // All four entry requests must have been answered before the caches are read.
        for (String path : new String[]{"GetResourceCategoryList", "GetRegistrationTypeList", "GetSupportPhone", "UpdateVersion"}) {
            waitForAnswer(path);
        }

        LocalSpDataManager sp = LocalSpDataManager.getManager(activity);
        // The pet-type and consult-type lists are kept as JSON under these keys, and their first
        // entries come from the backend.
        assertEquals("猫", GsonUtil.GsonToBean(sp.getStringData("PETTYPE_INFO"), PetTypeBean.class).getResult().get(0).getName());
        assertEquals("图文咨询", GsonUtil.GsonToBean(sp.getStringData("GUAHAOTYPE_INFO"), GetGuahaoTypeBean.class)
                .getResult().getLstT_RegistrationType().get(0).getName());
        LoginInfoBean.LoginRes stored = UserInfoManager.getInstance().getUserInfo(activity).getResult();
        // The support phone the backend returns is copied into the stored login info.
        assertEquals(StandIn.call("/api/v1/RegistrationOrder/GetSupportPhone").getString("result"), stored.getShouhouPhone());
        assertFalse(stored.getCustomerInfo().getImSignBean().getResult().isEmpty());
        // the stand-in's version is not newer than this build: no update offered
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
    }

    @Test
    public void refusedImSignatureIsAskedForAgainOnResume() throws Exception {
        JSONObject login = StandIn.signIn();
        String guid = login.getJSONObject("CustomerInfo").getString("GUID");
        // USER_GUID_TIP is cleared before entry, so the signature request ends in the missing-GUID
        // dialog and IM login does not happen.
        LocalSpDataManager.getManager(ApplicationProvider.getApplicationContext()).getSp().put("USER_GUID_TIP", "");
        MainActivity activity = start();
        waitForAnswer("GetSign");
        assertTrue(StandIn.dialogText().contains("缺少用户GUID"));
        assertNotEquals(guid, V2TIMManager.getInstance().getLoginUser());

        LocalSpDataManager.getManager(activity).getSp().put("USER_GUID_TIP", guid);
        // STARTED holds only this test's controller. Pausing and resuming makes the screen ask for
        // the signature again, now with the GUID.
        STARTED.get(0).pause().resume();
        StandIn.waitUntil(() -> guid.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void bottomTabsSwitchTheirFragments() throws Exception {
        StandIn.signIn();
        MainActivity activity = start();
        assertTrue(activity.mCurrentFlagment instanceof MainHomeFragment);
        // Parallel arrays: tab i must show fragments[i] titled titles[i]. Home comes last, so the
        // loop visits every tab.
        int[] tabs = {R.id.main_tab_shop_rl, R.id.main_tab_guahao_rl, R.id.main_tab_wenzhen_rl, R.id.main_tab_my_rl, R.id.main_tab_home_rl};
        Class<?>[] fragments = {MainShopFragment.class, MainGuaHaoFragment.class, MainInfoFragment.class, MainMyFragment.class, MainHomeFragment.class};
        String[] titles = {"宠物商城", "咨询", "咨询信息", "我的", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            StandIn.tab(activity, tabs[i]);
            Fragment shown = activity.mCurrentFlagment;
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.isVisible());
            assertEquals(titles[i], activity.tv_main_title.getText().toString());
            for (Fragment other : activity.getSupportFragmentManager().getFragments()) {
                // Every other BaseFragment in the manager must be hidden; fragments of other types
                // are not checked.
                assertTrue(other == shown || other.isHidden() || !(other instanceof BaseFragment));
            }
        }

        // other screens open a tab through goInTo (1: the shop), reaching this one (singleTask) as a new intent
        MainActivity.goInTo(activity, 1);
        // Robolectric records the start without routing it, so the test passes it to onNewIntent
        // itself and runs the looper.
        STARTED.get(0).newIntent(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mCurrentFlagment instanceof MainShopFragment);

        // a booking made from the consult tab ends back home (0)
        StandIn.tab(activity, R.id.main_tab_home_rl);
        // Consult is made the current tab first, from home, so ending on home is a real change.
        StandIn.tab(activity, R.id.main_tab_guahao_rl);
        MainActivity.goInTo(activity, 0);
        STARTED.get(0).newIntent(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mCurrentFlagment instanceof MainHomeFragment);
    }

    @Test
    public void newerVersionIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        StandIn.signIn();
        // The same signature on both sides, so the download passes the check.
        File apk = olderInstall(new Signature("0a1b2c3d"), new Signature("0a1b2c3d"));
        MainActivity activity = start();
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        VersionUpdateDialog dialog = (VersionUpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.versionupload_btn.performClick();
        // The download view is shown as soon as update is tapped.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versionupload_ll2).getVisibility());
        StandIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(activity.getPackageName() + ".fileprovider", install.getData().getAuthority());
        // The file written is 200 KiB, 204800 bytes.
        assertEquals(200 * 1024, apk.length());
        // NumberProgressBar keeps its value in a private field, read here by reflection; 100 means
        // the download was reported complete.
        Field progress = NumberProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(100, progress.getInt(dialog.findViewById(R.id.np_version_progress)));
    }

    @Test
    public void downloadSignedByAnotherIsNotInstalled() throws Exception {
        StandIn.signIn();
        // Different signatures, so the check rejects the file, deletes it and starts no installer.
        File apk = olderInstall(new Signature("0a1b2c3d"), new Signature("99887766"));
        MainActivity activity = start();
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        ((VersionUpdateDialog) ShadowDialog.getLatestDialog()).versionupload_btn.performClick();
        StandIn.waitUntil(() -> "安装包校验失败，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apk.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** This build installed as version 0 (older than the stand-in's), signed by {@code installedBy}; what the
     *  package manager reads in the downloaded file: this app signed by {@code downloadedBy}. Returns the file. */
    private static File olderInstall(Signature installedBy, Signature downloadedBy) {
        Context context = ApplicationProvider.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        PackageInfo installed = shadowOf(pm).getInternalMutablePackageInfo(context.getPackageName());
        // Version 0 is below the backend's version, so an update is offered.
        installed.versionCode = 0;
        installed.signatures = new Signature[]{installedBy};
        shadowOf(pm).setCanRequestPackageInstalls(true);
        // The path the download is written to; nothing is created there here.
        File apk = new File(Environment.getExternalStorageDirectory(), "jindizhikong.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = context.getPackageName();
        archive.signatures = new Signature[]{downloadedBy};
        // Registers what the package manager reports when the downloaded archive is read: this
        // package, signed by downloadedBy.
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        return apk;
    }

    @Test
    public void serviceMessageLightsTheTabPlaysTheSoundUnlessMutedAndRefreshesTheList() throws Exception {
        StandIn.signIn();
        // A playable ringtone and a ring volume of 5, so the ring stream is not silent.
        StandIn.playableSound();
        Context context = ApplicationProvider.getApplicationContext();
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // The static tip map is emptied so orders left by earlier tests do not count.
        MainActivity.IS_NEN_INFORM_TIP_MAP.clear();
        MainActivity activity = start();
        // The screen's ringtone is read by reflection to check whether it plays.
        Field field = MainActivity.class.getDeclaredField("mRingtone");
        field.setAccessible(true);
        Ringtone ringtone = (Ringtone) field.get(activity);
        Received received = new Received();
        EventBus.getDefault().register(received);
        // nanoTime makes the order ID unique within this JVM, which matters because the tip map is
        // static.
        String order = "MA" + System.nanoTime();
        byte[] message = ("{\"OrderID\":\"" + order + "\",\"Code\":1,\"MessageContent\":\"5L2g5aW9\"}").getBytes();
        try {
            assertEquals(R.mipmap.ic_main_wenzhen, shadowOf(activity.main_tab_wenzhen_iv.getDrawable()).getCreatedFromResId());
            LocalSpDataManager.getManager(activity).getSp().put("INFORM_TIP_SOUND", 1);
            // Delivered as a custom C2C message from a sender named after the order. The main
            // looper is then run so the screen's handling finishes.
            V2TIMManager.deliverC2CCustomMessage("doctor-" + order, message);
            ShadowLooper.idleMainLooper();
            assertEquals(R.mipmap.ic_main_wenzhen_new, shadowOf(activity.main_tab_wenzhen_iv.getDrawable()).getCreatedFromResId());
            assertTrue(MainActivity.IS_NEN_INFORM_TIP_MAP.get(order));
            assertEquals(order, received.orders.get(0));
            // With INFORM_TIP_SOUND at 1, the tab lights, the order is marked and posted on
            // EventBus, but no sound plays.
            assertFalse(ringtone.isPlaying());

            // sound on, the consultations tab shown: its list is asked for again
            LocalSpDataManager.getManager(activity).getSp().put("INFORM_TIP_SOUND", 0);
            activity.findViewById(R.id.main_tab_wenzhen_rl).performClick();
            waitForAnswer("GetViewRegistrationOrderInquiryList");
            // The list request from the tab click must finish and be cleared, so the next wait
            // sees only a request caused by the message.
            StandIn.waitUntil(() -> PENDING.get() == 0);
            ANSWERED.clear();
            V2TIMManager.deliverC2CCustomMessage("doctor-" + order, message);
            ShadowLooper.idleMainLooper();
            assertTrue(ringtone.isPlaying());
            // With the consult tab selected, the icon switches to its selected new-message
            // variant.
            assertEquals(R.mipmap.ic_main_wenzhen_select_new, shadowOf(activity.main_tab_wenzhen_iv.getDrawable()).getCreatedFromResId());
            waitForAnswer("GetViewRegistrationOrderInquiryList");
        } finally {
            // Unregisters and removes the order so the static bus and map carry nothing into later
            // tests.
            EventBus.getDefault().unregister(received);
            MainActivity.IS_NEN_INFORM_TIP_MAP.remove(order);
        }
    }

    /**
     * EventBus subscriber that records each message's order ID in a copy-on-write list, which the
     * test thread reads.
     */
    public static class Received {
        final List<String> orders = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(ImMessageTypeBean message) {
            orders.add(message.getOrderID());
        }
    }
}
