/*
 * Stand-in for the app maker's API server, which can't be had here. On 127.0.0.1 and the port
 * given at its start, it serves the content and the take-away items of the apps in a JSON data
 * file (see app-content.json beside it), which it reads anew for each request; an unknown API
 * version, app key or path gets 404.
 *
 *   GET /api/{version}/apps/{key}/content
 *   GET /api/{version}/apps/{key}/take_away/{widgetId}/items?category_id=&limit=&category_limit=
 *
 * limit caps the items of each category, category_limit the categories, in the file's order.
 * Start: mvn -q test-compile exec:java -Dexec.args="8080 stubs/api/app-content.json"
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds to the loopback address and starts serving as soon as it is constructed, so main only has
 * to build it and print getUrl, and stop(0) ends it without waiting. handle splits the request
 * path and looks the app up by version and key. It answers with either the app's content object or
 * its items wrapped as {"items": [...]}, filtered by select with the parameters that query parses
 * from the raw, undecoded query string. Every other case gets the 404 error object.
 */
public class ApiStandIn implements HttpHandler {

    private final HttpServer server;
    private final File dataFile;

    public ApiStandIn(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn api = new ApiStandIn(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API stand-in on " + api.getUrl() + " serving " + args[1]);
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // "", "api", version, "apps", key, then "content" or "take_away", widgetId, "items"
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject data;
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        JsonObject app = null;
        if (path.length >= 6 && "apps".equals(path[3]) && data.get("api_version").getAsString().equals(path[2])
                && data.getAsJsonObject("apps").has(path[4])) {
            app = data.getAsJsonObject("apps").getAsJsonObject(path[4]);
        }
        JsonElement body = null;
        if (app != null && path.length == 6 && "content".equals(path[5])) {
            body = app.get("content");
        } else if (app != null && path.length == 8 && "take_away".equals(path[5]) && "items".equals(path[7])) {
            JsonObject takeAway = app.getAsJsonObject("take_away");
            JsonArray items = takeAway != null && takeAway.has(path[6]) ? takeAway.getAsJsonArray(path[6]) : new JsonArray();
            JsonObject wrapper = new JsonObject();
            wrapper.add("items", select(items, query(exchange.getRequestURI().getRawQuery())));
            body = wrapper;
        }
        byte[] bytes = (body != null ? body.toString() : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray select(JsonArray items, Map<String, String> query) {
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Integer.MAX_VALUE;
        int categoryLimit = query.containsKey("category_limit") ? Integer.parseInt(query.get("category_limit")) : Integer.MAX_VALUE;
        Map<Long, Integer> perCategory = new LinkedHashMap<>();
        JsonArray selected = new JsonArray();
        for (JsonElement item : items) {
            long category = item.getAsJsonObject().get("category_id").getAsLong();
            if (query.containsKey("category_id") && category != Long.parseLong(query.get("category_id"))) {
                continue;
            }
            if (!perCategory.containsKey(category) && perCategory.size() >= categoryLimit) {
                continue;
            }
            int count = perCategory.containsKey(category) ? perCategory.get(category) : 0;
            if (count < limit) {
                perCategory.put(category, count + 1);
                selected.add(item);
            }
        }
        return selected;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
        }
        return query;
    }
}
