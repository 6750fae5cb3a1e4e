/*
 * Presents an update prompt that downloads a new APK, verifies it and hands it on for
 * installation. create builds the dialog and stores it in a static field used by the setters and
 * the click handler, and it installs a back-key handler driven by the static isMissByBack flag.
 * Callers then chain setVersionDialogType and setDownloadUrl. Pressing the button switches to the
 * progress layout and downloads through XutilsHttpUtil. A file whose package name and signatures
 * match the running app is posted on the EventBus; a mismatched one is deleted.
 */
package com.lanmerio.pethospital.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmerio.pethospital.R;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.XutilsHttpUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

public class VersionUpdateDialog extends Dialog {

    /**
     * Set only by create. The setters and the click handler act on this static instance rather
     * than on this. An instance built directly with the constructor, or an older one after a newer
     * create, therefore changes whichever dialog create made last.
     */
    private static VersionUpdateDialog versionDialog;
    private NumberProgressBar np_version_progress;
    private LinearLayout versionupload_ll1, versionupload_ll2;
    /**
     * Static, so the URL is shared by every instance. The button treats null and empty alike and
     * shows an error toast instead of downloading.
     */
    public static String downloadUrl = "";  // 更新下载地址

    // 为true时拦截返回键，弹窗不能被返回键关闭
    public static boolean isMissByBack = true;
    private Context context;
    private final String TAG = "MainActivity";
    private File installFile;
    public TextView versionupload_btn;

    public VersionUpdateDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_verionupdate);
        // Wrap-content size, centered, over a transparent window background, so only the layout's
        // own shape shows.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);  // 设置内容区域透明
        versionupload_btn = findViewById(R.id.versionupload_btn);
        np_version_progress = findViewById(R.id.np_version_progress);
        versionupload_ll1 = findViewById(R.id.versionupload_ll1);
        versionupload_ll2 = findViewById(R.id.versionupload_ll2);
        // 点击更新按钮
        versionupload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开始下载
                if (downloadUrl == null || downloadUrl.equals("")) {
                    Toast.makeText(context, "更新地址出错，请联系管理员", Toast.LENGTH_SHORT).show();
                } else {
                    LogUtil.i(TAG, "更新地址：" + downloadUrl);
                    // Swaps to the progress layout and blocks both outside touches and the back
                    // key, so the dialog cannot be dismissed mid-download.
                    versionupload_ll2.setVisibility(View.VISIBLE);
                    versionupload_ll1.setVisibility(View.GONE);
                    versionDialog.setCanceledOnTouchOutside(false);
                    isMissByBack = true;
                    startDownloadFile(downloadUrl);
                }
            }
        });
    }

    public static VersionUpdateDialog create(Context context) {
        versionDialog = new VersionUpdateDialog(context);
        versionDialog.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key and keeps the dialog open; false lets
                    // the default handling dismiss it. Other keys always pass through.
                    return isMissByBack;
                }
                return false;
            }
        });
        return versionDialog;
    }

    // 设置弹窗的类型，true为强制更新
    public VersionUpdateDialog setVersionDialogType(boolean isForceUpdate) {
        // Forced updates block both outside touches and the back key; optional ones allow both.
        if (isForceUpdate) {
            versionDialog.setCanceledOnTouchOutside(false);
            isMissByBack = true;
        } else {
            versionDialog.setCanceledOnTouchOutside(true);
            isMissByBack = false;
        }
        return versionDialog;
    }

    public VersionUpdateDialog setDownloadUrl(String url) {
        downloadUrl = url;
        return versionDialog;
    }

    // 下载文件
    private void startDownloadFile(String url) {
        // Every download targets this one fixed file in the external storage root, whatever the
        // URL.
        String localPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "jindizhikong" + ".apk";
        LogUtil.i(TAG, "localPath===" + localPath);
        LogUtil.i(TAG, "下载地址===" + url);
        XutilsHttpUtil.downloadFile(url, localPath, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File file) {
                LogUtil.i(TAG, "Success File=" + file);
                // A rejected package is deleted, so it does not remain at the download path.
                if (!isSignedAsThisApp(file)) {
                    LogUtil.i(TAG, "安装包签名不一致：" + file);
                    if (file != null) {
                        file.delete();
                    }
                    Toast.makeText(context, "安装包校验失败，请重新下载", Toast.LENGTH_SHORT).show();
                    return;
                }
                installFile = file;
                // Posted as a plain File event, so any EventBus subscriber taking a File parameter
                // receives it.
                EventBus.getDefault().post(installFile);  // 通知安装应用
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i(TAG, "Error ex=" + ex);
                // 下载失败，回到更新按钮界面以便重试
                versionupload_ll2.setVisibility(View.GONE);
                versionupload_ll1.setVisibility(View.VISIBLE);
                Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LogUtil.i(TAG, "Cancel cex=" + cex);
            }

            @Override
            public void onFinished() {
                LogUtil.i(TAG, "Finished  localPath=" + localPath);
            }

            @Override
            public void onWaiting() {
                LogUtil.i(TAG, "Waition");
            }

            @Override
            public void onStarted() {
                LogUtil.i(TAG, "Started");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                LogUtil.i(TAG, "Loading total=" + total + "  ;  current=" + current);
                Long aLong = total;
                Long bLong = current;
                // With "###.00", 25 formats as 25.00 but 0.5 formats as .50, because the integer
                // digits are optional.
                DecimalFormat df = new DecimalFormat("###.00");  // 保留两位小数
                // For example, current 2500 of total 10000 gives 25.0, and current 1 of total 3
                // gives 33.33, which the int cast below truncates to 33. A total of 0 yields NaN
                // or infinity here rather than an exception.
                double result = (double) bLong.longValue() / (double) aLong.longValue() * 100;
                LogUtil.i(TAG, "Percentage === " + df.format(result));  // 下载百分比
                np_version_progress.setProgress((int) result);
            }
        });
    }

    // 校验下载的安装包与当前应用的包名和签名一致
    private boolean isSignedAsThisApp(File file) {
        // A missing file or a directory fails the check at once.
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Reads the package name and signatures straight from the downloaded archive without
            // installing it.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            // An unreadable archive, one with no signatures, or one for a different package name
            // fails.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates in either array don't matter; for example,
            // archive [A, B] matches installed [B, A].
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            // Any exception during the lookup counts as a mismatch.
            LogUtil.i(TAG, "Signature ex=" + e);
            return false;
        }
    }

}
