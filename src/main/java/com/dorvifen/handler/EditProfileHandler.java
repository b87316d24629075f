/*
 * Copies three values from a SAX parse into the application object: Status8 into the sign-up
 * status, ImgPath8 into the edit photo URL, and StatusMessage8 into the status message. Names
 * match case-sensitively, and values are kept untrimmed. The buffer resets at each opening and
 * closing tag, so each value is the text directly inside its element.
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

public class EditProfileHandler extends DefaultHandler {
    private Context context;
    private AZApp app;
    private DBAdapter db;
    private String tag = "EditProfileHandler";
    private SignUpData signUpData;
    private ArrayList<SignUpData> signUpDataList = new ArrayList<SignUpData>();
    private StringBuilder sb;

    public EditProfileHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        signUpDataList.clear();
        Log.v(tag, "In EditProfileHandler");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Reset at each opening tag so that the closing tag sees only this element's own text.
        sb.setLength(0);
    }

    public void characters(char[] ch, int start, int length)
            throws SAXException {
        sb.append(ch, start, length);
        super.characters(ch, start, length);
    }

    public void endElement(String myurl, String localName, String qName)
            throws SAXException {
        super.endElement(myurl, localName, qName);
        // The result is stored through setSignUpStatus, so callers read the edit outcome from the
        // sign-up status field.
        if (localName.equals("Status8")) {
            signUpData = new SignUpData();
            app.setSignUpStatus(sb.toString());
        } else if (localName.equals("ImgPath8")) {
            app.setEditPhotoUrl(sb.toString());
        } else if (localName.equals("StatusMessage8")) {
            // LoginHandler writes the same setStatusMessage, so the message holds whichever of the
            // two parses ran last.
            app.setStatusMessage(sb.toString());
        }
        // Cleared after every closing tag so that the next element starts with an empty buffer.
        sb.setLength(0);
    }

    public void endDocument() throws SAXException {
        super.endDocument();
    }

}
