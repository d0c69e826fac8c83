/*
 * Builds the body that changes an order's fulfilment: the pod string, the check-in data as a
 * string, and an optional TableService, the same type OrderFulfilmentInfo sends. Gson writes each
 * field under its camelCase key, and as a Realm class it keeps RootStorage cache timing in
 * _createdOn and _maxAge.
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
 * Changes how a ready-on-arrival order is fulfilled: the point of distribution, the check-in data
 * and the table service.
 */
@RealmClass
public class ROAFulfillmentOrderRequest implements RootStorage {

    @SerializedName("pod")
    private String pod;

    /**
     * Held as an opaque string; nothing here parses or checks its format.
     */
    @SerializedName("checkInData")
    private String checkInData;

    /**
     * Null until set; with Gson's default settings a null field is left out of the JSON.
     */
    @SerializedName("tableService")
    private TableService tableService;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 unless setMaxAge or setTtl runs.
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

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
