/*
 * Gson-mapped message whose payload sits under the JSON key "data" and is read into the nested
 * Data class. Data's fields are public and carry @SerializedName, so the JSON keys, including the
 * lower-case "extinfo" and "subdevs", fill the camelCase fields directly. The getters and setters
 * only read and write those same fields.
 */
package net.valvitec.mesh.web.socketbean.response;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.web.base.SocketResponse;

public class DeviceOnlineResponse extends SocketResponse {

	/**
	 * Stays null when the incoming JSON has no "data" key, so callers must null-check before
	 * reading Data.
	 */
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
		@SerializedName("devId")
		public String devId;
		/**
		 * Lower-case JSON key "extinfo" maps onto the camelCase field extInfo.
		 */
		@SerializedName("extinfo")
		public String extInfo;
		/**
		 * Primitive long, so a missing "seq" key reads as 0 and cannot be told apart from a real
		 * 0.
		 */
		@SerializedName("seq")
		public long seq;
		@SerializedName("ssid")
		public String ssid;
		/**
		 * Kept as one raw string; nothing here splits or parses the individual entries.
		 */
		@SerializedName("subdevs")
		public String subDevs;
		@SerializedName("token")
		public String token;
		@SerializedName("ver")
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
