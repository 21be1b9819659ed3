/*
 * update() shows the dialog unless checkBy is 1001 and the two version names are equal. With
 * force, the positive button's listener is replaced after show(), so a tap starts the download and
 * disables the button while the dialog stays open. The file is saved under the URL's last path
 * segment when that ends in .apk, and otherwise as update_ plus the server's version name.
 */
package util;

/*
 * Stand-in for UpdateAppUtils: a builder that offers a new version in an AlertDialog and, when
 * confirmed, downloads the APK with the system DownloadManager into the public Downloads folder.
 * checkBy(1001) compares version names: nothing is offered when the server's name equals this
 * app's versionName. A forced update can't be dismissed.
 */

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

public class UpdateAppUtils {

    public static final int CHECK_BY_VERSION_NAME = 1001;

    private final Activity activity;
    private int checkBy = CHECK_BY_VERSION_NAME;
    private boolean force;
    private String serverVersionName = "";
    private String apkPath;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.force = force;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public void update() {
        if (checkBy == CHECK_BY_VERSION_NAME && serverVersionName.equals(localVersionName())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + serverVersionName)
                .setMessage("是否下载并安装新版本？")
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();
        if (force) {
            // 强制更新：点击后开始下载，对话框不关闭
            final Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download();
                    ok.setEnabled(false);
                    ok.setText("正在下载…");
                }
            });
        }
    }

    private void download() {
        Uri uri = Uri.parse(apkPath);
        String fileName = uri.getLastPathSegment();
        if (fileName == null || !fileName.endsWith(".apk")) {
            fileName = "update_" + serverVersionName + ".apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle("发现新版本 " + serverVersionName)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    private String localVersionName() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
