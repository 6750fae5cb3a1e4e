/*
 * Builds the button on a themed application context and starts a 60 s countdown with 1 s ticks. It
 * then moves Robolectric's main looper clock forward to check the label and the enabled state at
 * the start, halfway through and at the end.
 */
package com.lanmerio.pethospital.widget;

import android.app.Application;
import android.view.ContextThemeWrapper;

import com.lanmerio.pethospital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The get-code button of the login, register, forgot-password and change-phone screens: a 60 s
 * countdown of 1 s steps, as those screens start it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTimerButtonTest {

    @Test
    public void countsDownDisabledThenReenablesWithStartText() {
        CountDownTimerButton button = new CountDownTimerButton(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        button.setText("获取验证码");

        button.setStartCountDownText("再次获取");
        button.startCountDownTimer(60000, 1000);
        ShadowLooper.idleMainLooper();
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());

        // Advancing looper time by 30000 ms leaves 60000 − 30000 = 30000 ms, shown as 30s, with
        // the button still disabled.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(button.isEnabled());
        assertEquals("30s", button.getText().toString());

        // Another 30 s reaches the end: the button is enabled again and shows the text given to
        // setStartCountDownText, not the earlier 获取验证码.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("再次获取", button.getText().toString());
    }
}
