package net.valvitec.mesh.web.socketbean.response;

import e.i.c.b0.b_2;

import net.valvitec.mesh.web.base.SocketResponse;

/**
 * Socket response for a device status change; data stays null until set.
 */
public class DeviceStatusResponse extends SocketResponse {

	@b_2("data")
	public Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		@b_2("bridgeId")
		public String bridgeId;
		/**
		 * btnIdx and value are primitives, so when they are left unset they read as 0, not as
		 * absent.
		 */
		@b_2("btn_idx")
		public int btnIdx;
		@b_2("devId")
		public String devId;
		@b_2("extinfo")
		public String extinfo;
		/**
		 * Only the key is stored as text. The number itself is in value.
		 */
		@b_2("jsonkey")
		public String jsonkey;
		@b_2("seq")
		public long seq;
		@b_2("token")
		public String token;
		@b_2("value")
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
