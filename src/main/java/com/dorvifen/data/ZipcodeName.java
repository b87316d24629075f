/*
 * Holds a pin id and value pair; it implements Serializable and both fields are Strings, so
 * instances can be written with Java object serialization.
 */
package com.dorvifen.data;

import java.io.Serializable;

public class ZipcodeName implements Serializable {
    private String pin_id;
    private String pin_value;

    public String getPin_id() {
        return pin_id;
    }

    public void setPin_id(String pin_id) {
        this.pin_id = pin_id;
    }

    public String getPin_value() {
        return pin_value;
    }

    public void setPin_value(String pin_value) {
        this.pin_value = pin_value;
    }
}
