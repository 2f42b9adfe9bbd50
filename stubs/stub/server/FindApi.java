// Replacement for the app's server (not the real one): the Find tab's dynamics (feed, likes,
// publish, delete), topics (catalogue in stubs/data/topics.json) and their follows, and the
// rankings (online users; coins paid and earned as State.payments records them).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Reply;
import stub.server.State.User;

/**
 * Keeps the feed's posts and each user's topic follows in lists and maps local to register, shared
 * only by these handlers, while topics come from a JSON catalogue and rankings read users and
 * payments from State. The list handler filters posts by author, topic or a like threshold, sorts
 * them by likes or newest id, pages them, and builds each row with the author, a relative age and
 * the post's topic row. A new post gets the last post's id plus one. The data.do route wraps
 * whatever handler that path had when register ran, so the home lists must be registered first.
 * Rankings either list online users or sum each user's payments over a day, week or thirty days,
 * leave out users who turned on privacy, and sort by that sum.
 */
final class FindApi {
    /** A dynamic with at least this many likes is hot (the topics' "essence" tab). */
    static final int HOT_LIKES = 2;
    static final long DAY = 24 * 3600_000L;

    static final class Dynamic {
        int id, userId, topicId;
        String content;
        final List<String> images = new ArrayList<>();
        long time;
        final Set<Integer> likes = new HashSet<>();
    }

    static void register(ApiServer s) {
        State st = s.state;
        List<Dynamic> dynamics = new ArrayList<>();
        Map<Integer, Set<Integer>> topicFollows = new HashMap<>(); // userId -> followed topic ids
        JsonArray topics = ApiServer.data("topics.json").getAsJsonArray();

        s.route("match/dynamic/list.do", r -> {
            User me = r.user();
            String user = r.get("queryUserId"), topic = r.get("topicId"), sort = r.get("sortType");
            List<Dynamic> found = new ArrayList<>();
            for (Dynamic d : dynamics) {
                if (user != null && !user.isEmpty() && d.userId != Integer.parseInt(user)) continue;
                if (topic != null && !topic.isEmpty() && d.topicId != Integer.parseInt(topic)) continue;
                if ("3".equals(sort) && d.likes.size() < HOT_LIKES) continue;
                found.add(d);
            }
            Comparator<Dynamic> newest = Comparator.comparingInt(d -> -d.id);
            // 1: recommended (most liked first); 3: hot only; otherwise newest first
            found.sort("1".equals(sort) || "3".equals(sort) ? Comparator.<Dynamic>comparingInt(d -> -d.likes.size()).thenComparing(newest) : newest);
            int size = r.num("pageSize");
            JsonArray rows = new JsonArray();
            for (Dynamic d : ApiServer.page(found, r.num("pageNo"), size)) rows.add(row(r, st, d, me, topics, dynamics, topicFollows));
            return new Reply(1, "success", rows, ApiServer.pages(found, size));
        });
        s.route("match/isLogin/dynamic/add.do", r -> {
            User me = r.user();
            Dynamic d = new Dynamic();
            d.userId = me.userId;
            d.content = r.get("content") == null ? "" : r.get("content").trim();
            String topic = r.get("topicId");
            if (topic != null && !topic.isEmpty() && !topic.equals("0") && !topic.equals("-1")) {
                d.topicId = Integer.parseInt(topic);
                if (topic(topics, d.topicId) == null) throw new Fail(0, "No such topic");
            }
            if (r.get("imageVos") != null) {
                for (JsonElement e : JsonParser.parseString(r.get("imageVos")).getAsJsonArray()) {
                    d.images.add(e.getAsJsonObject().get("imageUrl").getAsString());
                }
            }
            if (d.content.isEmpty() && d.images.isEmpty()) throw new Fail(0, "Please write something or add a picture");
            if (d.images.size() > 4) throw new Fail(0, "At most 4 pictures");
            d.id = dynamics.isEmpty() ? 1 : dynamics.get(dynamics.size() - 1).id + 1;
            d.time = System.currentTimeMillis();
            dynamics.add(d);
            return new Reply(1, "Published", null, 0);
        });
        s.route("match/isLogin/dynamic/upVote.do", r -> {
            if (!dynamic(dynamics, r.num("dynamicMomentId")).likes.add(r.user().userId)) throw new Fail(0, "Already liked");
            return null;
        });
        s.route("match/isLogin/dynamic/cancelVote.do", r -> {
            if (!dynamic(dynamics, r.num("dynamicMomentId")).likes.remove(r.user().userId)) throw new Fail(0, "Not liked");
            return null;
        });
        s.route("match/isLogin/dynamic/delete.do", r -> {
            Dynamic d = dynamic(dynamics, r.num("id"));
            if (d.userId != r.user().userId) throw new Fail(0, "Not your dynamic");
            dynamics.remove(d);
            return null;
        });

        s.route("match/topic/getTopicsInfo.do", r -> {
            User me = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement t : topics) out.add(topicRow(r, t.getAsJsonObject(), me, dynamics, topicFollows));
            return out;
        });
        s.route("match/topic/getTopics.do", r -> {
            User me = r.user();
            JsonArray all = new JsonArray(), followed = new JsonArray();
            for (JsonElement t : topics) {
                JsonObject row = topicRow(r, t.getAsJsonObject(), me, dynamics, topicFollows);
                all.add(row);
                if (row.get("isFollow").getAsString().equals("1")) followed.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("recommendTopics", all);
            out.add("followTopics", followed);
            return out;
        });
        s.route("match/topic/followCancelTopic.do", r -> {
            User me = r.user();
            int id = r.num("topicId");
            if (topic(topics, id) == null) throw new Fail(0, "No such topic");
            Set<Integer> mine = topicFollows.computeIfAbsent(me.userId, k -> new HashSet<>());
            if (r.num("type") == 1) mine.add(id);
            else if (r.num("type") == 2) mine.remove(id);
            else throw new Fail(0, "Unknown type");
            return null;
        });

        // The rankings share the home lists' path: other services go to the handler before this one.
        ApiServer.Handler home = s.handler("chatx-api/api/svces/data.do");
        s.route("chatx-api/api/svces/data.do", r -> {
            String service = r.get("serviceName");
            if (service == null || !service.startsWith("MRank")) return home.handle(r);
            User me = r.user();
            List<User> ranked = new ArrayList<>();
            Map<Integer, Double> score = new HashMap<>();
            if (service.equals("MRankOnlineService")) {
                for (User u : st.users.values()) if (u != me && u.session != null && u.isPerfect == 0) ranked.add(0, u);
            } else {
                boolean paid = service.endsWith("ConsumeService");
                if (!paid && !service.endsWith("IncomeService")) throw new Fail(0, "Unknown service");
                long since = System.currentTimeMillis() - (service.startsWith("MRankDay") ? DAY : service.startsWith("MRankWeek") ? 7 * DAY : 30 * DAY);
                for (State.Payment p : st.payments) {
                    if (p.time() >= since) score.merge(paid ? p.from() : p.to(), p.coins(), Double::sum);
                }
                for (Map.Entry<Integer, Double> e : score.entrySet()) {
                    User u = st.users.get(e.getKey());
                    // who turned on privacy (E10) stays off the wealth (consume) or charm (income) list
                    if (e.getValue() > 0 && u != null && !"1".equals(paid ? u.invisibleRichOpen : u.invisibleGlamourOpen)) ranked.add(u);
                }
                ranked.sort(Comparator.comparingDouble(u -> -score.get(u.userId)));
            }
            int size = r.num("pageSize");
            List<JsonObject> rows = new ArrayList<>();
            for (User u : ApiServer.page(ranked, r.num("currentPage"), size)) {
                JsonObject row = HomeApi.row(u);
                row.addProperty("score", score.getOrDefault(u.userId, 0.0).intValue());
                row.addProperty("status", u.session != null ? 2 : 1); // 1 with vioceStatus 1: offline
                row.addProperty("vioceStatus", u.session != null ? 2 : 1);
                rows.add(row);
            }
            return Map.of("data", rows, "pageCount", ApiServer.pages(ranked, size));
        });
    }

    private static Dynamic dynamic(List<Dynamic> dynamics, int id) {
        for (Dynamic d : dynamics) if (d.id == id) return d;
        throw new Fail(0, "No such dynamic");
    }

    private static JsonObject topic(JsonArray topics, int id) {
        for (JsonElement t : topics) if (t.getAsJsonObject().get("id").getAsInt() == id) return t.getAsJsonObject();
        return null;
    }

    /** A topic as TopicDetailsBean JSON: isFollow "1" when me follows it, else "2". */
    private static JsonObject topicRow(ApiServer.Request r, JsonObject t, User me, List<Dynamic> dynamics, Map<Integer, Set<Integer>> follows) {
        int id = t.get("id").getAsInt(), n = 0;
        for (Dynamic d : dynamics) if (d.topicId == id) n++;
        JsonObject row = t.deepCopy();
        row.addProperty("topicImgUrl", r.base + t.get("topicImgUrl").getAsString());
        row.addProperty("dynamicNumStr", String.valueOf(n));
        row.addProperty("isFollow", follows.getOrDefault(me.userId, Set.of()).contains(id) ? "1" : "2");
        return row;
    }

    /** A dynamic as DynamicBean JSON seen by me; one without a topic has an empty topic name. */
    private static JsonObject row(ApiServer.Request r, State st, Dynamic d, User me, JsonArray topics, List<Dynamic> dynamics, Map<Integer, Set<Integer>> follows) {
        User u = st.users.get(d.userId);
        JsonObject j = new JsonObject();
        j.addProperty("id", d.id);
        j.addProperty("userId", d.userId);
        j.addProperty("content", d.content);
        j.addProperty("nickName", u.nickName);
        j.addProperty("portrait", u.portrait);
        j.addProperty("memberSign", u.memberSign);
        j.addProperty("isHot", d.likes.size() >= HOT_LIKES ? 1 : 0);
        j.addProperty("upVoteCount", d.likes.size());
        j.addProperty("upVote", d.likes.contains(me.userId));
        long min = (System.currentTimeMillis() - d.time) / 60_000;
        j.addProperty("longAgo", min < 1 ? "just now" : min < 60 ? min + " min ago" : min < 1440 ? min / 60 + " h ago" : min / 1440 + " d ago");
        JsonArray images = new JsonArray();
        for (String url : d.images) {
            JsonObject img = new JsonObject();
            img.addProperty("imageUrl", url);
            images.add(img);
        }
        j.add("imageVos", images);
        JsonObject topic = topic(topics, d.topicId);
        JsonObject none = new JsonObject();
        none.addProperty("topicName", "");
        j.add("topicDetailsBean", topic == null ? none : topicRow(r, topic, me, dynamics, follows));
        return j;
    }
}
