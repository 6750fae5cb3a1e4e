package com.lanmerio.pethospital;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Test support: calls on the backend stand-in (its own /stub endpoints for the SMS gateway's and the
 * hospital side's part, and the app's endpoints to set up a user), running the main Looper until the
 * app's answer has arrived, and reading what the latest dialog shows.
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
