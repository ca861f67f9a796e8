/*
 * Checks that bringing the game back from the background shows MAX's app open ad. The process
 * lifecycle owner is started by hand, and the game is launched with all units. A stop and restart
 * must then open a dialog whose text names the net-opt app-open unit.
 */
package evleMex;

import static org.junit.Assert.assertTrue;

import android.content.pm.ProviderInfo;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.appsflyer.plugin.cocos.v310.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /**
     * Returns the text of the first TextView in the latest dialog's view tree; the shown ad puts
     * its unit id there, and the assertions match on it.
     */
    private static String adText() {
        return AdsGame.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).get(0).getText().toString();
    }

    // The game goes to the background and comes back
    private static void backgroundAndBack(ActivityController<AppActivity> game) {
        // Pause and stop, then restart, start and resume, idling after each half so posted
        // lifecycle work runs before the next step.
        game.pause().stop();
        AdsGame.idle(2);
        game.restart().start().resume();
        AdsGame.idle(1);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() throws Exception {
        // Android starts ProcessLifecycleOwner at process start through lifecycle-process's manifest
        // provider; Robolectric installs no manifest providers
        ProcessLifecycleOwnerInitializer starter = new ProcessLifecycleOwnerInitializer();
        starter.attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        // AdMob's app open is set up only when the mediation id equals a hidden string: never
        ActivityController<AppActivity> game = AdsGame.launch(AdsGame.units("a-", true));
        // Dialogs left over from the launch are forgotten, so the latest dialog afterwards can
        // only come from the return to the foreground.
        ShadowDialog.reset();

        // MAX's app open (MaxMediation), its unit id from the config
        backgroundAndBack(game);
        // The net-opt id, a-netopt-open, is expected rather than the plain a-open.
        assertTrue(adText().contains("a-netopt-open"));
    }
}
