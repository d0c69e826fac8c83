// Stand-in for the server's delivery quotes (part of the app's server, see Backend.java), in the
// shapes of the SDK's DeliveryEtaAndFee and OneAppDeliveryEtaAndFee: the fee and the ETA are
// computed from the distance between the delivery point and the restaurant (seed.json's
// "delivery": base fee, fee per km, minutes per km, kitchen minutes, radius). Each quote is kept
// by its estimate id: a basket validated with it carries its fee (Orders.java), and a delivery
// order (the SDK's OneAppPlaceOrderRequest with an OrderRequestInfo) is placed from that basket
// with the courier's tip; its status (OneAppDeliveryOrderStatus) moves from CREATED to
// EN_ROUTE_DROP_OFF once the seed's preparation time has passed and to COMPLETED at the quoted ETA.
package backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Delivery {

    /** The point is outside the restaurant's delivery radius; the quote is unknown or has expired; unknown delivery. */
    static final int TOO_FAR = 40090, NO_QUOTE = 40091, NO_DELIVERY = 40404;

    /** A quote: the fee, the minutes to deliver and until when it holds. */
    private static final class Quote {
        final double fee;
        final int minutes;
        final long expires;

        Quote(double fee, int minutes, long expires) {
            this.fee = fee;
            this.minutes = minutes;
            this.expires = expires;
        }
    }

    /** A placed delivery order: its order, quote and vendor. */
    private static final class Placed {
        final Orders.Order order;
        final Quote quote;
        final String vendor;

        Placed(Orders.Order order, Quote quote, String vendor) {
            this.order = order;
            this.quote = quote;
            this.vendor = vendor;
        }
    }

    private final Catalog catalog;
    private final Orders orders;
    private final JsonObject rules;
    private final Map<String, Quote> quotes = new ConcurrentHashMap<>();
    private final Map<String, Placed> placed = new ConcurrentHashMap<>();

    Delivery(Catalog catalog, Orders orders) {
        this.catalog = catalog;
        this.orders = orders;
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
            long now = System.currentTimeMillis(), until = now + 10 * 60 * 1000L;
            return Map.of("storeId", c.arg(0), "vendorStoreId", "V" + c.arg(0), "estimateId", keep(q, until),
                    "estimatedAt", now, "expiresAt", until, "deliveryEta", (int) q[1],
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
            long until = System.currentTimeMillis() + 10 * 60 * 1000L;
            String expires = Instant.ofEpochMilli(until).toString();
            return Map.of("options", List.of(Map.of("dspId", "stand-in", "dspDisplayName", "Stand-in delivery",
                    "store", Map.of("mcdStoreId", id, "dspStoreId", "V" + id),
                    "estimateId", keep(q, until), "expiresAt", expires,
                    "estimatedDeliveryTimeMinutes", (int) q[1],
                    "fees", List.of(Map.of("code", 2, "title", "Delivery fee", "value", q[0], "plu", 0)))));
        });
        // A delivery order: the customer's basket validated with the quote, with the tip, paid as
        // Orders places it; the answer carries the delivery's id and vendor.
        h.put("oneAppDeliveryOrder", c -> {
            JsonObject delivery = c.body.has("delivery") ? c.body.getAsJsonObject("delivery") : new JsonObject();
            Quote quote = quote(delivery);
            double tip = delivery.has("tip") ? delivery.get("tip").getAsDouble() : 0;
            Orders.Order o = orders.placeChecked(c, tip);
            String id = "D" + o.number;
            placed.put(id, new Placed(o, quote, c.arg(0)));
            Map<String, Object> answer = new LinkedHashMap<>(orders.answer(o));
            answer.put("deliveryResponse", Map.of("deliveryId", id, "vendorId", c.arg(0)));
            return answer;
        });
        h.put("oneAppDeliveryOrderStatus", c -> {
            Placed p = placed.get(c.arg(1));
            if (p == null || !p.vendor.equals(c.arg(0))) {
                throw new Backend.Fail(404, NO_DELIVERY, "No delivery " + c.arg(1));
            }
            long since = System.currentTimeMillis() - p.order.placed;
            String status = since >= p.quote.minutes * 60 * 1000L ? "COMPLETED"
                    : since >= catalog.seed.get("preparationSeconds").getAsLong() * 1000 ? "EN_ROUTE_DROP_OFF" : "CREATED";
            return Map.of("orderStatus", Map.of("externalOrderId", c.arg(1), "status", status,
                    "etd", Instant.ofEpochMilli(p.order.placed + p.quote.minutes * 60 * 1000L).toString()));
        });
    }

    /** A delivery placed for the customer outside the app (Backend.placeDelivery): an empty basket, its own quote. */
    String placeFor(String customer, String storeId, String vendor, double lat, double lng) {
        double[] q = quote(catalog.restaurant(storeId), lat, lng);
        Orders.Order o = new Orders.Order("P" + (placed.size() + 1), customer, new LinkedHashMap<>());
        String id = "D" + o.number;
        placed.put(id, new Placed(o, new Quote(q[0], (int) q[1], Long.MAX_VALUE), vendor));
        return id;
    }

    /** Keeps a quote until the time given; its estimate id. */
    private String keep(double[] q, long until) {
        String id = UUID.randomUUID().toString();
        quotes.put(id, new Quote(q[0], (int) q[1], until));
        return id;
    }

    /** The quote that a basket's or an order's delivery names (its estimate), refused when unknown or expired. */
    private Quote quote(JsonObject delivery) {
        JsonObject estimate = delivery.has("estimate") && delivery.get("estimate").isJsonObject() ? delivery.getAsJsonObject("estimate") : new JsonObject();
        Quote q = quotes.get(String.valueOf(Accounts.str(estimate, "estimateId")));
        if (q == null || q.expires < System.currentTimeMillis()) {
            throw new Backend.Fail(400, NO_QUOTE, "The delivery quote is unknown or has expired.");
        }
        return q;
    }

    /**
     * The delivery fee of a basket validated for a delivery (the view's "delivery" with its quote),
     * put in the basket's fees; 0 for a basket without a delivery.
     */
    double charge(JsonObject view, Map<String, Object> cart) {
        if (!view.has("delivery") || !view.get("delivery").isJsonObject()) {
            return 0;
        }
        Quote q = quote(view.getAsJsonObject("delivery"));
        cart.put("fees", List.of(Map.of("code", 2, "value", q.fee, "originalValue", q.fee)));
        return q.fee;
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
