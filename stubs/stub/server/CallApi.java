// Replacement server's calls (not the real server): video and voice call orders, the call records
// built from them (answered when the socket server saw the order's lifecycle) and the beauty setting.
// An order costs the callee's price a minute (User.price / voicePrice, 0 until set); the caller's
// balance must cover the first minute. The caller's app asks for a charge through the socket on
// joining and every 30 seconds (SocketServer.charge): each takes half a minute's price from the
// caller's coins (what is left, at most) into the callee's earnings, with bills of type 227 and a payment.
package stub.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Reply;
import stub.server.State.User;
import stub.socket.SocketServer;

final class CallApi {

    /** A call order; video or voice. */
    record Order(String id, boolean video, int from, int to, int price, long time) {
    }

    /** The bill type of a call paid (coins out) or earned. */
    static final int CALL_BILL = 227;

    static void register(ApiServer s) {
        State st = s.state;
        List<Order> orders = st.calls;
        for (boolean video : new boolean[]{true, false}) {
            String kind = video ? "video" : "voice";
            s.route("order/" + kind + "/isLogin/create.do", r -> {
                User me = r.user(), to = st.users.get(r.num("to_id"));
                if (to == null || to == me) throw new Fail(0, "No such user");
                int price = video ? to.price : to.voicePrice;
                if (me.money < price) throw new Fail(4, "Not enough coins");
                long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                long day = orders.stream().filter(o -> o.from == me.userId && o.time >= today).count();
                long total = orders.stream().filter(o -> o.from == me.userId).count();
                Order o = new Order((video ? "V" : "A") + (orders.size() + 1) + "-" + me.userId + "-" + to.userId,
                        video, me.userId, to.userId, price, System.currentTimeMillis());
                orders.add(o);
                JsonObject j = new JsonObject();
                j.addProperty("redisOrderId", o.id);
                j.addProperty("buyerId", me.userId);
                j.addProperty("sellerId", to.userId);
                j.addProperty("unitPriceDto", price);
                j.addProperty("buyerOwnMoney", me.money);
                j.addProperty("fromYunxinAccid", me.yunxinAccid);
                j.addProperty("toYunxinAccid", to.yunxinAccid);
                j.addProperty("targetYunxinAccid", to.yunxinAccid);
                j.addProperty("follow", Boolean.parseBoolean(r.get("is_friend")));
                j.addProperty("buyerDayCallTime", String.valueOf(day + 1));
                j.addProperty("buyerTotalCallTime", String.valueOf(total + 1));
                j.addProperty("buyderRegion", me.region == null ? "" : me.region);
                j.addProperty("sellerRegion", to.region == null ? "" : to.region);
                return j;
            });
            // the caller's and the callee's records, newest first, each with the other party
            s.route("order/callrecord/" + kind + "/batchquery.do", r -> {
                User me = r.user();
                List<JsonObject> rows = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.video != video || (o.from != me.userId && o.to != me.userId)) continue;
                    User other = st.users.get(o.from == me.userId ? o.to : o.from);
                    JsonObject j = new JsonObject();
                    j.addProperty("targetId", other.userId);
                    j.addProperty("head", other.portrait);
                    j.addProperty("nickName", other.nickName);
                    j.addProperty("sex", other.sex);
                    j.addProperty("createTime", o.time);
                    j.addProperty("isAnswer", SocketServer.answered.contains(o.id) ? 1 : 0);
                    rows.add(j);
                }
                int size = r.num("page_size");
                return new Reply(1, "success", ApiServer.page(rows, r.num("page_no"), size), ApiServer.pages(rows, size));
            });
        }
        SocketServer.charge = (user, id) -> {
            synchronized (st) {
                for (Order o : orders) {
                    if (!o.id.equals(id) || !String.valueOf(o.from).equals(user)) continue;
                    User from = st.users.get(o.from), to = st.users.get(o.to);
                    double coins = Math.min(from.money, o.price / 2.0);
                    if (coins <= 0) continue;
                    from.money -= coins;
                    to.earnings += coins;
                    long now = System.currentTimeMillis();
                    String name = o.video ? "Video call" : "Voice call";
                    st.bills.add(new State.Bill(o.from, CALL_BILL, -coins, o.to, name, now));
                    st.bills.add(new State.Bill(o.to, CALL_BILL, coins, o.from, name, now));
                    st.payments.add(new State.Payment(o.from, o.to, coins, now));
                }
            }
        };
        s.route("match/user/isLogin/userInfo/beautySetting.do", r -> {
            User me = r.user();
            int state = r.num("state");
            if (state != 0 && state != 1) throw new Fail(0, "Unknown beauty setting");
            me.beautySettingState = state;
            return ApiServer.ok(null);
        });
    }
}
