/*
 * Fetches the Play install referrer, records it and hands it on. init opens an
 * InstallReferrerClient, and on a successful setup with a nonzero click or install-begin timestamp
 * and a nonempty referrer, handleReferrer logs selected query parameters as an event, sends the
 * raw string to Tracker, stores it under a preference key and notifies the listener. Disconnects
 * trigger reconnects, first immediately and later on a three-minute timer, with one static counter
 * shared by every attempt. trackStoredReferrer can resend the stored value later.
 */
package Zaldelor;

import static SQ4huOo_painter.StringCipher.decrypt;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.M1FDmH1_painter_2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import alleDex.Tracker;

import garlaTix.AppUtils;
import garlaTix.EventTracker;

public class ReferrerTracker {
    /**
     * Tag used when logging extracted parameters in extractParams.
     */
    public static String TAG = decrypt(new byte[]{}, "");

    /**
     * Set only after a nonempty referrer is handled; once true, later disconnects go to the
     * delayed-retry branch instead of reconnecting at once.
     */
    private static boolean referrerReceived = false;
    /**
     * Counts disconnect-driven retries across all init calls and is never reset.
     */
    private static int retryCount = 0;
    /**
     * Built with the looper of the thread that initializes this class, which therefore needs one;
     * delayed retries run on that thread.
     */
    private static final Handler retryHandler = new Handler();

    private ReferrerTracker(){

    }

    /**
     * The holder class is initialized on the first call, so INSTANCE is created once and only when
     * needed.
     */
    public static ReferrerTracker getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder
    {
        private static final ReferrerTracker INSTANCE = new ReferrerTracker();
    }

    /**
     * May stay null; read only in handleReferrer.
     */
    private ReferrerListener listener;

    /**
     * Replaced by each init call and ended after every setup result or disconnect.
     */
    private InstallReferrerClient referrerClient;

    /**
     * One retry task reused so removeCallbacks can find it when the retry limit is reached.
     */
    private Runnable runnable = null;

    /**
     * Restricted contexts skip the lookup entirely; results arrive asynchronously in the callbacks
     * below.
     */
    public void init(final Context context) {
        if (context.isRestricted()) {
            return;
        }
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(decrypt(new byte[]{}, ""), decrypt(new byte[]{}, ""));
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            // If both timestamps are zero the referrer is ignored and
                            // referrerReceived stays false.
                            boolean isSeconds = response.getInstallBeginTimestampSeconds() > 0;
                            boolean isServerSeconds = response.getReferrerClickTimestampSeconds() > 0;
                            if (isSeconds || isServerSeconds) {
                                String referrer = response.getInstallReferrer();
                                Log.v(decrypt(new byte[]{}, ""), decrypt(new byte[]{}, "") + referrer);
                                if (!TextUtils.isEmpty(referrer)) {
                                    handleReferrer(context.getApplicationContext(), referrer);
                                    // Set only after handleReferrer returns; an exception from it
                                    // is caught below and leaves the flag false.
                                    referrerReceived = true;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(decrypt(new byte[]{}, ""), decrypt(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(decrypt(new byte[]{}, ""), decrypt(new byte[]{}, ""));
                        break;
                }
                // The connection is closed after every result code, including codes not handled by
                // the switch.
                if (referrerClient!=null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(decrypt(new byte[]{}, ""), decrypt(new byte[]{}, ""));
                if (referrerClient!=null) {
                    referrerClient.endConnection();
                }

                // Reconnect at once for the first attempts, then retry with a delay until the limit
                if(!referrerReceived && retryCount<100){
                    retryCount++;
                    init(context.getApplicationContext());
                }else{
                    // Example: immediate retries raise the count to 100; each later disconnect
                    // raises it to 101 through 119 and posts the retry, and the disconnect that
                    // reaches 120 cancels any pending retry and stops.
                    retryCount++;
                    if(retryCount>=120){
                        if (runnable!=null){
                            retryHandler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }
                    if (runnable==null){
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    // 3*60*1000 is 180000 ms, three minutes.
                    retryHandler.postDelayed(runnable, 3*60*1000);
                }
            }
        });
    }

    public void setListener(ReferrerListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the value saved by handleReferrer, using the context from
     * M1FDmH1_painter_2.getContext(); returns "" when nothing is stored.
     */
    public String getInstallReferrer(){
        return AppUtils.getByKey(M1FDmH1_painter_2.getContext(), decrypt(new byte[]{}, ""), "");
    }

    /**
     * Does nothing until a referrer has been stored.
     */
    public void trackStoredReferrer(){
        String referrer = getInstallReferrer();
        if(!TextUtils.isEmpty(referrer)){
            trackReferrer(referrer);
        }
    }

    /**
     * Send failures are printed and swallowed so handleReferrer still stores and reports the
     * referrer.
     */
    private void trackReferrer(String referrer){
        try {
            Tracker.sendString(decrypt(new byte[]{}, ""), referrer);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Parameter extraction failures do not stop tracking, and the referrer is saved before the
     * listener runs, so a listener calling getInstallReferrer sees the value saved here.
     */
    private void handleReferrer(Context context, String referrer){
        try {
            extractParams(context, referrer);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        trackReferrer(referrer);
        AppUtils.putAndCommitKey(context, decrypt(new byte[]{}, ""), referrer);
        if (listener!=null){
            listener.onReferrerReceived(referrer);
        }
    }

    private void extractParams(Context context, String referrer){
        // The referrer is joined to text around the package name so getQueryParameter can read its
        // fields.
        Uri uri = Uri.parse(decrypt(new byte[]{}, "") + context.getPackageName() + decrypt(new byte[]{}, "") + referrer);
        List<String> params = Arrays.asList(decrypt(new byte[]{}, ""), decrypt(new byte[]{}, ""), decrypt(new byte[]{}, ""), decrypt(new byte[]{}, ""), decrypt(new byte[]{}, ""));

        // LinkedHashMap keeps the order of the names above; absent or empty values are left out,
        // so the event may be logged with an empty map.
        Map<String, String> map = new LinkedHashMap<>();

        for (String param : params) {
            addParam(uri, param, map);
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.v(TAG, decrypt(new byte[]{}, "") + entry.getKey() + decrypt(new byte[]{}, "") + entry.getValue());
        }

        EventTracker.logEvent(context, decrypt(new byte[]{}, ""), map);
    }

    private void addParam(Uri uri, String paramName, Map<String, String> map){
        // Returns null when the parameter is absent, which TextUtils.isEmpty treats like an empty
        // value.
        String paramValue = uri.getQueryParameter(paramName);
        if(!TextUtils.isEmpty(paramValue)){
            map.put(paramName, paramValue);
        }
    }
}
