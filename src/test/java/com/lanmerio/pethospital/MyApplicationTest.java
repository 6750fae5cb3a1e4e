/*
 * Checks that starting the app under Robolectric leaves MyApplication's static app reference, its
 * Volley queue and TUIKit's context set up.
 */
package com.lanmerio.pethospital;

import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * The app's process start: MyApplication.onCreate runs Bugly, the Volley queue, xUtils and TUIKit.init.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsItsServices() {
        // The cast holds because Robolectric builds the application class the manifest names.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

        assertSame(app, MyApplication.getApp());
        assertNotNull(MyApplication.getHttpQueues());
        assertSame(app, TUIKit.getAppContext());
    }
}
