/*
 * Activity base that checks for an app update. onCreate sends the installed versionCode to the
 * version API on an IO thread and handles the reply on the main thread. In onVersionReceived, a
 * newer version with an APK URL opens a dialog showing its issues text. Pressing install asks for
 * storage permissions and then opens DownApkDialog to fetch the APK. When the update is forced,
 * dismissing a dialog or refusing permission finishes the activity. Subscriptions held by
 * updatePresenter are disposed in onDestroy.
 */
package net.valvitec.mesh.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.device.control.RoomHolder;
import app.device.control.VersionObserver;
import app.device.view.VersionView;
import app.http.RetrofitClient;
import app.util2.StoragePaths;

import app.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DownApkDialog;
import net.valvitec.mesh.entity.Version;
import net.valvitec.mesh.web.api.VersionAPi;

public abstract class VersionUpdateActivity extends BaseActivity
        implements VersionView {
    /**
     * Holds the disposables for the version request and the permission subscription; created in
     * onCreate and disposed in onDestroy.
     */
    public RoomHolder updatePresenter;

    /**
     * Set from the received version and read by every dismiss listener, including the download
     * dialog's, to decide whether to close this activity.
     */
    public boolean forceUpdate;
    public AlertDialog alertDialog;

    @Override
    public void onVersionReceived(Version version) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            // Example: installed code 12 and server code 13 with an APK URL shows the dialog; a
            // server code of 12, or an empty URL, shows nothing.
            if (version != null
                    && !TextUtils.isEmpty(version.getApkUrl())
                    && version.getVersionCode() > versionCode) {
                forceUpdate = version.isForce();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.discover_new_version);
                String message = version.getIssues();
                builder.setMessage(message);
                // The cancel button has no action of its own. Closing the dialog triggers the
                // dismiss listener below, which finishes the activity for a forced update.
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton(R.string.a_key_to_install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (alertDialog != null) {
                            // Removing the dismiss listener first stops the forced-update finish
                            // from firing when the alert closes because install was pressed.
                            alertDialog.setOnDismissListener(null);
                        }

                        // Storage permissions are requested at runtime from Android 6.0 on
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            showDownloadDialog(VersionUpdateActivity.this, version);
                        } else {
                            // The subscription is registered with updatePresenter so it is
                            // disposed with the activity. A refusal finishes the activity only
                            // when the update is forced.
                            updatePresenter.addDisposable(new RxPermissions(VersionUpdateActivity.this)
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            showDownloadDialog(VersionUpdateActivity.this, version);
                                        } else if (forceUpdate) {
                                            finish();
                                        }
                                    }));
                        }
                    }
                });
                builder.setOnDismissListener(dialog -> {
                    if (forceUpdate) {
                        finish();
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updatePresenter = new RoomHolder(this);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If reading the package info fails, the request is skipped entirely.
            RetrofitClient.getRetrofit().create(VersionAPi.class).version(packageInfo.versionCode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new VersionObserver(updatePresenter, updatePresenter, updatePresenter.holder));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updatePresenter.disposables.dispose();
    }

    /**
     * Static, with the activity passed in. The download dialog gets the absolute APK URL and the
     * fixed upgrade file path, and closing it ends the activity when forceUpdate is set.
     */
    public static void showDownloadDialog(VersionUpdateActivity context, Version version) {
        DownApkDialog dialog = new DownApkDialog(context);
        String url = AppUtils.toAbsoluteUrl(version.getApkUrl());
        String filePath = StoragePaths.upgradeApkFilePath;
        dialog.downloadUrl = url;
        dialog.filePath = filePath;
        dialog.setOnDismissListener(dialogInterface -> {
            if (context.forceUpdate) {
                context.finish();
            }
        });
        dialog.show();
    }
}
