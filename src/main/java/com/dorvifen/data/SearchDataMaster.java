/*
 * Pairs a name, an email and a paid string with a Drawable and a Bitmap for display. The image
 * objects are held by reference, so each instance keeps its Bitmap reachable until the field is
 * cleared or the instance itself is released.
 */
package com.dorvifen.data;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class SearchDataMaster {
    private String Name;
    private String Email;
    private Drawable bt;
    /**
     * Paid is a String, not a boolean, so any check on it compares text.
     */
    private String Paid;
    private Bitmap bitmap;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public Drawable getBt() {
        return bt;
    }

    public void setBt(Drawable bt) {
        this.bt = bt;
    }

    public String getPaid() {
        return Paid;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
