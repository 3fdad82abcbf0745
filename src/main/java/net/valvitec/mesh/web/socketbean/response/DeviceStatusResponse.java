/*
 * Gson-mapped message whose payload sits under the JSON key "data" and is read into the nested
 * Data class. Data carries a key name ("jsonkey") and a numeric reading ("value"), with a button
 * index and a sequence number beside them. Snake-case "btn_idx" is mapped to btnIdx. The getters
 * and setters only read and write the public fields.
 */
package net.valvitec.mesh.web.socketbean.response;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.web.base.SocketResponse;

public class DeviceStatusResponse extends SocketResponse {

	@SerializedName("data")
	public Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		@SerializedName("bridgeId")
		public String bridgeId;
		/**
		 * Primitive int, so a message without "btn_idx" leaves 0, which is indistinguishable from
		 * index 0.
		 */
		@SerializedName("btn_idx")
		public int btnIdx;
		@SerializedName("devId")
		public String devId;
		@SerializedName("extinfo")
		public String extinfo;
		/**
		 * Holds the name of the key that the numeric value belongs to, kept as a plain string.
		 */
		@SerializedName("jsonkey")
		public String jsonkey;
		@SerializedName("seq")
		public long seq;
		@SerializedName("token")
		public String token;
		/**
		 * Kept as a long; for example, JSON 1 and an absent key both arrive here differently (1
		 * versus the default 0), so absence reads as zero.
		 */
		@SerializedName("value")
		public long value;

		public String getBridgeId() {
			return bridgeId;
		}

		public int getBtnIdx() {
			return btnIdx;
		}

		public String getDevId() {
			return devId;
		}

		public String getExtinfo() {
			return extinfo;
		}

		public String getJsonkey() {
			return jsonkey;
		}

		public long getSeq() {
			return seq;
		}

		public String getToken() {
			return token;
		}

		public long getValue() {
			return value;
		}

		public void setBridgeId(String bridgeId) {
			this.bridgeId = bridgeId;
		}

		public void setBtnIdx(int btnIdx) {
			this.btnIdx = btnIdx;
		}

		public void setDevId(String devId) {
			this.devId = devId;
		}

		public void setExtinfo(String extinfo) {
			this.extinfo = extinfo;
		}

		public void setJsonkey(String jsonkey) {
			this.jsonkey = jsonkey;
		}

		public void setSeq(long seq) {
			this.seq = seq;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public void setValue(long value) {
			this.value = value;
		}
	}
}
