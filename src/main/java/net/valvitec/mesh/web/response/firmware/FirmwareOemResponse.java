/*
 * Reply type whose "data" key holds an object rather than an array. That object carries a "hash"
 * string and a "list" array of RoleOem entries.
 */
package net.valvitec.mesh.web.response.firmware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.RoleOem;
import net.valvitec.mesh.web.base.BaseResponse;

public class FirmwareOemResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Mirrors the nested "data" object. Either field stays null if its key is absent.
     */
    public static class Data {

        @SerializedName("hash")
        public String hash;
        @SerializedName("list")
        public List<RoleOem> list;

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public List<RoleOem> getList() {
            return list;
        }

        public void setList(List<RoleOem> list) {
            this.list = list;
        }

    }
}
