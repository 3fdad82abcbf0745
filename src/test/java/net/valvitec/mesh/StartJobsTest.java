/*
 * Drives the app's start and password login under Robolectric. Each test launches a screen, then
 * either steps the main looper or waits, and checks which activity came next and what token
 * UserTokenPrefs holds afterwards. afterSplash is the shared start path, so the token set before
 * it decides the route: an empty token goes to login, and a non-empty one goes through permissions
 * to the menu. The login tests type into the account and password fields and press submit. They
 * then check either the next screen and a stored token, or that nothing started and no token was
 * written.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.ui.activity.LoginActivity;
import net.valvitec.mesh.ui.activity.MenuActivity;
import net.valvitec.mesh.ui.activity.PermissionActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** J01 start and J03 password login, through the screens as the app joins them. */
public class StartJobsTest extends AppTest {

    private static Activity afterSplash() {
        Activity splash = launch(SplashActivity.class);
        // Moves the main looper's clock on by three seconds, so work the splash screen posted with
        // a delay up to that long has run before next looks for the started activity.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        return next(splash);
    }

    @Test
    public void withoutTokenTheAppOpensOnLogin() {
        UserTokenPrefs.setToken("");
        assertTrue(afterSplash() instanceof LoginActivity);
    }

    @Test
    public void withTokenTheAppPassesPermissionsToTheMainScreen() {
        signedIn();
        Activity permission = afterSplash();
        assertTrue(permission instanceof PermissionActivity);
        assertTrue(next(permission) instanceof MenuActivity);
    }

    @Test
    public void aTokenTheCloudNoLongerKnowsGoesBackToLogin() {
        // The token is not empty, so the start path runs as if signed in. The return to login
        // happens only after the menu starts another activity, which the waitUntil below polls
        // for.
        UserTokenPrefs.setToken("expired");
        MenuActivity menu = (MenuActivity) next(afterSplash());
        waitUntil(() -> Shadows.shadowOf(menu).peekNextStartedActivity() != null);
        assertTrue(next(menu) instanceof LoginActivity);
    }

    @Test
    public void loginWithAccountAndPasswordReachesPermissions() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_login_account, ACCOUNT);
        type(login, R.id.et_login_pwd, PASSWORD);
        click(login, R.id.btn_login_submit);
        waitUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(next(login) instanceof PermissionActivity);
        assertTrue(UserTokenPrefs.getPrefs().getString("token", "").length() > 0);
    }

    @Test
    public void loginWithoutPasswordIsIgnoredAndSendsNothing() {
        UserTokenPrefs.setToken("");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_login_account, ACCOUNT);
        type(login, R.id.et_login_pwd, "");
        click(login, R.id.btn_login_submit);
        // the button is drawn dark and the click is ignored while a field is empty (LoginActivity.textChange)
        assertEquals(Shadows.shadowOf(login.getDrawable(R.drawable.big_rounded_select_dark_background)).getCreatedFromResId(),
                Shadows.shadowOf(login.findViewById(R.id.btn_login_submit).getBackground()).getCreatedFromResId());
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
        // Lets up to one second of posted work run, so a login that had gone out despite the
        // ignored click would have had time to store a token before the check below.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("", UserTokenPrefs.getPrefs().getString("token", ""));
    }
}
