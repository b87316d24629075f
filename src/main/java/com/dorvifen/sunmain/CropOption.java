/*
 * Groups a title, an icon and an Intent for one selectable option.
 */
package com.dorvifen.sunmain;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {

    public CharSequence title;
    public Drawable icon;

    public Intent appIntent;
}
