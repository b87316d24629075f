/*
 * Carries a member's account record. Every field is a String filled from the JSON reply, and the
 * getter/setter pairs let screens read or overwrite single values afterwards. Being Serializable
 * lets the whole object, with its twelve string fields, be put into a Bundle.
 */
package com.dorvifen.data;

import java.io.Serializable;

/**
 * The member's account details (method 18, user_details). The field names are the JSON keys Gson
 * reads. Serializable, as it travels in a fragment's arguments.
 */
public class UserDetail implements Serializable {
	/**
	 * ada_no alone has a getter and no setter, so in the shown code its value comes only from the
	 * JSON read, which writes fields directly.
	 */
	private String ada_no;
	private String name_ibo;
	private String email;
	private String uplined_diamond_name;
	private String up_ada_no;
	private String c_no;
	private String mob_no;
	private String address;
	private String zip;
	private String city;
	private String uplined_emename;
	private String uplined_platname;

	public String getAda_no() {
		return ada_no;
	}
	public String getName_ibo() {
		return name_ibo;
	}
	/**
	 * Setters do no trimming or checks, and a null passed in replaces the parsed value.
	 */
	public void setName_ibo(String name_ibo) {
		this.name_ibo = name_ibo;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getUplined_diamond_name() {
		return uplined_diamond_name;
	}
	public void setUplined_diamond_name(String uplined_diamond_name) {
		this.uplined_diamond_name = uplined_diamond_name;
	}
	public String getUp_ada_no() {
		return up_ada_no;
	}
	public void setUp_ada_no(String up_ada_no) {
		this.up_ada_no = up_ada_no;
	}
	public String getC_no() {
		return c_no;
	}
	public void setC_no(String c_no) {
		this.c_no = c_no;
	}
	public String getMob_no() {
		return mob_no;
	}
	public void setMob_no(String mob_no) {
		this.mob_no = mob_no;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getUplined_emename() {
		return uplined_emename;
	}
	public void setUplined_emename(String uplined_emename) {
		this.uplined_emename = uplined_emename;
	}
	public String getUplined_platname() {
		return uplined_platname;
	}
	public void setUplined_platname(String uplined_platname) {
		this.uplined_platname = uplined_platname;
	}
}
