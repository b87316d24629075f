/*
 * Copies the text of the Status and StatusMessage elements from a SAX parse into the application
 * object's upload-report status fields. Names match case-sensitively, and values are stored
 * untrimmed. The buffer is cleared at each opening and closing tag, so each value is exactly the
 * text inside its element.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SendUploadReportHandler extends DefaultHandler
{
    private Context context;
    private String tag = "SendUploadReportHandler";
    private AZApp app;
    private DBAdapter db;
    private StringBuilder sb;

    public SendUploadReportHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        Log.v(tag, "In SendUploadReportHandler");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Reset at each opening tag so that text before the element is not included in its value.
        sb.setLength(0);
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        sb.append(ch, start, length);
        super.characters(ch, start, length);
    }

    public void endElement(String myurl, String localName, String qName) throws SAXException {
        super.endElement(myurl, localName, qName);
        // Exact names without a numeric suffix: a tag named Status8 or status does not match here.
        if (localName.equals("Status")) {
            app.setUploadRepoartStatus(sb.toString());
        }
        if (localName.equals("StatusMessage")) {
            app.setUploadRepoartStatusMessage(sb.toString());
        }

        // Cleared after every closing tag so that the next element's text starts fresh.
        sb.setLength(0);
    }

    public void endDocument() throws SAXException {


        super.endDocument();
    }

}
