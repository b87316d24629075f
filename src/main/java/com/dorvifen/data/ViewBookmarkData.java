/*
 * Holds a single Video_id string behind a plain getter and setter.
 */
package com.dorvifen.data;

public class ViewBookmarkData {
	private String Video_id;

	public String getVideo_id() {
		return Video_id;
	}

	public void setVideo_id(String video_id) {
		Video_id = video_id;
	}
}
