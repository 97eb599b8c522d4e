// Stand-in for the app's HTTP API server (not the real server): the in-memory state every answer is built from
// (accounts, tokens, e-mail codes, scans and models, orders, the content catalogue). Nothing is persisted.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps the in-memory state that request handlers read and change, with one shared sequence for
 * user ids starting at 1001. The constructor fills the catalogue lists and puts placeholder
 * images, pages and sample meshes into `files`, keyed by the path that follows "files/" in the
 * URLs it builds from `base`. `login` creates a random token that maps to the user's id in
 * `tokens`, and `byToken` resolves a token back through that map. `deleteUser` removes the user
 * together with the user's tokens and owned models, but leaves the user's orders and uploads in
 * place.
 */
final class Store {
    static final int PROCESSING = 0, FAILED = 1, SUCCESS = 2, QUEUING = 3, DELETED = 4;

    static final class User {
        long id, created = System.currentTimeMillis(), vipEnd = -1;
        String email = "", password = "", name = "", anonymousId = "", invitationCode = "", deviceToken = "",
                googleId = "", appleId = "", lastLoginTime = "";
        boolean guest, active;
        int registerType, quizStatus = -1, logins, vipType = -1, lastPayType = -1, answerNum, invitationUsed,
                weekNum, scoreCount, exportCount, commentCount;
        long invitedBy;
        boolean quizCouponTaken;
        Map<String, Object> nextSub, nowSub;
        final Map<Integer, Integer> popups = new HashMap<>();
        final List<Object> questionnaires = new ArrayList<>();

        boolean vip() { return vipEnd > System.currentTimeMillis(); }
    }

    static final class Model {
        String id, name = "", uploadId = "", errorCode = "";
        long owner, created = System.currentTimeMillis(), updated = created, queuedAt;
        int calculateId, tagId, property = 1, scanType, uploadType, fileFormat, modelQuality, textureQuality,
                mediaCount, duration, totalParts, status = QUEUING, topologyStatus = -1, score, isExport;
        boolean nerf, featureless, visible, aiTrain, mask, averageBlend, uploaded, mesh;
        final Map<Integer, byte[]> parts = new HashMap<>();
        Map<String, Object> retopo;
    }

    static final class Order {
        String orderId, serialize = "", projectId = "", offerId = "", currencyCode = "", currency = "",
                purchaseToken = "", transactionId = "", remarks = "";
        long userId, created = System.currentTimeMillis(), updated = created;
        int type, payType, status;
        double price;
    }

    static final class Code {
        String uuid, code;
        int type;
        long expires;
    }

    final String base;
    private final Random random = new Random();
    private long seq = 1000;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Model> models = new LinkedHashMap<>();
    final Map<String, Model> uploads = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Integer> redeemCodes = new HashMap<>();
    final Map<String, List<String>> outbox = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    // Catalogue: the content the server's operators would have entered.
    final List<Map<String, Object>> tags = new ArrayList<>(), formats = new ArrayList<>(), products = new ArrayList<>(),
            offers = new ArrayList<>(), posters = new ArrayList<>(), multimedia = new ArrayList<>(),
            questions = new ArrayList<>(), officialModels = new ArrayList<>(), configs = new ArrayList<>(),
            versions = new ArrayList<>();
    final Set<String> clicks = new HashSet<>();
    final long activityStart, activityEnd;

    Store(String base) {
        this.base = base;
        long now = System.currentTimeMillis();
        activityStart = now - 86_400_000L;
        activityEnd = now + 7 * 86_400_000L;
        String[] tagNames = {"Object", "People", "Scene", "Other"};
        for (int i = 0; i < tagNames.length; i++) tags.add(map("id", i + 1, "tagName", tagNames[i]));
        String[] formatNames = {"OBJ", "FBX", "STL", "PLY", "GLB", "GLTF", "USDZ", "XYZ"};
        for (int i = 0; i < formatNames.length; i++) formats.add(map("name", formatNames[i], "id", i + 1));
        products.add(map("id", 1, "projectId", "model_export", "price", 4.99, "remark", "Export one model", "type", 1));
        products.add(map("id", 2, "projectId", "premium_monthly", "price", 9.99, "remark", "Premium, one month", "type", 2));
        products.add(map("id", 3, "projectId", "premium_yearly", "price", 59.99, "remark", "Premium, one year", "type", 3));
        offers.add(map("code", "WELCOME50", "projectId", "premium_yearly", "offerId", "welcome50", "discount", 0.5,
                "offerPeriod", 1, "offerPrice", 29.99, "originalPrice", 59.99, "styleType", "NewbieEvent"));
        offers.add(map("code", "RETURN30", "projectId", "premium_yearly", "offerId", "return30", "discount", 0.3,
                "offerPeriod", 1, "offerPrice", 41.99, "originalPrice", 59.99, "styleType", "Returning User Offer"));
        posters.add(map("id", 1, "type", "1", "name", "Community", "remarks", "Join the community", "activityPath",
                base + "pages/community", "imgPath", base + "files/posters/1.png", "sum", 0L, "isNew", true, "isUp", true, "isDel", 0));
        posters.add(map("id", 2, "type", "2", "name", "Creator plan", "remarks", "Share your scans", "activityPath",
                base + "pages/creator", "imgPath", base + "files/posters/2.png", "sum", 0L, "isNew", false, "isUp", true, "isDel", 0));
        // Upload-page tips (type 3); every poster's image is a small placeholder served from files/.
        byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        for (int i = 1; i <= 4; i++) files.put("posters/" + i + ".png", png);
        files.put("texture.png", png); // a finished model's texture and cover, and the official models' cover
        for (int i = 3; i <= 4; i++) {
            posters.add(map("id", i, "type", "3", "name", "Upload tip " + (i - 2), "remarks", "Scan in even light",
                    "activityPath", "", "imgPath", base + "files/posters/" + i + ".png", "sum", 0L, "isNew", false, "isUp", true, "isDel", 0));
        }
        // The web pages the content links (<base>pages/<name>), as small placeholder pages.
        for (String page : new String[]{"community", "creator", "tips", "tutorial"})
            files.put("pages/" + page, ("<html><body><h1>" + page + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        multimedia.add(map("id", 1, "name", "Scanning tips", "type", 1, "sort", 1, "isUp", true, "sum", 0,
                "jumpPath", base + "pages/tips", "imgName", "", "isNew", true, "coverType", 1, "creator", "team",
                "tag", "tutorial", "explorePath", base + "pages/tips", "exploreType", 1));
        multimedia.add(map("id", 2, "name", "Tell us about you", "type", 4, "sort", 2, "isUp", true, "sum", 0,
                "jumpPath", "", "imgName", "", "isNew", false, "coverType", 1, "creator", "team", "tag", "survey",
                "explorePath", "", "exploreType", 1));
        questions.add(question(1, 0, "What do you scan most?", "Objects", "People", "Places"));
        questions.add(question(2, 0, "How did you find the app?", "Store", "Friend", "Video"));
        questions.add(question(3, 2, "Which tutorial helped?", "Photo scan", "Video scan"));
        String obj = new String(ApiStubServer.MESH_OBJ, StandardCharsets.UTF_8);
        String ply = "ply\nformat ascii 1.0\nelement vertex 1\nproperty float x\nproperty float y\nproperty float z\nend_header\n0 0 0\n";
        for (int i = 1; i <= 3; i++) {
            boolean gs = i == 3;
            String file = "official/" + i + (gs ? "/model.ply" : "/model.obj");
            files.put(file, (gs ? ply : obj).getBytes(StandardCharsets.UTF_8));
            officialModels.add(map("isNew", i == 1, "imgPath", base + "files/texture.png", "name", "Sample " + i, "fiveNew", false,
                    "leaveSoon", false, "cornerMark", 0, "id", i, "isDel", "0", "createTime", activityStart,
                    "updateTime", "", "weights", 10 - i, "status", 1, "imgSize", 0L, "textureUrl", "",
                    "textureSize", 0L, "objUrl", base + "files/" + file, "objSize", (long) files.get(file).length,
                    "remark", "", "coverName", base + "files/texture.png", "objName", gs ? "model.ply" : "model.obj", "textureName", "",
                    "zipName", "", "type", gs ? 2 : 1));
        }
        configs.add(map("sKey", "youtubeLink", "sValue", base + "pages/tutorial"));
        versions.add(map("name", "1.0", "versionNumber", 1L, "remark", "First release", "type", 1, "status", 1,
                "isUp", true, "isForceUpdate", false, "creator", "team", "operator", "team", "deviceType", "1", "imgName", ""));
    }

    private Map<String, Object> question(int id, int mediaId, String title, String... options) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < options.length; i++)
            list.add(map("questionnaireOptionId", id * 10 + i, "description", options[i], "descriptionCode", "",
                    "type", 2, "questionType", 1, "isSelect", false));
        return map("id", id, "title", title, "titleCode", "", "type", 1, "questionnaireOptions", list,
                "titleMultiLanguage", new ArrayList<>(), "multimediaId", mediaId);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    long nextId() { return ++seq; }

    String code6() { return String.format("%06d", random.nextInt(1_000_000)); }

    User newUser() {
        User u = new User();
        u.id = nextId();
        u.invitationCode = Long.toString(60_466_176L + u.id * 7919L, 36).toUpperCase(); // 6 characters (36^5 + n), as the app takes
        u.name = "user" + u.id;
        users.put(u.id, u);
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        u.logins++;
        u.lastLoginTime = String.valueOf(System.currentTimeMillis());
        return token;
    }

    void deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        models.values().removeIf(m -> m.owner == u.id);
    }

    void mail(String to, String text) { outbox.computeIfAbsent(to.toLowerCase(), k -> new ArrayList<>()).add(text); }

    boolean paidExport(long userId, String serialize) {
        for (Order o : orders)
            if (o.userId == userId && o.type == 1 && o.status == 1 && o.serialize.equals(serialize)) return true;
        return false;
    }

    Map<String, Object> product(String projectId) {
        for (Map<String, Object> p : products) if (p.get("projectId").equals(projectId)) return p;
        return null;
    }

    Map<String, Object> productOfType(int type) {
        for (Map<String, Object> p : products) if (p.get("type").equals(type)) return p;
        return null;
    }

    Map<String, Object> userInfo(User u) {
        return map("id", u.id, "nickname", u.name, "userName", u.name, "invitationCode", u.invitationCode,
                "email", u.email, "lastLoginTime", u.lastLoginTime, "quizStatus", u.quizStatus,
                "firstLogin", u.logins <= 1 ? 1 : 0, "type", 0, "isVip", u.vip(), "registerType", u.registerType,
                "status", u.guest ? -1 : u.active ? 1 : 0, "vipType", u.vip() ? u.vipType : -1,
                "lastPayType", u.lastPayType, "endTime", u.vipEnd, "userVipNextRecord", u.nextSub,
                "userVipNowRecord", u.nowSub);
    }
}
