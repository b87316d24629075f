/*
 * Parses an un-bookmark response with SAX and copies two values into the application object:
 * Status11's text through setUnBookmarkStatus and StatusMessage11's text through
 * setUnBookmarkStatusMessage. The buffer holds the text between a start tag and its end tag, and
 * nothing is stored in the database.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UnBookMarkHandler extends DefaultHandler {
	private AZApp app;
	private StringBuilder sb;
	private Context context;
	private String tag = "UnBookMarkHandler";
	private DBAdapter db;

	public UnBookMarkHandler(Context context) {
		this.context = context;
		app = (AZApp) this.context.getApplicationContext();
		db = app.getDb();
		sb = new StringBuilder();
		Log.v(tag, "In UnBookMarkHandler");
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

		// Matches are case-sensitive and other elements are read and discarded. If a tag repeats,
		// the application keeps the text of the last one.
		if (localName.equals("Status11")) {
			app.setUnBookmarkStatus(sb.toString());
		}
		if (localName.equals("StatusMessage11")) {
			String s = sb.toString();
			app.setUnBookmarkStatusMessage(s);
		}
		sb.setLength(0);

	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}
}
