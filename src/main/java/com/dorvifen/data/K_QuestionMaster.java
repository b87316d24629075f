/*
 * Question record that ksoap2 can serialize to, and fill from, a SOAP message through the
 * KvmSerializable index protocol. The serializer asks getPropertyCount how many indexes to walk,
 * getPropertyInfo for the name and type at each index, and getProperty for each value. When
 * parsing, it passes each value by index to setProperty. The three switches therefore pair up by
 * index number, so moving a field in one means moving it in the others.
 */
package com.dorvifen.data;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class K_QuestionMaster implements KvmSerializable {

	/**
	 * Not in any index switch, so this value never passes through ksoap2 and lives only in the
	 * object; the same holds for Type, QPID, Qtype and Activitycode below.
	 */
	private String actualResponse;
	private String storecode;
	private String task_id;
	/**
	 * Held as an int, unlike the string fields around it. setProperty parses it from text, and
	 * getProperty returns it boxed as an Integer.
	 */
	private int qid;
	private String info;
	private String task;
	private String title;
	private String question;
	private String responsetype;
	private String responseoption;
	private String length;
	private String range;

	public String getActualResponse() {
		return actualResponse;
	}

	public void setActualResponse(String actualResponse) {
		this.actualResponse = actualResponse;
	}

	/**
	 * The three order fields are ints as well; they are parsed on arrival and boxed on the way out
	 * in the same way as qid.
	 */
	private int task_order;
	private int category_order;
	private String category;
	private int title_order;
	private String description;
	private String biw_description;
	private String Type;
	private String QPID;
	private String Qtype;
	private String Activitycode;

	/**
	 * The no-argument constructor lets ksoap2 create an empty instance and fill it through
	 * setProperty; until then every field is null or 0.
	 */
	public K_QuestionMaster() {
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

	public int getQid() {
		return qid;
	}

	public void setQid(int qid) {
		this.qid = qid;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getResponsetype() {
		return responsetype;
	}

	public void setResponsetype(String responsetype) {
		this.responsetype = responsetype;
	}

	public String getResponseoption() {
		return responseoption;
	}

	public void setResponseoption(String responseoption) {
		this.responseoption = responseoption;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public int getTask_order() {
		return task_order;
	}

	public void setTask_order(int task_order) {
		this.task_order = task_order;
	}

	public int getCategory_order() {
		return category_order;
	}

	public void setCategory_order(int category_order) {
		this.category_order = category_order;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getTitle_order() {
		return title_order;
	}

	public void setTitle_order(int title_order) {
		this.title_order = title_order;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBiw_description() {
		return biw_description;
	}

	public void setBiw_description(String biw_description) {
		this.biw_description = biw_description;
	}

	/**
	 * Returns the field stored at the index and boxes the int fields to Integer; if qid holds 42,
	 * index 7 yields the Integer 42.
	 */
	@Override
	public Object getProperty(int index) {

		// Any index without a case, 18 and above included, returns null.
		switch (index) {
		case 0:
			return storecode;
		case 1:
			return task_order;
		case 2:
			return task_order;
		case 3:
			return task_id;
		case 4:
			return task;
		case 5:
			return category_order;
		case 6:
			return category;
		case 7:
			return qid;
		case 8:
			return title_order;
		case 9:
			return title;
		case 10:
			return question;
		case 11:
			return info;
		case 12:
			return description;
		case 13:
			return biw_description;
		case 14:
			return responsetype;
		case 15:
			return responseoption;
		case 16:
			return length;
		case 17:
			return range;
		
		}

		return null;

	}

	/**
	 * The serializer uses this count to decide which indexes to visit, so it sets how far the
	 * calls to getPropertyInfo and getProperty run.
	 */
	@Override
	public int getPropertyCount() {

		return 21;

	}

	/**
	 * Every listed index is declared as a string type, including those whose field is an int, and
	 * the serializer writes each value under the name set here. An index with no case leaves info
	 * untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "storecode";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "pid";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "task_order";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "task_id";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "task";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "category_order";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "category";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "qid";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "title_order";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "title";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "question";
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "info";
			break;
		case 12:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			break;
		case 13:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "biw_description";
			break;
		case 14:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "responsetype";
			break;
		case 15:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "responseoption";
			break;
		case 16:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "length";
			break;
		case 17:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "range";
			break;

		case 18:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "basepackcode";
			break;

		case 19:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "audit";
			break;

		case 20:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "criteria";
			break;
		case 21:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "expr";
			break;
		}

	}

	@Override
	public void setProperty(int index, Object obj) {
		// obj must not be null: the toString() calls throw on it. Index 1 is
		// accepted and discarded, and unlisted indexes are ignored.
		switch (index) {
		case 0:
			storecode = obj.toString();
			break;
		case 1:
			break;
		case 2:
			// Parsed from the text form, so a value arriving as text or as an Integer is
			// accepted; the same holds for indexes 5, 7 and 8.
			task_order = Integer.parseInt(obj.toString());
			break;
		case 3:
			task_id = obj.toString();
			break;
		case 4:
			task = obj.toString();
			break;
		case 5:
			category_order = Integer.parseInt(obj.toString());
			break;
		case 6:
			category = obj.toString();
			break;
		case 7:
			// For example, "42" sets qid to 42, while an empty string or "4.2" makes parseInt
			// throw NumberFormatException before the assignment, so qid keeps its old value.
			qid = Integer.parseInt(obj.toString());
			break;
		case 8:
			title_order = Integer.parseInt(obj.toString());
			break;
		case 9:
			title = obj.toString();
			break;
		case 10:
			question = obj.toString();
			break;
		case 11:
			info = obj.toString();
			break;
		case 12:
			description = obj.toString();
			break;
		case 13:
			biw_description = obj.toString();
			break;
		case 14:
			responsetype = obj.toString();
			break;
		case 15:
			responseoption = obj.toString();
			break;
		case 16:
			length = obj.toString();
			break;
		case 17:
			range = obj.toString();
			break;
		}
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getQPID() {
		return QPID;
	}

	public void setQPID(String qPID) {
		QPID = qPID;
	}

	public String getActivitycode() {
		return Activitycode;
	}

	public void setActivitycode(String activitycode) {
		Activitycode = activitycode;
	}

	public String getQtype() {
		return Qtype;
	}

	public void setQtype(String qtype) {
		Qtype = qtype;
	}

}
