/*
 * Plain data holder: each of its twelve String fields has one getter and one setter and no logic,
 * so a key missing from the JSON leaves its field null.
 */
package com.valbemex.main.bww.lamplight;

/**
 * One lamplighter entry (method 37). The field names are the JSON keys Gson reads. lampdetails
 * rows use title .. lampmonthcost; lampdata rows (the packs) use lampid, lampmontha, lamppack and
 * lampcost.
 */
public class Album {

	/**
	 * Gson fills fields by their names, so renaming one of these fields stops its JSON key from
	 * reaching it.
	 */
	private String title;
	private String iconurl;
	/**
	 * LampLighterActivity treats a null, empty or "null" value here as no page and ignores the
	 * tap.
	 */
	private String lampurl;
	/**
	 * Shown by LampLighterActivity on the line under the title.
	 */
	private String month;
	private String lampmonth;
	private String lampstatus;
	private String monthid;
	private String lampmonthcost;
	private String lampid;
	private String lampmontha;
	private String lamppack;
	private String lampcost;

	/**
	 * Also passed as the page header ("headert") when an entry is opened.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIconurl() {
		return iconurl;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

	public String getLampurl() {
		return lampurl;
	}

	public void setLampurl(String lampurl) {
		this.lampurl = lampurl;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getLampmonth() {
		return lampmonth;
	}

	public void setLampmonth(String lampmonth) {
		this.lampmonth = lampmonth;
	}

	public String getLampstatus() {
		return lampstatus;
	}

	public void setLampstatus(String lampstatus) {
		this.lampstatus = lampstatus;
	}

	public String getMonthid() {
		return monthid;
	}

	public void setMonthid(String monthid) {
		this.monthid = monthid;
	}

	public String getLampmonthcost() {
		return lampmonthcost;
	}

	public void setLampmonthcost(String lampmonthcost) {
		this.lampmonthcost = lampmonthcost;
	}

	public String getLampid() {
		return lampid;
	}

	public void setLampid(String lampid) {
		this.lampid = lampid;
	}

	public String getLampmontha() {
		return lampmontha;
	}

	public void setLampmontha(String lampmontha) {
		this.lampmontha = lampmontha;
	}

	public String getLamppack() {
		return lamppack;
	}

	public void setLamppack(String lamppack) {
		this.lamppack = lamppack;
	}

	public String getLampcost() {
		return lampcost;
	}

	public void setLampcost(String lampcost) {
		this.lampcost = lampcost;
	}
}
