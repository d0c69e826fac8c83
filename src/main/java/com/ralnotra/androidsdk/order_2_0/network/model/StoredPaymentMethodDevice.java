/*
 * Holds a description of a device as a Realm-storable RootStorage object: operating system, OS
 * version, manufacturer, model and a unique identifier, each serialized under the key in its
 * @SerializedName annotation. Every public getter and setter goes through the realmGet$/realmSet$
 * accessor pair instead of the fields, so a RealmObjectProxy subclass that overrides those
 * accessors sees each read and write. Two @Exclude bookkeeping values, a creation timestamp and a
 * max age, sit beside the payload and are combined by setTtl. Equality, hashing and the printed
 * form use only the five payload fields.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodDeviceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * Use this class to describe the device.
 */
@RealmClass
public class StoredPaymentMethodDevice implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodDeviceRealmProxyInterface {

    /**
     * Creation time in epoch milliseconds; the constructor sets it to the current time,
     * setCreatedOn replaces it, and setTtl reads it as its base.
     */
    @Exclude
    private long _createdOn;

    /**
     * Holds -1 after construction until setTtl or setMaxAge stores a value; getMaxAge returns it
     * unchanged.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("os")
    private String os;

    @SerializedName("osVersion")
    private String osVersion;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("model")
    private String model;

    @SerializedName("uniqueID")
    private String uniqueID;

    public StoredPaymentMethodDevice() {
        // A proxy instance gets its Realm object context injected before the realmSet$ calls
        // below, because those calls dispatch to the proxy's overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stamps the current time so setTtl has a base even if setCreatedOn is never called.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
        // Payload fields are written as null through the accessors rather than left at the field
        // default, so a proxy's overrides receive them too.
        realmSet$os(null);
        realmSet$osVersion(null);
        realmSet$manufacturer(null);
        realmSet$model(null);
        realmSet$uniqueID(null);
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Derives the max age from the creation time stored at this moment and the given ttl, using
     * the two-argument getMaxAge from an implemented interface; a later setCreatedOn does not
     * recompute it, so set the creation time first.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    /**
     * A null date throws NullPointerException at getTime.
     */
    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Stores the date's epoch milliseconds directly as the max age, without the ttl calculation; a
     * Date 5000 ms after the epoch stores 5000.
     */
    public void setMaxAge(@NonNull Date ms) {
        realmSet$_maxAge(ms.getTime());
    }

    /**
     * The operating system for the device.
     *
     * @return os
     **/
    public String getOs() {
        return realmGet$os();
    }

    public void setOs(String os) {
        realmSet$os(os);
    }

    /**
     * The operating system version for the device.
     *
     * @return osVersion
     **/
    public String getOsVersion() {
        return realmGet$osVersion();
    }

    public void setOsVersion(String osVersion) {
        realmSet$osVersion(osVersion);
    }

    /**
     * The device manufacturer.
     *
     * @return manufacturer
     **/
    public String getManufacturer() {
        return realmGet$manufacturer();
    }

    public void setManufacturer(String manufacturer) {
        realmSet$manufacturer(manufacturer);
    }

    /**
     * Manufacturer&#39;s device model identifier.
     *
     * @return model
     **/
    public String getModel() {
        return realmGet$model();
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public String getUniqueID() {
        return realmGet$uniqueID();
    }

    public void setUniqueID(String uniqueID) {
        realmSet$uniqueID(uniqueID);
    }

    /**
     * Devices with equal payload fields are equal even when their creation times or max ages
     * differ, matching the fields hashCode uses.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance never equals an instance of this class, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StoredPaymentMethodDevice storedPaymentMethodDevice = (StoredPaymentMethodDevice) o;
        return Objects.equals(realmGet$os(), storedPaymentMethodDevice.realmGet$os()) &&
                Objects.equals(realmGet$osVersion(), storedPaymentMethodDevice.realmGet$osVersion()) &&
                Objects.equals(realmGet$manufacturer(), storedPaymentMethodDevice.realmGet$manufacturer()) &&
                Objects.equals(realmGet$model(), storedPaymentMethodDevice.realmGet$model()) &&
                Objects.equals(realmGet$uniqueID(), storedPaymentMethodDevice.realmGet$uniqueID());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$os(), realmGet$osVersion(), realmGet$manufacturer(), realmGet$model(),
                realmGet$uniqueID());
    }

    /**
     * Prints one labelled line per payload field inside braces, e.g. os: Android, with an unset
     * field shown as the text null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class StoredPaymentMethodDevice {\n");

        sb.append("    os: ").append(toIndentedString(realmGet$os())).append("\n");
        sb.append("    osVersion: ").append(toIndentedString(realmGet$osVersion())).append("\n");
        sb.append("    manufacturer: ").append(toIndentedString(realmGet$manufacturer())).append("\n");
        sb.append("    model: ").append(toIndentedString(realmGet$model())).append("\n");
        sb.append("    uniqueID: ").append(toIndentedString(realmGet$uniqueID())).append("\n");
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
        // Indents every line after the first by four spaces so a multi-line value nests under its
        // label; a value printed as two lines gains four spaces before its second line.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * The realmGet$/realmSet$ methods below implement the proxy interface by reading and writing
     * the fields directly, and every public accessor above calls them.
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
    public String realmGet$manufacturer() {
        return manufacturer;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public String realmGet$os() {
        return os;
    }

    @Override
    public String realmGet$osVersion() {
        return osVersion;
    }

    @Override
    public String realmGet$uniqueID() {
        return uniqueID;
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
    public void realmSet$manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public void realmSet$os(String os) {
        this.os = os;
    }

    @Override
    public void realmSet$osVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public void realmSet$uniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

}
