package com.lanmerio.pethospital.utils;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * Server dates arrive as "/Date(<millis>)/"; screens show them through GetDateFormatUtil.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetDateFormatUtilTest {

    // 2020-09-15 04:00:00 UTC = 12:00:00 in Beijing
    private static final String SERVER_DATE = "/Date(1600142400000)/";

    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    /** Pet birthdays: shown as a date; a pet without one shows nothing. */
    @Test
    public void birthdayShowsAsDate() {
        assertEquals("2020-09-15", GetDateFormatUtil.getDateNumberStr(SERVER_DATE));
        assertEquals("", GetDateFormatUtil.getDateNumberStr(null));
    }

    /** Order times: shown with the time, and IMChufangResActivity parses them back for its 3-day check. */
    @Test
    public void orderTimeParsesBackToTheSameInstant() throws Exception {
        String shown = GetDateFormatUtil.getDateNumberStr2(SERVER_DATE);
        assertEquals("2020-09-15 12:00:00", shown);
        assertEquals(1600142400000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(shown).getTime());
    }
}
