// Stand-in for the server's stored payment methods (part of the app's server, see Backend.java),
// in the shapes of the SDK's PaymentWallet and PaymentCard. The payment provider is billing and is
// not rebuilt: adding a card, PayPal, Venmo or Klarna and the provider's redirect, identify and
// challenge steps are declined, as the Adyen stand-in does; so a customer's wallet holds only what
// was stored before (nothing, unless a test stores a card with Backend.storePaymentCard), and
// deleting or choosing a default acts on that. The wallet names one payment provider (the card
// provider, with this run's client key), as the SDK's PaymentWallet carries it.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Payments {

    static final int DECLINED = 50064, NOT_FOUND = 40404;

    private final Accounts accounts;
    private final Map<String, List<Map<String, Object>>> stored = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final String clientKey = "test_" + UUID.randomUUID().toString().replace("-", "");

    Payments(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, Backend.Handler> h) {
        h.put("viewPaymentMethods", c -> Map.of("paymentCards", mine(c), "paymentAccounts", List.of(),
                "paymentProviders", List.of(Map.of("components", List.of(Map.of("clientKey", clientKey,
                        "uiPaymentMethods", List.of(Map.of("type", "scheme", "name", "Credit Card"))))))));
        h.put("deletePaymentMethod", c -> {
            mine(c).remove(find(c, c.arg(1)));
            return null;
        });
        h.put("updateDefaultPaymentMethod", c -> {
            Map<String, Object> chosen = find(c, c.arg(1));
            for (Map<String, Object> m : mine(c)) {
                m.put("isPreferred", m == chosen);
            }
            return null;
        });
        for (String step : new String[]{"addCard", "redirect", "identify", "challenge", "addPayPalRedirect", "addVenmoRedirect",
                "addKlarnaPayNow", "addKlarnaPayNowRedirect", "getMerchantData"}) {
            h.put(step, c -> {
                accounts.customer(c);
                throw new Backend.Fail(402, DECLINED, "The payment provider declined.");
            });
        }
    }

    /** Stores a card for the customer, as one saved before; the first card stored is the preferred one. */
    Map<String, Object> store(String customerId, String nickName, String schema) {
        List<Map<String, Object>> cards = stored.computeIfAbsent(customerId, k -> new ArrayList<>());
        int id = nextId.getAndIncrement();
        Map<String, Object> card = new ConcurrentHashMap<>();
        card.put("storedPaymentId", "stored-" + id);
        card.put("customerPaymentMethodId", id);
        card.put("paymentMethodId", 2); // the seed's card payment method (1 is paying at the restaurant)
        card.put("nickName", nickName);
        card.put("schema", schema);
        card.put("isPreferred", cards.isEmpty());
        card.put("isPreferredForLinkedPayment", false);
        card.put("isExpired", false);
        cards.add(card);
        return card;
    }

    private List<Map<String, Object>> mine(Backend.Call c) {
        return stored.computeIfAbsent(accounts.customer(c).id, k -> new ArrayList<>());
    }

    private Map<String, Object> find(Backend.Call c, String id) {
        for (Map<String, Object> m : mine(c)) {
            if (id.equals(m.get("storedPaymentId")) || id.equals(String.valueOf(m.get("customerPaymentMethodId")))) {
                return m;
            }
        }
        throw new Backend.Fail(404, NOT_FOUND, "No stored payment method " + id);
    }
}
