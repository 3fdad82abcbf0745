package net.valvitec.mesh.web.response.firmware;

import e.i.c.b0.b_2;

import java.util.List;

import net.valvitec.mesh.entity.RoleOem;
import net.valvitec.mesh.web.base.BaseResponse;

public class FirmwareOemResponse extends BaseResponse {

    /**
     * Null until set, so check it before reading hash or list.
     */
    @b_2("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Pairs a hash string with a RoleOem list. Either field stays null when never assigned.
     */
    public static class Data {

        @b_2("hash")
        public String hash;
        @b_2("list")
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
