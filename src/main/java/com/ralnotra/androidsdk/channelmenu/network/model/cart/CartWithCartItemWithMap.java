/*
 * Turns a Cart into a Realm-storable snapshot keyed by a fresh random UUID, in which each item's
 * choices, held on the cart item as JSON strings, become nested dictionaries of CartProduct. The
 * constructor takes the fee, discount, deposit and donation choice lists from the cart and
 * converts items one at a time through convertCartItemToCartItemWithMap, keeping their order. Like
 * the other storage models it keeps a creation time and an expiry that setTtl derives from it, so
 * setCreatedOn must precede setTtl for a custom creation time to count.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.RealmDictionary;
import io.realm.RealmList;
import io.realm.RealmMap;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

@Instrumented
public class CartWithCartItemWithMap implements RootStorage {

    /**
     * Equals the name of the cartUUID field, the one marked PrimaryKey.
     */
    @Ignore
    public static final String PRIMARY_KEY = "cartUUID";

    @Ignore
    public static final String CART_STATUS = "cartStatus";

    @SerializedName("items")
    private RealmList<CartItemWithMap> items;

    /**
     * Primary key of the stored snapshot, generated randomly in each constructor call, so two
     * snapshots built from the same cart get different keys unless setCartUUID assigns one.
     */
    @SerializedName("cartUUID")
    @PrimaryKey
    @Exclude
    private String cartUUID;

    @SerializedName("feeChoices")
    private RealmList<OrderRequestCartAdditionalChargeChoices> feeChoices;

    @SerializedName("discountChoices")
    private RealmList<DiscountChoices> discountChoices;

    @SerializedName("depositChoices")
    private RealmList<AdditionalChargeChoices> depositChoices;

    @SerializedName("donationChoices")
    private RealmList<AdditionalChargeChoices> donationChoices;

    /**
     * Creation time in milliseconds since the epoch, set at construction and read by setTtl.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Expiry value returned by getMaxAge; -1 until setMaxAge or setTtl assigns it.
     */
    @Exclude
    private long _maxAge = -1;

    /**
     * Needs a non-null cart with a non-null item list, since both are dereferenced. The four
     * choice lists are assigned as the cart's getters return them, not rebuilt, while items are
     * converted into a new RealmList.
     */
    public CartWithCartItemWithMap(Cart cart) {
        cartUUID = UUID.randomUUID().toString();
        donationChoices = cart.getDonationChoices();
        depositChoices = cart.getDepositChoices();
        discountChoices = cart.getDiscountChoices();
        feeChoices = cart.getFeeChoices();

        RealmList<CartItemWithMap> cartItemWithMaps = new RealmList<>();
        for (CartItem item : cart.getItems()) {
            cartItemWithMaps.add(convertCartItemToCartItemWithMap(item));
        }

        items = cartItemWithMaps;

    }

    /**
     * Copies reference, quantity, ID and customizations across directly, then rebuilds choices.
     * For example, an entry "main" holding the string {"x":{...}} ends up as key "main" mapped to
     * a dictionary whose key "x" holds the parsed CartProduct.
     */
    private CartItemWithMap convertCartItemToCartItemWithMap(CartItem cartItem) {
        final Gson gson = McDUtils.getGson();
        CartItemWithMap cartItemWithMap = new CartItemWithMap();
        cartItemWithMap.setReference(cartItem.getReference());
        cartItemWithMap.setQuantity(cartItem.getQuantity());
        cartItemWithMap.setID(cartItem.getID());
        cartItemWithMap.setCustomizations(cartItem.getCustomizations());

        // Each choice is stored as a JSON string and parsed back into a dictionary of products
        RealmMap<String, String> choices = cartItem.getChoices();
        RealmDictionary<RealmDictionary<CartProduct>> realmRealmDictionary = new RealmDictionary<>();
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
        // CartProduct values instead of untyped maps.
        Type cartType = new TypeToken<RealmDictionary<CartProduct>>() {
        }.getType();

        // Choice keys are kept unchanged; an item whose choices were never set gets none. Malformed
        // JSON in any value makes Gson throw and aborts the whole conversion.
        if (choices != null) {
            for (Map.Entry<String, String> entry : choices.entrySet()) {
                String jsonCartProductList = entry.getValue();
                RealmDictionary<CartProduct> cartProducts = gson.fromJson(jsonCartProductList, cartType);
                realmRealmDictionary.put(entry.getKey(), cartProducts);
            }
        }
        // Set even when no entries were added, so the converted item always carries a non-null
        // choices dictionary.
        cartItemWithMap.setChoices(realmRealmDictionary);

        return cartItemWithMap;
    }

    public String getCartUUID() {
        return cartUUID;
    }

    public RealmList<AdditionalChargeChoices> getDepositChoices() {
        return depositChoices;
    }

    public RealmList<DiscountChoices> getDiscountChoices() {
        return discountChoices;
    }

    public RealmList<AdditionalChargeChoices> getDonationChoices() {
        return donationChoices;
    }

    public RealmList<OrderRequestCartAdditionalChargeChoices> getFeeChoices() {
        return feeChoices;
    }

    public RealmList<CartItemWithMap> getItems() {
        return items;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Overrides the UUID generated in the constructor.
     */
    public void setCartUUID(String cartUUID) {
        this.cartUUID = cartUUID;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setDepositChoices(RealmList<AdditionalChargeChoices> depositChoices) {
        this.depositChoices = depositChoices;
    }

    public void setDiscountChoices(RealmList<DiscountChoices> discountChoices) {
        this.discountChoices = discountChoices;
    }

    public void setDonationChoices(RealmList<AdditionalChargeChoices> donationChoices) {
        this.donationChoices = donationChoices;
    }

    public void setFeeChoices(RealmList<OrderRequestCartAdditionalChargeChoices> feeChoices) {
        this.feeChoices = feeChoices;
    }

    public void setItems(RealmList<CartItemWithMap> items) {
        this.items = items;
    }

    /**
     * Stores an absolute millisecond timestamp, ignoring _createdOn; a later setTtl overwrites it.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    /**
     * Derives _maxAge from the creation time current at this call and the given ttl through
     * RootStorage's two-argument getMaxAge.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
