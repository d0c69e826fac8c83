/*
 * Holds the single estimatedTimeOfPaymentCompletion value of a channel payment initiation as a
 * Realm-storable model that Gson maps from the JSON key of the same name. Field access runs
 * through realmGet$ and realmSet$ pairs so a Realm proxy subclass can redirect it. The @Exclude
 * creation-time and max-age longs serve the RootStorage cache contract and are ignored by equals,
 * hashCode and toString.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataPaymentInitiationDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderPaymentDataPaymentInitiationData implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataPaymentInitiationDataRealmProxyInterface {
    /**
     * Kept as the raw string from the payload; no date parsing or format check happens here, so
     * any text is stored as given.
     */
    @SerializedName("estimatedTimeOfPaymentCompletion")
    private String estimatedTimeOfPaymentCompletion;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public OrderPaymentDataPaymentInitiationData() {
        // Injects the proxy's object context before the realmSet$ calls below, which on a proxy
        // depend on it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Creation stamp in epoch milliseconds, the base that setTtl later reads; max age starts
        // at -1.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
        realmSet$estimatedTimeOfPaymentCompletion(null);
    }

    /**
     * Get estimatedTimeOfPaymentCompletion
     *
     * @return estimatedTimeOfPaymentCompletion
     **/
    public String getEstimatedTimeOfPaymentCompletion() {
        return realmGet$estimatedTimeOfPaymentCompletion();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderPaymentDataPaymentInitiationData orderPaymentDataPaymentInitiationData = (OrderPaymentDataPaymentInitiationData)o;
        // Equality rests on the one payload field alone, so objects created at different times
        // with the same estimate are equal.
        return Objects.equals(this.realmGet$estimatedTimeOfPaymentCompletion(), orderPaymentDataPaymentInitiationData.realmGet$estimatedTimeOfPaymentCompletion());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$estimatedTimeOfPaymentCompletion());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderPaymentDataPaymentInitiationData {\n");
        sb.append("    estimatedTimeOfPaymentCompletion: ").append(toIndentedString(realmGet$estimatedTimeOfPaymentCompletion())).append("\n");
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
        // Only changes multi-line text; a one-line string passes through unchanged, and null
        // prints as null.
        return o.toString().replace("\n", "\n    ");
    }

    public void setEstimatedTimeOfPaymentCompletion(String estimatedTimeOfPaymentCompletion) {
        realmSet$estimatedTimeOfPaymentCompletion(estimatedTimeOfPaymentCompletion);
    }

    public OrderPaymentDataPaymentInitiationData estimatedTimeOfPaymentCompletion(String estimatedTimeOfPaymentCompletion) {
        realmSet$estimatedTimeOfPaymentCompletion(estimatedTimeOfPaymentCompletion);
        return this;
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Uses whatever _createdOn holds when called, so a later setCreatedOn does not move the max
     * age already stored.
     */
    public void setTtl(long ttlInHours) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttlInHours));
    }

    @Override
    public long realmGet$_createdOn() {
        return this._createdOn;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        this._createdOn = value;
    }

    @Override
    public long realmGet$_maxAge() {
        return this._maxAge;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        this._maxAge = value;
    }

    @Override
    public String realmGet$estimatedTimeOfPaymentCompletion() {
        return this.estimatedTimeOfPaymentCompletion;
    }

    @Override
    public void realmSet$estimatedTimeOfPaymentCompletion(String value) {
        this.estimatedTimeOfPaymentCompletion = value;
    }
}
