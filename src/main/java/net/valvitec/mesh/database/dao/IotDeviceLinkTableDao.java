/*
 * Declares the Room contract for iot_device_link rows: list-based insert, delete and update, plus
 * one filtered, sorted query, which IotDeviceLinkTableDao_Impl carries out.
 */
package net.valvitec.mesh.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.valvitec.mesh.database.table.IotDeviceLinkTable;

/**
 * The query keeps rows whose pin_btn_idx equals pinBtnIndex and whose save_time is at least
 * savetime, sorted by sort ascending. A null devId matches no rows.
 */
@Dao
public interface IotDeviceLinkTableDao {

    /**
     * 插入多条
     */
    @Insert
    void insert(List<IotDeviceLinkTable> deviceLinkTables);

    /**
     * 删除多条
     */
    @Delete
    void delete(List<IotDeviceLinkTable> deviceLinkTables);

    /**
     * 更新多条
     */
    @Update
    void update(List<IotDeviceLinkTable> deviceLinkTables);

    /**
     * 根据酒店id,房间id,设备id，设备按键下标查询(按照排序查询)
     */
    @Query("SELECT * FROM iot_device_link WHERE hotel_id = :hotelId AND room_id = :roomId " +
            "AND devId = :devId AND pin_btn_idx = :pinBtnIndex AND is_upload = :isUpload AND save_time >= :savetime ORDER BY sort")
    List<IotDeviceLinkTable> getDeviceLinkTables(int hotelId, int roomId,
                                                 String devId, int pinBtnIndex, boolean isUpload, long savetime);
}
