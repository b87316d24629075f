/*
 * Holds one video entry as strings plus a boolean selection flag, and defines equality on Video_id
 * alone, so lists and sets treat two instances with the same Video_id as one item. Because
 * isselected and every other field are left out of equals and hashCode, changing them does not
 * move an object within a HashSet or HashMap, while changing Video_id after insertion would.
 */
package com.dorvifen.data;

public class MyVideoData
{
    private String Video_id;
    private String video_thumbnail_path;
    private String Video_path_hq;
    private String Video_path_lq;
    private String Category;
    private String Description;
    private String Small_desc;
    private String Costing;
    private String Mediatype;
    private String ID;
    private String datetimeord;

    public String getDatetimeord() {
        return datetimeord;
    }

    public void setDatetimeord(String datetimeord) {
        this.datetimeord = datetimeord;
    }


    /**
     * Explicit no-argument constructor; all String fields start null and isselected starts false
     * until set.
     */
    public MyVideoData() {
    }

    public String getVideo_id() {
        return Video_id;
    }

    public void setVideo_id(String video_id) {
        Video_id = video_id;
    }

    public String getVideo_thumbnail_path() {
        return video_thumbnail_path;
    }

    public void setVideo_thumbnail_path(String video_thumbnail_path) {
        this.video_thumbnail_path = video_thumbnail_path;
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

    public String getCosting() {
        return Costing;
    }

    public void setCosting(String costing) {
        Costing = costing;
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


    /**
     * Selection state for an entry; it defaults to false and is not part of equality, so two
     * entries that differ only here are equal.
     */
    private boolean isselected;

    public boolean isselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected)
    {
        this.isselected=isselected;
    }

    /**
     * Returns false for null or any non-MyVideoData, since instanceof is false for null; otherwise
     * compares Video_id with String.equals, so entries with Video_id "12" and different Category
     * values are equal.
     */
    public boolean equals(Object object) {
        boolean sameSame = false;
        if(!(object instanceof MyVideoData))
        {
            return false;
        }
        MyVideoData prospectModelData=(MyVideoData)object;
        sameSame = this.Video_id.equals(prospectModelData.Video_id);
        return sameSame;

    }

    /**
     * Hashes only Video_id to match equals; a null Video_id hashes to 0, so objects that equals
     * reports as equal share a hash.
     */
    public int hashCode() {
        return Video_id == null ? 0 : Video_id.hashCode();
    }
}
