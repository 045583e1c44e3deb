// Replacement for the ERP/login/update/payment servers, written for this project:
// a small HTTP server (JDK com.sun.net.httpserver) over a fresh in-memory H2 database.
// It answers requests in proxy form (absolute URI in the request line) for any host and
// routes them by the last two path segments, e.g. "srvlogin/CheckLogin".
package easyshare.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ErpServer {
    /** SQL files run in this order at each start, from the classpath /easyshare/server/. */
    static final String[] SQL_FILES = {
            "login.sql", "main.sql", "forms.sql", "track.sql", "sign.sql",
            "chart.sql", "sample.sql", "documentary.sql", "me.sql"
    };
    private static final AtomicInteger SEQ = new AtomicInteger();

    private final Db db;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private ErpServer(int port) throws IOException {
        db = new Db("jdbc:h2:mem:erp" + SEQ.incrementAndGet() + "_" + System.nanoTime()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"
                + ";DB_CLOSE_DELAY=-1");
        for (String name : SQL_FILES) {
            String script = resource(name);
            if (script != null) {
                db.runScript(name, script);
            }
        }
        LoginService.register(this);
        MainService.register(this);
        FormService.register(this);
        TrackService.register(this);
        SignService.register(this);
        ChartService.register(this);
        SampleService.register(this);
        DocumentaryService.register(this);
        MeService.register(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ErpServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with a fresh database on 127.0.0.1 (port 0 = a free port). */
    public static ErpServer start(int port) {
        try {
            return new ErpServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("ErpServer cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        db.shutdown();
    }

    public Db db() {
        return db;
    }

    /**
     * Adds a route. The key is the last two path segments ("srvlogin/CheckLogin"), or one file
     * name ("easyshare.apk") that matches the last segment of a GET when no two-segment route does.
     */
    public void route(String twoSegmentPath, Handler h) {
        routes.put(twoSegmentPath, h);
    }

    /** Puts a version into both update files (versionCode and versionName). */
    public void setUpdate(int versionCode, String versionName) {
        db.update("UPDATE AppUpdate SET versionCode=?, versionName=?", versionCode, versionName);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8600;
        final ErpServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("ErpServer listening on 127.0.0.1:" + server.port());
        new CountDownLatch(1).await();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            // In proxy form the request URI is absolute; only its path counts.
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            byte[] in = readAll(ex.getRequestBody());
            reply = dispatch(ex.getRequestMethod(), path, uri.getRawQuery(), in);
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.fail("服务器错误: " + t).status(500);
        }
        try {
            byte[] out = reply.body();
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(String method, String path, String query, byte[] in) throws Exception {
        List<String> segs = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segs.add(s);
            }
        }
        int n = segs.size();
        String last = n > 0 ? segs.get(n - 1) : "";
        String key = n >= 2 ? segs.get(n - 2) + "/" + last : last;
        Handler h = find(key);
        boolean get = "GET".equalsIgnoreCase(method);
        if (h == null && get) {
            if (n >= 2 && "Image".equalsIgnoreCase(segs.get(n - 2))) {
                byte[] data = db.image(last);
                return data == null ? notFound(path) : Reply.bytes(data, contentType(last));
            }
            h = find(last);
        }
        if (h == null) {
            return notFound(path);
        }
        JsonObject body = body(in);
        if (body == null) {
            return Reply.fail("请求格式错误").status(400);
        }
        addQuery(body, query);
        return h.handle(new Req(path, body));
    }

    private Handler find(String key) {
        Handler h = routes.get(key);
        if (h == null) {
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) {
                    return e.getValue();
                }
            }
        }
        return h;
    }

    private static Reply notFound(String path) {
        return Reply.fail("没有此服务: " + path).status(404);
    }

    private static JsonObject body(byte[] in) {
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void addQuery(JsonObject body, String query) throws UnsupportedEncodingException {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!body.has(k)) {
                body.addProperty(k, v);
            }
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    private static String resource(String name) throws IOException {
        InputStream in = ErpServer.class.getResourceAsStream("/easyshare/server/" + name);
        if (in == null) {
            return null;
        }
        try {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) != -1) {
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }
}
