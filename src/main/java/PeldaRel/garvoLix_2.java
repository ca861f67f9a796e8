package PeldaRel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

class garvoLix_2 {

    /**
     * Whether the app is a debuggable build.
     */
    static boolean selbeVo(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
