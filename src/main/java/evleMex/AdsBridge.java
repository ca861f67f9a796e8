/*
 * Exposes static entry points that the game's script layer calls for ads, analytics, billing,
 * remote config, device info and vibration, and hands each call on to a shared singleton such as
 * AdManager, Tracker, EventTracker or LanreNor.PlatformBridge. Calls that show or hide ads, open
 * pages or vibrate are wrapped in Runnables and posted to the handler from
 * M1FDmH1_painter_2.getHandler(), while queries run on the caller's thread and return their
 * answer. Overloads that take an Object cb deliver the answer through
 * ExportJavaFunction.CallBackToJS instead of a return value. init sets ActivityTracker's gameReady
 * flag and, after a 10 ms delay, detaches the launch mask, flushes DeferredPainter's queue and
 * reports readiness to PlatformBridge. The class itself keeps no state beyond TAG; all other state
 * lives in those singletons.
 */
package evleMex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.CrashReporter;
import com.appsflyer.MaxMediation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import alleDex.Tracker;

import garlaTix.VibrationHelper;
import garlaTix.EventTracker;

import RenbeDor.AdManager;
import SQ4huOo_painter.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdsBridge {

	/**
	 * Computed once when the class loads and shared by every Log call in this class, including
	 * gameLog.
	 */
	private static String TAG = StringCipher.decrypt(new byte[] {}, "");
	/**
	 * 初始化AdsProxy
	 * @param appid
	 *            appid
	 */
	public static void init(final String appid) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Set synchronously, before the delayed Runnable below runs, so any reader of gameReady
		// sees true at least 10 ms before the launch mask is detached.
		ActivityTracker.getInstance().gameReady = true;
		// The three steps run in this order, 10 ms after the call: remove the launch mask, send
		// whatever DeferredPainter has queued, then tell PlatformBridge the game is ready.
		M1FDmH1_painter_2.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				garlaTix.LaunchMask.getInstance().detach();
				DeferredPainter.getInstance().sendQueued();
				LanreNor.PlatformBridge.getInstance().reportGameReady();
			}
		}, 10);
	}

	public static void init(final String channelId, final int debug, final String appid) {
		// Stores debug and appid with an empty advertising id through setResult, then runs the
		// shared one-argument init.
		ActivityTracker.getInstance().setResult(debug, appid, "");
		init(appid);
	}
	public static void init(final String channelId, final int debug, final String appid, final String advertisingId) {
		// Same as the three-argument form, but the given advertisingId is stored instead of an
		// empty string.
		ActivityTracker.getInstance().setResult(debug, appid, advertisingId);
		init(appid);
	}

	/**
	 * 账号登录成功
	 * @param accountId
	 *            账号ID
	 * @param advertisingId
	 *            广告ID
	 */
	public static void onLoginSuccess(final String accountId, final String advertisingId) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		Tracker.onLoginSuccess(accountId, advertisingId);
	}

	/**
	 * 是否存在激励视频广告
	 * @return true是
	 */
	public static boolean hasRewardedVideoAd(final String placeName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Runs synchronously on the caller's thread; the answer comes straight from AdManager with
		// no posting.
		return AdManager.getInstance().hasRewardedVideo(placeName);
	}

	/**
	 * 请求激励视频广告
	 * @param placeName            广告ID
	 */
	public static void preLoadRewardedAd(final String placeName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// The boolean from hasRewardedVideo is discarded here; the call is made only
					// for its effect inside AdManager, and it runs later on the posted handler
					// rather than on the caller's thread.
					AdManager.getInstance().hasRewardedVideo(placeName);
				}
			});
	}

	public static void checkRewardedVideoAd(final Object cb , final String placeName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Checked synchronously, then handed to the script callback together with a decrypted
		// string argument, so cb receives the result before this method returns.
		boolean has = AdManager.getInstance()
			.hasRewardedVideo(placeName);
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), has);
	}

	/**
	 * 显示激励视频广告
	 * @param placeName            广告ID
	 */
	public static void showRewardedVideoAd(final String placeName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// No availability check or request tracking happens here, unlike
					// showRewardedAdImmediate; AdManager decides what to do when nothing is
					// loaded.
					AdManager.getInstance().showRewardedVideo(placeName);
				}
			});
	}

	/**
	 * 记录激励视频广告事件
	 * @param placeName            广告ID
	 */
	public static void rewardedAdBtnExposure(final String placeName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		AdManager.getInstance().trackRewardedButtonExposure(placeName);
	}

	/**
	 * 尝试显示激励视频广告
	 * @param placeName            广告ID
	 * @return true是立即展示成功了
	 */
	public static boolean showRewardedAdImmediate(final String placeName){
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// The request is tracked before availability is checked, so every attempt is counted even
		// when no ad is ready.
		AdManager.getInstance().trackRewardedRequest(placeName);
		boolean has = AdManager.getInstance().hasRewardedVideo(placeName);
		// The return value reflects availability only: the show runs later on the handler, so true
		// means the show was queued, not that it has already appeared.
		if (has){
			M1FDmH1_painter_2.getHandler().post(new Runnable() {
				@Override
				public void run() {
					AdManager.getInstance().showRewardedOrInterstitial(placeName);
				}
			});
			return true;
		} else {
			return false;
		}
	}
	public static void showRewardedAdWithCallback(final Object cb , final String placeName){
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		AdManager.getInstance().trackRewardedRequest(placeName);
		boolean has = AdManager.getInstance().hasRewardedVideo(placeName);
		// The callback fires before the show is posted, so the script learns whether an ad will
		// appear even though the display itself is deferred.
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), has);
		if (has){
			M1FDmH1_painter_2.getHandler().post(new Runnable() {
				@Override
				public void run() {
					AdManager.getInstance().showRewardedOrInterstitial(placeName);
				}
			});
		}
	}

	/**
	 * 是否存在插页广告
	 * @return true是
	 */
	public static boolean hasInterstitialAd(final String placeName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		return AdManager.getInstance().hasInterstitialAd(placeName);
	}

	public static void hasInterstitialAdCallback(final Object cb , final String placeName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		boolean has = AdManager.getInstance().hasInterstitialAd(placeName);
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), has);
	}

	/**
	 * 显示插页广告
	 * @param placeName            广告ID
	 */
	public static void showInterstitialAd(final String placeName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// First gate: a probability roll against PlatformBridge's threshold; when it
					// misses, nothing is shown and the interval check is never reached.
					boolean isNeedShowInterAd = garlaTix.AppUtils.isHitProbability(LanreNor.PlatformBridge.getInstance().getNetOptThreshold());
					if(!isNeedShowInterAd){
						//不满足概率
						Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
						return;
					}
					// Second gate: the interval from getAdInterval is multiplied by 1000 to
					// compare with a millisecond difference, in float. Example: interval 30 gives
					// 30000; if the last interstitial event was 20000 ms ago, 20000 < 30000 and
					// the show is skipped. The last time comes from zendeRio.AdController, while
					// the show goes through AdManager.
					long now = new Date().getTime();
					long lastFullScreenTime = zendeRio.AdController.getInstance().getLastInterstitialEventTime();
					if (now - lastFullScreenTime < LanreNor.PlatformBridge.getInstance().getAdInterval() * 1000.0F) {
						//不满足开关时间间距
						Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
						return;
					}
					// Reached only when both the probability roll and the time-interval check
					// pass, and only on the handler thread.
					AdManager.getInstance().showInterstitialAd(placeName);
				}
			});
	}

	/**
	 * 显示banner
	 * @param bannerAlign
	 *            对齐方式
	 */
	public static void showBannerAd(final int bannerAlign) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// bannerAlign is passed through unchanged; its meaning is defined by
					// AdManager.
					AdManager.getInstance().showBannerAd(bannerAlign);
				}
			});
	}

	/**
	 * 隐藏banner
	 */
	public static void dismissBannerAd() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					AdManager.getInstance().dismissBannerAd();
				}
			});
	}

	/**
	 * 记录事件
	 * @param eventName
	 *            事件名
	 */
	public static void logEvent(final String eventName) {
		// Defaults to non-immediate sending.
		logEvent(eventName, false);
	}

	public static void logEvent(final String eventName, final boolean immediately) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + eventName + StringCipher.decrypt(new byte[] {}, "") + immediately);
		// Events whose name equals a fixed decrypted constant are dropped after logging and never
		// reach Tracker.
		if (StringCipher.decrypt(new byte[] {}, "").equals(eventName)) {
			return;
		}
		// Each simple event is sent with a count of 1, with the immediately flag passed through.
		Tracker.sendEvent(eventName,1,immediately);
	}

	/**
	 * 记录事件
	 *
	 * @param eventName
	 *            事件名
	 * @param eventStatus
	 *            时间状态名称
	 */
	public static void logEventStatus(final String eventName, final String eventStatus) {
		logEventStatus(eventName, eventStatus, false);
	}

	public static void logEventStatus(final String eventName, final String eventStatus, final boolean immediately) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + eventName + StringCipher.decrypt(new byte[] {}, "") + eventStatus + StringCipher.decrypt(new byte[] {}, "") + immediately);
		// Same name filter as logEvent: a name equal to the decrypted constant is dropped before
		// Tracker.sendString.
		if (StringCipher.decrypt(new byte[] {}, "").equals(eventName)) {
			return;
		}
		Tracker.sendString(eventName,eventStatus,immediately);
	}

	/**
	 * 记录事件
	 * @param eventName
	 *            事件名
	 * @param eventValue
	 *            事件值
	 */
	public static void logEventNormal(final String eventName, final String eventValue) {
		logEventNormal(eventName, eventValue, false);
	}

	public static void logEventNormal(final String eventName, final String eventValue, final boolean immediately) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + eventName + StringCipher.decrypt(new byte[] {}, "") + immediately);
		// TextUtils.isEmpty treats null and "" alike, so either value is rejected with an error
		// log and never reaches Tracker.
		if (TextUtils.isEmpty(eventValue)) {
			Log.e(TAG, StringCipher.decrypt(new byte[] {}, ""));
			return;
		}
		try {
			// Any exception from sendChecked is caught and printed, so a malformed value does not
			// throw back into the calling script.
			Tracker.sendChecked(eventName,eventValue,immediately);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 记录事件
	 * @param eventName
	 *            事件名
	 * @param paramMap
	 *            参数表
	 */
	public static void logEventNormal(final String eventName, final Map<String, Object> paramMap) {
		logEventNormal(eventName, paramMap, false);
	}

	public static void logEventNormal(final String eventName, final Map<String, Object> paramMap, final boolean immediately) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + eventName + StringCipher.decrypt(new byte[] {}, "") + immediately);
		// Unlike the string overload, there is no empty check and no try/catch here; exceptions
		// from sendMap reach the caller.
		Tracker.sendMap(eventName,paramMap,immediately);
	}

	public static void logEventWithJson(final String eventName, final JSONObject pJsonObj , final boolean immediately) {
		// No logging, name filter or null check; the JSON object goes to Tracker exactly as given.
		Tracker.sendJsonDirect(eventName,pJsonObj,immediately);
	}

	/**
	 * 日志SDK介入调试
	 * @param isDebug
	 *            true开启调试
	 */
	public static void setLogDebug(final boolean isDebug) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + isDebug);
		// Only toggles DebugLog; the Log.v calls in this class use android.util.Log directly and
		// are not affected.
		garlaTix.DebugLog.setIsDebug(isDebug);
	}

	/**
	 * 上报错误类型
	 * @param errorMsg
	 *            错误信息
	 */
	public static void reportError(final String errorMsg) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// The message is forwarded as given, without posting to the handler.
		CrashReporter.reportError(errorMsg);
	}

	/**
	 * 上报简单事件
	 * @param event
	 */
	public static void onEvent(final String event) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// The context is fetched when the Runnable runs, not when it is posted.
					EventTracker.logScreen(M1FDmH1_painter_2.getContext(), event);
				}
			});
	}

	/**
	 * 上报普通事件
	 * @param event            事件ID
	 * @param label            事件标签
	 */
	public static void onEvent(final String event, final String label) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					EventTracker.logEvent(M1FDmH1_painter_2.getContext(), event, label);
				}
			});
	}

	/**
	 * 上报属性事件
	 * @param event
	 *            事件ID
	 * @param jsonStr
	 *            J S O N字符串
	 */
	public static void onEventMap(final String event, final String jsonStr) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Parsing runs on the caller's thread; if parseJsonStrToMap returns null the event is
		// silently dropped and nothing is posted.
		final Map<String, String> map = garlaTix.AppUtils.parseJsonStrToMap(jsonStr);
		if (map != null) {
			M1FDmH1_painter_2.getHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						EventTracker.logEvent(M1FDmH1_painter_2.getContext(), event, map);
					}
				});
		}
	}

	/**
	 * 上报属性事件
	 * @param event
	 *            事件ID
	 * @param map
	 *            Map事件
	 */
	public static void onEventMap(final String event, final Map<String, String> map) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// A null map drops the event without any error log.
		if (map != null) {
			M1FDmH1_painter_2.getHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						EventTracker.logEvent(M1FDmH1_painter_2.getContext(), event, map);
					}
				});
		}
	}

	/**
	 * 上报属性事件带值
	 * @param event
	 *            事件ID
	 * @param jsonStr
	 *            J S O N字符串
	 * @param value
	 *            键值
	 */
	public static void onEventValue(final String event, final String jsonStr, final int value) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		final Map<String, String> map = garlaTix.AppUtils.parseJsonStrToMap(jsonStr);
		// Unlike onEventMap, a null parse result is replaced with an empty HashMap, so the value
		// event is still sent with no attributes.
		onEventValue(event, (map == null) ? (new HashMap<String, String>()) : (map), value);
	}

	/**
	 * 上报属性事件带值
	 * @param event
	 *            事件ID
	 * @param map
	 *            Map事件
	 * @param value
	 *            键值
	 */
	public static void onEventValue(final String event, final Map<String, String> map, final int value) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// The null check only matters for direct callers; the string overload above never passes
		// null.
		if (map != null) {
			M1FDmH1_painter_2.getHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						EventTracker.logEvent(M1FDmH1_painter_2.getContext(), event, map, value);
					}
				});
		}
	}

	/**
	 * android log，比较容易在logcat上找到，方便日志查看
	 * @param content
	 */
	public static void gameLog(String content) {
		// Writes content verbatim at verbose level under the shared TAG, with no prefix.
		Log.v(TAG , content);
	}

	public static boolean isBillingInitSuccess() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Read synchronously and logged before returning, so the logged and returned values are
		// the same read.
		boolean isBillingInitSuccess = LanreNor.PlatformBridge.getInstance().isBillingInitSuccess();
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + isBillingInitSuccess);
		return isBillingInitSuccess;
	}

	public static void isBillingInitSuccess(final Object cb) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		boolean isBillingInitSuccess = LanreNor.PlatformBridge.getInstance().isBillingInitSuccess();
		// Same single read as the returning overload, delivered to the script callback instead.
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), isBillingInitSuccess);
	}

	public static void launchBillingFlow(String id) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + id);
		// Runs on the caller's thread; the product id is logged and forwarded without validation.
		LanreNor.PlatformBridge.getInstance().launchBillingFlow(id);
	}

	public static void consumeBillingIapPurchase(String token) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + token);
		// The token is forwarded as given; consuming and its outcome are handled by
		// PlatformBridge.
		LanreNor.PlatformBridge.getInstance().consumeBillingIapPurchase(token);
	}

	public static boolean isNetworkAvailable() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Checked synchronously using the shared context; no caching, so each call queries
		// connectivity afresh.
		boolean ret = garlaTix.DeviceUtils.isNetworkConnected(M1FDmH1_painter_2.getContext());
		return ret;
	}

	public static void isNetworkAvailable(final Object cb) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		boolean ret = garlaTix.DeviceUtils.isNetworkConnected(M1FDmH1_painter_2.getContext());
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), ret);
	}

	public static String countryLanguageCode() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		Context mContext = M1FDmH1_painter_2.getContext();
		// The locale comes from the resource configuration rather than Locale.getDefault, which
		// countryCode uses, so the two methods can report different locales.
		Locale locale = mContext.getResources().getConfiguration().locale;
		String lang = locale.toString();
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + lang);
		// An empty locale string skips the rewriting and is returned as is.
		if (!TextUtils.isEmpty(lang)) {
			// One fixed decrypted substring is replaced with another before splitting, so the
			// split below sees the normalized string.
			lang = lang.replace(StringCipher.decrypt(new byte[] {}, ""), StringCipher.decrypt(new byte[] {}, ""));
			String[] langFirst = lang.split(StringCipher.decrypt(new byte[] {}, ""));
			// With three or more parts only the first two are kept, joined by a fixed decrypted
			// string; with two or fewer, lang stays as it was after the replace.
			if (langFirst.length > 2) {
				lang = langFirst[0] +  StringCipher.decrypt(new byte[] {}, "")  + langFirst[1];
			}
		}
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + lang);
		return lang;
	}

	public static void countryLanguageCode(final Object cb) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Reuses the returning overload, so the callback gets the same normalized string, after
		// its logging.
		String ret = countryLanguageCode();
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), ret);
	}

	public static String countryCode() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Uses the default locale's country, which may be empty when the locale has no region; the
		// value is returned without normalization.
		String locale = Locale.getDefault().getCountry();
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + locale);
		return locale;
	}

	public static void countryCode(final Object cb) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		String ret = countryCode();
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), ret);
	}

	public static String ipCountryCode() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Read from PlatformBridge each call; whatever it holds, including null, is returned
		// unchanged.
		String ret = LanreNor.PlatformBridge.getInstance().getIpCountryCode();
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + ret);
		return ret;
	}

	public static void ipCountryCode(final Object cb) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		String ret = LanreNor.PlatformBridge.getInstance().getIpCountryCode();
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), ret);
	}

	public static float serverTimeMillis() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// The value is widened to float, which keeps 24 significant bits; a large value such as
		// 1.7e12 is rounded to a multiple of 131072, while the long variant below keeps it
		// exactly.
		float ret = LanreNor.PlatformBridge.getInstance().getServerTime();
		return ret;
	}

	public static long serverTimeMillisLong() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Assigned to long with no cast, so getServerTime's full value is kept.
		long ret = LanreNor.PlatformBridge.getInstance().getServerTime();
		return ret;
	}

	public static void serverTimeMillisLong(final Object cb) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		long ret = LanreNor.PlatformBridge.getInstance().getServerTime();
		// The callback receives the long value unchanged.
		ExportJavaFunction.CallBackToJS(cb, StringCipher.decrypt(new byte[] {}, ""), ret);
	}

	public static void showMediationDebugger() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		try {
			// The debugger is opened on the activity ActivityTracker currently holds; any
			// exception is caught and printed instead of reaching the script.
			MaxMediation.showMediationDebugger(ActivityTracker.getInstance().getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void vibrateOneShot(final int mill_second, final int amp) {
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// Duration and amplitude are passed through unchanged; vibration methods do no
					// logging.
					VibrationHelper.vibrate(M1FDmH1_painter_2.getContext(), mill_second, amp);
				}
			});
	}

	public static void vibrateWaveform(final String timeLine, final int amp) {
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// timeLine is a JSON string interpreted by VibrationHelper.vibrateFromJson,
					// with one amplitude applied.
					VibrationHelper.vibrateFromJson(M1FDmH1_painter_2.getContext(), timeLine, amp);
				}
			});
	}

	public static void vibrateCancel() {
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// Cancels through the context fetched at run time, after any vibration already
					// posted ahead of it.
					VibrationHelper.cancel(M1FDmH1_painter_2.getContext());
				}
			});
	}

	////////////////////////聚合////////////////////////////
	///////////////////////start////////////////////////
	//需要上报的聚合类型
	public static void pMaxGetConfig(final String adTypes) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Starts empty, so a parse failure still sends an empty list to PlatformBridge below.
		List<Integer> types = new ArrayList<>();
		try {
			JSONObject json = new JSONObject(adTypes);
			// The array is read under a fixed decrypted key; a missing key throws and is caught,
			// leaving types empty.
			JSONArray array = json.getJSONArray(StringCipher.decrypt(new byte[] {87,89,11,85,58,15,80,69},""));
			for (int i = 0; i < array.length(); i++) {
				// Each element is cast to Integer; a non-integer element throws, the catch ends
				// the loop, and only the elements added before it are kept.
				types.add((Integer)array.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always called, even after a parse error, with whatever integers were collected.
		LanreNor.PlatformBridge.getInstance().pMaxGetConfig(types);
	}
	public static void pMaxCommonCreate(final int adType , final String adIds) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + adType);
		try {
			Map<String,String> appsflyerSetting = garlaTix.AppUtils.parseJsonStrToMap(adIds);
			// A null or empty map logs an error with the raw input and returns, so PlatformBridge
			// is never called.
			if (appsflyerSetting == null || appsflyerSetting.isEmpty()) {
				Log.e(TAG, StringCipher.decrypt(new byte[] {}, "") + adIds);
				return;
			}
			LanreNor.PlatformBridge.getInstance().pMaxCreate(adType,appsflyerSetting);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void pMaxCreate(final int adType , final String adId , final String adIds) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + adType);
		try {
			// Both id strings are passed raw; any parsing is left to PlatformBridge, and
			// exceptions are caught and printed.
			LanreNor.PlatformBridge.getInstance().pMaxCreate(adType, adId, adIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void stuffCreate(final int adType , final String adIds) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + adType);
		try {
			// Same pattern as pMaxCreate: raw string forwarded, exceptions caught so the script
			// call never throws.
			LanreNor.PlatformBridge.getInstance().stuffCreate(adType, adIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void restorePurchases() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Runs synchronously on the caller's thread.
		LanreNor.PlatformBridge.getInstance().restorePurchases();
	}
	
	//检查订单状态
	public static void orderHistory(String id) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// The id is not logged here, only forwarded to queryOrder.
		LanreNor.PlatformBridge.getInstance().queryOrder(id);
	}
	
	public static void updateOrderState(final String orderId) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Forwarded unchanged to PlatformBridge on the caller's thread.
		LanreNor.PlatformBridge.getInstance().updateOrderState(orderId);
	}

	public static void openAppInPlay(final String packageName) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// An empty or null packageName falls back to this app's own package name, read
					// when the Runnable runs.
					String packname = packageName;
					if (TextUtils.isEmpty(packname)){
						packname = garlaTix.AppInfo.getAppPackageName(M1FDmH1_painter_2.getContext());
					}
					// The current activity and PlatformBridge's customer id are read at run time,
					// not when the request was made.
					garlaTix.AppUtils.openWithFallback(ActivityTracker.getInstance().getActivity(),packname, LanreNor.PlatformBridge.getInstance().getNetOptCustomerId());
				}
			});
	}

	public static void openWebPage(final String url) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + url);
		M1FDmH1_painter_2.getHandler()
			.post(new Runnable() {
				@Override
				public void run() {
					// The url is logged on the caller's thread and opened later on the handler
					// using the current activity.
					garlaTix.AppUtils.openUrl(ActivityTracker.getInstance().getActivity(),url);
				}
			});
	}

	public static boolean checkAppInstalled(final String pkgName) {
		// Synchronous, unlogged pass-through using the shared context.
		return garlaTix.AppUtils.checkAppInstalled(M1FDmH1_painter_2.getContext(),pkgName);
	}

	public static boolean getEnableFunc(final String key) {
		// Remote-config lookups here and below are synchronous and unlogged; defaults are applied
		// by PlatformBridge.
		return LanreNor.PlatformBridge.getInstance().getEnableFunc(key);
	}

	public static boolean getBooleanValue(final String key , final boolean defaultValue) {
		return LanreNor.PlatformBridge.getInstance().getBooleanValue(key,defaultValue);
	}
	public static float getNumberValue(final String key , final float defaultValue) {
		return LanreNor.PlatformBridge.getInstance().getNumberValue(key,defaultValue);
	}
	public static String getStringValue(final String key , final String defaultValue) {
		return LanreNor.PlatformBridge.getInstance().getStringValue(key,defaultValue);
	}

	/////////////////AdFly广告接口封装//////////////////
	public static void adFlyShowIconAd(final String flyAdId , final int gravity , final int widthdp , final int heightdp , final int padding , final boolean isrotation) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + flyAdId);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// All six layout values are forwarded unchanged; sizes are named in dp and
				// AdManager handles their conversion.
				AdManager.getInstance().adFlyShowIconAd(flyAdId,gravity,widthdp,heightdp,padding,isrotation);
			}
		});
	}
	public static void adFlyHideIconAd(final String flyAdId ) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + flyAdId);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Hides by id on the handler, so it runs after any show for the same id already
				// posted.
				AdManager.getInstance().adFlyHideIconAd(flyAdId);
			}
		});
	}
	/////////////////OkSpin广告接口封装//////////////////
	public static void okSpinLoadIconAd(final String okspinId ) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + okspinId);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Loading is posted, so okSpinIsIconReady called right afterwards may still report
				// false.
				AdManager.getInstance().okSpinLoadIconAd(okspinId);
			}
		});
	}
	//isReady
	public static boolean okSpinIsIconReady(final String okspinId) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + okspinId);
		// Checked synchronously and logged both before and after, so the log shows the id and the
		// answer.
		boolean rt = AdManager.getInstance().okSpinIsIconReady(okspinId);
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + rt);
		return rt;
	}
	//ShowIconAd
	public static void okSpinShowIconAd(final String okspinId , final int gravity , final int widthdp , final int heightdp , final int padding ) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + okspinId);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Layout parameters pass through unchanged; no readiness check is made here.
				AdManager.getInstance().okSpinShowIconAd(okspinId,gravity,widthdp,heightdp,padding);
			}
		});
	}
	//Hide
	public static void okSpinHideIconAd(final String okspinId ) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + okspinId);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Posted after any pending show, keeping the handler's order.
				AdManager.getInstance().okSpinHideIconAd(okspinId);
			}
		});
	}
	//IsInteractiveReady
	public static boolean okSpinIsInteractiveReady(final String okspinId) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + okspinId);
		// Synchronous query, logged only on input.
		return AdManager.getInstance().okSpinIsInteractiveReady(okspinId);
	}
	//openInteractive
	public static void okSpinOpenInteractive(final String okspinId ) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + okspinId);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Posted to the handler, as the other open and show calls are.
				AdManager.getInstance().okSpinOpenInteractive(okspinId);
			}
		});
	}
	/////////////////FlatAds广告接口封装//////////////////
	public static void flatAdsShowIconAd(final String flatAdsId , final int gravity , final int widthdp , final int heightdp , final int paddingdp) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + flatAdsId);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// paddingdp is forwarded as given, like the other layout values.
				AdManager.getInstance().flatAdsShowIconAd(flatAdsId,gravity,widthdp,heightdp,paddingdp);
			}
		});
	}
	public static void flatAdsHideIconAd(final String flatAdsId) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + flatAdsId);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Hides by id on the handler.
				AdManager.getInstance().flatAdsHideIconAd(flatAdsId);
			}
		});
	}
	public static void invokeCallback(String functionName , String param , Object invokeCallback){
		// Generic pass-through to MaxMediation by function name, run on the caller's thread with
		// no logging or posting.
		MaxMediation.callBridgeFunction(functionName,param,invokeCallback);
	}
	/////////////////newbyear广告接口封装//////////////////
	public static void newbyearShowIconAd(final String id , final int gravity , final int widthdp , final int heightdp , final int paddingdp) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + id);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Unlike the other newbyear methods, this one passes the current activity, read
				// from ActivityTracker when the Runnable runs.
				AdManager.getInstance().showIconAd(ActivityTracker.getInstance().getActivity(),id,gravity,widthdp,heightdp,paddingdp);
			}
		});
	}
	public static void newbyearHideIconAd(final String id) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + id);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Hides by id; no activity is passed.
				AdManager.getInstance().newbyearHideIconAd(id);
			}
		});
	}
	public static void newbyearOpenInteractive(final String id) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + id);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Posted to the handler, so it runs after any earlier-posted show call.
				AdManager.getInstance().newbyearOpenInteractive(id);
			}
		});
	}
	public static void newbyearHideInteractive(final String id) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + id);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// Posted in order after any pending open for the same id.
				AdManager.getInstance().newbyearHideInteractive(id);
			}
		});
	}
	/////////////////AppsFlyer广告接口封装//////////////////
	public static String getRdType() {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, ""));
		// Read synchronously from AdjustWrapper and logged before returning.
		String ret = com.appsflyer.AdjustWrapper.getRdType();
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + ret);
		return ret;
	}
	/////////////////GSpace 广告接口封装//////////////////
	public static void consumeGSpaceOrder(final String sku) {
		Log.v(TAG, StringCipher.decrypt(new byte[] {}, "") + sku);
		M1FDmH1_painter_2.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// The GSpace order is consumed through AdManager's okSpin-named method, posted to
				// the handler.
				AdManager.getInstance().okSpinConsumeGSpaceOrder(sku);
			}
		});
	}
}
