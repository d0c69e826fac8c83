/*
 * Gathers what is needed to start an order: a preselected funding source, an order request,
 * delivery information and a fulfillment area, each a nested Gson-mapped object. Three of these
 * parts have fluent methods that return this for chaining, and all four have plain setters. Every
 * accessor routes through realmGet$/realmSet$. The constructor stamps _createdOn with the current
 * time, sets _maxAge to -1 and nulls all four references. equals compares all four parts, hashCode
 * uses three, and toString prints each part indented beneath its label.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderInitializationDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * The type Order initialization data.
 */
@RealmClass
public class OrderInitializationData implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_OrderInitializationDataRealmProxyInterface {
    @SerializedName("preselectedFundingSource")
    private PreselectedFundingSource preselectedFundingSource;

    @SerializedName("orderRequest")
    private OrderInitializationDataOrderRequest orderRequest;

    @SerializedName("deliveryInformation")
    private DeliveryInformation deliveryInformation;

    @SerializedName("fulfillmentArea")
    private OrderFulfillmentArea fulfillmentArea;

    @Exclude
    private long _maxAge;

    @Exclude
    private long _createdOn;

    /**
     * Instantiates a new Order initialization data.
     */
    public OrderInitializationData() {
        // Injection must come before the realmSet$ defaults below, which on a RealmObjectProxy
        // instance run through the proxy's accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$preselectedFundingSource(null);
        realmSet$orderRequest(null);
        realmSet$fulfillmentArea(null);
        // No part gets a default instance, so each getter returns null until its setter or fluent
        // method has been called.
        realmSet$deliveryInformation(null);
    }


    /**
     * Preselected funding source order initialization data.
     *
     * @param preselectedFundingSource the preselected funding source
     * @return the order initialization data
     */
    public OrderInitializationData preselectedFundingSource(PreselectedFundingSource preselectedFundingSource) {
        realmSet$preselectedFundingSource(preselectedFundingSource);
        return this;
    }

    /**
     * Gets preselected funding source.
     *
     * @return the preselected funding source
     */
    public PreselectedFundingSource getPreselectedFundingSource() {
        return realmGet$preselectedFundingSource();
    }

    /**
     * Sets preselected funding source.
     *
     * @param preselectedFundingSource the preselected funding source
     */
    public void setPreselectedFundingSource(PreselectedFundingSource preselectedFundingSource) {
        realmSet$preselectedFundingSource(preselectedFundingSource);
    }

    /**
     * Order request order initialization data.
     *
     * @param orderRequest the order request
     * @return the order initialization data
     */
    public OrderInitializationData orderRequest(OrderInitializationDataOrderRequest orderRequest) {
        // Returns this so calls chain, as in new
        // OrderInitializationData().orderRequest(r).fulfillmentArea(a). deliveryInformation has no
        // fluent form and needs setDeliveryInformation.
        realmSet$orderRequest(orderRequest);
        return this;
    }

    /**
     * Gets order request.
     *
     * @return the order request
     */
    public OrderInitializationDataOrderRequest getOrderRequest() {
        return realmGet$orderRequest();
    }

    /**
     * Sets order request.
     *
     * @param orderRequest the order request
     */
    public void setOrderRequest(OrderInitializationDataOrderRequest orderRequest) {
        realmSet$orderRequest(orderRequest);
    }

    /**
     * Gets delivery information.
     *
     * @return the delivery information
     */
    public DeliveryInformation getDeliveryInformation() {
        return realmGet$deliveryInformation();
    }

    /**
     * Sets delivery information.
     *
     * @param deliveryInformation the delivery information
     */
    public void setDeliveryInformation(DeliveryInformation deliveryInformation) {
        realmSet$deliveryInformation(deliveryInformation);
    }

    /**
     * Fulfillment area order initialization data.
     *
     * @param fulfillmentArea the fulfillment area
     * @return the order initialization data
     */
    public OrderInitializationData fulfillmentArea(OrderFulfillmentArea fulfillmentArea) {
        realmSet$fulfillmentArea(fulfillmentArea);
        return this;
    }

    /**
     * Gets fulfillment area.
     *
     * @return the fulfillment area
     */
    public OrderFulfillmentArea getFulfillmentArea() {
        return realmGet$fulfillmentArea();
    }

    /**
     * Sets fulfillment area.
     *
     * @param fulfillmentArea the fulfillment area
     */
    public void setFulfillmentArea(OrderFulfillmentArea fulfillmentArea) {
        realmSet$fulfillmentArea(fulfillmentArea);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance never equals an instance of a subclass,
        // even when all four parts match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderInitializationData orderInitializationData = (OrderInitializationData) o;
        // Each pair is compared with Objects.equals, which accepts nulls and otherwise defers to
        // the nested type's own equals. _createdOn and _maxAge play no part.
        return Objects.equals(this.realmGet$preselectedFundingSource(), orderInitializationData.realmGet$preselectedFundingSource()) &&
                Objects.equals(this.realmGet$orderRequest(), orderInitializationData.realmGet$orderRequest()) &&
                Objects.equals(this.realmGet$deliveryInformation(), orderInitializationData.realmGet$deliveryInformation()) &&
                Objects.equals(this.realmGet$fulfillmentArea(), orderInitializationData.realmGet$fulfillmentArea());
    }

    @Override
    public int hashCode() {
        // Hashes preselectedFundingSource, orderRequest and fulfillmentArea but not
        // deliveryInformation. Equal objects still hash alike, while records that differ only in
        // delivery information share a hash.
        return Objects.hash(realmGet$preselectedFundingSource(), realmGet$orderRequest(), realmGet$fulfillmentArea());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderInitializationData {\n");

        sb.append("    preselectedFundingSource: ").append(toIndentedString(realmGet$preselectedFundingSource())).append("\n");
        sb.append("    orderRequest: ").append(toIndentedString(realmGet$orderRequest())).append("\n");
        sb.append("    deliveryInformation: ").append(toIndentedString(realmGet$deliveryInformation())).append("\n");
        sb.append("    fulfillmentArea: ").append(toIndentedString(realmGet$fulfillmentArea())).append("\n");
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
        // Indents nested output. "class OrderFulfillmentArea {\n    storeArea: x\n}" becomes
        // "class OrderFulfillmentArea {\n        storeArea: x\n    }", so inner lines sit four
        // spaces deeper and the closing brace aligns with the field label.
        return o.toString().replace("\n", "\n    ");
    }

    public void setCreatedOn(@NonNull final Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull final Date date) {
        // Stores the date's epoch milliseconds as the max age itself, an absolute time rather than
        // a duration.
        realmSet$_maxAge(date.getTime());
    }

    public void setTtl(final long ttl) {
        // Feeds the stored creation time and the ttl to RootStorage's two-argument getMaxAge.
        // Calling setCreatedOn first changes the result, and calling it afterwards does not update
        // _maxAge.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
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
    public DeliveryInformation realmGet$deliveryInformation() {
        return deliveryInformation;
    }

    @Override
    public OrderFulfillmentArea realmGet$fulfillmentArea() {
        return fulfillmentArea;
    }

    @Override
    public OrderInitializationDataOrderRequest realmGet$orderRequest() {
        return orderRequest;
    }

    @Override
    public PreselectedFundingSource realmGet$preselectedFundingSource() {
        return preselectedFundingSource;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        _createdOn = value;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        _maxAge = value;
    }

    @Override
    public void realmSet$deliveryInformation(DeliveryInformation value) {
        deliveryInformation = value;
    }

    @Override
    public void realmSet$fulfillmentArea(OrderFulfillmentArea value) {
        fulfillmentArea = value;
    }

    @Override
    public void realmSet$orderRequest(OrderInitializationDataOrderRequest value) {
        orderRequest = value;
    }

    @Override
    public void realmSet$preselectedFundingSource(PreselectedFundingSource value) {
        preselectedFundingSource = value;
    }
}
