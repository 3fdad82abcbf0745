/*
 * Holds a pairing-token reply as Gson maps it: the JSON "data" object becomes a DataBean with two
 * token strings, read through the getters.
 */
package net.valvitec.mesh.web.response.pair;

import net.valvitec.mesh.web.base.BaseResponse;

public class TokenResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @com.google.gson.annotations.SerializedName("assembleToken")
        public String assembleToken;
        /**
         * The two keys differ in style, "pair_token" versus "assembleToken", so each annotation
         * must match the JSON spelling exactly or the token stays null.
         */
        @com.google.gson.annotations.SerializedName("pair_token")
        public String pairToken;

        public String getAssembleToken() {
            return assembleToken;
        }

        public void setAssembleToken(String assembleToken) {
            this.assembleToken = assembleToken;
        }

        public String getPairToken() {
            return pairToken;
        }

        public void setPairToken(String pairToken) {
            this.pairToken = pairToken;
        }
    }
}
