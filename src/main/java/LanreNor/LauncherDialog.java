/*
 * Shows one alert dialog at a time on the activity reported by ActivityTracker, with a button that
 * opens a target, a neutral button that can end the process, and cancel handling. show() passes
 * several guards (game ready, not cancelled earlier, a live activity, no dialog already showing)
 * and then builds the dialog. The positive button routes through openTarget, which picks between a
 * target, a URL and the app's own package. The singleton keeps the last dialogs and the cancelled
 * flag, so this state carries over between calls for the life of the process.
 */
package LanreNor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.M1FDmH1_painter_2;

import evleMex.ActivityTracker;

public class LauncherDialog {

    private static final LauncherDialog INSTANCE = new LauncherDialog();

    public static LauncherDialog getInstance() {
        return INSTANCE;
    }

    private LauncherDialog() {

    }

    /**
     * The last dialog built by each branch of show, kept so a later call can see whether one is
     * still on screen.
     */
    private Dialog dialog = null;
    private AppCompatDialog appCompatDialog = null;
    // Set once the user cancels the dialog; no further dialogs are shown afterwards.
    private boolean cancelled = false;

    /**
     * Tries the choices in order: a non-empty target goes to AppUtils.openWithFallback with the
     * NetOpt customer id, otherwise a non-empty url is started as an Intent whose action comes
     * from StringCipher.decrypt, otherwise this app's own package name goes to openWithFallback.
     * Any exception, such as no activity able to handle the Intent, is printed and swallowed.
     */
    private void openTarget(Activity activity, String target, String url) {
        try {
            if (!TextUtils.isEmpty(target)) {
                garlaTix.AppUtils.openWithFallback(
                        activity,
                        target,
                        PlatformBridge.getInstance().getNetOptCustomerId()
                );
            } else if (!TextUtils.isEmpty(url)) {
                activity.startActivity(
                        new Intent(
                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                Uri.parse(url)
                        )
                );
            } else {
                garlaTix.AppUtils.openWithFallback(
                        activity,
                        garlaTix.AppInfo.getAppPackageName(M1FDmH1_painter_2.getContext()),
                        PlatformBridge.getInstance().getNetOptCustomerId()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(String message, final boolean exitOnCancel, final String target, final String url) {
        // Nothing is shown until ActivityTracker reports the game as ready.
        if (!ActivityTracker.getInstance().gameReady) {
            return;
        }
        
        if (cancelled) {
            return;
        }
        // A null or empty message falls back to a default text from StringCipher.decrypt.
        if (TextUtils.isEmpty(message)) {
            message = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        }
        final Activity activity = ActivityTracker.getInstance().getActivity();
        // A missing or destroyed activity cannot host the dialog window, so the call is dropped.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        
        if (activity instanceof Activity) {
            // If either stored dialog is still showing, this call returns and its message is not
            // shown.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            if (appCompatDialog != null && appCompatDialog.isShowing()) {
                return;
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton(
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openTarget(activity, target, url);
                        }
                    });
            alertDialog.setNeutralButton(
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The neutral button ends the process only when exitOnCancel is set;
                            // otherwise it just closes the dialog and, unlike cancelling, leaves
                            // later show calls free to display again.
                            if (exitOnCancel) {
                                System.exit(0);
                            }
                        }
                    });
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Reached when the dialog is cancelled, for example with the back button; with
                    // exitOnCancel false, the flag set here makes every later show call return
                    // early.
                    if (exitOnCancel) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });
            // Stored so the next show call can detect that it is still on screen.
            dialog = alertDialog.create();
            dialog.show();
        } else {
            // Builds the same message, buttons and listeners with the androidx builder, storing
            // the result in appCompatDialog instead of dialog.
            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton(
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openTarget(activity, target, url);
                        }
                    });
            alertDialog.setNeutralButton(
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (exitOnCancel) {
                                System.exit(0);
                            }
                        }
                    });
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (exitOnCancel) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });
            appCompatDialog = alertDialog.create();
            appCompatDialog.show();
        }
    }
}
