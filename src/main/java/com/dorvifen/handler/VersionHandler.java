/*
 * Parses app version entries with SAX into VersionData records and, at the end of the document,
 * replaces the stored versions with them. An app_version element starts a record holding the
 * version text, and app_dwnld_url sets that record's URL and adds it to the list, so each pair
 * must appear in that order.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.VersionData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VersionHandler extends DefaultHandler{
	private AZApp app;
	private StringBuilder sb;
	private Context context;
	private String tag = "VersionHandler";
	private DBAdapter db;
	private VersionData currentVersion;
	private ArrayList<VersionData> versions = new ArrayList<VersionData>();
	public VersionHandler(Context context){
		this.context = context;
		app = (AZApp)this.context.getApplicationContext();
		db = app.getDb();
		sb = new StringBuilder();
		versions.clear();
		Log.v(tag, "In VersionHandler");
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

		// Names are matched case-insensitively. An app_version with no following app_dwnld_url is
		// never added, and the next app_version replaces it.
		if (localName.equalsIgnoreCase("app_version")) {
			currentVersion = new VersionData();
			currentVersion.setVersion(sb.toString());			
		}else if(localName.equalsIgnoreCase("app_dwnld_url")) {
			currentVersion.setUrl(sb.toString());
			versions.add(currentVersion);
		}

		sb.setLength(0);

	}

	public void endDocument() throws SAXException {
		super.endDocument();			
		// When no complete pair was parsed, the old rows stay. Otherwise deleteVersion runs once,
		// and then each record is inserted in document order.
		if(versions.size() > 0){
			db.deleteVersion();
			for(VersionData version : versions){
				db.insertVersion(version);
			}			
		}
	}
}
