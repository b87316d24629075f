/*
 * Holds one prospect record, made up of contact fields, a message, a description, a video id, a
 * media type and an int month and year. Equality is defined on the pair of videoid and pros_email,
 * so the same email with a different videoid is a different record. Two records matching in both
 * fields are equal even if their names, messages or dates differ.
 */
package com.dorvifen.data;

public class PropectModelData
{
    private String pros_username;
    private String pros_email;
    private String pros_msg;
    private String pros_number;
    private String description;
    private String videoid;
    private String mediatype;
    /**
     * These are ints, so they read 0 until set rather than null, and no range is checked.
     */
    private int month,year;

    public PropectModelData()
    {

    }

    public String getPros_username() {
        return pros_username;
    }

    public void setPros_username(String pros_username) {
        this.pros_username = pros_username;
    }

    public String getPros_email() {
        return pros_email;
    }

    public void setPros_email(String pros_email) {
        this.pros_email = pros_email;
    }

    public String getPros_msg() {
        return pros_msg;
    }

    public void setPros_msg(String pros_msg) {
        this.pros_msg = pros_msg;
    }

    public String getPros_number() {
        return pros_number;
    }

    public void setPros_number(String pros_number) {
        this.pros_number = pros_number;
    }
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Both videoid and pros_email must match by String.equals; any argument that is not a
     * PropectModelData, null included, gives false.
     */
    public boolean equals(Object object) {
        boolean sameSame = false;
        if(!(object instanceof PropectModelData))
        {
            return false;
        }
        PropectModelData prospectModelData=(PropectModelData)object;
        sameSame = this.videoid.equals(prospectModelData.videoid) && this.pros_email.equals(prospectModelData.pros_email);
        return sameSame;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals uses: for videoid "a" (hash 97) and pros_email "b"
        // (hash 98) the result is 31 * 97 + 98 = 3105, and a null field contributes 0.
        int result = videoid == null ? 0 : videoid.hashCode();
        result = 31 * result + (pros_email == null ? 0 : pros_email.hashCode());
        return result;
    }
}
