// Replacement server's photos and videos (not the real server): albums, private photos, the portrait,
// videos, their purchases and likes, and the star lists built from them. Files are the uploads the
// Qiniu replacement (AccountApi) holds; prices come from stubs/data/media_prices.json.
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.ApiServer.Fail;
import stub.server.ApiServer.Request;
import stub.server.State.User;

final class MediaApi {

    /** Item types as the app names them: 4 album photo, 5 private photo, 2 free video, 3 paid video. */
    static final int PHOTO = 4, PRIVATE = 5, FREE_VIDEO = 2, PAID_VIDEO = 3;

    /** One uploaded photo or video. */
    static final class Item {
        int id, owner, type, price;
        String path;
        final Set<Integer> buyers = new HashSet<>(), likers = new HashSet<>();

        boolean paid() {
            return type == PRIVATE || type == PAID_VIDEO;
        }

        boolean video() {
            return type == FREE_VIDEO || type == PAID_VIDEO;
        }
    }

    static void register(ApiServer s) {
        State st = s.state;
        Map<Integer, Item> items = new LinkedHashMap<>();
        int[] nextId = {1};

        // my album: album and private photos (AllPhotoBean)
        s.route("match/user/isLogin/userInfo/getPhotoList.do", r -> {
            User me = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (Item i : of(items, me.userId, PHOTO, PRIVATE)) {
                JsonObject j = new JsonObject();
                j.addProperty("id", i.id);
                j.addProperty("photoId", i.id);
                j.addProperty("photoPath", i.path);
                j.addProperty("type", i.type);
                j.addProperty("auditFlag", 1); // no reviewer here: uploads are approved at once
                j.addProperty("portrait", i.path.equals(me.portrait));
                out.add(j);
            }
            return out;
        });
        s.route("match/user/isLogin/userInfo/uploadPhotoAlbumByFilePaths.do", r -> upload(st, items, nextId, r, PHOTO));
        s.route("match/isLogin/privatePhotos/uploadPhotoByFilePaths.do", r -> upload(st, items, nextId, r, PRIVATE));
        s.route("match/user/isLogin/userInfo/deletePhoto.do", r -> delete(items, r, PHOTO));
        s.route("match/isLogin/privatePhotos/deletePhotoByFilePath.do", r -> delete(items, r, PRIVATE));
        s.route("match/user/isLogin/userInfo/uploadPortraitByFilePath.do", r -> {
            User me = r.user();
            String path = r.get("filePath");
            if (find(items, me.userId, PHOTO, path) == null) throw new Fail(0, "Not one of your photos");
            me.portrait = me.smallportrait = path;
            return new ApiServer.Reply(1, "Portrait set", path, 0);
        });

        // another user's private photos and videos, marked bought or not for the caller
        s.route("match/isLogin/privatePhotos/getPrivatePhotos.do", r -> {
            User me = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (Item i : of(items, r.num("viewedId"), PRIVATE)) out.add(bean(i, me));
            return out;
        });
        s.route("match/video/isLogin/getUnrecognizedVideos.do", r -> {
            User me = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (Item i : of(items, r.num("viewedId"), FREE_VIDEO, PAID_VIDEO)) out.add(bean(i, me));
            return out;
        });

        // my videos
        s.route("match/video/isLogin/getVideos.do", r -> {
            User me = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (Item i : of(items, me.userId, FREE_VIDEO, PAID_VIDEO)) out.add(bean(i, me));
            return out;
        });
        s.route("match/video/isLogin/uploadVideo.do", r -> {
            User me = r.user();
            int type = r.num("type");
            if (type != FREE_VIDEO && type != PAID_VIDEO) throw new Fail(0, "Unknown video type");
            if (me.isVideoAudit != 2) throw new Fail(0, "Only verified anchors can upload videos");
            return bean(add(st, items, nextId, me, type, r.get("filePath"), r), me);
        });
        s.route("match/video/isLogin/deleteVideo.do", r -> {
            User me = r.user();
            Item i = items.get(r.num("videoId"));
            if (i == null || i.owner != me.userId || !i.video()) throw new Fail(0, "No such video");
            items.remove(i.id);
            return ApiServer.ok(null);
        });

        // purchases: the buyer pays the server's price from his coins (User.money) to the owner (State.payments)
        s.route("order/photo/isLogin/create.do", r -> buy(st, items, r, r.num("photo_id"), PRIVATE));
        s.route("order/pvideo/isLogin/create.do", r -> buy(st, items, r, r.num("video_id"), PAID_VIDEO));

        // likes: one a user and item, free; answers the caller's balance (UpVoteBean)
        s.route("order/enjoy/isLogin/upVote/create.do", r -> {
            User me = r.user();
            String res = String.valueOf(r.get("resourceId"));
            Item item = null;
            for (Item i : items.values()) {
                if (i.owner == r.num("to_id") && (res.equals(String.valueOf(i.id)) || res.equals(i.path))) item = i;
            }
            if (item == null) throw new Fail(0, "No such photo or video");
            if (item.paid() && item.owner != me.userId && !item.buyers.contains(me.userId)) throw new Fail(0, "Buy it first");
            if (!item.likers.add(me.userId)) throw new Fail(0, "Already liked");
            sync(st.users.get(item.owner), items);
            return java.util.Map.of("balance", String.valueOf(me.money));
        });

        // star lists: the users holding items of a type (GalleryBean), newest items first, paged
        s.route("match/starshow/video/list.do", r -> {
            User me = r.user();
            int type = r.num("type");
            if (type != PHOTO && type != PRIVATE && type != FREE_VIDEO && type != PAID_VIDEO) throw new Fail(0, "Unknown type");
            Map<Integer, List<JsonObject>> byUser = new LinkedHashMap<>();
            List<Item> all = new ArrayList<>(items.values());
            java.util.Collections.reverse(all);
            for (Item i : all) {
                if (i.type == type && i.owner != me.userId) byUser.computeIfAbsent(i.owner, k -> new ArrayList<>()).add(bean(i, me));
            }
            List<Integer> owners = new ArrayList<>(byUser.keySet());
            int size = r.num("page_size");
            List<JsonObject> rows = new ArrayList<>();
            for (Integer owner : ApiServer.page(owners, r.num("page_no"), size)) {
                User u = st.users.get(owner);
                JsonObject g = new JsonObject();
                g.addProperty("userId", u.userId);
                g.addProperty("nickName", u.nickName);
                g.addProperty("portrait", u.portrait);
                g.addProperty("sex", u.sex);
                g.addProperty("userType", u.userType);
                g.addProperty("isVideoAudit", u.isVideoAudit);
                g.addProperty("targetYunxinAccid", u.yunxinAccid);
                g.addProperty("type", type);
                g.add(type == PHOTO || type == PRIVATE ? "imageVos" : "videoVos", ApiServer.GSON.toJsonTree(byUser.get(u.userId)));
                rows.add(g);
            }
            return new ApiServer.Reply(1, "success", rows, ApiServer.pages(owners, size));
        });
    }

    private static List<Item> of(Map<Integer, Item> items, int owner, int... types) {
        List<Item> out = new ArrayList<>();
        for (Item i : items.values()) {
            for (int t : types) if (i.owner == owner && i.type == t) out.add(i);
        }
        return out;
    }

    private static Item find(Map<Integer, Item> items, int owner, int type, String path) {
        for (Item i : of(items, owner, type)) if (i.path.equals(path)) return i;
        return null;
    }

    /** A file that the upload replacement holds (its URL as clientUploadToken's resourceUrl names it). */
    private static Item add(State st, Map<Integer, Item> items, int[] nextId, User me, int type, String path, Request r) {
        String prefix = r.base + "files/";
        if (path == null || !path.startsWith(prefix) || !st.files.containsKey(path.substring(prefix.length()))) {
            throw new Fail(0, "File not uploaded");
        }
        Item i = new Item();
        i.id = nextId[0]++;
        i.owner = me.userId;
        i.type = type;
        i.path = path;
        if (i.paid()) i.price = ApiServer.data("media_prices.json").getAsJsonObject().get(type == PRIVATE ? "privatePhoto" : "paidVideo").getAsInt();
        items.put(i.id, i);
        return i;
    }

    private static Object upload(State st, Map<Integer, Item> items, int[] nextId, Request r, int type) {
        User me = r.user();
        if (type == PRIVATE && me.isVideoAudit != 2) throw new Fail(0, "Only verified anchors have private photos");
        List<String> paths = new ArrayList<>();
        for (String p : r.all("filePaths")) paths.add(add(st, items, nextId, me, type, p, r).path);
        if (paths.isEmpty()) throw new Fail(0, "No photo given");
        sync(me, items);
        return paths;
    }

    private static Object delete(Map<Integer, Item> items, Request r, int type) {
        User me = r.user();
        Item i = find(items, me.userId, type, r.get(type == PHOTO ? "photoPath" : "filePath"));
        if (i == null) throw new Fail(0, "No such photo");
        items.remove(i.id);
        sync(me, items);
        return new ArrayList<String>();
    }

    private static Object buy(State st, Map<Integer, Item> items, Request r, int id, int type) {
        User me = r.user();
        Item i = items.get(id);
        if (i == null || i.type != type || i.owner != r.num("viewed_id")) throw new Fail(0, "No such item");
        if (i.owner == me.userId || i.buyers.contains(me.userId)) return new ApiServer.Reply(1, "Already bought", null, 0);
        if (r.num("unit_price") != i.price) throw new Fail(0, "The price has changed");
        if (me.money < i.price) throw new Fail(4, "Not enough coins");
        me.money -= i.price;
        st.payments.add(new State.Payment(me.userId, i.owner, i.price, System.currentTimeMillis()));
        i.buyers.add(me.userId);
        return new ApiServer.Reply(1, "Bought", null, 0);
    }

    /** The owner's album as the profile shows it (UserBean.imageVos). */
    private static void sync(User u, Map<Integer, Item> items) {
        u.imageVos = new ArrayList<>();
        for (Item i : of(items, u.userId, PHOTO)) u.imageVos.add(bean(i, null));
    }

    /** An item as the app's VideoBean, for the viewer me (null: no viewer flags). */
    private static JsonObject bean(Item i, User me) {
        JsonObject j = new JsonObject();
        boolean bought = me != null && (i.owner == me.userId || i.buyers.contains(me.userId));
        j.addProperty("id", i.id);
        j.addProperty("type", i.type);
        j.addProperty("upVoteCount", i.likers.size());
        j.addProperty("upVote", me != null && i.likers.contains(me.userId));
        if (i.video()) {
            j.addProperty("path", i.path);
            j.addProperty("originalPath", i.path);
            j.addProperty("screenShot", i.path);
            j.addProperty("price", i.price);
            j.addProperty("status", 1);
            j.addProperty("viewed", bought ? 2 : 1);
        } else {
            j.addProperty("imageType", i.type);
            j.addProperty("photoId", i.id);
            j.addProperty("photoPath", i.path);
            j.addProperty("imageUrl", i.path);
            j.addProperty("photoPrice", i.price);
            j.addProperty("privatePhotoPrice", i.price);
            j.addProperty("purchaseFlag", bought || !i.paid() ? 2 : 1);
        }
        return j;
    }
}
