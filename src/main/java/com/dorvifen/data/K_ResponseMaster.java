/*
 * Answer record that ksoap2 sends or reads through the KvmSerializable index protocol.
 * getPropertyCount reports ten indexes, getPropertyInfo names each one, getProperty supplies the
 * values and setProperty stores parsed values as text. Every serialized field is a string, while
 * title and isValidData are reached only through their accessors. A six-argument constructor fills
 * the identity fields, and toString joins four of the fields.
 */
package com.dorvifen.data;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class K_ResponseMaster implements KvmSerializable {

	private String userid;
	private String storecode;
	private String task_id;
	private String qid;
	private String question;
	private String response;
	private String responsedate;
	private String title;
	private String score;
	private String sync;
	/**
	 * Starts false and changes only through setValidData; it is not among the serialized indexes.
	 */
	private boolean isValidData = false;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isValidData() {
		return isValidData;
	}

	public void setValidData(boolean isValidData) {
		this.isValidData = isValidData;
	}

	/**
	 * Empty constructor for building the record field by field, either by ksoap2 through
	 * setProperty or by a caller through the setters.
	 */
	public K_ResponseMaster() {
	}
	
	/**
	 * Sets the user, store, task, question id, question and sync values. Response, responsedate
	 * and score are not parameters, so on a new object they stay null until their setters are
	 * called.
	 */
	public K_ResponseMaster(String userid, String storecode, String task_id,
			String qid, String question, String sync) {
		super();
		this.userid = userid;
		this.storecode = storecode;
		this.task_id = task_id;
		this.qid = qid;
		this.question = question;
		this.response = response;
		this.responsedate = responsedate;
		this.sync = sync;
	}

	/**
	 * Each index pairs with the name set for it in getPropertyInfo. Indexes 7 and 8 both return
	 * the score field, and any index without a case returns null.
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
			return question;
		case 5:
			return response;
		case 6:
			return responsedate;
		case 7:
			return score;
		case 8:
			return score;
		case 9:
			return sync;
		}

		return null;

	}

	@Override
	public int getPropertyCount() {

		return 10;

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
			info.name = "question";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "response";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "responsedate";
			break;
			
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "audit";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "score";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "sync";
			break;

		}

	}

	/**
	 * Each case stores obj.toString(), so obj must not be null. Index 7 and any index without a
	 * case are ignored.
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
			question = obj.toString();
			break;
		case 5:
			response = obj.toString();
			break;
		case 6:
			responsedate = obj.toString();
			break;
		case 8:
			score = obj.toString();
			break;
		case 9:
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

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getResponsedate() {
		return responsedate;
	}

	public void setResponsedate(String responsedate) {
		this.responsedate = responsedate;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getSync() {
		return sync;
	}

	public void setSync(String sync) {
		this.sync = sync;
	}

	/**
	 * Joins response, date, task id and question with no separator, and a null field appears as
	 * the text "null". For example, "Yes", "d1", "T5" and "Q" give "Yesd1T5Q".
	 */
	@Override
	public String toString() {
		return response + responsedate + task_id + question;
	}

}
