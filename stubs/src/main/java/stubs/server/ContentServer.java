// Stand-in for the app's Supabase (PostgREST) content server: tables, the download counter and media, over stubs' seed data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves GET /rest/v1/{categories,collections,tags,wallpapers} with PostgREST's select, filters
 * (eq, ilike, and), order and limit; POST /rest/v1/rpc/increase_wallpapers_count; and GET /media/*.
 * Requests need the key in the "apikey" header. Media paths in the seed ("/media/...") are answered
 * as absolute links on the host the request came to.
 */
public final class ContentServer {
    /** Port and key settings: system property, else environment variable, else the default. */
    public static final String PORT_PROPERTY = "content.port";
    public static final String KEY_PROPERTY = "content.key";
    public static final int DEFAULT_PORT = 54321;
    public static final String DEFAULT_KEY = "local-anon-key";

    private static final Gson GSON = new Gson();

    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final String key;
    private final HttpServer server;

    public ContentServer(int port, String key) throws IOException {
        this.key = key;
        JsonObject seed;
        try (InputStream in = resource("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            tables.put(table.getKey(), table.getValue().getAsJsonArray());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rest/v1/", this::handleRest);
        server.createContext("/media/", this::handleMedia);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(configuredPort(), setting(KEY_PROPERTY, DEFAULT_KEY));
        server.start();
        System.out.println("Content server on http://127.0.0.1:" + server.port() + " (key " + server.key + ")");
    }

    public static int configuredPort() {
        return Integer.parseInt(setting(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)));
    }

    static String setting(String property, String fallback) {
        String value = System.getProperty(property);
        if (value == null) value = System.getenv(property.toUpperCase().replace('.', '_'));
        return value == null || value.isEmpty() ? fallback : value;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handleRest(HttpExchange exchange) throws IOException {
        try {
            // Only the apikey header is checked; an Authorization bearer token, which Supabase
            // also reads, is ignored.
            if (!key.equals(exchange.getRequestHeaders().getFirst("apikey"))) {
                send(exchange, 401, "{\"message\":\"Invalid API key\"}");
                return;
            }
            String path = exchange.getRequestURI().getPath().substring("/rest/v1/".length());
            if (path.equals("rpc/increase_wallpapers_count") && exchange.getRequestMethod().equals("POST")) {
                JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                increaseDownloads(body.get("wallpaper_id").getAsLong());
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
            JsonArray table = tables.get(path);
            // Tables are read-only: any method but GET on a table answers 404, where PostgREST
            // would insert, update or delete.
            if (table == null || !exchange.getRequestMethod().equals("GET")) {
                send(exchange, 404, "{\"message\":\"relation \\\"" + path + "\\\" does not exist\"}");
                return;
            }
            List<String[]> params = params(exchange.getRequestURI().getRawQuery());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, GSON.toJson(select(path, params, base)));
        } catch (RuntimeException e) {
            send(exchange, 400, GSON.toJson(Map.of("message", String.valueOf(e.getMessage()))));
        }
    }

    /** Rows of the table that pass every filter, ordered, limited and shaped by select. */
    synchronized JsonArray select(String table, List<String[]> params, String base) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : tables.get(table)) rows.add(row.getAsJsonObject());
        String select = "*";
        for (String[] param : params) {
            switch (param[0]) {
                case "select": select = param[1]; break;
                case "order": rows.sort(Query.order(param[1])); break;
                case "limit": break;
                // Any other parameter is taken as a column filter, so offset=10, which PostgREST
                // supports, fails here with 400 (bad filter).
                default: rows.removeIf(row -> !Query.matches(row, param[0], param[1]));
            }
        }
        for (String[] param : params) {
            if (param[0].equals("limit")) rows = rows.subList(0, Math.min(rows.size(), Integer.parseInt(param[1])));
        }
        JsonArray result = new JsonArray();
        for (JsonObject row : rows) result.add(shape(table, row, select, base));
        return result;
    }

    /** The selected columns ("*" for all), with embedded rows for "table(columns)". */
    private JsonObject shape(String table, JsonObject row, String select, String base) {
        JsonObject out = new JsonObject();
        for (String column : Query.split(select, ',')) {
            int open = column.indexOf('(');
            if (column.equals("*")) {
                for (Map.Entry<String, JsonElement> e : row.entrySet()) out.add(e.getKey(), link(e.getValue(), base));
            } else if (open > 0) {
                String embedded = column.substring(0, open);
                // The foreign key comes from the embedded table's name, not from a schema:
                // categories gives categoryId, tags gives tagId; only one row is embedded, or null
                // when none matches.
                String foreignKey = embedded.replaceAll("ies$", "y").replaceAll("s$", "") + "Id";
                JsonElement id = row.get(foreignKey);
                JsonObject target = null;
                for (JsonElement candidate : tables.getOrDefault(embedded, new JsonArray())) {
                    if (id != null && candidate.getAsJsonObject().get("id").equals(id)) target = candidate.getAsJsonObject();
                }
                out.add(embedded, target == null ? null : shape(embedded, target, column.substring(open + 1, column.length() - 1), base));
            } else if (row.has(column)) {
                out.add(column, link(row.get(column), base));
            }
        }
        return out;
    }

    private static JsonElement link(JsonElement value, String base) {
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/media/")) {
            return new com.google.gson.JsonPrimitive(base + value.getAsString());
        }
        return value;
    }

    synchronized void increaseDownloads(long wallpaperId) {
        for (JsonElement row : tables.get("wallpapers")) {
            JsonObject wallpaper = row.getAsJsonObject();
            if (wallpaper.get("id").getAsLong() == wallpaperId) {
                wallpaper.addProperty("downloads", wallpaper.get("downloads").getAsLong() + 1);
            }
        }
    }

    private void handleMedia(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        // Media comes from classpath resources; the type is video/mp4 for .mp4 and image/png for
        // every other name.
        InputStream in = name.contains("..") ? null : ContentServer.class.getResourceAsStream("/stubs/media/" + name);
        if (in == null) {
            send(exchange, 404, "not found");
            return;
        }
        byte[] bytes;
        try (InputStream media = in) {
            bytes = media.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4" : "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<String[]> params(String rawQuery) {
        List<String[]> params = new ArrayList<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.add(new String[]{decode(pair.substring(0, eq)), decode(pair.substring(eq + 1))});
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static InputStream resource(String name) {
        InputStream in = ContentServer.class.getResourceAsStream("/stubs/" + name);
        if (in == null) throw new IllegalStateException("missing resource stubs/" + name);
        return in;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
