/*
 * Checks that ad revenue crossing the configured thresholds is logged to Firebase Analytics. The
 * test sets up AnalyticsReporter with init and setConfig, empties the cached preferences, and
 * reports one revenue payload through MaxMediation.trackAdRevenue. It then counts the events the
 * Firebase test double recorded.
 */
package QuanoNo;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RevenueThresholdsTest {

    @Test
    public void adRevenueCrossingTheConfiguredThresholdsIsLoggedToFirebase() throws Exception {
        // The hidden ad config never loads (its keys are ""), so the test makes the calls the ad manager's
        // start (init) and the ad config listener (setConfig: every threshold is the one "" value) make.
        AnalyticsReporter.getInstance().init();
        // The config's only key is "", so every threshold lookup finds the value 0.5.
        AnalyticsReporter.getInstance().setConfig("{\"\":\"0.5\"}");
        // The day start, daily sum and pending sum share the hidden key "" with what the start stored there
        Field prefs = garlaTix.AppUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();

        // The revenue key is "" as well, so the value 0.7 is the amount compared with each
        // threshold.
        com.appsflyer.MaxMediation.trackAdRevenue("{\"\":0.7}");

        // 0.7 crosses the five thresholds (all 0.5) and the pending sum passes 0.01
        assertEquals(6, FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().size());
    }
}
