/*
 * Turns a SAX-parsed login response into a LoginData record, a string map of its fields, and a few
 * values on the application object. Status3 starts a record and sets the login status, and the
 * following elements fill both the record and the map under shorter keys. LogOutUrl adds the
 * record to the list. After parsing, callers read the map through getLoginHM or call
 * isAuthenticated. Element names match ignoring case, and values are kept untrimmed.
 */
package com.dorvifen.handler;

import android.content.Context;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LoginHandler extends DefaultHandler {
    private Context context;
    private String tag = "LoginHandler";
    private AZApp app;
    private DBAdapter db;
    private LoginData loginData;
    /**
     * Receives a record each time LogOutUrl closes.
     */
    private ArrayList<LoginData> loginDataList = new ArrayList<LoginData>();
    private StringBuilder sb;
    /**
     * Field values keyed by names such as Status, Id and mediatype. A repeated element overwrites
     * the earlier value under the same key.
     */
    private HashMap<String, String> resultMap;

    public LoginHandler(Context context) {
        this.context = context;
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        sb = new StringBuilder();
        loginDataList.clear();
        resultMap = new HashMap<String, String>();
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Reset at each opening tag so that a closing tag sees only its own element's text.
        sb.setLength(0);
    }

    public void characters(char[] ch, int start, int length)
            throws SAXException {
        sb.append(ch, start, length);
        super.characters(ch, start, length);
    }

    /**
     * Returns the handler's own map, so a caller's changes to it are visible to isAuthenticated.
     */
    public HashMap<String, String> getLoginHM() {
        return resultMap;
    }

    public boolean isAuthenticated() {
        // Precondition: the parse has seen a Status3 element. The value is then compared ignoring
        // case, so "success" and "SUCCESS" both return true.
        String Status = resultMap.get("Status").toString();
        if (Status.equalsIgnoreCase("Success")) {
            return true;
        }
        return false;
    }

    public void endElement(String myurl, String localName, String qName)
            throws SAXException {
        super.endElement(myurl, localName, qName);

        // Status3 begins a record; the later branches write into the LoginData created here.
        if (localName.equalsIgnoreCase("Status3")) {
            loginData = new LoginData();
            loginData.setStatus(sb.toString());
            app.setLoginStatus(sb.toString());
            resultMap.put("Status", sb.toString());
        } else if (localName.equalsIgnoreCase("StatusMessage3")) {
            // The same setStatusMessage is written by EditProfileHandler, so the message reflects
            // the most recent of those parses.
            app.setStatusMessage(sb.toString());
            loginData.setStatusMessage(sb.toString());
            resultMap.put("StatusMessage", sb.toString());
        } else if (localName.equalsIgnoreCase("UserLogged3")) {
            System.out.println(" UserLogged3 : " + sb.toString());
            loginData.setUserLogged(sb.toString());
            resultMap.put("UserLogged", sb.toString());
        } else if (localName.equalsIgnoreCase("RowId3")) {
            loginData.setId(sb.toString());
            resultMap.put("Id", sb.toString());
        } else if (localName.equalsIgnoreCase("AdaName3")) {
            loginData.setAdaName(sb.toString());
            resultMap.put("AdaName", sb.toString());
        } else if (localName.equalsIgnoreCase("UplineAdano3")) {
            loginData.setUplineAdano(sb.toString());
            resultMap.put("UplineAdano", sb.toString());
        } else if (localName.equalsIgnoreCase("SessionCode3")) {
            loginData.setSessionCode(sb.toString());
            resultMap.put("SessionCode", sb.toString());
        } else if (localName.equalsIgnoreCase("CommanThumbnail3")) {
            // The map key is spelled Commanthumbnil, and callers must use that exact spelling.
            loginData.setCommanthumbnil(sb.toString());
            resultMap.put("Commanthumbnil", sb.toString());
        } else if (localName.equalsIgnoreCase("TagWord3")) {
            loginData.setTagWord(sb.toString());
            resultMap.put("TagWord", sb.toString());
        } else if (localName.equalsIgnoreCase("VideoUrlhq3")) {
            loginData.setVideoUrlHQ(sb.toString());
            resultMap.put("VideoUrlhq", sb.toString());
        } else if (localName.equalsIgnoreCase("MediaType3")) {
            loginData.setMediaType(sb.toString());
            // This key is the lowercase mediatype, unlike the capitalised keys elsewhere; lookups
            // must match it exactly.
            resultMap.put("mediatype", sb.toString());
        } else if (localName.equalsIgnoreCase("VideoUrllq3")) {
            loginData.setVideoUrlLQ(sb.toString());
            resultMap.put("VideoUrllq", sb.toString());
        } else if (localName.equalsIgnoreCase("VideoId3")) {

            loginData.setVideoID(sb.toString());
            resultMap.put("VideoId", sb.toString());
        } else if (localName.equalsIgnoreCase("LogOutUrl")) {

            loginData.setLogOutUrl(sb.toString());
            resultMap.put("LogOutUrl", sb.toString());
            loginDataList.add(loginData);
        }

        // Cleared after every closing tag so that the next element starts from an empty buffer.
        sb.setLength(0);
    }

    public void endDocument() throws SAXException {
        super.endDocument();
    }

}
