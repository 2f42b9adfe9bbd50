// Replacement server's state (not the real server): everything it knows during one run, in memory.
// ApiServer runs every handler while holding this object's lock.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class State {
    static final long CODE_TTL = 5 * 60_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A user: the non-transient fields are the app's UserBean JSON; the transient ones stay here. */
    public static final class User {
        public int userId, showId, sex = 1, userAge, isPerfect = 1, userType, memberSign;
        public String nickName, portrait, smallportrait, langCode, yunxinAccid;
        /** Profile fields (SocialApi: edit profile); the app reads them as non-null strings. */
        public String region = "", height = "", weight = "", presentation = "", customJobName = "";
        /** 1: live translation in calls on (speech/switch.do). */
        public int speechFlag = 1;
        public double money;
        /** Coins a minute for a video / voice call to this user; beauty on (1) or off (0). */
        public int price, voicePrice, beautySettingState;
        /** The speech language (SpeechTypeBean), set by saveLanguageUser. */
        public JsonElement languagesVo;
        /** 2 once verified as an anchor (may upload videos and private photos), 1 before, 3 sent and waiting for review. */
        public int isVideoAudit = 1;
        /** The album photos (VideoBean JSON) the profile shows; MediaApi keeps it. */
        public List<JsonObject> imageVos = new ArrayList<>();
        /** md5 of the password as the app sends it. */
        public transient String password;
        public transient String phone, email, google, facebook, twitter, device, session, pushToken;
        public transient String province, city, longitude, latitude;
        /** When the user last called the server signed in (ms; ApiServer.Request.user), 0 if never. */
        public transient long active;
        /** The inviter's userId (makeShareBinding), 0 if none. */
        public transient int invitedBy;
        /** When the user was invited (ms). */
        public transient long invitedAt;
        /** An anchor's withdrawable income (gifts and calls received); MoneyApi pays it out. */
        public transient double earnings;
        /** The translation package the user holds (TranslateServerBean), null if none. */
        public transient JsonElement translation;
        /** Video (status) and voice call state: 1 do-not-disturb, 2 open, 3 busy. */
        public int status = 2, voiceChatStatus = 2;
        /** "1": left out of the wealth (rich) or charm (glamour) rankings. */
        public String invisibleRichOpen = "0", invisibleGlamourOpen = "0";
        /** Gifts received (EnjoyBean), one row per gift. */
        public final List<Enjoy> enjoyList = new ArrayList<>();
        /** The gift bag: gift id -> how many. */
        public final transient Map<String, Integer> bag = new LinkedHashMap<>();
    }

    /** A received gift as the app's EnjoyBean: icon, price, how many. */
    public static final class Enjoy {
        public final transient String giftId;
        public final String enjoyIcon;
        public final int money;
        public int num;

        public Enjoy(String giftId, String enjoyIcon, int money) {
            this.giftId = giftId;
            this.enjoyIcon = enjoyIcon;
            this.money = money;
        }
    }

    /** A code sent by SMS or e-mail; type is the purpose it was sent for. */
    public record Code(String code, String type, long expires) {
    }

    /** A NIM message as the client sent it, plus its seq. */
    public record Msg(long seq, String from, String to, long time, JsonObject wire) {
    }

    /** reader has read what peer sent up to time. */
    public record Receipt(long seq, String reader, String peer, long time) {
    }

    /** A NIM custom notification for "to". */
    public record Notice(long seq, String to, String from, String content) {
    }

    /** visitor looked at visited's profile at time (ms). */
    public record Visit(int visitor, int visited, long time) {
    }

    /** A line of a user's bill (order/getBillHistoryAll.do): money > 0 in, < 0 out; targetId the other user or 0. */
    public record Bill(int userId, int type, double money, int targetId, String name, long time) {
    }

    public final List<Bill> bills = new ArrayList<>();
    /** Coins that one user paid another (gifts, calls, purchases): what the rankings add up. */
    public record Payment(int from, int to, double coins, long time) {
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** session -> userId */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** phone number or e-mail address -> the last code sent to it */
    public final Map<String, Code> codes = new HashMap<>();
    /** Qiniu-style upload token -> deadline (ms) */
    public final Map<String, Long> uploadTokens = new HashMap<>();
    /** uploaded files by name, served at files/<name> */
    public final Map<String, byte[]> files = new HashMap<>();

    /** profile visits, oldest first */
    public final List<Visit> visits = new ArrayList<>();
    /** userId -> time up to which the user has seen their visitors (ChatApi: the visitor lists) */
    public final Map<Integer, Long> visitorsSeen = new HashMap<>();
    /** Call orders (CallApi), oldest first. */
    public final List<CallApi.Order> calls = new ArrayList<>();

    // social graph (SocialApi)
    /** follower's userId -> the userIds they follow, in the order followed */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** userId -> the userIds they have blacklisted -> when (ms), in the order blocked */
    public final Map<Integer, Map<Integer, Long>> blacklists = new HashMap<>();
    /** host userId -> the id of the live room they have open (for LiveApi to keep; search shows it) */
    public final Map<Integer, Integer> liveRooms = new HashMap<>();
    /** reports sent from ComplaintActivity (a user's profile, or a dynamic's id as about) */
    public final List<Complaint> complaints = new ArrayList<>();

    /** A report: category is the reason picked (1-7), images the uploaded URLs ("" if none). */
    public record Complaint(int from, int about, int category, String contact, String reason, String images) {
    }

    public boolean follows(int from, int to) {
        return follows.getOrDefault(from, Set.of()).contains(to);
    }

    /** Whether by has blacklisted whom. */
    public boolean blocked(int by, int whom) {
        return blacklists.getOrDefault(by, Map.of()).containsKey(whom);
    }

    /** Every payment between users, oldest first; each area that moves coins adds its own. */
    public final List<Payment> payments = new ArrayList<>();

    // NIM stand-in (NimApi)
    public long seq;
    public final Map<String, String> nimSids = new HashMap<>();
    public final List<Msg> msgs = new ArrayList<>();
    public final List<Receipt> receipts = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();

    public User find(Predicate<User> p) {
        for (User u : users.values()) if (p.test(u)) return u;
        return null;
    }

    public User bySession(String session) {
        Integer id = session == null ? null : sessions.get(session);
        return id == null ? null : users.get(id);
    }

    /** A new account (no coins, profile still to complete); langCode from the client's head. */
    public User create(JsonObject head) {
        User u = new User();
        u.userId = u.showId = 100001 + users.size();
        u.yunxinAccid = "sechax-yxspiceliveid-" + u.userId; // the app reads the user id as its 3rd "-" part
        u.langCode = head.has("langCode") ? head.get("langCode").getAsString() : "en";
        users.put(u.userId, u);
        return u;
    }

    /** Starts a new session for u, ending the previous one. */
    public String login(User u) {
        if (u.session != null) sessions.remove(u.session);
        u.session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.session, u.userId);
        return u.session;
    }

    /** Sends a new 6-digit code to account (phone number or e-mail) for the given purpose. */
    public String newCode(String account, String type) {
        String c = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(account, new Code(c, type, System.currentTimeMillis() + CODE_TTL));
        return c;
    }

    /** Checks a code: null if it is right, else the reason. Used up when consume is set. */
    public String checkCode(String account, String type, String code, boolean consume) {
        Code c = account == null ? null : codes.get(account);
        if (c == null || !c.type.equals(type) || !c.code.equals(code)) return "Wrong verification code";
        if (c.expires < System.currentTimeMillis()) return "Verification code expired";
        if (consume) codes.remove(account);
        return null;
    }

    /** The last code sent to a phone number or e-mail address (for tests), or null. */
    public String lastCode(String account) {
        Code c = codes.get(account);
        return c == null ? null : c.code;
    }
}
