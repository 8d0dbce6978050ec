/*
 * Stand-in for the app's own server (Apis.IP, Api.ip, Api.docip, InterfaceFinals.URL_HEAD), which can't be had here:
 * a small HTTP server on this machine (the JDK's HttpServer and Gson) that answers the requests of the screens reached
 * from the app's start, under the paths and form fields the app sends, in the JSON shape its screens parse, computed
 * from the seed catalogue (seed.json) and from what the app sent before. Nothing outlives the run.
 * It also answers Qiniu's upload host, which the start reaches through the JVM's proxy settings (QiniuHandlers).
 * Each *Handlers class registers the paths of one part of the app.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppServer {

    /** Answers one request; the result is written as JSON (a Map, a List, a JsonElement or a String of JSON), or as
     *  it is (a byte[]). */
    public interface Handler {
        Object handle(Call call);
    }

    static final Gson GSON = new GsonBuilder().create();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    /** Starts the server on 127.0.0.1:port with every part's paths. */
    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer();
        AccountHandlers.register(server);
        CatalogueHandlers.register(server);
        OrderHandlers.register(server);
        HealthHandlers.register(server);
        QiniuHandlers.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        System.out.println("[server] the app's server stand-in listens on 127.0.0.1:" + port);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler for the path of this address (the host part is ignored; the app's path only). */
    public void on(String path, Handler handler) {
        routes.put(path.trim(), handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int code = 200;
        try {
            Call call = new Call(this, exchange, readAll(exchange.getRequestBody()));
            Handler handler = routes.get(call.path);
            if (handler == null && call.host != null && call.host.contains("qiniu")) {
                handler = routes.get("qiniu:" + call.path);
                if (handler == null) { // Qiniu's block upload: /mkblk/<size>, /bput/<ctx>/<offset>, /mkfile/<size>/...
                    handler = routes.get("qiniu:/" + call.path.split("/")[1]);
                }
            }
            if (handler == null && exchange.getRequestURI().getHost() != null) {
                handler = AppServer::picture; // a picture of another host, asked through the proxy
            }
            if (handler == null) {
                System.out.println("[server] no such path: " + call.path + " " + call.form);
                code = 404;
                out = new byte[0];
            } else {
                Object answer = handler.handle(call);
                code = call.status;
                out = answer instanceof byte[] ? (byte[]) answer
                        : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = new byte[0];
        }
        exchange.getResponseHeaders().add("Content-Type", out.length > 0 && out[0] == (byte) 0x89 ? "image/png" : "application/json; charset=utf-8");
        exchange.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** A picture: a photo uploaded to Qiniu under this key, else a blank placeholder (the seed's pictures have no art). */
    private static Object picture(Call call) {
        for (Map<String, Object> file : call.store.list("qiniuFiles")) {
            if (call.path.equals("/" + file.get("key")) && file.get("data") instanceof byte[]) {
                return file.get("data");
            }
        }
        return java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            body.write(buf, 0, n);
        }
        return body.toByteArray();
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null) {
            return form;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            try {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (Exception e) {
                form.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return form;
    }

    /** One request: its path, its form fields (query and url-encoded body), its raw body and the server's store. */
    public static final class Call {
        public final AppServer server;
        public final Store store;
        public final String path;
        public final String host;
        public final Map<String, String> form;
        public final byte[] body;
        public final HttpExchange exchange;
        /** The HTTP status of the answer (200 unless the handler sets another). */
        public int status = 200;

        Call(AppServer server, HttpExchange exchange, byte[] body) {
            this.server = server;
            this.store = server.store;
            this.exchange = exchange;
            this.body = body;
            URI uri = exchange.getRequestURI();
            this.path = uri.getPath() == null ? "" : uri.getPath().trim();
            String h = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            this.host = h;
            this.form = parseForm(uri.getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
        }

        /** The form field, or null. */
        public String get(String name) {
            String v = form.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        public String get(String name, String otherwise) {
            String v = get(name);
            return v == null ? otherwise : v;
        }

        public int getInt(String name, int otherwise) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        /** The user whose token the request carries, or null (no token, or one this server never gave). */
        public Store.User user() {
            String token = get("token");
            return token == null ? null : store.byToken(token);
        }
    }
}
