/*
 * Bundles the input for starting a payment with a stored payment method: a device description, an
 * application object and a preselected funding source, each serialized under the key in its
 * annotation. Its public accessors all route through the realmGet$/realmSet$ pair so a
 * RealmObjectProxy subclass can take over storage of this RootStorage object. An @Exclude creation
 * timestamp and max age travel with it, and setTtl derives the max age from the timestamp. Only
 * the three nested objects take part in equality, hashing and the printed form.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodPaymentInitiationRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 *  Use this class to describe the needed input for payment initiation.
 */
@RealmClass
public class StoredPaymentMethodPaymentInitiationRequest implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodPaymentInitiationRequestRealmProxyInterface {

    /**
     * Epoch milliseconds of construction unless setCreatedOn replaces it; setTtl reads it.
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

    /**
     * The JSON key is fundingSource while the field and its accessors use
     * preselectedFundingSource, and toString labels it fundingSourceID.
     */
    @SerializedName("fundingSource")
    private PreselectedFundingSource preselectedFundingSource;


    public StoredPaymentMethodPaymentInitiationRequest() {
        // Injects the Realm object context first when this is a proxy, because the realmSet$ calls
        // below dispatch to its overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Current time in milliseconds, so setTtl works without an explicit setCreatedOn.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
        // The nested objects start null and are set independently; equals and toString accept null
        // in any slot.
        realmSet$device(null);
        realmSet$application(null);
        realmSet$preselectedFundingSource(null);
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Reads the creation time at call time and passes it with ttl to the two-argument getMaxAge
     * from an implemented interface; a later setCreatedOn does not update the result, so set the
     * creation time first.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Writes the date's epoch milliseconds as the max age directly; a Date 5000 ms after the epoch
     * stores 5000.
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

    public PreselectedFundingSource getPreselectedFundingSource() {
        return realmGet$preselectedFundingSource();
    }

    public void setPreselectedFundingSource(PreselectedFundingSource preselectedFundingSource) {
        realmSet$preselectedFundingSource(preselectedFundingSource);
    }

    /**
     * Creation time and max age are ignored, so two requests built at different moments with equal
     * nested objects are equal; the device part compares only its payload fields.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StoredPaymentMethodPaymentInitiationRequest storedPaymentMethodPaymentInitiationRequest =
                (StoredPaymentMethodPaymentInitiationRequest) o;
        return Objects.equals(realmGet$device(), storedPaymentMethodPaymentInitiationRequest.realmGet$device()) &&
                Objects.equals(realmGet$application(), storedPaymentMethodPaymentInitiationRequest.realmGet$application()) &&
                Objects.equals(realmGet$preselectedFundingSource(), storedPaymentMethodPaymentInitiationRequest.realmGet$preselectedFundingSource());
    }

    @Override
    public int hashCode() {
        // Hashes the same three objects equals compares, keeping equal requests in the same hash
        // bucket.
        return Objects.hash(realmGet$device(), realmGet$application(), realmGet$preselectedFundingSource());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class StoredPaymentMethodPaymentInitiationRequest {\n");
        sb.append("    device: ").append(toIndentedString(realmGet$device())).append("\n");
        sb.append("    application: ").append(toIndentedString(realmGet$application())).append("\n");
        // Printed under the label fundingSourceID although the field is preselectedFundingSource
        // and its JSON key is fundingSource.
        sb.append("    fundingSourceID: ").append(toIndentedString(realmGet$preselectedFundingSource())).append("\n");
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
        // Indents each line after the first by four spaces so nested multi-line output sits under
        // its label.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * These accessors implement the proxy interface with plain field reads and writes; every
     * public getter and setter above calls them.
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
    public StoredPaymentMethodDevice realmGet$device() {
        return device;
    }

    @Override
    public PreselectedFundingSource realmGet$preselectedFundingSource() {
        return preselectedFundingSource;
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
    public void realmSet$device(StoredPaymentMethodDevice device) {
        this.device = device;
    }

    @Override
    public void realmSet$preselectedFundingSource(PreselectedFundingSource preselectedFundingSource) {
        this.preselectedFundingSource = preselectedFundingSource;
    }

}
