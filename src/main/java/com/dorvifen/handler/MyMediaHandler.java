/*
 * Builds MyVideoData records from SAX events and, at document end, replaces the stored media rows
 * in the database with them. For each entry, video_id starts a record, and the thumbnail path,
 * high- and low-quality paths, category, description and small_desc fill it. mediatype closes the
 * record and adds it to the list. Element names match ignoring case, and values are kept
 * untrimmed.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.util.Log;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MyMediaHandler extends DefaultHandler {
    private Context context;
    private String tag = "MyMediaHandler";
    private AZApp app;
    private DBAdapter db;
    private MyVideoData myVideoData;
    /**
     * Records completed during this parse; endDocument writes them to the database.
     */
    private ArrayList<MyVideoData> videoList = new ArrayList<MyVideoData>();
    private StringBuilder sb;

    public MyMediaHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        videoList.clear();
        Log.v(tag, "In MyMediaHandler");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Reset at each opening tag so that the closing tag reads only this element's text.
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

        // video_id starts a new record, which the later branches fill in until mediatype closes
        // it.
        if (localName.equalsIgnoreCase("video_id")) {
            myVideoData = new MyVideoData();
            myVideoData.setVideo_id(sb.toString());
        } else if (localName.equalsIgnoreCase("video_thumbnail_path")) {
            // Writes the thumbnail path to standard output before storing it.
            System.out.println("video_title : " + sb.toString());
            myVideoData.setVideo_thumbnail_path(sb.toString());
        } else if (localName.equalsIgnoreCase("video_path_hq")) {
            myVideoData.setVideo_path_hq(sb.toString());
        } else if (localName.equalsIgnoreCase("video_path_lq")) {
            myVideoData.setVideo_path_lq(sb.toString());
        } else if (localName.equalsIgnoreCase("category")) {
            myVideoData.setCategory(sb.toString());
        } else if (localName.equalsIgnoreCase("description")) {
            myVideoData.setDescription(sb.toString());
        } else if (localName.equalsIgnoreCase("small_desc")) {
            myVideoData.setSmall_desc(sb.toString());
        } else if (localName.equalsIgnoreCase("mediatype")) {
            myVideoData.setMediatype(sb.toString());
            // mediatype is the last field of an entry, and this is the only place a record joins
            // the list, so an entry without it is never stored.
            videoList.add(myVideoData);
        }

        sb.setLength(0);
    }

    public void endDocument() throws SAXException {
        super.endDocument();

        // An empty parse keeps the existing media rows. Otherwise all of them are deleted before
        // the new records are inserted.
        if (videoList.size() > 0) {
            db.deleteA_My_Media();
            for (MyVideoData myVideoData : videoList) {
                // One insert per record, in the order the entries appeared in the response.
                db.insertMyMediaData(myVideoData);
            }
        }
    }

}
