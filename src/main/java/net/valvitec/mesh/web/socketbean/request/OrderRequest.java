/*
 * Builds the socket message that sends one command to a device. The outer request is tagged with
 * type 1 and a subtype, and wraps a Data envelope holding the stored token, a fresh sequence
 * number and the device id. Data in turn wraps a Message that carries the command payload, a
 * BaseData subclass, under the key data. One constructor call builds the whole chain, so each new
 * request reads the token preference, takes the next sequence number and writes that number into
 * the payload.
 */
package net.valvitec.mesh.web.socketbean.request;

import com.google.gson.annotations.SerializedName;

import app.util2.SequenceCounter;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.web.base.SocketRequest;
import net.valvitec.mesh.web.socketbean.request.order.BaseData;

public class OrderRequest<T extends BaseData> extends SocketRequest {

    @SerializedName("subtype")
    public int subtype;

    /**
     * Set by the constructor, so serialization yields the nested token, seq, devId and message
     * structure.
     */
    @SerializedName("data")
    public Data<T> data;

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    /**
     * The payload t must not be null, because Message calls setSeq on it. The subtype is not set
     * here and stays 0 unless setSubtype is called.
     */
    public OrderRequest(String devId, T t) {
        super();
        setType(1);
        setData(new Data<T>(devId, t));
    }

    public Data<T> getData() {
        return data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }

    public static class Data<T extends BaseData> {

        @SerializedName("token")
        public String token;

        @SerializedName("msgtype")
        public int msgtype = 1;

        @SerializedName("seq")
        public long seq;

        @SerializedName("cached")
        public boolean cached = false;

        @SerializedName("devId")
        public String devId;

        @SerializedName("message")
        public Message<T> message;

        public Data(String devId, T t) {
            super();
            // Falls back to the empty string when no temp_token is stored, so the request is still
            // built and simply carries that value.
            this.token = UserTokenPrefs.getPrefs().getString("temp_token", "");
            // the request and its payload share one sequence number
            long nextSequence = SequenceCounter.next();
            this.seq = nextSequence;
            this.devId = devId;
            // The device id also goes into the Message, where it is stored in reason.
            setMessage(new Message<T>(devId, nextSequence, t));
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public long getSeq() {
            return seq;
        }

        public void setSeq(long seq) {
            this.seq = seq;
        }

        public boolean isCached() {
            return cached;
        }

        public void setCached(boolean cached) {
            this.cached = cached;
        }

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public Message<T> getMessage() {
            return message;
        }

        public void setMessage(Message<T> message) {
            this.message = message;
        }

        public static class Message<T extends BaseData> {

            @SerializedName("reason")
            public String reason;

            @SerializedName("ret")
            public int ret = -1;

            @SerializedName("data")
            public T t;

            public Message(String bridgeUuid, long seq, T t) {
                super();
                this.reason = bridgeUuid;
                // Writes the shared sequence number into the caller's own payload object, so
                // reusing one payload for two requests leaves it holding the later number.
                t.setSeq(seq);
                this.t = t;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public int getRet() {
                return ret;
            }

            public void setRet(int ret) {
                this.ret = ret;
            }

            public T getT() {
                return t;
            }

            public void setT(T t) {
                this.t = t;
            }
        }
    }

}
