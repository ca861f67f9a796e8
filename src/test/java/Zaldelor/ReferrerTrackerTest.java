/*
 * Installs a Play Store package whose install-referrer service is bound to an in-process stub. It
 * then runs PlatformBridge.init, the call the Application makes, and checks that ReferrerTracker
 * stored the referrer the stub served. The served counter shows how many times the service was
 * asked.
 */
package Zaldelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTrackerTest {

    private static final ComponentName SERVICE = new ComponentName("com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    /**
     * Counts the stub's answers; the tests check it is exactly 1 after startup.
     */
    private int served = 0;

    // The Play Store with its install-referrer service, answering as the install referrer library expects
    private void installPlayStore(Application app, final String referrer) {
        PackageInfo store = new PackageInfo();
        store.packageName = SERVICE.getPackageName();
        store.versionCode = 80837300;
        // The package, its service and an intent filter with the bind action are all registered,
        // so a bind intent resolves to SERVICE.
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(SERVICE);
        shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding SERVICE hands back this stub, whose method answers every request with the given
        // referrer and a fixed begin timestamp.
        shadowOf(app).setComponentNameAndServiceForBindService(SERVICE, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                served++;
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                details.putLong("install_begin_timestamp_seconds", 1700000000L);
                return details;
            }
        });
    }

    @Test
    public void referrerFromThePlayStoreIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        installPlayStore(app, "utm_source=ads&utm_campaign=spring");
        // the app's start found no Play Store; PlatformBridge.init is the call the Application makes
        LanreNor.PlatformBridge.getInstance().init(app);
        // Idling lets the bind and the referrer callback delivered on the main looper finish
        // before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(1, served);
        assertEquals("utm_source=ads&utm_campaign=spring", ReferrerTracker.getInstance().getInstallReferrer());
    }
}
