// Part of the backend stand-in: login and session, the account (mine tab), app version, push messages, /appclient.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.page;
import static stub.backend.Store.filter;
import static stub.backend.Store.find;
import static stub.backend.Store.num;
import static stub.backend.Store.str;

final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("/api/login", r -> {
            String name = r.s("username", "mobile"), mobile = r.s("mobile", "username");
            JsonObject u = null;
            for (JsonObject x : st.users) {
                if (name.equals(str(x, "username")) || name.equals(str(x, "mobile")) || mobile.equals(str(x, "mobile"))) {
                    u = x;
                    break;
                }
            }
            if (u == null || name.isEmpty()) return fail(60010101, "用户未注册");
            if (!r.s("password").equals(str(u, "password"))) return fail(60010102, "用户名或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(token, u);
            JsonObject d = new JsonObject();
            d.addProperty("accessToken", token);
            d.add("user", Store.publicUser(u));
            d.add("company", st.companyOf(u));
            d.add("agent", st.agentOf(u));
            d.add("supervise", st.superviseOf(u));
            return ok("登录成功", d);
        });
        s.on("/api/logout", r -> {
            s.sessions.remove(r.token);
            return ok("退出成功", null);
        });
        s.on("/api/updateToken", r -> {
            r.user.addProperty("pushToken", r.s("pushToken", "token", "deviceId"));
            return ok(null);
        });
        s.on("/api/changePwd", r -> {
            if (!r.s("oldpwd").equals(str(r.user, "password"))) return fail(60010103, "原密码错误");
            if (r.s("newpwd").length() < 8) return fail(60010104, "新密码长度不能少于8位");
            r.user.addProperty("password", r.s("newpwd"));
            return ok("密码修改成功", null);
        });
        s.on("/api/queryMyScore", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("totalScore", str(r.user, "totalScore").isEmpty() ? "0" : str(r.user, "totalScore"));
            return ok(d);
        });
        s.on("/api/queryMyCompany", r -> {
            JsonObject c = st.company(st.companyIdFor(r));
            return c == null ? fail(60350102, "企业不存在") : ok(c);
        });
        s.on("/api/queryAppVersion", r -> {
            JsonObject v = st.appVersion.deepCopy();
            String url = str(v, "updateUrl");
            if (!url.isEmpty() && !url.startsWith("http")) v.addProperty("updateUrl", "http://" + r.host + "/" + url);
            return ok(v);
        });

        // ---- push messages ----
        s.on("/api/queryPushMessage", r -> {
            String filter = r.s("filter");
            List<JsonObject> l = filter(st.messages, m -> str(m, "receiveUser").equals(str(r.user, "id")) && Store.eq(m, "messageSort", filter));
            l.sort(Comparator.comparingLong((JsonObject m) -> num(m, "sendTime")).reversed());
            return ok(page(r, l));
        });
        s.on("/api/readMessage", r -> {
            JsonObject m = find(st.messages, "messageId", r.s("messageId"));
            if (m == null || !str(m, "receiveUser").equals(str(r.user, "id"))) return fail(60020001, "消息不存在");
            m.addProperty("isRead", 1);
            m.addProperty("readTime", System.currentTimeMillis());
            return ok(null);
        });
        s.on("/api/queryUnreadMessageCount", r -> ok(filter(st.messages,
                m -> str(m, "receiveUser").equals(str(r.user, "id")) && num(m, "isRead") == 0).size()));

        // ---- /appclient ----
        s.on("/appclient/auth/v1/mines/updateInfo", r -> {
            String username = r.s("username");
            JsonObject other = find(st.users, "username", username);
            if (other != null && other != r.user) return fail(60010105, "用户名已存在");
            for (String k : new String[]{"name", "username", "email"}) {
                if (!r.s(k).isEmpty()) r.user.addProperty(k, r.s(k));
            }
            return ok("修改成功", null);
        });
        s.on("/appclient/auth/v1/mines/appIntroduction", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("desc", str(st.seed, "appIntroduction"));
            return ok(d);
        });
        s.on("/appclient/auth/v1/ents", r -> {
            String name = r.s("name");
            for (JsonObject c : st.companies) {
                if (!name.isEmpty() && str(c, "companyName").contains(name)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", str(c, "companyId"));
                    d.addProperty("name", str(c, "companyName"));
                    return ok(d);
                }
            }
            return fail(60350102, "企业不存在");
        });
        s.on("/appclient/auth/v1/mines/bindenterprise", r -> {
            JsonObject c = st.company(r.s("enterpriseId"));
            if (c == null) return fail(60350102, "企业不存在");
            JsonObject bind = r.body.deepCopy();
            bind.addProperty("enterpriseName", str(c, "companyName"));
            bind.addProperty("zt", "0");
            r.user.add("enterprise", bind);
            return ok("绑定申请已提交，等待企业确认", null);
        });
        s.onPrefix("/appclient/open/v1/notices/", r -> {
            JsonObject n = find(st.notices, "id", r.path.substring("/appclient/open/v1/notices/".length()));
            if (n == null) return fail(60060001, "公告不存在");
            JsonObject d = n.deepCopy();
            d.addProperty("id", str(n, "id"));
            return ok(d);
        });
    }
}
