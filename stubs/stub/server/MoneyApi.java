// Replacement server (not the real one): money, VIP, sharing and task paths. Coins are User.money,
// VIP is User.memberSign, an anchor's withdrawable income is User.earnings; catalogue in stubs/data/money.json.
// 3DES bodies use the key of the setting spicechat.des.key, as the app's Tools does.
// Orders (addIpaMoney.do) are paid only by googlePayRecharge.do with a Play purchase of the order's product
// whose token the billing stand-in issued for a paid purchase (BillingClient.paidSku);
// bank orders get a payment page and stay unpaid here. Bill types written: 1 recharge, 39 VIP, 26 task or
// questionnaire reward, 10000 withdrawal.
package stub.server;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.imageio.ImageIO;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Reply;
import stub.server.ApiServer.Request;
import stub.server.State.User;

/**
 * Routes are registered once by register, and every handler shares the in-memory maps and lists
 * created there, so orders, used tokens, withdrawals, per-user Mine records and device bindings
 * last only as long as the server process. An earnings withdrawal needs a key from a prior
 * withdrawInfo.do call, used once, and a Play recharge needs an order opened by addIpaMoney.do
 * first.
 */
final class MoneyApi {
    private static final String W = "match/withdraw/isLogin/";
    private static final long DAY = 24 * 3600_000L;

    /** A recharge order: coins (Google Play), VIP (type 39, vip price id) or a bank top-up (payType 3/4). */
    private static final class Order {
        String orderId, productId, token;
        int userId, type, payType, vipId;
        double coins;
        boolean paid;
    }

    private record Account(String configId, String account) {
    }

    private record Withdrawal(int userId, double money, String account, long time, boolean share) {
    }

    private record VipRecord(int userId, String billName, String money, long time) {
    }

    /** Per-user state only this area reads. */
    private static final class Mine {
        final List<Account> accounts = new ArrayList<>();
        String chosenConfig, infoKey;
        long vipDue;
        double shareMoney, shareWithdrawn;
        final Set<String> clicked = new HashSet<>();
        final List<JsonObject> completed = new ArrayList<>();
        JsonArray answers;
    }

    static void register(ApiServer s) {
        State st = s.state;
        JsonObject data = ApiServer.data("money.json").getAsJsonObject();
        Map<String, Order> orders = new HashMap<>();
        Set<String> usedTokens = new HashSet<>();
        Map<Integer, Mine> mine = new HashMap<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
        List<VipRecord> vipRecords = new ArrayList<>();
        Map<String, Integer> devices = new HashMap<>();
        java.util.function.Function<User, Mine> my = u -> mine.computeIfAbsent(u.userId, k -> new Mine());

        // F1-F4: wallet, earnings, withdraw, payout accounts
        s.route(W + "withdrawInfo.do", r -> {
            User u = r.user();
            Mine m = my.apply(u);
            m.infoKey = UUID.randomUUID().toString();
            return withdrawInfo(data, u.earnings, pending(withdrawals, u, false), u, m);
        });
        s.route("order/getBillHistoryAll.do", r -> {
            User u = r.user();
            int type = r.num("type"), sign = r.num("sign");
            String time = r.get("yearmon") == null ? "" : r.get("yearmon");
            List<State.Bill> list = new ArrayList<>();
            for (State.Bill b : st.bills) {
                if (b.userId() != u.userId || (type != 0 && b.type() != type)) continue;
                if (!date(b.time()).startsWith(time) || (sign == 2 && b.money() < 0) || (sign == 3 && b.money() > 0)) continue;
                list.add(0, b);
            }
            double in = 0, out = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (State.Bill b : list) {
                if (b.money() > 0) in += b.money();
                else out -= b.money();
                JsonObject j = new JsonObject();
                User t = st.users.get(b.targetId());
                j.addProperty("target_id", b.targetId());
                j.addProperty("target_name", t == null ? "" : t.nickName);
                j.addProperty("head", t == null ? "" : t.portrait);
                j.addProperty("enjoy_name", b.name());
                j.addProperty("createtime", date(b.time()));
                j.addProperty("money", money(b.money()));
                j.addProperty("type", b.type());
                j.addProperty("user_id", u.userId);
                rows.add(j);
            }
            JsonObject e = new JsonObject();
            e.addProperty("totalmoneyIn", money(in));
            e.addProperty("totalmoneyOut", money(out));
            e.addProperty("totalmoney", money(in - out));
            return page(e, "datalist", rows, r.num("pageNo"), r.num("pageSize"));
        });
        s.route(W + "getWithdrawalDetails.do", r -> {
            User u = r.user();
            Map<String, List<Withdrawal>> months = new LinkedHashMap<>();
            for (int i = withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = withdrawals.get(i);
                if (w.userId == u.userId) months.computeIfAbsent(date(w.time).substring(0, 7), k -> new ArrayList<>()).add(w);
            }
            List<JsonObject> out = new ArrayList<>();
            months.forEach((month, list) -> {
                JsonObject g = new JsonObject();
                JsonArray rows = new JsonArray();
                double total = 0;
                for (Withdrawal w : list) {
                    total += w.money;
                    JsonObject j = new JsonObject();
                    j.addProperty("createtime", date(w.time));
                    j.addProperty("money", money(w.money));
                    j.addProperty("paytype", "PayPal " + w.account);
                    j.addProperty("state", 1);
                    j.addProperty("statename", w.share ? "Share reward, processing" : "Processing");
                    rows.add(j);
                }
                g.addProperty("yearMonth", month);
                g.addProperty("totalMoney", money(total));
                g.add("data", rows);
                out.add(g);
            });
            return out;
        });
        s.route(W + "selectConfigs.do", r -> {
            Mine m = my.apply(r.user());
            List<Account> list = new ArrayList<>(m.accounts);
            // the chosen account first: the withdraw screen pays to the first one
            list.sort(Comparator.comparing(a -> !a.configId.equals(m.chosenConfig)));
            return list;
        });
        s.route(W + "addWidthdraw.do", r -> {
            Mine m = my.apply(r.user());
            String account = r.get("account") == null ? "" : r.get("account").trim();
            if (!account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(0, "Please enter a PayPal e-mail address");
            if (m.accounts.stream().anyMatch(a -> a.account.equals(account))) throw new Fail(0, "This account is already bound");
            Account a = new Account(UUID.randomUUID().toString().substring(0, 8), account);
            m.accounts.add(a);
            if (m.chosenConfig == null) m.chosenConfig = a.configId;
            return new Reply(1, "Bound successfully", null, 0);
        });
        s.route(W + "delWidthdraw.do", r -> {
            Mine m = my.apply(r.user());
            if (!m.accounts.removeIf(a -> a.configId.equals(r.get("configId")))) throw new Fail(0, "No such account");
            if (r.get("configId").equals(m.chosenConfig)) m.chosenConfig = m.accounts.isEmpty() ? null : m.accounts.get(0).configId;
            return new Reply(1, "Unbound successfully", null, 0);
        });
        s.route(W + "updateWithdrawalRecord.do", r -> {
            Mine m = my.apply(r.user());
            account(m, r.get("configId"));
            m.chosenConfig = r.get("configId");
            return new Reply(1, "Withdrawal account changed", null, 0);
        });
        s.route(W + "updateShareWithdrawalRecord.do", r -> {
            Mine m = my.apply(r.user());
            account(m, r.get("configId"));
            m.chosenConfig = r.get("configId");
            return new Reply(1, "Withdrawal account changed", null, 0);
        });
        s.route("match/user/isLogin/userInfo/applyWithdrawal.do", r -> {
            User u = r.user();
            Mine m = my.apply(u);
            JsonObject b = body(r.get("body"));
            String amount = b.get("money").getAsString();
            if (!md5(u.userId + amount + "apply_withdrawal").equals(b.get("cipher").getAsString())) throw new Fail(0, "Invalid request");
            double money = Double.parseDouble(amount);
            if (money <= 0) throw new Fail(0, "Nothing to withdraw");
            if (money > u.earnings + 1e-9) throw new Fail(0, "The amount exceeds your balance");
            // the key of the figures the screen shows (withdrawInfo.do), good for one withdrawal
            if (m.infoKey == null || !m.infoKey.equals(r.get("key"))) throw new Fail(0, "Please refresh and try again");
            Account a = account(m, b.get("configId").getAsString());
            m.infoKey = null;
            u.earnings -= money;
            withdrawals.add(new Withdrawal(u.userId, money, a.account, System.currentTimeMillis(), false));
            st.bills.add(new State.Bill(u.userId, 10000, -money, 0, "Withdrawal to " + a.account, System.currentTimeMillis()));
            return new Reply(1, "Withdrawal applied", null, 0);
        });

        // F5-F7: recharge orders, Google Play purchases, bank payment, VIP
        s.route("match/google_product/getGoogleProduct.do", r -> {
            r.user();
            List<String> ids = new ArrayList<>();
            for (JsonElement p : data.getAsJsonArray("googleProducts")) ids.add(p.getAsJsonObject().get("productId").getAsString());
            return ids;
        });
        s.route("match/user/isLogin/userInfo/addIpaMoney.do", r -> {
            User u = r.user();
            JsonObject b = body(r.get("body"));
            String money = b.get("money").getAsString();
            if (!md5(u.userId + money + "top-up").equals(b.get("cipher").getAsString())) throw new Fail(0, "Invalid order");
            Order o = new Order();
            o.orderId = "R" + System.nanoTime();
            o.userId = u.userId;
            o.type = b.get("type").getAsInt();
            o.payType = b.get("payType").getAsInt();
            if (o.type == 39) {
                JsonObject p = find(data.getAsJsonArray("vipPrices"), x -> x.get("id").getAsInt() == b.get("topUpId").getAsInt());
                o.vipId = p.get("id").getAsInt();
                o.productId = p.get("googleProduct").getAsString();
            } else if (o.payType == 3 || o.payType == 4) {
                JsonObject p = find(data.getAsJsonObject("bank").getAsJsonArray("topUp"), x -> x.get("id").getAsInt() == b.get("topUpId").getAsInt());
                if (!money.equals(p.get("money").getAsString())) throw new Fail(0, "Invalid order");
                o.coins = p.get("vAliSC").getAsDouble();
            } else {
                JsonObject p = find(data.getAsJsonArray("googleProducts"), x -> x.get("coins").getAsString().equals(money));
                o.productId = p.get("productId").getAsString();
                o.coins = p.get("coins").getAsDouble();
            }
            orders.put(o.orderId, o);
            JsonObject id = new JsonObject();
            id.addProperty("orderId", o.orderId);
            return ApiServer.ok(des(Cipher.ENCRYPT_MODE, id.toString()));
        });
        s.route("match/googlePay/googlePayRecharge.do", r -> {
            User u = r.user();
            JsonObject purchase = body(r.get("purchaseData"));
            String order = des(Cipher.DECRYPT_MODE, r.get("body"));
            // the app hands back the order number as addIpaMoney answered it (itself 3DES)
            if (!order.startsWith("{")) order = des(Cipher.DECRYPT_MODE, order);
            Order o = orders.get(JsonParser.parseString(order).getAsJsonObject().get("orderId").getAsString());
            String token = purchase.get("purchaseToken").getAsString();
            if (o == null || o.userId != u.userId || o.paid) throw new Fail(0, "No open order");
            // only a token that Play (the billing stand-in) issued for a paid purchase of the order's product
            if (purchase.get("purchaseState").getAsInt() != 0 || !o.productId.equals(BillingClient.paidSku(token)) || usedTokens.contains(token)
                    || !o.productId.equals(purchase.get("productId").getAsString())) throw new Fail(0, "The purchase is not valid");
            if ((o.type == 39) != "39".equals(r.get("rechargeType"))) throw new Fail(0, "The purchase is not valid");
            usedTokens.add(token);
            o.paid = true;
            o.token = token;
            long now = System.currentTimeMillis();
            if (o.type == 39) {
                JsonObject p = find(data.getAsJsonArray("vipPrices"), x -> x.get("id").getAsInt() == o.vipId);
                Mine m = my.apply(u);
                m.vipDue = Math.max(m.vipDue, now) + p.get("days").getAsLong() * DAY;
                u.memberSign = 1;
                String gift = p.get("giftMoney").getAsString();
                if (!gift.isEmpty()) u.money += Double.parseDouble(gift);
                vipRecords.add(new VipRecord(u.userId, p.get("priceTypeKeyName").getAsString(), p.get("priceStr").getAsString(), now));
                st.bills.add(new State.Bill(u.userId, 39, 0, 0, p.get("priceTypeKeyName").getAsString(), now));
                return new Reply(1, "You are a VIP now", null, 0);
            }
            u.money += o.coins;
            st.bills.add(new State.Bill(u.userId, 1, o.coins, 0, "Recharge", now));
            User inviter = st.users.get(u.invitedBy);
            if (inviter != null) my.apply(inviter).shareMoney += o.coins * data.getAsJsonObject("share").get("percent").getAsDouble() / 100;
            return new Reply(1, "Recharge successful", null, 0);
        });
        s.route("match/user/isLogin/buyerInfo/getRechargeConfigWithWx.do", r -> {
            r.user();
            if (r.num("type") != 3 && r.num("type") != 4) throw new Fail(0, "Unknown payment type");
            JsonObject bank = data.getAsJsonObject("bank");
            JsonObject c = new JsonObject();
            c.addProperty("unit", bank.get("unit").getAsString());
            c.add("topUp", bank.get("topUp"));
            return ApiServer.ok(des(Cipher.ENCRYPT_MODE, c.toString()));
        });
        s.route("match/pay_bank/isLogin/getPayBank.do", r -> {
            r.user();
            JsonArray banks = data.getAsJsonObject("bank").getAsJsonArray("banks").deepCopy();
            for (JsonElement b : banks) b.getAsJsonObject().addProperty("payImgUrl", r.base + b.getAsJsonObject().get("payImgUrl").getAsString());
            return banks;
        });
        ApiServer.Handler placeOrder = r -> {
            User u = r.user();
            Order o = orders.get(r.get("orderNo"));
            if (o == null || o.userId != u.userId || (o.payType != 3 && o.payType != 4)) throw new Fail(0, "No such order");
            if (r.path.endsWith("placeOrderFlinpay.do") ? isBlank(r.get("name")) || isBlank(r.get("email")) : isBlank(r.get("mobilePhone"))) {
                throw new Fail(0, "Please fill in your payment details");
            }
            return ApiServer.ok(r.base + "chatx-web/pay/order?orderNo=" + o.orderId);
        };
        s.route("match/payment/isLogin/placeOrder.do", placeOrder);
        s.route("match/payment/isLogin/placeOrderFlinpay.do", placeOrder);
        // the payment page the order links to: no bank is reached from here, so it stays unpaid
        s.route("chatx-web/pay/order", r -> {
            Order o = orders.get(r.get("orderNo"));
            String html = o == null ? "<p>No such order</p>" : "<h1>Order " + o.orderId + "</h1><p>" + (int) o.coins
                    + " coins</p><p>" + (o.paid ? "Paid" : "Waiting for payment") + "</p>";
            return new ApiServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.route("match/member_privilege/getMemberPrivileges.do", r -> {
            User u = r.user();
            Mine m = my.apply(u);
            JsonObject v = new JsonObject();
            JsonArray privileges = data.getAsJsonArray("vipPrivileges").deepCopy();
            for (JsonElement p : privileges) p.getAsJsonObject().addProperty("privilegeImgUrl", r.base + p.getAsJsonObject().get("privilegeImgUrl").getAsString());
            v.add("memberPrice", data.get("vipPrices"));
            v.add("memberPrivileges", privileges);
            v.addProperty("memberSign", u.memberSign);
            if (u.memberSign == 1 && m.vipDue > 0) v.addProperty("dueTime", "VIP until " + date(m.vipDue).substring(0, 10));
            return v;
        });
        s.route("match/member_privilege/getMemberRechargeRecords.do", r -> {
            User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (int i = vipRecords.size() - 1; i >= 0; i--) {
                VipRecord v = vipRecords.get(i);
                if (v.userId != u.userId) continue;
                JsonObject j = new JsonObject();
                j.addProperty("billName", v.billName);
                j.addProperty("buyTime", date(v.time));
                j.addProperty("moneyStr", v.money);
                j.addProperty("imgUrl", r.base + "files/welcome.png");
                rows.add(j);
            }
            return pageList(rows, r.num("pageNo"), r.num("pageSize"));
        });

        // F8-F9: sharing
        s.route(W + "shareWithdrawInfo.do", r -> {
            User u = r.user();
            Mine m = my.apply(u);
            JsonObject share = data.getAsJsonObject("share");
            List<User> invited = invited(st, u, r.num("isVideoAudit"), false);
            JsonObject j = new JsonObject();
            j.addProperty("userId", u.userId);
            j.addProperty("userType", u.userType);
            j.addProperty("nickName", u.nickName);
            j.addProperty("canWithdrawMoney", m.shareMoney - m.shareWithdrawn);
            j.addProperty("totalShareMoney", m.shareMoney);
            j.addProperty("sharePercent", share.get("percent").getAsDouble());
            j.addProperty("totalShareCount", invited.size());
            j.addProperty("thisWeekShareCount", invited(st, u, r.num("isVideoAudit"), true).size());
            j.addProperty("shareRanking", rank(st, mine).indexOf(u) + 1);
            j.addProperty("shareUrl", r.base + "chatx-web/share?inviteCode=" + u.showId);
            j.add("shareRuleTipList", share.get("tips"));
            j.add("shareRuleList", share.get("tips"));
            return j;
        });
        // the share screen's QR image: a PNG of the user's share link (the session must be that user's)
        s.route("chatx-web/qr/gen", r -> {
            User u = st.bySession(r.get("session"));
            if (u == null || u.userId != r.num("userId")) throw new Fail(0, "No such user");
            BitMatrix qr = new QRCodeWriter().encode(r.base + "chatx-web/share?inviteCode=" + u.showId, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage img = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < qr.getWidth(); x++) for (int y = 0; y < qr.getHeight(); y++) img.setRGB(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return new ApiServer.Raw(200, "image/png", png.toByteArray());
        });
        // the share link itself (shareUrl, the QR image): a page that names the inviter's code
        s.route("chatx-web/share", r -> {
            User u = st.find(x -> String.valueOf(x.showId).equals(r.get("inviteCode")));
            String html = u == null ? "<p>No such invitation</p>" : "<h1>Invitation</h1><p>Invite code: " + u.showId + "</p>";
            return new ApiServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.route("match/share/shareUser/list.do", r -> {
            User u = r.user();
            boolean week = r.num("isThisWeek") == 1;
            List<User> all = invited(st, u, r.num("isVideoAudit"), false), thisWeek = invited(st, u, r.num("isVideoAudit"), true);
            double percent = data.getAsJsonObject("share").get("percent").getAsDouble() / 100;
            List<JsonObject> rows = new ArrayList<>();
            for (User x : week ? thisWeek : all) {
                JsonObject j = shareUser(x);
                j.addProperty("createTime", x.invitedAt);
                j.addProperty("money", recharged(st, x) * percent);
                rows.add(j);
            }
            JsonObject e = new JsonObject();
            e.addProperty("shareUserTotalCount", all.size());
            e.addProperty("shareUserTotalReward", all.stream().mapToDouble(x -> recharged(st, x) * percent).sum());
            e.addProperty("thisWeekShareCount", thisWeek.size());
            e.addProperty("thisWeekShareReward", thisWeek.stream().mapToDouble(x -> recharged(st, x) * percent).sum());
            return page(e, "shareUserList", rows, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("match/share/shareRank/list.do", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (User x : rank(st, mine)) {
                JsonObject j = shareUser(x);
                j.addProperty("makeMoney", mine.get(x.userId).shareMoney);
                rows.add(j);
            }
            return pageList(rows, r.num("pageNo"), r.num("pageSize"));
        });
        s.route(W + "shareWithdrawMoneyInfo.do", r -> {
            User u = r.user();
            Mine m = my.apply(u);
            return withdrawInfo(data, m.shareMoney - m.shareWithdrawn, pending(withdrawals, u, true), u, m);
        });
        s.route("match/sysAward/isLogin/waShareAssociate.do", r -> {
            User u = r.user();
            Mine m = my.apply(u);
            JsonObject b = body(r.get("body"));
            double money = b.get("bonusMoney").getAsDouble();
            if (!md5("cash_wa" + u.userId + b.get("bonusMoney").getAsString()).equals(b.get("cipher").getAsString())) throw new Fail(0, "Invalid request");
            if (money <= 1000) throw new Fail(0, "Share rewards above 1000 can be withdrawn");
            if (money > m.shareMoney - m.shareWithdrawn + 1e-9) throw new Fail(0, "The amount exceeds your balance");
            Account a = account(m, b.get("configId").getAsString());
            m.shareWithdrawn += money;
            withdrawals.add(new Withdrawal(u.userId, money, a.account, System.currentTimeMillis(), true));
            return new Reply(1, "Withdrawal applied", null, 0);
        });

        // F10: integral tasks (offers by device id; the offer network confirms completions by postback)
        s.route("match/ad/offers", r -> {
            User u = r.user();
            String device = r.get("deviceId");
            if (isBlank(device)) throw new Fail(0, "No device id");
            devices.put(device, u.userId);
            Mine m = my.apply(u);
            JsonArray offers = new JsonArray();
            int total = 0;
            for (JsonObject c : m.completed) total += c.get("userMakeMoney").getAsInt();
            for (JsonElement e : data.getAsJsonArray("offers")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                String id = o.get("offerId").getAsString();
                if (m.completed.stream().anyMatch(c -> c.get("offerId").getAsString().equals(id))) continue;
                o.addProperty("icon", r.base + o.get("icon").getAsString());
                o.addProperty("trackingURL", r.base + "match/ad/track?offerId=" + id + "&deviceId=" + device);
                offers.add(o);
            }
            JsonObject j = new JsonObject();
            j.addProperty("totalMakeMoney", total);
            j.add("offers", offers);
            return j;
        });
        // an offer's tracking link (its trackingURL): a page with the offer's name and reward
        s.route("match/ad/track", r -> {
            JsonObject o = find(data.getAsJsonArray("offers"), x -> x.get("offerId").getAsString().equals(r.get("offerId")));
            String html = "<h1>" + o.get("appName").getAsString() + "</h1><p>" + o.get("description").getAsString()
                    + "</p><p>Reward: " + o.get("userMakeMoney").getAsInt() + " coins</p>";
            return new ApiServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.route("match/ad/clickOfferBtn", r -> {
            User u = r.user();
            find(data.getAsJsonArray("offers"), x -> x.get("offerId").getAsString().equals(r.get("offerId")));
            my.apply(u).clicked.add(r.get("offerId"));
            return ApiServer.ok(null);
        });
        s.route("match/ad/postback", r -> {
            Integer id = devices.get(r.get("deviceId"));
            User u = id == null ? null : st.users.get(id);
            if (u == null || !my.apply(u).clicked.remove(r.get("offerId"))) throw new Fail(0, "No click for this offer");
            JsonObject o = find(data.getAsJsonArray("offers"), x -> x.get("offerId").getAsString().equals(r.get("offerId"))).deepCopy();
            o.addProperty("icon", r.base + o.get("icon").getAsString());
            my.apply(u).completed.add(0, o);
            u.money += o.get("userMakeMoney").getAsInt();
            st.bills.add(new State.Bill(u.userId, 26, o.get("userMakeMoney").getAsInt(), 0, o.get("appName").getAsString(), System.currentTimeMillis()));
            return ApiServer.ok(null);
        });
        s.route("match/ad/completed/list", r -> pageList(my.apply(r.user()).completed, r.num("page"), r.num("rows")));

        // F11: questionnaire
        s.route("match/questionnaire/isLogin/getList", r -> {
            JsonObject q = data.getAsJsonObject("questionnaire").deepCopy();
            q.addProperty("isSubmit", my.apply(r.user()).answers == null ? 0 : 1);
            return q;
        });
        s.route("match/questionnaire/isLogin/insert", r -> {
            User u = r.user();
            Mine m = my.apply(u);
            if (m.answers != null) throw new Fail(0, "You have already answered");
            JsonObject q = data.getAsJsonObject("questionnaire");
            JsonArray answers = JsonParser.parseString(r.get("userAnswer")).getAsJsonArray();
            for (JsonElement e : q.getAsJsonArray("questionnaires")) {
                JsonObject question = e.getAsJsonObject();
                boolean ok = false;
                for (JsonElement a : answers) {
                    JsonObject x = a.getAsJsonObject();
                    ok |= x.get("questionId").getAsInt() == question.get("id").getAsInt() && x.has("answer")
                            && question.getAsJsonArray("options").contains(x.get("answer"));
                }
                if (!ok) throw new Fail(0, "Please answer every question");
            }
            m.answers = answers;
            int reward = q.get("reward").getAsInt();
            u.money += reward;
            st.bills.add(new State.Bill(u.userId, 26, reward, 0, "Questionnaire", System.currentTimeMillis()));
            return ApiServer.ok(reward);
        });
    }

    private static JsonObject withdrawInfo(JsonObject data, double can, double pending, User u, Mine m) {
        JsonObject rates = data.getAsJsonObject("withdraw");
        double tax = round(can * rates.get("taxPercent").getAsDouble() / 100);
        double charge = round(can * rates.get("serviceChargePercent").getAsDouble() / 100);
        JsonObject j = new JsonObject();
        j.addProperty("infoKey", m.infoKey);
        j.addProperty("userId", u.userId);
        j.addProperty("money", can + pending);
        j.addProperty("canWithdrawMoney", can);
        j.addProperty("bankMoney", can);
        j.addProperty("noIssuedMoney", pending);
        j.addProperty("noCanWithdrawMoney", pending);
        j.addProperty("accountBalance", u.money);
        j.addProperty("awardMoney", m.shareMoney - m.shareWithdrawn);
        j.addProperty("tax", tax);
        j.addProperty("serviceCharge", charge);
        j.addProperty("expectedMoney", round(can - tax - charge));
        j.addProperty("sum", can + pending);
        return j;
    }

    private static double pending(List<Withdrawal> withdrawals, User u, boolean share) {
        return withdrawals.stream().filter(w -> w.userId == u.userId && w.share == share).mapToDouble(w -> w.money).sum();
    }

    private static Account account(Mine m, String configId) {
        for (Account a : m.accounts) if (a.configId.equals(configId)) return a;
        throw new Fail(0, "Please choose a withdrawal account");
    }

    /** Users u invited: type 1 ordinary users, 2 anchors; weekOnly: invited in the last 7 days. */
    private static List<User> invited(State st, User u, int type, boolean weekOnly) {
        List<User> list = new ArrayList<>();
        long weekAgo = System.currentTimeMillis() - 7 * DAY;
        for (User x : st.users.values()) {
            if (x.invitedBy != u.userId || (type == 2) != (x.userType == 1) || (weekOnly && x.invitedAt < weekAgo)) continue;
            list.add(x);
        }
        return list;
    }

    private static double recharged(State st, User u) {
        return st.bills.stream().filter(b -> b.userId() == u.userId && b.type() == 1).mapToDouble(State.Bill::money).sum();
    }

    /** Inviters with a share reward, the highest first. */
    private static List<User> rank(State st, Map<Integer, Mine> mine) {
        List<User> list = new ArrayList<>();
        mine.forEach((id, m) -> {
            if (m.shareMoney > 0) list.add(st.users.get(id));
        });
        list.sort(Comparator.comparingDouble(x -> -mine.get(x.userId).shareMoney));
        return list;
    }

    /** The user fields the sharing lists' rows start with. */
    private static JsonObject shareUser(User x) {
        JsonObject j = new JsonObject();
        j.addProperty("userId", String.valueOf(x.userId));
        j.addProperty("nickName", x.nickName);
        j.addProperty("portrait", x.portrait);
        j.addProperty("sex", x.sex);
        j.addProperty("status", x.session != null ? 2 : 1);
        return j;
    }

    private static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        throw new Fail(0, "Unknown product");
    }

    private static Reply pageList(List<JsonObject> rows, int pageNo, int size) {
        return new Reply(1, "success", ApiServer.page(rows, pageNo, size), ApiServer.pages(rows, size));
    }

    private static Reply page(JsonObject e, String key, List<JsonObject> rows, int pageNo, int size) {
        Reply p = pageList(rows, pageNo, size);
        e.add(key, ApiServer.GSON.toJsonTree(p.dataCollection()));
        return new Reply(1, "success", e, p.totalPage());
    }

    /** A 3DES body as the app builds it: {key:'value', ...}, read leniently. */
    private static JsonObject body(String encrypted) {
        return JsonParser.parseString(des(Cipher.DECRYPT_MODE, encrypted)).getAsJsonObject();
    }

    /** DESede/ECB/PKCS5Padding with Base64, the key from spicechat.des.key (as the app's Tools). */
    static String des(int mode, String text) {
        try {
            if (text == null) throw new Fail(0, "Invalid request");
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(
                    new DESedeKeySpec(System.getProperty("spicechat.des.key").getBytes(StandardCharsets.UTF_8))));
            if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(0, "Invalid request");
        }
    }

    private static String md5(String s) {
        try {
            return java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }
}
