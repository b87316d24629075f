/*
 * Holds three related strings, a month, a language and a price, with plain getters and setters
 * that store and return them unchanged; the price is text, so no arithmetic happens here.
 */
package com.dorvifen.data;

public class SOCDdata {

    private String socdmonth;
    private String socdlanguage;
    private String socdprice;

    public String getSocdmonth() {
        return socdmonth;
    }

    public void setSocdmonth(String socdmonth) {
        this.socdmonth = socdmonth;
    }

    public String getSocdlanguage() {
        return socdlanguage;
    }

    public void setSocdlanguage(String socdlanguage) {
        this.socdlanguage = socdlanguage;
    }

    public String getSocdprice() {
        return socdprice;
    }

    public void setSocdprice(String socdprice) {
        this.socdprice = socdprice;
    }
}
