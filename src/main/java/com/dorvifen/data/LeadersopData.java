/*
 * Plain holder for four string values: a month, two prices and a language, each set and read
 * through accessors. The prices are kept as text, so any arithmetic or currency formatting must
 * parse them first; the class does no conversion.
 */
package com.dorvifen.data;

public class LeadersopData {
	
	private String leadershipmonth;
	private String leadershipprice;
	private String leadershiptoolprice;
	private String soplanguage;
	
	public String getSoplanguage() {
		return soplanguage;
	}
	public void setSoplanguage(String soplanguage) {
		this.soplanguage = soplanguage;
	}
	public String getLeadershipmonth() {
		return leadershipmonth;
	}
	public void setLeadershipmonth(String leadershipmonth) {
		this.leadershipmonth = leadershipmonth;
	}
	public String getLeadershipprice() {
		return leadershipprice;
	}
	public void setLeadershipprice(String leadershipprice) {
		this.leadershipprice = leadershipprice;
	}
	public String getLeadershiptoolprice() {
		return leadershiptoolprice;
	}
	public void setLeadershiptoolprice(String leadershiptoolprice) {
		this.leadershiptoolprice = leadershiptoolprice;
	}

}
