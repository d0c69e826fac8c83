/*
 * Holds the body of an order release request as four Gson-named fields, plus two local timestamps
 * kept for RootStorage. The request fields are read and written through plain accessors.
 * _createdOn is fixed when the object is built, and _maxAge is filled by setMaxAge or setTtl.
 * setTtl reads _createdOn at the moment it is called, so setCreatedOn has to come first if a ttl
 * should count from a chosen time.
 */
package com.ralnotra.androidsdk.ordering.network.model.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.model.basket.TableService;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Releases a checked-out order to the kitchen: the point of distribution, the check-in data, the
 * table service, and whether food for the counter goes to the kitchen.
 */
@RealmClass
public class ReleaseOrderRequest implements RootStorage {

    @SerializedName("pod")
    private String pod;

    @SerializedName("checkInData")
    private String checkInData;

    @SerializedName("tableService")
    private TableService tableService;

    @SerializedName("foodInKitchenForCounter")
    private boolean foodInKitchenForCounter;

    /**
     * Milliseconds since the epoch at the moment the object is built; only setCreatedOn changes it
     * afterwards.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until setMaxAge or setTtl assigns it, and whichever of those two is called last
     * wins.
     */
    @Exclude
    private long _maxAge = -1;

    public String getPod() {
        return pod;
    }

    public void setPod(String pod) {
        this.pod = pod;
    }

    public String getCheckInData() {
        return checkInData;
    }

    public void setCheckInData(String checkInData) {
        this.checkInData = checkInData;
    }

    public TableService getTableService() {
        return tableService;
    }

    public void setTableService(TableService tableService) {
        this.tableService = tableService;
    }

    public boolean isFoodInKitchenForCounter() {
        return foodInKitchenForCounter;
    }

    public void setFoodInKitchenForCounter(boolean foodInKitchenForCounter) {
        this.foodInKitchenForCounter = foodInKitchenForCounter;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    /**
     * Takes an absolute moment, ignoring _createdOn and any ttl given earlier.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Derives _maxAge from the current _createdOn and ttl through RootStorage's two-argument
     * getMaxAge; a later setCreatedOn does not redo this.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
