package net.valvitec.mesh.web.socketbean.request;

import e.i.c.b0.b_2;

import app.credentials.SocketCredentials;
import app.prefs.UserTokenPrefs;
import app.util.AppUtils;
import app.util2.SequenceCounter;

import net.valvitec.mesh.web.base.SocketRequest;

/**
 * Socket request of type 0 for one bridge. Apart from subBridgeId, the DataBean fills its fields
 * from shared state when built.
 */
public class RegisterRequest extends SocketRequest {

    @b_2("data")
    public DataBean dataBean;

    public RegisterRequest(String bridgeUuid) {
        super();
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

        @b_2("subdevid")
        public String subDevId;

        @b_2("username")
        public String username = SocketCredentials.userName;

        @b_2("password")
        public String password = SocketCredentials.password;

        @b_2("subbridgeid")
        public String subBridgeId;

        @b_2("apptype")
        public String apptype = "phone";

        /**
         * Field initialisers run on every construction, including the no-arg one. So each DataBean
         * takes a new sequence number and snapshots the credentials, app id and version at that
         * moment.
         */
        @b_2("seq")
        public long seq = SequenceCounter.next();

        @b_2("appid")
        public String appid = UserTokenPrefs.getAppUuid();

        @b_2("version")
        public int version = AppUtils.getAppVersionCode();

        @b_2("subtypes")
        public String subTypes = "*";

        /**
         * Leaves subBridgeId and subDevId null; only the field initialisers apply.
         */
        public DataBean() {
        }

        /**
         * Neither constructor sets subDevId, so it stays null unless set explicitly.
         */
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
