/*
 * Shows one loading dialog at a time. A lazily created singleton drives a static Dialog and its
 * message TextView. showLoading replaces any dialog already open, showLoadingSetMessage edits the
 * text of the latest one, and stopLoading cancels it. All of these touch views, so they belong on
 * the UI thread.
 */
package com.fenrotor.lib_core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrotor.lib_core.R;

public class LoadingDialog {

    /**
     * Static, so the dialog and the Context it was built from stay referenced until the next
     * showLoading replaces them.
     */
    private static Dialog mDialog;
    private static LoadingDialog mLoadingDialog;
    private final static Object SYNC_LOCK = new Object();
    //加载弹窗中显示的文字
    private static TextView tvContent;

    /**
     * The instance holds no state of its own; every method works on the static fields, so all
     * callers share one dialog.
     */
    public static LoadingDialog getInstance() {
        if (mLoadingDialog == null) {
            synchronized (SYNC_LOCK) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog();
                }
            }
        }
        return mLoadingDialog;
    }


    /**
     * 显示加载对话框
     *
     * @param context    上下文
     * @param message    显示的文字
     * @param cancelable 未使用，对话框总是可取消
     */
    public void showLoading(Context context, String message, boolean cancelable) {
        // Cancels the previous dialog first, so a second showLoading never leaves an earlier one
        // on screen.
        if (mDialog != null) {
            mDialog.cancel();
        }
        mDialog = new Dialog(context, R.style.CustomProgressDialog);
        // The back key can cancel it whatever the cancelable argument says, while touches outside
        // cannot.
        mDialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_loading, null);
        tvContent = view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(message);
        mDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        //点击弹窗外部不关闭
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    /**
     * 显示加载对话框
     *
     * @param context 上下文
     */
    public void showLoading(Context context) {
        showLoading(context, "加载中~", true);
    }


    /**
     * 更新显示的文字内容
     *
     * @param msg 新的文字
     */
    public void showLoadingSetMessage(String msg) {
        if (mDialog != null && tvContent != null) {
            tvContent.setText(msg);
        }
    }

    /**
     * 关闭加载对话框
     */
    public void stopLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }
}
