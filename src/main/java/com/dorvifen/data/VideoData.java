/*
 * Holds one video record as strings plus a boolean selection flag. The strings cover ids, title,
 * speaker, language, thumbnail and quality paths, two full paths, descriptions, bookmark and
 * recent markers, a date, media type, role, category, price, size and profession. Equality and
 * hashing use VideoId alone, so a list's contains or remove and a HashSet treat records sharing a
 * VideoId as one, whatever their other fields or selection state.
 */
package com.dorvifen.data;

public class VideoData
{
	private String Username;
	/**
	 * VideoId is the key for equals and hashCode; ID further down is a separate field that plays
	 * no part in equality.
	 */
	private String VideoId;
	private String Videothumbnil;
	private String VideopathHQ;
	private String VideopathLQ;
	private String Description;
	private String SmallDescription;
	/**
	 * BookMark and Recent are strings rather than booleans; no method here interprets their
	 * values.
	 */
	private String BookMark;
	private String Recent;
 	private String ResponseDate;
 	private String MediaType;
 	private String Role;
 	private String category;
 	private String ID;
 	/**
 	 * Price and SizeOfVideo are text, so no arithmetic or unit conversion is done here.
 	 */
 	private String Price;
 	private String SizeOfVideo;
 	private String profession;
 	private String Speaker;
 	private String Title;
 	private String Language;
    /**
     * videofullpath and encfullpath are independent of VideopathHQ and VideopathLQ; nothing copies
     * between them.
     */
    private String videofullpath;
    private String encfullpath;

    public String getEncfullpath() {
        return encfullpath;
    }

    public void setEncfullpath(String encfullpath) {
        this.encfullpath = encfullpath;
    }

    public String getVideofullpath() {
        return videofullpath;
    }

    public void setVideofullpath(String videofullpath) {
        this.videofullpath = videofullpath;
    }

    /**
     * Explicit no-argument constructor; every String starts null and isselected starts false.
     */
    public VideoData()
    {

    }

    public String getSpeaker() {
        return Speaker;
    }

    public void setSpeaker(String speaker) {
        Speaker = speaker;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    /**
     * Returns false for any argument that is not a VideoData, null included, since instanceof is
     * false for null; otherwise compares VideoId with String.equals, so records with VideoId "7"
     * and different Title or Price compare equal.
     */
    public boolean equals(Object object) {
		boolean sameSame = false;
        if(!(object instanceof VideoData))
        {
            return false;
        }
		VideoData myVideoData=(VideoData)object;
		sameSame = this.VideoId.equals(myVideoData.VideoId);
		return sameSame;

	}

	/**
	 * Hashes only VideoId to stay consistent with equals, and a null VideoId gives 0. Changing
	 * VideoId while the record sits in a HashSet or as a HashMap key leaves it filed under the old
	 * hash.
	 */
	public int hashCode() {
		return VideoId == null ? 0 : VideoId.hashCode();
	}

	/**
	 * Selection flag kept outside equals and hashCode, so toggling it never changes how the record
	 * is found in a set.
	 */
	private boolean isselected;
	
	public boolean isselected()
	{
		return isselected;
	}
	public void setIsselected(boolean isselected)
	{
		this.isselected=isselected;
	}


	public String getUsername() {
		return Username;
	}

	public void setUsername(String username) {
		Username = username;
	}

	public String getVideoId() {
		return VideoId;
	}

	public void setVideoId(String videoId) {
		VideoId = videoId;
	}

	public String getVideothumbnil() {
		return Videothumbnil;
	}

	public void setVideothumbnil(String videothumbnil) {
		Videothumbnil = videothumbnil;
	}

	public String getVideopathHQ() {
		return VideopathHQ;
	}

	public void setVideopathHQ(String videopathHQ) {
		VideopathHQ = videopathHQ;
	}

	public String getVideopathLQ() {
		return VideopathLQ;
	}

	public void setVideopathLQ(String videopathLQ) {
		VideopathLQ = videopathLQ;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}


	public String getSmallDescription()
	{
		return SmallDescription;
	}

	public void setSmallDescription(String smallDescription)
	{
		SmallDescription = smallDescription;
	}

	public String getBookMark() {
		return BookMark;
	}

	public void setBookMark(String bookMark) {
		BookMark = bookMark;
	}

	public String getRecent() {
		return Recent;
	}

	public void setRecent(String recent) {
		Recent = recent;
	}

	public String getResponseDate() {
		return ResponseDate;
	}

	public void setResponseDate(String responseDate) {
		ResponseDate = responseDate;
	}

	public String getMediaType() {
		return MediaType;
	}

	public void setMediaType(String mediaType) {
		MediaType = mediaType;
	}

	public String getRole() {
		return Role;
	}

	public void setRole(String role) {
		Role = role;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getSizeOfVideo() {
		return SizeOfVideo;
	}

	public void setSizeOfVideo(String sizeOfVideo) {
		SizeOfVideo = sizeOfVideo;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

}
