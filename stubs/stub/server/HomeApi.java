// Replacement server's home lists (not the real server): the pages of users behind each home tab
// (the services of menu.json's first menu; other services are not served here)
// as HomeBean JSON (without the caller and accounts whose profile is unfinished; newest sign-ups
// first; Verified only verified anchors, Active the users seen last on the server first, Nearby
// the nearest to the caller's stored location first) and the banners from stubs/data/banners.json.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stub.server.ApiServer.Fail;
import stub.server.State.User;

final class HomeApi {

    static void register(ApiServer s) {
        State st = s.state;
        s.route("chatx-api/api/svces/data.do", r -> {
            User me = r.user();
            String service = r.get("serviceName");
            if (!homeService(service)) throw new Fail(0, "Unknown service");
            List<User> all = new ArrayList<>(st.users.values());
            all.removeIf(u -> u == me || u.isPerfect == 1 || (service.equals("MAuthenticationService") && u.isVideoAudit != 2));
            java.util.Collections.reverse(all); // newest sign-ups first
            if (service.equals("MActiveService")) all.sort(Comparator.comparingLong(u -> -u.active));
            if (service.equals("MNearService")) all.sort(Comparator.comparingDouble(u -> -closeness(me, u)));
            int size = r.num("pageSize");
            List<JsonObject> rows = new ArrayList<>();
            for (User u : ApiServer.page(all, r.num("currentPage"), size)) rows.add(row(u));
            return Map.of("data", rows, "pageCount", ApiServer.pages(all, size));
        });
        s.route("match/sysAward/getNewAdverts.do", r -> {
            JsonElement list = ApiServer.data("banners.json");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                b.addProperty("imgUrl", r.base + b.get("imgUrl").getAsString());
            }
            return list;
        });
    }

    /** One of the home tabs' services (menu.json's first menu). */
    private static boolean homeService(String name) {
        for (JsonElement e : ApiServer.data("menu.json").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("subMenuList")) {
            if (e.getAsJsonObject().get("serviceName").getAsString().equals(name)) return true;
        }
        return false;
    }

    /** The cosine of the angle between a's and b's stored locations (1: the same place); -2 if either has none. */
    private static double closeness(User a, User b) {
        try {
            double la = Math.toRadians(Double.parseDouble(a.latitude)), lb = Math.toRadians(Double.parseDouble(b.latitude));
            double dl = Math.toRadians(Double.parseDouble(a.longitude) - Double.parseDouble(b.longitude));
            return Math.sin(la) * Math.sin(lb) + Math.cos(la) * Math.cos(lb) * Math.cos(dl);
        } catch (NullPointerException | NumberFormatException e) {
            return -2;
        }
    }

    /** A user as a HomeBean row. */
    static JsonObject row(User u) {
        JsonObject j = new JsonObject();
        j.addProperty("targetId", u.userId);
        j.addProperty("nickName", u.nickName);
        j.addProperty("userAge", u.userAge);
        j.addProperty("sex", u.sex);
        j.addProperty("headm", u.portrait);
        j.addProperty("yunxinAccid", u.yunxinAccid);
        j.addProperty("region", u.region == null ? "" : u.region);
        j.addProperty("memberSign", u.memberSign);
        j.addProperty("userType", u.userType);
        return j;
    }
}
