/*
 * Holds a delivery address of three text lines as a Realm-storable model that Gson fills by the
 * SerializedName keys, plus its own cache timestamps. Every public getter and setter goes through
 * a realmGet$/realmSet$ pair so a Realm proxy subclass can take over storage. The constructor
 * starts the creation time at now and the max age at -1, which setTtl or setMaxAge later replaces;
 * equals, hashCode and toString cover only the three address fields.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_DeliveryAddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class DeliveryAddress implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_DeliveryAddressRealmProxyInterface
{

    /**
     * Creation time in epoch milliseconds; setTtl derives the max age from it.
     */
    @Exclude private long _createdOn;
    /**
     * Max age as epoch milliseconds, -1 until setTtl or setMaxAge sets it.
     */
    @Exclude private long _maxAge;

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("aptOrSuite")
    private String aptOrSuite;

    @SerializedName("businessName")
    private String businessName;

    public DeliveryAddress() {
        // A Realm proxy gets its object context injected before the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setAddressLine1(null);
        setAptOrSuite(null);
        setBusinessName(null);
        // Taking the current time here gives setTtl a base even if setCreatedOn is never called
        // again.
        setCreatedOn(new Date());
        realmSet$_maxAge(-1L);
    }

    /**
     * Get addressLine1
     * @return addressLine1
     **/
    public String getAddressLine1() {
        return realmGet$addressLine1();
    }

    /**
     * Get aptOrSuite
     * @return aptOrSuite
     **/
    public String getAptOrSuite() {
        return realmGet$aptOrSuite();
    }

    /**
     * Get businessName
     * @return businessName
     **/
    public String getBusinessName() {
        return realmGet$businessName();
    }

    public void setAddressLine1(String addressLine1) {
        realmSet$addressLine1(addressLine1);
    }

    public void setAptOrSuite(String aptOrSuite) {
        realmSet$aptOrSuite(aptOrSuite);
    }

    public void setBusinessName(String businessName) {
        realmSet$businessName(businessName);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeliveryAddress deliveryAddress = (DeliveryAddress) o;
        // Only the three address fields are compared, read through realmGet$ so proxy values
        // count; a different runtime class never matches.
        return Objects.equals(this.realmGet$addressLine1(), deliveryAddress.realmGet$addressLine1()) &&
                Objects.equals(this.realmGet$aptOrSuite(), deliveryAddress.realmGet$aptOrSuite()) &&
                Objects.equals(this.realmGet$businessName(), deliveryAddress.realmGet$businessName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$addressLine1(), realmGet$aptOrSuite(), realmGet$businessName());
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class DeliveryAddress {\n");

        sb.append("    addressLine1: ").append(toIndentedString(realmGet$addressLine1())).append("\n");
        sb.append("    aptOrSuite: ").append(toIndentedString(realmGet$aptOrSuite())).append("\n");
        sb.append("    businessName: ").append(toIndentedString(realmGet$businessName())).append("\n");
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
        // Indents later lines of a multi-line value; for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    public void setTtl(long ttl) {
        // Uses the stored creation time, so set that first if it needs changing.
        long maxAge = getMaxAge(this.realmGet$_createdOn(), ttl);
        this.realmSet$_maxAge(maxAge);
    }

    @Override
    public long getMaxAge() {
        return this.realmGet$_maxAge();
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
    public String realmGet$addressLine1() {
        return addressLine1;
    }

    @Override
    public String realmGet$aptOrSuite() {
        return aptOrSuite;
    }

    @Override
    public String realmGet$businessName() {
        return businessName;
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
    public void realmSet$addressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    @Override
    public void realmSet$aptOrSuite(String aptOrSuite) {
        this.aptOrSuite = aptOrSuite;
    }

    @Override
    public void realmSet$businessName(String businessName) {
        this.businessName = businessName;
    }

}
