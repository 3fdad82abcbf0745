/*
 * A modal dialog that starts the download as soon as it is created and waits for a single boolean
 * result. The download runs on the RxJava io scheduler and its result comes back on the main
 * thread. On success the bar jumps to 100 and the file is handed to the system installer through a
 * FileProvider URI. In every case the dialog then dismisses itself. downloadUrl and filePath must
 * be set before show(), because onCreate reads them.
 */
package net.valvitec.mesh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;

import app.util2.FileDownloader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.R;

/**
 * Downloads the new APK from downloadUrl to filePath when shown, then hands it to the system
 * installer and closes. A failed download shows a toast and closes.
 */
public class DownApkDialog extends Dialog {
    /**
     * Bound by ButterKnife in onCreate. It moves only from 0 to 100, since the downloader reports
     * no intermediate progress here.
     */
    @BindView(R.id.npb_down_apk_dialog_progress)
    public NumberProgressBar npbDownApkDialogProgress;
    public String downloadUrl;
    public String filePath;
    /**
     * Set in onCreate and disposed in onStop, so the result is not delivered after the dialog has
     * stopped.
     */
    public Disposable download;

    public DownApkDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_down_apk, null);
        setContentView(view);
        // Runs after the view is inflated, so npbDownApkDialogProgress is set before it is used on
        // the next lines.
        ButterKnife.bind(this, view);
        // Back and outside taps cannot close it, so the only way out is the download result.
        setCancelable(false);
        npbDownApkDialogProgress.setProgress(0);
        download = Observable.fromCallable(() -> FileDownloader.downloadFile(downloadUrl, filePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (success) {
                        npbDownApkDialogProgress.setProgress(100);
                        install();
                    } else {
                        Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                    // Runs on both branches, so the dialog never stays open after a result.
                    dismiss();
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Assumes onCreate has already run, since download is set only there.
        download.dispose();
    }

    /**
     * The file at filePath must lie under a path the app's FileProvider shares, or getUriForFile
     * throws.
     */
    public void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app.
        intent.setDataAndType(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider",
                new File(filePath)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(intent);
    }
}
