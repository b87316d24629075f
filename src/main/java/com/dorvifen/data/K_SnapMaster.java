/*
 * Photo record for ksoap2's KvmSerializable index protocol. Across nine indexes it carries user,
 * store, task and question ids, the image bytes, a date, coordinates and a sync value.
 * getPropertyInfo declares every index as a string type, the byte array included, and setProperty
 * converts each incoming value from its text form. Title and isValidData sit outside the indexes
 * and are reached only through their accessors.
 */
package com.dorvifen.data;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class K_SnapMaster implements KvmSerializable {

	private String userid;
	private String storecode;
	private String task_id;
	private String qid;
	/**
	 * Raw image bytes. getSnap and setSnap pass the array reference itself rather than a copy, so
	 * a change made to the array through either reference shows through the other.
	 */
	private byte[] snap;
	private String responsedate;
	/**
	 * Both coordinates are held as text, so no numeric form or range is checked here.
	 */
	private String latitude;
	private String longitude;
	private String title;
	private String sync;

	/**
	 * Starts false and changes only through setValidData; it is not serialized.
	 */
	private boolean isValidData = false;

	public boolean isValidData() {
		return isValidData;
	}

	public void setValidData(boolean isValidData) {
		this.isValidData = isValidData;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public K_SnapMaster() {
	}

	/**
	 * Indexes 0 to 8 match the names in getPropertyInfo one for one, and index 4 hands back the
	 * byte array itself. Any other index returns null.
	 */
	@Override
	public Object getProperty(int index) {

		switch (index) {
		case 0:
			return userid;
		case 1:
			return storecode;
		case 2:
			return task_id;
		case 3:
			return qid;
		case 4:
			return snap;
		case 5:
			return responsedate;
		case 6:
			return latitude;
		case 7:
			return longitude;
		case 8:
			return sync;

		}

		return null;

	}

	@Override
	public int getPropertyCount() {

		return 9;

	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "userid";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "storecode";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "task_id";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "qid";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "snap";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "responsedate";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "latitude";
			break;

		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "longitude";
			break;

		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "sync";
			break;
		}

	}

	/**
	 * Each case stores a value derived from obj.toString(), so obj must not be null; indexes
	 * without a case are ignored.
	 */
	@Override
	public void setProperty(int index, Object obj) {
		switch (index) {
		case 0:
			userid = obj.toString();
			break;
		case 1:
			storecode = obj.toString();
			break;
		case 2:
			task_id = obj.toString();
			break;
		case 3:
			qid = obj.toString();
			break;
		case 4:
			// Encodes the received text with the platform default charset, so the stored array
			// holds the bytes of that text as written. In an ASCII-compatible charset such as
			// UTF-8, the text "AB" becomes the two bytes 65 and 66.
			snap = obj.toString().getBytes();
			break;
		case 5:
			responsedate = obj.toString();
			break;
		case 6:
			latitude = obj.toString();
			break;
		case 7:
			longitude = obj.toString();
			break;

		case 8:
			sync = obj.toString();
			break;
		}
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getStorecode() {
		return storecode;
	}

	public void setStorecode(String storecode) {
		this.storecode = storecode;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	public byte[] getSnap() {
		return snap;
	}

	public void setSnap(byte[] snap) {
		this.snap = snap;
	}

	public String getResponsedate() {
		return responsedate;
	}

	public void setResponsedate(String responsedate) {
		this.responsedate = responsedate;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getSync() {
		return sync;
	}

	public void setSync(String sync) {
		this.sync = sync;
	}

}
