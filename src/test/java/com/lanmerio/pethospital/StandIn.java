package com.lanmerio.pethospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.page.MainActivity;
import com.lanmerio.pethospital.utils.DES3;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Test support: calls on the backend stand-in (its own /stub endpoints for the SMS gateway's and the
 * hospital side's part, and the app's endpoints to set up a user), a user signed in as the app keeps a
 * login, running the main Looper until the app's answer has arrived, and opening screens, reading what
 * they and the latest dialog show, and tapping their rows and dialog buttons.
 */
public final class StandIn {
    private static final AtomicInteger PHONES = new AtomicInteger();

    private StandIn() {
    }

    /** POSTs form fields (key, value, key, value ...) to the stand-in and returns its answer. */
    public static JSONObject call(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.app.example" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            in.transferTo(all);
            return new JSONObject(all.toString("UTF-8"));
        }
    }

    /** The code the last SMS of this kind (SendType) to this phone carried. */
    public static String smsCode(String mobile, String sendType) throws Exception {
        return call("/stub/sms", "Mobile", mobile, "SendType", sendType).getString("result");
    }

    /** A phone number no other test of this run uses. */
    public static String newPhone() {
        return String.format("139%04d%04d", (int) (System.nanoTime() / 1000 % 10000), PHONES.incrementAndGet());
    }

    /** Registers a new customer as the app's register screen does; returns the login result. */
    public static JSONObject register(String phone) throws Exception {
        call("/api/v1/Customer/SendMobileCode", "Mobile", phone, "SendType", "1");
        return call("/api/v1/Customer/APPRegister", "Mobile", phone,
                "VerificationCode", smsCode(phone, "1"), "ReferrerCode", "").getJSONObject("result");
    }

    /** A new customer, registered and stored as the login screens store it; returns the login result. */
    public static JSONObject signIn() throws Exception {
        return signIn(newPhone());
    }

    /** That phone registered and stored as the login screens store it; returns the login result. Also turns
     *  ButterKnife's clicks back on: it drops clicks until a runnable it posted has run, and a test that ended
     *  before that (the Looper is reset between tests) left them off for the tests after it in this JVM. */
    public static JSONObject signIn(String phone) throws Exception {
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        return keep(register(phone));
    }

    /** Stores a login result as the login screens do (UserInfoManager, USER_GUID_TIP and USER_ID_TIP); returns it. */
    public static JSONObject keep(JSONObject login) throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        JSONObject info = login.getJSONObject("CustomerInfo");
        UserInfoManager.getInstance().saveUserInfo(ctx, GsonUtil.GsonToBean(
                new JSONObject().put("code", "0").put("msg", "").put("result", login).toString(), LoginInfoBean.class));
        LocalSpDataManager.getManager(ctx).getSp().put("USER_GUID_TIP", info.getString("GUID"));
        LocalSpDataManager.getManager(ctx).getSp().put("USER_ID_TIP", info.getString("ID"));
        return login;
    }

    /** A password as the screens that encrypt it under the "<DES_KEY>" placeholder send it ("" when that key is refused). */
    public static String sentPassword(String password) {
        try {
            return new DES3("<DES_KEY>").encrypt(password);
        } catch (Exception e) {
            return "";
        }
    }

    /** MainActivity plays R.raw.sound for a message; Robolectric's MediaPlayer must know the file to make the
     *  Ringtone (every MainActivity still listening to the IM stand-in plays it). */
    public static void playableSound() {
        Uri sound = Uri.parse("android.resource://com.lanmerio.pethospital/" + R.raw.sound);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApplicationProvider.getApplicationContext(), sound),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Runs the main Looper (Volley delivers its answers there) until done, for at most 10 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** Cancels the app's requests still waiting for their answer, so that none arrives in the next test (the main
     *  Looper outlives the test). After an IM message every MainActivity and consultation list still registered from
     *  earlier tests (the IM stand-in and EventBus are static) asks for its list again, some refused with a toast. */
    public static void dropPendingAnswers() {
        if (MyApplication.getHttpQueues() != null) {
            MyApplication.getHttpQueues().cancelAll(request -> true);
        }
    }

    /** The texts the latest dialog shows, or "" when none is showing. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /** Clicks the button with this text in the latest dialog. */
    public static void clickInDialog(String text) {
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first button under view (itself included, then depth first) showing this text, or null. */
    public static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of that type under view (itself included, then depth first), or null. */
    public static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen of that type started with this intent: created, started, resumed and shown. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)).setup().get();
    }

    /** Taps that tab of MainActivity's bottom bar; returns the activity. */
    public static MainActivity tab(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** A new MainActivity on its "my" tab, with that tile of the tab's grid tapped. */
    public static MainActivity myTile(int tile) {
        MainActivity main = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.main_tab_my_rl);
        RecyclerView grid = laidOut(main.findViewById(R.id.rv_order_subject));
        grid.getChildAt(tile).performClick();
        return main;
    }

    /** The text the TextView of that id in parent (or screen) shows. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view measured and laid out on a 1080 px wide, 10000 px high screen, so that its rows exist and can be tapped. */
    public static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 10000);
        return view;
    }

    /** The screen's list once the server's answer shows that many rows, laid out so that rows can be tapped. */
    public static RecyclerView rows(Activity screen, int list, int count) throws InterruptedException {
        RecyclerView rv = screen.findViewById(list);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return laidOut(rv);
    }

    /** Clicks a view inside a row of the list once the row has been laid out. */
    public static void clickRow(RecyclerView list, int index, int id) throws InterruptedException {
        waitUntil(() -> list.getChildCount() > index);
        list.getChildAt(index).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
