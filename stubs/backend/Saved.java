// Stand-in for the server's favourites and delivery addresses of a customer (part of the app's
// server, see Backend.java), with the parameters and bodies of the SDK's favourite and address
// requests (com.ralnotra.androidsdk.{favorite,address}.network) and the answers that its
// FavoriteResponse and CustomerAddress read. Each signed-in customer has their own, in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Saved {

    static final int NOT_FOUND = 40404, TOO_MANY = 40070;

    private final Accounts accounts;
    private final int maxAddresses;
    private final Map<String, Map<String, JsonObject>> favorites = new ConcurrentHashMap<>(), addresses = new ConcurrentHashMap<>();

    Saved(Accounts accounts, int maxAddresses) {
        this.accounts = accounts;
        this.maxAddresses = maxAddresses;
    }

    void register(Map<String, Backend.Handler> h) {
        h.put("viewFavorites", c -> {
            String types = c.q("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : mine(favorites, c).values()) {
                if (types == null || List.of(types.split(",")).contains(Accounts.str(f, "type"))) {
                    list.add(f);
                }
            }
            int offset = (int) c.num("offset", 0), limit = (int) c.num("limit", 100);
            return Map.of("favorites", list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
        });
        h.put("viewFavoriteDetail", c -> Map.of("favorite", find(favorites, c, c.arg(0))));
        h.put("addFavorite", c -> {
            JsonObject f = new JsonObject();
            f.addProperty("id", UUID.randomUUID().toString());
            for (String key : new String[]{"type", "resourceId", "name", "details"}) {
                if (c.body.has(key)) {
                    f.add(key, c.body.get(key));
                }
            }
            for (JsonObject old : mine(favorites, c).values()) {
                if (old.get("type").equals(f.get("type")) && String.valueOf(old.get("resourceId")).equals(String.valueOf(f.get("resourceId")))) {
                    throw new Backend.Fail(409, 40071, "This is already a favourite.");
                }
            }
            mine(favorites, c).put(f.get("id").getAsString(), f);
            // Add and update answer with the favourite's own fields (AddFavoriteRequest and
            // UpdateFavoriteRequest read a HashMapResponse with no key: the new id is "id").
            return f;
        });
        h.put("updateFavorite", c -> {
            JsonObject f = find(favorites, c, c.arg(0));
            for (String key : new String[]{"name", "details"}) {
                if (c.body.has(key)) {
                    f.add(key, c.body.get(key));
                }
            }
            return f;
        });
        h.put("deleteFavorite", c -> remove(favorites, c, c.arg(0)));
        h.put("getAddress", c -> {
            String type = c.q("addressType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : mine(addresses, c).values()) {
                if (type == null || type.isEmpty() || type.equalsIgnoreCase(Accounts.str(a, "addressType"))) {
                    list.add(a);
                }
            }
            return Map.of("addresses", list.subList(0, Math.min(list.size(), (int) c.num("limit", 100))));
        });
        h.put("getAddressDetail", c -> Map.of("addresses", List.of(find(addresses, c, c.arg(0)))));
        h.put("addAddress", c -> {
            Map<String, JsonObject> mine = mine(addresses, c);
            List<String> keys = new ArrayList<>();
            for (JsonElement e : c.body.getAsJsonArray("address")) {
                if (mine.size() >= maxAddresses) {
                    throw new Backend.Fail(400, TOO_MANY, "No more than " + maxAddresses + " addresses can be kept.");
                }
                JsonObject a = e.getAsJsonObject().deepCopy();
                // The app names its address by the place id (addressKey); one without a key gets a new one.
                String key = a.has("addressKey") && !a.get("addressKey").isJsonNull() ? a.get("addressKey").getAsString() : UUID.randomUUID().toString();
                a.addProperty("addressKey", key);
                mine.put(key, a);
                keys.add(key);
            }
            return Map.of("addressKeys", keys);
        });
        h.put("updateAddress", c -> {
            JsonObject a = find(addresses, c, c.arg(0));
            for (JsonElement e : c.body.getAsJsonArray("address")) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getKey().equals("addressKey")) {
                        a.add(f.getKey(), f.getValue());
                    }
                }
            }
            return null;
        });
        h.put("deleteAddress", c -> remove(addresses, c, c.arg(0)));
        for (String name : new String[]{"GetAddress", "GetAddressDetails", "AddAddress", "UpdateAddress", "DeleteAddress"}) {
            String plain = Character.toLowerCase(name.charAt(0)) + name.substring(1).replace("Details", "Detail");
            h.put("flex" + name, h.get(plain));
        }
    }

    /** The addresses kept for a customer (tests read what the app's screens kept). */
    java.util.Collection<JsonObject> addressesOf(String customerId) {
        return addresses.getOrDefault(customerId, Map.of()).values();
    }

    /** The signed-in customer's address, for the delivery fee. */
    JsonObject address(Backend.Call c, String key) {
        return find(addresses, c, key);
    }

    private Map<String, JsonObject> mine(Map<String, Map<String, JsonObject>> all, Backend.Call c) {
        return all.computeIfAbsent(accounts.customer(c).id, k -> new LinkedHashMap<>());
    }

    private JsonObject find(Map<String, Map<String, JsonObject>> all, Backend.Call c, String id) {
        JsonObject o = mine(all, c).get(id);
        if (o == null) {
            throw new Backend.Fail(404, NOT_FOUND, "Nothing kept under " + id);
        }
        return o;
    }

    private Object remove(Map<String, Map<String, JsonObject>> all, Backend.Call c, String id) {
        find(all, c, id);
        mine(all, c).remove(id);
        return null;
    }
}
