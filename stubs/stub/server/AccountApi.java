// Replacement server (not the real one): the account paths (login screens, binding, logout), the
// agreement pages, the main screen's start-up paths and the Qiniu-style upload that QiniuUploadManager reaches when
// spicechat.server is set. Failures answer resultCode 0 with a message; a missing session answers 2.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Raw;
import stub.server.ApiServer.Reply;
import stub.server.ApiServer.Request;
import stub.server.State.User;

/**
 * Registers the account, agreement, start-up and upload paths on one ApiServer, all reading and
 * changing its shared State. Each sign-in path ends in signIn, which calls State.login and answers
 * mine(u), and later calls find their user through the head's session in Request.user().
 */
final class AccountApi {
    private static final String LOGIN = "match/user/userLogin/";

    static void register(ApiServer s) {
        State st = s.state;
        s.route(LOGIN + "loginTourist.do", r -> {
            JsonObject head = r.head();
            // the device's guest account; without a device id, a new guest each time
            String device = head.has("deviceToken") ? head.get("deviceToken").getAsString() : null;
            User u = device == null ? null : st.find(x -> device.equals(x.device));
            if (u == null) {
                u = st.create(head);
                u.device = device;
                u.nickName = "Guest" + u.showId;
                u.isPerfect = 0;
            }
            return signIn(st, u);
        });
        s.route(LOGIN + "isRegister.do", r -> {
            String phone = r.get("account");
            return ApiServer.ok(st.find(x -> x.password != null && phone != null && phone.equals(x.phone)) != null ? 1 : 0);
        });
        s.route("match/teen/sendCode.do", r -> {
            String phone = r.get("userMobile");
            if (phone == null || phone.isEmpty()) throw new Fail(0, "Please enter your phone number");
            // The code is only printed to System.out here and is not delivered by SMS, so whoever
            // drives the app reads it from the log to pass on to verifySMSCode.do or
            // loginPhoneForCode.do.
            System.out.println("[sms] +" + r.get("areaCode") + " " + phone + " code " + st.newCode(phone, "sms"));
            return new Reply(1, "Verification code sent", null, 0);
        });
        s.route("match/teen/verifySMSCode.do", r -> {
            String why = st.checkCode(r.get("userMobile"), "sms", r.get("code"), false);
            if (why != null) throw new Fail(0, why);
            return ApiServer.ok(null);
        });
        // Password screen: sign in with a password, or (with the SMS code) register / reset it.
        s.route(LOGIN + "loginPhoneForCode.do", r -> {
            String phone = r.get("account"), code = r.get("smsCode"), password = r.get("password");
            User u = st.find(x -> phone != null && phone.equals(x.phone));
            if (code != null && !code.isEmpty()) {
                String why = st.checkCode(phone, "sms", code, true);
                if (why != null) throw new Fail(0, why);
                if (u == null) {
                    u = st.create(r.head());
                    u.phone = phone;
                }
                if (u.password == null || "1".equals(r.get("forgetPwdSign"))) u.password = password;
            } else if (u == null || u.password == null) {
                throw new Fail(0, "This phone number is not registered");
            }
            if (!u.password.equals(password)) throw new Fail(0, "Wrong password");
            return signIn(st, u);
        });
        s.route("match/pub_set/getCountryInfos", r -> ApiServer.data("area_codes.json"));
        // the agreement pages of the login screens and the VIP screen (WebActivity, type 1 or 2), from stubs/data/agreements.json
        for (String name : new String[]{"agreement", "vipAgreement"}) s.route("chatx-web/static/" + name, r -> {
            JsonObject page = ApiServer.data("agreements.json").getAsJsonObject().getAsJsonObject(name).getAsJsonObject(r.get("type"));
            if (page == null) throw new Fail(0, "No such agreement");
            StringBuilder html = new StringBuilder("<h1>" + page.get("title").getAsString() + "</h1>");
            for (JsonElement p : page.getAsJsonArray("paragraphs")) html.append("<p>").append(p.getAsString()).append("</p>");
            return new Raw(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
        // type 1 login, 2 bind, 3 unbind
        s.route("match/user/userRegister/sendEmailCode.do", r -> {
            String email = r.get("email");
            int type = r.num("type");
            if (email == null || !email.contains("@")) throw new Fail(0, "Please enter a valid e-mail address");
            boolean used = st.find(x -> email.equals(x.email)) != null;
            if (type == 2 && used) throw new Fail(0, "This e-mail is already bound to an account");
            if (type == 3 && !used) throw new Fail(0, "This e-mail is not bound");
            // As with SMS, the code is printed, not mailed, and it is filed under "mail" plus the
            // type, so a code sent with type 2 is only accepted where bindingAccount.do checks
            // "mail2".
            System.out.println("[mail] " + email + " code " + st.newCode(email, "mail" + type));
            return new Reply(1, "Verification code sent", null, 0);
        });
        s.route(LOGIN + "loginMailForCode.do", r -> {
            String email = r.get("account");
            String why = st.checkCode(email, "mail1", r.get("smsCode"), true);
            if (why != null) throw new Fail(0, why);
            User u = st.find(x -> email.equals(x.email));
            if (u == null) {
                u = st.create(r.head());
                u.email = email;
            }
            return signIn(st, u);
        });
        s.route(LOGIN + "loginFacebook.do", r -> social(st, r, 5));
        s.route(LOGIN + "loginGoogle.do", r -> social(st, r, 6));
        s.route(LOGIN + "loginTwitter.do", r -> social(st, r, 8));
        // Token login (LoginActivity2, LoginUtil): the token is a session this server issued.
        s.route(LOGIN + "loginPhone.do", r -> {
            User u = st.bySession(r.get("account"));
            if (u == null) throw new Fail(0, "Invalid or expired token");
            return new Reply(1, "Login successful", mine(u), 0);
        });
        s.route("match/userinfo/isLogin/perfect/userData.do", r -> {
            User u = r.user();
            String name = r.get("nickName");
            if (name == null || name.isBlank()) throw new Fail(0, "Please enter a nickname");
            u.nickName = name;
            u.userAge = r.num("userAge");
            u.sex = r.num("sex");
            if (r.get("portrait") != null) u.portrait = u.smallportrait = r.get("portrait");
            u.isPerfect = 0;
            // 1: show the become-an-anchor popup (women, not yet anchors)
            return ApiServer.ok(u.sex == 2 && u.userType != 1 ? 1 : 0);
        });
        s.route("match/file/clientUploadToken.do", r -> {
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = Base64.getUrlEncoder().encodeToString(
                    ("{\"scope\":\"spicechat\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
            // The token is a random id plus a base64 JSON policy with no signature, and the root
            // upload path accepts it only through st.uploadTokens until its deadline.
            String token = "stub:" + UUID.randomUUID().toString().replace("-", "") + ":" + policy;
            st.uploadTokens.put(token, deadline * 1000);
            return ApiServer.ok(Map.of("resourceUrl", r.base + "files/", "expired", 3600, "token", token));
        });
        // Qiniu form upload (multipart: token, optional key, file), posted to the up host's root.
        s.route("", r -> {
            Long deadline = st.uploadTokens.get(r.get("token"));
            byte[] file = r.files.get("file");
            if (deadline == null || deadline < System.currentTimeMillis() || file == null) {
                return new Raw(401, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(StandardCharsets.UTF_8));
            }
            String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(file));
            String key = r.get("key") != null ? r.get("key") : hash;
            st.files.put(key, file);
            return Raw.json(Map.of("key", key, "hash", hash));
        });
        s.route("match/user/wechat/isLogin/makeShareBinding.do", r -> {
            User u = r.user();
            String code = r.get("inviteCode");
            User inviter = st.find(x -> String.valueOf(x.showId).equals(code));
            if (inviter == null || inviter == u) throw new Fail(0, "Invalid invitation code");
            u.invitedBy = inviter.userId;
            u.invitedAt = System.currentTimeMillis();
            return ApiServer.ok(null);
        });
        s.route("match/pub_set/saveLangSetting.do", r -> {
            r.user().langCode = r.get("langCode");
            return ApiServer.ok(null);
        });
        s.route("chatx-push/push/quiteAccount.do", r -> {
            User u = st.bySession(r.head().has("session") ? r.head().get("session").getAsString() : null);
            if (u != null) {
                st.sessions.remove(u.session);
                u.session = null;
            }
            return ApiServer.ok(null);
        });
        // identityType 4 e-mail (with the code sent for it), 5 Facebook, 6 Google, 8 Twitter;
        // bindingSign 1 binds, 2 unbinds.
        s.route(LOGIN + "bindingAccount.do", r -> {
            User u = r.user();
            int type = r.num("identityType");
            String account = r.get("accountName");
            boolean bind = r.num("bindingSign") == 1;
            if (account == null || account.isEmpty()) throw new Fail(0, "No account given");
            if (type == 4) {
                String why = st.checkCode(account, bind ? "mail2" : "mail3", r.get("verificationCode"), true);
                if (why != null) throw new Fail(0, why);
            }
            User owner = st.find(x -> account.equals(account(x, type)));
            if (bind && owner != null && owner != u) throw new Fail(0, "This account is already bound to another user");
            if (!bind && owner != u) throw new Fail(0, "This account is not bound");
            setAccount(u, type, bind ? account : null);
            return new Reply(1, bind ? "Bound successfully" : "Unbound successfully", null, 0);
        });
        s.route("chatx-push/push/storeAccount_android.do", r -> {
            r.user().pushToken = r.get("token");
            return ApiServer.ok(null);
        });

        // main screen start-up
        s.route("chatx-api/menu/all.do", r -> ApiServer.data("menu.json"));
        s.route("match/tip/isLogin/getTip.do", r -> {
            r.user();
            return ApiServer.data("tips.json");
        });
        s.route("match/user/isLogin/userInfo/v1.1/getUserInfo.do", r -> {
            User u = r.user();
            JsonObject j = mine(u);
            SocialApi.counts(st, u, j); // fans and follows (Me tab)
            // u's visitors (people, as the visitor list counts them), and those who came since u last opened the list
            j.addProperty("visitorNum", ChatApi.visitors(st, u).size());
            j.addProperty("unReadVisitorNum", ChatApi.newVisitors(st, u));
            return j;
        });
        s.route("order/translationPackage/getExpireTime.do", r -> r.user().translation);
        s.route("match/user/isLogin/userInfo/userPosition.do", r -> {
            User u = r.user();
            u.province = r.get("province");
            u.region = u.city = r.get("city");
            u.longitude = r.get("longitude");
            u.latitude = r.get("latitude");
            return ApiServer.ok(null);
        });
        s.route("match/image_config/getImageConfigByType.do", r -> {
            for (JsonElement e : ApiServer.data("image_config.json").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("configType").getAsInt() != r.num("configType")) continue;
                c.addProperty("imageUrl", r.base + c.get("imageUrl").getAsString());
                return c;
            }
            return null;
        });
        s.route("match/Languages/getLanguagesEntitys", r -> ApiServer.data("languages.json"));
        s.route(LOGIN + "saveLanguageUser.do", r -> {
            User u = r.user();
            for (JsonElement g : ApiServer.data("languages.json").getAsJsonArray()) {
                for (JsonElement l : g.getAsJsonObject().getAsJsonArray("list")) {
                    if (l.getAsJsonObject().get("id").getAsInt() != r.num("languageId")) continue;
                    u.languagesVo = l;
                    return ApiServer.ok(null);
                }
            }
            throw new Fail(0, "Unknown language");
        });
    }

    /** The signed-in user's own UserBean, with the session (also the NIM token). */
    static JsonObject mine(User u) {
        JsonObject j = ApiServer.GSON.toJsonTree(u).getAsJsonObject();
        j.addProperty("session", u.session);
        j.addProperty("integerMoney", u.money); // the coin balance as the app reads it
        return j;
    }

    private static Reply signIn(State st, User u) {
        st.login(u);
        return new Reply(1, "Login successful", mine(u), 0);
    }

    /** Sign-in with a Facebook (5), Google (6) or Twitter (8) id, trusted as given. */
    private static Reply social(State st, Request r, int type) {
        String uid = r.get("uid");
        if (uid == null || uid.isEmpty()) throw new Fail(0, "Sign-in failed");
        User u = st.find(x -> uid.equals(account(x, type)));
        if (u == null) {
            u = st.create(r.head());
            setAccount(u, type, uid);
            u.nickName = r.get("name");
            String image = r.get("imageUrl");
            if (image != null && !image.isEmpty()) u.portrait = u.smallportrait = image;
        }
        return signIn(st, u);
    }

    private static String account(User u, int type) {
        switch (type) {
            case 4: return u.email;
            case 5: return u.facebook;
            case 6: return u.google;
            case 8: return u.twitter;
            default: throw new Fail(0, "Unknown account type");
        }
    }

    private static void setAccount(User u, int type, String v) {
        switch (type) {
            case 4: u.email = v; break;
            case 5: u.facebook = v; break;
            case 6: u.google = v; break;
            case 8: u.twitter = v; break;
            default: throw new Fail(0, "Unknown account type");
        }
    }
}
