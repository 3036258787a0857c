// Part of the backend stand-in: companies and their users, regions, dictionaries, the dashboard, online enforcement, daily-check summaries.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.page;
import static stub.backend.Store.eq;
import static stub.backend.Store.filter;
import static stub.backend.Store.find;
import static stub.backend.Store.like;
import static stub.backend.Store.num;
import static stub.backend.Store.str;

final class CompanyApi {

    private static final String[] REGION_KEYS = {"regionProvince", "regionCity", "regionCounty", "regionCountry", "regionVillage"};
    private static final String[] REGION_PARAMS = {"province", "city", "district", "town", "village"};
    private static final String[] EXACT = {"chemicalCate", "industryAddress", "legalEdu", "legalEduMajor", "hazardLevel", "permitType",
            "haveHazardousChemicals", "haveHazardousProcess", "haveToxic", "haveNarcotics", "havaExplosive"};
    private static final String[] LIKE = {"companyName", "legalMan", "legalManPhone", "mainDutyMan", "permitRange"};
    /** The dashboard's expiring-certificate kinds: path stem and certificate kind. */
    private static final String[][] CERTS = {{"SafeStatusEvaluate", "safeStatus"}, {"Standard", "standard"}, {"ManCard", "manCard"},
            {"DangerChemical", "dangerChemical"}, {"EmergencyPlan", "emergencyPlan"}};
    private static final long THREE_MONTHS = 90L * 86_400_000L;

    private CompanyApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("/api/queryCompanyList", r -> {
            List<String> types = new ArrayList<>(Arrays.asList(r.s("companyType").split(",")));
            types.remove("");
            String region = r.s("regionCode");
            List<JsonObject> l = filter(st.visibleCompanies(r.user), c -> {
                for (String k : LIKE) if (!like(c, k, r.s(k))) return false;
                for (String k : EXACT) if (!eq(c, k, r.s(k))) return false;
                for (int i = 0; i < REGION_KEYS.length; i++) if (!eq(c, REGION_KEYS[i], r.s(REGION_PARAMS[i]))) return false;
                if (!types.isEmpty() && !types.contains(str(c, "companyType"))) return false;
                if (region.isEmpty()) return true;
                for (String k : REGION_KEYS) if (str(c, k).equals(region)) return true;
                return false;
            });
            return ok(page(r, l));
        });
        s.on("/api/queryCompanyUser", r -> {
            String companyId = st.companyIdFor(r);
            JsonArray a = new JsonArray();
            for (JsonObject u : st.users) {
                if ("1".equals(str(u, "userType")) && str(u, "relaId").equals(companyId)) a.add(Store.publicUser(u));
            }
            return ok(a);
        });

        // ---- regions and dictionaries ----
        s.on("/api/queryRegionByPid", r -> ok(children(st, r.s("pid").isEmpty() ? "0" : r.s("pid"))));
        s.on("/api/queryNextRegionList", r -> {
            String pid = r.s("pid", "regionCode");
            if (pid.isEmpty()) {
                JsonObject home = st.agentOf(r.user) != null ? st.agentOf(r.user)
                        : st.superviseOf(r.user) != null ? st.superviseOf(r.user) : st.companyOf(r.user);
                pid = "0";
                for (String k : new String[]{"regionProvince", "regionCity"}) if (!str(home, k).isEmpty()) pid = str(home, k);
            }
            JsonObject d = new JsonObject();
            d.add("regionList", children(st, pid));
            return ok(d);
        });
        s.on("/api/queryDict", r -> ok(st.dict(r.s("dictCode", "dictKey")).get("data")));
        s.on("/api/queryDictItemList", r -> ok(st.dict(r.s("dictCode", "dictKey")).get("data")));
        s.on("/api/getIndustryType", r -> ok(st.dict("industry_type").get("data")));

        // ---- dashboard ----
        s.on("/api/queryTotalRisks", r -> {
            List<JsonObject> risks = filter(st.risks, k -> st.canSee(r.user, str(k, "companyId")));
            JsonArray a = new JsonArray();
            a.add(stat("total", "风险点总数", risks.size()));
            for (String level : new String[]{"04", "03", "02", "01"}) {
                a.add(stat(level, st.dictName("risk_level", level), filter(risks, k -> str(k, "riskLevel").replaceFirst("^0", "")
                        .equals(level.substring(1))).size()));
            }
            return ok(a);
        });
        s.on("/api/queryHiddanRectifiOverdue", r -> ok(overdue(overdueDangers(st, r).size())));
        s.on("/api/queryHiddanRectifiOverdueList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : overdueDangers(st, r)) rows.add(withCompany(st, h.deepCopy()));
            return ok(page(r, rows));
        });
        for (String[] kind : CERTS) {
            s.on("/api/query" + kind[0] + "RectifiOverdue", r -> ok(overdue(expiring(st, r, kind[1]).size())));
            s.on("/api/query" + kind[0] + "RectifiOverdueList", r -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : expiring(st, r, kind[1])) {
                    JsonObject row = withCompany(st, c.deepCopy());
                    // the app shows 1 as valid; the contact is the safety man's phone
                    row.addProperty("status", num(c, "dueDate") < System.currentTimeMillis() ? 0 : 1);
                    row.addProperty("mobile", str(st.company(str(c, "companyId")), "safeDutyManMobile"));
                    rows.add(row);
                }
                return ok(page(r, rows));
            });
        }

        // ---- daily-check summary (排查) ----
        s.on("/api/companyDailyCheckList", r -> {
            String day = r.s("appointTime", "checkTime").isEmpty() ? Store.fmt(System.currentTimeMillis(), "yyyy-MM-dd")
                    : r.s("appointTime", "checkTime");
            String only = r.s("companyId", "corpCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.visibleCompanies(r.user)) {
                if (!only.isEmpty() && !only.equals(str(c, "companyId"))) continue;
                List<JsonObject> tasks = tasksOf(st, str(c, "companyId"), day);
                int checked = filter(tasks, t -> !str(t, "actCheckMan").isEmpty()).size();
                JsonObject row = new JsonObject();
                row.addProperty("companyId", str(c, "companyId"));
                row.addProperty("companyName", str(c, "companyName"));
                row.addProperty("hiddanTotal", String.valueOf(tasks.size()));
                row.addProperty("checkedTotal", String.valueOf(checked));
                row.addProperty("uncheckedTotal", String.valueOf(tasks.size() - checked));
                // a plain number: the app reads it with toDouble() and adds the "%" itself
                row.addProperty("xjzb", String.valueOf(tasks.isEmpty() ? 0 : Math.round(checked * 100.0 / tasks.size())));
                row.addProperty("appointTime", Store.parseTime(day, false));
                rows.add(row);
            }
            return ok(page(r, rows));
        });
        s.on("/api/hiddanTotalList", r -> {
            String companyId = r.s("companyId", "corpCode"), type = r.s("type");
            if (!st.canSee(r.user, companyId)) return fail(60030003, "无权查看该企业");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : tasksOf(st, companyId, r.s("appointTime", "checkTime"))) {
                boolean checked = !str(t, "actCheckMan").isEmpty();
                if (type.equals("2") && !checked || type.equals("3") && checked) continue;
                JsonObject row = new JsonObject();
                row.addProperty("companyName", str(st.company(companyId), "companyName"));
                for (String k : new String[]{"controlLevel", "riskName", "riskAddr"}) row.addProperty(k, str(t, k));
                row.addProperty("checkMan", checked ? str(t, "actCheckMan") : str(t, "checkMan"));
                row.addProperty("appointTime", num(t, "appointTime"));
                rows.add(row);
            }
            return ok(page(r, rows));
        });

        // ---- online enforcement (在线执法) ----
        s.on("/api/queryInspectCompanyList", r -> {
            String companyId = r.s("companyId", "corpCode"), type = r.s("industryType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : st.inspections) {
                if (!st.canSee(r.user, str(rec, "companyId")) || !eq(rec, "companyId", companyId) || !eq(rec, "industryType", type)) continue;
                rows.add(recordRow(st, rec));
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "inspectTime")).reversed());
            return ok(page(r, rows));
        });
        s.on("/api/queryInspectCompanyDetail", r -> {
            JsonObject rec = find(st.inspections, "icId", r.s("icId"));
            if (rec == null || !st.canSee(r.user, str(rec, "companyId"))) return fail(60070001, "执法记录不存在");
            List<JsonObject> rows = new ArrayList<>();
            JsonObject head = recordRow(st, rec);
            for (String k : new String[]{"remark", "inspectBasis", "inspectResult", "opinion", "inspectReq", "inspectDesc", "siteConditions"}) {
                head.addProperty(k, "");
            }
            head.addProperty("fine", "");
            for (JsonElement e : rec.getAsJsonArray("items")) {
                JsonObject row = head.deepCopy();
                for (java.util.Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) row.add(en.getKey(), en.getValue());
                rows.add(row);
            }
            return ok(page(r, rows));
        });
        s.on("/api/saveInspectCompany", r -> {
            String icId = r.s("icId");
            if (!icId.isEmpty()) {
                for (JsonObject rec : st.inspections) {
                    for (JsonElement e : rec.getAsJsonArray("items")) {
                        JsonObject item = e.getAsJsonObject();
                        if (!str(item, "icId").equals(icId)) continue;
                        if (!st.canSee(r.user, str(rec, "companyId"))) return saveResult(1, "无权操作该企业");
                        for (String k : new String[]{"inspectResult", "fine", "siteConditions", "opinion"}) {
                            if (r.body.has(k) || r.query.containsKey(k)) item.addProperty(k, r.s(k));
                        }
                        return saveResult(0, "保存成功");
                    }
                }
                return saveResult(1, "检查项不存在");
            }
            String companyId = r.s("companyId", "corpCode"), type = r.s("industryType"), time = r.s("inspectTime");
            if (type.isEmpty() || !st.inspectTemplates.has(type)) return saveResult(1, "请选择行业类型");
            if (companyId.isEmpty() || !st.canSee(r.user, companyId)) return saveResult(1, "请选择企业");
            if (time.isEmpty()) return saveResult(1, "请选择日期");
            JsonObject rec = new JsonObject();
            String id = String.valueOf(st.nextId(st.inspections, "icId"));
            rec.addProperty("icId", id);
            rec.addProperty("companyId", Integer.parseInt(companyId));
            rec.addProperty("industryType", type);
            rec.addProperty("inspectTime", Store.parseTime(time, false));
            JsonArray items = new JsonArray();
            int n = 0;
            for (JsonElement e : st.inspectTemplates.getAsJsonArray(type)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("icId", id + "-" + (++n));
                items.add(item);
            }
            rec.add("items", items);
            st.inspections.add(rec);
            return saveResult(0, "保存成功");
        });
    }

    private static JsonArray children(Store st, String pid) {
        JsonArray a = new JsonArray();
        for (JsonObject g : st.regions) if (str(g, "pid").equals(pid)) a.add(g);
        return a;
    }

    private static JsonObject stat(String code, String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject overdue(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("overdue", n);
        return o;
    }

    private static List<JsonObject> overdueDangers(Store st, BackendServer.Req r) {
        long now = System.currentTimeMillis();
        return filter(st.dangers, h -> st.canSee(r.user, str(h, "companyId")) && num(h, "isDel") == 0
                && "1".equals(str(h, "hiddanState")) && num(h, "rectifyDeadline") > 0 && num(h, "rectifyDeadline") < now);
    }

    private static List<JsonObject> expiring(Store st, BackendServer.Req r, String kind) {
        long limit = System.currentTimeMillis() + THREE_MONTHS;
        List<JsonObject> l = filter(st.certificates, c -> kind.equals(str(c, "kind")) && st.canSee(r.user, str(c, "companyId"))
                && num(c, "dueDate") <= limit);
        l.sort(Comparator.comparingLong(c -> num(c, "dueDate")));
        return l;
    }

    /** Adds the company's name, legal man, phone, safety man and industry to a row. */
    private static JsonObject withCompany(Store st, JsonObject row) {
        JsonObject c = st.company(str(row, "companyId"));
        for (String k : new String[]{"companyName", "legalMan", "legalManPhone", "safeDutyMan", "industry"}) row.addProperty(k, str(c, k));
        return row;
    }

    /** A company's daily-check tasks, on one day ("yyyy-MM-dd") or all when day is empty. */
    private static List<JsonObject> tasksOf(Store st, String companyId, String day) {
        return filter(st.dailyChecks, t -> str(t, "companyId").equals(companyId)
                && (day.isEmpty() || Store.dayStart(num(t, "appointTime")) == Store.dayStart(Store.parseTime(day, false))));
    }

    private static JsonObject recordRow(Store st, JsonObject rec) {
        JsonObject row = new JsonObject();
        long time = num(rec, "inspectTime");
        double fine = 0;
        int done = 0, total = 0;
        for (JsonElement e : rec.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            total++;
            if (!str(item, "inspectResult").isEmpty()) done++;
            try {
                fine += str(item, "fine").isEmpty() ? 0 : Double.parseDouble(str(item, "fine"));
            } catch (NumberFormatException ignored) {
                // a fine that is not a number counts as none
            }
        }
        row.addProperty("icId", str(rec, "icId"));
        row.addProperty("companyName", str(st.company(str(rec, "companyId")), "companyName"));
        row.addProperty("industryType", str(rec, "industryType"));
        row.addProperty("title", st.dictName("industry_type", str(rec, "industryType")) + "执法检查");
        row.addProperty("inspectTime", time);
        row.addProperty("time", Store.fmt(time, "yyyy-MM-dd"));
        row.addProperty("fine", fine == Math.floor(fine) ? String.valueOf((long) fine) : String.valueOf(fine));
        row.addProperty("inspectSum", String.valueOf(done));
        row.addProperty("inspectTotal", String.valueOf(total));
        return row;
    }

    /** saveInspectCompany's data is itself a {status, message} pair (ResponseResultBean). */
    private static BackendServer.Reply saveResult(int status, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("status", String.valueOf(status));
        d.addProperty("message", message);
        return new BackendServer.Reply(status, message, d);
    }
}
