/*
 * Holds one entry's details as fourteen strings. These are a tool code, three paths, two
 * descriptions, month, language and media type fields, then the user's start date, end date,
 * subscribed month and selected language. Every accessor stores or returns its field unchanged,
 * with no parsing, so dates and months stay as text, and comparing them is left to callers. All
 * fields are null until set.
 */
package com.dorvifen.data;

public class SOCDetail {
    private String toolcode;
    private String toolpath;
    private String toolimgpath;
    /**
     * The three paths are set separately; no method derives one from another or falls back between
     * them.
     */
    private String toolencpath;
    private String desc;
    private String smalldesc;
    private String toolmonth;
    /**
     * language and userselectlang are independent, so setting one leaves the other as it was.
     */
    private String language;
    private String mediatype;
    /**
     * smonth is separate from toolmonth and usersubscribemonth; no method copies one into another.
     */
    private String smonth;
    /**
     * Start and end dates are strings in whatever format the caller supplies, and nothing checks
     * that the end follows the start.
     */
    private String userstartdate;
    private String userenddate;
    private String usersubscribemonth;
    private String userselectlang;

    public String getUserenddate() {
        return userenddate;
    }

    public void setUserenddate(String userenddate) {
        this.userenddate = userenddate;
    }

    public String getUserselectlang() {
        return userselectlang;
    }

    public void setUserselectlang(String userselectlang) {
        this.userselectlang = userselectlang;
    }

    public String getUserstartdate() {
        return userstartdate;
    }

    public void setUserstartdate(String userstartdate) {
        this.userstartdate = userstartdate;
    }

    public String getUsersubscribemonth() {
        return usersubscribemonth;
    }

    public void setUsersubscribemonth(String usersubscribemonth) {
        this.usersubscribemonth = usersubscribemonth;
    }

    public String getToolcode() {
        return toolcode;
    }

    public void setToolcode(String toolcode) {
        this.toolcode = toolcode;
    }

    public String getToolpath() {
        return toolpath;
    }

    public void setToolpath(String toolpath) {
        this.toolpath = toolpath;
    }

    public String getToolimgpath() {
        return toolimgpath;
    }

    public void setToolimgpath(String toolimgpath) {
        this.toolimgpath = toolimgpath;
    }

    public String getToolencpath() {
        return toolencpath;
    }

    public void setToolencpath(String toolencpath) {
        this.toolencpath = toolencpath;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSmalldesc() {
        return smalldesc;
    }

    public void setSmalldesc(String smalldesc) {
        this.smalldesc = smalldesc;
    }

    public String getToolmonth() {
        return toolmonth;
    }

    public void setToolmonth(String toolmonth) {
        this.toolmonth = toolmonth;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public String getSmonth() {
        return smonth;
    }

    public void setSmonth(String smonth) {
        this.smonth = smonth;
    }
}
