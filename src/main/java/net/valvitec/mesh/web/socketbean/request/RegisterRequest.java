/*
 * Builds the type 0 socket request sent to a bridge. The only input is the bridge id, stored as
 * subbridgeid. Each other DataBean field is filled by its initializer from static credentials,
 * stored preferences, the app version code and the sequence counter.
 */
package net.valvitec.mesh.web.socketbean.request;

import com.google.gson.annotations.SerializedName;

import app.credentials.SocketCredentials;
import app.prefs.UserTokenPrefs;
import app.util.AppUtils;
import app.util2.SequenceCounter;

import net.valvitec.mesh.web.base.SocketRequest;

public class RegisterRequest extends SocketRequest {

    @SerializedName("data")
    public DataBean dataBean;

    public RegisterRequest(String bridgeUuid) {
        super();
        // Uses type 0, whereas OrderRequest sets type 1.
        setType(0);
        setDataBean(new DataBean(bridgeUuid));
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean {

        /**
         * Left null unless setSubDevId is called, because neither constructor sets it.
         */
        @SerializedName("subdevid")
        public String subDevId;

        /**
         * Username and password are copied from SocketCredentials when the bean is built, so later
         * reassignment of those static fields does not reach beans that already exist.
         */
        @SerializedName("username")
        public String username = SocketCredentials.userName;

        @SerializedName("password")
        public String password = SocketCredentials.password;

        @SerializedName("subbridgeid")
        public String subBridgeId;

        @SerializedName("apptype")
        public String apptype = "phone";

        /**
         * Initializers run on every DataBean construction, including the no-argument constructor
         * that Gson uses when deserializing. Each instance therefore takes a new number from the
         * same counter that OrderRequest uses.
         */
        @SerializedName("seq")
        public long seq = SequenceCounter.next();

        @SerializedName("appid")
        public String appid = UserTokenPrefs.getAppUuid();

        @SerializedName("version")
        public int version = AppUtils.getAppVersionCode();

        @SerializedName("subtypes")
        public String subTypes = "*";

        /**
         * Leaves subBridgeId null but still runs every field initializer.
         */
        public DataBean() {
        }

        public DataBean(String bridgeUuid) {
            super();
            this.subBridgeId = bridgeUuid;
        }

        public String getSubDevId() {
            return subDevId;
        }

        public void setSubDevId(String subDevId) {
            this.subDevId = subDevId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getSubBridgeId() {
            return subBridgeId;
        }

        public void setSubBridgeId(String subBridgeId) {
            this.subBridgeId = subBridgeId;
        }

        public String getApptype() {
            return apptype;
        }

        public void setApptype(String apptype) {
            this.apptype = apptype;
        }

        public long getSeq() {
            return seq;
        }

        public void setSeq(long seq) {
            this.seq = seq;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getSubTypes() {
            return subTypes;
        }

        public void setSubTypes(String subTypes) {
            this.subTypes = subTypes;
        }
    }
}
