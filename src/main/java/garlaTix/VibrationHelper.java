package garlaTix;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vibration utils.
 *
 */
public class VibrationHelper{

    private static Vibrator sharedVibrator;

    private static Vibrator getVibrator(Context context) {
        if (sharedVibrator == null) {
            sharedVibrator = (Vibrator) context.getApplicationContext()
                    .getSystemService(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        return sharedVibrator;
    }

    public static void vibrate(Context context, long milliseconds) {
        vibrate(context, milliseconds, -1);
    }

    public static void vibrate(Context context, long milliseconds, int amplitude) {
        Vibrator vib;
        try {
            vib = getVibrator(context);
            if (vib == null || !vib.hasVibrator()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect effect = VibrationEffect.createOneShot(milliseconds, amplitude == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : amplitude);
                vib.vibrate(effect);
            } else {
                vib.vibrate(milliseconds);
            }
        } catch (Exception e) {
        }

    }

    public static void vibrate(Context context, long[] pattern) {
        vibrate(context, pattern, -1);
    }

    public static void vibrateFromJson(Context context, String patternJson, int amplitude) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(patternJson);
            byte[] byteCooked_next = new byte[7];
            byteCooked_next[0] = 68;
            byteCooked_next[1] = 89;
            byteCooked_next[2] = 21;
            byteCooked_next[3] = 21;
            byteCooked_next[4] = 80;
            byteCooked_next[5] = 65;
            byteCooked_next[6] = 90;
            JSONArray jsonArray = jsonObject.getJSONArray(SQ4huOo_painter.StringCipher.decrypt(byteCooked_next, ""));
            long[] p = new long[jsonArray.length()];
            for (int n=0;n<jsonArray.length();n++) {
                p[n] = Long.parseLong(jsonArray.get(n).toString());
            }
            // off and on times alternate, as in createWaveform(pattern, -1); the on times take the game's amplitude
            int[] amplitudes = new int[p.length];
            for (int n=1;n<p.length;n+=2) {
                amplitudes[n] = amplitude;
            }
            vibrate(context, p, amplitudes, -1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    public static void vibrate(Context context, int[] pattern, int repeat) {
        long temp = 0;
        if (pattern!=null && pattern.length>0){
            long[] p = new long[pattern.length];
            for (int n=0;n<pattern.length;n++) {
                temp = (long)pattern[n];
                p[n] = (temp);
            }
            vibrate(context, p, repeat);
        }
    }

    /**
     *  Vibrate in a given pattern
     *
     * @param pattern an array of longs of times to turn the vibrator on or off.
     * @param repeat the index into pattern at which to repeat, or -1 if
     *        you don't want to repeat.
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vib;
        try {
            vib = getVibrator(context);
            if (vib == null || !vib.hasVibrator()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build. VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createWaveform(pattern, repeat));
            } else {
                vib.vibrate(pattern, repeat);
            }
        } catch (Exception e) {
        }
    }

    /**
     * For API 26+ to control the amplitude.
     *
     * @param pattern an array of longs of times to turn the vibrator on or off.
     * @param amplitudes the amplitude for each entry of pattern
     * @param repeat the index into pattern at which to repeat, or -1 if
     *        you don't want to repeat.
     */
    public static void vibrate(Context context, long[] pattern, int[] amplitudes, int repeat) {
        Vibrator vib;
        try {
            vib = getVibrator(context);
            if (vib == null || !vib.hasVibrator()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build. VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat));
            } else {
                vib.vibrate(pattern, repeat);
            }
        } catch (Exception e) {
        }
    }

    /**
     * cancel
     */
    public static void cancel(Context context) {
        Vibrator vib;
        try {
            vib = getVibrator(context);
            vib.cancel();
        } catch (Exception e) {
        }
    }

}
