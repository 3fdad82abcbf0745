/*
 * Base class for the job tests. Before each class CloudStandIn is started; before each test the
 * app gets every permission it asks for and joins the mesh Wi-Fi; after each test every activity
 * opened through launch is torn down. The main looper is paused, so nothing posted to it runs
 * until a helper idles it. click, returnResult and waitUntil all idle it, and waitUntil also
 * sleeps in real time because background calls finish on other threads. Subclasses chain launch,
 * next and returnResult to follow the app from one screen to the next.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;
import app.util.AppUtils;

import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.web.api.UserApi;
import net.valvitec.mesh.web.request.user.LoginRequest;
import net.valvitec.mesh.web.response.user.LoginResponse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudStandIn;
import standin.mesh.MeshStandIn;

/**
 * What every job test shares: the cloud stand-in up, the phone with its permissions and on the mesh Wi-Fi,
 * and ways to follow the app from screen to screen while its background calls come back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    public static final String ACCOUNT = "13800000000";
    public static final String PASSWORD = "standin123";

    protected Application app;

    @BeforeClass
    public static void cloud() {
        CloudStandIn.start();
    }

    @Before
    public void phone() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants every permission the package requests, so screens that check permissions at start
        // carry straight on.
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), 4096).requestedPermissions);
        MeshStandIn.joinMeshWifi(app);
        // ButterKnife re-enables clicks from a main-looper post, which the looper of an earlier test may have dropped
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target for set.
        enabled.set(null, true);
    }

    /** Signs in as the app's login does and keeps the token, as a returning user has it. */
    protected void signedIn() {
        // Calls the login API synchronously, with blockingFirst waiting for the response. The
        // password is sent as AppUtils.digest of the password followed by MeshUtils.getLoginKey().
        LoginResponse response = RetrofitClient.getRetrofit().create(UserApi.class)
                .login(new LoginRequest(ACCOUNT, AppUtils.digest(PASSWORD + MeshUtils.getLoginKey())))
                .blockingFirst();
        UserTokenPrefs.setToken(response.getData().getToken());
        // userId is written under its key directly. apply() persists in the background, but the
        // in-memory prefs hold the value at once.
        UserTokenPrefs.getPrefs().edit().putInt("userId", response.getData().getUser().getId()).apply();
    }

    /**
     * Static so the static launch helpers can record controllers. closeScreens empties it after
     * every test.
     */
    protected static final java.util.List<org.robolectric.android.controller.ActivityController<?>> launched = new java.util.ArrayList<>();

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // start-up calls have been made when it returns.
        return controller.setup().get();
    }

    /** Closes every screen a test opened, so none of its timers or subscriptions reach the next test. */
    @org.junit.After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> controller : launched) {
            try {
                // Pause, stop and destroy, in the order a real screen ends.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished or destroyed by the app itself
            }
        }
        launched.clear();
    }

    /** The activity the given one started last, launched with the same intent, or a failure. */
    protected static Activity next(Activity from) {
        // Consumes the intent from the shadow's record of started activities, so a second call
        // returns another intent or null.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from.getClass().getSimpleName(), intent != null);
        try {
            // The class is resolved by name from the intent's component and launched with that
            // same intent, so the new screen reads the extras the app put in.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of a finished activity back to the one that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        // Delivers finished's result code and data to caller, matched by the intent finished was
        // started with. Idling then runs the result handling posted to the main looper.
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background calls post their results there). */
    protected static void waitUntil(BooleanSupplier condition) {
        // A 20-second wall-clock budget. Every 20 ms the main looper is idled and the condition
        // rechecked; once the budget is spent the assert fails the test.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the final state change posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener is attached, so this also fails for a
        // view that does not respond to clicks.
        assertTrue("no view to click", view != null && view.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        // Robolectric records each toast shown; this returns the latest text, or null if none was
        // shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
