package com.dorvifen.data;

/**
 * One invoice line: a product name and its quantity. equals is Object's identity, so removing a
 * line removes that very object.
 */
public class InvoiceData {
	private String productname;
	private int productqty;

	public String getProductname() {
		return productname;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public int getProductqty() {
		return productqty;
	}
	public void setProductqty(int productqty) {
		this.productqty = productqty;
	}
}
