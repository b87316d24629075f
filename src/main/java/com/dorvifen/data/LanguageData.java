/*
 * Plain holder for one language entry. It groups a language name, a count, short and full
 * descriptions, a separator value, a thumbnail path and a video id. Every field is a string that
 * the setters store and the getters return unchanged, with no parsing or checks, so
 * numeric-looking values such as the count stay text.
 */
package com.dorvifen.data;

public class LanguageData {
	private String Language;
	private String LanCount;
	private String SmallDescription;
	/**
	 * Stored as given; nothing in this class splits on it or checks its form.
	 */
	private String LanSeparator;
	private String Thumbnilpath;
	private String VideoId;
	private String Description;
	
	public String getLanguage() {
		return Language;
	}
	public void setLanguage(String language) {
		Language = language;
	}
	public String getLanCount() {
		return LanCount;
	}
	public void setLanCount(String lanCount) {
		LanCount = lanCount;
	}
	public String getSmallDescription() {
		return SmallDescription;
	}
	public void setSmallDescription(String smallDescription) {
		SmallDescription = smallDescription;
	}
	public String getLanSeparator() {
		return LanSeparator;
	}
	public void setLanSeparator(String lanSeparator) {
		LanSeparator = lanSeparator;
	}
	public String getThumbnilpath() {
		return Thumbnilpath;
	}
	public void setThumbnilpath(String thumbnilpath) {
		Thumbnilpath = thumbnilpath;
	}
	public String getVideoId() {
		return VideoId;
	}
	public void setVideoId(String videoId) {
		VideoId = videoId;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	

}
