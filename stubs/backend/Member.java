// Stand-in for the app's PHP JSON backend: one member's record, kept in memory by StandInBackend.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Member {
    /** The keys of the history lists of method 24. */
    static final String[] HISTORY = {"tool_purchase", "credit_purchase", "prospect_purchase", "transfer_credits",
            "reciever_credits", "leadersop_purchase", "socd_purchase", "lamp_purchase"};

    public final String number;
    public final int id;
    public String password, name, email, uplineDiamondName, uplineNo, contact, mobile, pin, address, zip, city,
            state, country, uplinePlatName, uplineEmeName, pushToken;
    /** Points; a new member has 0. Only tests set them directly; the backend has no HTTP way to add points. */
    public volatile double points;
    /** The two registered devices (the IMEI sent at sign-in); null = free. */
    public String imeiOne, imeiTwo;
    public int logins;
    /** Owned tool id -> purchase time. */
    public final Map<String, String> owned = new LinkedHashMap<>();
    public final Set<String> bookmarks = new LinkedHashSet<>();
    public final List<Sub> socd = new ArrayList<>(), leader = new ArrayList<>(), monthly = new ArrayList<>();
    public final List<Prospect> prospects = new ArrayList<>();
    public final Map<String, List<Txn>> history = new LinkedHashMap<>();
    /** Download log (method 43) and the password mails that method 5 "sent". */
    public final List<String> downloads = new ArrayList<>(), mails = new ArrayList<>();

    Member(String number, int id, String password) {
        this.number = number;
        this.id = id;
        this.password = password;
        for (String k : HISTORY) history.put(k, new ArrayList<>());
    }

    public static class Sub {
        public final String lang, label;
        public final int months;
        public final double price;
        public final LocalDate start, end;

        Sub(String lang, String label, int months, double price, LocalDate start) {
            this.lang = lang;
            this.label = label;
            this.months = months;
            this.price = price;
            this.start = start;
            this.end = start.plusMonths(months).minusDays(1);
        }
    }

    public static class Prospect {
        public final String name, email, mobile, message, videoId, mediaType;
        public final LocalDate date;

        Prospect(String name, String email, String mobile, String message, String videoId, String mediaType, LocalDate date) {
            this.name = name;
            this.email = email;
            this.mobile = mobile;
            this.message = message;
            this.videoId = videoId;
            this.mediaType = mediaType;
            this.date = date;
        }
    }

    /** One history entry; the field names are the JSON keys of HistoryDetail. */
    public static class Txn {
        public final String txndate, txntype, transactionid, txnamount;

        Txn(String txndate, String txntype, String transactionid, String txnamount) {
            this.txndate = txndate;
            this.txntype = txntype;
            this.transactionid = transactionid;
            this.txnamount = txnamount;
        }
    }
}
