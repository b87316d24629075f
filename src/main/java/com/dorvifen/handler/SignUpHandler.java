/*
 * Parses a sign-up response with SAX and passes two text values to the application object: the
 * Status element's text goes to setSignUpStatus and the StatusMessage element's text goes to
 * setStatusMessage. The characters method collects text into one buffer, the buffer is reset at
 * each start tag, and it is read when the matching end tag arrives; nothing is written to the
 * database.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.SignUpData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SignUpHandler extends DefaultHandler {
	private AZApp app;
	private StringBuilder sb;
	private Context context;
	private String tag = "SignUpHandler";
	private DBAdapter db;
	private SignUpData currentSignUp;
	private ArrayList<SignUpData> SignUpData = new ArrayList<SignUpData>();

	public SignUpHandler(Context context) {
		this.context = context;
		app = (AZApp) this.context.getApplicationContext();
		db = app.getDb();
		sb = new StringBuilder();
		SignUpData.clear();
		Log.v(tag, "In SignUpData");
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		sb.setLength(0);
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// The parser may split one element's text across several calls, so each chunk is appended
		// rather than assigned.
		sb.append(ch, start, length);
		super.characters(ch, start, length);
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		super.endElement(namespaceURI, localName, qName);

		// Tag names are compared case-sensitively here, so an element named "status" would be
		// ignored.
		if (localName.equals("Status")) {
			currentSignUp = new SignUpData();
			app.setSignUpStatus(sb.toString());
		}
		if (localName.equals("StatusMessage")) {
			app.setStatusMessage(sb.toString());
		}
		// The buffer is cleared after every end tag and at every start tag, so an element's value is
		// only its own text.
		sb.setLength(0);

	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}
}
