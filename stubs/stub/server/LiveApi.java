// Replacement server's live rooms (not the real server): rooms that anchors (userType 1) open and
// close, their viewers, kicks and mutes, gifts sent in a room and the contributions they make, the
// live ticker, and the room messages it pushes through the socket server (stub.socket.SocketServer:
// JoinRoom/LeaveRoom/GiftMessage to the room, Kickout/MuteMessage/UnmuteMessage to the user concerned).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Handler;
import stub.server.ApiServer.Request;
import stub.server.ApiServer.Reply;
import stub.server.State.User;
import stub.socket.SocketServer;

final class LiveApi {
    private static final String ROOM = "match/live_room/";

    /** A live room; viewers are the users in it now, seen all who came in. */
    static final class Room {
        int id, newFans;
        User host;
        /** Who followed the host when the room opened. */
        Set<Integer> fans;
        String name;
        long start, end;
        final Set<Integer> viewers = new LinkedHashSet<>(), seen = new LinkedHashSet<>();
        /** userId -> when kicked / muted */
        final Map<Integer, Long> kicked = new LinkedHashMap<>(), muted = new LinkedHashMap<>();
    }

    /** A gift sent in a room. */
    record Gift(int room, User from, User to, String name, int coins, long time) {
    }

    static void register(ApiServer s) {
        State st = s.state;
        Map<Integer, Room> rooms = new LinkedHashMap<>();
        List<Gift> gifts = new ArrayList<>();
        SocketServer.mayTalk = (user, room) -> {
            synchronized (st) {
                Room rm = rooms.get(num(room));
                int u = num(user);
                return rm != null && (rm.host.userId == u || rm.end == 0 && rm.viewers.contains(u) && !rm.muted.containsKey(u));
            }
        };

        // the live grid (the home lists' path with the live service)
        Handler home = s.handler("chatx-api/api/svces/data.do");
        s.route("chatx-api/api/svces/data.do", r -> {
            if (!"MLiveRoomService".equals(r.get("serviceName"))) return home.handle(r);
            r.user();
            List<Room> open = open(rooms);
            int size = r.num("pageSize");
            List<JsonObject> rows = new ArrayList<>();
            for (Room rm : ApiServer.page(open, r.num("currentPage"), size)) {
                JsonObject j = new JsonObject();
                j.addProperty("liveRoomId", String.valueOf(rm.id));
                j.addProperty("roomName", rm.name);
                j.addProperty("targetId", rm.host.userId);
                j.addProperty("nickName", rm.host.nickName);
                j.addProperty("headm", rm.host.portrait);
                j.addProperty("sex", rm.host.sex);
                j.addProperty("region", rm.host.region == null ? "" : rm.host.region);
                j.addProperty("views", rm.viewers.size());
                j.addProperty("roomPeopleNum", rm.viewers.size());
                rows.add(j);
            }
            return Map.of("data", rows, "pageCount", ApiServer.pages(open, size));
        });
        // the ticker: who is live now, then the latest room gifts
        s.route("match/seasonal/getSystemToasts.do", r -> {
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (Room rm : open(rooms)) {
                out.add(toast(1, rm.host, null, "is live: " + rm.name));
            }
            for (int i = gifts.size() - 1; i >= 0 && out.size() < 20; i--) {
                Gift g = gifts.get(i);
                out.add(toast(2, g.from, g.to, g.name));
            }
            return out;
        });
        s.route(ROOM + "saveLiveRoom.do", r -> {
            User me = r.user();
            if (me.userType != 1) throw new Fail(0, "Only anchors can go live");
            for (Room rm : rooms.values()) if (rm.host == me && rm.end == 0) rm.end = System.currentTimeMillis();
            Room rm = new Room();
            rm.id = rooms.size() + 1;
            rm.host = me;
            rm.name = r.get("roomName") == null || r.get("roomName").isBlank() ? me.nickName : r.get("roomName");
            rm.start = System.currentTimeMillis();
            rm.fans = fans(st, me);
            rooms.put(rm.id, rm);
            st.liveRooms.put(me.userId, rm.id);
            SocketServer.joinRoom(String.valueOf(me.userId), String.valueOf(rm.id));
            return ApiServer.ok(rm.id);
        });
        s.route(ROOM + "enterLiveRoom.do", r -> {
            User me = r.user();
            Room rm = openRoom(rooms, r);
            if (rm.kicked.containsKey(me.userId)) throw new Fail(0, "You have been removed from this live room");
            if (rm.host != me) {
                rm.viewers.add(me.userId);
                rm.seen.add(me.userId);
            }
            SocketServer.joinRoom(String.valueOf(me.userId), String.valueOf(rm.id));
            push(rm, me, "JoinRoom", "", true);
            return Map.of("isForbidden", rm.muted.containsKey(me.userId) ? 1 : 0);
        });
        s.route(ROOM + "leaveLiveRoom.do", r -> {
            User me = r.user();
            Room rm = rooms.get(r.num("roomId"));
            if (rm != null && rm.viewers.remove(me.userId)) {
                SocketServer.leaveRoom(String.valueOf(me.userId));
                push(rm, me, "LeaveRoom", "", true);
            }
            return ApiServer.ok(null);
        });
        s.route(ROOM + "closeLiveRoom.do", r -> {
            Room rm = myRoom(rooms, r);
            rm.end = System.currentTimeMillis();
            st.liveRooms.remove(rm.host.userId);
            Set<Integer> fans = fans(st, rm.host);
            fans.removeAll(rm.fans);
            rm.newFans = fans.size();
            JsonObject j = new JsonObject();
            long min = (rm.end - rm.start) / 60_000;
            j.addProperty("liveTime", String.format("%02d:%02d", min / 60, min % 60));
            j.addProperty("seePeopleNum", rm.seen.size());
            j.addProperty("rewardTimes", gifts.stream().filter(g -> g.room == rm.id).count());
            j.addProperty("newFansNum", rm.newFans);
            return j;
        });
        s.route("chatx-api/api/svces/getLiveRoomGuests.do", r -> {
            User me = r.user();
            Room rm = rooms.get(r.num("roomId"));
            if (rm == null) throw new Fail(0, "No such live room");
            long revenue = gifts.stream().filter(g -> g.room == rm.id).mapToLong(Gift::coins).sum();
            JsonObject host = bean(rm.host, revenue);
            host.addProperty("isForbidden", 0);
            host.addProperty("isFollow", st.follows(me.userId, rm.host.userId) ? 1 : 0);
            List<JsonObject> guests = guests(st, rm, gifts);
            return Map.of("hostUser", host, "roomGuests", guests, "guestsNum", guests.size(), "roomRevenue", String.valueOf(revenue));
        });
        s.route("chatx-api/api/svces/getLiveRoomGuestInfo.do", r -> {
            r.user();
            Room rm = rooms.get(r.num("roomId"));
            if (rm == null) throw new Fail(0, "No such live room");
            return page(guests(st, rm, gifts), r.num("pageNo"), r.num("pageSize"));
        });
        s.route(ROOM + "kickOutLiveRoom.do", r -> {
            Room rm = myRoom(rooms, r);
            User guest = guest(st, r);
            if ("1".equals(r.get("isKickOut"))) {
                rm.kicked.put(guest.userId, System.currentTimeMillis());
                push(rm, guest, "Kickout", "You have been removed from this live room", false);
                if (rm.viewers.remove(guest.userId)) {
                    SocketServer.leaveRoom(String.valueOf(guest.userId));
                    push(rm, guest, "LeaveRoom", "", true);
                }
            } else {
                rm.kicked.remove(guest.userId);
            }
            return ApiServer.ok(null);
        });
        s.route(ROOM + "forbiddenSpeech.do", r -> {
            Room rm = myRoom(rooms, r);
            User guest = guest(st, r);
            boolean on = "1".equals(r.get("isForbidden"));
            if (on == rm.muted.containsKey(guest.userId)) return ApiServer.ok(null);
            if (on) rm.muted.put(guest.userId, System.currentTimeMillis());
            else rm.muted.remove(guest.userId);
            push(rm, guest, on ? "MuteMessage" : "UnmuteMessage",
                    on ? "You have been muted by the host" : "The host has let you speak again", false);
            return ApiServer.ok(null);
        });
        // type 1 the muted, 2 the kicked
        s.route(ROOM + "getForbiddenKickOutUsersInfo.do", r -> {
            Room rm = myRoom(rooms, r);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : (r.num("type") == 1 ? rm.muted : rm.kicked).entrySet()) {
                JsonObject j = bean(st.users.get(e.getKey()), 0);
                j.addProperty("guestId", String.valueOf(e.getKey()));
                j.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(e.getValue()));
                out.add(j);
            }
            return out;
        });
        s.route(ROOM + "getLiveRoomInfoByClose.do", r -> {
            User me = r.user();
            Room rm = rooms.get(r.num("roomId"));
            if (rm == null || rm.host.userId != r.num("hostId")) throw new Fail(0, "No such live room");
            JsonObject j = bean(rm.host, 0);
            j.addProperty("seePeopleNum", rm.seen.size());
            j.addProperty("isFollow", st.follows(me.userId, rm.host.userId) ? 1 : 0);
            return j;
        });
        // 1 today, 2 the last 7 days, 3 the last 30 days: coins each sender gave the anchor in rooms
        s.route("chatx-api/api/svces/getLiveRoomContributionList.do", r -> {
            r.user();
            int host = r.num("userId");
            long since = r.num("listType") == 1 ? java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                    : System.currentTimeMillis() - (r.num("listType") == 2 ? 7 : 30) * 86_400_000L;
            Map<User, Long> sums = new HashMap<>();
            for (Gift g : gifts) if (g.to.userId == host && g.time >= since) sums.merge(g.from, (long) g.coins, Long::sum);
            List<JsonObject> rows = new ArrayList<>();
            sums.entrySet().stream().sorted(Map.Entry.<User, Long>comparingByValue().reversed())
                    .forEach(e -> rows.add(bean(e.getKey(), e.getValue())));
            return page(rows, r.num("pageNo"), r.num("pageSize"));
        });
        // a gift in a room: catalogue gifts (coins or the bag) and the room's own gift are paid as
        // GiftSettingApi pays gifts and go to the room's other members as a GiftMessage; other
        // gifts go to the path before this one
        Handler other = s.handler("order/enjoy/im/create");
        s.route("order/enjoy/im/create", r -> {
            if (r.get("roomId") == null || r.get("roomId").isEmpty()) {
                if (other == null) throw new Fail(0, "Unknown gift");
                return other.handle(r);
            }
            User me = r.user();
            Room rm = openRoom(rooms, r);
            if (rm.host.userId != r.num("to_id")) throw new Fail(0, "Gifts in a room go to its anchor");
            JsonObject gift = gift("gifts.json", r.get("enjoy_no"));
            if (gift == null) gift = gift("live_gifts.json", r.get("enjoy_no"));
            if (gift == null) throw new Fail(0, "Unknown gift");
            Object out = GiftSettingApi.send(st, r, me, rm.host, gift);
            gifts.add(new Gift(rm.id, me, rm.host, gift.has("picName") ? gift.get("picName").getAsString() : "",
                    gift.get("money").getAsInt(), System.currentTimeMillis()));
            push(rm, me, "GiftMessage", GiftSettingApi.absolute(r, gift).toString(), true);
            return out;
        });
    }

    private static List<Room> open(Map<Integer, Room> rooms) {
        List<Room> open = new ArrayList<>();
        for (Room rm : rooms.values()) if (rm.end == 0) open.add(0, rm);
        return open;
    }

    private static Room openRoom(Map<Integer, Room> rooms, Request r) {
        Room rm = rooms.get(r.num("roomId"));
        if (rm == null || rm.end != 0) throw new Fail(0, "This live has ended");
        return rm;
    }

    /** The caller's own open room (the anchor's paths). */
    private static Room myRoom(Map<Integer, Room> rooms, Request r) {
        User me = r.user();
        Room rm = openRoom(rooms, r);
        if (rm.host != me) throw new Fail(0, "Only the anchor can do this");
        return rm;
    }

    private static User guest(State st, Request r) {
        User u = st.users.get(r.num("guestId"));
        if (u == null) throw new Fail(0, "No such user");
        return u;
    }

    /** Who follows u now. */
    private static Set<Integer> fans(State st, User u) {
        Set<Integer> out = new LinkedHashSet<>();
        st.follows.forEach((fan, followed) -> {
            if (followed.contains(u.userId)) out.add(fan);
        });
        return out;
    }

    /** The room's viewers by what they gave in it, most first. */
    private static List<JsonObject> guests(State st, Room rm, List<Gift> gifts) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : rm.viewers) {
            User u = st.users.get(id);
            out.add(bean(u, gifts.stream().filter(g -> g.room == rm.id && g.from == u).mapToLong(Gift::coins).sum()));
        }
        out.sort(Comparator.comparingLong(j -> -j.get("score").getAsLong()));
        return out;
    }

    /** A user as a LiveRoomBean. */
    private static JsonObject bean(User u, long score) {
        JsonObject j = new JsonObject();
        j.addProperty("userId", String.valueOf(u.userId));
        j.addProperty("showId", String.valueOf(u.showId));
        j.addProperty("nickName", u.nickName);
        j.addProperty("portrait", u.portrait == null ? "" : u.portrait);
        j.addProperty("sex", String.valueOf(u.sex));
        j.addProperty("memberSign", u.memberSign);
        j.addProperty("score", score);
        return j;
    }

    private static Reply page(List<JsonObject> all, int pageNo, int pageSize) {
        return new Reply(1, "success", ApiServer.page(all, pageNo, pageSize), ApiServer.pages(all, pageSize));
    }

    private static JsonObject toast(int type, User from, User to, String text) {
        JsonObject j = new JsonObject();
        j.addProperty("type", type);
        j.addProperty("fromId", from.userId);
        j.addProperty("fromName", from.nickName);
        if (type == 1) j.addProperty("desc", text);
        else {
            j.addProperty("toId", to.userId);
            j.addProperty("toName", to.nickName);
            j.addProperty("enjoyName", text);
        }
        return j;
    }

    /**
     * Sends a room message about u: to the room's other members (toRoom) or to u alone.
     * The sender is u for room lines and the anchor for lines to u.
     */
    private static void push(Room rm, User u, String type, String body, boolean toRoom) {
        User from = toRoom ? u : rm.host;
        JsonObject sender = new JsonObject();
        sender.addProperty("userId", from.userId);
        sender.addProperty("showId", String.valueOf(from.showId));
        sender.addProperty("nickName", from.nickName);
        sender.addProperty("portrait", from.portrait);
        sender.addProperty("sex", from.sex);
        sender.addProperty("memberSign", from.memberSign);
        JsonObject msg = new JsonObject();
        msg.addProperty("typeEnum", type);
        msg.addProperty("roomId", String.valueOf(rm.id));
        msg.addProperty("body", body);
        msg.add("sender", sender);
        JsonObject line = new JsonObject();
        line.addProperty("type", "group");
        line.addProperty("roomId", String.valueOf(rm.id));
        line.add("message", msg);
        if (toRoom) SocketServer.toRoom(String.valueOf(rm.id), line.toString(), String.valueOf(u.userId));
        else SocketServer.send(String.valueOf(u.userId), line.toString());
    }

    /** A gift by id in a data file (the gift catalogue gifts.json, the room's own live_gifts.json), or null. */
    private static JsonObject gift(String file, String id) {
        return Files.isRegularFile(ApiServer.DATA.resolve(file)) ? find(ApiServer.data(file), id) : null;
    }

    private static JsonObject find(JsonElement e, String id) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                JsonObject g = find(c, id);
                if (g != null) return g;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.has("money") && o.get("id").getAsString().equals(id)) return o;
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                JsonObject g = find(c.getValue(), id);
                if (g != null) return g;
            }
        }
        return null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
