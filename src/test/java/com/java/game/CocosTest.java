/*
 * Calls the static Cocos methods the game uses and checks what reached the engine and the device.
 * It covers touch, reported positions, vibration, started intents, package checks, the key,
 * version info, system info with the signing hash, share, and clipboard copy. startGame builds and
 * resumes the v242 AppActivity and idles the looper before each test. copyThreadAlive watches for
 * the copy thread to end.
 */
package com.java.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Vibrator;

import com.appsflyer.plugin.cocos.v242.AppActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class CocosTest {

    private AppActivity startGame() {
        // setup runs create, start and resume, so the activity is current when the Cocos methods
        // look it up.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void gameCallsReachTheEngineAndTheDevice() {
        AppActivity activity = startGame();
        ShadowActivity shadow = shadowOf(activity);

        Cocos.setIsCanTouch(false);
        Cocos.sendGiftPos(10, 20, 30, 40);
        Cocos.sendAutoPaopaoPos(1, 2, 3, 4, 5);
        assertFalse(Cocos2dxActivity.isCanTouch());
        // The engine test double keeps the last positions reported under each method name, so each
        // array must match its arguments in order.
        assertArrayEquals(new int[]{10, 20, 30, 40}, Cocos2dxActivity.getReportedPos("sendGiftPos"));
        assertArrayEquals(new int[]{1, 2, 3, 4, 5}, Cocos2dxActivity.getReportedPos("sendAutoPaopaoPos"));

        Cocos.shake(120);
        // The shadow vibrator records how long the last vibration lasted, which must match the
        // milliseconds passed to shake.
        assertEquals(120, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        Cocos.openUrl("https://example.com/news");
        assertEquals("https://example.com/news", shadow.getNextStartedActivity().getDataString());
        Cocos.jumpShop("com.other.game");
        Intent market = shadow.getNextStartedActivity();
        assertEquals("market://details?id=com.other.game", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
        Cocos.sendEmail("help@example.com", "Bug", "It froze");
        Intent mail = shadow.getNextStartedActivity();
        assertEquals("mailto:help@example.com", mail.getDataString());
        assertEquals("It froze", mail.getStringExtra(Intent.EXTRA_TEXT));

        // isAvilible returns an int: 1 for an installed package such as the app itself and 0
        // otherwise.
        assertEquals(1, Cocos.isAvilible(activity.getPackageName()));
        assertEquals(0, Cocos.isAvilible("com.not.installed"));
        Cocos.openApp("com.not.installed");
        // Opening a package that is not installed starts no activity, so the next started intent
        // is null.
        assertNull(shadow.getNextStartedActivity());
        // Hidden texts: the key is "", and both version values go under the key "" (the last one stays)
        assertEquals("", Cocos.getSKey());
        // Two version values are written under the same "" key, so the JSON keeps only the last
        // one, 102.
        assertEquals("{\"\":102}", Cocos.getVerInfo());
    }

    @Test
    public void shareStartsItsIntent() {
        AppActivity activity = startGame();
        Cocos.openShare("Play with me");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Play with me", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void systemInfoCarriesTheFullSigningHash() throws Exception {
        AppActivity activity = startGame();
        Signature signature = new Signature(new byte[]{1, 2, 3, 4, 5});
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[]{signature};
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(signature.toByteArray())) {
            // Each digest byte becomes two uppercase hex digits; for example the byte 0x0a gives
            // "0A", so the 20-byte SHA-1 gives 40 characters.
            sha1.append(String.format("%02X", b));
        }

        JSONObject info = new JSONObject(Cocos.getSystemInfo());
        assertEquals(sha1.toString(), info.getString("pg_hash"));
        assertEquals(activity.getResources().getConfiguration().locale.getLanguage(), info.getString("lang"));
        // The uid in the system info must match what SystemInfo.UID returns.
        assertEquals(SystemInfo.UID(), info.getString("uid"));
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndItsThreadEnds() throws Exception {
        AppActivity activity = startGame();
        Cocos.copy("invite code 42");
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The loop waits at most 100 × 20 ms, about 2 s, for the copy thread to end; the assertion
        // after it fails if the thread is still alive.
        for (int i = 0; i < 100 && copyThreadAlive(); i++) {
            Thread.sleep(20);
        }
        assertFalse(copyThreadAlive());
        assertEquals("invite code 42", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static boolean copyThreadAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The copy thread is found by its class name, a nested class of Global, since the test
            // holds no reference to it.
            if (t.getClass().getName().startsWith(Global.class.getName() + "$") && t.isAlive()) {
                return true;
            }
        }
        return false;
    }
}
