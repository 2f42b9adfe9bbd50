// Replacement for the app's HTTP API server (the real one is not available): plain JDK HttpServer
// on 127.0.0.1, one State per server. Each area's class adds its paths with route(...) (see the
// constructor). A handler's return value becomes the app's envelope (BaseBean: resultCode 1,
// resultMessage, dataCollection, totalPage) unless it is a Reply or a Raw; throwing Fail answers
// its code and message. Paths are matched without the leading "/"; GET files/<name> serves uploads
// and the files in stubs/data/files. Every request line is logged on System.out.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Catalogue data shipped with the stubs, relative to the project root (where tests run). */
    public static final Path DATA = Paths.get("stubs", "data");

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** The app's envelope, BaseBean. */
    public record Reply(int resultCode, String resultMessage, Object dataCollection, int totalPage) {
    }

    /** An answer sent as it is. */
    public record Raw(int status, String type, byte[] body) {
        public static Raw json(Object o) {
            return new Raw(200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A failed call: answers {resultCode: code, resultMessage: message}. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final State state = new State();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public ApiServer() {
        AccountApi.register(this);
        NimApi.register(this);
        HomeApi.register(this);
        SocialApi.register(this);
        MediaApi.register(this);
        ChatApi.register(this);
        MoneyApi.register(this);
        CallApi.register(this);
        FindApi.register(this);
        GiftSettingApi.register(this);
        LiveApi.register(this); // after the areas whose paths it shares (data.do, gifts)
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** The handler registered for path so far, or null (for an area that shares a path). */
    public Handler handler(String path) {
        return routes.get(path);
    }

    public static Reply ok(Object data) {
        return new Reply(1, "success", data, 0);
    }

    /** Page number page (from 1) of size rows of all (page and size below 1 count as 1), as a new list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** How many pages of size rows all fills (at least 1). */
    public static int pages(List<?> all, int size) {
        size = Math.max(1, size);
        return Math.max(1, (all.size() + size - 1) / size);
    }

    /** Listens on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        stop();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        pool = null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Request r = new Request(ex, state);
            System.out.println("[api] " + r.method + " /" + r.path);
            Object out;
            Handler h = routes.get(r.path);
            try {
                if (r.path.startsWith("files/")) out = file(r.path.substring(6));
                else if (h == null) out = new Raw(404, "text/plain", ("no route /" + r.path).getBytes(StandardCharsets.UTF_8));
                else synchronized (state) {
                    out = h.handle(r);
                }
            } catch (Fail f) {
                out = new Reply(f.code, f.getMessage(), null, 0);
            } catch (Exception e) {
                e.printStackTrace();
                out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            Raw raw = out instanceof Raw ? (Raw) out : Raw.json(out instanceof Reply ? out : ok(out));
            if (raw.status != 200) System.out.println("[api] " + raw.status + " /" + r.path);
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        }
    }

    private Raw file(String name) throws IOException {
        byte[] b;
        synchronized (state) {
            b = state.files.get(name);
        }
        Path p = DATA.resolve("files").resolve(name).normalize();
        if (b == null && p.startsWith(DATA.resolve("files")) && Files.isRegularFile(p)) b = Files.readAllBytes(p);
        if (b == null) return new Raw(404, "text/plain", new byte[0]);
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        return new Raw(200, type != null ? type : "application/octet-stream", b);
    }

    /** Reads stubs/data/<name> as JSON. */
    public static com.google.gson.JsonElement data(String name) {
        try {
            return JsonParser.parseString(Files.readString(DATA.resolve(name)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: query string and form or multipart fields merged, uploaded file parts apart. */
    public static final class Request {
        public final String method, path;
        /** http://host:port/ as the client reached this server. */
        public final String base;
        public final byte[] body;
        public final Map<String, List<String>> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        private final State state;

        Request(HttpExchange ex, State state) throws IOException {
            this.state = state;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().substring(1);
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null) return;
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8));
            else if (type.startsWith("multipart/form-data")) parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                add(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void add(String k, String v) {
            fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        private void parseMultipart(String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2; // past the CRLF after the boundary
                int next = indexOf(body, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = param(head, "name"), filename = param(head, "filename");
                if (filename != null) files.put(name, data);
                else add(name, new String(data, StandardCharsets.UTF_8));
                at = next;
            }
        }

        private static String param(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** The field's first value, or null. */
        public String get(String k) {
            List<String> l = fields.get(k);
            return l == null ? null : l.get(0);
        }

        /** All values of a repeated field (e.g. an array sent with @Field). */
        public List<String> all(String k) {
            return fields.getOrDefault(k, Collections.emptyList());
        }

        public int num(String k) {
            String v = get(k);
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        /** The "head" field (Tools.getUserHeadHttp) as JSON; empty when absent or not JSON. */
        public JsonObject head() {
            try {
                return JsonParser.parseString(get("head")).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The signed-in user named by head's session, now active; Fail 2 (MainPresenter's "log in again") if none. */
        public State.User user() {
            JsonObject h = head();
            State.User u = h.has("session") ? state.bySession(h.get("session").getAsString()) : null;
            if (u == null) throw new Fail(2, "Please log in again");
            u.active = System.currentTimeMillis();
            return u;
        }
    }
}
