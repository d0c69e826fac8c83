/*
 * Carries the data needed to continue a pending channel payment: a provider name and a
 * provider-specific payload kept as a string, both read by Gson from their @SerializedName keys
 * into a Realm-storable object. As in the sibling models, every field access goes through
 * realmGet$ and realmSet$ so a Realm proxy subclass can redirect storage. The @Exclude
 * creation-time and max-age longs back the RootStorage cache methods without taking part in
 * equality or printing.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataPaymentPendingContinuationDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderPaymentDataPaymentPendingContinuationData implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataPaymentPendingContinuationDataRealmProxyInterface {
    @SerializedName("provider")
    private String provider;

    /**
     * Stored exactly as received; this class never decodes or validates the content, so any caller
     * that needs the underlying data must do that itself.
     */
    @SerializedName("b64ProviderSDKSpecificData")
    private String b64ProviderSDKSpecificData;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public OrderPaymentDataPaymentPendingContinuationData() {
        // The context injection has to precede the realmSet$ calls, since on a proxy those setters
        // act through it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Creation time defaults to now in epoch milliseconds, and max age to -1 until setMaxAge
        // or setTtl replaces it.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
        realmSet$provider(null);
        realmSet$b64ProviderSDKSpecificData(null);
    }

    /**
     * Get provider
     *
     * @return provider
     **/
    public String getProvider() {
        return realmGet$provider();
    }

    /**
     * Get b64ProviderSDKSpecificData
     *
     * @return b64ProviderSDKSpecificData
     **/
    public String getB64ProviderSDKSpecificData() {
        return realmGet$b64ProviderSDKSpecificData();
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
        OrderPaymentDataPaymentPendingContinuationData orderPaymentDataPaymentPendingContinuationData = (OrderPaymentDataPaymentPendingContinuationData)o;
        // Both fields must match under null-tolerant comparison; a null provider equals only
        // another null provider.
        return Objects.equals(this.realmGet$provider(), orderPaymentDataPaymentPendingContinuationData.realmGet$provider()) && Objects.equals(this.realmGet$b64ProviderSDKSpecificData(), orderPaymentDataPaymentPendingContinuationData.realmGet$b64ProviderSDKSpecificData());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects share a hash code.
        return Objects.hash(realmGet$provider(), realmGet$b64ProviderSDKSpecificData());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderPaymentDataPaymentPendingContinuationData {\n");
        sb.append("    provider: ").append(toIndentedString(realmGet$provider())).append("\n");
        // The payload string is printed in full, so its whole length appears wherever this
        // object's toString output goes.
        sb.append("    b64ProviderSDKSpecificData: ").append(toIndentedString(realmGet$b64ProviderSDKSpecificData())).append("\n");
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

    public void setProvider(String provider) {
        realmSet$provider(provider);
    }

    public void setB64ProviderSDKSpecificData(String b64ProviderSDKSpecificData) {
        realmSet$b64ProviderSDKSpecificData(b64ProviderSDKSpecificData);
    }

    /**
     * Fluent setters return this so construction chains, as in new
     * OrderPaymentDataPaymentPendingContinuationData().provider(p).b64ProviderSDKSpecificData(d).
     */
    public OrderPaymentDataPaymentPendingContinuationData provider(String provider) {
        realmSet$provider(provider);
        return this;
    }

    public OrderPaymentDataPaymentPendingContinuationData b64ProviderSDKSpecificData(String b64ProviderSDKSpecificData) {
        realmSet$b64ProviderSDKSpecificData(b64ProviderSDKSpecificData);
        return this;
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Reads _createdOn at call time and passes it with the hour count to the two-argument
     * getMaxAge overload; the result replaces any earlier max age.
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
    public String realmGet$provider() {
        return this.provider;
    }

    @Override
    public void realmSet$provider(String value) {
        this.provider = value;
    }

    @Override
    public String realmGet$b64ProviderSDKSpecificData() {
        return this.b64ProviderSDKSpecificData;
    }

    @Override
    public void realmSet$b64ProviderSDKSpecificData(String value) {
        this.b64ProviderSDKSpecificData = value;
    }
}
