// Stand-in for the server's basket and orders (part of the app's server, see Backend.java), with
// the bodies of the SDK's ordering requests (com.ralnotra.androidsdk.ordering.network: CartRequest,
// OrderRequestInfo, ReleaseOrderRequest, OrderFulfilmentInfo) and the answers its BaseCart, Order,
// OrderStatus and RecentOrder read. A basket is validated against the restaurant's menu and priced
// from seed.json (prices times quantities, the seed's tax rate, a delivery basket's quoted fee:
// Delivery.java); an order is placed from the
// customer's last validated basket and numbered, and its status moves on as it is released,
// made ready (after the seed's preparation time) and fulfilled; a signed-in customer earns its
// loyalty points (Deals.java). A card payment is declined, as
// the payment provider's stand-in does; paying at the restaurant goes through.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

final class Orders {

    /** An empty or invalid basket (the answer's resultCode), no basket to order, declined payment, unknown order. */
    static final int INVALID = -1, NO_BASKET = 40061, DECLINED = 50064, NO_ORDER = 40404;
    // A handed-over order and a cancelled one carry the names that the app's order tracker acts on
    // (OrderConfirmationFragment, the home tracker card): finalized, and its payment reverted.
    static final String PLACED = "Placed", RELEASED = "Released", READY = "Ready", DELIVERED = "FinalizedAttended", CANCELLED = "PaymentReverted";

    static final class Order {
        final String number;
        final String customer;
        final Map<String, Object> cart;
        final long placed = System.currentTimeMillis();
        long released;
        String status = PLACED;

        Order(String number, String customer, Map<String, Object> cart) {
            this.number = number;
            this.customer = customer;
            this.cart = cart;
        }
    }

    private final Catalog catalog;
    private final Accounts accounts;
    private final Deals deals;
    /** Prices a delivery basket's fee (set by Backend; Delivery.java). */
    Delivery delivery;
    // Four digits at least: the order tracker shows the first four characters of an order's check-in code.
    private final AtomicInteger numbers = new AtomicInteger(2000);
    private final Map<String, Map<String, Object>> carts = new ConcurrentHashMap<>();
    final Map<String, Order> orders = new ConcurrentHashMap<>();

    Orders(Catalog catalog, Accounts accounts, Deals deals) {
        this.catalog = catalog;
        this.accounts = accounts;
        this.deals = deals;
    }

    void register(Map<String, Backend.Handler> h) {
        h.put("cart", this::cart);
        h.put("cartV2", this::cart);
        h.put("createOrder", this::place);
        h.put("createOrderV2", this::place);
        h.put("releaseOrder", c -> move(order(c.arg(0)), RELEASED));
        h.put("updatePodV2", c -> move(order(c.arg(0)), RELEASED));
        h.put("orderFulfilment", c -> move(latest(who(c)), DELIVERED));
        h.put("orderCancelV2", c -> {
            Order o = order(c.arg(0));
            if (DELIVERED.equals(status(o))) {
                throw new Backend.Fail(409, 40063, "The order has already been handed over.");
            }
            if (RELEASED.equals(status(o)) || READY.equals(o.status)) {
                throw new Backend.Fail(409, 40752, "The order is being prepared.");
            }
            return move(o, CANCELLED);
        });
        h.put("orderStatusV2", c -> {
            Order o = order(c.arg(0));
            return Map.of("status", status(o), "displayOrderNumber", o.number);
        });
        h.put("orderStatus", h.get("orderStatusV2"));
        h.put("updateSpotNumber", c -> answer(order(c.arg(0))));
        h.put("recentOrder", c -> {
            List<Object> list = new ArrayList<>();
            for (Order o : newest(who(c), o -> !CANCELLED.equals(o.status), (int) c.num("limit", 10))) {
                list.add(Map.of("name", "Order " + o.number, "products", o.cart.get("cartProducts"),
                        "recentOrderJson", Backend.GSON.toJson(o.cart)));
            }
            return Map.of("recentOrders", list);
        });
        h.put("getOrderList", this::orderList);
    }

    /**
     * Order v2's list of the customer's orders (GetRecentOrdersRequest; token required), newest
     * first, at most maxOrdersToReturn, with the states that filterMethod keeps (the states are
     * named as order v2's OrderStateEnum); each order in the fields of order v2's Order: its
     * number, restaurant, channel, state, creation time and its basket's items.
     */
    private Object orderList(Backend.Call c) {
        String who = accounts.customer(c).id;
        List<String> states = c.q("states") == null ? List.of() : List.of(c.q("states").split(","));
        String filter = c.q("filterMethod") == null ? "" : c.q("filterMethod");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000Z'");
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<Object> list = new ArrayList<>();
        for (Order o : newest(who, o -> !(filter.startsWith("INCLUDE") && !states.contains(v2State(o)))
                && !(filter.startsWith("EXCLUDE") && states.contains(v2State(o))), (int) c.num("maxOrdersToReturn", 10))) {
            List<Object> items = new ArrayList<>();
            for (Object line : (List<?>) o.cart.get("cartProducts")) {
                Object code = ((Map<?, ?>) line).get("productCode");
                items.add(Map.of("ID", code, "quantity", ((Map<?, ?>) line).get("quantity"),
                        "reference", Map.of("source", "MENU", "ID", String.valueOf(code))));
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("ID", Long.parseLong(o.number));
            order.put("shortCode", o.number);
            order.put("restaurantID", Long.parseLong(String.valueOf(o.cart.get("storeId"))));
            order.put("channel", ChannelMenus.CHANNELS.get(0));
            order.put("state", v2State(o));
            order.put("creationTime", time.format(new Date(o.placed)));
            order.put("orderRequest", Map.of("cart", Map.of("items", items)));
            list.add(order);
        }
        return Map.of("orders", list);
    }

    /** The customer's orders that keep holds, newest first, at most limit. */
    private List<Order> newest(String who, Predicate<Order> keep, int limit) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.customer.equals(who) && keep.test(o)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> Long.compare(b.placed, a.placed));
        return mine.subList(0, Math.min(limit, mine.size()));
    }

    /** The order's status under order v2's state names. */
    private String v2State(Order o) {
        String s = status(o);
        return DELIVERED.equals(s) ? "FULFILLED" : CANCELLED.equals(s) ? "CANCELLED" : READY.equals(s) ? "FULFILLING_READY"
                : RELEASED.equals(s) ? "FULFILLING_PREPARING" : "SUBMITTED";
    }

    /** The customer's id, or "guest" for a call without a token. */
    private String who(Backend.Call c) {
        String id = accounts.customerId(c);
        return id == null ? "guest" : id;
    }

    /** Validates and prices the basket; the answer's resultCode is 1, or -1 with an empty or invalid one. */
    private Object cart(Backend.Call c) {
        JsonObject view = c.body.has("orderView") ? c.body.getAsJsonObject("orderView") : new JsonObject();
        JsonObject r = catalog.restaurant(Accounts.str(view, "storeId"));
        List<JsonObject> sold = catalog.sold(r);
        List<Object> lines = new ArrayList<>();
        double subtotal = 0;
        boolean valid = view.has("products") && view.getAsJsonArray("products").size() > 0
                || view.has("promotionListView") && view.getAsJsonArray("promotionListView").size() > 0;
        JsonArray products = view.has("products") ? view.getAsJsonArray("products") : new JsonArray();
        for (JsonElement e : products) {
            JsonObject line = e.getAsJsonObject();
            long code = line.get("productCode").getAsLong();
            int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
            JsonObject product = null;
            for (JsonObject p : sold) {
                if (p.get("code").getAsLong() == code) {
                    product = p;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("productCode", code);
            out.put("quantity", quantity);
            if (product == null || quantity <= 0) {
                valid = false;
                out.put("validationErrorCode", product == null ? 40404 : 40000);
            } else {
                subtotal += product.get("price").getAsDouble() * quantity;
            }
            lines.add(out);
        }
        // The offers sent with the basket (promotionListView): each set's picked product must be one of
        // the offer's products sold here; it is priced, and the offer takes off all of it (a reward,
        // a free item) or down to the offer's "price", or its "percentOff".
        double discount = 0;
        List<Object> promotions = new ArrayList<>();
        JsonArray sent = view.has("promotionListView") ? view.getAsJsonArray("promotionListView") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject promotion = e.getAsJsonObject();
            JsonObject offer = deals.offer(promotion.get("id").getAsString());
            List<Object> sets = new ArrayList<>();
            JsonArray promotionSets = promotion.has("productSets") ? promotion.getAsJsonArray("productSets") : new JsonArray();
            valid = valid && promotionSets.size() > 0;
            for (JsonElement set : promotionSets) {
                List<Object> setProducts = new ArrayList<>();
                for (JsonElement line : set.getAsJsonObject().getAsJsonArray("products")) {
                    long code = line.getAsJsonObject().get("productCode").getAsLong();
                    int quantity = line.getAsJsonObject().has("quantity") ? line.getAsJsonObject().get("quantity").getAsInt() : 1;
                    JsonObject product = sold.stream().filter(p -> p.get("code").getAsLong() == code).findFirst().orElse(null);
                    Map<String, Object> out = new LinkedHashMap<>(Map.of("productCode", code, "quantity", quantity));
                    if (product == null || !offer.getAsJsonArray("products").contains(line.getAsJsonObject().get("productCode"))) {
                        valid = false;
                        out.put("validationErrorCode", 40404);
                    } else {
                        double price = product.get("price").getAsDouble() * quantity;
                        subtotal += price;
                        discount += offer.has("price") ? Math.max(0, price - offer.get("price").getAsDouble() * quantity)
                                : offer.has("percentOff") ? price * offer.get("percentOff").getAsDouble() / 100 : price;
                    }
                    setProducts.add(out);
                }
                sets.add(Map.of("quantity", set.getAsJsonObject().has("quantity") ? set.getAsJsonObject().get("quantity").getAsInt() : 1,
                        "products", setProducts));
            }
            promotions.add(Map.of("id", offer.get("offerId").getAsLong(), "name", offer.get("name").getAsString(),
                    "type", promotion.has("type") ? promotion.get("type").getAsInt() : 0, "productSets", sets));
        }
        discount = Math.round(discount * 100) / 100.0;
        subtotal -= discount;
        double tax = Math.round(subtotal * catalog.seed.get("taxRate").getAsDouble() * 100) / 100.0;
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("storeId", r.get("id").getAsString());
        cart.put("priceType", view.has("priceType") ? view.get("priceType").getAsInt() : 1);
        cart.put("cartProducts", lines);
        cart.put("promotionListView", promotions);
        cart.put("savings", Map.of("otherSavings", discount, "valueMealSavings", 0.0));
        // A delivery basket (the view's "delivery" with its quote) carries the quoted delivery fee.
        double fees = delivery == null ? 0 : delivery.charge(view, cart);
        cart.put("totalValue", Math.round((subtotal + tax + fees) * 100) / 100.0);
        cart.put("totalTax", tax);
        cart.put("totalDiscount", discount);
        cart.put("resultCode", valid ? 1 : INVALID);
        if (valid) {
            carts.put(who(c), cart);
        }
        return Map.of("resultCode", valid ? 1 : INVALID, "orderView", cart);
    }

    private Object place(Backend.Call c) {
        return answer(placeChecked(c, 0));
    }

    /**
     * Places the customer's last validated basket, with the courier's tip added to its total (a
     * delivery order): paid at the restaurant, or declined with a card.
     */
    Order placeChecked(Backend.Call c, double tip) {
        String who = who(c);
        Map<String, Object> cart = carts.get(who);
        if (cart == null) {
            throw new Backend.Fail(400, NO_BASKET, "There is no validated basket to order.");
        }
        JsonObject payment = c.body.has("payment") && c.body.get("payment").isJsonObject() ? c.body.getAsJsonObject("payment") : new JsonObject();
        int method = payment.has("paymentMethodId") ? payment.get("paymentMethodId").getAsInt() : 1;
        if (method != 1) {
            throw new Backend.Fail(402, DECLINED, "The payment was declined.");
        }
        carts.remove(who);
        if (tip > 0) {
            cart.put("totalValue", Math.round(((Double) cart.get("totalValue") + tip) * 100) / 100.0);
        }
        Order o = new Order(String.valueOf(numbers.incrementAndGet()), who, cart);
        orders.put(o.number, o);
        if (!"guest".equals(who)) {
            deals.earnForOrder(who, o.number, (Double) cart.get("totalValue"));
        }
        return o;
    }

    private Order order(String number) {
        Order o = orders.get(number);
        if (o == null) {
            throw new Backend.Fail(404, NO_ORDER, "No order " + number);
        }
        return o;
    }

    private Order latest(String who) {
        Order found = null;
        for (Order o : orders.values()) {
            if (o.customer.equals(who) && (found == null || o.placed > found.placed)) {
                found = o;
            }
        }
        if (found == null) {
            throw new Backend.Fail(404, NO_ORDER, "No order to fulfil.");
        }
        return found;
    }

    private Object move(Order o, String to) {
        if (CANCELLED.equals(o.status)) {
            throw new Backend.Fail(409, 40062, "The order was cancelled.");
        }
        if (RELEASED.equals(to) && o.released == 0) {
            o.released = System.currentTimeMillis();
        }
        o.status = to;
        return answer(o);
    }

    /** The status now: a released order is ready once the seed's preparation time has passed. */
    String status(Order o) {
        if (RELEASED.equals(o.status) && System.currentTimeMillis() - o.released >= catalog.seed.get("preparationSeconds").getAsLong() * 1000) {
            o.status = READY;
        }
        return o.status;
    }

    Map<String, Object> answer(Order o) {
        Map<String, Object> cart = new LinkedHashMap<>(o.cart);
        cart.put("checkInCode", o.number);
        cart.put("paidOrder", true);
        cart.put("productionResponse", Map.of("displayOrderNumber", o.number));
        String s = status(o);
        return Map.of("orderNumber", o.number, "status", List.of(PLACED, RELEASED, READY, DELIVERED, CANCELLED).indexOf(s) + 1,
                "resultCode", 1, "baseCart", cart);
    }
}
