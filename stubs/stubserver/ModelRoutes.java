// Stand-in for the app's HTTP API server (not the real server): scans and models. Creating a photo/video/3DGS/NeRF
// task hands out an upload id and part URLs on this server (a guest keeps one upload); finish checks the parts'
// ETags and queues the model, which from then on shows in the lists. List, search, get, rename, tags, properties,
// score, delete, queue position, error code, export paths and e-mails, share path, crop/edit copies and retopology
// work on the caller's own models; export e-mails also on the official samples.
package stubserver;

import static stubserver.ApiStubServer.*;
import static stubserver.Store.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ModelRoutes {
    private ModelRoutes() {}

    static void register(ApiStubServer s) {
        Store st = s.store;
        Route create = r -> {
            Store.Model m = create(st, r, false);
            return map("serialize", m.id, "bucket", "scans", "path", "scans/" + m.owner + "/" + m.id,
                    "uploadId", m.uploadId, "shardingUrl", partUrls(st, m));
        };
        s.on("POST", "v1/app/calculate/addTask", create);
        Route createNerf = r -> {
            Store.Model m = create(st, r, true);
            return map("serialize", m.id, "taskId", m.id, "bucket", "scans", "path", "scans/" + m.owner + "/" + m.id,
                    "inputPath", "scans/" + m.owner + "/" + m.id, "uploadId", m.uploadId, "shardingUrl", partUrls(st, m));
        };
        s.on("POST", "v2/app/calculateNerf/add", createNerf);
        s.on("POST", "v1/app/calculateNerf/add", createNerf);
        // The older create calls expect storage credentials; the task is created and its part URLs are handed out.
        s.on("POST", "v1/app/calculate/add", create);
        s.on("POST", "v1/app/calculate/addFeatureless", r -> {
            Store.Model m = create(st, r, false);
            m.featureless = true;
            String path = "scans/" + m.owner + "/" + m.id;
            return map("serialize", m.id, "bucket", "scans", "path", path, "inputPath", path, "coverPath", path + "/cover",
                    "uploadId", m.uploadId, "shardingUrl", partUrls(st, m));
        });
        Route finish = r -> finish(st, r);
        s.on("POST", "v2/app/calculate/finish", finish);
        s.on("POST", "v2/app/calculateNerf/finish", finish);
        s.on("POST", "v1/app/calculate/finish", finish);
        s.on("GET", "v1/app/calculateNerf/finish", finish);

        s.on("GET", "v1/app/calculate/index", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Model m : list(st, r, false)) rows.add(taskInfo(st, m));
            return page(rows, r);
        });
        s.on("GET", "v1/app/calculateNerf/page", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Model m : list(st, r, true)) rows.add(nerfInfo(st, m));
            return page(rows, r);
        });
        s.on("GET", "v1/app/calculate/get", r -> taskInfo(st, own(st, r, "serialize")));
        s.on("GET", "v1/app/calculate/show", r -> {
            Store.Model m = own(st, r, "serialize");
            return map("id", (long) m.calculateId, "serialize", m.id, "calculateName", m.name,
                    "ifMask", String.valueOf(m.mask ? 1 : 0), "tagName", tagName(st, m.tagId), "isVisibility", m.visible,
                    "isLike", m.score > 0, "score", m.score, "createTime", m.created, "imgSum", m.mediaCount,
                    "coverUrl", "", "modelQuality", m.modelQuality, "textureQuality", m.textureQuality,
                    "fileFormatName", formatName(st, m.fileFormat), "lowPolyFaceCounts", "", "highPolyFaceCounts", "",
                    "property", m.property, "scanType", m.scanType, "aiTrain", m.aiTrain, "isAverageBlend", m.averageBlend);
        });
        s.on("GET", "v2/app/calculateNerf/show", r -> {
            Store.Model m = own(st, r, "taskId");
            return map("taskId", m.id, "createTime", m.created, "isVisibility", m.visible, "property", m.property,
                    "aiTrain", m.aiTrain, "name", m.name, "duration", m.duration, "coverUrl", "", "score", m.score,
                    "scanType", m.scanType, "uploadType", m.uploadType, "isMesh", m.mesh, "isMask", m.mask,
                    "fileFormat", m.fileFormat);
        });
        s.on("GET", "v1/app/calculate/getTag", r -> st.tags);
        s.on("GET", "v1/app/model/getCalculateFormatList", r -> st.formats);
        s.on("POST", "v1/app/calculate/edit", r -> {
            Store.Model m = own(st, r, "serialize");
            rename(st, m, r.s("name", m.name), NAME_EXIST);
            m.tagId = r.i("tagId", m.tagId);
            return m.id;
        });
        s.on("PUT", "v1/app/calculateNerf/update", r -> rename(st, own(st, r, "taskId"), r.s("name", ""), NERF_NAME_EXIST));
        Route property = r -> {
            Store.Model m = own(st, r, r.s("taskId") != null ? "taskId" : "serialize");
            if (r.i("changeType", 0) == 1) m.visible = r.bool("enable");
            else if (r.i("changeType", 0) == 2) m.aiTrain = r.bool("enable");
            else throw err(BAD_REQUEST, "unknown changeType");
            return m.id;
        };
        s.on("POST", "v1/app/calculate/editProperty", property);
        s.on("POST", "v1/app/calculateNerf/editProperty", property);
        s.on("PUT", "v1/app/model/updateScore", r -> {
            Store.Model m = own(st, r, "serialize");
            m.score = r.i("score", 0);
            r.user.scoreCount++;
            return String.valueOf(m.score);
        });
        s.on("POST", "v1/app/calculate/delete", r -> delete(st, r, r.strings("serializes"), "ok"));
        s.on("DELETE", "v1/app/calculateNerf/delete", r -> delete(st, r, r.strings("taskIds"), "ok"));
        s.on("POST", "v1/app/calculate/deleteAllModel", r -> delete(st, r, ids(st, r, false), true));
        s.on("DELETE", "v1/app/calculateNerf/deleteAll", r -> delete(st, r, ids(st, r, true), true));
        Route schedule = r -> {
            Store.Model m = own(st, r, r.s("taskId") != null ? "taskId" : "serialize");
            int position = 0, count = 0;
            for (Store.Model x : st.models.values())
                if (x.status == Store.QUEUING && x.uploaded) {
                    count++;
                    if (x.queuedAt <= m.queuedAt && m.status == Store.QUEUING) position++;
                }
            return map("bits", position, "count", count);
        };
        s.on("GET", "v1/app/calculate/getSchedule", schedule);
        s.on("GET", "v1/app/calculateNerf/getSchedule", schedule);
        s.on("GET", "v1/app/model/getErrorCode", r -> own(st, r, "serialize").errorCode);
        s.on("GET", "v1/app/calculateNerf/getErrorCode", r -> own(st, r, "taskId").errorCode);
        Route share = r -> {
            Store.Model m = own(st, r, "serialize");
            if (!m.visible) m.visible = true; // a shared link makes the model public
            return st.base + "share/" + m.id;
        };
        s.on("GET", "v1/app/share/getShareModelPath", share);
        s.on("GET", "v1/app/boundary/getShareModelPath", share);
        s.on("GET", "v1/app/calculate/checkUploadAnonymous", r -> {
            if (r.user.guest && !ids(st, r, false).isEmpty()) throw err(GUEST_UPLOADED, "guests upload once");
            return "";
        });
        s.on("GET", "v1/app/calculate/checkFeaturelessUpload", r -> {
            if (!r.user.vip())
                for (Store.Model m : st.models.values())
                    if (m.owner == r.user.id && m.featureless && m.uploaded) throw err(AI_LIMIT, "free AI scan used");
            return "";
        });
        s.on("POST", "v1/app/calculateCrop/add", r -> map("serialize", copy(st, r).id));
        s.on("POST", "v1/app/calculate/editModel", r -> map("serialize", copy(st, r).id));

        Route retopo = r -> {
            if (!r.user.vip()) throw err(VIP_EXPIRED, "quad export is a premium feature");
            for (Store.Model x : st.models.values())
                if (x.owner == r.user.id && x.topologyStatus == Store.PROCESSING) throw err(TASK_LIMIT, "a retopology is running");
            Store.Model m = byCalculateId(st, r, r.i("calculateId", -1));
            if (m.status != Store.SUCCESS) throw err(MODEL_NOT_READY, "model not finished");
            m.topologyStatus = Store.PROCESSING;
            m.retopo = map("targetQuadCount", r.d("targetQuadCount", 0.5), "curvatureRation", r.i("curvatureRation", 55),
                    "isEnablePbr", r.bool("isEnablePbr"), "textureQuality", r.i("textureQuality", 0),
                    "fileFormat", r.i("fileFormat", 0));
            if (r.s("emailAddress", "").contains("@")) st.mail(r.s("emailAddress"), "Retopology of " + m.name + " started");
            return m.id;
        };
        s.on("POST", "v2/app/calculateTopology", retopo);
        s.on("POST", "v1/app/calculateTopology", retopo);
        s.on("GET", "v1/app/calculateTopology/checkTaskStatus", r -> {
            for (Store.Model x : st.models.values())
                if (x.owner == r.user.id && x.topologyStatus == Store.PROCESSING) throw err(TASK_LIMIT, "a retopology is running");
            return map();
        });
        s.on("GET", "v1/app/calculateTopology/getStatus/{}", r -> byCalculateId(st, r, Integer.parseInt(r.var)).topologyStatus);
        s.on("GET", "v1/app/calculateTopology/getParam/{}", r -> {
            Store.Model m = byCalculateId(st, r, Integer.parseInt(r.var));
            // A model never retopologised answers the defaults the app's quad settings start from (null reads as failed).
            return m.retopo != null ? m.retopo : map("targetQuadCount", 0.5, "curvatureRation", 55, "isEnablePbr", false,
                    "textureQuality", 0, "fileFormat", 0);
        });

        // Exports: the export path is the finished model's file; the right to it comes from premium, a coupon or a
        // one-time purchase, and is remembered as the model's export type (0 none, 2 coupon, 3 purchase, 4 premium),
        // which the check answers as the app's ExportState (0 none, 1 coupon, 2 purchase, 3 premium).
        Route exportState = r -> Math.max(0, own(st, r, "serialize").isExport - 1);
        s.on("GET", "v1/app/model/checkExportModel", exportState);
        s.on("GET", "v1/app/calculate/checkExportModel", exportState);
        Route byVip = r -> {
            Store.Model m = own(st, r, "serialize");
            if (m.isExport == 0 && !r.user.vip()) throw err(VIP_EXPIRED, "premium required");
            return export(st, r, m, 4);
        };
        s.on("POST", "v1/app/model/vipExportModel", byVip);
        s.on("POST", "v1/app/model/exportModel", byVip);
        s.on("POST", "v1/app/model/couponsExportModel", r -> {
            Store.Model m = own(st, r, "serialize");
            Store.User u = r.user;
            if (m.isExport == 0) {
                if (u.answerNum > 0) u.answerNum--;
                else if (AccountRoutes.invited(st, u, 2).size() > u.invitationUsed) u.invitationUsed++;
                else if (u.weekNum > 0) u.weekNum--;
                else throw err(NO_COUPON, "no coupon left");
            }
            return export(st, r, m, 2);
        });
        s.on("POST", "v1/app/model/payExportModel", r -> {
            Store.Model m = own(st, r, "serialize");
            if (m.isExport == 0 && !st.paidExport(r.user.id, m.id)) throw err(ORDER_ERROR, "model export not paid");
            return export(st, r, m, 3);
        });
        Route mailExport = r -> {
            for (Map<String, Object> o : st.officialModels) // an official sample, by its id
                if (String.valueOf(o.get("id")).equals(r.need("serialize")))
                    return mail(st, r.need("email"), "Your model " + o.get("name") + ": " + r.s("path", (String) o.get("objUrl")));
            Store.Model m = own(st, r, "serialize");
            if (m.isExport == 0) throw err(ORDER_ERROR, "model not exported");
            return mail(st, r.need("email"), "Your model " + m.name + ": " + r.s("path", path(st, m)));
        };
        s.on("POST", "v1/app/model/exportModelSendEmail", mailExport);
        s.on("POST", "v1/app/calculate/exportModeSendEmail", mailExport);
        s.on("POST", "v1/app/calculateNerf/getExportPath", r -> path(st, own(st, r, "taskId")));
        s.on("POST", "v1/app/calculateNerf/export3dgs", r -> {
            Store.Model m = own(st, r, "taskId");
            String path = path(st, m);
            if (r.s("email", "").contains("@")) mail(st, r.s("email"), "Your model " + m.name + ": " + path);
            return path;
        });
        s.on("POST", "v1/app/calculateNerf/exportSendEmail", r ->
                mail(st, r.need("email"), "Your model " + r.s("name", "") + ": " + r.need("path")));
    }

    private static Store.Model create(Store st, Req r, boolean nerf) {
        String id = r.s(nerf ? "taskId" : "serialize", r.s("serialize", ""));
        Store.Model m = st.models.get(id);
        if (r.user.guest) // guests upload once
            for (Store.Model x : st.models.values())
                if (x.owner == r.user.id && x.uploaded && x.status != Store.DELETED) throw err(GUEST_UPLOADED, "guests upload once");
        if (m == null || m.owner != r.user.id || m.uploaded) {
            m = new Store.Model();
            m.calculateId = (int) st.nextId();
            m.id = (nerf ? "T" : "S") + m.calculateId + UUID.randomUUID().toString().substring(0, 8);
            m.owner = r.user.id;
            m.nerf = nerf;
            st.models.put(m.id, m);
        }
        st.uploads.remove(m.uploadId);
        m.name = r.s("calculateName", r.s("name", r.s("projectName", "Scan " + m.calculateId)));
        m.totalParts = Math.max(1, r.i("totalParts", 1));
        // A 3DGS task says whether to make a mesh too (the video page as modelFormat, the photo pages as isMesh);
        // the dev-NeRF upload doesn't.
        String meshKey = r.s("modelFormat") != null ? "modelFormat" : "isMesh";
        boolean threeDgs = r.s(meshKey) != null;
        m.property = r.i("property", threeDgs ? 2 : m.property);
        m.mesh = threeDgs ? r.bool(meshKey) : m.property == 2;
        m.visible = r.bool("isVisibility") || r.bool("isPublic");
        m.aiTrain = r.bool("aiTrain");
        m.mask = r.bool("ifMask") || r.bool("removeBackground"); // the 3DGS photo pages send masking as removeBackground
        m.averageBlend = r.bool("isAverageBlend");
        m.scanType = r.i("scanType", 0);
        m.uploadType = r.i("uploadType", 0);
        m.fileFormat = r.i("fileFormat", 1);
        m.modelQuality = r.i("modelQuality", 0);
        m.textureQuality = r.i("textureQuality", 0);
        m.mediaCount = r.i("mediaCount", 0);
        m.duration = r.i("duration", 0);
        m.tagId = r.i("tagId", 0);
        m.parts.clear();
        m.uploadId = UUID.randomUUID().toString().replace("-", "");
        st.uploads.put(m.uploadId, m);
        return m;
    }

    private static List<Object> partUrls(Store st, Store.Model m) {
        List<Object> urls = new ArrayList<>();
        for (int i = 1; i <= m.totalParts; i++) urls.add(map("partNumber", i, "url", st.base + "upload/" + m.uploadId + "/" + i));
        return urls;
    }

    private static String finish(Store st, Req r) {
        Store.Model m = own(st, r, r.s("taskId") != null ? "taskId" : "serialize");
        if (m.uploaded) return m.id;
        for (int i = 1; i <= m.totalParts; i++)
            if (!m.parts.containsKey(i)) throw err(PARTS_MISSING, "part " + i + " not uploaded");
        for (JsonElement e : r.arr("completedEtag")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("nameValuePairs")) o = o.getAsJsonObject("nameValuePairs"); // an org.json object written by Gson
            byte[] part = m.parts.get(o.get("partNumber").getAsInt());
            if (part == null || !md5(part).equals(o.get("etag").getAsString().replace("\"", "")))
                throw err(PARTS_MISSING, "ETag of part " + o.get("partNumber") + " does not match");
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (int i = 1; i <= m.totalParts; i++) all.writeBytes(m.parts.get(i));
        st.files.put(m.id + "/upload", all.toByteArray());
        m.parts.clear();
        st.uploads.remove(m.uploadId);
        m.uploaded = true;
        m.status = Store.QUEUING;
        m.queuedAt = st.nextId();
        m.updated = System.currentTimeMillis();
        return m.id;
    }

    private static Store.Model own(Store st, Req r, String key) {
        Store.Model m = st.models.get(r.need(key));
        if (m == null || m.owner != r.user.id || m.status == Store.DELETED) throw err(MODEL_NOT_FOUND, "model not found");
        return m;
    }

    private static Store.Model byCalculateId(Store st, Req r, int id) {
        for (Store.Model m : st.models.values())
            if (m.calculateId == id && m.owner == r.user.id && m.status != Store.DELETED) return m;
        throw err(MODEL_NOT_FOUND, "model not found");
    }

    /** The caller's finished uploads of one family, newest first, filtered by name and by liked (score). */
    private static List<Store.Model> list(Store st, Req r, boolean nerf) {
        String name = r.s("name", "").toLowerCase();
        int score = r.i("score", 0);
        List<Store.Model> out = new ArrayList<>();
        for (Store.Model m : st.models.values())
            if (m.owner == r.user.id && m.nerf == nerf && m.uploaded && m.status != Store.DELETED
                    && m.name.toLowerCase().contains(name) && (score <= 0 || m.score >= score)) out.add(0, m);
        return out;
    }

    private static List<String> ids(Store st, Req r, boolean nerf) {
        List<String> out = new ArrayList<>();
        for (Store.Model m : list(st, r, nerf)) out.add(m.id);
        return out;
    }

    private static Object delete(Store st, Req r, List<String> ids, Object result) {
        for (String id : ids) {
            Store.Model m = st.models.get(id);
            if (m != null && m.owner == r.user.id) m.status = Store.DELETED;
        }
        return result;
    }

    private static String rename(Store st, Store.Model m, String name, int existCode) {
        name = name.trim();
        if (name.isEmpty()) throw err(BAD_REQUEST, "name is empty");
        for (Store.Model x : st.models.values())
            if (x != m && x.owner == m.owner && x.nerf == m.nerf && x.status != Store.DELETED && x.name.equals(name))
                throw err(existCode, "name already used");
        m.name = name;
        m.updated = System.currentTimeMillis();
        return m.id;
    }

    /** A cropped or edited model: a new queued task made from the original's upload. */
    private static Store.Model copy(Store st, Req r) {
        Store.Model src = own(st, r, "originalSerialize"), m = new Store.Model();
        m.calculateId = (int) st.nextId();
        m.id = "S" + m.calculateId + UUID.randomUUID().toString().substring(0, 8);
        m.owner = src.owner;
        m.name = src.name + " (" + m.calculateId + ")";
        m.tagId = src.tagId;
        m.property = src.property;
        m.fileFormat = src.fileFormat;
        m.mediaCount = src.mediaCount;
        m.uploaded = true;
        m.queuedAt = st.nextId();
        byte[] upload = st.files.get(src.id + "/upload");
        if (upload != null) st.files.put(m.id + "/upload", upload);
        st.models.put(m.id, m);
        return m;
    }

    private static String path(Store st, Store.Model m) {
        if (m.status != Store.SUCCESS || !st.files.containsKey(m.id + "/model")) throw err(MODEL_NOT_READY, "model not finished");
        return st.base + "files/" + m.id + "/model";
    }

    private static String export(Store st, Req r, Store.Model m, int type) {
        String path = path(st, m);
        if (m.isExport == 0) {
            m.isExport = type;
            r.user.exportCount++;
        }
        return path;
    }

    private static String mail(Store st, String to, String text) {
        if (!to.contains("@")) throw err(INFO_ERROR, "not an e-mail address");
        st.mail(to, text);
        return to;
    }

    private static String tagName(Store st, int id) {
        for (Map<String, Object> t : st.tags) if (t.get("id").equals(id)) return (String) t.get("tagName");
        return "";
    }

    private static String formatName(Store st, int id) {
        for (Map<String, Object> f : st.formats) if (f.get("id").equals(id)) return (String) f.get("name");
        return "";
    }

    private static String url(Store st, Store.Model m) {
        return m.status == Store.SUCCESS && st.files.containsKey(m.id + "/model") ? st.base + "files/" + m.id + "/model" : "";
    }

    /** A finished model's texture, also its cover. */
    private static String texture(Store st, Store.Model m) {
        return url(st, m).isEmpty() ? "" : st.base + "files/texture.png";
    }

    static Map<String, Object> taskInfo(Store st, Store.Model m) {
        byte[] model = st.files.get(m.id + "/model");
        return map("calculateId", m.calculateId, "calculateName", m.name, "score", m.score, "serialize", m.id,
                "status", m.status, "tagId", m.tagId, "tagName", tagName(st, m.tagId),
                "tag", map("id", m.tagId, "tagName", tagName(st, m.tagId)), "coverUrl", texture(st, m), "coverSize", 0L,
                "modelUrl", url(st, m), "modelSize", model == null ? 0L : (long) model.length, "textureUrl", texture(st, m),
                "textureSize", 0L, "createTime", m.created, "isExport", m.isExport, "ifMask", m.mask ? 1 : 0,
                "type", m.nerf ? 2 : 1, "topologyStatus", m.topologyStatus, "property", m.property);
    }

    static Map<String, Object> nerfInfo(Store st, Store.Model m) {
        return map("id", (long) m.calculateId, "taskId", m.id, "createTime", m.created, "updateTime", m.updated,
                "status", m.status, "name", m.name, "coverPath", "", "property", m.property, "calculateType", m.scanType,
                "isMesh", m.mesh, "score", m.score, "topologyStatus", m.topologyStatus, "modelUrl", url(st, m));
    }
}
