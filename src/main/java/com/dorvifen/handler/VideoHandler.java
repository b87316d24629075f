/*
 * Parses a video catalogue with SAX into VideoData records and, when the document ends, replaces
 * the stored videos with them. At each end tag, the buffered text goes to one setter of the
 * current record: id starts a new record, the other known names fill its fields, and size_of_video
 * sets its last field and adds it to the list. Unknown elements are read and ignored, and each end
 * tag's name is also printed to standard output.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VideoHandler extends DefaultHandler {
	private AZApp app;
	private StringBuilder sb;
	private Context context;
	private String tag = "VideoHandler";
	private DBAdapter db;
	private VideoData currentVideo;
	private ArrayList<VideoData> videos = new ArrayList<VideoData>();

	public VideoHandler(Context context) {
		this.context = context;
		app = (AZApp) this.context.getApplicationContext();
		db = app.getDb();
		sb = new StringBuilder();
		videos.clear();
		Log.v(tag, "In VideoHandler");
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		sb.setLength(0);
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		sb.append(ch, start, length);
		super.characters(ch, start, length);
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		super.endElement(namespaceURI, localName, qName);
		System.out.println("video data : "+localName);
		// Names are matched case-insensitively. A video's fields must follow its id. Any known
		// field that arrives after size_of_video but before the next id overwrites the record
		// already in the list, since the list holds that same object.
		if (localName.equalsIgnoreCase("id")) {
			currentVideo = new VideoData();
			currentVideo.setID(sb.toString());
		} else if (localName.equalsIgnoreCase("video_id")) {
			currentVideo.setVideoId(sb.toString());
		} else if (localName.equalsIgnoreCase("video_thumbnail_path")) {
			currentVideo.setVideothumbnil(sb.toString());
		} else if (localName.equalsIgnoreCase("video_path_hq")) {
			currentVideo.setVideopathHQ(sb.toString());
		} else if (localName.equalsIgnoreCase("video_path_lq")) {
			currentVideo.setVideopathLQ(sb.toString());
		} else if (localName.equalsIgnoreCase("category")) {
			currentVideo.setCategory(sb.toString());
		} else if (localName.equalsIgnoreCase("speaker_name")) {
			currentVideo.setSpeaker(sb.toString());
		} else if (localName.equalsIgnoreCase("title")) {
			currentVideo.setTitle(sb.toString());
		} else if (localName.equalsIgnoreCase("language")) {
			currentVideo.setLanguage(sb.toString());
		} else if (localName.equalsIgnoreCase("role")) {
			currentVideo.setRole(sb.toString());
		} else if (localName.equalsIgnoreCase("description")) {
			currentVideo.setDescription(sb.toString());
		} else if (localName.equalsIgnoreCase("small_desc")) {
			currentVideo.setSmallDescription(sb.toString());
		} else if (localName.equalsIgnoreCase("mediatype")) {
			currentVideo.setMediaType(sb.toString());
		} else if (localName.equalsIgnoreCase("price")) {
			currentVideo.setPrice(sb.toString());
		} else if (localName.equalsIgnoreCase("size_of_video")) {
			currentVideo.setSizeOfVideo(sb.toString());
			videos.add(currentVideo);
		}
		sb.setLength(0);

	}

	public void endDocument() throws SAXException {
		super.endDocument();
		// If no record was completed, the stored videos are left as they were. Otherwise
		// deleteA_Video runs once, and then every record is inserted in document order.
		if (videos.size() > 0) {
			db.deleteA_Video();
			for (VideoData video : videos) {
				db.insertVideoData(video);
			}
			Log.v(tag, "In VideoHandlerend");
		}
	}

}
