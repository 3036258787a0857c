// Part of the backend stand-in: the in-memory state loaded from seed.json, and small JSON helpers.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    private static final Pattern REL_TIME = Pattern.compile("@(now|today)((?:[+-]\\d+[dh])*)");
    private static final Pattern REL_STEP = Pattern.compile("([+-]\\d+)([dh])");

    final File dir;
    final JsonObject seed;
    final List<JsonObject> users, companies, agents, supervises, regions, attachments, dangers, dailyChecks,
            risks, knowledge, edu, messages, inspections, certificates, notices;
    final JsonObject dicts, inspectTemplates, appVersion;
    final Map<Integer, byte[]> files = new HashMap<>();

    private Store(File seedFile) throws IOException {
        dir = seedFile.getAbsoluteFile().getParentFile();
        seed = resolveTimes(JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))).getAsJsonObject();
        users = list("users");
        companies = list("companies");
        agents = list("agents");
        supervises = list("supervises");
        regions = list("regions");
        attachments = list("attachments");
        dangers = list("dangers");
        dailyChecks = list("dailyChecks");
        risks = list("risks");
        knowledge = list("knowledge");
        edu = list("edu");
        messages = list("messages");
        inspections = list("inspections");
        certificates = list("certificates");
        notices = list("notices");
        dicts = seed.getAsJsonObject("dicts");
        inspectTemplates = seed.getAsJsonObject("inspectTemplates");
        appVersion = seed.getAsJsonObject("appVersion").deepCopy();
    }

    static Store load(String path) throws IOException {
        return new Store(new File(path));
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    /** Seed strings "@now-2d", "@today+9h", "@today-1d+15h" become epoch milliseconds at load time. */
    private static JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveTimes(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL_TIME.matcher(e.getAsString());
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                if (m.group(1).equals("today")) {
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                }
                Matcher st = REL_STEP.matcher(m.group(2));
                while (st.find()) c.add(st.group(2).equals("d") ? Calendar.DATE : Calendar.HOUR_OF_DAY, Integer.parseInt(st.group(1)));
                return new JsonPrimitive(c.getTimeInMillis());
            }
        }
        return e;
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) if (str(o, key).equals(value) && !value.isEmpty()) return o;
        return null;
    }

    /** An empty wanted value matches everything. */
    static boolean eq(JsonObject o, String key, String want) {
        return want.isEmpty() || str(o, key).equals(want);
    }

    static boolean like(JsonObject o, String key, String want) {
        return want.isEmpty() || str(o, key).contains(want);
    }

    /** Between the dates "yyyy-MM-dd" (whole days, inclusive) or "yyyy-MM-dd HH:mm[:ss]"; an empty bound is open. */
    static boolean within(JsonObject o, String key, String from, String to) {
        String v = str(o, key);
        long t = v.matches("-?\\d+") ? Long.parseLong(v) : parseTime(v, false);
        if (!from.isEmpty() && t < parseTime(from, false)) return false;
        return to.isEmpty() || t <= parseTime(to, true);
    }

    static long parseTime(String s, boolean endOfDay) {
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                long t = new SimpleDateFormat(f).parse(s).getTime();
                return f.length() == 10 && endOfDay ? t + 86_400_000L - 1 : t;
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return endOfDay ? Long.MAX_VALUE : 0;
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(t);
    }

    int nextId(List<JsonObject> l, String key) {
        long max = 0;
        for (JsonObject o : l) max = Math.max(max, num(o, key));
        return (int) max + 1;
    }

    // ---- domain lookups ----

    JsonObject dict(String code) {
        JsonObject d = new JsonObject();
        d.add("data", dicts.has(code) ? dicts.get(code) : new JsonArray());
        return d;
    }

    String dictName(String code, String item) {
        JsonArray a = dicts.has(code) ? dicts.getAsJsonArray(code) : new JsonArray();
        for (JsonElement e : a) if (str(e.getAsJsonObject(), "itemCode").equals(item)) return str(e.getAsJsonObject(), "itemName");
        return "";
    }

    JsonObject company(String id) {
        return find(companies, "companyId", id);
    }

    /** The user's own company for an enterprise user, else null. */
    JsonObject companyOf(JsonObject user) {
        return "1".equals(str(user, "userType")) ? company(str(user, "relaId")) : null;
    }

    JsonObject agentOf(JsonObject user) {
        return "2".equals(str(user, "userType")) ? find(agents, "agentId", str(user, "relaId")) : null;
    }

    JsonObject superviseOf(JsonObject user) {
        return "3".equals(str(user, "userType")) ? find(supervises, "superviseId", str(user, "relaId")) : null;
    }

    /** Companies a user may see: its own (enterprise), those it serves (agent), those in its region (supervisor). */
    List<JsonObject> visibleCompanies(JsonObject user) {
        JsonObject agent = agentOf(user), sup = superviseOf(user), own = companyOf(user);
        return filter(companies, c -> {
            if (own != null) return c == own;
            if (agent != null) return str(c, "agentId").equals(str(agent, "agentId"));
            if (sup != null) {
                for (String k : new String[]{"regionProvince", "regionCity", "regionCounty", "regionCountry", "regionVillage"}) {
                    if (!str(sup, k).isEmpty() && !str(sup, k).equals(str(c, k))) return false;
                }
                return true;
            }
            return false;
        });
    }

    boolean canSee(JsonObject user, String companyId) {
        for (JsonObject c : visibleCompanies(user)) if (str(c, "companyId").equals(companyId)) return true;
        return false;
    }

    /** The company a call is about: the one asked for (if the user may see it), else the user's own; "" if none. */
    String companyIdFor(BackendServer.Req r) {
        String asked = r.s("companyId", "corpCode");
        if (!asked.isEmpty() && !asked.equals("-1") && canSee(r.user, asked)) return asked;
        JsonObject own = companyOf(r.user);
        return own == null ? "" : str(own, "companyId");
    }

    JsonObject attachment(String id) {
        return find(attachments, "attId", id);
    }

    /** Attachments for a comma-separated id list, as the app's Attachment model. */
    JsonArray attachmentList(String ids) {
        JsonArray a = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject att = attachment(id.trim());
            if (att != null) {
                JsonObject copy = att.deepCopy();
                copy.remove("file");
                a.add(copy);
            }
        }
        return a;
    }

    byte[] fileBytes(JsonObject att) throws IOException {
        byte[] b = files.get((int) num(att, "attId"));
        return b != null ? b : Files.readAllBytes(new File(dir, str(att, "file")).toPath());
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** Queues a push message (unread) for a user given by a numeric id; other values are skipped. */
    void message(JsonObject from, String toUserId, String sort, String content, long relaId) {
        if (!toUserId.trim().matches("\\d+")) return;
        JsonObject m = new JsonObject();
        m.addProperty("messageId", nextId(messages, "messageId"));
        m.addProperty("messageSort", sort);
        m.addProperty("sendUser", num(from, "id"));
        m.addProperty("sendTime", System.currentTimeMillis());
        m.addProperty("messageContent", content);
        m.addProperty("receiveUser", Integer.parseInt(toUserId.trim()));
        m.addProperty("relaId", relaId);
        m.addProperty("isRead", 0);
        messages.add(m);
    }

    /** A user as the app's UserInfo: no password, the rest as stored. */
    static JsonObject publicUser(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        return c;
    }
}
