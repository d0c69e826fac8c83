/*
 * Bundles the input for continuing a payment with a stored payment method: a device description,
 * an application object and continuation data, each serialized under the key in its annotation. As
 * a Realm-storable RootStorage object, all its public accessors route through realmGet$/realmSet$
 * so a proxy subclass can take over storage. It carries the same @Exclude creation timestamp and
 * max age as the device model, and setTtl derives the second from the first. Equality, hashing and
 * toString cover only the three nested objects and delegate to their own methods.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodPaymentContinuationRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 *  Use this class to describe the needed input for continuation.
 */
@RealmClass
public class StoredPaymentMethodPaymentContinuationRequest implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodPaymentContinuationRequestRealmProxyInterface {

    /**
     * Epoch milliseconds of construction unless setCreatedOn replaces it; setTtl reads it as the
     * base.
     */
    @Exclude
    private long _createdOn;

    /**
     * Holds -1 until setTtl or setMaxAge writes it.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("device")
    private StoredPaymentMethodDevice device;
    @SerializedName("application")
    private StoredPaymentMethodApplication application;
    @SerializedName("continuationData")
    private StoredPaymentMethodContinuationData continuationData;

    public StoredPaymentMethodPaymentContinuationRequest() {
        // Injects the Realm object context first when this is a proxy, since the realmSet$ calls
        // below dispatch to its overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        // The three nested objects start null, so a request built with only some setters called
        // prints and compares those slots as null.
        realmSet$_maxAge(-1L);
        realmSet$device(null);
        realmSet$application(null);
        realmSet$continuationData(null);
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Uses the creation time as stored at call time together with ttl; calling setCreatedOn
     * afterwards leaves the max age unchanged, so set the creation time before the ttl.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Stores the date's epoch milliseconds as an absolute max age instead of deriving one from a
     * ttl.
     */
    public void setMaxAge(@NonNull Date ms) {
        realmSet$_maxAge(ms.getTime());
    }

    public StoredPaymentMethodDevice getDevice() {
        return realmGet$device();
    }

    public void setDevice(StoredPaymentMethodDevice device) {
        realmSet$device(device);
    }

    public StoredPaymentMethodApplication getApplication() {
        return realmGet$application();
    }

    public void setApplication(StoredPaymentMethodApplication application) {
        realmSet$application(application);
    }

    public StoredPaymentMethodContinuationData getContinuationData() {
        return realmGet$continuationData();
    }

    public void setContinuationData(StoredPaymentMethodContinuationData continuationData) {
        realmSet$continuationData(continuationData);
    }

    /**
     * Bookkeeping values are ignored; the device comparison uses StoredPaymentMethodDevice.equals,
     * so two requests whose devices differ only in creation time are still equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StoredPaymentMethodPaymentContinuationRequest storedPaymentMethodPaymentContinuationRequest = (StoredPaymentMethodPaymentContinuationRequest) o;
        return Objects.equals(realmGet$device(), storedPaymentMethodPaymentContinuationRequest.realmGet$device()) &&
                Objects.equals(realmGet$application(), storedPaymentMethodPaymentContinuationRequest.realmGet$application()) &&
                Objects.equals(realmGet$continuationData(), storedPaymentMethodPaymentContinuationRequest.realmGet$continuationData());
    }

    @Override
    public int hashCode() {
        // Hashes the same three objects equals compares, so equal requests produce equal hashes.
        return Objects.hash(realmGet$device(), realmGet$application(), realmGet$continuationData());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class StoredPaymentMethodPaymentContinuationRequest {\n");

        // A device's own multi-line toString is re-indented here, so its field lines appear eight
        // spaces in, one level under the device label.
        sb.append("    device: ").append(toIndentedString(realmGet$device())).append("\n");
        sb.append("    application: ").append(toIndentedString(realmGet$application())).append("\n");
        sb.append("    continuationData: ").append(toIndentedString(realmGet$continuationData())).append("\n");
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
        // Adds four spaces after each line break so nested output lines up under its label; null
        // yields the text null.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * The accessors below implement the proxy interface by plain field access; the public getters
     * and setters above all delegate to them.
     */
    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public StoredPaymentMethodApplication realmGet$application() {
        return application;
    }

    @Override
    public StoredPaymentMethodContinuationData realmGet$continuationData() {
        return continuationData;
    }

    @Override
    public StoredPaymentMethodDevice realmGet$device() {
        return device;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        this._createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        this._maxAge = maxAge;
    }

    @Override
    public void realmSet$application(StoredPaymentMethodApplication application) {
        this.application = application;
    }

    @Override
    public void realmSet$continuationData(StoredPaymentMethodContinuationData continuationData) {
        this.continuationData = continuationData;
    }

    @Override
    public void realmSet$device(StoredPaymentMethodDevice device) {
        this.device = device;
    }

}
