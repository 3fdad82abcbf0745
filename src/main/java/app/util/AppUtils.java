/*
 * Static helpers, stateless apart from the connectivityManager field. createRequest underlies the
 * ping and OTA packet builders, whose seq comes from IdGenerator or the caller and whose JSON
 * payload comes from JsonUtils. The MD5 and firmware-name helpers pair FirmwareTable rows with
 * StoragePaths folders, and other helpers flatten a MeshNodeReceive tree and key device, pin and
 * preset lists for lookup. The view helpers build dividers, gradients and scene icons and run
 * short property or colour animations; these touch views, so they belong on the main thread, and
 * runDelayed moves its action there itself.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.common.provider.ApiProvider;
import app.device.control.base.BasePresenter;
import app.mesh.core.net.socket.SocketRequest2;
import app.mesh.idgen.IdGenerator;
import app.rx.TickAction;
import app.rx.TickSubscriber;
import app.util2.JsonUtils;
import app.util2.StoragePaths;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.R;
import net.valvitec.mesh.application.MyApplication;
import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.database.table.FirmwareTable;
import net.valvitec.mesh.decoration.HorizontalDividerItemDecoration;
import net.valvitec.mesh.decoration.VerticalDividerItemDecoration;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.IotDevicePin;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.entity.SceneIcon;
import net.valvitec.mesh.mesh.entity.MeshNodeSort;
import net.valvitec.mesh.mesh.entity.MsgTime;
import net.valvitec.mesh.mesh.entity.base.MeshBase;
import net.valvitec.mesh.mesh.entity.receive.MeshNodeReceive;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTA;
import net.valvitec.mesh.mesh.entity.send.MeshSingleOTAMsg;
import net.valvitec.mesh.mesh.entity.send.MeshTimeSend;

/**
 * The app's small shared helpers.
 */
public class AppUtils {

    /**
     * Static and null until initConnectivityManager has run.
     */
    public static ConnectivityManager connectivityManager;

    /**
     * Looks the service up on the Application object; call this before anything reads
     * connectivityManager.
     */
    public static void initConnectivityManager(Application application) {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static int getAppVersionCode() {
        try {
            // Any failure, including a null MyApplication.instance or a package lookup error,
            // lands in the catch and yields 0, so 0 means the version is unknown.
            PackageInfo info = MyApplication.instance.getPackageManager().getPackageInfo(MyApplication.instance.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** MD5 of the text as 32 lower-case hex digits: how passwords travel. */
    public static String digest(String text) {
        try {
            // text must not be null. UTF-8 fixes the hashed bytes whatever the device locale. The
            // checked encoding and algorithm exceptions are rethrown unchecked, because every Java
            // platform is required to support both UTF-8 and MD5.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger with signum 1 reads the 16 bytes as non-negative, and %032x puts back the
            // leading zeros the number would drop, so the result always has 32 digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A path the cloud hands out, made absolute against the cloud's address. */
    public static String toAbsoluteUrl(String url) {
        // Both null and addresses that are already absolute http or https pass through unchanged.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // One leading slash is dropped before appending to ApiProvider.restUrl, so "/img/a.png"
        // and "img/a.png" give the same result.
        return ApiProvider.restUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * A mesh packet: payload for node dst as command cmd. longTimeout waits 28 s for the reply
     * instead of 3 s; notifyEnd tells the socket's listeners when the packet is done, on success
     * when endOnSuccess is set, else when it is handed to the sender. The first flag is kept by no
     * field.
     */
    public static SocketRequest2 createRequest(long seq, byte[] payload, long dst, int cmd, boolean flag,
                                               boolean longTimeout, boolean endOnSuccess, boolean notifyEnd) {
        SocketRequest2 request = new SocketRequest2();
        request.seq = seq;
        request.payload = payload;
        request.deviceId = dst;
        request.cmd = cmd;
        request.longTimeout = longTimeout;
        request.endOnSuccess = endOnSuccess;
        request.notifyEnd = notifyEnd;
        return request;
    }

    /** The mesh's time-delay request (type 3), sent as cmd 13; the node answers "pong". */
    public static SocketRequest2 createPingRequest(long from, long dest) {
        // The constructor takes the destination first and then the source, the reverse of this
        // method's parameter order.
        MeshTimeSend ping = new MeshTimeSend(dest, from, 3);
        ping.setMsg(new MsgTime(MsgTime.TIME_REQUEST));
        // T0 is stamped when the request is built, not when the socket sends it, so any wait in
        // the send queue falls after T0.
        ping.getMsg().setT0(System.currentTimeMillis());
        // Uses a fresh seq from IdGenerator and the short 3 s timeout, and listeners are told once
        // the packet succeeds.
        return createRequest(IdGenerator.getInstance().nextId(), JsonUtils.toJson(ping).getBytes(), dest, 13,
                true, false, true, true);
    }

    /** The upgrade notice again (cmd 3), with the seq of the one it replaces. */
    public static SocketRequest2 buildOtaRequest(long seq, long from, long dest, String role, int oemId, int ota,
                                                 boolean forced, long noPart, String md5) {
        // An oemId of 0 is passed on as null rather than 0; the nested message carries only the
        // sender id.
        MeshBase single = new MeshSingleOTA(md5, role, oemId == 0 ? null : oemId, ota, noPart, forced, dest, from,
                JsonUtils.toJson(new MeshSingleOTAMsg(from)));
        // Routing is set to 1 only for a specific node; a dest of 0 keeps the object's default
        // routing.
        if (dest != 0) {
            single.setRouting(1);
        }
        return createRequest(seq, JsonUtils.toJson(single).getBytes(), dest, 3, true, false, true, true);
    }

    /** An address as WifiInfo gives it (lowest byte first) in dotted form. */
    public static String ipToString(int ip) {
        // Each byte is shifted down and masked with 0xFF, which also strips the sign bits that >>
        // copies in for negative ints; e.g. 0x0100A8C0 gives 192.168.0.1.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /** How many 512-byte parts a firmware file of this length is sent in. */
    public static long roundUpToSegments(long length) {
        // Adding 511 before the integer division rounds up: 1024 bytes gives 2 parts, 1025 gives
        // 3, and 0 gives 0.
        return (length + 511) / 512;
    }

    /** MD5 of the file as 32 lower-case hex digits, "" if it cannot be read. */
    public static String fileMd5(File file) {
        // try-with-resources closes the stream whether hashing finishes or throws.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at end of file, which ends the loop; hashing in 8 KB chunks means
            // the file is never held in memory whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            // Formatted exactly as in digest, so both helpers give comparable 32-digit strings for
            // the same bytes.
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    /** The node and all nodes under it, parents first; sort is the depth in the tree. */
    public static List<MeshNodeSort> flattenMeshNodes(MeshNodeReceive node, int depth) {
        List<MeshNodeSort> nodes = new ArrayList<>();
        if (node == null) {
            return nodes;
        }
        // A missing dtype is stored as 0.
        nodes.add(new MeshNodeSort(node.getNodeId(), node.getDtype() == null ? 0 : node.getDtype(), node.getVer(), depth));
        if (node.getSubs() != null) {
            // Depth-first in getSubs order: a root at depth 0 with children A (which has child C)
            // and B yields root 0, A 1, C 2, B 1.
            for (MeshNodeReceive sub : node.getSubs()) {
                nodes.addAll(flattenMeshNodes(sub, depth + 1));
            }
        }
        return nodes;
    }

    /** Name under which a downloaded firmware file is kept in StoragePaths.otaUpgradeDir. */
    public static String firmwareFileName(int otaType, String roletypeTypestr, int oemId, int version) {
        // e.g. otaType 2, "sw", oemId 0, version 5 gives 2_sw_0_5.bin; getFirmwarePath rebuilds
        // this same name to find the file, so both uses depend on this pattern.
        return otaType + "_" + roletypeTypestr + "_" + oemId + "_" + version + ".bin";
    }

    /** The downloaded firmware file for this hotel, OTA type, role and OEM, or null if none is recorded. */
    public static String getFirmwarePath(int hotelId, int otaType, int role, int oemId) {
        // The DAO takes hotelId, role, oemId, otaType in that order, which differs from this
        // method's parameter order.
        FirmwareTable firmware = MeshDBInstance.getFirmwareDao().query(hotelId, role, oemId, otaType);
        if (firmware == null) {
            return null;
        }
        // The name is built from the stored row's fields, not from the arguments, and the method
        // never checks that the file exists on disk.
        return StoragePaths.otaUpgradeDir + File.separator + firmwareFileName(firmware.getOtaType(),
                firmware.getRoletypeTypestr(), firmware.getOemId(), firmware.getVersion());
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1 dp at density 2.75 is
        // 3.25, giving 3 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A 1 px grey line below each row of a vertical list. */
    public static RecyclerView.ItemDecoration createHorizontalDivider(Context context) {
        // The width is 1 raw pixel, not converted from dp, so the line stays one pixel thick on
        // every screen.
        return horizontalDivider(context, 1, ContextCompat.getColor(context, R.color.windowBackground_grey));
    }

    /** An empty gap of sizeDp below each row. */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithSize(Context context, int sizeDp) {
        // Unlike createHorizontalDivider, the size is converted from dp first; the transparent
        // colour leaves only the space.
        return horizontalDivider(context, dpToPx(context, sizeDp), Color.TRANSPARENT);
    }

    /**
     * The Paint carries the divider's thickness as its stroke width and its colour to the
     * decoration; the two horizontal variants differ only in these values.
     */
    private static RecyclerView.ItemDecoration horizontalDivider(Context context, int size, int color) {
        Paint paint = new Paint();
        paint.setStrokeWidth(size);
        paint.setColor(color);
        return new HorizontalDividerItemDecoration(new HorizontalDividerItemDecoration.Builder(context).paint(paint));
    }

    /** Grows the view to scale (selected) or back to its own size. */
    public static void animateScale(View view, boolean selected, float scale) {
        // Animates to absolute scale values over 200 ms, so calling twice with the same state
        // leaves the view where it is.
        view.animate().scaleX(selected ? scale : 1f).scaleY(selected ? scale : 1f).setDuration(200).start();
    }

    /** Fades the image's tint from the off colour to the on colour, or back. */
    public static void animateImageColor(ImageView imageView, boolean on, int onColor, int offColor) {
        // ofArgb blends all four channels; the on flag only picks which colour comes first, so the
        // image always ends on the colour of the new state.
        ValueAnimator animator = on ? ValueAnimator.ofArgb(offColor, onColor) : ValueAnimator.ofArgb(onColor, offColor);
        // Each frame replaces the image's colour filter with the current blended colour.
        animator.addUpdateListener(a -> imageView.setColorFilter((int) a.getAnimatedValue()));
        animator.setDuration(200).start();
    }

    /** The background colour pairs (colour resource ids) a scene icon can take; the first is the default. */
    public static List<SceneIcon> createSceneIcons() {
        // Entries are read in pairs, an even index for the first colour and the next odd one for
        // the second. The 14 entries give 7 icons, and the count must stay even or the loop reads
        // past the end.
        int[] colors = {R.color.icon_bg_color_start_1, R.color.icon_bg_color_end_1,
                R.color.icon_scene_auto_1, R.color.icon_bg_scene_auto_1, R.color.icon_scene_auto_3, R.color.icon_bg_scene_auto_3,
                R.color.icon_scene_auto_5, R.color.icon_bg_scene_auto_5, R.color.icon_scene_auto_6, R.color.icon_bg_scene_auto_6,
                R.color.icon_scene_auto_8, R.color.icon_bg_scene_auto_8, R.color.icon_scene_auto_10, R.color.icon_bg_scene_auto_10};
        List<SceneIcon> icons = new ArrayList<>();
        for (int i = 0; i < colors.length; i += 2) {
            icons.add(new SceneIcon(colors[i], colors[i + 1]));
        }
        return icons;
    }

    /** The drawable of a scene icon name, e.g. "mq-icon-scene-child" is mq_icon_scene_child; the scene placeholder if none. */
    public static int sceneIconRes(String iconStr) {
        Context context = MyApplication.instance;
        // Dashes become underscores because Android resource names cannot contain '-'.
        // getIdentifier returns 0 for an unknown name, and null input also gives 0.
        int id = iconStr == null ? 0 : context.getResources().getIdentifier(iconStr.replace('-', '_'), "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.place_holder_image_scene;
    }

    /** A left-to-right gradient between two colours with rounded corners of radius px. */
    public static GradientDrawable createGradientDrawable(int startColor, int endColor, int radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        // radius is in pixels and applies to all four corners.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** The same gradient from two colour strings such as "#FF5722". */
    public static GradientDrawable createGradient(String startColor, String endColor, int radius) {
        // parseColor throws IllegalArgumentException for text that is neither #-hex nor a known
        // colour name.
        return createGradientDrawable(Color.parseColor(startColor), Color.parseColor(endColor), radius);
    }

    /** An empty gap of sizeDp right of each column. */
    public static RecyclerView.ItemDecoration createVerticalDivider(Context context, int sizeDp) {
        Paint paint = new Paint();
        paint.setStrokeWidth(dpToPx(context, sizeDp));
        paint.setColor(Color.TRANSPARENT);
        return new VerticalDividerItemDecoration(new VerticalDividerItemDecoration.Builder(context).paint(paint));
    }

    /** Runs the image's tint through the three colours in duration ms. */
    public static void animateImageColor(ImageView imageView, int startColor, int midColor, int endColor, long duration) {
        // Unlike the on/off variant, the colours run in one direction only and the caller sets the
        // length.
        ValueAnimator animator = ValueAnimator.ofArgb(startColor, midColor, endColor);
        animator.addUpdateListener(a -> imageView.setColorFilter((int) a.getAnimatedValue()));
        animator.setDuration(duration).start();
    }

    /** Where a product icon downloaded from url is kept: its file name in StoragePaths.productImageDir (null for none). */
    public static String getCachedFilePath(String url) {
        return url == null ? null : StoragePaths.productImageDir + File.separator + url.substring(url.lastIndexOf('/') + 1);
    }

    /** Slides the view to translationX x (true open, false closed); null stops it where it is. */
    public static void animateTranslationX(View view, Boolean open, int x) {
        // Both true and false animate to x, so the flag matters only by not being null; the caller
        // picks the x for open or closed.
        if (open == null) {
            // cancel leaves the view at whatever translation it had reached.
            view.animate().cancel();
        } else {
            view.animate().translationX(x).setDuration(1000).start();
        }
    }

    /** The colour resource as "#RRGGBB", the form scene colours are stored in. */
    public static String colorToHex(Context context, int colorRes) {
        // The mask drops alpha and %06X keeps leading zeros: opaque green 0xFF00FF00 gives
        // #00FF00.
        return String.format("#%06X", ContextCompat.getColor(context, colorRes) & 0xFFFFFF);
    }

    /** Turns the image to degrees (open) or back to its own angle. */
    public static void animateRotation(ImageView imageView, boolean open, float degrees) {
        // Rotation is absolute, so closing returns the image to 0 degrees whatever its starting
        // angle; the turn takes 200 ms.
        imageView.animate().rotation(open ? degrees : 0f).setDuration(200).start();
    }

    /** Runs the action on the main thread after the given seconds; the wait is disposed with the presenter. */
    public static void runDelayed(long seconds, TickAction action, BasePresenter presenter) {
        // The timer emits once, after the delay, on RxJava's computation scheduler; observeOn
        // moves delivery to the main thread before TickSubscriber runs the action.
        Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TickSubscriber(presenter, action));
    }

    /** The room type's IoT presets (a product and the IoT flag), the ones bound to mesh nodes. */
    public static List<PresetDevice> getPresetDevices(RoomType roomType) {
        // Never returns null: a null room type or a null preset list gives an empty list.
        List<PresetDevice> devices = new ArrayList<>();
        if (roomType != null && roomType.getPresetDevices() != null) {
            for (PresetDevice device : roomType.getPresetDevices()) {
                // Both conditions must hold, so a preset with product id 0 or without the IoT flag
                // is left out.
                if (device.getIotproductsId() != 0 && device.isIot()) {
                    devices.add(device);
                }
            }
        }
        return devices;
    }

    /**
     * devices must not be null; when two devices share a name, the later one replaces the earlier.
     */
    public static HashMap<String, IotDevice> devicesByName(List<IotDevice> devices) {
        HashMap<String, IotDevice> map = new HashMap<>();
        for (IotDevice device : devices) {
            map.put(device.getName(), device);
        }
        return map;
    }

    /**
     * A repeated devId keeps the last device; a null devId is accepted as a HashMap key.
     */
    public static HashMap<String, IotDevice> devicesByDevId(List<IotDevice> devices) {
        HashMap<String, IotDevice> map = new HashMap<>();
        for (IotDevice device : devices) {
            map.put(device.getDevId(), device);
        }
        return map;
    }

    /**
     * A null list gives an empty array; a repeated btnIndex keeps the last pin.
     */
    public static SparseArray<IotDevicePin> pinsByBtnIndex(List<IotDevicePin> pins) {
        SparseArray<IotDevicePin> map = new SparseArray<>();
        if (pins != null) {
            for (IotDevicePin pin : pins) {
                map.put(pin.getBtnIndex(), pin);
            }
        }
        return map;
    }

    /**
     * Unlike pinsByBtnIndex, pins must not be null. Pins without a bound equipment id are skipped,
     * since unboxing a null key would throw.
     */
    public static SparseArray<IotDevicePin> pinsByBindEquipmentsId(List<IotDevicePin> pins) {
        SparseArray<IotDevicePin> map = new SparseArray<>();
        for (IotDevicePin pin : pins) {
            if (pin.getBindEquipmentsId() != null) {
                map.put(pin.getBindEquipmentsId(), pin);
            }
        }
        return map;
    }

    /**
     * Presets without an id are left out; a repeated id keeps the last preset.
     */
    public static SparseArray<PresetDevice> presetDevicesById(List<PresetDevice> devices) {
        SparseArray<PresetDevice> map = new SparseArray<>();
        for (PresetDevice device : devices) {
            if (device.getId() != null) {
                map.put(device.getId(), device);
            }
        }
        return map;
    }

    /** Runs the text's colour through the three colours, as a tap feedback. */
    public static void animateTextColor(TextView textView, int startColor, int midColor, int endColor) {
        // Runs for 300 ms, longer than the 200 ms the other colour animations here use.
        ValueAnimator animator = ValueAnimator.ofArgb(startColor, midColor, endColor);
        animator.addUpdateListener(a -> textView.setTextColor((int) a.getAnimatedValue()));
        animator.setDuration(300).start();
    }
}
