package com.dorvifen.data.spinner;

/**
 * One entry of a MultiSpinnerSearch: a name and whether it is ticked, plus the tool's video id,
 * media type and ispecial ("1" = already sent to a prospect, "2" = not).
 */
public class KeyPairBoolData {
    private long id;
    private String name;
    private boolean selected;
    private String videoid;
    private String type;
    private String ispecial;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIspecial(String ispecial) {
        this.ispecial = ispecial;
    }

    public String getIspecial() {
        return ispecial;
    }
}
