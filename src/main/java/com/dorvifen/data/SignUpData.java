/*
 * Holds a status and status message pair as strings, set and read through plain accessors with no
 * checks.
 */
package com.dorvifen.data;

public class SignUpData {
	private String Status;
    private String StatusMessage;
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getStatusMessage() {
		return StatusMessage;
	}
	public void setStatusMessage(String statusMessage) {
		StatusMessage = statusMessage;
	}
}
