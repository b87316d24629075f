/*
 * Carries one media entry's identifiers, title, two thumbnail paths, two quality paths, category,
 * descriptions and media type as strings, each behind a plain getter and setter that stores or
 * returns the value unchanged. Unlike MyVideoData and VideoData in this package, it does not
 * override equals or hashCode, so two instances with the same Video_id stay distinct in lists and
 * sets.
 */
package com.dorvifen.data;

public class MyAudioData {
    /**
     * Video_id and ID are separate fields, and no method keeps them in step.
     */
    private String Video_id;
    private String Video_title;
    /**
     * This field begins lower-case while its neighbours are capitalized, so its setter needs this.
     * while theirs assign directly.
     */
    private String video_thumbnail_path;
    private String Course_thumbnail_path;
    /**
     * The HQ and LQ paths are set independently; neither is derived from the other.
     */
    private String Video_path_hq;
    private String Video_path_lq;
    private String Category;
    private String Description;
    private String Small_desc;
    private String Mediatype;
    private String ID;

    public String getVideo_id() {
        return Video_id;
    }

    public void setVideo_id(String video_id) {
        Video_id = video_id;
    }

    public String getVideo_title() {
        return Video_title;
    }

    public void setVideo_title(String video_title) {
        Video_title = video_title;
    }

    public String getVideo_thumbnail_path() {
        return video_thumbnail_path;
    }

    public void setVideo_thumbnail_path(String video_thumbnail_path) {
        this.video_thumbnail_path = video_thumbnail_path;
    }

    public String getCourse_thumbnail_path() {
        return Course_thumbnail_path;
    }

    public void setCourse_thumbnail_path(String course_thumbnail_path) {
        Course_thumbnail_path = course_thumbnail_path;
    }

    public String getVideo_path_hq() {
        return Video_path_hq;
    }

    public void setVideo_path_hq(String video_path_hq) {
        Video_path_hq = video_path_hq;
    }

    public String getVideo_path_lq() {
        return Video_path_lq;
    }

    public void setVideo_path_lq(String video_path_lq) {
        Video_path_lq = video_path_lq;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getSmall_desc() {
        return Small_desc;
    }

    public void setSmall_desc(String small_desc) {
        Small_desc = small_desc;
    }

    public String getMediatype() {
        return Mediatype;
    }

    public void setMediatype(String mediatype) {
        Mediatype = mediatype;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
