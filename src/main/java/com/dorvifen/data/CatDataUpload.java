/*
 * Plain holder for one category record: a title, an identifier, a count and a type value, all kept
 * as strings and passed through getters and setters unchanged.
 */
package com.dorvifen.data;

public class CatDataUpload {
	
	private String CategoryTitle;
	private String CategoryMtyype;
	private String CategoryID;
	/**
	 * The count is held as text, so a caller must parse it before any arithmetic.
	 */
	private String CategoryCount;
	
	public String getCategoryMtyype() {
		return CategoryMtyype;
	}
	public void setCategoryMtyype(String categoryMtyype) {
		CategoryMtyype = categoryMtyype;
	}
	public String getCategoryCount() {
		return CategoryCount;
	}
	public void setCategoryCount(String categoryCount) {
		CategoryCount = categoryCount;
	}
	public String getCategoryID() {
		return CategoryID;
	}
	public void setCategoryID(String categoryID) {
		CategoryID = categoryID;
	}
	public String getCategoryTitle() {
		return CategoryTitle;
	}
	public void setCategoryTitle(String categoryTitle) {
		CategoryTitle = categoryTitle;
	}

}
