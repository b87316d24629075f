/*
 * Copies the text of the Status4 and StatusMessage4 elements from a SAX parse into the application
 * object's contact-us status fields. Names match case-sensitively, and values are stored as
 * received, whitespace included. The buffer resets at every opening and closing tag, so each value
 * is the text directly inside its element.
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

public class ContactUsHandler extends DefaultHandler
{
    private Context context;
    private String tag = "ContactUsHandler";
    private AZApp app;
    private DBAdapter db;
    private StringBuilder sb;
    private SignUpData signUpData;
    private ArrayList<SignUpData> signUpDataList = new ArrayList<SignUpData>();

    public ContactUsHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        signUpDataList.clear();
        Log.v(tag, "In ContactUsHandler");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Reset at each opening tag so that only text after it counts toward the element's value.
        sb.setLength(0);
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        sb.append(ch, start, length);
        super.characters(ch, start, length);
    }

    public void endElement(String myurl, String localName, String qName) throws SAXException {
        super.endElement(myurl, localName, qName);

        // An exact match is required here, so a tag spelled status4 would be ignored.
        if (localName.equals("Status4")) {
            signUpData = new SignUpData();
            app.setContactUsStatus(sb.toString());
        }
        if (localName.equals("StatusMessage4")) {
            app.setContactUsStatusMessage(sb.toString());
        }


        // Cleared after every closing tag so that text between elements does not carry into the
        // next value.
        sb.setLength(0);
    }

    public void endDocument() throws SAXException {


        super.endDocument();
    }

}
