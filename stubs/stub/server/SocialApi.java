// Replacement server's social graph and profiles (not the real server): search by ID, profiles,
// follows and the fans/follows lists, the blacklist, reports, and the edit-profile paths (job list
// from stubs/data/jobs.json). Follows, blacklists and reports live in State; others read them.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Reply;
import stub.server.State.User;
import stub.socket.SocketServer;

final class SocialApi {

    static void register(ApiServer s) {
        State st = s.state;
        // search by the ID shown on profiles
        s.route("match/userFriend/isLogin/queryFriend242.do", r -> {
            User me = r.user();
            User u = st.find(x -> String.valueOf(x.showId).equals(r.get("showId")));
            if (u == null) throw new Fail(0, "User not found");
            return profile(st, me, u);
        });
        s.route("match/user/userInfo/isLogin/getProfile230.do", r -> {
            User me = r.user();
            User u = st.users.get(r.num("profileId"));
            if (u == null) throw new Fail(0, "No such user");
            if (u != me) st.visits.add(new State.Visit(me.userId, u.userId, System.currentTimeMillis()));
            return profile(st, me, u);
        });

        s.route("match/follow/addFollow.do", r -> {
            User me = r.user();
            User u = other(st, me, r.num("followId"));
            st.follows.computeIfAbsent(me.userId, k -> new LinkedHashSet<>()).add(u.userId);
            return new Reply(1, "Followed", null, 0);
        });
        s.route("match/follow/delFollow.do", r -> {
            User me = r.user();
            if (!st.follows.getOrDefault(me.userId, new LinkedHashSet<>()).remove(r.num("followId"))) {
                throw new Fail(0, "You do not follow this user");
            }
            return new Reply(1, "Unfollowed", null, 0);
        });
        // the people I follow: userId is me, followId them
        s.route("match/follow/getFollowlist.do", r -> {
            User me = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (int id : st.follows.getOrDefault(me.userId, new LinkedHashSet<>())) {
                rows.add(0, fan(st.users.get(id), me.userId, id, true));
            }
            return page(r, rows);
        });
        // my fans: userId is the fan, followId me; follow tells whether I follow them back
        s.route("match/follow/getFollowedlist.do", r -> {
            User me = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, java.util.Set<Integer>> e : st.follows.entrySet()) {
                if (e.getValue().contains(me.userId)) {
                    rows.add(0, fan(st.users.get(e.getKey()), e.getKey(), me.userId, st.follows(me.userId, e.getKey())));
                }
            }
            return page(r, rows);
        });

        s.route("match/userFriend/isLogin/blacklistFriend.do", r -> {
            User me = r.user();
            User u = other(st, me, r.num("blacklistedId"));
            st.blacklists.computeIfAbsent(me.userId, k -> new LinkedHashMap<>()).putIfAbsent(u.userId, System.currentTimeMillis());
            return new Reply(1, "Added to the blacklist", null, 0);
        });
        s.route("match/userFriend/isLogin/removeBlacklist.do", r -> {
            User me = r.user();
            if (st.blacklists.getOrDefault(me.userId, new LinkedHashMap<>()).remove(r.num("blacklistedId")) == null) {
                throw new Fail(0, "This user is not in your blacklist");
            }
            return new Reply(1, "Removed from the blacklist", null, 0);
        });
        s.route("match/userFriend/isLogin/getBlacklist.do", r -> {
            User me = r.user();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : st.blacklists.getOrDefault(me.userId, new LinkedHashMap<>()).entrySet()) {
                User u = st.users.get(e.getKey());
                JsonObject j = new JsonObject();
                j.addProperty("blacklistedId", u.userId);
                j.addProperty("crateTime", f.format(new Date(e.getValue())));
                j.addProperty("nickName", u.nickName);
                j.addProperty("portrait", u.portrait);
                rows.add(0, j);
            }
            return rows;
        });
        // a report (ComplaintActivity): sellerId is who (or what) is reported, fackOrderId the reason picked
        s.route("order/complain/createComplaint", r -> {
            User me = r.user();
            String contact = r.get("contactInfo");
            if (contact == null || !contact.contains("@")) throw new Fail(0, "Please enter your e-mail address");
            int category = r.num("fackOrderId");
            if (category < 1 || category > 7) throw new Fail(0, "Please choose a reason");
            String images = r.get("url") == null ? "" : r.get("url");
            st.complaints.add(new State.Complaint(me.userId, r.num("sellerId"), category, contact,
                    r.get("reason") == null ? "" : r.get("reason"), images));
            return new Reply(1, "Report received", null, 0);
        });

        // edit profile
        s.route("match/user/isLogin/userInfo/userConfigJob/getJobList", r -> {
            r.user();
            return ApiServer.data("jobs.json");
        });
        // profession is a job code from the job list; "" keeps the current job
        s.route("match/user/isLogin/userInfo/updateNickNamePresentation.do", r -> {
            User me = r.user();
            String name = r.get("nickName");
            if (name == null || name.isBlank()) throw new Fail(0, "Please enter a nickname");
            String job = me.customJobName, code = r.get("profession");
            if (code != null && !code.isEmpty()) job = jobName(code);
            me.nickName = name;
            me.customJobName = job;
            if (r.get("presentation") != null) me.presentation = r.get("presentation");
            if (r.get("height") != null) me.height = r.get("height");
            if (r.get("weight") != null) me.weight = r.get("weight");
            if (r.num("userAge") > 0) me.userAge = r.num("userAge");
            return new Reply(1, "Saved", null, 0);
        });
        // percent of the seven basic fields the edit screen counts
        s.route("match/userinfo/infoFinishDegree", r -> {
            User u = r.user();
            boolean[] filled = {!isEmpty(u.nickName), u.userAge > 0, !u.height.isEmpty() && !u.weight.isEmpty(),
                    !u.customJobName.isEmpty(), u.sex != 0, !u.presentation.isEmpty(), !u.region.isEmpty()};
            int n = 0;
            for (boolean b : filled) if (b) n++;
            return n * 100 / filled.length;
        });
    }

    /** A user's UserBean as viewer sees it: follow and block flags both ways, fan counts, album photos, call minutes, live room. */
    static JsonObject profile(State st, User viewer, User u) {
        JsonObject j = ApiServer.GSON.toJsonTree(u).getAsJsonObject();
        j.addProperty("targetYunxinAccid", u.yunxinAccid);
        boolean following = st.follows(viewer.userId, u.userId);
        j.addProperty("followFlag", following);
        j.addProperty("isFollowFlag", following);
        j.addProperty("black", st.blocked(viewer.userId, u.userId)); // viewer blocked u
        j.addProperty("isBlacklisted", st.blocked(u.userId, viewer.userId) ? 1 : 0); // u blocked viewer
        counts(st, u, j);
        com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
        for (JsonObject p : u.imageVos) photos.add(p.get("photoPath"));
        j.add("photos", photos);
        // call minutes (a started minute counts) of u's answered calls today and in all
        long now = System.currentTimeMillis(), today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long day = 0, total = 0;
        for (CallApi.Order o : st.calls) {
            long[] talk = SocketServer.talks.get(o.id());
            if ((o.from() != u.userId && o.to() != u.userId) || talk == null) continue;
            long minutes = ((talk[1] == 0 ? now : talk[1]) - talk[0] + 59_999) / 60_000;
            total += minutes;
            if (talk[0] >= today) day += minutes;
        }
        j.addProperty("dayCallTime", String.valueOf(day));
        j.addProperty("totalCallTime", String.valueOf(total));
        Integer room = st.liveRooms.get(u.userId);
        j.addProperty("isLive", room == null ? "0" : "1");
        if (room != null) j.addProperty("liveRoomId", String.valueOf(room));
        return j;
    }

    /** Adds u's fansNum and focusNum (follows) to its UserBean JSON. */
    static void counts(State st, User u, JsonObject j) {
        int fans = 0;
        for (java.util.Set<Integer> f : st.follows.values()) if (f.contains(u.userId)) fans++;
        j.addProperty("fansNum", fans);
        j.addProperty("focusNum", st.follows.getOrDefault(u.userId, java.util.Set.of()).size());
    }

    private static User other(State st, User me, int id) {
        User u = st.users.get(id);
        if (u == null) throw new Fail(0, "No such user");
        if (u == me) throw new Fail(0, "That is you");
        return u;
    }

    /** A FansBean row about u. */
    private static JsonObject fan(User u, int userId, int followId, boolean follow) {
        JsonObject j = new JsonObject();
        j.addProperty("userId", userId);
        j.addProperty("followId", followId);
        j.addProperty("nickName", u.nickName);
        j.addProperty("portrait", u.portrait);
        j.addProperty("region", u.region);
        j.addProperty("sex", u.sex);
        j.addProperty("userAge", u.userAge);
        j.addProperty("memberSign", u.memberSign);
        j.addProperty("follow", follow);
        return j;
    }

    /** One page (page_no from 1, page_size) of rows, with the page count. */
    private static Reply page(ApiServer.Request r, List<JsonObject> rows) {
        int size = r.num("page_size");
        return new Reply(1, "success", ApiServer.page(rows, r.num("page_no"), size), ApiServer.pages(rows, size));
    }

    private static String jobName(String code) {
        for (JsonElement e : ApiServer.data("jobs.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("jobCode").getAsString().equals(code)) return e.getAsJsonObject().get("jobName").getAsString();
        }
        throw new Fail(0, "Unknown job");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
