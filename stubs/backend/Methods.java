// Stand-in for the app's PHP JSON backend: the work of every method of server_json_india.php and
// server_json_india_sub.php, on members held in memory and the catalogue of catalogue.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Methods {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TXN = DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    static final String NOT_MEMBER = "You are not a registered member.";

    final JsonObject cat, settings;
    final Map<String, JsonObject> videos = new LinkedHashMap<>();
    /** Every tool that has media (videos, SOCD, Leader SOP, lamplighter): id -> mp4/mp3, and its title. */
    final Map<String, String> mediaExt = new LinkedHashMap<>(), mediaTitle = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    private int nextId = 1, nextTxn = 1001;

    Methods(JsonObject cat) {
        this.cat = cat;
        settings = cat.getAsJsonObject("settings");
        for (JsonElement e : cat.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            videos.put(s(v, "VideoId"), v);
            media(s(v, "VideoId"), s(v, "MediaType"), s(v, "Title"));
        }
        for (JsonObject t : list(cat.getAsJsonObject("socd"), "tools")) media(s(t, "toolcode"), s(t, "mediatype"), s(t, "desc"));
        for (JsonObject t : list(cat.getAsJsonObject("leader"), "tools")) media(s(t, "toolid"), s(t, "mediatype"), s(t, "desc"));
        for (JsonObject t : list(cat.getAsJsonObject("monthly"), "items")) media(s(t, "monthid"), s(t, "mediatype"), s(t, "title"));
        JsonObject demo = cat.getAsJsonObject("demoMember");
        if (demo != null) {
            Member m = newMember(s(demo, "number"), s(demo, "password"));
            m.name = s(demo, "name");
            m.email = s(demo, "email");
        }
    }

    private void media(String id, String ext, String title) {
        mediaExt.put(id, ext);
        mediaTitle.put(id, title);
    }

    Member newMember(String number, String password) {
        Member m = new Member(number, nextId++, password);
        members.put(number, m);
        return m;
    }

    /** Runs method m with the fields of request; q holds the other query parameters (months). */
    synchronized Object call(int m, String[] f, Map<String, String> q) {
        Member u = members.get(f(f, 0).trim());
        switch (m) {
            case 1: return u == null ? fail(NOT_MEMBER) : myMedia(u);
            case 2: return u == null ? fail(NOT_MEMBER) : allVideos(u);
            case 3: return login(u, f);
            case 4: return map("Version", s(settings, "version"), "Url", s(settings, "updateUrl"), "status_message", "success");
            case 5: return forgot(f);
            case 6: case 7: return u == null ? fail(NOT_MEMBER) : bookmark(u, f(f, 2).trim(), m == 6);
            case 8: return u == null ? fail(NOT_MEMBER) : viewBookmarks(u);
            case 9: return u == null ? fail(NOT_MEMBER) : buyTools(u, f(f, 2));
            case 10: return u == null ? map("status_message", "Failed", "StatusMessage", NOT_MEMBER) : credits(u);
            case 13:
                if (u == null) return fail(NOT_MEMBER);
                u.pushToken = f(f, 2);
                return ok("The device is registered for notifications.");
            case 15: return account(f);
            case 16: return map("Status", "success", "pin", cat.get("pins"));
            case 17: return u == null ? fail(NOT_MEMBER) : changePassword(u, f(f, 1), f(f, 2));
            case 18: return u == null ? fail(NOT_MEMBER) : map("Status", "success", "user_details", List.of(details(u)));
            case 19: return u == null ? fail(NOT_MEMBER) : transfer(u, f(f, 1).trim(), f(f, 2).trim());
            case 21: return leader(u);
            case 22: return categories();
            case 23: return u == null ? fail(NOT_MEMBER) : prospect(u, f);
            case 24: return u == null ? fail(NOT_MEMBER) : history(u);
            case 26: return u == null ? fail(NOT_MEMBER) : buySocd(u, f(f, 1));
            case 27: return socd(u);
            case 29: return u == null ? fail(NOT_MEMBER) : buyLeader(u, f(f, 1).trim());
            case 30: return u == null ? fail(NOT_MEMBER) : map("Status", "success", "imeione", nz(u.imeiOne), "imeitwo", nz(u.imeiTwo));
            case 31: return u == null ? fail(NOT_MEMBER) : removeDevice(u, f(f, 1).trim());
            case 34: return u == null ? fail(f(f, 0).trim() + " is not a registered member.")
                    : ok("Do you want to transfer points to " + u.name + " (" + u.number + ")?");
            case 35: return u == null ? fail(NOT_MEMBER) : prospects(u);
            case 37: return lamp(u);
            case 42: return map("Status", "success", "physicaltools", cat.get("physicalTools"));
            case 43:
                if (u == null) return fail(NOT_MEMBER);
                u.downloads.add(now() + " " + f(f, 1) + " " + f(f, 3));
                return ok("The download is recorded.");
            case 45: return u == null ? map("Status", "0", "StatusMessage", NOT_MEMBER) : buyMonthly(u, q.getOrDefault("months", "").trim());
            case 46: return u == null ? fail(NOT_MEMBER) : monthlyPackages();
            default: return fail("Unknown method " + m + ".");
        }
    }

    private Object login(Member u, String[] f) {
        if (u == null || !u.password.equals(f(f, 1))) return fail("Invalid number or password.");
        String imei = f(f, 3);
        if (!imei.equals(u.imeiOne) && !imei.equals(u.imeiTwo)) {
            if (u.imeiOne == null) u.imeiOne = imei;
            else if (u.imeiTwo == null) u.imeiTwo = imei;
            else return fail("This number is already registered on two devices. Remove one of them to sign in here.");
        }
        u.logins++;
        JsonObject v = videos.values().iterator().next();
        String vid = s(v, "VideoId"), ext = s(v, "MediaType");
        return map("Status", "success", "StatusMessage", "Welcome " + u.name, "Id", String.valueOf(u.id),
                "Name", u.name, "Role", "Member", "Contact", nz(u.mobile), "PhotoURL", url("thumb", vid, "png"),
                "Commanthumbnil", url("thumb", vid, "png"), "TagWord", s(settings, "tagWord"),
                "VideoUrlHQ", url("preview", vid, ext), "VideoUrlLQ", url("preview", vid, ext), "VideoID", vid,
                "MediaType", ext, "UserLogged", u.number, "AdaName", u.name, "UplineAdano", nz(u.uplineNo),
                "SessionCode", u.id + "-" + u.logins, "LogOutUrl", StandInBackend.BASE + "logout.php",
                "userid", u.number, "password", u.password, "date", LocalDate.now().format(DAY),
                "notifMessage", s(settings, "notifMessage"), "loginstats", String.valueOf(u.logins),
                "usersocdday", s(settings, "usersocdday"), "userleadersopday", s(settings, "userleadersopday"),
                "prospectcheck", fmt(settings.get("prospectFee").getAsDouble()), "tollfreenumber", s(settings, "tollfreenumber"));
    }

    private Object forgot(String[] f) {
        Member u = members.get(f(f, 1).trim());
        if (u == null || u.email == null || !u.email.equalsIgnoreCase(f(f, 0).trim()))
            return fail("The number and the email do not match our records.");
        u.mails.add("To " + u.email + ": your password is " + u.password);
        return ok("Your password has been sent to " + u.email + ".");
    }

    private Object account(String[] f) {
        String mode = f(f, 0).trim(), no = f(f, 1).trim();
        Member u = members.get(no);
        if (mode.equalsIgnoreCase("insert")) {
            if (!no.matches("[1-9][0-9]*")) return fail("The number must be numeric and must not start with 0.");
            if (f(f, 2).trim().isEmpty() || f(f, 8).isEmpty()) return fail("The name and the password are required.");
            if (u != null) return fail("The number " + no + " is already registered.");
            u = newMember(no, f(f, 8));
            u.pin = f(f, 9);
            u.state = f(f, 13);
            u.country = f(f, 14);
        } else if (!mode.equalsIgnoreCase("update")) {
            return fail("Unknown request.");
        } else if (u == null) {
            return fail(NOT_MEMBER);
        }
        u.name = f(f, 2);
        u.email = f(f, 3);
        u.uplineDiamondName = f(f, 4);
        u.uplineNo = f(f, 5);
        u.contact = f(f, 6);
        u.mobile = f(f, 7);
        u.address = f(f, 10);
        u.zip = f(f, 11);
        u.city = f(f, 12);
        u.uplinePlatName = f(f, 15);
        u.uplineEmeName = f(f, 16);
        return ok(mode.equalsIgnoreCase("insert") ? "Your account " + no + " is created. Sign in with your number and password."
                : "Your profile is updated.");
    }

    private Object changePassword(Member u, String old, String nw) {
        if (!u.password.equals(old)) return fail("The old password is wrong.");
        if (nw.isEmpty()) return fail("The new password must not be empty.");
        u.password = nw;
        return ok("Your password is changed.");
    }

    /** One UserDetail; the keys are its field names. */
    private Map<String, Object> details(Member u) {
        return map("ada_no", u.number, "name_ibo", nz(u.name), "email", nz(u.email), "uplined_diamond_name", nz(u.uplineDiamondName),
                "up_ada_no", nz(u.uplineNo), "c_no", nz(u.contact), "mob_no", nz(u.mobile), "address", nz(u.address),
                "zip", nz(u.zip), "city", nz(u.city), "uplined_emename", nz(u.uplineEmeName), "uplined_platname", nz(u.uplinePlatName));
    }

    private Object myMedia(Member u) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : u.owned.entrySet()) {
            JsonObject v = videos.get(e.getKey());
            String id = e.getKey(), ext = s(v, "MediaType");
            list.add(map("Video_id", id, "video_thumbnail_path", url("thumb", id, "png"), "Video_path_hq", url("full", id, ext),
                    "Video_path_lq", url("full", id, ext), "Category", url("enc", id, ext), "Description", s(v, "Description"),
                    "Small_desc", s(v, "SmallDescription"), "Costing", v.get("Price"), "Mediatype", ext, "ID", s(v, "ID"),
                    "datetimeord", e.getValue()));
        }
        return map("Status", "success", "StatusMessage", list.size() + " tools", "mymedia", list);
    }

    private Object allVideos(Member u) {
        List<Object> list = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            JsonObject o = v.deepCopy();
            String id = s(v, "VideoId"), ext = s(v, "MediaType");
            o.addProperty("Username", u.number);
            o.addProperty("Videothumbnil", url("thumb", id, "png"));
            o.addProperty("VideopathHQ", url("preview", id, ext));
            o.addProperty("VideopathLQ", url("preview", id, ext) + "?q=low"); // the low-resolution stream: another address
            o.addProperty("videofullpath", url("full", id, ext));
            o.addProperty("encfullpath", url("enc", id, ext));
            o.addProperty("BookMark", u.bookmarks.contains(id) ? "1" : "0");
            o.addProperty("Recent", "0");
            o.addProperty("ResponseDate", LocalDate.now().format(DAY));
            o.addProperty("category", s(v, "Role"));
            list.add(o);
        }
        return map("Status", "success", "StatusMessage", list.size() + " tools", "videos", list);
    }

    private Object categories() {
        Map<String, Integer> roles = new LinkedHashMap<>(), langs = new LinkedHashMap<>();
        // each group offers "Show All" first: the app's drawer resets its filter on that child
        roles.put("Show All", videos.size());
        langs.put("Show All", videos.size());
        for (JsonObject v : videos.values()) {
            roles.merge(s(v, "Role"), 1, Integer::sum);
            langs.merge(s(v, "Language"), 1, Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        roles.forEach((k, n) -> list.add(map("CategoryTitle", k, "CategoryMtyype", "mp4", "CategoryID", "1", "CategoryCount", String.valueOf(n))));
        langs.forEach((k, n) -> list.add(map("CategoryTitle", k, "CategoryMtyype", "mp4", "CategoryID", "2", "CategoryCount", String.valueOf(n))));
        return map("Status", "success", "category", list);
    }

    private Object bookmark(Member u, String id, boolean add) {
        if (!videos.containsKey(id)) return fail("Unknown tool " + id + ".");
        if (add) u.bookmarks.add(id);
        else u.bookmarks.remove(id);
        return ok(add ? "Bookmarked." : "Bookmark removed.");
    }

    private Object viewBookmarks(Member u) {
        List<Object> list = new ArrayList<>();
        for (String id : u.bookmarks) list.add(map("Video_id", id));
        return map("Status", "success", "viewbookmark", list);
    }

    /** Method 9: items are "id^price~id^price"; the prices charged are the catalogue's. */
    private Object buyTools(Member u, String items) {
        List<String> ids = new ArrayList<>();
        double total = 0;
        for (String item : items.split("~")) {
            String id = item.split("\\^")[0].trim();
            if (id.isEmpty() || ids.contains(id)) continue;
            if (!videos.containsKey(id)) return fail("Unknown tool " + id + ".");
            if (u.owned.containsKey(id)) return fail("The tool " + id + " is already in your collection.");
            ids.add(id);
            total += videos.get(id).get("Price").getAsDouble();
        }
        if (ids.isEmpty()) return fail("No tool is selected.");
        if (u.points < total) return fail(tooFew(u, total));
        u.points -= total;
        String now = now();
        for (String id : ids) u.owned.put(id, now);
        txn(u, "tool_purchase", "Tools " + String.join(", ", ids), total);
        return ok("Successfully Done");
    }

    private Object credits(Member u) {
        return map("status_message", "success", "credits", fmt(u.points),
                "subactivestatus", active(u.monthly) ? "1" : "0", "isfocusenable", active(u.leader) ? "1" : "0");
    }

    private Object transfer(Member u, String to, String amount) {
        Member t = members.get(to);
        double amt;
        try {
            amt = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            amt = 0;
        }
        if (t == null) return fail(to + " is not a registered member.");
        if (t == u) return fail("You cannot transfer points to yourself.");
        if (!(amt > 0)) return fail("Enter the number of points to transfer.");
        if (u.points < amt) return fail(tooFew(u, amt));
        u.points -= amt;
        t.points += amt;
        txn(u, "transfer_credits", "Transfer to " + t.number, amt);
        txn(t, "reciever_credits", "Received from " + u.number, amt);
        return ok(fmt(amt) + " points are transferred to " + t.name + " (" + t.number + ").");
    }

    /** Method 23: fields userid|#name|#email|#mobile|#message|#id~type^id~type; costs the prospect fee. */
    private Object prospect(Member u, String[] f) {
        double fee = settings.get("prospectFee").getAsDouble();
        List<String[]> tools = new ArrayList<>();
        for (String item : f(f, 5).split("\\^")) {
            String[] p = item.split("~");
            if (item.isEmpty()) continue;
            if (!mediaExt.containsKey(p[0].trim())) return fail("Unknown tool " + p[0] + ".");
            tools.add(new String[]{p[0].trim(), p.length > 1 ? p[1] : mediaExt.get(p[0].trim())});
        }
        if (f(f, 1).trim().isEmpty() || tools.isEmpty()) return fail("Enter the prospect's name and choose at least one tool.");
        if (u.points < fee) return fail(tooFew(u, fee));
        u.points -= fee;
        StringBuilder video = new StringBuilder(), audio = new StringBuilder();
        for (String[] t : tools) {
            u.prospects.add(new Member.Prospect(f(f, 1), f(f, 2), f(f, 3), f(f, 4), t[0], t[1], LocalDate.now()));
            String link = mediaTitle.get(t[0]) + ": " + StandInBackend.BASE + "share.php?tool=" + t[0] + "&from=" + u.number;
            StringBuilder b = "mp3".equals(mediaExt.get(t[0])) ? audio : video;
            b.append(b.length() == 0 ? "" : "\n").append(link);
        }
        txn(u, "prospect_purchase", "Prospect " + f(f, 1), fee);
        Map<String, Object> r = ok("The tools are sent to " + f(f, 1) + ".");
        if (video.length() > 0) r.put("linkshavideo", video.toString());
        if (audio.length() > 0) r.put("linkshaaudio", audio.toString());
        return r;
    }

    private Object prospects(Member u) {
        List<Object> list = new ArrayList<>();
        for (Member.Prospect p : u.prospects)
            list.add(map("pros_username", p.name, "pros_email", p.email, "pros_msg", p.message, "pros_number", p.mobile,
                    "description", mediaTitle.get(p.videoId), "videoid", p.videoId, "mediatype", p.mediaType,
                    "month", p.date.getMonthValue(), "year", p.date.getYear()));
        return map("Status", "success", "prospectibodetails", list);
    }

    private Object history(Member u) {
        Map<String, Object> r = map("Status", "success");
        u.history.forEach(r::put); // each list in the order it happened, as a database returns it
        return r;
    }

    /** Method 21: the Leader SOP plans, and the member's Leader SOP tools and periods. */
    private Object leader(Member u) {
        JsonObject l = cat.getAsJsonObject("leader");
        Map<String, Object> r = map("Status", u == null ? "Failed" : "success", "StatusMessage", u == null ? NOT_MEMBER : "",
                "leadershipdata", List.of(map("leadershipmonth", join(l, "months"), "leadershipprice", join(l, "prices"),
                        "leadershiptoolprice", join(l, "labels"), "soplanguage", s(l, "language"))));
        if (u == null) return r;
        List<Object> tools = new ArrayList<>(), periods = new ArrayList<>();
        for (JsonObject t : list(l, "tools")) {
            Member.Sub s = covering(u.leader, t, null);
            if (s == null) continue;
            String id = s(t, "toolid"), ext = s(t, "mediatype");
            tools.add(map("id", String.valueOf(tools.size() + 1), "toolid", id, "adano", u.number, "toolimage", url("thumb", id, "png"),
                    "desc", s(t, "desc"), "subscriptionperiod", s.label, "mediatype", ext, "mediaurl", url("full", id, ext),
                    "month", month(t).format(DAY), "encmediaurl", url("enc", id, ext)));
        }
        for (Member.Sub s : u.leader)
            if (!s.end.isBefore(LocalDate.now()))
                periods.add(map("userleadersoplang", s.lang, "userleaderstartday", s.start.format(DAY),
                        "userleaderendday", s.end.format(DAY), "userleadersopmonth", String.valueOf(s.months)));
        if (!tools.isEmpty()) r.put("subscription", tools);
        if (!periods.isEmpty()) r.put("userleadersopdetails", periods);
        return r;
    }

    /** Method 29: field 1 is one of the plan's month counts. */
    private Object buyLeader(Member u, String months) {
        JsonObject l = cat.getAsJsonObject("leader");
        int i = indexOf(l.getAsJsonArray("months"), months);
        if (i < 0) return fail("Unknown Leader SOP plan " + months + ".");
        double price = l.getAsJsonArray("prices").get(i).getAsDouble();
        if (u.points < price) return fail(tooFew(u, price));
        u.points -= price;
        String label = l.getAsJsonArray("labels").get(i).getAsString();
        Member.Sub s = new Member.Sub(s(l, "language"), label, Integer.parseInt(months), price, startFor(u.leader, s(l, "language")));
        u.leader.add(s);
        txn(u, "leadersop_purchase", "Leader SOP " + label, price);
        return ok("Leader SOP is subscribed for " + label + " (" + s.start.format(DAY) + " to " + s.end.format(DAY) + ").");
    }

    /** Method 27: the SOCD plans, and the member's SOCD tools and periods. */
    private Object socd(Member u) {
        JsonObject c = cat.getAsJsonObject("socd");
        Map<String, Object> r = map("Status", u == null ? "Failed" : "success", "StatusMessage", u == null ? NOT_MEMBER : "",
                "socddata", List.of(map("socdmonth", join(c, "months"), "socdlanguage", join(c, "languages"), "socdprice", join(c, "prices"))));
        if (u == null) return r;
        List<Object> tools = new ArrayList<>(), periods = new ArrayList<>();
        for (JsonObject t : list(c, "tools")) {
            if (covering(u.socd, t, s(t, "language")) == null) continue;
            String id = s(t, "toolcode"), ext = s(t, "mediatype");
            tools.add(map("toolcode", id, "toolpath", url("full", id, ext), "toolimgpath", url("thumb", id, "png"),
                    "toolencpath", url("enc", id, ext), "desc", s(t, "desc"), "smalldesc", s(t, "smalldesc"),
                    "toolmonth", month(t).format(MONTH), "language", s(t, "language"), "mediatype", ext, "smonth", month(t).format(DAY)));
        }
        for (Member.Sub s : u.socd)
            if (!s.end.isBefore(LocalDate.now()))
                periods.add(map("userselectlang", s.lang, "userstartdate", s.start.format(DAY), "userenddate", s.end.format(DAY),
                        "usersubscribemonth", s.label));
        if (!tools.isEmpty()) r.put("socdtooldetails", tools);
        if (!periods.isEmpty()) r.put("usersocddetails", periods);
        return r;
    }

    /** Method 26: field 1 is "lang~monthLabel^lang~monthLabel". */
    private Object buySocd(Member u, String items) {
        JsonObject c = cat.getAsJsonObject("socd");
        List<String[]> picks = new ArrayList<>();
        double total = 0;
        for (String item : items.split("\\^")) {
            String[] p = item.split("~");
            int i = p.length == 2 ? indexOf(c.getAsJsonArray("months"), p[1].trim()) : -1;
            if (p.length != 2 || indexOf(c.getAsJsonArray("languages"), p[0].trim()) < 0 || i < 1)
                return fail("Unknown SOCD choice " + item + ".");
            picks.add(new String[]{p[0].trim(), p[1].trim(), String.valueOf(i)});
            total += c.getAsJsonArray("prices").get(i - 1).getAsDouble();
        }
        if (u.points < total) return fail(tooFew(u, total));
        u.points -= total;
        StringBuilder msg = new StringBuilder("SOCD is subscribed:");
        for (String[] p : picks) {
            double price = c.getAsJsonArray("prices").get(Integer.parseInt(p[2]) - 1).getAsDouble();
            Member.Sub s = new Member.Sub(p[0], p[1], Integer.parseInt(p[1].split(" ")[0]), price, startFor(u.socd, p[0]));
            u.socd.add(s);
            txn(u, "socd_purchase", "SOCD " + p[0] + " " + p[1], price);
            msg.append(" ").append(p[0]).append(" ").append(p[1]).append(" (").append(s.start.format(DAY)).append(" to ").append(s.end.format(DAY)).append(")");
        }
        return ok(msg.toString());
    }

    /** Method 37: the lamplighter packs, and the member's lamplighter items and periods (bought by method 45). */
    private Object lamp(Member u) {
        JsonObject mo = cat.getAsJsonObject("monthly");
        List<Object> packs = new ArrayList<>(), items = new ArrayList<>(), periods = new ArrayList<>();
        for (JsonObject p : list(mo, "packages"))
            packs.add(map("lampid", s(p, "lampid"), "lampmontha", s(p, "months"), "lamppack", s(p, "pack"), "lampcost", s(p, "cost")));
        Map<String, Object> r = map("Status", u == null ? "Failed" : "success", "StatusMessage", u == null ? NOT_MEMBER : "", "lampdata", packs);
        if (u == null) return r;
        for (JsonObject t : list(mo, "items")) {
            if (covering(u.monthly, t, null) == null) continue;
            String id = s(t, "monthid"), ext = s(t, "mediatype");
            items.add(map("title", s(t, "title"), "iconurl", url("thumb", id, "png"), "lampurl", url("full", id, ext),
                    "month", month(t).format(DAY), "lampmonth", month(t).format(MONTH), "lampstatus", "1", "monthid", id,
                    "lampmonthcost", s(t, "cost")));
        }
        for (Member.Sub s : u.monthly)
            periods.add(map("title", s.label, "month", s.start.format(DAY), "lampmonth", s.end.format(DAY), "lampmontha", String.valueOf(s.months),
                    "lampstatus", s.end.isBefore(LocalDate.now()) ? "0" : "1", "lampcost", fmt(s.price)));
        if (items.isEmpty()) r.put("StatusMessage", "You have no Lamplighter subscription.");
        else r.put("lampdetails", items);
        r.put("userlampdetails", periods);
        return r;
    }

    private Object monthlyPackages() {
        Map<String, Object> data = new LinkedHashMap<>();
        for (JsonObject p : list(cat.getAsJsonObject("monthly"), "packages")) data.put(s(p, "months"), s(p, "cost"));
        return map("Status", "success", "data", data);
    }

    /** Method 45 (replies Status "1" on success, as the app expects). */
    private Object buyMonthly(Member u, String months) {
        for (JsonObject p : list(cat.getAsJsonObject("monthly"), "packages")) {
            if (!s(p, "months").equals(months)) continue;
            double cost = p.get("cost").getAsDouble();
            if (u.points < cost) return map("Status", "0", "StatusMessage", tooFew(u, cost));
            u.points -= cost;
            Member.Sub s = new Member.Sub("Lamplighter", s(p, "pack"), p.get("months").getAsInt(), cost, startFor(u.monthly, "Lamplighter"));
            u.monthly.add(s);
            txn(u, "lamp_purchase", "Monthly package " + s(p, "pack"), cost);
            return map("Status", "1", "StatusMessage", "The " + s(p, "pack") + " package is subscribed (" + s.start.format(DAY) + " to " + s.end.format(DAY) + ").");
        }
        return map("Status", "0", "StatusMessage", "Unknown package " + months + ".");
    }

    private Object removeDevice(Member u, String which) {
        if (which.equals("first") && u.imeiOne != null) u.imeiOne = null;
        else if (which.equals("second") && u.imeiTwo != null) u.imeiTwo = null;
        else return fail("No device is registered there.");
        return ok("The device is removed.");
    }

    // ---- helpers

    /** The month that a tool of a monthly plan belongs to. */
    static LocalDate month(JsonObject tool) {
        return LocalDate.now().withDayOfMonth(1).plusMonths(tool.get("monthOffset").getAsInt());
    }

    /** The subscription (of language lang, or any when null) that covers the tool's month, if the month has begun. */
    static Member.Sub covering(List<Member.Sub> subs, JsonObject tool, String lang) {
        LocalDate m = month(tool);
        if (m.isAfter(LocalDate.now())) return null;
        for (Member.Sub s : subs)
            if ((lang == null || lang.equals(s.lang)) && !m.isBefore(s.start.withDayOfMonth(1)) && !m.isAfter(s.end)) return s;
        return null;
    }

    /** A new period starts today, or the day after the member's current period of that language ends. */
    static LocalDate startFor(List<Member.Sub> subs, String lang) {
        LocalDate start = LocalDate.now();
        for (Member.Sub s : subs) if (s.lang.equals(lang) && !s.end.isBefore(start)) start = s.end.plusDays(1);
        return start;
    }

    static boolean active(List<Member.Sub> subs) {
        LocalDate today = LocalDate.now();
        for (Member.Sub s : subs) if (!today.isBefore(s.start) && !today.isAfter(s.end)) return true;
        return false;
    }

    private void txn(Member u, String list, String type, double amount) {
        u.history.get(list).add(new Member.Txn(now(), type, "TXN" + nextTxn++, fmt(amount)));
    }

    static String tooFew(Member u, double need) {
        return "You do not have enough points: " + fmt(need) + " needed, " + fmt(u.points) + " available.";
    }

    static String now() {
        return LocalDateTime.now().format(TXN);
    }

    static String url(String kind, String id, String ext) {
        return StandInBackend.BASE + "media/" + kind + "/" + id + "." + ext;
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String f(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    static String join(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return String.join(",", l);
    }

    static int indexOf(JsonArray a, String v) {
        for (int i = 0; i < a.size(); i++) if (a.get(i).getAsString().equals(v)) return i;
        return -1;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg) {
        return map("Status", "success", "StatusMessage", msg);
    }

    static Map<String, Object> fail(String msg) {
        return map("Status", "Failed", "StatusMessage", msg);
    }
}
