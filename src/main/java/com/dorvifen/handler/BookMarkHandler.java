/*
 * Copies the trimmed text of the Status7 and StatusMessage7 elements from a SAX parse into the
 * application object through its bookmark status setters. Text accumulates in one buffer across
 * characters calls, and endElement both consumes and clears it. Nothing is stored in the database
 * here.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BookMarkHandler extends DefaultHandler
{
    private Context context;
    private String tag = "BookMarkHandler";
    private AZApp app;
    private DBAdapter db;
    private StringBuilder sb;

    public BookMarkHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        Log.v(tag, "In BookMarkHandler");
    }

    /**
     * The parser may deliver one element's text in several chunks, so chunks are appended rather
     * than replaced.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        sb.append(ch, start, length);
        super.characters(ch, start, length);
    }

    public void endElement(String myurl, String localName, String qName) throws SAXException {
        super.endElement(myurl, localName, qName);
        if (localName.equals("Status7")) {
            app.setBookmarkStatus(sb.toString().trim());
        }
        if (localName.equals("StatusMessage7")) {
            app.setBookmarkStatusMessage(sb.toString().trim());
        }

        // This is the only reset of the buffer in this handler, so a value holds all text gathered
        // since the previous closing tag; trim strips the whitespace that this includes.
        sb.setLength(0);
    }

    public void endDocument() throws SAXException {


        super.endDocument();
    }

}
