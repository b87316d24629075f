/*
 * Immutable holder for one text label that toString returns unchanged.
 */
package com.dorvifen.sunmain;

public class ItemUpload {
    public final String text;
    public ItemUpload(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
