/*
 * Holds the names of the settings entries that carry the ad unit ids for banner, interstitial,
 * rewarded and app-open ads.
 */
package RenbeDor;

public class AdUnitKeys {
    // Banner广告配置
    public static final String BANNER_UNIT_ID = "MAX_UNIT_ID_BANNER";
    // Interstitial广告配置
    public static final String INTERSTITIAL_UNIT_ID = "MAX_UNIT_ID_INTERSTITIAL";
    // Reward广告配置
    public static final String REWARD_UNIT_ID = "MAX_UNIT_ID_REWARD";
    public static final String APP_OPEN_UNIT_ID = "MAX_UNIT_ID_APP_OPEN";

    /**
     * Each net-opt key is its plain counterpart with a NET_OPT_ prefix, one for each of the same
     * four ad kinds.
     */
    public static final String NET_OPT_BANNER_UNIT_ID = "NET_OPT_MAX_UNIT_ID_BANNER";
    public static final String NET_OPT_INTERSTITIAL_UNIT_ID = "NET_OPT_MAX_UNIT_ID_INTERSTITIAL";
    public static final String NET_OPT_REWARD_UNIT_ID = "NET_OPT_MAX_UNIT_ID_REWARD";
    public static final String NET_OPT_APP_OPEN_UNIT_ID = "NET_OPT_MAX_UNIT_ID_APP_OPEN";


}
