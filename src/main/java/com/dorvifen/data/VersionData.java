/*
 * Holds a version string, a url and a status message as plain text; the version is not parsed, so
 * comparing versions is left to callers.
 */
package com.dorvifen.data;

public class VersionData {
	private String Version;
	private String Url;
    private String status_message;
	public String getVersion() {
		return Version;
	}
	public void setVersion(String version) {
		Version = version;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}

    public String getStatus_message() {
        return status_message;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }
}
