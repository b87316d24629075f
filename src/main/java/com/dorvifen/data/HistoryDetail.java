package com.dorvifen.data;

/**
 * One transaction of the purchase history (method 24). The field names are the JSON keys Gson
 * reads; txndate is "yyyy-MM-dd kk:mm".
 */
public class HistoryDetail {
	private String txndate;
	private String txntype;
	private String transactionid;
	private String txnamount;

	public String getTxndate() {
		return txndate;
	}
	public String getTxntype() {
		return txntype;
	}
	public String getTransactionid() {
		return transactionid;
	}
	public String getTxnamount() {
		return txnamount;
	}
}
