package net.valvitec.mesh.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.valvitec.mesh.database.table.IotDevicePinTable;

/**
 * Rows match hotel, room, device and upload flag, with save_time at or above savetime, sorted by
 * btn_idx ascending. A null devId matches nothing, because devId = NULL is never true.
 */
@Dao
public interface IotDevicePinTableDao {
    /**
     * 插入多条
     */
    @Insert
    void insert(List<IotDevicePinTable> devicePinTables);

    /**
     * 删除多条
     */
    @Delete
    void delete(List<IotDevicePinTable> devicePinTables);

    /**
     * 更新多条
     */
    @Update
    void update(List<IotDevicePinTable> devicePinTables);

    /**
     * 根据酒店id,房间id,设备id查询(按照排序查询)
     */
    @Query("SELECT * FROM iot_device_pin WHERE hotel_id = :hotelId AND room_id = :roomId AND devId = :devId " +
            "AND is_upload = :isUpload AND save_time >= :savetime ORDER BY btn_idx")
    List<IotDevicePinTable> getDevicePinTables(int hotelId, int roomId,
                                               String devId, boolean isUpload, long savetime);
}
