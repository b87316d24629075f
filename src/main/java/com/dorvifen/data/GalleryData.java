/*
 * Plain holder for one gallery entry: a name, a photo URL, a description, a category and an active
 * flag, all stored as strings and returned unchanged. The active flag is text rather than a
 * boolean, so callers decide which values count as active.
 */
package com.dorvifen.data;

public class GalleryData {

	private String isactive;
	private String galname;
	private String photourl;
	private String galdescription;
	private String galcategory;
	
	public String getPhotourl() {
		return photourl;
	}
	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}
	public String getGalname() {
		return galname;
	}
	public void setGalname(String galname) {
		this.galname = galname;
	}
	public String getGaldescription() {
		return galdescription;
	}
	public void setGaldescription(String galdescription) {
		this.galdescription = galdescription;
	}
	public String getGalcategory() {
		return galcategory;
	}
	public void setGalcategory(String galcategory) {
		this.galcategory = galcategory;
	}
	public String getIsactive() {
		return isactive;
	}
	public void setIsactive(String isactive) {
		this.isactive = isactive;
	}
}
