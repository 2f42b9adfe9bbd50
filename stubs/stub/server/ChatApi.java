// Replacement for the app's server (not the real one): chat beyond plain text and visitors. Text
// translation (word by word with stubs/data/dictionary.json), voice-note transcripts (aac2Text.do:
// the note's length read from its ADTS frames, said in the speaker's language), the speech and
// translation switch, and the visitor lists built from State.visits (a visit is recorded when a
// profile is fetched, getProfile230.do).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Raw;
import stub.server.ApiServer.Reply;
import stub.server.State.User;
import stub.socket.SpeechServer;

final class ChatApi {
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    static void register(ApiServer s) {
        State st = s.state;
        List<Map<String, String>> dictionary = new ArrayList<>();
        for (JsonElement e : ApiServer.data("dictionary.json").getAsJsonArray()) {
            Map<String, String> entry = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> w : e.getAsJsonObject().entrySet()) entry.put(w.getKey(), w.getValue().getAsString());
            dictionary.add(entry);
        }
        // userId -> time up to which the user has seen their visitors (either visitor list)
        Map<Integer, Long> seen = st.visitorsSeen;

        // a chat message's push to the partner's phone: the server checks both users; the push
        // itself goes to a device's push service, which is not rebuilt here
        s.route("order/im/pushImZhiwei.do", r -> {
            r.user();
            if (st.users.get(r.num("sellerId")) == null) throw new Fail(0, "No such user");
            return ApiServer.ok(null);
        });
        s.route("translate", r -> {
            String to = lang(r.get("to")), q = r.get("q") == null ? "" : r.get("q");
            // a speech transcript's language tag ("[es-MX] ...") is no word of speech: it stays as it came
            String tag = q.matches("\\[[\\w-]+\\] .*") ? q.substring(0, q.indexOf(']') + 1) : "";
            q = q.substring(tag.length());
            String from = "auto".equals(r.get("from")) || r.get("from") == null ? detect(dictionary, q, to) : lang(r.get("from"));
            JsonObject a = new JsonObject();
            a.addProperty("from", from);
            a.addProperty("text", tag + translate(dictionary, from, to, q));
            return Raw.json(a);
        });
        s.route("order/speech/aac2Text.do", r -> {
            r.user();
            String url = r.get("url") == null ? "" : r.get("url");
            byte[] audio = url.contains("files/") ? st.files.get(url.substring(url.lastIndexOf("files/") + 6)) : null;
            if (audio == null) throw new Fail(0, "No such voice note");
            double seconds = adtsSeconds(audio);
            String said = seconds == 0 ? "silence" : String.format(Locale.ROOT, "%.1f seconds of speech", seconds);
            String code = r.get("languageCode");
            return ApiServer.ok(translate(dictionary, "en", code == null || code.isEmpty() ? "en" : lang(code), said));
        });
        // the speech server's transcripts, said in the speaker's language as the voice notes are
        SpeechServer.say = (code, said) -> translate(dictionary, "en", lang(code), said);
        s.route("match/user/speech/switch.do", r -> {
            User u = r.user();
            u.speechFlag = r.num("speechFlag") == 1 ? 1 : 0;
            return ApiServer.ok(null);
        });

        // visitors, newest first: one row per visitor with their number of visits
        s.route("match/user_visitor/getVistorFollow.do", r -> {
            User me = r.user();
            List<User> all = visitors(st, me);
            if (r.num("pageNo") <= 1) seen.put(me.userId, lastVisit(st, me));
            return page(r, all, v -> {
                JsonObject j = new JsonObject();
                j.addProperty("user_id", v.userId);
                j.addProperty("nick_name", v.nickName);
                j.addProperty("portrait", v.portrait);
                j.addProperty("msg", "Visited your profile");
                j.addProperty("datetime", time(lastVisit(st, me, v)));
                j.addProperty("num", String.valueOf(count(st, me, v)));
                j.addProperty("memberSign", v.memberSign);
                return j;
            });
        });
        s.route("match/user_visitor/selectUserRecentVisitor.do", r -> {
            User me = r.user();
            if (r.num("pageNo") <= 1) seen.put(me.userId, lastVisit(st, me)); // the Me tab's visitor list
            return page(r, visitors(st, me), v -> {
                JsonObject j = new JsonObject();
                j.addProperty("userId", v.userId);
                j.addProperty("nickName", v.nickName);
                j.addProperty("portrait", v.portrait);
                j.addProperty("visitorTime", time(lastVisit(st, me, v)));
                j.addProperty("num", String.valueOf(count(st, me, v)));
                j.addProperty("userAge", v.userAge);
                j.addProperty("agecountry", v.userAge + (v.region == null || v.region.isEmpty() ? "" : " · " + v.region));
                j.addProperty("memberSign", v.memberSign);
                return j;
            });
        });
        // the conversation list's visitor row: the latest visitor and how many people came since the list was last opened
        s.route("match/user_visitor/getVistorFollowOne.do", r -> {
            User me = r.user();
            List<User> all = visitors(st, me);
            if (all.isEmpty()) return null;
            long fresh = newVisitors(st, me);
            User last = all.get(0);
            JsonObject j = new JsonObject();
            j.addProperty("user_id", last.userId);
            j.addProperty("nick_name", last.nickName);
            j.addProperty("portrait", last.portrait);
            j.addProperty("msg", last.nickName + " visited your profile");
            j.addProperty("datetime", time(lastVisit(st, me, last)));
            j.addProperty("num", String.valueOf(fresh));
            j.addProperty("memberSign", last.memberSign);
            return j;
        });
    }

    /** Distinct visitors of me, the latest first. */
    static List<User> visitors(State st, User me) {
        List<User> out = new ArrayList<>();
        for (int i = st.visits.size() - 1; i >= 0; i--) {
            State.Visit v = st.visits.get(i);
            User u = st.users.get(v.visitor());
            if (v.visited() == me.userId && u != null && u != me && !out.contains(u)) out.add(u);
        }
        return out;
    }

    private static long lastVisit(State st, User me) {
        long t = 0;
        for (State.Visit v : st.visits) if (v.visited() == me.userId) t = Math.max(t, v.time());
        return t;
    }

    /** Visitors of me who came since me last opened a visitor list. */
    static long newVisitors(State st, User me) {
        long since = st.visitorsSeen.getOrDefault(me.userId, 0L);
        return visitors(st, me).stream().filter(v -> lastVisit(st, me, v) > since).count();
    }

    private static long lastVisit(State st, User me, User visitor) {
        long t = 0;
        for (State.Visit v : st.visits) if (v.visited() == me.userId && v.visitor() == visitor.userId) t = Math.max(t, v.time());
        return t;
    }

    private static int count(State st, User me, User visitor) {
        int n = 0;
        for (State.Visit v : st.visits) if (v.visited() == me.userId && v.visitor() == visitor.userId) n++;
        return n;
    }

    private static Reply page(ApiServer.Request r, List<User> all, java.util.function.Function<User, JsonObject> row) {
        int size = r.num("pageSize");
        List<JsonObject> rows = new ArrayList<>();
        for (User u : ApiServer.page(all, r.num("pageNo"), size)) rows.add(row.apply(u));
        return new Reply(1, "success", rows, ApiServer.pages(all, size));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(ms));
    }

    /** Seconds of audio in an AAC ADTS stream (1024 samples per raw data block). */
    static double adtsSeconds(byte[] b) {
        long samples = 0;
        int rate = 0;
        for (int i = 0; i + 7 <= b.length && (b[i] & 0xFF) == 0xFF && (b[i + 1] & 0xF0) == 0xF0; ) {
            int sfi = (b[i + 2] >> 2) & 0xF;
            if (sfi >= RATES.length) break;
            rate = RATES[sfi];
            int len = ((b[i + 3] & 0x3) << 11) | ((b[i + 4] & 0xFF) << 3) | ((b[i + 5] & 0xFF) >> 5);
            if (len < 7) break;
            samples += 1024L * ((b[i + 6] & 0x3) + 1);
            i += len;
        }
        return rate == 0 ? 0 : (double) samples / rate;
    }

    /** "es-ES" -> "es"; the app's own codes "cn", "jp", "kr", "vn" -> "zh", "ja", "ko", "vi". */
    private static String lang(String code) {
        String l = code == null || code.isEmpty() ? "en" : code.split("[-_]")[0].toLowerCase(Locale.ROOT);
        return Map.of("cn", "zh", "jp", "ja", "kr", "ko", "vn", "vi").getOrDefault(l, l);
    }

    private static boolean unspaced(String lang) {
        return lang.equals("zh") || lang.equals("ja") || lang.equals("th");
    }

    /** The dictionary language whose words cover most of the text (to itself when none match). */
    private static String detect(List<Map<String, String>> dict, String text, String to) {
        String best = to;
        int most = 0;
        for (String lang : dict.get(0).keySet()) {
            int n = 0;
            for (String[] t : tokens(dict, lang, lang, text)) if (t[1] != null) n += t[0].length();
            if (n > most) {
                most = n;
                best = lang;
            }
        }
        return best;
    }

    /** Word by word: known words and phrases (longest first) are replaced, the rest is kept. */
    static String translate(List<Map<String, String>> dict, String from, String to, String text) {
        StringBuilder out = new StringBuilder();
        List<String[]> ts = tokens(dict, from, to, text);
        for (int i = 0; i < ts.size(); i++) {
            String[] t = ts.get(i);
            boolean word = t[2] != null;
            String[] prev = i > 0 ? ts.get(i - 1) : null, next = i + 1 < ts.size() ? ts.get(i + 1) : null;
            if (!word && t[0].equals(" ") && unspaced(to) && prev != null && prev[1] != null && next != null && next[1] != null) continue;
            if (word && prev != null && prev[2] != null && !unspaced(to)) out.append(' ');
            out.append(t[1] != null ? t[1] : t[0]);
        }
        return out.toString();
    }

    /** Tokens of text in language from: {source, translation or null, "w" for a word or null}. */
    private static List<String[]> tokens(List<Map<String, String>> dict, String from, String to, String text) {
        List<String[]> out = new ArrayList<>();
        String lower = text.toLowerCase(Locale.ROOT);
        for (int i = 0; i < text.length(); ) {
            if (!Character.isLetter(text.charAt(i))) {
                out.add(new String[]{text.substring(i, i + 1), null, null});
                i++;
                continue;
            }
            Map<String, String> hit = null;
            int end = i;
            for (Map<String, String> e : dict) {
                String w = e.get(from);
                if (w == null || w.length() <= end - i || !lower.startsWith(w, i)) continue;
                int j = i + w.length();
                if (!unspaced(from) && j < text.length() && Character.isLetter(text.charAt(j))) continue;
                hit = e;
                end = j;
            }
            if (hit == null) {
                end = i + 1;
                // a word of Latin letters stays whole in a language written without spaces
                while (end < text.length() && Character.isLetter(text.charAt(end))
                        && (!unspaced(from) || text.charAt(i) < 0x80 && text.charAt(end) < 0x80)) end++;
            }
            String src = text.substring(i, end), t = hit == null ? null : hit.get(to);
            if (t != null && Character.isUpperCase(src.charAt(0)) && !t.isEmpty()) t = Character.toUpperCase(t.charAt(0)) + t.substring(1);
            out.add(new String[]{src, t, "w"});
            i = end;
        }
        return out;
    }
}
