// Stand-in for the server's deals and loyalty (part of the app's server, see Backend.java), in the
// shapes of the SDK's offer models (com.ralnotra.androidsdk.offer.network.model: ParentOffer,
// Offer, OfferDetail, OfferRedemption, DealStackDetail, LoyaltyPointsInfo, LoyaltyRewardStore,
// LoyaltyTransactionHistory, GroupedTransactionHistory, LoyaltyBonusPoint). The deals, rewards and bonuses come from
// seed.json; each customer has their own wallet state (archived, unlocked, redeemed), deal stack,
// redemption codes and points: earned by placed orders and logged missed visits (once each), spent
// on rewards.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class Deals {

    /** Unknown deal or redemption, not enough points, visit already logged, deal already in the stack. */
    static final int NO_DEAL = 40404, NO_POINTS = 40080, LOGGED = 40081, STACKED = 40082;
    static final int EARNED = 1, SPENT = 2, VISIT = 3;

    static final class Wallet {
        int points;
        final List<Map<String, Object>> history = new ArrayList<>();
        final Set<Long> archived = ConcurrentHashMap.newKeySet(), unlocked = ConcurrentHashMap.newKeySet(), redeemed = ConcurrentHashMap.newKeySet();
        final Set<String> visits = ConcurrentHashMap.newKeySet(), orders = ConcurrentHashMap.newKeySet();
        final Set<Integer> campaigns = ConcurrentHashMap.newKeySet();
        final List<Long> stack = new ArrayList<>();
        String stackCode, stackPid;
    }

    private final JsonObject seed;
    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    /** How long an issued code lasts (15 minutes; tests may set it through Backend.codeLifetime). */
    volatile long codeSeconds = 15 * 60;
    private final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> redemptions = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> offers = new LinkedHashMap<>();

    Deals(JsonObject seed, Accounts accounts) {
        this.seed = seed;
        this.accounts = accounts;
        for (String kind : new String[]{"offers", "rewards"}) {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                offers.put(e.getAsJsonObject().get("offerId").getAsLong(), e.getAsJsonObject());
            }
        }
    }

    void register(Map<String, Backend.Handler> h) {
        h.put("guestBrowse", c -> Map.of("offers", list(null, false)));
        h.put("offerWalletV2", c -> Map.of("offers", list(wallet(c), false)));
        h.put("offerDetail", c -> {
            JsonObject o = offer(c.arg(0));
            Map<String, Object> m = offer(o, null);
            // One product set, its products by code (OrderOfferProduct.productSets: OrderOfferProductSet.productCode).
            List<Object> codes = new ArrayList<>();
            o.getAsJsonArray("products").forEach(p -> codes.add(Map.of("productCode", p.getAsInt(), "quantity", 1)));
            m.put("productSets", List.of(Map.of("quantity", 1, "productSets", codes)));
            return m;
        });
        h.put("archive", c -> {
            wallet(c).archived.add(offer(c.arg(0)).get("offerId").getAsLong());
            return Map.of("id", c.arg(0), "message", "Archived");
        });
        h.put("unlock", c -> {
            wallet(c).unlocked.add(offer(c.arg(0)).get("offerId").getAsLong());
            return Map.of("offerId", Long.parseLong(c.arg(0)), "isUnlocked", true);
        });
        h.put("redeem", c -> redeem(c, offer(c.arg(0))));
        h.put("redeemIdAtCOD", h.get("redeem"));
        h.put("identificationCode", c -> code(wallet(c), accounts.customer(c).id, 0, null));
        h.put("identificationCodeIdAtCOD", h.get("identificationCode"));
        h.put("redemptionDetail", c -> {
            Map<String, Object> r = redemptions.get(c.arg(0));
            if (r == null || !r.get("customer").equals(accounts.customer(c).id)) {
                throw new Backend.Fail(404, NO_DEAL, "No redemption " + c.arg(0));
            }
            return Map.of("offerId", r.get("offerId"), "randomCode", r.get("randomCode"), "redemptionTime", r.get("time"));
        });
        h.put("getDealStack", c -> stack(wallet(c)));
        h.put("postDealStack", c -> {
            Wallet w = wallet(c);
            long id = offer(c.arg(0)).get("offerId").getAsLong();
            if (w.stack.contains(id) || w.redeemed.contains(id)) {
                throw new Backend.Fail(409, STACKED, "This deal is already in your bag.");
            }
            w.stack.add(id);
            return stack(w);
        });
        h.put("deleteDealStack", c -> {
            Wallet w = wallet(c);
            w.stack.remove(Long.valueOf(c.arg(0)));
            return stack(w);
        });
        h.put("clearDealStack", c -> {
            Wallet w = wallet(c);
            w.stack.clear();
            w.stackCode = null;
            return stack(w);
        });
        h.put("postDealStackPayment", c -> {
            Wallet w = wallet(c);
            Map<String, Object> r = code(w, accounts.customer(c).id, 0, c.q("storeId"));
            w.stackCode = (String) r.get("randomCode");
            w.stackPid = (String) r.get("pId");
            return stack(w);
        });
        h.put("deleteDealStackPayment", c -> {
            Wallet w = wallet(c);
            w.stackCode = null;
            w.stackPid = null;
            return stack(w);
        });
        h.put("loyaltyPoints", c -> {
            Wallet w = wallet(c);
            return Map.of("totalPoints", w.points, "pendingPoints", 0, "expiringPoints", 0, "expiryDate", expiry().toString());
        });
        h.put("loyaltyRewardStores", c -> {
            Map<Integer, List<String>> tiers = new TreeMap<>();
            for (JsonElement e : seed.getAsJsonArray("rewards")) {
                tiers.computeIfAbsent(e.getAsJsonObject().get("points").getAsInt(), k -> new ArrayList<>())
                        .add(e.getAsJsonObject().get("offerPropositionId").getAsString());
            }
            List<Object> list = new ArrayList<>();
            tiers.forEach((points, codes) -> list.add(Map.of("points", points, "propositionCodes", codes)));
            return Map.of("tiers", list);
        });
        h.put("loyaltyRewardStoreOffer", c -> Map.of("offers", list(wallet(c), true)));
        h.put("loyaltyTransactionHistory", c -> Map.of("transactionHistoryDetails", new ArrayList<>(wallet(c).history)));
        h.put("loyaltyTransactionGroupedHistory", c -> {
            Map<Long, Integer> points = new TreeMap<>(), count = new TreeMap<>();
            Map<Long, Object> days = new TreeMap<>();
            for (Map<String, Object> t : wallet(c).history) {
                points.merge((Long) t.get("expiryDate"), (Integer) t.get("points"), Integer::sum);
                count.merge((Long) t.get("expiryDate"), 1, Integer::sum);
                days.put((Long) t.get("expiryDate"), t.get("expiryDateStr"));
            }
            List<Object> list = new ArrayList<>();
            points.forEach((day, sum) -> list.add(Map.of("expiryDateStr", days.get(day), "expiryDate", day,
                    "numberOfTransactions", count.get(day), "points", sum)));
            return Map.of("expirationGroupedHistory", list);
        });
        // The live bonus campaigns (or the one asked for by campaignId), as the SDK's LoyaltyBonusPoint reads them.
        h.put("bonusPoints", c -> {
            Wallet w = wallet(c);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("bonuses")) {
                JsonObject b = e.getAsJsonObject();
                boolean live = !LocalDate.parse(b.get("campaignEndDate").getAsString().substring(0, 10)).isBefore(LocalDate.now(ZoneOffset.UTC));
                if (live && (c.q("campaignId") == null || c.q("campaignId").equals(b.get("campaignId").getAsString()))) {
                    list.add(bonus(b, w));
                }
            }
            if (list.isEmpty() && c.q("campaignId") != null) {
                throw new Backend.Fail(404, NO_DEAL, "No bonus " + c.q("campaignId"));
            }
            return Map.of("bonusPoints", list);
        });
        h.put("campaignOptIn", c -> {
            int id = (int) c.num("campaignId", c.body.has("campaignId") ? c.body.get("campaignId").getAsInt() : 0);
            wallet(c).campaigns.add(id);
            return Map.of("campaignId", id, "optedIn", true);
        });
        h.put("logMissedVisit", c -> {
            Wallet w = wallet(c);
            String visit = Accounts.str(c.body, "storeId") + "/" + Accounts.str(c.body, "orderNumber");
            if (!w.visits.add(visit)) {
                throw new Backend.Fail(409, LOGGED, "This visit has already been logged.");
            }
            earn(w, Double.parseDouble(String.valueOf(Accounts.str(c.body, "totalOrderAmount"))), VISIT);
            return null;
        });
    }

    /**
     * A bonus campaign with the customer's progress: their visits (placed orders and logged missed
     * visits, each of which earned points) since the campaign started, against its goal.
     */
    private Map<String, Object> bonus(JsonObject b, Wallet w) {
        long from = millis(LocalDate.parse(b.get("campaignStartDate").getAsString().substring(0, 10)));
        int goal = b.get("visits").getAsInt();
        long visits = w.history.stream().filter(t -> !t.get("eventTypeId").equals(SPENT) && (Long) t.get("eventTriggeredTime") >= from).count();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("campaignId", b.get("campaignId"));
        m.put("name", b.get("name"));
        m.put("description", b.get("description").getAsString() + " " + Math.min(visits, goal) + " of " + goal + " visits so far.");
        m.put("points", b.get("points"));
        m.put("offerValueType", b.get("offerValueType"));
        m.put("optedIn", w.campaigns.contains(b.get("campaignId").getAsInt()));
        m.put("campaignStartDate", b.get("campaignStartDate"));
        m.put("campaignEndDate", b.get("campaignEndDate"));
        return m;
    }

    /** Points for a placed order of a signed-in customer (once per order). */
    void earnForOrder(String customerId, String orderNumber, double total) {
        Wallet w = wallets.computeIfAbsent(customerId, k -> new Wallet());
        if (w.orders.add(orderNumber)) {
            earn(w, total, EARNED);
        }
    }

    private void earn(Wallet w, double amount, int type) {
        int points = (int) Math.floor(amount * seed.get("pointsPerCurrencyUnit").getAsInt() + 1e-6);
        w.points += points;
        w.history.add(0, transaction(type, points));
    }

    private Map<String, Object> transaction(int type, int points) {
        LocalDate expiry = expiry();
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("eventTypeId", type);
        t.put("eventTriggeredTime", System.currentTimeMillis());
        t.put("points", points);
        t.put("expiryDate", millis(expiry));
        // The app reads the date text as MM/dd/yyyy (LoyaltyHistoryMapper's fallback pattern).
        t.put("expiryDateStr", expiry.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        return t;
    }

    private static LocalDate expiry() {
        return LocalDate.now(ZoneOffset.UTC).plusMonths(6).withDayOfMonth(1);
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** A deal redeemed: a reward costs its points; each redemption gets its own code. */
    private Map<String, Object> redeem(Backend.Call c, JsonObject o) {
        Wallet w = wallet(c);
        long id = o.get("offerId").getAsLong();
        if (o.has("points")) {
            int cost = o.get("points").getAsInt();
            if (w.points < cost) {
                throw new Backend.Fail(400, NO_POINTS, "Not enough points for this reward.");
            }
            w.points -= cost;
            w.history.add(0, transaction(SPENT, -cost));
        } else if (w.redeemed.contains(id)) {
            throw new Backend.Fail(409, STACKED, "This deal has already been redeemed.");
        }
        w.redeemed.add(id);
        w.stack.remove(Long.valueOf(id));
        return code(w, accounts.customer(c).id, id, c.q("storeId"));
    }

    private Map<String, Object> code(Wallet w, String customer, long offerId, String store) {
        String randomCode = String.format("%06d", random.nextInt(1_000_000));
        String pId = String.valueOf(100000 + redemptions.size() + 1);
        String now = Instant.now().toString();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("customer", customer);
        r.put("offerId", offerId);
        r.put("randomCode", randomCode);
        r.put("time", now);
        redemptions.put(pId, r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("randomCode", randomCode);
        m.put("barCodeContent", randomCode + (store == null ? "" : "-" + store));
        m.put("expirationTime", Instant.now().plusSeconds(codeSeconds).toString());
        m.put("pId", pId);
        m.put("offerPropositionId", offerId == 0 ? 0 : offers.get(offerId).get("offerPropositionId").getAsInt());
        return m;
    }

    private Map<String, Object> stack(Wallet w) {
        List<Object> list = new ArrayList<>();
        for (Long id : w.stack) {
            JsonObject o = offers.get(id);
            list.add(Map.of("offerId", id, "offerPropositionId", o.get("offerPropositionId").getAsLong(), "name", o.get("name").getAsString(), "type", o.get("offerType").getAsInt()));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dealStack", list);
        m.put("randomCode", w.stackCode);
        m.put("barCodeContent", w.stackCode);
        m.put("pId", w.stackPid);
        return m;
    }

    /** The deals (or rewards) as the SDK's Offer reads them, with the customer's state. */
    private List<Object> list(Wallet w, boolean rewards) {
        List<Object> list = new ArrayList<>();
        for (JsonObject o : offers.values()) {
            if (o.has("points") == rewards && (w != null || o.get("guest").getAsBoolean())) {
                list.add(offer(o, w));
            }
        }
        return list;
    }

    private Map<String, Object> offer(JsonObject o, Wallet w) {
        long id = o.get("offerId").getAsLong();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"offerId", "offerPropositionId", "name", "shortDescription", "longDescription", "offerType",
                "localValidFrom", "localValidTo", "restaurants"}) {
            if (o.has(key)) {
                m.put(key, o.get(key));
            }
        }
        m.put("imageBaseName", o.get("image"));
        m.put("redemptionType", o.has("points") ? 2 : 1);
        m.put("fulfillmentTypes", List.of("Pickup", "Delivery"));
        m.put("isExpired", LocalDate.parse(o.get("localValidTo").getAsString().substring(0, 10)).isBefore(LocalDate.now(ZoneOffset.UTC)));
        m.put("isArchived", w != null && w.archived.contains(id));
        m.put("isRedeemed", w != null && !o.has("points") && w.redeemed.contains(id));
        m.put("isLocked", o.has("locked") && (w == null || !w.unlocked.contains(id)));
        if (o.has("points")) {
            m.put("displayText", o.get("points").getAsInt() + " points");
            m.put("points", o.get("points"));
            m.put("aggregatedProducts", o.get("products"));
        }
        return m;
    }

    /** A deal or reward by its number or proposition id (the basket's offers are priced from it: Orders.java). */
    JsonObject offer(String id) {
        JsonObject o = null;
        try {
            o = offers.get(Long.parseLong(id));
            // The app's redemption names the deal by its proposition id (OfferAPIManager.redeemOffer).
            for (JsonObject p : offers.values()) {
                if (o == null && p.get("offerPropositionId").getAsLong() == Long.parseLong(id)) {
                    o = p;
                }
            }
        } catch (NumberFormatException ignored) {
            // not a deal number
        }
        if (o == null) {
            throw new Backend.Fail(404, NO_DEAL, "No deal " + id);
        }
        return o;
    }

    private Wallet wallet(Backend.Call c) {
        return wallets.computeIfAbsent(accounts.customer(c).id, k -> new Wallet());
    }
}
