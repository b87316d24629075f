/*
 * Holds one subscription entry as fourteen strings: ids, an image, a description, a period, a
 * media type, mediaurl and encmediaurl, a month, and the user's month, start day, end day and
 * language. Every accessor stores and returns its field unchanged, so the period, months and days
 * stay text, and no method relates them to one another.
 */
package com.dorvifen.data;

/**
 * No equals or hashCode override, so collections compare instances by identity.
 */
public class Subscriptiondata {
/**
 * id and toolid are separate values; neither is derived from the other.
 */
private String id;
    private String toolid;
    private String adano;
    private String toolimage;
    private String desc;
    private String subscriptionperiod;
    private String mediatype;
    /**
     * mediaurl and encmediaurl are filled independently; reading one never falls back to the other
     * when it is null.
     */
    private String mediaurl;
    private String encmediaurl;
    /**
     * month is distinct from userleadersopmonth, and subscriptionperiod is a third, unrelated text
     * value.
     */
    private String month;
    private String userleadersopmonth;
    /**
     * Start and end days are plain text with no ordering check.
     */
    private String userleaderstartday;
    private String userleaderendday;
    private String userleadersoplang;

    public String getUserleadersoplang() {
        return userleadersoplang;
    }

    public void setUserleadersoplang(String userleadersoplang) {
        this.userleadersoplang = userleadersoplang;
    }

    public String getUserleaderstartday() {
        return userleaderstartday;
    }

    public void setUserleaderstartday(String userleaderstartday) {
        this.userleaderstartday = userleaderstartday;
    }

    public String getUserleaderendday() {
        return userleaderendday;
    }

    public void setUserleaderendday(String userleaderendday) {
        this.userleaderendday = userleaderendday;
    }

    public String getUserleadersopmonth() {
        return userleadersopmonth;
    }

    public void setUserleadersopmonth(String userleadersopmonth) {
        this.userleadersopmonth = userleadersopmonth;
    }

    public String getEncmediaurl() {
        return encmediaurl;
    }

    public void setEncmediaurl(String encmediaurl) {
        this.encmediaurl = encmediaurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdano() {
        return adano;
    }

    public void setAdano(String adano) {
        this.adano = adano;
    }

    public String getToolid() {
        return toolid;
    }

    public void setToolid(String toolid) {
        this.toolid = toolid;
    }

    public String getToolimage() {
        return toolimage;
    }

    public void setToolimage(String toolimage) {
        this.toolimage = toolimage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSubscriptionperiod() {
        return subscriptionperiod;
    }

    public void setSubscriptionperiod(String subscriptionperiod) {
        this.subscriptionperiod = subscriptionperiod;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public void setMediaurl(String mediaurl) {
        this.mediaurl = mediaurl;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
