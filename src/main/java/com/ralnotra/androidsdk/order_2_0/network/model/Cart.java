/*
 * Holds one cart as Gson parses it from JSON through the SerializedName keys, and as Realm stores
 * it as a RootStorage row. Besides the eight data fields it carries two excluded bookkeeping
 * values. _createdOn is stamped at construction, and _maxAge starts at -1 and changes through
 * setMaxAge or setTtl. equals and hashCode look only at the data fields, while toString also
 * prints the creation time.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.Objects;

/**
 * The data model object for a cart.
 */
@RealmClass

public class Cart implements RootStorage {
    @SerializedName("ID")
    private String ID = null;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    @SerializedName("shortCode")
    private String shortCode = null;

    @SerializedName("longCode")
    private String longCode = null;

    /**
     * Boxed, so an absent restaurant stays null rather than reading as 0.
     */
    @SerializedName("restaurantID")
    private Long restaurantID = null;

    @SerializedName("channel")
    private String channel = null;

    @SerializedName("expectedFulfillmentRequestTime")
    private String expectedFulfillmentRequestTime = null;

    @SerializedName("orderInitializationData")
    private OrderInitializationData orderInitializationData = null;

    @SerializedName("cartTotal")
    private CartTotalizationResultCartTotal cartTotal = null;

    /**
     * Nulls every data field, then stamps the creation time and a -1 max age. Two fresh carts
     * therefore differ only in _createdOn, which equals ignores.
     */
    public Cart() {
        this.ID = null;
        this.shortCode = null;
        this.longCode = null;
        this.restaurantID = null;
        this.channel = null;
        this.expectedFulfillmentRequestTime = null;
        this.orderInitializationData = null;
        this.cartTotal = null;

        setCreatedOn(new Date());
        _maxAge = -1L;
    }

    public CartTotalizationResultCartTotal getCartTotal() {
        return cartTotal;
    }

    public String getChannel() {
        return channel;
    }

    public String getExpectedFulfillmentRequestTime() {
        return expectedFulfillmentRequestTime;
    }

    /**
     * Cart unique ID
     *
     * @return ID
     **/
    public String getID() {
        return ID;
    }

    public String getLongCode() {
        return longCode;
    }

    /**
     * Returns -1 until setMaxAge or setTtl has run.
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public OrderInitializationData getOrderInitializationData() {
        return orderInitializationData;
    }

    public Long getRestaurantID() {
        return restaurantID;
    }

    public String getShortCode() {
        return shortCode;
    }

    public long get_createdOn() {
        return _createdOn;
    }

    public void setCartTotal(CartTotalizationResultCartTotal value) {
        this.cartTotal = value;
    }

    public void setChannel(String value) {
        this.channel = value;
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        this._createdOn = createdOn.getTime();
    }

    public void setExpectedFulfillmentRequestTime(String value) {
        this.expectedFulfillmentRequestTime = value;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public void setLongCode(String value) {
        this.longCode = value;
    }

    /**
     * Stores the Date as epoch milliseconds, replacing any value left by setTtl. For example, a
     * Date 5000 ms after the epoch gives _maxAge 5000.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        this._maxAge = maxAge.getTime();
    }

    public void setOrderInitializationData(OrderInitializationData value) {
        this.orderInitializationData = value;
    }

    public void setRestaurantID(Long value) {
        this.restaurantID = value;
    }

    public void setShortCode(String value) {
        this.shortCode = value;
    }

    /**
     * Passes the stored creation time and value to the inherited getMaxAge(long, long) and keeps
     * its result. The outcome therefore depends on when this cart was built or last given
     * setCreatedOn, so call setCreatedOn first if that timestamp must change.
     */
    public void setTtl(long value) {
        this._maxAge = getMaxAge(this._createdOn, value);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an object of any subclass never equals a plain
        // Cart, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Cart cart = (Cart) o;
        // Objects.equals counts two nulls as equal, so two carts with every data field unset
        // compare equal; _createdOn and _maxAge take no part.
        return Objects.equals(this.ID, cart.ID) &&
                Objects.equals(this.shortCode, cart.shortCode) &&
                Objects.equals(this.longCode, cart.longCode) &&
                Objects.equals(this.restaurantID, cart.restaurantID) &&
                Objects.equals(this.channel, cart.channel) &&
                Objects.equals(this.expectedFulfillmentRequestTime, cart.expectedFulfillmentRequestTime) &&
                Objects.equals(this.orderInitializationData, cart.orderInitializationData) &&
                Objects.equals(this.cartTotal, cart.cartTotal);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so carts that are equal always produce
        // the same hash.
        return Objects.hash(ID, shortCode, longCode, restaurantID, channel, expectedFulfillmentRequestTime, orderInitializationData, cartTotal);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class Cart {\n");

        sb.append("    ID: ").append(toIndentedString(ID)).append("\n");
        // The creation time is the only bookkeeping value printed; _maxAge never appears in the
        // output.
        sb.append("    createdOn: ").append(toIndentedString(_createdOn)).append("\n");
        sb.append("    shortCode: ").append(toIndentedString(shortCode)).append("\n");
        sb.append("    longCode: ").append(toIndentedString(longCode)).append("\n");
        sb.append("    restaurantID: ").append(toIndentedString(restaurantID)).append("\n");
        sb.append("    channel: ").append(toIndentedString(channel)).append("\n");
        sb.append("    expectedFulfillmentRequestTime: ").append(toIndentedString(expectedFulfillmentRequestTime)).append("\n");
        sb.append("    orderInitializationData: ").append(toIndentedString(orderInitializationData)).append("\n");
        sb.append("    cartTotal: ").append(toIndentedString(cartTotal)).append("\n");
        sb.append("}");

        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents every continuation line of a nested value, so that a, newline, b becomes a,
        // newline, four spaces, b, and nested blocks line up under their field name.
        return o.toString().replace("\n", "\n    ");
    }
}
