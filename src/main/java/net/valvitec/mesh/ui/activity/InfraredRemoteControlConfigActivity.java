/*
 * Adds or edits an infrared remote: the user names it, taps keys one at a time so
 * InfraredStudyPresenter can learn each, and then saves. A 'device' parcelable in the intent
 * selects edit mode. Without one the remote is new, and its ids may come from an 'iot_device'
 * extra. onCreate requests the key list from InfraredKeyLoader. It arrives through showKeys, which
 * hands the keys both to the learning presenter and to the adapter. setStudying reports the result
 * for the key at selectedKeyIndex, and onSuccess closes the screen.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import app.device.control.InfraredKeyLoader;
import app.device.control.InfraredStudyPresenter;
import app.device.view.InfraredConfigView;
import app.device.view.InfraredKeyListView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.InfraredKeyAdapter;

/**
 * 添加/编辑红外遥控器：学习按键后保存
 */
public class InfraredRemoteControlConfigActivity extends BaseActivity implements InfraredConfigView, InfraredKeyListView, BaseAdapter.OnItemClickListener {

    public Device device;
    public IotDevice iotDevice;
    @BindView(R.id.et_infrared_remote_control_config_name)
    public EditText etName;
    @BindView(R.id.rv_infrared_remote_control_config_keys) public RecyclerView rvKeys;

    public InfraredKeyLoader keyListPresenter;
    public InfraredStudyPresenter learnPresenter;
    public InfraredKeyAdapter keyAdapter;
    /**
     * -1 means no key is being learned. Any other value is the adapter position under study, and
     * it acts as a lock so only one key is learned at a time.
     */
    public int selectedKeyIndex = -1;

    @Override
    public boolean isTransparentBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_remote_control_config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvKeys.setNestedScrollingEnabled(false);
        // device takes precedence over iotDevice in the id getters below. Both are null for a
        // remote opened with neither extra.
        device = getIntent().getParcelableExtra("device");
        iotDevice = getIntent().getParcelableExtra("iot_device");
        if (device != null) {
            setTitleText("编辑红外遥控");
            etName.setText(device.getName());
        } else {
            setTitleText("添加红外遥控");
        }
        keyListPresenter = new InfraredKeyLoader(this);
        learnPresenter = new InfraredStudyPresenter(this);
        keyAdapter = new InfraredKeyAdapter(this, this);
        rvKeys.setLayoutManager(new LinearLayoutManager(this));
        rvKeys.setAdapter(keyAdapter);
        // The load starts only after the adapter is attached, so showKeys always has an
        // adapter to fill.
        keyListPresenter.loadInfraredKeys();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyListPresenter.disposables.dispose();
        learnPresenter.release();
    }

    /** 点击列表item，开始学习此按键 */
    @Override
    public void onItemClick(int position) {
        // A tap while another key is learning is refused with a toast. Only setStudying resets the
        // index, when it receives a null result or finds the index out of range.
        if (selectedKeyIndex != -1) {
            showToast("正在学习中，请稍后");
            return;
        }
        selectedKeyIndex = position;
        InfraredKey key = keyAdapter.getItem(position);
        key.getName();
        learnPresenter.startStudy(key.getKeyName());
    }

    @Override
    public void setStudying(Boolean isSuccess) {
        // Covers a result that arrives with no key selected or after the list shrank: the lock is
        // released and no row is touched.
        if (selectedKeyIndex < 0 || selectedKeyIndex >= keyAdapter.getItemCount()) {
            selectedKeyIndex = -1;
            return;
        }
        InfraredKey key = keyAdapter.getItem(selectedKeyIndex);
        // A non-null result sets the key's visible flag to that value and keeps selectedKeyIndex,
        // so other keys stay blocked. A null result marks the key visible and releases the lock.
        // For example, true followed by null leaves the key shown and selectedKeyIndex back at -1.
        if (isSuccess != null) {
            key.setVisible(isSuccess);
            keyAdapter.notifyItemChanged(selectedKeyIndex);
        // 没有结果时结束本次学习
        } else {
            key.setVisible(true);
            keyAdapter.notifyItemChanged(selectedKeyIndex);
            selectedKeyIndex = -1;
        }
    }

    @Override
    public void highlightKey(String key, long savedAt) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Any non-empty key name redraws the whole list; neither the name nor savedAt picks out a
        // row.
        keyAdapter.notifyDataSetChanged();
    }

    @Override
    public String getDevId() {
        if (device != null)
            return device.getDevId();
        return iotDevice != null ? iotDevice.getDevId() : null;
    }

    @Override
    public int getDeviceId() {
        if (device != null) {
            // A null id becomes -1, the same value returned when neither device object exists.
            return device.getId() != null ? device.getId() : -1;
        }
        return iotDevice != null && iotDevice.getId() != null ? iotDevice.getId() : -1;
    }

    @Override
    public boolean isNewDevice() {
        // Only the absence of the 'device' extra makes the remote new, even when an iot_device was
        // passed.
        return device == null;
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public int getHotelId() {
        Intent intent = getIntent();
        return intent.getIntExtra("hotel_id", -1);
    }

    @Override
    public int getTypeId() {
        if (device != null)
            return device.getFacilitiesRoletypeTypeid() != null ? device.getFacilitiesId() : -1;
        Intent intent = getIntent();
        return intent.getIntExtra("infrared_type_id", -1);
    }

    @Override
    public List<InfraredKey> getKeys() {
        // Returns the key list supplied by the launching intent, or null if that extra is absent.
        return getIntent().getParcelableArrayListExtra(
                "infrared_keys");
    }

    @Override
    public void showKeys(List<InfraredKey> keys) {
        // The same list reaches the presenter before the adapter, so any key the user can tap is
        // already known to the learning presenter.
        learnPresenter.addKeys(keys);
        keyAdapter.setItems(keys);
    }

    @Override
    public void onSuccess() {
        finish();
    }
}
