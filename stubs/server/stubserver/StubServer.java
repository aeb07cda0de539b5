// Stands in for the app's backend (/ZWGC/restservices), the OCR service, WeChat's sign-in and user-info API and the phone's SMS inbox.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    interface Handler { Object handle(Req q) throws Exception; }

    /** One request's parameters (query string, form body, JSON body or multipart) and uploaded files. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String base;

        String param(String... names) {
            for (String n : names) if (params.get(n) != null) return params.get(n);
            return "";
        }
    }

    static final String API = "/ZWGC/restservices/";
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        state = State.load();
        new Accounts(state).routes(routes);
        new Community(state).routes(routes);
        new Services(state).routes(routes);
        new Outside(state).routes(routes);
        routes.put("/sms", q -> state.outbox.stream().filter(m -> q.param("phone").isEmpty() || m.phone.equals(q.param("phone"))).collect(Collectors.toList()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        System.out.println("stub server listening on http://127.0.0.1:" + s.port());
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** What the backend kept of the submissions of one kind (their parameters), oldest first, as its staff would read them. */
    public List<Map<String, String>> records(String kind) {
        return state.records.stream().filter(r -> kind.equals(r.get("kind"))).collect(Collectors.toList());
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req q = parse(ex);
            if (path.startsWith("/files/")) {
                byte[] data = state.files.get(path.substring(7));
                if (data == null) send(ex, 404, "text/plain", "no such file");
                else send(ex, 200, type(path), data);
                return;
            }
            Handler h = routes.get(path.startsWith(API) ? path.substring(API.length()) : path);
            if (h == null) {
                send(ex, 404, "application/json", json(fail("no such service: " + path)));
                return;
            }
            send(ex, 200, "application/json", json(h.handle(q)));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "stub server error: " + e);
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        q.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        form(q, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(q, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (ct.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet())
                q.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else form(q, new String(body, StandardCharsets.UTF_8));
        return q;
    }

    private static void form(Req q, String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            q.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req q, byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0 || start > body.length) break;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, split + 4, next - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            q.files.put(name, data);
            if (!head.contains("filename=")) q.params.put(name, new String(data, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "image/jpeg";
    }

    private String json(Object o) { return gson.toJson(o); }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // Answer helpers shared by the areas.

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("errMsg", "");
        return m;
    }

    static Map<String, Object> fail(String errMsg) {
        Map<String, Object> m = ok();
        m.put("success", false);
        m.put("errMsg", errMsg);
        return m;
    }

    /** Base64 as the app sends it: standard alphabet, maybe with line breaks, maybe with '+' turned into ' '. */
    static byte[] base64(String text) { return Base64.getMimeDecoder().decode(text.replace(' ', '+')); }

    /** Undoes the app's password encryption: AES/ECB/PKCS5 under the Base64 key in keywords; null if it fails. */
    static String decrypt(String password, String keywords) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(base64(keywords), "AES"));
            return new String(c.doFinal(base64(password)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A URL on this server for a stored file name; other URLs pass through. */
    static String url(Req q, String name) {
        if (name == null || name.isEmpty()) return "";
        return name.startsWith("http") ? name : q.base + "/files/" + name;
    }

}
