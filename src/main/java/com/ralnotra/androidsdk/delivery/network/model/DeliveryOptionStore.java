/*
 * Pairs the restaurant's store id with the delivery provider's store id for the same restaurant,
 * as nested in each DeliveryOptionsList quote.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The restaurant of a delivery quote, by the restaurant's and the provider's ids.
 */
@RealmClass
public class DeliveryOptionStore implements RootStorage {

    @SerializedName("mcdStoreId")
    private String mcdStoreId;

    /**
     * The provider-side store id, of the kind DeliveryManager.getEtaAndFee takes as storeId.
     */
    @SerializedName("dspStoreId")
    private String dspStoreId;

    /**
     * Excluded from JSON and without a setter, so getMaxAge returns -1 unless this field is
     * assigned directly.
     */
    @Exclude
    private long _maxAge = -1;

    public String getMcdStoreId() {
        return mcdStoreId;
    }

    public void setMcdStoreId(final String mcdStoreId) {
        this.mcdStoreId = mcdStoreId;
    }

    public String getDspStoreId() {
        return dspStoreId;
    }

    public void setDspStoreId(final String dspStoreId) {
        this.dspStoreId = dspStoreId;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
