// Stand-in for the app's HTTP API server (not the real server): accounts (guest login, register, e-mail codes,
// login, user info, name and password, delete, logout, Google/Apple links, device token), invitations and coupons.
package stubserver;

import static stubserver.ApiStubServer.*;
import static stubserver.Store.map;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.on("POST", "v1/app/user/open/anonymousLogin", r -> {
            Store.User u = st.users.get(r.l("userId", -1));
            if (u != null && !u.guest) u = null; // only a guest account gets a token without a password
            String anon = r.s("anonymousId", "");
            for (Store.User x : st.users.values())
                if (u == null && x.guest && !anon.isEmpty() && anon.equals(x.anonymousId)) u = x;
            if (u == null) {
                u = st.newUser();
                u.guest = true;
                u.email = "guest" + u.id; // the app keeps a session only for a profile with an e-mail
                u.anonymousId = anon;
            }
            return map("userId", u.id, "token", st.login(u));
        });
        s.on("POST", "v1/app/user/open/register", r -> {
            String email = r.need("email").trim().toLowerCase();
            Store.User u = st.byEmail(email);
            thirdParty(u);
            if (u != null && u.active) throw err(REGISTERED, "account already registered");
            if (!r.need("password").matches("(?=.*[A-Za-z])(?=.*\\d).{8,20}")) throw err(PASSWORD_INVALID, "password must be 8-20 characters with letters and digits");
            Store.User inviter = null;
            String invite = r.s("inviteCode", "");
            for (Store.User x : st.users.values()) if (!invite.isEmpty() && x.invitationCode.equalsIgnoreCase(invite)) inviter = x;
            if (!invite.isEmpty() && inviter == null) throw err(INVITE_NOT_EXIST, "invitation code not found");
            if (u == null) {
                Store.User guest = st.users.get(r.l("userId", -1));
                u = guest != null && guest.guest ? guest : st.newUser();
            }
            u.email = email;
            u.password = r.need("password");
            u.guest = false;
            u.registerType = 1;
            if (inviter != null && inviter != u) u.invitedBy = inviter.id;
            return String.valueOf(u.id);
        });
        s.on("POST", "v1/app/user/open/sendEmail", r -> {
            String email = r.need("email").trim().toLowerCase();
            int type = r.i("type", 1);
            Store.User u = st.byEmail(email);
            if (type == 1 && u != null && u.active) throw err(REGISTERED, "account already registered");
            if (type != 1 && (u == null || !u.active)) throw err(USER_NOT_EXIST, "account not found");
            if (type == 2) thirdParty(u);
            Store.Code c = new Store.Code();
            c.uuid = UUID.randomUUID().toString();
            c.code = st.code6();
            c.type = type;
            c.expires = System.currentTimeMillis() + 10 * 60_000L;
            st.codes.put(email, c);
            st.mail(email, "Your verification code: " + c.code);
            return c.uuid;
        });
        s.on("POST", "v1/app/user/open/verifyEmailCode", r -> {
            String email = r.need("email").trim().toLowerCase();
            int type = r.i("type", 1);
            Store.Code c = st.codes.get(email);
            if (c == null || c.type != type || !c.uuid.equals(r.s("uuid")) || !c.code.equals(r.s("code")))
                throw err(CODE_FAILED, "verification failed");
            if (c.expires < System.currentTimeMillis()) throw err(CODE_EXPIRED, "code expired");
            Store.User u = st.byEmail(email);
            if (u == null) throw err(USER_NOT_EXIST, "account not found");
            String password = r.s("password", "");
            if (type == 1) u.active = true;
            else if (type == 2 && !password.isEmpty()) u.password = password;
            else if (type == 3) st.deleteUser(u);
            if (type != 2 || !password.isEmpty()) st.codes.remove(email); // a reset keeps its code for the next step
            return "";
        });
        s.on("POST", "v1/app/auth/open/login", r -> {
            Store.User u = st.byEmail(r.need("email").trim());
            if (u == null) throw err(USER_NOT_EXIST, "account not found");
            if (!u.active) throw err(INACTIVATED, "e-mail not verified");
            thirdParty(u);
            if (!u.password.equals(r.s("password"))) throw err(WRONG_PASSWORD, "wrong password");
            return st.login(u);
        });
        s.on("GET", "v1/app/user/info", r -> st.userInfo(r.user));
        Route rename = r -> {
            String name = r.s("name", "").trim();
            if (name.isEmpty()) throw err(INFO_ERROR, "name is empty");
            r.user.name = name;
            return name;
        };
        s.on("PUT", "v1/app/user/updateByName", rename);
        s.on("POST", "v1/app/user/checkOldPass", r -> {
            if (r.user.password.isEmpty() || !r.user.password.equals(r.s("password"))) throw err(WRONG_PASSWORD, "old password wrong");
            return true;
        });
        s.on("PUT", "v1/app/user/changePassword", r -> {
            r.user.password = r.need("password");
            return "";
        });
        s.on("POST", "v1/app/auth/logout", r -> {
            st.tokens.remove(r.token);
            return "";
        });
        s.on("POST", "v1/app/auth/updateDeviceToken", r -> {
            r.user.deviceToken = r.need("deviceToken");
            return "";
        });
        s.on("POST", "v1/app/auth/linkGoogle", r -> link(st, r, true));
        s.on("POST", "v1/app/auth/linkApple", r -> link(st, r, false));

        s.on("GET", "v1/app/invitation/getInvitePath", r -> st.base + "invite/" + r.user.invitationCode);
        s.on("GET", "v1/app/invitation/count", r -> {
            List<Store.User> invited = invited(st, r.user, 0);
            return map("inviteCount", invited.size(), "loginCount", invited(st, r.user, 2).size());
        });
        s.on("GET", "v1/app/invitation/page", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.User x : invited(st, r.user, r.i("status", 0)))
                rows.add(map("inviteEmail", x.email, "status", x.logins > 0 ? 2 : 1, "createTime", x.created));
            return page(rows, r);
        });
        s.on("GET", "v1/app/coupons/myCoupons", r -> {
            Store.User u = r.user;
            return map("id", "coupons-" + u.id, "userId", u.id, "userEmail", u.email, "weekNum", u.weekNum,
                    "answerNum", u.answerNum, "invitationNum", invited(st, u, 2).size() - u.invitationUsed,
                    "isDel", "0", "createTime", String.valueOf(u.created), "updateTime", String.valueOf(u.created));
        });
        s.on("POST", "v1/app/coupons/save", r -> {
            if (r.user.quizStatus != 1) throw err(QUIZ_NOT_DONE, "questionnaire not answered");
            if (r.user.quizCouponTaken) throw err(QUIZ_COUPON_TAKEN, "coupon already taken");
            r.user.quizCouponTaken = true;
            r.user.answerNum++;
            return String.valueOf(r.user.answerNum);
        });
    }

    /** Accounts registered with this user's invitation code; status 1 = not yet logged in, 2 = logged in, 0 = all. */
    static List<Store.User> invited(Store st, Store.User u, int status) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User x : st.users.values())
            if (x.invitedBy == u.id && x.active && (status == 0 || (x.logins > 0 ? 2 : 1) == status)) out.add(x);
        return out;
    }

    /** An account made by Google (3) or Apple (4) sign-in has no password: e-mail sign-in, sign-up and reset are refused. */
    private static void thirdParty(Store.User u) {
        if (u != null && u.password.isEmpty() && u.registerType >= 3)
            throw err(u.registerType == 4 ? APPLE_USED : THIRD_PARTY_USED, "e-mail uses " + (u.registerType == 4 ? "Apple" : "Google") + " sign-in");
    }

    /** Links a Google or Apple identity to the caller's account, or signs in to the account already linked to it. */
    private static String link(Store st, Req r, boolean google) {
        String[] id = identity(r.need("idToken"));
        for (Store.User x : st.users.values())
            if (id[0].equals(google ? x.googleId : x.appleId)) return st.login(x);
        Store.User u = r.user, owner = id[1].isEmpty() ? null : st.byEmail(id[1]);
        if (owner != null && owner != u) throw err(owner.registerType == 4 ? APPLE_USED : THIRD_PARTY_USED, "e-mail belongs to another account");
        if (!(google ? u.googleId : u.appleId).isEmpty()) throw err(THIRD_PARTY_LINKED, "account already linked");
        if (google) u.googleId = id[0];
        else u.appleId = id[0];
        if (u.guest) {
            u.guest = false;
            u.active = true;
            u.email = id[1].isEmpty() ? id[0] : id[1].toLowerCase();
            u.registerType = google ? 3 : 4;
        }
        return st.login(u);
    }
}
