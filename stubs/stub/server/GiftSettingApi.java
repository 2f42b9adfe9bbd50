// Replacement server (not the real one): gifts from a profile, a chat, a call or a live room (catalogue from stubs/data/gifts.json, the bag,
// sending with coins or from the bag: bills on both sides, the receiver's earnings and enjoyList) and the Me
// settings: do-not-disturb, ranking privacy, anchor verification and the bound-account list.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Reply;
import stub.server.ApiServer.Request;
import stub.server.State.User;

final class GiftSettingApi {
    /** The bill type of a gift sent (coins out) or received (income at the gift's price). */
    static final int GIFT_BILL = 89;

    static void register(ApiServer s) {
        State st = s.state;
        // userId -> the verification photo of the request waiting for review
        Map<Integer, String> verifications = new HashMap<>();
        s.route("order/gift/getNormal.do", r -> {
            r.user();
            JsonArray types = ApiServer.data("gifts.json").getAsJsonArray();
            for (JsonElement t : types) {
                for (JsonElement g : t.getAsJsonObject().getAsJsonArray("configs")) absolute(r, g.getAsJsonObject());
            }
            return types;
        });
        s.route("order/gift/getPackageGiftByUserId.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : r.user().bag.entrySet()) {
                JsonObject g = absolute(r, gift(e.getKey()));
                g.addProperty("giftCount", e.getValue());
                g.addProperty("packageId", "bag-" + e.getKey());
                out.add(g);
            }
            return out;
        });
        // enjoy_no: gift id, to_id: the receiver, enjoyType 1 spends the bag, 0 spends coins.
        s.route("order/enjoy/im/create", r -> {
            User from = r.user();
            User to = st.users.get(r.num("to_id"));
            if (to == null) to = st.find(u -> u.showId == r.num("to_id"));
            return send(st, r, from, to, gift(r.get("enjoy_no")));
        });
        // in a call: order_no is CallApi's order id, "<kind><n>-<caller>-<callee>"; the gift goes to the other one
        for (String kind : new String[]{"video", "voice"}) {
            s.route("order/enjoy/" + kind + "/create", r -> {
                User from = r.user();
                String[] order = String.valueOf(r.get("order_no")).split("-");
                if (order.length != 3) throw new Fail(0, "No such call");
                int caller = Integer.parseInt(order[1]), callee = Integer.parseInt(order[2]);
                if (from.userId != caller && from.userId != callee) throw new Fail(0, "No such call");
                return send(st, r, from, st.users.get(from.userId == caller ? callee : caller), gift(r.get("enjoy_no")));
            });
        }

        // do-not-disturb: type 2 video, 1 voice; flag 1 closed, 2 open
        s.route("mapper/userStatus/notrouble.do", r -> {
            User u = r.user();
            int flag = r.num("flag");
            if (flag != 1 && flag != 2) throw new Fail(0, "Unknown state");
            if (r.num("type") == 2) u.status = flag;
            else if (r.num("type") == 1) u.voiceChatStatus = flag;
            else throw new Fail(0, "Unknown call type");
            return new Reply(1, flag == 1 ? "Do not disturb is on" : "Do not disturb is off", null, 0);
        });
        // type "2" wealth (rich) list, "1" charm (glamour) list; switchSign "1" hides the user
        s.route("match/userinfo/invisibleGlamourRichList", r -> {
            User u = r.user();
            String sign = "1".equals(r.get("switchSign")) ? "1" : "0";
            if ("2".equals(r.get("type"))) u.invisibleRichOpen = sign;
            else if ("1".equals(r.get("type"))) u.invisibleGlamourOpen = sign;
            else throw new Fail(0, "Unknown list");
            return ApiServer.ok(null);
        });
        // The verification request (portrait, verification photo, speech language) waits for a
        // review that this replacement has no reviewer for.
        s.route("match/user/isLogin/sellerInfo/certifiedAnchor.do", r -> {
            User u = r.user();
            if (blank(r.get("portrait")) || blank(r.get("videoPath"))) throw new Fail(0, "Please upload both photos");
            if (u.isVideoAudit != 1) throw new Fail(0, u.isVideoAudit == 3 ? "Your verification is under review" : "You are already verified");
            u.portrait = u.smallportrait = r.get("portrait");
            u.isVideoAudit = 3;
            verifications.put(u.userId, r.get("videoPath"));
            return new Reply(1, "Submitted, please wait for the review", null, 0);
        });
        // bound accounts: e-mail 4, Facebook 5, Google 6, Twitter 8
        s.route("match/user/userLogin/getBindingData.do", r -> {
            User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            bound(list, 4, u.email);
            bound(list, 5, u.facebook);
            bound(list, 6, u.google);
            bound(list, 8, u.twitter);
            JsonObject out = new JsonObject();
            out.addProperty("bindingNum", list.size() + (u.phone != null ? 1 : 0));
            out.add("bindingData", ApiServer.GSON.toJsonTree(list));
            return out;
        });
    }

    /** Sends the gift g from one user to another; answers the sender's coins left. */
    static Reply send(State st, Request r, User from, User to, JsonObject g) {
        if (to == null || to == from) throw new Fail(0, "No such user");
        String id = g.get("id").getAsString(), name = g.get("picName").getAsString();
        int worth = g.get("money").getAsInt(), price = worth;
        boolean fromBag = r.num("enjoyType") == 1;
        if (fromBag) {
            Integer n = from.bag.get(id);
            if (n == null) throw new Fail(0, "This gift is not in your bag");
            if (n == 1) from.bag.remove(id);
            else from.bag.put(id, n - 1);
            price = 0;
        } else {
            if (from.money < price) throw new Fail(4, "Not enough coins");
            from.money -= price;
            st.payments.add(new State.Payment(from.userId, to.userId, price, System.currentTimeMillis()));
        }
        long now = System.currentTimeMillis();
        st.bills.add(new State.Bill(from.userId, GIFT_BILL, -price, to.userId, name, now));
        st.bills.add(new State.Bill(to.userId, GIFT_BILL, worth, from.userId, name, now));
        to.earnings += worth;
        State.Enjoy row = null;
        for (State.Enjoy e : to.enjoyList) if (e.giftId.equals(id)) row = e;
        if (row == null) to.enjoyList.add(row = new State.Enjoy(id, r.base + g.get("picUrl").getAsString(), worth));
        row.num++;
        return new Reply(1, "Gift sent", from.money, 0);
    }

    private static void bound(List<JsonObject> list, int type, String account) {
        if (account == null) return;
        JsonObject b = new JsonObject();
        b.addProperty("identityType", type);
        b.addProperty("accountName", account);
        b.addProperty("nickName", account);
        list.add(b);
    }

    private static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    /** A gift of the catalogue by id (a copy). */
    static JsonObject gift(String id) {
        for (JsonElement t : ApiServer.data("gifts.json").getAsJsonArray()) {
            for (JsonElement g : t.getAsJsonObject().getAsJsonArray("configs")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject();
            }
        }
        throw new Fail(0, "No such gift");
    }

    static JsonObject absolute(Request r, JsonObject g) {
        g.addProperty("picUrl", r.base + g.get("picUrl").getAsString());
        return g;
    }
}
