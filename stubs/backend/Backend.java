// Stand-in for the app's server (the middleware at sdk_config.json's "baseUrl"), which can't be had
// here. It answers the paths and methods of sdk_config.json's "endPoints" in the envelope that the
// SDK's MWStatus parses ({"status":{"code":20000,...},"response":{...}}), keeps what it is sent in
// memory and reads its restaurants, menu and configuration from seed.json in this folder.
// Start alone: see README.md ("The server stand-in"); tests start it with Backend.start(0).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    static final Gson GSON = new Gson();
    static final int OK = 20000;

    /** A refusal: the HTTP status and the error that the status block carries. */
    static final class Fail extends RuntimeException {
        final int http, code;

        Fail(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    /** One request: its endpoint's name, the values of the path's %s/%d, query, body and token. */
    static final class Call {
        final String name, method, token;
        final List<String> args;
        final Map<String, String> query;
        final JsonObject body;

        Call(String name, String method, List<String> args, Map<String, String> query, JsonObject body, String token) {
            this.name = name;
            this.method = method;
            this.args = args;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        String arg(int i) {
            return args.get(i);
        }

        String q(String key) {
            return query.get(key);
        }

        double num(String key, double fallback) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? fallback : Double.parseDouble(v);
        }
    }

    /** An answer written as it is, without the status envelope. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String name, method;
        final Pattern pattern;
        final int params;

        Route(String name, String method, String path) {
            this.name = name;
            this.method = method.toUpperCase();
            String p = path.startsWith("/") ? path.substring(1) : path;
            params = p.split("%", -1).length - 1;
            this.pattern = Pattern.compile("/" + Pattern.quote(p).replace("%s", "\\E([^/]+)\\Q").replace("%d", "\\E(-?\\d+)\\Q"));
        }
    }

    private static Backend running;

    final JsonObject seed;
    final Accounts accounts;
    final Catalog catalog;
    final Orders orders;
    final Deals deals;
    final Saved saved;
    final Payments payments;
    final Campaigns campaigns;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer server;

    Backend(Path sdkConfig, Path seedFile) throws IOException {
        JsonObject config = JsonParser.parseString(Files.readString(sdkConfig)).getAsJsonObject();
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("endPoints").entrySet()) {
            JsonObject ep = e.getValue().getAsJsonObject();
            routes.add(new Route(e.getKey(), ep.has("method") ? ep.get("method").getAsString() : "GET", ep.get("path").getAsString()));
        }
        routes.sort(Comparator.comparingInt(r -> r.params));
        boolean verify = config.has("moduleConfigurations") && config.getAsJsonObject("moduleConfigurations").has("account")
                && config.getAsJsonObject("moduleConfigurations").getAsJsonObject("account").get("emailVerification").getAsBoolean();
        accounts = new Accounts(verify);
        accounts.register(handlers);
        catalog = new Catalog(seed);
        catalog.register(handlers);
        deals = new Deals(seed, accounts);
        deals.register(handlers);
        orders = new Orders(catalog, accounts, deals);
        orders.register(handlers);
        saved = new Saved(accounts, config.getAsJsonObject("moduleConfigurations").getAsJsonObject("address").get("maxDeliveryAddressLimit").getAsInt());
        saved.register(handlers);
        payments = new Payments(accounts);
        payments.register(handlers);
        orders.delivery = new Delivery(catalog, orders);
        orders.delivery.register(handlers);
        new ChannelMenus(catalog).register(handlers);
        campaigns = new Campaigns(seed);
        handlers.put("getConfigurations", c -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("configurations").entrySet()) {
                list.add(Map.of("name", e.getKey(), "config", e.getValue().toString()));
            }
            return Map.of("configurations", list);
        });
    }

    /** The served endpoints' names, for the README and tests. */
    public java.util.Set<String> served() {
        return handlers.keySet();
    }

    /**
     * Starts one stand-in per JVM (later calls give the running one), on the port (0: a free one).
     * The configuration and seed are read from the project's folders (run from its root); the
     * setting backend.seed names another seed file.
     */
    public static synchronized Backend start(int port) throws IOException {
        if (running == null) {
            Backend backend = new Backend(Path.of("src/main/assets/sdk_config.json"),
                    Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
            backend.listen(port);
            running = backend;
        }
        return running;
    }

    /** The last code mailed to the email (activation or password reset), as its customer would read it. */
    public String issuedCode(String email) {
        return accounts.code(email);
    }

    /**
     * Gives the customer of this email a stored card (nickname, scheme), as one saved before: the
     * payment provider stand-in declines every new card, so a wallet holds only cards stored this way.
     */
    public void storePaymentCard(String email, String nickName, String schema) {
        payments.store(accounts.idOf(email), nickName, schema);
    }

    /**
     * Places a delivery to the point for the customer of this email from the restaurant, with the
     * delivery partner (vendor) that the app names, as one paid outside the app: the app pays a
     * delivery by card, which the payment stand-in declines, so none of its screens places one.
     * Gives the delivery's id.
     */
    public String placeDelivery(String email, String storeId, String vendor, double latitude, double longitude) {
        return orders.delivery.placeFor(accounts.idOf(email), storeId, vendor, latitude, longitude);
    }

    /** The delivery addresses kept for the customer of this email, with the fields the app sent. */
    public java.util.Collection<JsonObject> addressesOf(String email) {
        return saved.addressesOf(accounts.idOf(email));
    }

    /** The last location event that the app sent for the customer of this email (null before one). */
    public JsonObject lastLocationEventOf(String email) {
        return accounts.lastLocationEvent(email);
    }

    /** Sets how long the codes issued from now on last, in seconds (15 minutes unless set). */
    public void codeLifetime(long seconds) {
        deals.codeSeconds = seconds;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/pages/") || path.startsWith("/content/") || path.startsWith("/campaigns/")) {
            content(ex, path);
            return;
        }
        int http = 200;
        Map<String, Object> status = new LinkedHashMap<>();
        Object response = null;
        String method = ex.getRequestMethod().toUpperCase();
        URI uri = ex.getRequestURI();
        try {
            Call call = route(method, uri, ex);
            response = handlers.get(call.name).handle(call);
            status.put("code", OK);
            status.put("type", "Success");
        } catch (Fail f) {
            http = f.http;
            Map<String, Object> error = Map.of("code", f.code, "type", "Error", "message", String.valueOf(f.getMessage()));
            status.putAll(error);
            status.put("errors", List.of(error));
        } catch (Exception e) {
            http = 500;
            status.put("code", 50000);
            status.put("type", "Error");
            status.put("message", String.valueOf(e));
            status.put("errors", List.of(Map.of("code", 50000, "type", "Error", "message", String.valueOf(e))));
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("response", response == null ? new JsonObject() : response);
        System.out.println("backend: " + method + " " + uri + " -> " + status.get("code"));
        byte[] bytes = GSON.toJson(response instanceof Raw ? ((Raw) response).body : envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * What the app reads at plain addresses on this server, outside the endPoints: the web pages of
     * config_server.json's "urls" (/pages/NAME, from the seed's "pages") and the home dashboard's
     * menu section (/content/home-menu, config user_interface_build.home_dashboard.homeMenuItem:
     * the seed's menu categories in the form of the home module's MenuData) and hero section
     * (/content/home-hero, config_server.json's urls.home_hero: the seed's heroes in the form of the
     * home module's HeroItemsOld, each hero's background image at /content/hero/FILE, a file of this
     * folder, which the app downloads before it shows the hero) and the campaign content
     * (/campaigns/..., config user_interface.campaigns.campaignBaseUrl: Campaigns.java).
     */
    private void content(HttpExchange ex, String path) throws IOException {
        int http = 200;
        String type = "text/html; charset=utf-8", body;
        byte[] image = null;
        Object campaignFile = campaigns.file(path, "http://" + ex.getRequestHeaders().getFirst("Host"));
        JsonObject page = path.startsWith("/pages/") && seed.getAsJsonObject("pages").has(path.substring(7))
                ? seed.getAsJsonObject("pages").getAsJsonObject(path.substring(7)) : null;
        if (page != null) {
            body = "<!DOCTYPE html><html><head><title>" + page.get("title").getAsString() + "</title></head><body><h1>"
                    + page.get("title").getAsString() + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>";
        } else if (path.equals("/content/home-menu")) {
            List<Object> section = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                section.add(Map.of("id", c.get("id"), "name", c.get("name"), "rank", c.get("order"), "menuTypeIds", c.get("menuTypes")));
            }
            type = "application/json";
            body = GSON.toJson(Map.of("menuSection", section));
        } else if (path.equals("/content/home-hero")) {
            type = "application/json";
            body = GSON.toJson(heroes("http://" + ex.getRequestHeaders().getFirst("Host")));
        } else if (campaignFile instanceof byte[]) {
            image = (byte[]) campaignFile;
            type = "image/png";
            body = null;
        } else if (campaignFile != null) {
            type = "application/json";
            body = GSON.toJson(campaignFile);
        } else if (path.startsWith("/content/hero/") && heroImages().contains(path.substring(14))) {
            image = Files.readAllBytes(Path.of("stubs/backend", path.substring(14)));
            type = "image/png";
            body = null;
        } else {
            http = 404;
            body = "<!DOCTYPE html><html><body><h1>Not found</h1></body></html>";
        }
        System.out.println("backend: GET " + path + " -> " + http);
        byte[] bytes = image != null ? image : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The seed's heroes as the hero section parses them (HeroItemsOld: "Heroes" with the seed's
     * "Version" and a "Hero" list): texts, one button with its link, the rank and impressions of
     * the criteria, and the background image's address on this server (the host the app asked).
     */
    private Map<String, Object> heroes(String server) {
        JsonObject heroes = seed.getAsJsonObject("heroes");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : heroes.getAsJsonArray("items")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject button = h.getAsJsonObject("button");
            Map<String, Object> hero = new LinkedHashMap<>();
            hero.put("classification", Map.of("id", h.get("id"), "name", h.get("name")));
            hero.put("criteria", Map.of("rank", h.get("rank"), "numberOfImpressions", h.get("impressions")));
            JsonElement color = h.get("textColor");
            hero.put("eyebrow", Map.of("text", h.get("eyebrow"), "fontColor", color));
            hero.put("header", Map.of("text", h.get("header"), "fontColor", color));
            hero.put("body", Map.of("text", h.get("body"), "fontColor", color));
            hero.put("leftButton", Map.of("text", button.get("text"), "fontColor", color, "enabled", true, "buttonLink", button.get("link")));
            hero.put("backgroundContent", Map.of("contentType", "image", "accessibilityText", h.get("imageText"),
                    "contentURLs", List.of(Map.of("url", server + "/content/hero/" + h.get("image").getAsString()))));
            hero.put("legal", Map.of("text", h.get("legal"), "fontColor", color));
            list.add(hero);
        }
        return Map.of("Heroes", Map.of("Version", heroes.get("version"), "Hero", list));
    }

    private List<String> heroImages() {
        List<String> images = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("heroes").getAsJsonArray("items")) {
            images.add(e.getAsJsonObject().get("image").getAsString());
        }
        return images;
    }

    private Call route(String method, URI uri, HttpExchange ex) throws IOException {
        String path = uri.getPath();
        boolean known = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            known = true;
            if (!r.method.equals(method)) {
                continue;
            }
            if (!handlers.containsKey(r.name)) {
                throw new Fail(501, 50100, "The stand-in does not serve " + r.name);
            }
            List<String> args = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) {
                args.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
            }
            Map<String, String> query = new LinkedHashMap<>();
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            JsonObject body = new JsonObject();
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    body = JsonParser.parseString(text).getAsJsonObject();
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            return new Call(r.name, method, args, query, body, token);
        }
        throw new Fail(known ? 405 : 404, known ? 40500 : 40400, "No endpoint " + method + " " + path);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port);
        System.out.println("backend: listening on http://localhost:" + backend.port() + "/ (" + backend.handlers.size() + " endpoints served)");
    }
}
