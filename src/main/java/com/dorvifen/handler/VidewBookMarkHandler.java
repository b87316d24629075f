/*
 * Parses a bookmark list with SAX and, when the document ends, replaces the stored bookmarks with
 * one ViewBookmarkData per video_id element. Each video_id end tag creates a record from the
 * buffered text and adds it to the list at once, so no other element affects the result.
 */
package com.dorvifen.handler;

import android.content.Context;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.ViewBookmarkData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VidewBookMarkHandler extends DefaultHandler {
	private AZApp app;
	private StringBuilder sb;
	private Context context;
	private String tag = "VidewBookMarkHandler";
	private DBAdapter db;
	private ViewBookmarkData currentBookmark;
	private ArrayList<ViewBookmarkData> bookmarks = new ArrayList<ViewBookmarkData>();

	public VidewBookMarkHandler(Context context) {
		this.context = context;
		app = (AZApp) this.context.getApplicationContext();
		db = app.getDb();
		sb = new StringBuilder();
		bookmarks.clear();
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

		// The name is matched case-insensitively, and duplicate video_id values are kept as
		// separate records.
		if (localName.equalsIgnoreCase("video_id")) {
			currentBookmark = new ViewBookmarkData();
			currentBookmark.setVideo_id(sb.toString());
			bookmarks.add(currentBookmark);
		}
		sb.setLength(0);

	}

	public void endDocument() throws SAXException {
		super.endDocument();
		// A response with no video_id leaves the stored bookmarks unchanged, so an empty list from
		// the server does not clear them. Otherwise deleteA_MyBookMark runs once before the
		// inserts.
		if (bookmarks.size() > 0) {
			db.deleteA_MyBookMark();
			for (ViewBookmarkData bookmark : bookmarks) {
				db.insertViewBookmark(bookmark);
			}
		}
	}
}
