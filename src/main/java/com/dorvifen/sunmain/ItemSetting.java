/*
 * Immutable holder for one text label, which toString returns as is.
 */
package com.dorvifen.sunmain;

public class ItemSetting {
    public final String text;
    public ItemSetting(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
