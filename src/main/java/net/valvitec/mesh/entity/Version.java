/*
 * Holds the JSON shape of an app version record: the download URL, a description, issues, size,
 * numeric code and name, and a force flag. Gson fills the fields directly by the annotated keys,
 * so the accessor names play no part in parsing.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("apkUrl")
    public String apkUrl;



    @SerializedName("desc")
    public String desc;



    @SerializedName("issues")
    public String issues;

    @SerializedName("size")
    public double size;

    @SerializedName("versionCode")
    public int versionCode;

    @SerializedName("versionName")
    public String versionName;

    /**
     * The setter for this field is setForce and the getter is isForce(). Gson reads and writes the
     * field itself under the key isForce.
     */
    @SerializedName("isForce")
    public boolean isForce;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getIssues() {
        return issues;
    }

    public double getSize() {
        return size;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setIssues(String issues) {
        this.issues = issues;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
