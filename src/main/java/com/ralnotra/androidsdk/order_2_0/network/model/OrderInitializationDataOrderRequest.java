/*
 * Wraps a single cart for an order request as a Gson-mapped, Realm-stored record, with the
 * @Exclude timing fields _createdOn and _maxAge kept out of equality and printing. Accessors go
 * through realmGet$/realmSet$. The constructor stamps the creation time, sets _maxAge to -1 and
 * leaves cart null. setTtl derives _maxAge from whatever creation time is stored when it runs.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderInitializationDataOrderRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * The type Order initialization data order request.
 */
@RealmClass
public class OrderInitializationDataOrderRequest implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_OrderInitializationDataOrderRequestRealmProxyInterface {
    @SerializedName("cart")
    private OrderRequestCart cart;

    @Exclude
    private long _maxAge;

    @Exclude
    private long _createdOn;

    /**
     * Instantiates a new Order initialization data order request.
     */
    public OrderInitializationDataOrderRequest() {
        // On a RealmObjectProxy instance the context is injected before the realmSet$ defaults
        // below run through the proxy's accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        // cart starts null, so getCart returns null until setCart is called. equals and hashCode
        // still work then, because Objects.equals and Objects.hash accept null.
        realmSet$cart(null);
    }


    /**
     * Gets cart.
     *
     * @return the cart
     */
    public OrderRequestCart getCart() {
        return realmGet$cart();
    }

    /**
     * Sets cart.
     *
     * @param cart the cart
     */
    public void setCart(OrderRequestCart cart) {
        realmSet$cart(cart);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderInitializationDataOrderRequest orderInitializationDataOrderRequest = (OrderInitializationDataOrderRequest) o;
        // Equality rests on the cart alone, compared through its own equals. Creation and expiry
        // times are ignored.
        return Objects.equals(this.realmGet$cart(), orderInitializationDataOrderRequest.realmGet$cart());
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the single value in an array, so the result is 31 plus the cart's
        // hash, or 31 when cart is null, rather than the cart's hash itself.
        return Objects.hash(realmGet$cart());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderInitializationDataOrderRequest {\n");

        sb.append("    cart: ").append(toIndentedString(realmGet$cart())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Indents nested text. A cart printing as "a\nb" appears here as "a\n    b", under the
        // cart label.
        return o.toString().replace("\n", "\n    ");
    }

    public void setCreatedOn(@NonNull final Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull final Date date) {
        // The date's epoch milliseconds are kept as the max age directly, not as an offset from
        // _createdOn.
        realmSet$_maxAge(date.getTime());
    }

    public void setTtl(final long ttl) {
        // Reads _createdOn at call time and passes it with the ttl to RootStorage's two-argument
        // getMaxAge, so setCreatedOn must precede this call to affect the result.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public OrderRequestCart realmGet$cart() {
        return cart;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        _createdOn = value;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        _maxAge = value;
    }

    @Override
    public void realmSet$cart(OrderRequestCart value) {
        cart = value;
    }
}
