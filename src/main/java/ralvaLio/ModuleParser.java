/*
 * Builds AppModule instances from the application's manifest metadata. getModules reads this
 * package's ApplicationInfo with metadata, keeps every key whose value equals expectedValue, and
 * hands each such key to instantiate as a class name. instantiate loads the class, calls its
 * declared no-argument constructor and checks the result is an AppModule. Missing metadata gives
 * an empty list, while a missing package, class or constructor, or a wrong type, ends in an
 * unchecked exception.
 */
package ralvaLio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class ModuleParser {
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private static String expectedValue = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private final Context context;

    public ModuleParser(Context context) {
        this.context = context;
    }

    public List<AppModule> getModules() {
        if (Log.isLoggable(TAG, 3)) {
            Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        List<AppModule> modules = new ArrayList<>();
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
            ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
            // No metadata block means no modules, returned as an empty list rather than an error.
            if (applicationInfo.metaData == null) {
                if (Log.isLoggable(TAG, 3)) {
                    Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                }
                return modules;
            }
            if (Log.isLoggable(TAG, 2)) {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + applicationInfo.metaData);
            }
            // Module order follows the Bundle's key order; a value that is not an equal String is
            // skipped.
            for (String key : applicationInfo.metaData.keySet()) {
                if (expectedValue.equals(applicationInfo.metaData.get(key))) {
                    // instantiate throws instead of returning null, so one bad entry stops the
                    // whole scan.
                    modules.add(instantiate(key));
                    if (Log.isLoggable(TAG, 3)) {
                        Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);
                    }
                }
            }
            if (Log.isLoggable(TAG, 3)) {
                Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
            return modules;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), e);
        }
    }

    private static AppModule instantiate(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), e);
        }
        // throwInstantiationError always throws, so the type check below only ever sees a
        // constructed object.
        Object instance = null;
        try {
            instance = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }
        // Rejects a class that only implements RegistrarModule or ConfigModule, since it is not an
        // AppModule.
        if (!(instance instanceof AppModule)) {
            throw new RuntimeException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + instance);
        }
        return (AppModule) instance;
    }

    /**
     * Always throws; each catch block above calls it in place of its own throw.
     */
    private static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + clazz, e);
    }
}
