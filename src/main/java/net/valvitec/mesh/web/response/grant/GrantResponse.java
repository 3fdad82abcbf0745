/*
 * Reply type whose "data" object carries a numeric level and two string values, grants and pages.
 * The values are kept as Gson delivers them.
 */
package net.valvitec.mesh.web.response.grant;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.web.base.BaseResponse;

public class GrantResponse extends BaseResponse {

    @SerializedName("data")
    public DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {
        /**
         * A primitive int, so a missing "level" key reads as 0 rather than null.
         */
        @SerializedName("level")
        public int level;
        /**
         * Both grants and pages are kept as raw strings, and no parsing into a structure happens
         * in this class.
         */
        @SerializedName("grants")
        public String grants;
        @SerializedName("pages")
        public String pages;
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
        public String getGrants() {
            return grants;
        }

        public void setGrants(String grants) {
            this.grants = grants;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }
    }
}
