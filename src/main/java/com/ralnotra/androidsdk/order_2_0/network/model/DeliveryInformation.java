/*
 * Holds everything a delivery needs: provider and quote identifiers, a nested DeliveryAddress and
 * CustomerLocation, a phone number, order and delivery remarks and a drop-off type. The data is
 * persisted through Realm and mapped from JSON by Gson field names. All reads and writes pass
 * through the realmGet$ and realmSet$ methods, so a Realm proxy subclass can redirect them to the
 * managed store. equals, hashCode and toString are built from the same seven fields and leave out
 * the customer location and both timestamps. Creation time and maximum age follow the same
 * setCreatedOn, setMaxAge and setTtl pattern as the other RootStorage models.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_DeliveryInformationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * DeliveryInformation holds everything pertaining the delivery.
 */
@RealmClass
public class DeliveryInformation implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_DeliveryInformationRealmProxyInterface {
    /**
     * Epoch milliseconds set by the constructor and read by setTtl; left out of equals, hashCode
     * and toString.
     */
    @Exclude
    private long _createdOn;

    /**
     * Holds -1 from the constructor until setMaxAge or setTtl overwrites it.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("deliveryProviderID")
    private String deliveryProviderID;

    @SerializedName("deliveryProviderQuoteID")
    private String deliveryProviderQuoteID;

    @SerializedName("address")
    private DeliveryAddress address;

    /**
     * The only data field that equals, hashCode and toString ignore, so two objects that differ
     * only in location compare equal.
     */
    @SerializedName("customerLocation")
    private CustomerLocation customerLocation;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("orderRemarks")
    private String orderRemarks;

    @SerializedName("dropOffType")
    private String dropOffType;

    @SerializedName("deliveryRemarks")
    private String deliveryRemarks;

    public DeliveryInformation() {
        // Only a Realm proxy subclass takes this branch; its context is injected before any
        // realmSet$ call below reaches the proxy's overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Clears every data field through realmSet$ rather than relying on field defaults, so a
        // proxy subclass's setter overrides also receive the nulls.
        realmSet$address(null);
        realmSet$phoneNumber(null);
        realmSet$orderRemarks(null);
        realmSet$dropOffType(null);
        realmSet$deliveryRemarks(null);
        realmSet$customerLocation(null);
        realmSet$deliveryProviderID(null);
        realmSet$deliveryProviderQuoteID(null);

        // Timestamps come last here, unlike DeliveryStatus; the order does not matter because the
        // nulls above do not touch them.
        setCreatedOn(new Date());
        // new Date(-1).getTime() is -1, the starting maximum age.
        setMaxAge(new Date(-1));
    }

    /**
     * Set the drop off type for Delivery
     *
     * @param dropOffType String dropOffType to set
     * @return The Updated DeliveryInformation information Object
     */
    public DeliveryInformation dropOffType(String dropOffType) {
        // Same write as setDropOffType, but it returns this so calls can be chained, as in new
        // DeliveryInformation().dropOffType(type).
        realmSet$dropOffType(dropOffType);
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means an instance of any subclass,
        // including a Realm proxy, never equals a plain DeliveryInformation, even with identical
        // values.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeliveryInformation deliveryInformation = (DeliveryInformation) object;
        // Objects.equals treats two nulls as equal, so two freshly built objects are equal. The
        // address comparison relies on DeliveryAddress.equals.
        return (Objects.equals(realmGet$deliveryProviderID(), deliveryInformation.realmGet$deliveryProviderID())) &&
                (Objects.equals(realmGet$deliveryProviderQuoteID(), deliveryInformation.realmGet$deliveryProviderQuoteID())) &&
                (Objects.equals(realmGet$address(), deliveryInformation.realmGet$address())) &&
                (Objects.equals(realmGet$phoneNumber(), deliveryInformation.realmGet$phoneNumber())) &&
                (Objects.equals(realmGet$orderRemarks(), deliveryInformation.realmGet$orderRemarks())) &&
                (Objects.equals(realmGet$dropOffType(), deliveryInformation.realmGet$dropOffType())) &&
                (Objects.equals(realmGet$deliveryRemarks(), deliveryInformation.realmGet$deliveryRemarks()));
    }

    /**
     * Accessor for DeliveryAddress object
     *
     * @return the DeliveryAddress Object
     **/
    public DeliveryAddress getAddress() {
        return realmGet$address();
    }

    /**
     * Accessor for CustomerLocation object
     *
     * @return the CustomerLocation object
     **/
    public CustomerLocation getCustomerLocation() {
        return realmGet$customerLocation();
    }

    /**
     * Accessor for deliveryProviderID
     *
     * @return The deliveryProviderID String
     **/
    public String getDeliveryProviderID() {
        return realmGet$deliveryProviderID();
    }

    /**
     * Accessor for deliveryProviderQuoteID
     *
     * @return The deliveryProviderQuoteID String
     **/
    public String getDeliveryProviderQuoteID() {
        return realmGet$deliveryProviderQuoteID();
    }

    /**
     * Accessor for deliveryRemarks
     *
     * @return The deliveryRemarks String
     **/
    public String getDeliveryRemarks() {
        return realmGet$deliveryRemarks();
    }

    /**
     * Accessor for dropOffType
     *
     * @return The dropOffType String
     **/
    public String getDropOffType() {
        return realmGet$dropOffType();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Accessor for orderRemarks
     *
     * @return The orderRemarks String
     **/
    public String getOrderRemarks() {
        return realmGet$orderRemarks();
    }

    /**
     * Accessor for phoneNumber
     *
     * @return The phoneNumber String
     **/
    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects produce equal
        // hashes; changing either list without the other breaks that rule for hash-based
        // collections.
        return Objects.hash(realmGet$deliveryProviderID(), realmGet$deliveryProviderQuoteID(), realmGet$address(), realmGet$phoneNumber(), realmGet$orderRemarks(), realmGet$dropOffType(), realmGet$deliveryRemarks());
    }

    /**
     * Set the DeliveryAddress of the delivery information
     *
     * @param address The DeliveryAddress object to be set
     **/
    public void setAddress(DeliveryAddress address) {
        realmSet$address(address);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Set customerLocation
     *
     * @param customerLocation The CustomerLocation object to be set
     **/
    public void setCustomerLocation(CustomerLocation customerLocation) {
        realmSet$customerLocation(customerLocation);
    }

    /**
     * Set the DeliveryInformation deliveryProviderID
     *
     * @param deliveryProviderID The DeliveryProviderID String to be set
     **/
    public void setDeliveryProviderID(String deliveryProviderID) {
        realmSet$deliveryProviderID(deliveryProviderID);
    }

    /**
     * Set the DeliveryInformation deliveryProviderQuoteID
     *
     * @param deliveryProviderQuoteID The DeliveryInformation deliveryProviderQuoteID String to be set
     **/
    public void setDeliveryProviderQuoteID(String deliveryProviderQuoteID) {
        realmSet$deliveryProviderQuoteID(deliveryProviderQuoteID);
    }

    /**
     * Set the DeliveryInformation deliveryRemarks
     *
     * @param deliveryRemarks The DeliveryInformation deliveryRemarks String to be set
     **/
    public void setDeliveryRemarks(String deliveryRemarks) {
        realmSet$deliveryRemarks(deliveryRemarks);
    }

    /**
     * Set the DeliveryInformation dropOffType
     *
     * @param dropOffType The DeliveryInformation dropOffType String to be set
     **/
    public void setDropOffType(String dropOffType) {
        realmSet$dropOffType(dropOffType);
    }

    public void setMaxAge(@NonNull Date maxAge) {
        // Stores the Date's epoch milliseconds directly, so new Date(-1) yields -1.
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Set the DeliveryInformation orderRemarks
     *
     * @param orderRemarks The DeliveryInformation orderRemarks String to be set
     **/
    public void setOrderRemarks(String orderRemarks) {
        realmSet$orderRemarks(orderRemarks);
    }

    /**
     * Set the DeliveryInformation phoneNumber
     *
     * @param phoneNumber The DeliveryInformation phoneNumber String to be set
     **/
    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public void setTtl(long ttl) {
        // Derives the maximum age from the stored creation time via the two-argument getMaxAge,
        // which is not defined in this class; the creation time has to be final before this call.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public String toString() {
        // Lists the same seven fields as equals; the nested address goes through toIndentedString,
        // so its own multi-line text stays indented under this block.
        return "class DeliveryInformation {\n" +
                "    deliveryProviderID: " + toIndentedString(realmGet$deliveryProviderID()) + "\n" +
                "    deliveryProviderQuoteID: " + toIndentedString(realmGet$deliveryProviderQuoteID()) + "\n" +
                "    address: " + toIndentedString(realmGet$address()) + "\n" +
                "    phoneNumber: " + toIndentedString(realmGet$phoneNumber()) + "\n" +
                "    orderRemarks: " + toIndentedString(realmGet$orderRemarks()) + "\n" +
                "    dropOffType: " + toIndentedString(realmGet$dropOffType()) + "\n" +
                "    deliveryRemarks: " + toIndentedString(realmGet$deliveryRemarks()) + "\n" +
                "}";
    }

    private String toIndentedString(Object o) {
        // A null field prints as the literal text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Prefixes every line after the first with four more spaces. For example, "a {\n  b\n}"
        // becomes "a {\n      b\n    }", which nests it one level inside the enclosing block.
        return o.toString().replace("\n", "\n    ");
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
    public DeliveryAddress realmGet$address() {
        return address;
    }

    @Override
    public CustomerLocation realmGet$customerLocation() {
        return customerLocation;
    }

    @Override
    public String realmGet$deliveryProviderID() {
        return deliveryProviderID;
    }

    @Override
    public String realmGet$deliveryProviderQuoteID() {
        return deliveryProviderQuoteID;
    }

    @Override
    public String realmGet$deliveryRemarks() {
        return deliveryRemarks;
    }

    @Override
    public String realmGet$dropOffType() {
        return dropOffType;
    }

    @Override
    public String realmGet$orderRemarks() {
        return orderRemarks;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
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
    public void realmSet$address(DeliveryAddress address) {
        this.address = address;
    }

    @Override
    public void realmSet$customerLocation(CustomerLocation customerLocation) {
        this.customerLocation = customerLocation;
    }

    @Override
    public void realmSet$deliveryProviderID(String deliveryProviderID) {
        this.deliveryProviderID = deliveryProviderID;
    }

    @Override
    public void realmSet$deliveryProviderQuoteID(String deliveryProviderQuoteID) {
        this.deliveryProviderQuoteID = deliveryProviderQuoteID;
    }

    @Override
    public void realmSet$deliveryRemarks(String deliveryRemarks) {
        this.deliveryRemarks = deliveryRemarks;
    }

    @Override
    public void realmSet$dropOffType(String dropOffType) {
        this.dropOffType = dropOffType;
    }

    @Override
    public void realmSet$orderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
