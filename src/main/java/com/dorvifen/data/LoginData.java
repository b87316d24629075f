/*
 * Holds the fields of one login response as plain mutable strings, each reached through a getter
 * and setter pair that stores or returns the value unchanged. No method validates, converts or
 * copies, so a field stays null until its setter is called and keeps whatever string is passed,
 * empty strings included. The class declares no constructor, so callers use the implicit
 * no-argument one and then fill the fields by setters in any order.
 */
package com.dorvifen.data;

/**
 * No equals or hashCode override, so two instances with the same Id are still different objects
 * under equals and in hashed collections.
 */
public class LoginData {
	/**
	 * Fields with a capital first letter are assigned in their setters without this., because the
	 * lower-case parameter names do not shadow them; the lower-case fields further down need this.
	 * for the same reason.
	 */
	private String Id;
	private String Name;
	private String Role;
	private String Status;
	private String StatusMessage;
	private String Contact;
	private String PhotoURL;
	private String Commanthumbnil;
	private String TagWord;
	/**
	 * The two video URLs are independent fields; nothing here falls back from one to the other
	 * when either is null.
	 */
	private String VideoUrlHQ;
	private String VideoUrlLQ;
	private String MediaType;
	private String VideoID;
	private String UserLogged;
	private String AdaName;
	private String UplineAdano;
	private String SessionCode;
	private String LogOutUrl;
	private String userid;
	/**
	 * Kept as an ordinary String like every other field; getPassword returns the same reference
	 * that setPassword stored.
	 */
	private String password;
	/**
	 * Held as text rather than a date type, so any parsing or comparison is left to callers.
	 */
	private String date;
	private String notifMessage;
    private String loginstats;
    private String userleadersopday;
    private String usersocdday;
    private String prospectcheck;
    private String tollfreenumber;


    public String getTollfreenumber() {
        return tollfreenumber;
    }

    public void setTollfreenumber(String tollfreenumber) {
        this.tollfreenumber = tollfreenumber;
    }

    public String getLoginstats() {
        return loginstats;
    }

    public void setLoginstats(String loginstats) {
        this.loginstats = loginstats;
    }

    public String getUserleadersopday() {
        return userleadersopday;
    }

    public void setUserleadersopday(String userleadersopday) {
        this.userleadersopday = userleadersopday;
    }

    public String getUsersocdday() {
        return usersocdday;
    }

    public void setUsersocdday(String usersocdday) {
        this.usersocdday = usersocdday;
    }

    public String getProspectcheck() {
        return prospectcheck;
    }

    public void setProspectcheck(String prospectcheck) {
        this.prospectcheck = prospectcheck;
    }

    public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getStatus() {
		return Status;
	}
	/**
	 * Assigns the capitalized field directly; if the parameter were renamed to Status, this line
	 * would assign the parameter to itself and leave the field untouched.
	 */
	public void setStatus(String status) {
		Status = status;
	}
	public String getStatusMessage() {
		return StatusMessage;
	}
	public void setStatusMessage(String statusMessage) {
		StatusMessage = statusMessage;
	}
	public String getRole() {
		return Role;
	}
	public void setRole(String role) {
		Role = role;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getContact() {
		return Contact;
	}
	public void setContact(String contact) {
		Contact = contact;
	}
	public String getPhotoURL() {
		return PhotoURL;
	}
	public void setPhotoURL(String photoURL) {
		PhotoURL = photoURL;
	}
	public String getId() {
		return Id;
	}
	/**
	 * Id is a String like the rest, so numeric ids arrive and leave as text.
	 */
	public void setId(String id) {
		Id = id;
	}
	public String getCommanthumbnil() {
		return Commanthumbnil;
	}
	public void setCommanthumbnil(String commanthumbnil) {
		Commanthumbnil = commanthumbnil;
	}
	public String getTagWord() {
		return TagWord;
	}
	public void setTagWord(String tagWord) {
		TagWord = tagWord;
	}
	public String getVideoUrlHQ() {
		return VideoUrlHQ;
	}
	public void setVideoUrlHQ(String videoUrlHQ) {
		VideoUrlHQ = videoUrlHQ;
	}
	public String getVideoUrlLQ() {
		return VideoUrlLQ;
	}
	public void setVideoUrlLQ(String videoUrlLQ) {
		VideoUrlLQ = videoUrlLQ;
	}
	public String getVideoID() {
		return VideoID;
	}
	public void setVideoID(String videoID) {
		VideoID = videoID;
	}
	public String getMediaType() {
		return MediaType;
	}
	public void setMediaType(String mediaType) {
		MediaType = mediaType;
	}
	public String getUserLogged() {
		return UserLogged;
	}
	public void setUserLogged(String userLogged) {
		UserLogged = userLogged;
	}
	public String getAdaName() {
		return AdaName;
	}
	public void setAdaName(String adaName) {
		AdaName = adaName;
	}
	public String getUplineAdano() {
		return UplineAdano;
	}
	public void setUplineAdano(String uplineAdano) {
		UplineAdano = uplineAdano;
	}
	public String getSessionCode() {
		return SessionCode;
	}
	public void setSessionCode(String sessionCode) {
		SessionCode = sessionCode;
	}
	public String getLogOutUrl() {
		return LogOutUrl;
	}
	public void setLogOutUrl(String logOutUrl) {
		LogOutUrl = logOutUrl;
	}
	public String getNotifMessage() {
		return notifMessage;
	}
	/**
	 * Here the field and parameter share one name, so this. is what makes the assignment reach the
	 * field.
	 */
	public void setNotifMessage(String notifMessage)
	{
		this.notifMessage=notifMessage;
	}

}
