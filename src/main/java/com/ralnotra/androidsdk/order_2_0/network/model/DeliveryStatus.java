/*
 * Records the state of one delivery: a state string, a delivery identifier, a tracking URL, an
 * estimated delivery time in minutes and a nested DeliveryInformation. Realm persists it and Gson
 * maps it by JSON field name. Every accessor goes through the realmGet$ and realmSet$ methods,
 * which a Realm proxy subclass can override to reach the managed store. equals and hashCode cover
 * all five data fields, and the nested DeliveryInformation is compared by its own equals. toString
 * builds an indented block that embeds the nested object's text. Creation time and maximum age
 * follow the shared setCreatedOn, setMaxAge and setTtl pattern.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_DeliveryStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * DeliveryStatus holds everything pertaining to the delivery status.
 */
@RealmClass
public class DeliveryStatus implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_DeliveryStatusRealmProxyInterface {
    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    @SerializedName("state")
    private String state;

    @SerializedName("deliveryID")
    private String deliveryID;

    @SerializedName("trackingURL")
    private String trackingURL;

    /**
     * Boxed Long, so a missing estimate stays null, which is distinct from an estimate of 0
     * minutes.
     */
    @SerializedName("estimatedDeliveryTimeMinutes")
    private Long estimatedDeliveryTimeMinutes;

    /**
     * Nested object whose own equals ignores its customer location, so that difference does not
     * affect equality here either.
     */
    @SerializedName("deliveryInformation")
    private DeliveryInformation deliveryInformation;

    public DeliveryStatus() {
        // Only a Realm proxy subclass takes this branch; injecting its context first lets the
        // following realmSet$ calls reach a proxy that is set up.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets the creation time before anything else so that a later setTtl has a real base time
        // to work from.
        setCreatedOn(new Date());
        // Starts the maximum age at -1, the value of new Date(-1).getTime().
        setMaxAge(new Date(-1));
        // Nulls the data fields through realmSet$ so a proxy's overrides also receive them, not
        // just the plain fields.
        realmSet$state(null);
        realmSet$deliveryID(null);
        realmSet$trackingURL(null);
        realmSet$estimatedDeliveryTimeMinutes(null);
        realmSet$deliveryInformation(null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A getClass() match is required, so a subclass instance such as a Realm proxy never
        // equals a plain DeliveryStatus.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeliveryStatus deliveryStatus = (DeliveryStatus) object;
        // Null-safe comparison of all five data fields; the timestamps are left out, so objects
        // created at different times can still be equal.
        return (Objects.equals(realmGet$state(), deliveryStatus.realmGet$state())) &&
                (Objects.equals(realmGet$deliveryID(), deliveryStatus.realmGet$deliveryID())) &&
                (Objects.equals(realmGet$trackingURL(), deliveryStatus.realmGet$trackingURL())) &&
                (Objects.equals(realmGet$estimatedDeliveryTimeMinutes(), deliveryStatus.realmGet$estimatedDeliveryTimeMinutes())) &&
                (Objects.equals(realmGet$deliveryInformation(), deliveryStatus.realmGet$deliveryInformation()));
    }

    /**
     * Acessor for deliveryID
     *
     * @return The delivery ID String
     **/
    public String getDeliveryID() {
        return realmGet$deliveryID();
    }

    /**
     * Acessor for DeliveryInformation Object
     *
     * @return The DeliveryInformation Object
     **/
    public DeliveryInformation getDeliveryInformation() {
        return realmGet$deliveryInformation();
    }

    /**
     * Acessor for estimatedDeliveryTimeMinutes
     *
     * @return The estimatedDeliveryTimeMinutes Long
     **/
    public Long getEstimatedDeliveryTimeMinutes() {
        return realmGet$estimatedDeliveryTimeMinutes();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Acessor for state
     *
     * @return The state String
     **/
    public String getState() {
        return realmGet$state();
    }

    /**
     * Acessor for trackingURL
     *
     * @return The trackingURL String
     **/
    public String getTrackingURL() {
        return realmGet$trackingURL();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal objects at equal hashes; the
        // nested DeliveryInformation contributes its own hashCode.
        return Objects.hash(realmGet$state(), realmGet$deliveryID(), realmGet$trackingURL(), realmGet$estimatedDeliveryTimeMinutes(), realmGet$deliveryInformation());
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        // Throws NullPointerException for a null Date despite @NonNull; it does not recompute a
        // maximum age already set by setTtl.
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Set the deliveryID
     *
     * @param deliveryID The String deliveryID to be set
     **/
    public void setDeliveryID(String deliveryID) {
        realmSet$deliveryID(deliveryID);
    }

    /**
     * Set the deliveryInformation of the delivery
     *
     * @param deliveryInformation The deliveryInformation Object to be set
     **/
    public void setDeliveryInformation(DeliveryInformation deliveryInformation) {
        realmSet$deliveryInformation(deliveryInformation);
    }

    /**
     * Set the estimatedDeliveryTimeMinutes
     *
     * @param estimatedDeliveryTimeMinutes The long estimatedDeliveryTimeMinutes to be set
     **/
    public void setEstimatedDeliveryTimeMinutes(Long estimatedDeliveryTimeMinutes) {
        realmSet$estimatedDeliveryTimeMinutes(estimatedDeliveryTimeMinutes);
    }

    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Set the state
     *
     * @param state The String state to be set
     **/
    public void setState(String state) {
        realmSet$state(state);
    }

    /**
     * Set the trackingURL
     *
     * @param trackingURL The String trackingURL to be set
     **/
    public void setTrackingURL(String trackingURL) {
        realmSet$trackingURL(trackingURL);
    }

    public void setTtl(long ttl) {
        // Uses the stored creation time and ttl with the two-argument getMaxAge, which is not
        // defined in this class, so call setCreatedOn before this if the creation time changes.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public String toString() {
        // The nested DeliveryInformation prints its own multi-line block, which toIndentedString
        // shifts right so it sits inside this one.
        return "class DeliveryStatus {\n" +
                "    state: " + toIndentedString(realmGet$state()) + "\n" +
                "    deliveryID: " + toIndentedString(realmGet$deliveryID()) + "\n" +
                "    trackingURL: " + toIndentedString(realmGet$trackingURL()) + "\n" +
                "    estimatedDeliveryTimeMinutes: " + toIndentedString(realmGet$estimatedDeliveryTimeMinutes()) + "\n" +
                "    deliveryInformation: " + toIndentedString(realmGet$deliveryInformation()) + "\n" +
                "}";
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            // Null fields print as the text null, so a fresh object shows null for every entry.
            return "null";
        }
        // Adds four spaces after each newline: "x {\n    y\n}" becomes "x {\n        y\n    }".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Set the trackingURL builder
     *
     * @param trackingURL The trackingURL to set
     * @return The updated DeliveryStatus Object
     **/
    public DeliveryStatus trackingURL(String trackingURL) {
        // Chainable form of setTrackingURL: it performs the same write and then returns this.
        realmSet$trackingURL(trackingURL);
        return this;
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
    public String realmGet$deliveryID() {
        return deliveryID;
    }

    @Override
    public DeliveryInformation realmGet$deliveryInformation() {
        return deliveryInformation;
    }

    @Override
    public Long realmGet$estimatedDeliveryTimeMinutes() {
        return estimatedDeliveryTimeMinutes;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$trackingURL() {
        return trackingURL;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$deliveryID(String deliveryID) {
        this.deliveryID = deliveryID;
    }

    @Override
    public void realmSet$deliveryInformation(DeliveryInformation deliveryInformation) {
        this.deliveryInformation = deliveryInformation;
    }

    @Override
    public void realmSet$estimatedDeliveryTimeMinutes(Long estimatedDeliveryTimeMinutes) {
        this.estimatedDeliveryTimeMinutes = estimatedDeliveryTimeMinutes;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$trackingURL(String trackingURL) {
        this.trackingURL = trackingURL;
    }
}
