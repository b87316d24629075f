/*
 * Parses a subscription list with SAX into Subscriptiondata records and, when the document ends,
 * replaces the stored subscriptions with them. At each end tag, the buffered text goes to one
 * setter of the record being built: an id element starts a new record, and enc_url finishes it and
 * adds it to the list. The parse must reach endDocument for anything to be written to the
 * database.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SubsrciptionHandler extends DefaultHandler {
	private AZApp app;
	private StringBuilder sb;
	private Context context;
	private String tag = "subscriptionHandler";
	private DBAdapter db;
	private Subscriptiondata currentSubscription;
	private ArrayList<Subscriptiondata> subscriptions = new ArrayList<Subscriptiondata>();

	public SubsrciptionHandler(Context context) {
		this.context = context;
		app = (AZApp) this.context.getApplicationContext();
		db = app.getDb();
		sb = new StringBuilder();
		subscriptions.clear();
		Log.v(tag, "In subscriptionHandler");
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

		// Names are matched case-insensitively. A record's fields must come after its id, because
		// only the id branch creates the object the other branches fill; a record with no enc_url
		// is never added to the list.
		if (localName.equalsIgnoreCase("id")) {
			currentSubscription = new Subscriptiondata();
			currentSubscription.setId(sb.toString());
		} else if (localName.equalsIgnoreCase("tool_id")) {
			currentSubscription.setToolid(sb.toString());
		} else if (localName.equalsIgnoreCase("tool_img")) {
			currentSubscription.setToolimage(sb.toString());
		} else if (localName.equalsIgnoreCase("desc")) {
			currentSubscription.setDesc(sb.toString());
		} else if (localName.equalsIgnoreCase("subscription_period")) {
			currentSubscription.setSubscriptionperiod(sb.toString());
		} else if (localName.equalsIgnoreCase("media_type")) {
			currentSubscription.setMediatype(sb.toString());
		} else if (localName.equalsIgnoreCase("media_url")) {
			currentSubscription.setMediaurl(sb.toString());
		} else if (localName.equalsIgnoreCase("month")) {
			currentSubscription.setMonth(sb.toString());
		} else if (localName.equalsIgnoreCase("enc_url")) {
			currentSubscription.setEncmediaurl(sb.toString());
			subscriptions.add(currentSubscription);
		}
		sb.setLength(0);

	}

	public void endDocument() throws SAXException {
		super.endDocument();
		// An empty list skips the database entirely, so a response with no complete record keeps
		// the previous rows. Otherwise deleteA_Subscription runs once, and then every parsed
		// record is inserted in document order.
		if (subscriptions.size() > 0) {
			db.deleteA_Subscription();
			for (Subscriptiondata subscription : subscriptions) {
				db.insertSubscriptionData(subscription);
			}
		}
	}
}
