/*
 * Mutable data holder describing one ad; url starts as an empty string rather than null, and
 * H5PageView loads it directly.
 */
package com.appsflyer.ad.newbyear.icon;

public class AdInfo {
    public String adType;
    public String id;
    public String name;
    public String url = "";
    public String title;
    public String type;
    public String imageUrl;
    public long countdownSeconds;
    public int position;
    public long expireTime;
    public long interval;
    public int dailyMax;
    public String extra;
}
