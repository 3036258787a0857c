// Part of the backend stand-in: hidden dangers (count, list, register, rectify, accept), uploads and downloads, daily-check tasks, risks.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.page;
import static stub.backend.Store.eq;
import static stub.backend.Store.filter;
import static stub.backend.Store.find;
import static stub.backend.Store.like;
import static stub.backend.Store.num;
import static stub.backend.Store.str;
import static stub.backend.Store.within;

final class DangerApi {

    /** Fields the server keeps for itself when a client posts a whole HiddanInfo. */
    private static final List<String> OWN = Arrays.asList("hiddanId", "companyId", "companyName", "hiddanState", "rectifyState",
            "receiveState", "isDel", "createMan", "createTime", "updateMan", "updateTime", "rectifyBeforeImgList",
            "rectifyAfterImgList", "rectifyStepAttList", "extraPlanAttList");

    private DangerApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("/api/queryHiddanCount", r -> {
            String companyId = st.companyIdFor(r);
            if (companyId.isEmpty()) return fail(60030001, "企业不存在");
            List<JsonObject> all = dangersOf(st, companyId);
            int done = filter(all, h -> !"1".equals(str(h, "hiddanState"))).size();
            JsonObject d = new JsonObject();
            d.addProperty("rectifyCount", done);
            d.addProperty("checkCount", all.size());
            d.addProperty("rectifyRate", all.isEmpty() ? "0%" : Math.round(done * 100.0 / all.size()) + "%");
            return ok(d);
        });
        s.on("/api/queryHiddanList", r -> {
            List<JsonObject> l = filter(dangersOf(st, st.companyIdFor(r)), h -> within(h, "checkTime", r.s("checkTimeStart"), r.s("checkTimeEnd"))
                    && eq(h, "rectifyState", r.s("rectifyState")) && eq(h, "hiddanState", r.s("hiddanState"))
                    && eq(h, "hiddanLevel", r.s("hiddanLevel")) && eq(h, "rectifyType", r.s("rectifyType"))
                    && eq(h, "receiveState", r.s("receiveState")));
            l.sort(Comparator.comparingLong((JsonObject h) -> num(h, "checkTime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : l) rows.add(view(st, h));
            return ok(page(r, rows));
        });
        s.on("/api/queryHiddanInfo", r -> {
            JsonObject h = danger(st, r);
            return h == null ? fail(60030004, "隐患不存在") : ok(view(st, h));
        });
        s.on("/api/saveHiddanInfo", r -> {
            String companyId = st.companyIdFor(r);
            if (companyId.isEmpty()) return fail(60030001, "当前用户暂无权限");
            for (String k : new String[]{"hiddanSort", "hiddanLevel", "hiddanDescribe"}) {
                if (r.s(k).isEmpty()) return fail(60030005, "必填项为空: " + k);
            }
            JsonObject h = new JsonObject();
            copyFields(r.body, h);
            long now = System.currentTimeMillis();
            h.addProperty("hiddanId", st.nextId(st.dangers, "hiddanId"));
            h.addProperty("companyId", Integer.parseInt(companyId));
            h.addProperty("hiddanState", "1");
            h.addProperty("rectifyState", "2");
            h.addProperty("receiveState", "2");
            h.addProperty("isDel", 0);
            h.addProperty("createMan", num(r.user, "id"));
            h.addProperty("createTime", now);
            if (str(h, "checkTime").isEmpty()) h.addProperty("checkTime", now);
            if (str(h, "checkManId").isEmpty()) h.addProperty("checkManId", str(r.user, "id"));
            st.dangers.add(h);
            st.message(r.user, str(h, "rectifyDutyManId"), "1", "您有新的隐患待整改：" + str(h, "hiddanDescribe"), num(h, "hiddanId"));
            return ok("保存成功", null);
        });
        s.on("/api/rectifyHiddan", r -> {
            JsonObject h = danger(st, r);
            if (h == null) return fail(60030004, "隐患不存在");
            if (!"1".equals(str(h, "hiddanState"))) return fail(60030006, "该隐患不在待整改状态");
            copyFields(r.body, h);
            if (str(h, "rectifyFinishDate").isEmpty()) h.addProperty("rectifyFinishDate", System.currentTimeMillis());
            h.addProperty("hiddanState", "2");
            h.addProperty("rectifyState", "1");
            h.addProperty("receiveState", "2");
            touch(h, r.user);
            for (String id : str(h, "receiveManId").split(",")) {
                st.message(r.user, id, "3", "隐患待验收：" + str(h, "hiddanDescribe"), num(h, "hiddanId"));
            }
            return ok("整改提交成功", null);
        });
        s.on("/api/receiveHiddan", r -> {
            JsonObject h = danger(st, r);
            if (h == null) return fail(60030004, "隐患不存在");
            if (!"2".equals(str(h, "hiddanState"))) return fail(60030007, "该隐患不在待验收状态");
            String result = r.s("receiveResult");
            if (!result.equals("1") && !result.equals("2")) return fail(60030008, "请选择验收结果");
            copyFields(r.body, h);
            if (str(h, "receiveDate").isEmpty()) h.addProperty("receiveDate", System.currentTimeMillis());
            boolean passed = result.equals("1");
            h.addProperty("hiddanState", passed ? "3" : "1");
            h.addProperty("rectifyState", passed ? "1" : "2");
            h.addProperty("receiveState", passed ? "1" : "2");
            touch(h, r.user);
            st.message(r.user, str(h, "rectifyDutyManId"), passed ? "4" : "1",
                    (passed ? "隐患已通过验收：" : "隐患验收未通过，请重新整改：") + str(h, "hiddanDescribe"), num(h, "hiddanId"));
            return ok("验收提交成功", null);
        });

        // ---- files ----
        s.on("/api/upload", r -> {
            if (r.file == null || r.file.bytes.length == 0) return fail(60080001, "没有上传文件");
            int id = st.nextId(st.attachments, "attId");
            String name = r.file.name == null || r.file.name.isEmpty() ? id + ".jpg" : r.file.name;
            JsonObject a = new JsonObject();
            a.addProperty("attId", id);
            a.addProperty("attType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg");
            a.addProperty("attName", name);
            a.addProperty("attPath", "/upload/");
            a.addProperty("saveName", id + "_" + name);
            a.addProperty("uploadTime", System.currentTimeMillis());
            a.addProperty("uploadUser", num(r.user, "id"));
            if (st.companyOf(r.user) != null) a.add("companyId", st.companyOf(r.user).get("companyId"));
            a.addProperty("isFlag", 0);
            st.attachments.add(a);
            st.files.put(id, r.file.bytes);
            return ok("上传成功", a);
        });
        s.on("/api/download", r -> {
            JsonObject a = st.attachment(r.s("attId"));
            if (a == null) return fail(60080002, "附件不存在");
            return new BackendServer.Raw(st.fileBytes(a), Store.contentType(str(a, "saveName")), true);
        });

        // ---- daily-check tasks ----
        s.on("/api/queryDailyCheckList", r -> {
            String state = r.s("rectifyState"), companyId = st.companyIdFor(r);
            List<JsonObject> l = filter(st.dailyChecks, t -> str(t, "companyId").equals(companyId)
                    && (state.isEmpty() || state.equals("1") == !str(t, "actCheckMan").isEmpty())
                    && within(t, "appointTime", r.s("checkTimeStart"), r.s("checkTimeEnd")));
            l.sort(Comparator.comparingLong((JsonObject t) -> num(t, "appointTime")).reversed());
            return ok(page(r, l));
        });
        s.on("/api/queryDailyCheckInfo", r -> {
            JsonObject t = task(st, r);
            if (t == null) return fail(60040001, "巡检任务不存在");
            JsonObject d = t.deepCopy();
            d.add("attachmentList", st.attachmentList(str(t, "attachment")));
            return ok(d);
        });
        s.on("/api/rectifyDailyCheck", r -> {
            JsonObject t = task(st, r);
            if (t == null) return fail(60040001, "巡检任务不存在");
            if (!str(t, "actCheckMan").isEmpty()) return fail(60040002, "该任务已巡检");
            String isHiddan = r.s("isHiddan");
            if (!isHiddan.equals("0") && !isHiddan.equals("1")) return fail(60040003, "请选择是否正常");
            t.addProperty("isHiddan", isHiddan);
            t.addProperty("problemContent", r.s("problemContent"));
            t.addProperty("attachment", r.s("attachment"));
            t.addProperty("actCheckMan", str(r.user, "name").isEmpty() ? str(r.user, "username") : str(r.user, "name"));
            t.addProperty("actCheckTime", System.currentTimeMillis());
            return ok("巡检提交成功", null);
        });

        // ---- risks ----
        s.on("/api/queryRiskList", r -> {
            String companyId = st.companyIdFor(r);
            List<JsonObject> l = filter(st.risks, k -> str(k, "companyId").equals(companyId) && like(k, "riskName", r.s("riskName"))
                    && eq(k, "riskLevel", r.s("riskLevel")) && eq(k, "isControlRemind", r.s("isControlRemind"))
                    && within(k, "applicantDate", r.s("applicantDateStart"), r.s("applicantDateEnd")));
            l.sort(Comparator.comparingLong((JsonObject k) -> num(k, "applicantDate")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject k : l) rows.add(riskView(st, k));
            return ok(page(r, rows));
        });
        s.on("/api/queryRiskInfo", r -> {
            JsonObject k = find(st.risks, "riskId", r.s("riskId"));
            if (k == null || !st.canSee(r.user, str(k, "companyId"))) return fail(60090001, "风险点不存在");
            return ok(riskView(st, k));
        });
    }

    private static List<JsonObject> dangersOf(Store st, String companyId) {
        return filter(st.dangers, h -> str(h, "companyId").equals(companyId) && num(h, "isDel") == 0);
    }

    private static JsonObject danger(Store st, BackendServer.Req r) {
        JsonObject h = find(st.dangers, "hiddanId", r.s("hiddanId"));
        return h != null && st.canSee(r.user, str(h, "companyId")) ? h : null;
    }

    private static JsonObject task(Store st, BackendServer.Req r) {
        JsonObject t = find(st.dailyChecks, "checkId", r.s("checkId", "chenkId", "relaId"));
        return t != null && st.canSee(r.user, str(t, "companyId")) ? t : null;
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!OWN.contains(e.getKey()) && !e.getValue().isJsonNull()) to.add(e.getKey(), e.getValue());
        }
    }

    private static void touch(JsonObject h, JsonObject user) {
        h.addProperty("updateMan", num(user, "id"));
        h.addProperty("updateTime", System.currentTimeMillis());
    }

    /** A stored danger as the app's HiddanInfo: with its company name and attachment lists. */
    private static JsonObject view(Store st, JsonObject h) {
        JsonObject v = h.deepCopy();
        v.addProperty("companyName", str(st.company(str(h, "companyId")), "companyName"));
        v.add("rectifyBeforeImgList", st.attachmentList(str(h, "rectifyBeforeImg")));
        v.add("rectifyAfterImgList", st.attachmentList(str(h, "rectifyAfterImg")));
        v.add("rectifyStepAttList", st.attachmentList(str(h, "rectifyStepAtt")));
        v.add("extraPlanAttList", st.attachmentList(str(h, "extraPlanAtt")));
        return v;
    }

    private static JsonObject riskView(Store st, JsonObject k) {
        JsonObject v = k.deepCopy();
        v.add("attachmentList", st.attachmentList(str(k, "attIds")));
        return v;
    }
}
