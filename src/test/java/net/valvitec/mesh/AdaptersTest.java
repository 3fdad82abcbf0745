/*
 * Checks four RecyclerView adapters on their own under Robolectric. Each test fills an adapter
 * with hand-built entities through setItems, creates one view holder against a bare FrameLayout,
 * and binds it to several positions in turn. Because the same holder is rebound, every assertion
 * also shows that a bind resets the views the previous row changed. No network or database is
 * involved; only the application context is shared.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import net.valvitec.mesh.entity.ConditionTiming;
import net.valvitec.mesh.entity.ConditionTimingRecycle;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.DeviceStatus;
import net.valvitec.mesh.entity.Log;
import net.valvitec.mesh.entity.MenuMessage;
import net.valvitec.mesh.entity.SceneCondition;
import net.valvitec.mesh.ui.adapter.DeviceGridAdapter;
import net.valvitec.mesh.ui.adapter.LogAdapter;
import net.valvitec.mesh.ui.adapter.MessageAdapter;
import net.valvitec.mesh.ui.adapter.SceneConditionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The parent only gives onCreateViewHolder something to inflate against; it is never laid out
     * or attached to a window.
     */
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Builds a grid device. A null `on` leaves DeviceStatus unset, which is how row 3 below
     * reaches its unknown-temperature text.
     */
    private static Device device(Integer typeId, boolean online, Integer on) {
        Device device = new Device();
        device.setFacilitiesRoletypeTypeid(typeId);
        device.setOnline(online);
        if (on != null) {
            DeviceStatus status = new DeviceStatus();
            status.setOn(on);
            device.setDeviceStatus(status);
        }
        return device;
    }

    @Test
    public void deviceGridPicksLayoutByTypeAndShowsSwitchOnOnlyWhenOnlineAndOn() {
        DeviceGridAdapter adapter = new DeviceGridAdapter(context, null);
        adapter.setItems(Arrays.asList(device(4, true, 1), device(30, false, 1), device(3, true, 0),
                device(20, true, null), device(null, true, null), device(5, true, 1)));
        // Type ids 4, 30 and 3 all map to view type 3, and 20 keeps its own type. A null type id
        // and 5 both fall back to 0, so unmatched types share the default layout instead of
        // failing.
        assertEquals(Arrays.asList(3, 3, 3, 20, 0, 0), Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1),
                adapter.getItemViewType(2), adapter.getItemViewType(3), adapter.getItemViewType(4), adapter.getItemViewType(5)));

        // A holder made for view type 3 casts to SwitchViewHolder. It is bound to rows 0, 1 and 2
        // in turn.
        DeviceGridAdapter.SwitchViewHolder holder = (DeviceGridAdapter.SwitchViewHolder) adapter.onCreateViewHolder(parent, 3);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.dabPower.isActionOn);
        assertTrue(holder.dolOnline.isOnline());
        // Row 1 is on but offline, and the power button reads off. The on look therefore needs
        // both online and an on status; row 2 shows the converse, online with on = 0.
        adapter.onBindViewHolder(holder, 1);
        assertFalse(holder.dabPower.isActionOn);
        assertFalse(holder.dolOnline.isOnline());
        adapter.onBindViewHolder(holder, 2);
        assertFalse(holder.dabPower.isActionOn);

        DeviceGridAdapter.HumitureViewHolder humiture = (DeviceGridAdapter.HumitureViewHolder) adapter.onCreateViewHolder(parent, 20);
        adapter.onBindViewHolder(humiture, 3);
        // Row 3 has no DeviceStatus at all, so the temperature label shows its unknown text
        // instead of a number.
        assertEquals("温度 未知", humiture.tvTemperature.getText().toString());
    }

    /**
     * Sets only the two fields a log row reads: createdAt, split into a date part and a time part
     * for display, and result.
     */
    private static Log log(String createdAt, int result) {
        Log log = new Log();
        log.createdAt = createdAt;
        log.result = result;
        return log;
    }

    @Test
    public void logRowsOfOneDateShareOneDateLabelJoinedByDots() {
        LogAdapter adapter = new LogAdapter(context);
        adapter.setItems(Arrays.asList(log("2024-01-02 10:00:00", 1), log("2024-01-02 09:00:00", 0),
                log("2024-01-01 08:00:00", 1), log("broken", 1)));
        LogAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);

        // Row 0 opens the 2024-01-02 group and the next row shares its date. The date label and
        // lower dot show, and the upper dot is hidden.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(Arrays.asList(View.VISIBLE, View.INVISIBLE, View.VISIBLE), Arrays.asList(holder.tvDate.getVisibility(),
                holder.vDianTop.getVisibility(), holder.vDianBottom.getVisibility()));
        assertEquals("执行成功", holder.tvAction.getText().toString());

        // Row 1 has row 0's date and the row after it starts 2024-01-01. The label hides, the dot
        // joins upward and the lower dot hides; the time column takes the text after the space.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(Arrays.asList(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), Arrays.asList(holder.tvDate.getVisibility(),
                holder.vDianTop.getVisibility(), holder.vDianBottom.getVisibility()));
        assertEquals("执行失败", holder.tvAction.getText().toString());
        assertEquals("09:00:00", holder.tvTime.getText().toString());

        // A createdAt without the date-and-time shape shows "err" in the time column rather than
        // throwing.
        adapter.onBindViewHolder(holder, 3);
        assertEquals("err", holder.tvTime.getText().toString());
    }

    /**
     * Builds a timing condition at 08:30 whose recycle entries carry the given day numbers; the
     * type chooses how those numbers are spelled.
     */
    private static SceneCondition timing(int type, int... days) {
        ConditionTiming timing = new ConditionTiming();
        timing.setType(type);
        timing.setTime("08:30");
        ConditionTimingRecycle[] recycles = new ConditionTimingRecycle[days.length];
        for (int i = 0; i < days.length; i++) {
            recycles[i] = new ConditionTimingRecycle(days[i]);
        }
        timing.setTimingRecycles(Arrays.asList(recycles));
        SceneCondition condition = new SceneCondition(2);
        condition.setTiming(timing);
        return condition;
    }

    @Test
    public void timingConditionsSpellOutWeekdaysAndMonthDays() {
        SceneConditionAdapter adapter = new SceneConditionAdapter(context, null);
        // Type 2 carries weekday numbers -1, -3 and 0; type 3 carries month days 5 and 12.
        adapter.setItems(Arrays.asList(timing(2, -1, -3, 0), timing(3, 5, 12)));
        SceneConditionAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // Per this assertion -1 spells 一, -3 spells 三 and 0 spells 日. They are joined by spaces
        // between the weekly prefix and suffix, in the order given.
        assertEquals("每周 一 三 日 重复", holder.tvDesc.getText().toString());
        adapter.onBindViewHolder(holder, 1);
        // Month days are printed as plain numbers with spaces, followed by the day suffix.
        assertEquals("每月 5 12 号重复", holder.tvDesc.getText().toString());
    }

    @Test
    public void messageTitleFollowsTypeAndUnreadShowsTheDot() {
        MessageAdapter adapter = new MessageAdapter(context, null);
        MenuMessage device = new MenuMessage();
        // msgType 2 gets the device title; any other type, here 9, falls to the generic title.
        device.msgType = 2;
        MenuMessage other = new MenuMessage();
        other.msgType = 9;
        other.isRead = true;
        adapter.setItems(Arrays.asList(device, other));
        MessageAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("设备消息", holder.tvTitle.getText().toString());
        // The unread message (isRead left false) shows the dot. The read one hides it with GONE,
        // so it takes no room in the row.
        assertEquals(View.VISIBLE, holder.civRead.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("其他消息", holder.tvTitle.getText().toString());
        assertEquals(View.GONE, holder.civRead.getVisibility());
    }
}
