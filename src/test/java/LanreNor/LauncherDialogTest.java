/*
 * Checks the launcher dialog singleton shown over the game's activity. Before the preferences are
 * cleared and AdsBridge.init has run, show produces no dialog. After that, the positive button
 * starts an activity whose data is the market target, the URL, or the app's own package, and a
 * cancelled dialog is not shown again. Each test builds the activity, prepares the app, then goes
 * through showOn and click. Methods run in name order because the singleton keeps its cancelled
 * state across tests.
 */
package LanreNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.appsflyer.plugin.cocos.v310.AppActivity;

import android.content.SharedPreferences;

import java.lang.reflect.Field;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import evleMex.AdsBridge;

/** The launcher dialog on the game's activity. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the dialog is a singleton; the cancel test comes last
public class LauncherDialogTest {

    // All hidden keys are "": a long the start left at "" makes the hand-off's typed reads throw,
    // so the hand-off starts from cleared preferences (garlaTix.AppUtils caches them in a static)
    static void clearAppPreferences() throws Exception {
        // The field is static, so get(null) reads it without an instance; commit writes
        // synchronously, so the clear is done before AdsBridge.init reads anything.
        Field prefs = garlaTix.AppUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();
    }

    private static AlertDialog showOn(AppActivity activity, String target, String url) {
        // showOn relies on the shadow's latest dialog, so a show that created nothing fails here
        // with a null dialog rather than a later assertion.
        LauncherDialog.getInstance().show("A new version is out", false, target, url);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String click(AlertDialog dialog, AppActivity activity, int button) {
        // the button labels are hidden texts, so the framework hides the buttons; click them anyway
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted to the main looper; getNextStartedActivity
        // consumes the started intent, so each click must start one activity, and a null data Uri
        // comes back as the text "null".
        ShadowLooper.idleMainLooper();
        return String.valueOf(shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void opensTheMarketTargetOnceTheGameIsReady() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        LauncherDialog.getInstance().show("A new version is out", false, "com.example.next", "");
        // No dialog exists yet because the app has not been initialised, so getLatestDialog is
        // still null.
        assertNull(ShadowDialog.getLatestDialog());

        clearAppPreferences();
        AdsBridge.init("app-1");
        AlertDialog dialog = showOn(activity, "com.example.next", "");
        // The dialog's context wraps the activity itself, which shows the dialog is attached to
        // the activity and not to the application.
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        // Only the prefix is checked, so anything the click appends after the target does not fail
        // the test.
        assertTrue(click(dialog, activity, DialogInterface.BUTTON_POSITIVE).startsWith("com.example.next"));
    }

    @Test
    public void opensTheUrlOrItsOwnPackageThenStopsOnceCancelled() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        clearAppPreferences();
        AdsBridge.init("app-1");
        assertEquals("https://example.com/game",
                click(showOn(activity, "", "https://example.com/game"), activity, DialogInterface.BUTTON_POSITIVE));
        assertEquals(activity.getPackageName(),
                click(showOn(activity, "", ""), activity, DialogInterface.BUTTON_POSITIVE));

        Dialog dialog = showOn(activity, "", "");
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        // After the cancel, show creates no new dialog: the latest one is still the cancelled
        // object, and it stays hidden.
        LauncherDialog.getInstance().show("A new version is out", false, "", "");
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }
}
