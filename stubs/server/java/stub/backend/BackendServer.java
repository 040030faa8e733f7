/*
 * Stand-in for the app's backend (the API server behind ApiProvider and the pay server), which
 * cannot be had. A plain HTTP server on 127.0.0.1 (a free port) that keeps its state in memory
 * and reads its seed content from stubs/server/seed.json. Routes go by URL path only, so the
 * app's base URLs keep their values and a setting points their scheme/host/port here.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Seed file relative to the project dir (the working directory of tests and the start command). */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(JsonObject seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.store = new Store(seed, url());
        ContentRoutes.register(this, store);
        AccountRoutes.register(this, store);
        ShopRoutes.register(this, store);
        PayRoutes.register(this, store);
        ForumRoutes.register(this, store);
        CompanyBankRoutes.register(this, store);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts a server with the seed at {@link #DEFAULT_SEED}. */
    public static BackendServer start() throws IOException {
        return start(new File(DEFAULT_SEED));
    }

    /** Starts a server seeded from the given file. */
    public static BackendServer start(File seedFile) throws IOException {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(new java.io.FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        BackendServer server = new BackendServer(seed);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops the server (its dispatcher thread keeps the JVM alive until then). */
    public void stop() {
        http.stop(0);
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req req) throws ApiError;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        /** Path variables, or null when the path does not match. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** Pattern: the URL path with {name} segments; a trailing slash is ignored. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, trim(pattern), handler));
    }

    private static String trim(String path) {
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        String body;
        byte[] bytes = null;
        try {
            String path = trim(ex.getRequestURI().getRawPath());
            String[] segments = path.split("/");
            for (int i = 0; i < segments.length; i++) segments[i] = decode(segments[i]);
            Route found = null;
            Map<String, String> vars = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> m = route.match(segments);
                if (m == null) continue;
                pathKnown = true;
                if (route.method.equals(ex.getRequestMethod())) {
                    found = route;
                    vars = m;
                    break;
                }
            }
            if (found == null) {
                throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "METHOD_NOT_ALLOWED" : "NOT_FOUND", "no such endpoint: " + ex.getRequestMethod() + " " + path);
            }
            Req req = new Req(ex, vars, readAll(ex.getRequestBody()), store);
            Object result = found.handler.handle(req);
            if (result == null) {
                body = "{}";
            } else if (result instanceof Html) {
                body = ((Html) result).text;
                contentType = "text/html;charset=UTF-8";
            } else if (result instanceof Bytes) {
                bytes = ((Bytes) result).data;
                contentType = ((Bytes) result).type;
                body = null;
            } else if (result instanceof JsonElement) {
                body = result.toString();
            } else if (result instanceof String) {
                body = (String) result;
            } else {
                body = new Gson().toJson(result);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("semantic", e.getMessage());
            err.addProperty("message", e.getMessage());
            body = err.toString();
        } catch (RuntimeException e) {
            status = 500;
            JsonObject err = new JsonObject();
            err.addProperty("code", "SERVER_ERROR");
            err.addProperty("semantic", String.valueOf(e));
            body = err.toString();
            e.printStackTrace();
        }
        if (bytes == null) bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An HTML answer (pay forms). */
    static class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    /** A binary answer (uploaded files, placeholder images). */
    static class Bytes {
        final byte[] data;
        final String type;

        Bytes(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    /** An error answer: HTTP status plus the {code, semantic} body that the app's ErrorHandler reads. */
    static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String semantic) {
            super(semantic);
            this.status = status;
            this.code = code;
        }
    }
}
