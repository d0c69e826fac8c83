/*
 * Holds one payment outcome as a Realm-storable model that Gson fills from @SerializedName keys:
 * an amount, a status text and a string-to-string transactionData map. OrderPaymentData uses it
 * for both its channel and restaurant results. Reads and writes go through realmGet$ and realmSet$
 * pairs so a Realm proxy subclass can redirect storage, and putTransactionDataItem builds the map
 * lazily on first insert. The @Exclude creation-time and max-age longs serve the RootStorage cache
 * methods and are left out of equals, hashCode and toString.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmDictionary;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataPaymentResultRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

@RealmClass
public class OrderPaymentDataPaymentResult implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataPaymentResultRealmProxyInterface {
    /**
     * A boxed Integer, so an absent amount stays null instead of defaulting to 0.
     */
    @SerializedName("amount")
    private Integer amount;

    @SerializedName("status")
    private String status;

    /**
     * A RealmDictionary so Realm can store the map; it stays null until it is set or until
     * putTransactionDataItem creates it.
     */
    @SerializedName("transactionData")
    private RealmDictionary<String> transactionData;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public OrderPaymentDataPaymentResult() {
        // Context injection precedes the realmSet$ calls because a proxy's setters depend on it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
        realmSet$amount(null);
        realmSet$status(null);
        realmSet$transactionData(null);
    }

    /**
     * Get amount
     *
     * @return amount
     **/
    public Integer getAmount() {
        return realmGet$amount();
    }

    /**
     * Get status
     *
     * @return status
     **/
    public String getStatus() {
        return realmGet$status();
    }

    /**
     * Get transactionData
     *
     * @return transactionData
     **/
    public Map<String, String> getTransactionData() {
        // Returns the held dictionary itself rather than a copy, typed as Map because
        // RealmDictionary implements it; changes made through the result alter this object, and
        // null comes back when no map was set.
        return realmGet$transactionData();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderPaymentDataPaymentResult orderPaymentDataPaymentResult = (OrderPaymentDataPaymentResult)o;
        // All three payload fields must match under null-tolerant comparison; the maps compare
        // through the dictionary's own equals.
        return Objects.equals(this.realmGet$amount(), orderPaymentDataPaymentResult.realmGet$amount()) && Objects.equals(this.realmGet$status(), orderPaymentDataPaymentResult.realmGet$status()) && Objects.equals(this.realmGet$transactionData(), orderPaymentDataPaymentResult.realmGet$transactionData());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$amount(), realmGet$status(), realmGet$transactionData());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderPaymentDataPaymentResult {\n");
        sb.append("    amount: ").append(toIndentedString(realmGet$amount())).append("\n");
        sb.append("    status: ").append(toIndentedString(realmGet$status())).append("\n");
        // The map prints through its own toString, indented by toIndentedString if that output
        // spans several lines.
        sb.append("    transactionData: ").append(toIndentedString(realmGet$transactionData())).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }

    public void setAmount(Integer amount) {
        realmSet$amount(amount);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setTransactionData(RealmDictionary<String> transactionData) {
        realmSet$transactionData(transactionData);
    }

    /**
     * Creates an empty dictionary on the first insert, so callers need not set one first; a
     * repeated key overwrites its earlier value as Map.put does, so putting key "k" twice keeps
     * only the second value.
     */
    public OrderPaymentDataPaymentResult putTransactionDataItem(String key, String transactionDataItem) {
        if (realmGet$transactionData() == null) {
            realmSet$transactionData(new RealmDictionary<String>());
        }
        realmGet$transactionData().put(key, transactionDataItem);
        return this;
    }

    public OrderPaymentDataPaymentResult amount(Integer amount) {
        realmSet$amount(amount);
        return this;
    }

    public OrderPaymentDataPaymentResult status(String status) {
        realmSet$status(status);
        return this;
    }

    public OrderPaymentDataPaymentResult transactionData(RealmDictionary<String> transactionData) {
        realmSet$transactionData(transactionData);
        return this;
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Derives the max age from the current _createdOn and the hour count through the two-argument
     * getMaxAge overload; set the creation time first if it should not be the construction time.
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

    @Override
    public Integer realmGet$amount() {
        return this.amount;
    }

    @Override
    public void realmSet$amount(Integer value) {
        this.amount = value;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    /**
     * The raw RealmDictionary type here matches the accessor interface; the typed public getter
     * and setters convert it to string values without a check.
     */
    @Override
    public RealmDictionary realmGet$transactionData() {
        return this.transactionData;
    }

    @Override
    public void realmSet$transactionData(RealmDictionary value) {
        this.transactionData = value;
    }
}
