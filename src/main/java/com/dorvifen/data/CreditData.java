/*
 * Plain holder for a credit result. The credit figure, a status message and two status flags are
 * set and read through accessors that do no parsing or checking, so the flag values stay as
 * whatever text was stored.
 */
package com.dorvifen.data;

public class CreditData {
	private String credits;
	private String status_message;
	private String isfocusenable;
	private String subactivestatus;

	public String getCredits() {
		return credits;
	}
	public String getSubactivestatus() {
		return subactivestatus;
	}

	public void setSubactivestatus(String subactivestatus) {
		this.subactivestatus = subactivestatus;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public String getStatus_message() {
		return status_message;
	}

	public void setStatus_message(String status_message) {
		this.status_message = status_message;
	}

	public String getIsfocusenable() {
		return isfocusenable;
	}

	public void setIsfocusenable(String isfocusenable) {
		this.isfocusenable = isfocusenable;
	}
	

}
