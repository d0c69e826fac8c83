// Stand-in for the server's restaurants, menu and nutrition (part of the app's server, see
// Backend.java). Everything is computed from seed.json: the restaurants (with their coordinates,
// hours, facilities and the products they don't sell), the menu types, categories and products
// (prices, energy, nutrients). The restaurant, ordering (catalog, categories, market
// configuration, popular items) and nutrition answers take the shapes of the SDK's models
// (com.ralnotra.androidsdk.{restaurant,ordering,nutrition}.network.model), so that the menu a
// restaurant shows and its products' nutrients come from the same products.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    /** Unknown restaurant, product or category; unknown market. */
    static final int NO_RESTAURANT = 40400, NO_ITEM = 40404, NO_MARKET = 40410;

    final JsonObject seed;
    final Map<Long, JsonObject> restaurants = new LinkedHashMap<>();
    final Map<Long, JsonObject> products = new LinkedHashMap<>();

    Catalog(JsonObject seed) {
        this.seed = seed;
        for (JsonElement r : seed.getAsJsonArray("restaurants")) {
            restaurants.put(r.getAsJsonObject().get("id").getAsLong(), r.getAsJsonObject());
        }
        for (JsonElement p : seed.getAsJsonArray("products")) {
            products.put(p.getAsJsonObject().get("code").getAsLong(), p.getAsJsonObject());
        }
    }

    void register(Map<String, Backend.Handler> h) {
        h.put("search", c -> Map.of("restaurants", near(c.num("latitude", Double.NaN), c.num("longitude", Double.NaN),
                c.num("distance", 10), (int) c.num("pageSize", 20))));
        h.put("geoDistance", h.get("search"));
        h.put("detail", c -> Map.of("restaurant", restaurant(restaurant(c.arg(0)), null)));
        h.put("marketConfiguration", c -> {
            market(c.arg(0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("MenuTypes", seed.get("menuTypes"));
            m.put("PaymentMethods", seed.get("paymentMethods"));
            return m;
        });
        h.put("menuCategories", c -> {
            market(c.arg(0));
            return Map.of("categories", categories(null));
        });
        h.put("restaurantCatalog", c -> {
            market(c.arg(0));
            JsonObject r = restaurant(c.arg(1));
            List<Object> list = new ArrayList<>();
            for (JsonObject p : sold(r)) {
                list.add(product(p));
            }
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("StoreID", r.get("id").getAsLong());
            store.put("LastModification", seed.get("lastModification").getAsString());
            store.put("Products", list);
            store.put("Categories", categories(r));
            // The SDK's CatalogParser reads this answer as it comes, without the status envelope.
            return new Backend.Raw(Map.of("Store", List.of(store)));
        });
        h.put("popular", c -> {
            JsonObject r = restaurant(Accounts.str(c.body, "storeId"));
            List<JsonObject> list = sold(r);
            list.sort(Comparator.comparingInt(p -> -p.get("popularity").getAsInt()));
            List<String> codes = new ArrayList<>();
            for (JsonObject p : list.subList(0, Math.min(5, list.size()))) {
                codes.add(p.get("code").getAsString());
            }
            return Map.of("decision", Map.of("decisionType", "popular", "productCodes", codes,
                    "suggestedItems", Map.of("textMap", Map.of("header", "Popular at " + r.get("name").getAsString(),
                            "subHeader", "What guests order most here"))));
        });
        h.put("categoryList", c -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement cat : seed.getAsJsonArray("categories")) {
                list.add(nutritionCategory(cat.getAsJsonObject(), false));
            }
            return Map.of("categories", list);
        });
        h.put("categoryDetail", c -> Map.of("category", nutritionCategory(category(c.arg(0)), true)));
        h.put("categoryItems", c -> Map.of("items", nutritionCategory(category(c.arg(0)), true).get("items")));
        h.put("itemDetail", c -> Map.of("item", nutritionItem(item(c.arg(0)))));
        h.put("itemDetailExternal", h.get("itemDetail"));
    }

    /** The restaurants within radius km of the point, nearest first, with their distance in metres. */
    private List<Object> near(double lat, double lng, double radius, int size) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            throw new Backend.Fail(400, 40000, "A latitude and a longitude are needed.");
        }
        List<double[]> found = new ArrayList<>();
        for (JsonObject r : restaurants.values()) {
            JsonObject loc = r.getAsJsonObject("location");
            double d = km(lat, lng, loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble());
            if (d <= radius) {
                found.add(new double[]{d, r.get("id").getAsLong()});
            }
        }
        found.sort(Comparator.comparingDouble(f -> f[0]));
        List<Object> list = new ArrayList<>();
        for (double[] f : found.subList(0, Math.min(size, found.size()))) {
            list.add(restaurant(restaurants.get((long) f[1]), (double) Math.round(f[0] * 1000)));
        }
        return list;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject restaurant(String id) {
        JsonObject r = null;
        try {
            r = restaurants.get(Long.parseLong(String.valueOf(id)));
        } catch (NumberFormatException ignored) {
            // not a restaurant number
        }
        if (r == null) {
            throw new Backend.Fail(404, NO_RESTAURANT, "No restaurant " + id);
        }
        return r;
    }

    private void market(String market) {
        if (!seed.get("market").getAsString().equalsIgnoreCase(market)) {
            throw new Backend.Fail(404, NO_MARKET, "No market " + market);
        }
    }

    /** The seed's products that the restaurant sells. */
    List<JsonObject> sold(JsonObject r) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray notSold = r.has("notSold") ? r.getAsJsonArray("notSold") : new JsonArray();
        for (JsonObject p : products.values()) {
            if (!notSold.contains(p.get("code"))) {
                list.add(p);
            }
        }
        return list;
    }

    /** The points of distribution that the seed's "pods" name (AppCoreConstants.OrderPointOfDistribution, table service 99). */
    private static final Map<Integer, String> POD_NAMES = Map.of(0, "Front counter", 1, "Drive-thru", 4, "Curbside", 6, "Order-ahead lane", 99, "Table service");

    /** A restaurant as the SDK's Restaurant reads it (with its distance in metres when searched). */
    private Map<String, Object> restaurant(JsonObject r, Double distance) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "address", "location", "facilities", "timeZone"}) {
            m.put(key, r.get(key));
        }
        if (distance != null) {
            m.put("distance", distance);
        }
        m.put("storeId", r.get("id").getAsString());
        m.put("storeIdentifierType", "NSN");
        m.put("isOpen", true);
        List<Object> hours = new ArrayList<>(), calendar = new ArrayList<>(), payments = new ArrayList<>();
        JsonArray open = r.getAsJsonArray("hours");
        // Days as the app numbers them, 0 Sunday to 6 Saturday (StoreHelperExtended.getDayOfWeek), in that
        // order (the app also reads a day's entry by its place); the seed's hours run Monday to Sunday.
        for (int day = 0; day < 7; day++) {
            JsonArray span = open.get((day + 6) % 7 % open.size()).getAsJsonArray();
            List<Object> services = new ArrayList<>();
            // A pod's hours in the form that the app's open-now check parses (StoreHelper.isStoreClosed: HH:mm:ss).
            for (JsonElement pod : r.getAsJsonArray("pods")) {
                services.add(Map.of("podType", pod.getAsInt(), "startTime", span.get(0).getAsString() + ":00", "endTime", span.get(1).getAsString() + ":00"));
            }
            // A day from 00:00 to 23:59 is open all day.
            boolean allDay = "00:00".equals(span.get(0).getAsString()) && "23:59".equals(span.get(1).getAsString());
            // The day's hours as HH:mm:ss, as the app's open-now check parses them (StoreStatusHelper).
            hours.add(Map.of("dayOfWeekId", day, "openHourStartTime", span.get(0).getAsString() + ":00",
                    "openHourEndTime", span.get(1).getAsString() + ":00", "services", services,
                    "is24HoursOpen", allDay));
            for (JsonElement t : seed.getAsJsonArray("menuTypes")) {
                JsonObject type = t.getAsJsonObject();
                calendar.add(Map.of("menuTypeID", type.get("ID"), "weekDay", day, "startTime", type.get("StartTime"), "endTime", type.get("EndTime")));
            }
        }
        for (JsonElement pod : r.getAsJsonArray("pods")) {
            payments.add(Map.of("podType", pod.getAsInt(), "paymentMethods", r.get("paymentMethods")));
        }
        m.put("weekOpeningHours", hours);
        m.put("servicePayments", payments);
        // A restaurant takes part in the loyalty programme unless the seed says "loyalty": false.
        boolean loyalty = !r.has("loyalty") || r.get("loyalty").getAsBoolean();
        m.put("orderInformation", Map.of("isLoyaltyEnabled", loyalty, "daypartTransitionOffset", 0, "storeMenuTypeCalendar", calendar));
        Map<String, List<Long>> available = new LinkedHashMap<>();
        for (JsonObject p : sold(r)) {
            for (JsonElement type : p.getAsJsonArray("menuTypes")) {
                available.computeIfAbsent(type.getAsString(), k -> new ArrayList<>()).add(p.get("code").getAsLong());
            }
        }
        m.put("availableMenuProducts", available);
        List<Object> pods = new ArrayList<>();
        for (JsonElement pod : r.getAsJsonArray("pods")) {
            pods.add(Map.of("pod", pod.getAsInt(), "name", POD_NAMES.get(pod.getAsInt()), "locationID", pod.getAsInt()));
        }
        m.put("catalog", Map.of("outageProductCodes", r.has("outage") ? r.get("outage") : new JsonArray(), "pointsOfDistribution", pods));
        return m;
    }

    /** The menu categories (of the products the restaurant sells, or of all products). */
    private List<Object> categories(JsonObject r) {
        List<JsonObject> offered = r == null ? new ArrayList<>(products.values()) : sold(r);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            List<Long> codes = new ArrayList<>();
            for (JsonObject p : offered) {
                if (p.get("category").getAsInt() == cat.get("id").getAsInt()) {
                    codes.add(p.get("code").getAsLong());
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", cat.get("id").getAsLong());
            m.put("DisplayOrder", cat.get("order").getAsInt());
            m.put("ReferenceName", cat.get("name").getAsString());
            m.put("ImageName", cat.get("image").getAsString());
            m.put("Products", codes);
            m.put("MenuTypes", cat.get("menuTypes"));
            m.put("Names", List.of(Map.of("languageCode", "en-US", "longName", cat.get("name").getAsString(), "shortName", cat.get("name").getAsString())));
            list.add(m);
        }
        return list;
    }

    /** A product as the SDK's catalog Product reads it. */
    private Map<String, Object> product(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ProductCode", p.get("code").getAsLong());
        m.put("ProductType", 0); // a single product (Product.Type by position: 0 PRODUCT, 1 MEAL)
        m.put("Prices", List.of(Map.of("PriceTypeID", 1, "Price", p.get("price").getAsDouble(), "Energy", p.get("energy").getAsDouble())));
        m.put("PODs", List.of(Map.of("SaleTypeID", 1), Map.of("SaleTypeID", 2)));
        m.put("Categories", List.of(p.get("category").getAsInt()));
        m.put("DisplayImageName", p.get("image").getAsString());
        m.put("IsSoldOut", false);
        m.put("ProductName", Map.of("Names", List.of(Map.of("Name", p.get("name").getAsString(), "LongName", p.get("name").getAsString(),
                "ShortName", p.get("name").getAsString()))));
        m.put("Recipe", Map.of("Ingredients", List.of(), "Choices", List.of(), "Comments", List.of(), "Extras", List.of()));
        m.put("Nutrition", Map.of("DisclaimerIDs", List.of()));
        return m;
    }

    private JsonObject category(String id) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(404, NO_ITEM, "No category " + id);
    }

    private JsonObject item(String code) {
        JsonObject p = null;
        try {
            p = products.get(Long.parseLong(code));
        } catch (NumberFormatException ignored) {
            // not a product code
        }
        if (p == null) {
            throw new Backend.Fail(404, NO_ITEM, "No product " + code);
        }
        return p;
    }

    private Map<String, Object> nutritionCategory(JsonObject cat, boolean withItems) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", cat.get("id").getAsInt());
        m.put("name", cat.get("name").getAsString());
        m.put("displayOrder", cat.get("order").getAsInt());
        m.put("thumbnailImageUrl", cat.get("image").getAsString());
        List<Object> items = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (withItems && p.get("category").getAsInt() == cat.get("id").getAsInt()) {
                items.add(nutritionItem(p));
            }
        }
        m.put("items", items);
        return m;
    }

    /** A product's nutrition as the SDK's NutritionItem reads it: its nutrients from the seed. */
    private Map<String, Object> nutritionItem(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.get("code").getAsInt());
        m.put("externalId", p.get("code").getAsLong());
        m.put("name", p.get("name").getAsString());
        m.put("title", p.get("name").getAsString());
        m.put("description", p.get("description").getAsString());
        m.put("portion", p.get("portion").getAsString());
        m.put("thumbnailImageUrl", p.get("image").getAsString());
        List<Object> nutrients = new ArrayList<>();
        int id = 1;
        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("nutrients").entrySet()) {
            JsonArray v = e.getValue().getAsJsonArray();
            nutrients.add(Map.of("id", id++, "name", e.getKey(), "unit", v.get(0).getAsString(), "value", v.get(1).getAsString(),
                    "adultDailyValue", v.size() > 2 ? v.get(2).getAsString() : "-"));
        }
        m.put("nutrients", nutrients);
        m.put("ingredients", List.of(Map.of("name", p.get("name").getAsString(), "ingredientStatement", p.get("ingredients").getAsString(),
                "allergen", p.get("allergens").getAsString())));
        m.put("itemAllergen", p.get("allergens").getAsString());
        return m;
    }
}
