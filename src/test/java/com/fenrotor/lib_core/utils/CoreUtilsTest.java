/*
 * Checks, under Robolectric with a plain Application, how lib_core helpers behave. Values written
 * through LocalSpDataManager's preferences must read back through separate getManager calls.
 * GsonUtil.GsonToList must turn the array under a key into beans. FormatUtil's phone and password
 * checks are tested at their boundaries.
 */
package com.fenrotor.lib_core.utils;

import android.app.Application;

import com.lanmerio.pethospital.bean.EvaluateItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * lib_core's helpers as the screens use them: the stored login/settings, the list under "result"
 * of an answer, and the phone/password rules of the login, register and set-password screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreUtilsTest {

    @Test
    public void spKeepsStringsAndIntsAcrossManagers() {
        Application app = RuntimeEnvironment.getApplication();
        // Never stored: the id is empty and the message sound (0 = on) is on.
        assertEquals("", LocalSpDataManager.getManager(app).getStringData("USER_ID_TIP"));
        assertEquals(0, LocalSpDataManager.getManager(app).getIntData("INFORM_TIP_SOUND"));

        // Writes go through getSp().put while reads use getStringData and getIntData, so both
        // sides must share one store.
        LocalSpDataManager.getManager(app).getSp().put("USER_ID_TIP", "1001");
        LocalSpDataManager.getManager(app).getSp().put("INFORM_TIP_SOUND", 1);

        assertEquals("1001", LocalSpDataManager.getManager(app).getStringData("USER_ID_TIP"));
        assertEquals(1, LocalSpDataManager.getManager(app).getIntData("INFORM_TIP_SOUND"));
    }

    @Test
    public void gsonToListTakesTheListUnderTheKey() {
        // The second item has no CommentContent, so only its present fields are asserted.
        String answer = "{\"code\":\"0\",\"msg\":\"ok\",\"result\":["
                + "{\"ID\":7,\"Stars\":5,\"CommentContent\":\"好\"},{\"ID\":8,\"Stars\":3}]}";

        List<EvaluateItemBean> list = GsonUtil.GsonToList(answer, "result", EvaluateItemBean.class);

        // Both array entries become beans in order; the code and msg fields beside the array are
        // not part of the list.
        assertEquals(2, list.size());
        assertEquals(7, list.get(0).getID());
        assertEquals("好", list.get(0).getCommentContent());
        assertEquals(3, list.get(1).getStars());
    }

    @Test
    public void phoneIsElevenDigitsFrom13To19() {
        // Second digit 3 and 9 pass, while 2 fails; a leading 2, ten or twelve digits, or a letter
        // also fail.
        assertTrue(FormatUtil.isPhone("13812345678"));
        assertTrue(FormatUtil.isPhone("19912345678"));
        assertFalse(FormatUtil.isPhone("12812345678"));
        assertFalse(FormatUtil.isPhone("23812345678"));
        assertFalse(FormatUtil.isPhone("1381234567"));
        assertFalse(FormatUtil.isPhone("138123456789"));
        assertFalse(FormatUtil.isPhone("1381234567a"));
    }

    @Test
    public void passwordIsSixToTwentyLettersAndDigitsMixed() {
        // Lengths 6 and 20 pass, 5 and 21 fail; all letters, all digits, or a symbol fail.
        assertTrue(FormatUtil.isPswOk("abc123"));
        assertTrue(FormatUtil.isPswOk("Abcdefghij123456789X"));
        assertFalse(FormatUtil.isPswOk("abc12"));
        assertFalse(FormatUtil.isPswOk("Abcdefghij123456789XY"));
        assertFalse(FormatUtil.isPswOk("abcdef"));
        assertFalse(FormatUtil.isPswOk("123456"));
        assertFalse(FormatUtil.isPswOk("abc123!"));
    }
}
