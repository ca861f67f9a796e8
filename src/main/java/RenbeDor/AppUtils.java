/*
 * Static pass-throughs that hand the application context, a new-day flag, a Handler and the
 * current Activity from M1FDmH1_painter_2 to the ad managers, plus a debuggable-build check.
 */
package RenbeDor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.M1FDmH1_painter_2;

public class AppUtils {
    public static Application getContext() {
        return M1FDmH1_painter_2.getContext();
    }

    public static boolean getIsNewDay() {
        return M1FDmH1_painter_2.getIsNewDay();
    }

    public static Handler getHandler() {
        return M1FDmH1_painter_2.getHandler();
    }

    public static Activity getActivity() {
        return M1FDmH1_painter_2.getCurrentActivity();
    }


    /**
     * Masks FLAG_DEBUGGABLE out of the app's flags; any nonzero result means the build is
     * debuggable.
     */
    public static boolean isDebuggable(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }
}
