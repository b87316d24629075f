/*
 * Holds a status and status message; the fields are public, so direct field writes and the setters
 * change the same value that the getters return.
 */
package com.dorvifen.data;

public class TransactionData {

    public String Status;
    public String StatusMessage;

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
