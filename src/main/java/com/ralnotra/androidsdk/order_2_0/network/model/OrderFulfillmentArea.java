/*
 * Holds a fulfillment area's store area and an optional location identifier as a Gson-mapped,
 * Realm-stored record, with the same @Exclude timing fields as the other models here. Public
 * accessors delegate to realmGet$/realmSet$, which read and write the private fields. The
 * constructor sets _createdOn to the current time and _maxAge to -1. setTtl derives _maxAge from
 * the stored _createdOn, so setCreatedOn must come first when both are used. Equality, hashing and
 * toString use storeArea and locationIdentifier only.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderFulfillmentAreaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * The type Order fulfillment area.
 */
@RealmClass
public class OrderFulfillmentArea implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_OrderFulfillmentAreaRealmProxyInterface {
    @SerializedName("locationIdentifier")
    @Nullable
    private String locationIdentifier;

    @SerializedName("storeArea")
    private String storeArea;

    @Exclude
    private long _maxAge;

    @Exclude
    private long _createdOn;

    /**
     * Instantiates a new Order fulfillment area.
     */
    public OrderFulfillmentArea() {
        // Injection has to precede the realmSet$ defaults below, which on a RealmObjectProxy
        // instance run through the proxy's accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$storeArea(null);
        realmSet$locationIdentifier(null);
    }


    /**
     * Gets location identifier.
     *
     * @return the location identifier
     */
    @Nullable
    public String getLocationIdentifier() {
        return realmGet$locationIdentifier();
    }

    /**
     * Sets location identifier.
     *
     * @param locationIdentifier the location identifier
     */
    public void setLocationIdentifier(@Nullable String locationIdentifier) {
        // Null is accepted, and two null identifiers compare equal and hash alike through
        // Objects.equals and Objects.hash.
        realmSet$locationIdentifier(locationIdentifier);
    }

    /**
     * Gets store area.
     *
     * @return the store area
     */
    public String getStoreArea() {
        return realmGet$storeArea();
    }

    /**
     * Sets store area.
     *
     * @param storeArea the store area
     */
    public void setStoreArea(String storeArea) {
        realmSet$storeArea(storeArea);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance never equals an instance of a subclass,
        // even when their fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderFulfillmentArea orderFulfillmentArea = (OrderFulfillmentArea) o;
        // Timing fields are ignored, so two areas that differ only in _createdOn or _maxAge
        // compare equal.
        return Objects.equals(this.realmGet$storeArea(), orderFulfillmentArea.realmGet$storeArea()) &&
                Objects.equals(this.realmGet$locationIdentifier(), orderFulfillmentArea.realmGet$locationIdentifier());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$storeArea(), realmGet$locationIdentifier());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderFulfillmentArea {\n");

        sb.append("    storeArea: ").append(toIndentedString(realmGet$storeArea())).append("\n");
        // A null identifier prints as the word null, giving the line "    locationIdentifier:
        // null".
        sb.append("    locationIdentifier: ").append(toIndentedString(realmGet$locationIdentifier())).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }

    public void setCreatedOn(@NonNull final Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull final Date date) {
        // The date's epoch milliseconds become the max age directly, an absolute time rather than
        // a duration.
        realmSet$_maxAge(date.getTime());
    }

    public void setTtl(final long ttl) {
        // Uses the creation time stored now. Calling setCreatedOn afterwards leaves _maxAge based
        // on the old creation time until setTtl is called again.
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
    public String realmGet$locationIdentifier() {
        return locationIdentifier;
    }

    @Override
    public String realmGet$storeArea() {
        return storeArea;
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
    public void realmSet$locationIdentifier(String value) {
        locationIdentifier = value;
    }

    @Override
    public void realmSet$storeArea(String value) {
        storeArea = value;
    }
}
