/*
 * Holds the payment part of an order as a Realm-storable model that Gson fills from the JSON keys
 * named by @SerializedName: a preselected funding source, channel initiation, pending-continuation
 * and result data, a reversal confirmation, and a separate restaurant payment result that reuses
 * the channel result type. Every read and write goes through the realmGet$ and realmSet$ pairs,
 * including the public getters, setters and fluent methods, so a Realm proxy subclass can take
 * over storage by overriding them. The two @Exclude bookkeeping longs, creation time and max age,
 * serve the RootStorage cache contract through getMaxAge, setMaxAge and setTtl, and play no part
 * in equals, hashCode or toString.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderPaymentData implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataRealmProxyInterface {
    @SerializedName("preselectedFundingSource")
    private PreselectedFundingSource preselectedFundingSource;

    @SerializedName("channelPaymentInitiationData")
    private OrderPaymentDataPaymentInitiationData channelPaymentInitiationData;

    @SerializedName("channelPaymentContinuationData")
    private OrderPaymentDataPaymentPendingContinuationData channelPaymentContinuationData;

    @SerializedName("channelPaymentResult")
    private OrderPaymentDataPaymentResult channelPaymentResult;

    @SerializedName("channelReversalConfirmation")
    private OrderPaymentDataReversalConfirmation channelReversalConfirmation;

    /**
     * Shares its type with channelPaymentResult, so both results carry the same amount, status and
     * transactionData shape and differ only by which field holds them.
     */
    @SerializedName("restaurantPaymentResult")
    private OrderPaymentDataPaymentResult restaurantPaymentResult;

    /**
     * Creation time in epoch milliseconds, stamped in the constructor and read by setTtl as the
     * base for its max-age computation.
     */
    @Exclude
    private long _createdOn;

    /**
     * Starts at -1 and is replaced either by an epoch-millisecond time from setMaxAge(Date) or by
     * the value setTtl derives from _createdOn.
     */
    @Exclude
    private long _maxAge;

    public OrderPaymentData() {
        // The object context is injected before the realmSet$ calls below, because on a proxy
        // those calls are overridden and work through that context; on a plain instance this check
        // is false and the fields are set directly.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stamps the current wall-clock time in epoch milliseconds, so each new instance gets the
        // time of its own construction unless setCreatedOn replaces it.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
        // Each payload field starts null through its setter rather than by field default, so a
        // proxy receives the same explicit initial values.
        realmSet$preselectedFundingSource(null);
        realmSet$channelPaymentInitiationData(null);
        realmSet$channelPaymentContinuationData(null);
        realmSet$channelPaymentResult(null);
        realmSet$channelReversalConfirmation(null);
        realmSet$restaurantPaymentResult(null);
    }

    /**
     * Get preselectedFundingSource
     *
     * @return preselectedFundingSource
     **/
    public PreselectedFundingSource getPreselectedFundingSource() {
        return realmGet$preselectedFundingSource();
    }

    /**
     * Get channelPaymentInitiationData
     *
     * @return channelPaymentInitiationData
     **/
    public OrderPaymentDataPaymentInitiationData getChannelPaymentInitiationData() {
        return realmGet$channelPaymentInitiationData();
    }

    /**
     * Get channelPaymentContinuationData
     *
     * @return channelPaymentContinuationData
     **/
    public OrderPaymentDataPaymentPendingContinuationData getChannelPaymentContinuationData() {
        return realmGet$channelPaymentContinuationData();
    }

    /**
     * Get channelPaymentResult
     *
     * @return channelPaymentResult
     **/
    public OrderPaymentDataPaymentResult getChannelPaymentResult() {
        return realmGet$channelPaymentResult();
    }

    /**
     * Get channelReversalConfirmation
     *
     * @return channelReversalConfirmation
     **/
    public OrderPaymentDataReversalConfirmation getChannelReversalConfirmation() {
        return realmGet$channelReversalConfirmation();
    }

    /**
     * Get restaurantPaymentResult
     *
     * @return restaurantPaymentResult
     **/
    public OrderPaymentDataPaymentResult getRestaurantPaymentResult() {
        return realmGet$restaurantPaymentResult();
    }

    /**
     * Returns the stored max age as it is, which stays -1 until setMaxAge or setTtl has run.
     */
    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance never equals an instance of a subclass, such
        // as a Realm proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderPaymentData orderPaymentData = (OrderPaymentData)o;
        // Compares the six payload fields with null-tolerant Objects.equals, delegating to each
        // nested object's own equals; _createdOn and _maxAge are left out, so two copies built at
        // different times still compare equal.
        return Objects.equals(this.realmGet$preselectedFundingSource(), orderPaymentData.realmGet$preselectedFundingSource()) && Objects.equals(this.realmGet$channelPaymentInitiationData(), orderPaymentData.realmGet$channelPaymentInitiationData()) && Objects.equals(this.realmGet$channelPaymentContinuationData(), orderPaymentData.realmGet$channelPaymentContinuationData()) && Objects.equals(this.realmGet$channelPaymentResult(), orderPaymentData.realmGet$channelPaymentResult()) && Objects.equals(this.realmGet$channelReversalConfirmation(), orderPaymentData.realmGet$channelReversalConfirmation()) && Objects.equals(this.realmGet$restaurantPaymentResult(), orderPaymentData.realmGet$restaurantPaymentResult());
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, keeping equal objects on equal hash
        // codes; a field added to one method must be added to the other.
        return Objects.hash(realmGet$preselectedFundingSource(), realmGet$channelPaymentInitiationData(), realmGet$channelPaymentContinuationData(), realmGet$channelPaymentResult(), realmGet$channelReversalConfirmation(), realmGet$restaurantPaymentResult());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderPaymentData {\n");
        // Each nested value goes through toIndentedString so its multi-line toString output nests
        // four spaces deeper under its label.
        sb.append("    preselectedFundingSource: ").append(toIndentedString(realmGet$preselectedFundingSource())).append("\n");
        sb.append("    channelPaymentInitiationData: ").append(toIndentedString(realmGet$channelPaymentInitiationData())).append("\n");
        sb.append("    channelPaymentContinuationData: ").append(toIndentedString(realmGet$channelPaymentContinuationData())).append("\n");
        sb.append("    channelPaymentResult: ").append(toIndentedString(realmGet$channelPaymentResult())).append("\n");
        sb.append("    channelReversalConfirmation: ").append(toIndentedString(realmGet$channelReversalConfirmation())).append("\n");
        sb.append("    restaurantPaymentResult: ").append(toIndentedString(realmGet$restaurantPaymentResult())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null value prints as the literal text null instead of failing on a toString call.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first: nested text "a", newline, "b" becomes "a", newline,
        // four spaces, "b", while the first line stays on the label's row.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Plain setter; null is accepted and clears the field.
     */
    public void setPreselectedFundingSource(PreselectedFundingSource preselectedFundingSource) {
        realmSet$preselectedFundingSource(preselectedFundingSource);
    }

    public void setChannelPaymentInitiationData(OrderPaymentDataPaymentInitiationData channelPaymentInitiationData) {
        realmSet$channelPaymentInitiationData(channelPaymentInitiationData);
    }

    public void setChannelPaymentContinuationData(OrderPaymentDataPaymentPendingContinuationData channelPaymentContinuationData) {
        realmSet$channelPaymentContinuationData(channelPaymentContinuationData);
    }

    public void setChannelPaymentResult(OrderPaymentDataPaymentResult channelPaymentResult) {
        realmSet$channelPaymentResult(channelPaymentResult);
    }

    public void setChannelReversalConfirmation(OrderPaymentDataReversalConfirmation channelReversalConfirmation) {
        realmSet$channelReversalConfirmation(channelReversalConfirmation);
    }

    public void setRestaurantPaymentResult(OrderPaymentDataPaymentResult restaurantPaymentResult) {
        realmSet$restaurantPaymentResult(restaurantPaymentResult);
    }

    /**
     * Fluent variant of the setter that returns this so calls chain, as in new
     * OrderPaymentData().channelPaymentResult(a).restaurantPaymentResult(b).
     */
    public OrderPaymentData preselectedFundingSource(PreselectedFundingSource preselectedFundingSource) {
        realmSet$preselectedFundingSource(preselectedFundingSource);
        return this;
    }

    public OrderPaymentData channelPaymentInitiationData(OrderPaymentDataPaymentInitiationData channelPaymentInitiationData) {
        realmSet$channelPaymentInitiationData(channelPaymentInitiationData);
        return this;
    }

    public OrderPaymentData channelPaymentContinuationData(OrderPaymentDataPaymentPendingContinuationData channelPaymentContinuationData) {
        realmSet$channelPaymentContinuationData(channelPaymentContinuationData);
        return this;
    }

    public OrderPaymentData channelPaymentResult(OrderPaymentDataPaymentResult channelPaymentResult) {
        realmSet$channelPaymentResult(channelPaymentResult);
        return this;
    }

    public OrderPaymentData channelReversalConfirmation(OrderPaymentDataReversalConfirmation channelReversalConfirmation) {
        realmSet$channelReversalConfirmation(channelReversalConfirmation);
        return this;
    }

    public OrderPaymentData restaurantPaymentResult(OrderPaymentDataPaymentResult restaurantPaymentResult) {
        realmSet$restaurantPaymentResult(restaurantPaymentResult);
        return this;
    }

    /**
     * Overwrites the constructor's timestamp with the date's epoch milliseconds; call it before
     * setTtl, because setTtl reads _createdOn only when it runs and its stored result does not
     * follow later changes.
     */
    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Stores the date's epoch milliseconds directly as the max age, with no TTL computation.
     */
    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Derives the max age from the current _createdOn and a TTL in hours through the two-argument
     * getMaxAge overload, and stores that result in _maxAge.
     */
    public void setTtl(long ttlInHours) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttlInHours));
    }

    @Override
    public long realmGet$_createdOn() {
        return this._createdOn;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        this._createdOn = value;
    }

    @Override
    public long realmGet$_maxAge() {
        return this._maxAge;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        this._maxAge = value;
    }

    /**
     * These accessor pairs are the only code that touches the backing fields; every other method
     * goes through them, so a proxy override applies everywhere.
     */
    @Override
    public PreselectedFundingSource realmGet$preselectedFundingSource() {
        return this.preselectedFundingSource;
    }

    @Override
    public void realmSet$preselectedFundingSource(PreselectedFundingSource value) {
        this.preselectedFundingSource = value;
    }

    @Override
    public OrderPaymentDataPaymentInitiationData realmGet$channelPaymentInitiationData() {
        return this.channelPaymentInitiationData;
    }

    @Override
    public void realmSet$channelPaymentInitiationData(OrderPaymentDataPaymentInitiationData value) {
        this.channelPaymentInitiationData = value;
    }

    @Override
    public OrderPaymentDataPaymentPendingContinuationData realmGet$channelPaymentContinuationData() {
        return this.channelPaymentContinuationData;
    }

    @Override
    public void realmSet$channelPaymentContinuationData(OrderPaymentDataPaymentPendingContinuationData value) {
        this.channelPaymentContinuationData = value;
    }

    @Override
    public OrderPaymentDataPaymentResult realmGet$channelPaymentResult() {
        return this.channelPaymentResult;
    }

    @Override
    public void realmSet$channelPaymentResult(OrderPaymentDataPaymentResult value) {
        this.channelPaymentResult = value;
    }

    @Override
    public OrderPaymentDataReversalConfirmation realmGet$channelReversalConfirmation() {
        return this.channelReversalConfirmation;
    }

    @Override
    public void realmSet$channelReversalConfirmation(OrderPaymentDataReversalConfirmation value) {
        this.channelReversalConfirmation = value;
    }

    @Override
    public OrderPaymentDataPaymentResult realmGet$restaurantPaymentResult() {
        return this.restaurantPaymentResult;
    }

    @Override
    public void realmSet$restaurantPaymentResult(OrderPaymentDataPaymentResult value) {
        this.restaurantPaymentResult = value;
    }
}
