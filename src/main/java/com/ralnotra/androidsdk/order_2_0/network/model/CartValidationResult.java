/*
 * Models a cart-validation response as a Realm-storable object that Gson fills from the JSON keys
 * named in @SerializedName. The payload is the outcome strings (result and reason), the per-item
 * error list, the external-reference localizations, a lookup held as a raw string, and the
 * original and updated carts. _createdOn and _maxAge are bookkeeping timestamps in epoch
 * milliseconds. Every public getter and setter goes through a realmGet$/realmSet$ accessor, so a
 * Realm-managed proxy that overrides those accessors serves the same API from the database.
 * equals, hashCode and toString look only at the payload and never at the timestamps.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * Root record of the response: its lists hold CartValidationResultItemError and
 * CartValidationResultExternalReferenceLocalization objects, and both carts are OrderRequestCart
 * values.
 */
@RealmClass
public class CartValidationResult implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxyInterface {

    /**
     * Creation time in epoch milliseconds; the constructor sets it to the current time and setTtl
     * reads it as the base of the expiry.
     */
    @Exclude
    private long _createdOn;

    @SerializedName("externalReferenceLocalizations")
    private RealmList<CartValidationResultExternalReferenceLocalization> externalReferenceLocalizations;

    @SerializedName("itemErrors")
    private RealmList<CartValidationResultItemError> itemErrors;

    /**
     * Expiry in epoch milliseconds; it stays -1 from the constructor until setMaxAge or setTtl
     * writes a real time.
     */
    @Exclude
    private long _maxAge;

    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("menuItemLocalizationLookup")
    private String menuItemLocalizationLookup;

    @SerializedName("originalCart")
    private OrderRequestCart originalCart;

    @SerializedName("reason")
    private String reason;

    @SerializedName("result")
    private String result;

    @SerializedName("updatedCart")
    private OrderRequestCart updatedCart;

    /**
     * Defaults every payload field to null through the setters rather than by direct field
     * assignment, so on a managed proxy the writes reach its overridden accessors after the
     * context injection above.
     */
    public CartValidationResult() {
        // Managed Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stamps the current time; a later setTtl measures from this value, so a caller who
        // replaces it with setCreatedOn should do so before calling setTtl.
        this.setCreatedOn(new Date());
        this.realmSet$_maxAge(-1L);
        this.setResult(null);
        this.setReason(null);
        this.setItemErrors(null);
        this.setExternalReferenceLocalizations(null);
        this.setMenuItemLocalizationLookup(null);
        this.setOriginalCart(null);
        this.setUpdatedCart(null);
    }

    /**
     * Stores the Date as epoch milliseconds; a null argument throws NullPointerException at
     * getTime.
     */
    public void setCreatedOn(@NonNull final Date createdOn) {
        this.realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Sets an absolute expiry, replacing the -1 default or any value setTtl computed; whichever of
     * the two runs last wins.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        this.realmSet$_maxAge(maxAge.getTime());
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Passes the stored creation time and ttl to the two-argument getMaxAge and stores its result
     * as _maxAge. The creation time is read at the moment of the call, so changing it afterwards
     * does not move the expiry.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public String getResult() {
        return realmGet$result();
    }

    public void setResult(String result) {
        realmSet$result(result);
    }

    public String getReason() {
        return realmGet$reason();
    }

    public void setReason(String reason) {
        realmSet$reason(reason);
    }

    /**
     * Fluent form of setItemErrors: it replaces the whole list, null included, and returns this
     * for chaining.
     */
    @SuppressWarnings("checkstyle:designforextension")
    public CartValidationResult itemErrors(RealmList<CartValidationResultItemError> itemErrors) {
        this.setItemErrors(itemErrors);
        return this;
    }

    /**
     * Creates an empty list on first use, so items can be appended while the list is still null
     * from the constructor; on a fresh object, two calls leave a list of size 2.
     */
    public CartValidationResult addItemErrorsItem(CartValidationResultItemError itemErrorsItem) {
        if (this.realmGet$itemErrors() == null) {
            this.setItemErrors(new RealmList<>());
        }
        this.realmGet$itemErrors().add(itemErrorsItem);
        return this;
    }

    /**
     * On an instance of this class the stored list itself is returned, so changes the caller makes
     * to it change this result.
     */
    public RealmList<CartValidationResultItemError> getItemErrors() {
        return realmGet$itemErrors();
    }

    @SuppressWarnings("checkstyle:designforextension")
    public void setItemErrors(RealmList<CartValidationResultItemError> itemErrors) {
        realmSet$itemErrors(itemErrors);
    }

    public RealmList<CartValidationResultExternalReferenceLocalization> getExternalReferenceLocalizations() {
        return realmGet$externalReferenceLocalizations();
    }

    public void setExternalReferenceLocalizations(RealmList<CartValidationResultExternalReferenceLocalization> externalReferenceLocalizations) {
        realmSet$externalReferenceLocalizations(externalReferenceLocalizations);
    }

    /**
     * Get menuItemLocalizationLookup
     * 
     * @return menuItemLocalizationLookup
     */
    public String getMenuItemLocalizationLookup() {
        return realmGet$menuItemLocalizationLookup();
    }

    public void setMenuItemLocalizationLookup(String menuItemLocalizationLookup) {
        realmSet$menuItemLocalizationLookup(menuItemLocalizationLookup);
    }

    /**
     * Get originalCart
     * 
     * @return originalCart
     */
    public OrderRequestCart getOriginalCart() {
        return realmGet$originalCart();
    }

    public void setOriginalCart(OrderRequestCart originalCart) {
        realmSet$originalCart(originalCart);
    }

    /**
     * Get updatedCart
     * 
     * @return updatedCart
     */
    public OrderRequestCart getUpdatedCart() {
        return realmGet$updatedCart();
    }

    public void setUpdatedCart(OrderRequestCart updatedCart) {
        realmSet$updatedCart(updatedCart);
    }

    /**
     * Two results are equal when all seven payload fields match by Objects.equals, with the lists
     * compared through their own equals. _createdOn and _maxAge are ignored, so copies stored at
     * different times still compare equal. The getClass check makes an instance of a subclass
     * unequal to one of this class, even when the fields match.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartValidationResult cartValidationResult = (CartValidationResult) o;
        return Objects.equals(this.realmGet$result(), cartValidationResult.realmGet$result()) &&
            Objects.equals(this.realmGet$reason(), cartValidationResult.realmGet$reason()) &&
            Objects.equals(this.realmGet$itemErrors(), cartValidationResult.realmGet$itemErrors()) &&
            Objects.equals(this.realmGet$externalReferenceLocalizations(), cartValidationResult.realmGet$externalReferenceLocalizations()) &&
            Objects.equals(this.realmGet$menuItemLocalizationLookup(), cartValidationResult.realmGet$menuItemLocalizationLookup()) &&
            Objects.equals(this.realmGet$originalCart(), cartValidationResult.realmGet$originalCart()) &&
            Objects.equals(this.realmGet$updatedCart(), cartValidationResult.realmGet$updatedCart());
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$result(), realmGet$reason(), realmGet$itemErrors(), realmGet$externalReferenceLocalizations(), realmGet$menuItemLocalizationLookup(), realmGet$originalCart(), realmGet$updatedCart());
    }

    /**
     * Prints one labelled line per payload field; any multi-line toString output from a nested
     * object is indented one level by toIndentedString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class CartValidationResult {\n");

        sb.append("    result: ").append(toIndentedString(realmGet$result())).append("\n");
        sb.append("    reason: ").append(toIndentedString(realmGet$reason())).append("\n");
        sb.append("    itemErrors: ").append(toIndentedString(realmGet$itemErrors())).append("\n");
        sb.append("    externalReferenceLocalizations: ").append(toIndentedString(realmGet$externalReferenceLocalizations())).append("\n");
        sb.append("    menuItemLocalizationLookup: ").append(toIndentedString(realmGet$menuItemLocalizationLookup())).append("\n");
        sb.append("    originalCart: ").append(toIndentedString(realmGet$originalCart())).append("\n");
        sb.append("    updatedCart: ").append(toIndentedString(realmGet$updatedCart())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4
     * spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null fields print as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first, so "a\nb" becomes "a\n    b" and nested blocks line
        // up under their label.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Plain field accessors that a Realm proxy overrides; this is why the rest of the class never
     * reads or writes the fields directly.
     */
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
    public String realmGet$result() {
        return result;
    }

    @Override
    public void realmSet$result(String result) {
        this.result = result;
    }

    @Override
    public String realmGet$reason() {
        return reason;
    }

    @Override
    public void realmSet$reason(String reason) {
        this.reason = reason;
    }

    @SuppressWarnings("checkstyle:designforextension")
    @Override
    public RealmList<CartValidationResultItemError> realmGet$itemErrors() {
        return itemErrors;
    }

    @SuppressWarnings("checkstyle:designforextension")
    @Override
    public void realmSet$itemErrors(RealmList<CartValidationResultItemError> realmList) {
        this.itemErrors = realmList;
    }

    @Override
    public RealmList<CartValidationResultExternalReferenceLocalization> realmGet$externalReferenceLocalizations() {
        return externalReferenceLocalizations;
    }

    @Override
    public void realmSet$externalReferenceLocalizations(RealmList<CartValidationResultExternalReferenceLocalization> realmList) {
        this.externalReferenceLocalizations = realmList;
    }

    @Override
    public String realmGet$menuItemLocalizationLookup() {
        return menuItemLocalizationLookup;
    }

    @Override
    public void realmSet$menuItemLocalizationLookup(String menuItemLocalizationLookup) {
        this.menuItemLocalizationLookup = menuItemLocalizationLookup;
    }

    @Override
    public OrderRequestCart realmGet$originalCart() {
        return originalCart;
    }

    @Override
    public void realmSet$originalCart(OrderRequestCart originalCart) {
        this.originalCart = originalCart;
    }

    @Override
    public OrderRequestCart realmGet$updatedCart() {
        return updatedCart;
    }

    @Override
    public void realmSet$updatedCart(OrderRequestCart updatedCart) {
        this.updatedCart = updatedCart;
    }
}
