/*
 * Builds the app's storage paths once, at class load, under external files if usable, else
 * internal files.
 */
package app.util2;

import android.os.Environment;

import java.io.File;

import net.valvitec.mesh.application.MyApplication;

public class StoragePaths {

    /**
     * Evaluated during class initialization, so MyApplication.instance must already be set before
     * any field here is read.
     */
    public static final String storageRoot = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
            && MyApplication.instance.getApplicationContext().getExternalFilesDir(null) != null ?
            MyApplication.instance.getApplicationContext().getExternalFilesDir(null).getAbsolutePath() : MyApplication.instance.getFilesDir().getAbsolutePath();

    public static final String mqMeshDir = storageRoot + File.separator + "MQMesh";

    public static final String otaUpgradeDir = mqMeshDir + File.separator + "OtaUpgradeFile";

    public static final String productImageDir = mqMeshDir + File.separator + "ProductImage";

    /**
     * Only path strings are built; no directory is created here.
     */
    public static final String upgradeApkFilePath = mqMeshDir + File.separator + "Apk" + File.separator + "mesh.apk";
}
