package net.valvitec.mesh.web.socketbean.response;

import e.i.c.b0.b_2;

import net.valvitec.mesh.web.base.SocketResponse;

/**
 * Socket response that carries a device's online report in its data field; data stays null until
 * set.
 */
public class DeviceOnlineResponse extends SocketResponse {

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
		@b_2("devId")
		public String devId;
		@b_2("extinfo")
		public String extInfo;
		/**
		 * A primitive field left unset reads as 0, so a missing seq looks the same as a seq of 0.
		 */
		@b_2("seq")
		public long seq;
		@b_2("ssid")
		public String ssid;
		/**
		 * Kept as a plain string; nothing here splits it into individual sub-devices.
		 */
		@b_2("subdevs")
		public String subDevs;
		@b_2("token")
		public String token;
		@b_2("ver")
		public int ver;

		public String getBridgeId() {
			return bridgeId;
		}

		public String getDevId() {
			return devId;
		}

		public String getExtInfo() {
			return extInfo;
		}

		public long getSeq() {
			return seq;
		}

		public String getSsid() {
			return ssid;
		}

		public String getSubDevs() {
			return subDevs;
		}

		public String getToken() {
			return token;
		}

		public int getVer() {
			return ver;
		}

		public void setBridgeId(String bridgeId) {
			this.bridgeId = bridgeId;
		}

		public void setDevId(String devId) {
			this.devId = devId;
		}

		public void setExtInfo(String extInfo) {
			this.extInfo = extInfo;
		}

		public void setSeq(long seq) {
			this.seq = seq;
		}

		public void setSsid(String ssid) {
			this.ssid = ssid;
		}

		public void setSubDevs(String subDevs) {
			this.subDevs = subDevs;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public void setVer(int ver) {
			this.ver = ver;
		}
	}
}
