/*
 * Holds one delivery order's status, read from JSON through Gson and stored as a Realm object
 * keyed by a UUID. The constructor stamps the creation time and a fresh UUID. setTtl turns a
 * time-to-live into _maxAge using that creation time, while setMaxAge sets it directly, so
 * whichever runs last decides getMaxAge.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;
import java.util.UUID;

/**
 * Delivery Order Model class.
 */
@RealmClass
public class DeliveryOrderStatus implements RootStorage {

    /**
     * Realm primary key. The constructor fills it with a random UUID, and Gson replaces that only
     * when the JSON carries orderStatusUUID, so keys differ between objects unless one was set or
     * parsed explicitly.
     */
    @PrimaryKey
    @Required
    @SerializedName("orderStatusUUID")
    @Exclude
    private String orderStatusUUID;

    /**
     * Field name for Realm queries, and it must match the field above if either is renamed.
     */
    @Ignore
    public static final String PRIMARY_KEY = "orderStatusUUID";

    @SerializedName("status")
    private String status;

    /**
     * Name of the status field for queries, kept equal to the field name.
     */
    @Ignore
    public static final String STATUS_KEY = "status";

    @SerializedName("vendorDraftOrderId")
    private String vendorDraftOrderId;

    @SerializedName("vendorOrderId")
    private String vendorOrderId;

    @SerializedName("vendorStoreId")
    private String vendorStoreId;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * constructor to init the model
     */
    public DeliveryOrderStatus() {
        _createdOn = new Date().getTime();
        // Stays -1 until setTtl or setMaxAge runs.
        _maxAge = -1;
        orderStatusUUID = UUID.randomUUID().toString();
    }

    /**
     * Return the max age of the current object
     *
     * @return {@link Long} max age in milliseconds
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * @return order status UUID
     */
    public String getOrderStatusUUID() {
        return orderStatusUUID;
    }

    /**
     * @return vendor status
     */
    public String getStatus() {
        return status;
    }

    public String getVendorDraftOrderId() {
        return vendorDraftOrderId;
    }

    public String getVendorOrderId() {
        return vendorOrderId;
    }

    public String getVendorStoreId() {
        return vendorStoreId;
    }

    public void setCreatedOn(@NonNull final Date date) {
        _createdOn = date.getTime();
    }

    /**
     * Stores the date's epoch milliseconds as they are, replacing any value from setTtl.
     */
    public void setMaxAge(@NonNull final Date date) {
        _maxAge = date.getTime();
    }

    public void setOrderStatusUUID(String orderStatusUUID) {
        this.orderStatusUUID = orderStatusUUID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads _createdOn at call time, so call setCreatedOn first, because a later setCreatedOn
     * leaves _maxAge unchanged.
     */
    public void setTtl(final long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    public void setVendorDraftOrderId(String vendorDraftOrderId) {
        this.vendorDraftOrderId = vendorDraftOrderId;
    }

    public void setVendorOrderId(String vendorOrderId) {
        this.vendorOrderId = vendorOrderId;
    }

    public void setVendorStoreId(String vendorStoreId) {
        this.vendorStoreId = vendorStoreId;
    }
}
