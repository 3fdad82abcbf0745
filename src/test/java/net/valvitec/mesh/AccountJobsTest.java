/*
 * Drives the account screens end to end under Robolectric against CloudStandIn, whose tables, sent
 * SMS codes and published versions the tests read and set. Each test launches a screen, types and
 * clicks through AppTest's helpers, follows the activity it started with next, and hands a
 * finished screen's result back with returnResult. The private helpers chain these steps: smsCode
 * waits for a sent code, register walks the sign-up path, and fromMyTab opens a My-tab item for a
 * signed-in user. A fresh phone number per test keeps accounts apart in the shared cloud.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.prefs.UserTokenPrefs;
import app.util.AppUtils;
import app.util2.StoragePaths;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.ui.activity.AboutActivity;
import net.valvitec.mesh.ui.activity.AccountSafeActivity;
import net.valvitec.mesh.ui.activity.ForgetPwdActivity;
import net.valvitec.mesh.ui.activity.LoginActivity;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.activity.PermissionActivity;
import net.valvitec.mesh.ui.activity.RegisterActivity;
import net.valvitec.mesh.ui.activity.SmsLoginActivity;
import net.valvitec.mesh.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/** J02 and J04–J11: permissions, register, SMS login and codes, password reset, logout, pages, version update. */
public class AccountJobsTest extends AppTest {

    /**
     * The five permissions in the order the screen must request them; answerPermissions compares
     * the request with this array element by element, so a reordering fails the test.
     */
    private static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private static String newPhone() {
        // Appends the last eight decimal digits of nanoTime, zero-padded, to 139 for an 11-digit
        // number; for example, 123456789012 ns gives 13956789012 and 1234 ns gives 13900001234.
        return "139" + String.format("%08d", System.nanoTime() % 100000000);
    }

    private static JsonObject user(String phone) {
        return CloudStandIn.table("users").stream().filter(u -> phone.equals(u.get("username").getAsString()))
                .findFirst().orElse(null);
    }

    /** Taps "get code" and types the code the cloud sent to the account's phone. */
    private static void smsCode(Activity screen, int getSms, int code, String phone) {
        click(screen, getSms);
        // Waits both for the code to reach the cloud and for the button to turn unclickable as the
        // countdown starts, so the next line never reads null.
        waitUntil(() -> CloudStandIn.lastSmsCode(phone) != null && !screen.findViewById(getSms).isClickable());
        type(screen, code, CloudStandIn.lastSmsCode(phone));
    }

    /** Registers through the login screen's link and returns the login screen the result came back to. */
    private LoginActivity register(String phone, String pwd) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_forget_pwd);
        Activity register = next(login);
        type(register, R.id.et_register_account, phone);
        smsCode(register, R.id.tv_register_get_sms, R.id.et_register_sms, phone);
        type(register, R.id.et_register_pwd, pwd);
        type(register, R.id.et_register_repwd, pwd);
        click(register, R.id.btn_register_sure);
        // The register screen must finish before its result is handed back; the login screen then
        // fills account and password from it.
        waitUntil(register::isFinishing);
        returnResult(login, register);
        return login;
    }

    /** Opens an item of the main screen's My tab, for a returning user (token stored as the login stores it). */
    private Activity fromMyTab(int item) {
        signedIn();
        MenuActivity menu = launch(MenuActivity.class);
        click(menu, R.id.mi_menu_my);
        click(menu, item);
        // Returns whatever activity the item started; callers check or cast its type.
        return next(menu);
    }

    /** Android's answer on the app's own permissions is what the user granted (Robolectric's is always "held"). */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class GrantedAtRunTime extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkPermission(String permission, String packageName) {
            // Forwards to the application's own check, which follows the grant and deny calls made
            // on the shadow application, so denyPermissions takes effect.
            return RuntimeEnvironment.getApplication().checkSelfPermission(permission);
        }
    }

    @Test
    @Config(shadows = GrantedAtRunTime.class)
    public void permissionsAreAskedOnAgreeAndOnlyAllGrantedOpensTheMainScreen() {
        signedIn();
        // Starts with all five denied, so the screen has something to ask for.
        Shadows.shadowOf(app).denyPermissions(ASKED);
        PermissionActivity screen = launch(PermissionActivity.class);
        assertEquals(4, screen.rvPermissions.getAdapter().getItemCount());
        click(screen, R.id.btn_permission_agree);
        // A denial must neither open another screen nor close this one.
        answerPermissions(screen, PackageManager.PERMISSION_DENIED);
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
        click(screen, R.id.btn_permission_agree);
        // Granted before the answer arrives, so any check the screen makes on the result already
        // sees the permissions held.
        Shadows.shadowOf(app).grantPermissions(ASKED);
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        assertTrue(next(screen) instanceof MenuActivity);
    }

    /** The phone's permission dialog answers the request the screen made. */
    private static void answerPermissions(Activity screen, int result) {
        // Robolectric records requestPermissions as a started ACTION_REQUEST_PERMISSIONS intent;
        // taking it here also clears it, so the next peek sees only later starts.
        Intent request = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Arrays.asList(ASKED), Arrays.asList(asked));
        // Every permission gets the same result; for example, DENIED fills all five slots with -1.
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        // Replies in the shape of the system dialog's answer: the asked names and one result per
        // name.
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // The condition already holds, so the call is there only for the waiting that waitUntil
        // does, letting the screen handle the result before the caller asserts.
        waitUntil(() -> true);
    }

    @Test
    public void registerWithSmsCodeReturnsToLoginWithTheAccountFilled() {
        String phone = newPhone();
        LoginActivity login = register(phone, "reg-pwd-1");
        assertEquals(phone, ((EditText) login.findViewById(R.id.et_login_account)).getText().toString());
        assertEquals("reg-pwd-1", ((EditText) login.findViewById(R.id.et_login_pwd)).getText().toString());
        // The cloud's stored password must be AppUtils.digest of the typed one with the login key
        // appended, while the login fields hold the plain text.
        assertEquals(AppUtils.digest("reg-pwd-1" + MeshUtils.getLoginKey()), user(phone).get("password").getAsString());
    }

    @Test
    public void smsLoginReachesTheMainScreenAndTheCodeButtonComesBackAfter120s() {
        // Empty, so the token checked at the end can only come from this login.
        UserTokenPrefs.setToken("");
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler timers, the code countdown among them, now run on this virtual
        // clock, which only the test advances.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            LoginActivity login = launch(LoginActivity.class);
            click(login, R.id.tv_login_sms_login);
            Activity sms = next(login);
            type(sms, R.id.et_sms_login_account, ACCOUNT);
            smsCode(sms, R.id.tv_sms_login_get_sms, R.id.et_sms_login_sms, ACCOUNT);
            TextView getSms = sms.findViewById(R.id.tv_sms_login_get_sms);
            // triggerActions runs what is due at virtual time 0, the first tick, which shows 119
            // s.
            waitUntil(() -> {
                clock.triggerActions();
                return "119 s".equals(getSms.getText().toString());
            });
            // 119 - 118 = 1: after 118 virtual seconds the label reads 1 s and the button is still
            // locked.
            clock.advanceTimeBy(118, TimeUnit.SECONDS);
            waitUntil(() -> "1 s".equals(getSms.getText().toString()));
            assertFalse(getSms.isClickable());
            // One more second ends the count, and the button returns with its original text.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitUntil(getSms::isClickable);
            assertEquals(sms.getString(R.string.get_sms), getSms.getText().toString());

            click(sms, R.id.btn_sms_login_login);
            waitUntil(sms::isFinishing);
            returnResult(login, sms);
            // After login the app passes through the permission screen, which goes straight on
            // because without GrantedAtRunTime Robolectric reports every permission as held.
            Activity permission = next(login);
            assertTrue(permission instanceof PermissionActivity);
            assertTrue(next(permission) instanceof MenuActivity);
            assertTrue(UserTokenPrefs.getPrefs().getString("token", "").length() > 0);
        } finally {
            // Restores the real schedulers so later tests are not left on the frozen clock.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void resetPasswordBySmsFromAccountSafetyLeadsToLogin() {
        String phone = newPhone();
        // Creates a fresh account, so the reset changes a known stored password.
        register(phone, "old-pwd-1");
        Activity safe = fromMyTab(R.id.ll_fragment_menu_my_account_safe);
        click(safe, R.id.ll_account_safe_forget_pwd);
        Activity forget = next(safe);
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.et_forget_pwd_account, phone);
        smsCode(forget, R.id.tv_forget_pwd_get_sms, R.id.et_forget_pwd_sms, phone);
        type(forget, R.id.et_forget_pwd_pwd, "new-pwd-2");
        type(forget, R.id.et_forget_pwd_repwd, "new-pwd-2");
        click(forget, R.id.btn_forget_pwd_sure);
        waitUntil(forget::isFinishing);
        // Once the reset screen finishes, the account-safety screen gets its result and opens
        // login with the new password filled in.
        returnResult(safe, forget);
        assertEquals(AppUtils.digest("new-pwd-2" + MeshUtils.getLoginKey()), user(phone).get("password").getAsString());
        Activity login = next(safe);
        assertTrue(login instanceof LoginActivity);
        assertEquals("new-pwd-2", ((EditText) login.findViewById(R.id.et_login_pwd)).getText().toString());
    }

    @Test
    public void logoutClearsTheTokenAndOpensLogin() {
        Activity safe = fromMyTab(R.id.ll_fragment_menu_my_account_safe);
        assertTrue(safe instanceof AccountSafeActivity);
        click(safe, R.id.btn_account_safe_logout);
        // The check is for empty rather than absent: a removed key would read as the null default
        // here, so logout must write an empty token.
        assertEquals("", UserTokenPrefs.getPrefs().getString("token", null));
        assertTrue(next(safe) instanceof LoginActivity);
        assertTrue(safe.isFinishing());
    }

    @Test
    public void helpAndAgreementPagesLoadForTheirType() {
        Activity help = fromMyTab(R.id.ll_fragment_menu_my_use_help);
        assertEquals("https://iot.vendor.example/docs",
                Shadows.shadowOf(((WebActivity) help).wvWeb).getLastLoadedUrl());
        Activity about = launch(AboutActivity.class);
        TextView desc = about.findViewById(R.id.tv_about_desc);
        // The about text holds a link span; clicking the first one opens the agreement page.
        Spanned text = (Spanned) desc.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(desc);
        Activity agreement = next(about);
        assertEquals("https://iot.vendor.example/privacy/launcher_app.html",
                Shadows.shadowOf(((WebActivity) agreement).wvWeb).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity about = fromMyTab(R.id.ll_fragment_menu_my_about_app);
        // Only the start is checked: Version 1.0 followed by CR LF, with more text allowed after
        // it.
        assertTrue(((TextView) about.findViewById(R.id.tv_about_version)).getText().toString().startsWith("Version 1.0\r\n"));
    }

    // A sandbox of its own (with its own cloud, stopped at the end): the app fixes its storage paths once per
    // process (StoragePaths), and the shared sandbox fixed them in an earlier test's data folder, outside the
    // file provider's roots of this one.
    @Test
    @Config(instrumentedPackages = "app.util2")
    public void newerForcedVersionIsDownloadedAndInstalledAndClosesTheScreen() {
        // Publishes version 2 as forced, with the release note the dialog must show.
        CloudStandIn.publishVersion(2, true, "修复了窗帘状态");
        try {
            LoginActivity login = launch(LoginActivity.class);
            // The offer appears with no input after launch, so the update check runs as the login
            // screen opens.
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("修复了窗帘状态", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            // Accepting starts the download; the test then waits for the installer intent.
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
            Intent installer = Shadows.shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // The whole 4096-byte package must be saved at the upgrade path before the installer
            // opens it.
            assertEquals(4096, new File(StoragePaths.upgradeApkFilePath).length());
            // A forced update closes the login screen after handing over to the installer.
            waitUntil(login::isFinishing);
        } finally {
            // Stops this test's own cloud even when an assertion fails.
            CloudStandIn.stop();
        }
    }

    @Test
    public void inputMistakesShowTheirMessageAndSendNothing() {
        String phone = newPhone();
        RegisterActivity register = launch(RegisterActivity.class);
        // Tapping get code with no account stops at a toast.
        click(register, R.id.tv_register_get_sms);
        assertEquals(register.getString(R.string.input_account), lastToast());
        type(register, R.id.et_register_account, phone);
        type(register, R.id.et_register_sms, "123456");
        type(register, R.id.et_register_pwd, "pwd-a");
        // Passwords that differ are caught before any request is sent.
        type(register, R.id.et_register_repwd, "pwd-b");
        click(register, R.id.btn_register_sure);
        assertEquals(register.getString(R.string.pwd_repwd), lastToast());

        SmsLoginActivity sms = launch(SmsLoginActivity.class);
        type(sms, R.id.et_sms_login_account, phone);
        // With no code typed, the SMS login refuses with input_sms.
        click(sms, R.id.btn_sms_login_login);
        assertEquals(sms.getString(R.string.input_sms), lastToast());

        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        type(forget, R.id.et_forget_pwd_account, phone);
        type(forget, R.id.et_forget_pwd_sms, "123456");
        type(forget, R.id.et_forget_pwd_pwd, "pwd-a");
        // The repeat password is left empty.
        click(forget, R.id.btn_forget_pwd_sure);
        assertEquals(forget.getString(R.string.input_repwd), lastToast());

        // Lets any queued request run before the checks that none reached the cloud: no code, no
        // account, and every screen still open.
        waitUntil(() -> true);
        assertNull(CloudStandIn.lastSmsCode(phone));
        assertNull(user(phone));
        assertFalse(register.isFinishing() || sms.isFinishing() || forget.isFinishing());
    }
}
