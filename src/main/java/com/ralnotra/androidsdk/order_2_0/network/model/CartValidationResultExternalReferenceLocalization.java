/*
 * Pairs one OrderRequestReference with its localizations, the latter held as a raw String, as a
 * Realm-storable record that Gson fills from the "reference" and "localizations" keys. Timestamps
 * follow the same scheme as CartValidationResult. The constructor stamps the current time and a -1
 * expiry, and setMaxAge or setTtl replace the expiry later. All field access goes through
 * realmGet$/realmSet$ accessors that a managed proxy can override. Equality, hashing and text
 * output use only the reference and the localizations.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartValidationResultExternalReferenceLocalization implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxyInterface {

    /**
     * Epoch milliseconds of creation; setTtl computes the expiry from this value.
     */
    @Exclude
    private long _createdOn;

    /**
     * Expiry in epoch milliseconds; it stays -1 until setMaxAge or setTtl replaces it.
     */
    @Exclude
    private long _maxAge;

    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("localizations")
    private String localizations;

    @SerializedName("reference")
    private OrderRequestReference reference;

    /**
     * Starts with both payload fields null, written through the setters so a proxy's overridden
     * accessors receive the writes.
     */
    public CartValidationResultExternalReferenceLocalization() {
        // Managed Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setCreatedOn(new Date());
        this.realmSet$_maxAge(-1L);
        this.setReference(null);
        this.setLocalizations(null);
    }

    public void setCreatedOn(@NonNull final Date createdOn) {
        this.realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Absolute expiry in epoch milliseconds; a null Date throws NullPointerException, and the last
     * call among setMaxAge and setTtl decides the value.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        this.realmSet$_maxAge(maxAge.getTime());
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * The expiry becomes the two-argument getMaxAge of the current _createdOn and ttl, so if the
     * creation time is to change, set it first.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public OrderRequestReference getReference() {
        return realmGet$reference();
    }

    public void setReference(OrderRequestReference reference) {
        this.realmSet$reference(reference);
    }

    public String getLocalizations() {
        return realmGet$localizations();
    }

    public void setLocalizations(String localizations) {
        this.realmSet$localizations(localizations);
    }

    /**
     * Equal when reference and localizations match by Objects.equals. The timestamps are ignored,
     * and the getClass test keeps subclass instances unequal to plain ones.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartValidationResultExternalReferenceLocalization localization = (CartValidationResultExternalReferenceLocalization) o;
        return  Objects.equals(this.realmGet$reference(), localization.realmGet$reference()) &&
                Objects.equals(this.realmGet$localizations(), localization.realmGet$localizations());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$reference(), realmGet$localizations());
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class CartValidationResultExternalReferenceLocalization {\n");

        sb.append("    reference: ").append(toIndentedString(realmGet$reference())).append("\n");
        sb.append("    localizations: ").append(toIndentedString(realmGet$localizations())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4
     * spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null prints as "null"; otherwise each newline gains four spaces, so "x\ny" prints as
        // "x\n    y".
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public void realmSet$_maxAge(long _maxAge) {
        this._maxAge = _maxAge;
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public void realmSet$_createdOn(long _createdOn) {
        this._createdOn = _createdOn;
    }

    @Override
    public String realmGet$localizations() {
        return localizations;
    }

    @Override
    public void realmSet$localizations(String localizations) {
        this.localizations = localizations;
    }

    @Override
    public OrderRequestReference realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(OrderRequestReference reference) {
        this.reference = reference;
    }
}
