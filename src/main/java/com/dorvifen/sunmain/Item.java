/*
 * Immutable pair of a text label and an int icon value, whose toString returns only the text.
 */
package com.dorvifen.sunmain;

// Item information :-
public class Item {
    public final String text;
    public final int icon;

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public Item(String text, Integer icon) {
        this.text = text;
        this.icon = icon;
    }
    @Override
    public String toString() {
        return text;
    }

}
