/* Stand-in for the app's back end (content API, game-list server, games feed): the JDK's HTTP
   server on a free loopback port, answering from catalog.json beside this file. Every answer is
   computed from the request and the catalog; thumbnail URLs point at this server.
     /content/ads.json                  the catalog's "ads", with adOverrides applied
     /content/home                      HomeResponse: all categories and the catalog's "home" lists
     /content/category                  CategoryList: all categories
     /api/game/list/{page}/{size}       GamesList, optional category= or search=; status false
                                        when the page is empty (past the end, empty category);
                                        404 when a search matches no game at all (the app's
                                        search says "Game Not Found!!" only on a failed answer)
     /games.php                         JSON array of name/thumb/file/id/description/category;
                                        tag (comma list of categories), name (search), num, page;
                                        404 when a name search matches no game (the same reason)
     /thumb/...                         the placeholder PNG
   Start with ContentServer.start(), point the app at it with setAddressProperty(), stop(). */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContentServer {

    /** The app's address setting (api.ApiClient.SERVER_PROPERTY). */
    public static final String ADDRESS_PROPERTY = "thegames.server";

    // One catalog game's keys, and the names the game list and the games feed give them
    private static final String[] CATALOG = {"id", "name", "thumb", "link", "description", "category"};
    private static final String[] LIST = {"id", "game_name", "image_source", "game_link", "game_description", "category"};
    private static final String[] FEED = {"id", "name", "thumb", "file", "description", "category"};

    public final JsonObject catalog;
    /** ads.json keys to answer differently from the catalog; a null value leaves the key out. */
    public final Map<String, String> adOverrides = Collections.synchronizedMap(new HashMap<>());
    private final HttpServer http;
    private final byte[] thumbnail;

    private ContentServer() throws IOException {
        try (Reader reader = new InputStreamReader(ContentServer.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            catalog = new Gson().fromJson(reader, JsonObject.class);
        }
        thumbnail = Base64.getDecoder().decode(catalog.get("thumbnail_png").getAsString());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::answer);
    }

    public static ContentServer start() throws IOException {
        ContentServer server = new ContentServer();
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's addresses at this server; returns the base URL. */
    public String setAddressProperty() {
        System.setProperty(ADDRESS_PROPERTY, baseUrl());
        return baseUrl();
    }

    public void stop() {
        if (baseUrl().equals(System.getProperty(ADDRESS_PROPERTY))) {
            System.clearProperty(ADDRESS_PROPERTY);
        }
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String[] parts = path.split("/");
            Object json;
            if (path.equals("/content/ads.json")) {
                JsonObject ads = catalog.getAsJsonObject("ads").deepCopy();
                synchronized (adOverrides) {
                    adOverrides.forEach((key, value) -> {
                        ads.remove(key);
                        if (value != null) {
                            ads.addProperty(key, value);
                        }
                    });
                }
                json = ads;
            } else if (path.equals("/content/home")) {
                JsonObject home = new JsonObject();
                home.addProperty("status", true);
                home.add("top_game_categories", categories());
                for (Map.Entry<String, JsonElement> section : catalog.getAsJsonObject("home").entrySet()) {
                    JsonArray games = new JsonArray();
                    for (JsonElement id : section.getValue().getAsJsonArray()) {
                        for (JsonObject game : games(null, null)) {
                            if (game.get("id").equals(id)) {
                                games.add(as(game, LIST));
                            }
                        }
                    }
                    home.add(section.getKey() + "_games", games);
                }
                json = home;
            } else if (path.equals("/content/category")) {
                JsonObject list = new JsonObject();
                list.addProperty("status", true);
                list.add("categories", categories());
                json = list;
            } else if (path.startsWith("/api/game/list/") && parts.length == 6) {
                String category = query.get("category");
                List<JsonObject> matches = games(category == null ? null : List.of(category), query.get("search"));
                if (query.get("search") != null && matches.isEmpty()) {
                    send(exchange, 404, "text/plain", "No game matches".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                List<JsonObject> page = page(matches, Integer.parseInt(parts[4]), Integer.parseInt(parts[5]));
                JsonObject list = new JsonObject();
                list.addProperty("status", !page.isEmpty());
                JsonArray games = new JsonArray();
                page.forEach(game -> games.add(as(game, LIST)));
                list.add("games", games);
                json = list;
            } else if (path.equals("/games.php")) {
                String tag = query.get("tag");
                List<JsonObject> matches = games(tag == null ? null : Arrays.asList(tag.split(",")), query.get("name"));
                if (query.get("name") != null && matches.isEmpty()) {
                    send(exchange, 404, "text/plain", "No game matches".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                List<JsonObject> page = page(matches,
                        Integer.parseInt(query.getOrDefault("page", "1")), Integer.parseInt(query.getOrDefault("num", "50")));
                JsonArray games = new JsonArray();
                page.forEach(game -> games.add(as(game, FEED)));
                json = games;
            } else if (path.startsWith("/thumb/")) {
                send(exchange, 200, "image/png", thumbnail);
                return;
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonArray categories() {
        JsonArray categories = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            category.addProperty("category_image", baseUrl() + category.get("category_image").getAsString());
            categories.add(category);
        }
        return categories;
    }

    /** The catalog's games in any of the categories (all when null) whose name holds search (any when null). */
    private List<JsonObject> games(List<String> categories, String search) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            boolean inCategory = categories == null || categories.stream()
                    .anyMatch(category -> category.trim().equalsIgnoreCase(game.get("category").getAsString()));
            if (inCategory && (search == null
                    || game.get("name").getAsString().toLowerCase().contains(search.trim().toLowerCase()))) {
                games.add(game);
            }
        }
        return games;
    }

    /** Page number `page` (from 1) of `size` games; empty past the end. */
    private static List<JsonObject> page(List<JsonObject> games, int page, int size) {
        int from = (page - 1) * size;
        return page < 1 || from >= games.size() ? List.of() : games.subList(from, Math.min(from + size, games.size()));
    }

    /** A catalog game under the given key names; its thumbnail on this server. */
    private JsonObject as(JsonObject game, String[] names) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < CATALOG.length; i++) {
            String value = game.get(CATALOG[i]).getAsString();
            out.addProperty(names[i], CATALOG[i].equals("thumb") ? baseUrl() + value : value);
        }
        return out;
    }

    /** The query's parameters, decoded; empty values are left out. */
    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2 && !keyValue[1].isEmpty()) {
                    query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
