package alleDex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContextHolder {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context     context;

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context ctx) {
        context = ctx;
    }
}
