// Stand-in for the app's HTTP API server (not the real server): content and app settings. App config and version
// check, posters and clicks, multimedia/explore feed and clicks, questionnaires and their records, feedback and
// appeals, score parameters and comment records, official models, the dynamic-domain tool's domain list.
package stubserver;

import static stubserver.ApiStubServer.*;
import static stubserver.Store.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ContentRoutes {
    private ContentRoutes() {}

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.on("GET", "v1/open/getAppConfig", r -> st.configs);
        // The dynamic-domain tool's list (DomainConfigBean fields): this stand-in's own address.
        s.on("GET", "test_helper/app/dynamic_domain_find_list", r -> map("dataList", List.of(
                map("domainProtocol", "http", "domain", "127.0.0.1", "port", String.valueOf(s.port()), "domainName", "API stand-in"),
                map("domainProtocol", "http", "domain", "localhost", "port", String.valueOf(s.port()), "domainName", "API stand-in by name"))));
        // The newest release for the device type; the app compares it with its own version code.
        Route version = r -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> v : st.versions)
                if (v.get("deviceType").equals(r.s("deviceType", "1")) && (newest == null || (long) v.get("versionNumber") > (long) newest.get("versionNumber"))) newest = v;
            return newest;
        };
        s.on("GET", "v1/open/getVersionConfig", version);
        s.on("GET", "api/external/getVersionConfig", version);
        s.on("GET", "v1/app/boundary/getPoster", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.posters)
                if (r.s("type") == null || r.s("type").equals(p.get("type"))) {
                    Map<String, Object> v = map();
                    v.putAll(p);
                    v.put("isClick", st.clicks.contains(r.user.id + "/poster/" + p.get("id")));
                    out.add(v);
                }
            return out;
        });
        s.on("POST", "v1/app/boundary/posterClick/{}", r -> {
            Map<String, Object> p = find(st.posters, r.var);
            if (st.clicks.add(r.user.id + "/poster/" + r.var)) p.put("sum", (long) p.get("sum") + 1);
            return map();
        });
        s.on("GET", "v1/app/boundary/getMultimedia", r -> st.multimedia);
        s.on("GET", "v1/app/boundary/getExplore", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : st.multimedia) if (!"".equals(m.get("explorePath"))) out.add(m);
            return out;
        });
        s.on("POST", "v1/app/boundary/multimediaClick/{}", r -> {
            Map<String, Object> m = find(st.multimedia, r.var);
            m.put("sum", (int) m.get("sum") + 1);
            return String.valueOf(m.get("sum"));
        });
        s.on("GET", "v1/app/page/questionnaire", r -> questions(st, 0));
        s.on("GET", "v2/app/page/questionnaire", r -> questions(st, r.i("multimediaId", -1)));
        s.on("POST", "v1/app/page/saveQuestionnaireRecord", r -> {
            r.user.quizStatus = 1;
            return record(r);
        });
        s.on("POST", "v2/app/page/saveQuestionnaireRecord", ContentRoutes::record);
        s.on("POST", "v1/app/boundary/addFeedback", r -> {
            st.feedback.add(map("userId", r.user.id, "connectMail", r.s("connectMail", ""), "content", r.need("content")));
            return String.valueOf(st.feedback.size());
        });
        s.on("POST", "v1/app/boundary/open/addAppeal", r -> {
            if (r.b.size() == 0) throw err(BAD_REQUEST, "empty appeal");
            st.feedback.add(map("appeal", r.b.toString()));
            return true;
        });
        s.on("GET", "v1/app/boundary/getScoreParam", r -> {
            int uploads = 0;
            for (Store.Model m : st.models.values()) if (m.owner == r.user.id && m.uploaded) uploads++;
            return map("uploadCount", uploads, "exportCount", r.user.exportCount, "scoreCount", r.user.scoreCount);
        });
        s.on("GET", "v1/app/model/checkUserScore", r -> String.valueOf(r.user.scoreCount));
        s.on("POST", "v1/app/boundary/addCommentRecord", r -> String.valueOf(++r.user.commentCount));

        Route officialPage = r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : st.officialModels) if (r.s("type") == null || m.get("type").equals(r.i("type", 0))) rows.add(m);
            return page(rows, r);
        };
        s.on("GET", "v1/app/officialModel/open/page", officialPage);
        s.on("GET", "v1/app/officialModel/open/pageList", officialPage);
        s.on("GET", "v1/app/officialModel/open/show/{}", r -> find(st.officialModels, r.var));
        s.on("GET", "v1/app/officialModel/getExportPath/{}", r -> find(st.officialModels, r.var).get("objUrl"));
        s.on("GET", "v1/app/model/getExport", r -> find(st.officialModels, r.need("serialize")).get("objUrl"));
        s.on("GET", "v1/app/officialModel/open/get3DGSModel/{}", r -> {
            Map<String, Object> m = find(st.officialModels, r.var);
            if (!m.get("type").equals(2)) throw err(MODEL_NOT_FOUND, "not a 3DGS model");
            return map("cameraUrl", "", "createTime", String.valueOf(m.get("createTime")), "jsonUrl", "",
                    "name", m.get("name"), "plyUrl", m.get("objUrl"), "splatUrl", "");
        });
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> m : items) if (String.valueOf(m.get("id")).equals(id)) return m;
        throw err(MODEL_NOT_FOUND, "no item " + id);
    }

    private static List<Object> questions(Store st, int mediaId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : st.questions) if (q.get("multimediaId").equals(mediaId)) out.add(q);
        return out;
    }

    private static Object record(Req r) {
        if (r.raw == null) throw err(BAD_REQUEST, "empty record");
        r.user.questionnaires.add(r.raw);
        return String.valueOf(r.user.questionnaires.size());
    }
}
