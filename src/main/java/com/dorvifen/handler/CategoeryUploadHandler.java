/*
 * Builds CatDataUpload records from SAX events and, at document end, replaces the stored category
 * rows in the database with them. For each entry, an ID element starts a record, role, role_count
 * and mediatype fill it, and mediatype adds it to the list, so each entry's elements must arrive
 * in that order. Element names match ignoring case, and values are kept untrimmed.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CategoeryUploadHandler extends DefaultHandler
{
    private Context context;
    private String tag = "CategoeryUploadHandler";
    private AZApp app;
    private DBAdapter db;
    private StringBuilder sb;
    private CatDataUpload categoryData;
    /**
     * Collects the records completed during this parse; endDocument writes them out.
     */
    private ArrayList<CatDataUpload> categoryList = new ArrayList<CatDataUpload>();

    public CategoeryUploadHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        categoryList.clear();
        Log.v(tag, "In CategoeryUploadHandler");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Resetting at each opening tag means a closing tag sees only the text written after the
        // most recent opening tag.
        sb.setLength(0);
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        sb.append(ch, start, length);
        super.characters(ch, start, length);
    }

    public void endElement(String myurl, String localName, String qName) throws SAXException {
        super.endElement(myurl, localName, qName);

        // An ID element starts a new record, which the later branches fill in until mediatype
        // closes it.
        if (localName.equalsIgnoreCase("ID")) {
            categoryData = new CatDataUpload();
            categoryData.setCategoryID(sb.toString());
        } else if (localName.equalsIgnoreCase("role")) {

            categoryData.setCategoryTitle(sb.toString());
        } else if (localName.equalsIgnoreCase("role_count")) {
            categoryData.setCategoryCount(sb.toString());
        } else if (localName.equalsIgnoreCase("mediatype")) {
            categoryData.setCategoryMtyype(sb.toString());
            // mediatype is the last field of an entry, and this is the only place a record joins
            // the list, so an entry without mediatype is never stored.
            categoryList.add(categoryData);
        }

        sb.setLength(0);
    }

    public void endDocument() throws SAXException {
        super.endDocument();
        // An empty response leaves the stored categories untouched. Otherwise all old rows are
        // deleted first and the new records are inserted in parse order.
        if (categoryList.size() > 0) {
            db.deletecategoryupload();
            for (CatDataUpload categoryData : categoryList) {
                db.insertCategoeryUpload(categoryData);
            }
        }


    }

}
