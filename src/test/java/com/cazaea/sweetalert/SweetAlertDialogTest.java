package com.cazaea.sweetalert;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The confirm dialogs of the screens ("确定要删除吗？" 是/否): the confirm button hands the dialog to
 * its listener, which closes it; with no listener ("知道了") it closes by itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SweetAlertDialogTest {

    @Test
    public void confirmCallsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SweetAlertDialog[] clicked = new SweetAlertDialog[1];
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("确定要删除吗？")
                .setCancelText("否")
                .setConfirmText("是")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        clicked[0] = sweetAlertDialog;
                        sweetAlertDialog.cancel();
                    }
                });
        dialog.show();

        button(dialog.getWindow().getDecorView(), "是").performClick();

        assertSame(dialog, clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmWithoutListenerDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 3)
                .setTitleText("提示")
                .setContentText("请输入手机号")
                .setConfirmText("知道了");
        dialog.show();
        assertTrue(dialog.isShowing());

        button(dialog.getWindow().getDecorView(), "知道了").performClick();

        assertFalse(dialog.isShowing());
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
