/*
 * Carries the body for fulfilling an order: a list of OrderPayment entries, a flag for accepted
 * order changes, the client info and an optional TableService. Gson writes each field under its
 * SerializedName key; unset object fields stay null, and whether they appear in the JSON depends
 * on the Gson configuration. As a Realm class it keeps the RootStorage pair _createdOn and
 * _maxAge.
 */
package com.ralnotra.androidsdk.ordering.network.model.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.model.basket.TableService;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;

import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;

/**
 * What submitting the fulfilment of a checked-out order sends: the payments, whether the customer
 * accepted changes to the order, and the client info.
 */
@RealmClass
public class OrderFulfilmentInfo implements RootStorage {

    /**
     * A plain java.util.List, unlike the RealmList fields of the catalog models; each entry is a
     * full OrderPayment with its own cache timing fields.
     */
    @SerializedName("orderPayments")
    private List<OrderPayment> orderPayments;

    /**
     * Primitive, so it cannot be absent: an object that never calls the setter sends false.
     */
    @SerializedName("orderChangesAccepted")
    private boolean orderChangesAccepted;

    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    /** The table the order is brought to (table service checkout). */
    @SerializedName("tableService")
    private TableService tableService;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public List<OrderPayment> getOrderPayments() {
        return orderPayments;
    }

    public void setOrderPayments(List<OrderPayment> orderPayments) {
        this.orderPayments = orderPayments;
    }

    public boolean isOrderChangesAccepted() {
        return orderChangesAccepted;
    }

    public void setOrderChangesAccepted(boolean orderChangesAccepted) {
        this.orderChangesAccepted = orderChangesAccepted;
    }

    public TableService getTableService() {
        return tableService;
    }

    public void setTableService(TableService tableService) {
        this.tableService = tableService;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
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
        // Uses _createdOn as it stands at this call.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
