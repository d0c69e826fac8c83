// Stand-in for the server's delivery quotes (part of the app's server, see Backend.java), in the
// shapes of the SDK's DeliveryEtaAndFee and OneAppDeliveryEtaAndFee: the fee and the ETA are
// computed from the distance between the delivery point and the restaurant (seed.json's
// "delivery": base fee, fee per km, minutes per km, kitchen minutes, radius).
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Delivery {

    /** The point is outside the restaurant's delivery radius. */
    static final int TOO_FAR = 40090;

    private final Catalog catalog;
    private final JsonObject rules;

    Delivery(Catalog catalog) {
        this.catalog = catalog;
        this.rules = catalog.seed.getAsJsonObject("delivery");
    }

    void register(Map<String, Backend.Handler> h) {
        h.put("deliveryFeeEta", c -> {
            JsonObject r = catalog.restaurant(c.arg(0));
            double[] q = quote(r, c.num("latitude", Double.NaN), c.num("longitude", Double.NaN));
            return Map.of("name", r.get("name").getAsString(), "restaurantId", c.arg(0), "vendorStoreId", "V" + c.arg(0),
                    "eta", Map.of("minEta", (int) q[1], "maxEta", (int) q[1] + 10),
                    "fee", Map.of("value", (int) Math.round(q[0] * 100), "currencyCode", "USD", "adjustedFee", false,
                            "formattedPrice", String.format(Locale.US, "$%.2f", q[0])));
        });
        h.put("oneAppDeliveryFeeEta", c -> {
            JsonObject r = catalog.restaurant(c.arg(0));
            double[] q = quote(r, c.body.has("latitude") ? c.body.get("latitude").getAsDouble() : Double.NaN,
                    c.body.has("longitude") ? c.body.get("longitude").getAsDouble() : Double.NaN);
            long now = System.currentTimeMillis();
            return Map.of("storeId", c.arg(0), "vendorStoreId", "V" + c.arg(0), "estimateId", UUID.randomUUID().toString(),
                    "estimatedAt", now, "expiresAt", now + 10 * 60 * 1000L, "deliveryEta", (int) q[1],
                    "placeId", String.valueOf(Accounts.str(c.body, "placeId")),
                    "fees", List.of(Map.of("code", 1, "title", "Delivery fee", "value", q[0], "quantity", 1)));
        });
        // The flex address entry's options for a place: the nearest restaurant that delivers there.
        h.put("getDeliveryOptions", c -> {
            double lat = c.body.has("latitude") ? c.body.get("latitude").getAsDouble() : Double.NaN;
            double lng = c.body.has("longitude") ? c.body.get("longitude").getAsDouble() : Double.NaN;
            JsonObject r = nearest(lat, lng);
            double[] q = quote(r, lat, lng);
            String id = r.get("id").getAsString();
            String expires = java.time.Instant.ofEpochMilli(System.currentTimeMillis() + 10 * 60 * 1000L).toString();
            return Map.of("options", List.of(Map.of("dspId", "stand-in", "dspDisplayName", "Stand-in delivery",
                    "store", Map.of("mcdStoreId", id, "dspStoreId", "V" + id),
                    "estimateId", UUID.randomUUID().toString(), "expiresAt", expires,
                    "estimatedDeliveryTimeMinutes", (int) q[1],
                    "fees", List.of(Map.of("code", 2, "title", "Delivery fee", "value", q[0], "plu", 0)))));
        });
    }

    /** The restaurant nearest to the point (its radius is checked by the quote). */
    private JsonObject nearest(double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            throw new Backend.Fail(400, 40000, "A latitude and a longitude are needed.");
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject r : catalog.restaurants.values()) {
            JsonObject loc = r.getAsJsonObject("location");
            double km = Catalog.km(lat, lng, loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble());
            if (km < bestKm) {
                best = r;
                bestKm = km;
            }
        }
        return best;
    }

    /** The fee and the minutes to deliver to the point, refused beyond the radius. */
    private double[] quote(JsonObject r, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            throw new Backend.Fail(400, 40000, "A latitude and a longitude are needed.");
        }
        JsonObject loc = r.getAsJsonObject("location");
        double km = Catalog.km(lat, lng, loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble());
        if (km > rules.get("radiusKm").getAsDouble()) {
            throw new Backend.Fail(400, TOO_FAR, "This address is outside the restaurant's delivery area.");
        }
        double fee = Math.round((rules.get("baseFee").getAsDouble() + km * rules.get("feePerKm").getAsDouble()) * 100) / 100.0;
        return new double[]{fee, Math.ceil(rules.get("kitchenMinutes").getAsDouble() + km * rules.get("minutesPerKm").getAsDouble())};
    }
}
