// Replacement server (not the real one): the NetEase NIM stand-in's server side, the nim/* protocol
// written at the top of stubs/com/netease/nimlib/NimCore.java, on the same State. An account is a
// user's yunxinAccid; its token is the session the account paths issued.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.ApiServer.Raw;
import stub.server.ApiServer.Request;
import stub.server.State.User;

public final class NimApi {
    private NimApi() {
    }

    static void register(ApiServer s) {
        State st = s.state;
        s.route("nim/login", r -> {
            JsonObject j = body(r);
            String accid = str(j, "accid");
            User u = st.bySession(str(j, "token"));
            if (u == null || !u.yunxinAccid.equals(accid)) return code(302);
            String sid = UUID.randomUUID().toString();
            st.nimSids.put(accid, sid);
            return Raw.json(Map.of("code", 200, "sid", sid));
        });
        s.route("nim/send", r -> {
            JsonObject j = body(r), m = j.getAsJsonObject("msg");
            String accid = str(j, "accid");
            if (!st.nimSids.containsKey(accid)) return code(403);
            st.msgs.add(new State.Msg(++st.seq, accid, str(m, "to"), m.get("time").getAsLong(), m));
            return code(200);
        });
        s.route("nim/pull", r -> {
            JsonObject j = body(r);
            String accid = str(j, "accid");
            if (!str(j, "sid").equals(st.nimSids.get(accid))) return code(417);
            long since = j.get("since").getAsLong();
            JsonArray msgs = new JsonArray(), receipts = new JsonArray(), notices = new JsonArray();
            for (State.Msg m : st.msgs) {
                if (m.seq() <= since || !(accid.equals(m.from()) || accid.equals(m.to()))) continue;
                JsonObject o = m.wire().deepCopy();
                o.addProperty("seq", m.seq());
                o.addProperty("read", readUpTo(st, m.to(), m.from()) >= m.time());
                msgs.add(o);
            }
            for (State.Receipt c : st.receipts) {
                if (c.seq() > since && c.peer().equals(accid)) receipts.add(json("from", c.reader(), "time", c.time()));
            }
            for (State.Notice n : st.notices) {
                if (n.seq() > since && n.to().equals(accid)) notices.add(json("from", n.from(), "content", n.content()));
            }
            JsonObject a = json("code", 200, "seq", st.seq);
            a.add("msgs", msgs);
            a.add("receipts", receipts);
            a.add("notifications", notices);
            return Raw.json(a);
        });
        s.route("nim/receipt", r -> {
            JsonObject j = body(r);
            st.receipts.add(new State.Receipt(++st.seq, str(j, "accid"), str(j, "peer"), j.get("time").getAsLong()));
            return code(200);
        });
        s.route("nim/user", r -> {
            List<Object> users = new ArrayList<>();
            for (JsonElement e : body(r).getAsJsonArray("accids")) {
                User u = st.find(x -> e.getAsString().equals(x.yunxinAccid));
                if (u != null) users.add(json("accid", u.yunxinAccid, "name", u.nickName, "avatar", u.portrait));
            }
            return Raw.json(Map.of("code", 200, "users", users));
        });
        s.route("nim/upload", r -> {
            String n = r.get("name");
            String name = UUID.randomUUID().toString().replace("-", "")
                    + (n != null && n.matches(".*\\.[A-Za-z0-9]{1,5}") ? n.substring(n.lastIndexOf('.')) : "");
            st.files.put(name, r.body);
            return Raw.json(Map.of("code", 200, "url", r.base + "files/" + name));
        });
    }

    /** Sends a custom notification (content: JSON text) from one account to another. */
    public static void notify(State st, String to, String from, String content) {
        synchronized (st) {
            st.notices.add(new State.Notice(++st.seq, to, from, content));
        }
    }

    /** The latest time up to which reader has read what sender sent. */
    private static long readUpTo(State st, String reader, String sender) {
        long t = Long.MIN_VALUE;
        for (State.Receipt c : st.receipts) if (c.reader().equals(reader) && c.peer().equals(sender)) t = Math.max(t, c.time());
        return t;
    }

    private static JsonObject body(Request r) {
        return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A JSON object from key, value pairs, leaving out null values. */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], ApiServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Raw code(int code) {
        return Raw.json(Map.of("code", code));
    }
}
