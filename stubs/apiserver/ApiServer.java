package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server: a small HTTP server on loopback over the JSON data file
 * beside it (api-data.json). It answers every request the app sends: the config at /api/apps; a
 * page of a skins category, of stuff or of codes at /api/{list}/{offset}; a search page at
 * /api/search-skins-data/{offset}; the like, view, download-count and device-token requests, which
 * change what later answers show; and the images under /images/.
 */
public final class ApiServer {
    public static final int PAGE_SIZE = 10;
    /** The base the app's setting "skins.api.url" points at, on this server. */
    public static final String API = "/api";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Path images;
    private final HttpServer server;
    /** The requests received, in order: the path and its form parameters. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** The registered devices: device string to token. */
    public final Map<String, String> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Bodies that replace the answer of the paths under /api that start with their key. */
    public final Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
    /** Paths, under /api or not, that fail with status 500, such as "/apps" or "/images/". */
    public final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public ApiServer(Path dataFile, int port) throws IOException {
        data = gson.fromJson(Files.readString(dataFile), JsonObject.class);
        images = dataFile.resolveSibling("images");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port over the default data file. */
    public static ApiServer startDefault() throws IOException {
        ApiServer server = new ApiServer(Paths.get(System.getProperty("skins.api.data", "stubs/apiserver/api-data.json")), 0);
        server.server.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (failing.stream().anyMatch(prefix -> path.startsWith(API + prefix) || path.startsWith(prefix))) {
                send(exchange, 500, "text/plain", "Unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/images/")) {
                Path file = images.resolve(path.substring("/images/".length())).normalize();
                if (!file.startsWith(images) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                }
                return;
            }
            Map<String, String> params = form(exchange.getRequestBody());
            Map<String, String> record = new LinkedHashMap<>(params);
            record.put("path", path);
            requests.add(record);
            String apiPath = path.startsWith(API) ? path.substring(API.length()) : path;
            String body = answers.entrySet().stream().filter(e -> apiPath.startsWith(e.getKey())).map(Map.Entry::getValue).findFirst().orElseGet(() -> answer(apiPath, params));
            if (body == null) send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            else send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String answer(String path, Map<String, String> params) {
        String[] parts = path.split("/");
        if (path.equals("/apps")) {
            return withBase(data.getAsJsonObject("config")).toString();
        }
        if (path.equals("/skin-likes")) {
            JsonObject skin = skin(params.get("skin_id"));
            if (skin == null) return message("No data found");
            int change = "Like".equals(params.get("skin_likes")) ? 1 : "Unlike".equals(params.get("skin_likes")) ? -1 : 0;
            add(skin, "skin_likes", change);
            return message("success");
        }
        if (path.equals("/skin-views") || path.equals("/skin-downloads")) {
            JsonObject skin = skin(params.get("skin_id"));
            if (skin == null) return message("No data found");
            add(skin, path.equals("/skin-views") ? "skin_views" : "skin_downloads", 1);
            return message("success");
        }
        if (path.equals("/device-token")) {
            devices.put(params.get("device_string"), params.get("token_string"));
            return message("success");
        }
        if (parts.length < 3) return null;
        int offset = Integer.parseInt(parts[parts.length - 1]);
        if (parts[1].equals("search-skins-data")) {
            String name = params.getOrDefault("search_name", "").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement skin : data.getAsJsonArray("skins")) {
                String skinName = skin.getAsJsonObject().get("skin_name").getAsString().toLowerCase();
                if (!name.isEmpty() && skinName.contains(name)) found.add(skin);
            }
            JsonArray page = page(found, offset);
            if (page.size() == 0) return message("No data found");
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "success");
            answer.add("data", withBase(page));
            return answer.toString();
        }
        JsonArray list;
        if (parts[1].equals("skins") && parts.length == 4) {
            list = new JsonArray();
            for (JsonElement skin : data.getAsJsonArray("skins")) {
                if (skin.getAsJsonObject().get("category").getAsString().equals(parts[2])) list.add(skin);
            }
        } else if (parts[1].equals("stuff") || parts[1].equals("codes")) {
            list = data.getAsJsonArray(parts[1]);
        } else {
            return null;
        }
        JsonArray page = page(list, offset);
        JsonObject answer = new JsonObject();
        if (page.size() == 0) answer.addProperty("data", "No data found");
        else answer.add("data", withBase(page));
        return answer.toString();
    }

    private static JsonArray page(JsonArray list, int offset) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < list.size() && i < offset + PAGE_SIZE; i++) page.add(list.get(i));
        return page;
    }

    private JsonObject skin(String id) {
        for (JsonElement skin : data.getAsJsonArray("skins")) {
            if (skin.getAsJsonObject().get("skin_id").getAsString().equals(id)) return skin.getAsJsonObject();
        }
        return null;
    }

    private static void add(JsonObject skin, String key, int change) {
        skin.addProperty(key, String.valueOf(Integer.parseInt(skin.get(key).getAsString()) + change));
    }

    private static String message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer.toString();
    }

    /** The element with "{base}" in its texts replaced by this server's address. */
    private <T extends JsonElement> T withBase(T element) {
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        @SuppressWarnings("unchecked")
        T copy = (T) gson.fromJson(element.toString().replace("{base}", host), element.getClass());
        return copy;
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server on the port given (8080 by default) until stopped. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Paths.get(System.getProperty("skins.api.data", "stubs/apiserver/api-data.json")), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.server.start();
        System.out.println("API server stand-in at " + server.baseUrl());
    }
}
