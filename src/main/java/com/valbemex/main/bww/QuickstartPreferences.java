/*
 * Holds string constants shared across the app as keys for registration progress, token state and
 * message extras.
 */
package com.valbemex.main.bww;

public class QuickstartPreferences 
{

    /**
     * Registration progress.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    /**
     * Sent token to the server.
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    static final String EXTRA_MESSAGE = "message";
    public static final String Sender_id = "YOUR_GCM_SENDER_ID";
}
