/*
 * Copies the text of the Status2 and StatusMessage2 elements from a SAX parse into the application
 * object's forgot-password status fields. Names match case-sensitively, and values are stored
 * untrimmed. The buffer is cleared at each opening and closing tag, so each value is exactly the
 * text inside its element.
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

public class ForgotPasswordHandler extends DefaultHandler
{
    private Context context;
    private String tag = "ForgotPasswordHandler";
    private AZApp app;
    private DBAdapter db;
    private StringBuilder sb;

    private ArrayList<SignUpData> signUpDataList = new ArrayList<SignUpData>();

    public ForgotPasswordHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        signUpDataList.clear();
        Log.v(tag, "In ForgotPasswordHandler");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Reset at each opening tag so that text before the element is not counted in its value.
        sb.setLength(0);
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        sb.append(ch, start, length);
        super.characters(ch, start, length);
    }

    public void endElement(String myurl, String localName, String qName) throws SAXException {
        super.endElement(myurl, localName, qName);

        // Both checks are independent ifs rather than else-if; since an element name matches at
        // most one of them, the result is the same.
        if (localName.equals("Status2")) {
            app.setForgotStatus(sb.toString());
        }
        if (localName.equals("StatusMessage2")) {
            app.setForgotStatusMessage(sb.toString());
        }


        // Cleared after every closing tag so that whitespace between elements does not reach the
        // next value.
        sb.setLength(0);
    }

    public void endDocument() throws SAXException {


        super.endDocument();
    }

}
