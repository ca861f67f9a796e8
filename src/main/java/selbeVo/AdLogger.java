/*
 * Normalizes a mediated ad's network name and sends each ad event to several reporting sinks.
 * logAdEvent is the entry point. It maps the MaxAd's network name through mapNetworkName and sends
 * a full record to Tracker.logAd. It then passes a shorter format-plus-event name and the mapped
 * network to trackAdEvent, which reports them to AdjustWrapper and CrashReporter. For one specific
 * event type it also posts the format and revenue as JSON to MaxMediation.trackAdRevenue. All
 * members are static, and the only field is the log tag.
 */
package selbeVo;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.CrashReporter;
import com.appsflyer.MaxMediation;

import alleDex.Tracker;

import org.json.JSONObject;

public class AdLogger {
    /**
     * Log tag for the unknown-network error message written by mapNetworkName.
     */
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    // 将广告网络名称映射为统一的上报名称，未知名称原样返回
    public static String mapNetworkName(String networkName) {
        // Stage one resolves the name to an index from 0 to 29. The switch on hashCode narrows the
        // name to one candidate, and the equals check confirms it, because distinct strings can
        // share a hash code. A hash match whose text differs falls to -1, the same as an unmatched
        // hash. A null networkName throws NullPointerException here at hashCode().
        int index;
        switch (networkName.hashCode()) {
            // For example, a name that hashes to -2118473762 and also equals the decoded constant
            // gets index 7, and the second switch turns that into the string at case 7. The index
            // order has no relation to the order of the hash values.
            case -2118473762:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -2101398755:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -2101048242:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1911674237:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -1841273621:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 29;
                    break;
                }
                index = -1;
                break;
            case -1815097323:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -1797095055:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1721428911:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -1654014959:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case -1483680708:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 27;
                    break;
                }
                index = -1;
                break;
            case -1207509743:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 26;
                    break;
                }
                index = -1;
                break;
            case -1164953351:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -885611305:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -795510179:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -792031545:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -513187163:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 2336756:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 2390490:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 2424269:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 2581482:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 63078704:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 82545010:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case 149942051:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 561774310:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 822154038:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1214795319:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1536087374:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1550256801:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 28;
                    break;
                }
                index = -1;
                break;
            case 1553154373:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 2015979731:
                if (networkName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            // Any hash outside the thirty known values lands here with index -1.
            default:
                index = -1;
                break;
        }
        // Stage two turns each index into its reporting name. Each index from 0 through 29 is
        // produced by exactly one hash case above, so each recognized input maps to a single
        // output.
        switch (index) {
            case 0:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 1:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 2:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 3:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 4:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 5:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 6:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 7:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 8:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 9:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 10:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 11:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 12:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 13:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 14:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 15:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 16:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 17:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 18:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 19:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 20:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 21:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 22:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 23:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 24:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 25:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 26:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 27:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 28:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            case 29:
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            // Index -1 covers both an unknown hash and a hash collision. The name is logged at
            // error level after a decoded prefix and returned unchanged, so reporting still
            // carries the raw network name.
            default:
                Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + networkName);
                return networkName;
        }
    }

    /**
     * Accepts an untyped ad object and casts it to MaxAd. The explicit cast is what selects the
     * MaxAd overload below; without it, this call would resolve back to itself and recurse. A
     * non-MaxAd argument throws ClassCastException. A null argument passes the cast but fails with
     * NullPointerException when the MaxAd overload reads the network name.
     */
    public static void logAdEvent(String eventType, String adFormat, Object adInfo) {
        logAdEvent(eventType, adFormat, (MaxAd) adInfo);
    }

    public static void logAdEvent(String eventType, String adFormat, MaxAd ad) {
        // The mapped name is computed once and reused for both Tracker.logAd and trackAdEvent, so
        // both sinks see the same normalized network.
        String adNetwork = mapNetworkName(ad.getNetworkName());

        // Takes ten positional arguments: three decoded constants interleaved with the caller's
        // format and event type, the ad's revenue, the mapped network, the placement, and the ad
        // unit id, which is passed twice. This call sits outside any try block, so an exception
        // from it propagates and skips the rest of the reporting.
        Tracker.logAd(
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                adFormat,
                ad.getAdUnitId(),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                eventType,
                ad.getRevenue(),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                ad.getAdUnitId(),
                adNetwork,
                ad.getNetworkPlacement()
        );
        
        // Runs for every event type, before the revenue-only branch below.
        trackAdEvent(adFormat, eventType, adNetwork);

        // Any exception in this block is caught and ignored, including a JSONException from put
        // such as one caused by a NaN or infinite revenue. The revenue post therefore never makes
        // logAdEvent throw.
        try {
            // Only the event type equal to this decoded constant produces a revenue post.
            // TextUtils.equals compares null-safely, so a null eventType does not throw here.
            if (TextUtils.equals(eventType, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                // The JSON carries two keys, the ad format and the revenue as a double. It is
                // serialized to a string for MaxMediation.trackAdRevenue.
                JSONObject jo = new JSONObject();
                jo.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), adFormat);
                jo.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), ad.getRevenue());
                MaxMediation.trackAdRevenue(jo.toString());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Its parameter order puts the format first, whereas logAdEvent and recordEvent take the event
     * type first, so callers must keep the positions straight.
     */
    private static void trackAdEvent(String adFormat, String eventType, String adNetwork) {
      recordEvent(eventType, adFormat);
        
        // For example, with format F, separator S and event E, the name is F + S + E. A null
        // format or event type is concatenated as the text "null" rather than throwing.
        String eventName = adFormat + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + eventType;
        
        // Each sink has its own try block, so a failure in the first sink still lets the second
        // one run. Failures are only printed as stack traces.
        try {
            com.appsflyer.AdjustWrapper.trackMappedEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            // The mapped network is sent along with the event name, and the context is fetched
            // from RenbeDor.AppUtils each time this runs.
            CrashReporter.logEvent(RenbeDor.AppUtils.getContext(), eventName, adNetwork);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static void recordEvent(String eventType, String adFormat) {
    }

}
