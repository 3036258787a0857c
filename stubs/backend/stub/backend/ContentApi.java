// Part of the backend stand-in: knowledge articles, education files, and the files they point at.
package stub.backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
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
import static stub.backend.Store.within;

final class ContentApi {

    private ContentApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("/api/queryKnowledge", r -> {
            List<JsonObject> l = filter(st.knowledge, k -> eq(k, "knowledgeType", r.s("knowledgeType"))
                    && like(k, "knowledgeTitle", r.s("keyword")));
            l.sort(Comparator.comparingLong((JsonObject k) -> num(k, "createTime")).reversed());
            return ok(page(r, l));
        });
        s.onPrefix("/api/getKnowledgeInfo/", r -> {
            JsonObject k = find(st.knowledge, "knowledgeId", r.path.substring("/api/getKnowledgeInfo/".length()));
            return k == null ? fail(60050001, "知识不存在") : ok(k);
        });
        s.on("/api/queryEduAndTrain", r -> {
            List<JsonObject> l = filter(st.edu, e -> eq(e, "eduType", r.s("eduType")) && like(e, "eduTitle", r.s("eduTitle"))
                    && eq(e, "fileType", r.s("fileType")) && within(e, "publishDate", r.s("publishDateStart"), r.s("publishDateEnd")));
            return ok(page(r, l));
        });
        s.on("/api/downloadByPath", r -> {
            JsonObject a = st.attachment(r.s("attId"));
            if (a == null) return fail(60080002, "附件不存在");
            JsonObject d = a.deepCopy();
            d.remove("file");
            return ok(d);
        });
        // The URL EduGetDownloadUrl builds: BASE_URL + image|video|file + attPath + saveName.
        for (String kind : new String[]{"/image/", "/video/", "/file/"}) {
            s.onPrefix(kind, r -> {
                String rest = URLDecoder.decode(r.path.substring(kind.length() - 1), "UTF-8");
                for (JsonObject a : st.attachments) {
                    if ((str(a, "attPath") + str(a, "saveName")).equals(rest)) {
                        return new BackendServer.Raw(st.fileBytes(a), Store.contentType(str(a, "saveName")));
                    }
                }
                return fail(60080002, "文件不存在");
            });
        }
    }
}
