/*
 * Carries two version numbers from the JSON "data" object, held as long so values beyond the int
 * range still parse.
 */
package net.valvitec.mesh.web.response.productcategory;

import net.valvitec.mesh.web.base.BaseResponse;

public class CategoryVersionResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields are primitives, so a key missing from the JSON reads back as 0 rather than null,
     * and callers cannot tell absence from a real zero.
     */
    public static class DataBean {

        @com.google.gson.annotations.SerializedName("userVersion")
        public long userVersion;
        @com.google.gson.annotations.SerializedName("version")
        public long version;

        public long getUserVersion() {
            return userVersion;
        }

        public void setUserVersion(long userVersion) {
            this.userVersion = userVersion;
        }

        public long getVersion() {
            return version;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }
}
