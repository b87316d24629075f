/*
 * Builds GalleryData records from SAX events and, at document end, replaces the stored gallery
 * rows in the database with them. For each entry, galname starts a record, galdiscription,
 * galcategory and isactive fill it, and photo_url adds it to the list. Element names match
 * ignoring case, and values are kept untrimmed. A separate string map, created empty in the
 * constructor, is exposed through getGalleryHM and checked by isAuthenticated.
 */
package com.dorvifen.handler;

import android.content.Context;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.GalleryData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class GalleryHandler extends DefaultHandler {
    private Context context;
    private String tag = "GalleryHandler";
    private AZApp app;
    private DBAdapter db;
    private GalleryData galleryData;
    private ArrayList<GalleryData> galleryDataList = new ArrayList<GalleryData>();
    private StringBuilder sb;
    /**
     * Keyed results; isAuthenticated reads its "Status" entry.
     */
    private HashMap<String, String> resultMap;

    public GalleryHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        galleryDataList.clear();
        resultMap = new HashMap<String, String>();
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

    public HashMap<String, String> getGalleryHM() {
        return resultMap;
    }

    /**
     * The constant is on the left of the comparison, so a missing "Status" entry gives false
     * instead of throwing. The match ignores case, so "SUCCESS" also passes.
     */
    public boolean isAuthenticated() {
        String Status = resultMap.get("Status");
        if ("Success".equalsIgnoreCase(Status)) {
            return true;
        }
        return false;
    }

    public void endElement(String myurl, String localName, String qName)
            throws SAXException {
        super.endElement(myurl, localName, qName);

        // galname starts a new record, which the following branches fill in until photo_url closes
        // it.
        if (localName.equalsIgnoreCase("galname")) {
            galleryData = new GalleryData();
            galleryData.setGalname(sb.toString());
        } else if (localName.equalsIgnoreCase("galdiscription")) {
            galleryData.setGaldescription(sb.toString());
        } else if (localName.equalsIgnoreCase("galcategory")) {
            galleryData.setGalcategory(sb.toString());
        } else if (localName.equalsIgnoreCase("isactive")) {
            galleryData.setIsactive(sb.toString());
        } else if (localName.equalsIgnoreCase("photo_url")) {
            galleryData.setPhotourl(sb.toString());
            // photo_url is the last field of an entry, and this is the only place a record joins
            // the list, so an entry without it is never stored.
            galleryDataList.add(galleryData);
        }

        sb.setLength(0);
    }

    public void endDocument() throws SAXException {
        super.endDocument();

        // An empty parse keeps the existing gallery rows. Otherwise all of them are deleted and
        // the new records are inserted in parse order.
        if (galleryDataList.size() > 0) {
            db.deleteA_Gallery();
            for (GalleryData galleryData : galleryDataList) {
                db.insertGalleryData(galleryData);
            }
        }
    }

}
