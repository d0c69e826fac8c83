// Stand-in for the server's channel menu (sdk_config.json's "channelMenu", v1/channelmenu/%d; part
// of the app's server, see Backend.java): a restaurant's menu document, built from seed.json's
// restaurant and the products it sells (Catalog.sold): their names, images, prices and energy. Its
// shape is the one that the app's two menu parsers read (com.ralnotra.multiplatform.models.
// RestaurantMenus and com.ralnotra.orderv2.model.backend.Restaurant: configuration, settings and
// the channel menus with their localizations and each channel's product lookup; no day-part menus,
// which the two parsers read in different shapes and the product details do not read), answered
// without the status envelope: the SDK's ChannelMenuRequest keeps the raw answer as the menu's JSON.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChannelMenus {

    /** The channels served (the app's pickup channel) and the seed's one language. */
    static final List<String> CHANNELS = List.of("GMA_PICKUP");
    static final String LANGUAGE = "en-US";

    private final Catalog catalog;

    ChannelMenus(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Map<String, Backend.Handler> h) {
        h.put("channelMenu", c -> new Backend.Raw(menu(catalog.restaurant(c.arg(0)))));
    }

    /** The restaurant's menu document. */
    private Map<String, Object> menu(JsonObject r) {
        long id = r.get("id").getAsLong();
        List<JsonObject> sold = catalog.sold(r);
        // The localization: each product's name is a string of the list, its lookup names its index.
        List<String> strings = new ArrayList<>();
        Map<String, Object> lookup = new LinkedHashMap<>();
        Map<String, Object> productLookup = new LinkedHashMap<>();
        for (JsonObject p : sold) {
            String code = p.get("code").getAsString();
            int name = strings.size();
            strings.add(p.get("name").getAsString());
            // In the lookup's positional form: generic name, size name, name, image.
            lookup.put(code, List.of(name, name, name, p.get("image").getAsString()));
            productLookup.put(code, Map.of("ID", p.get("code").getAsLong(), "type", "ITEM",
                    "base", List.of(cents(p), p.get("energy").getAsInt())));
        }
        Map<String, Object> channels = new LinkedHashMap<>();
        for (String channel : CHANNELS) {
            channels.put(channel, Map.of("conditionalMenuModificationsLookup", Map.of(),
                    "productLookup", productLookup, "choiceMenuLookup", Map.of()));
        }
        Map<String, Object> channelMenus = new LinkedHashMap<>();
        channelMenus.put("restaurantID", id);
        channelMenus.put("pricing", "GROSS");
        channelMenus.put("currency", Map.of("symbol", "$", "decimalDigits", 2, "decimalSeparator", "."));
        channelMenus.put("localizations", Map.of(LANGUAGE, Map.of("strings", strings, "lookup", lookup)));
        channelMenus.put("channels", channels);
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("restaurantID", id);
        menu.put("configuration", Map.of("restaurantID", id, "timeZone", Map.of(
                "standardTimeOffsetInMinutesFromUTC", minutes(r.get("timeZone").getAsString()),
                "daylightSavingTimeOffsetInMinutesFromUTC", 0)));
        menu.put("settings", Map.of("restaurantId", id, "tableService", Map.of(
                "operatingMode", facility(r, "TABLESERVICE") ? "ENABLED" : "DISABLED", "minimumPurchaseAmount", 0.0)));
        menu.put("channelMenus", channelMenus);
        return menu;
    }

    /** A product's price in cents (the currency's two decimal digits). */
    private static int cents(JsonObject p) {
        return (int) Math.round(p.get("price").getAsDouble() * 100);
    }

    /** A time zone of the seed ("-05:00") in minutes from UTC. */
    private static int minutes(String zone) {
        return ZoneOffset.of(zone).getTotalSeconds() / 60;
    }

    private static boolean facility(JsonObject r, String name) {
        return r.has("facilities") && r.getAsJsonArray("facilities").contains(new JsonPrimitive(name));
    }
}
