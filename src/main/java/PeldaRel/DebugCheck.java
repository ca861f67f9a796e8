/*
 * Masks the application info flags with FLAG_DEBUGGABLE; any non-zero result counts as debuggable.
 */
package PeldaRel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

class DebugCheck {

    /**
     * Whether the app is a debuggable build.
     */
    static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
