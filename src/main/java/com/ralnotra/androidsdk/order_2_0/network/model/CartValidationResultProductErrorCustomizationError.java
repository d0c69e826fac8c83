/*
 * Holds one customization-level error inside a product validation error: a nullable customization
 * identifier and a cause string, mapped from JSON keys of the same names. Like the sibling error
 * types, it routes every read and write through the realmGet$/realmSet$ pair. _createdOn and
 * _maxAge hold timing data that equals, hashCode and toString leave out.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultProductErrorCustomizationErrorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartValidationResultProductErrorCustomizationError implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultProductErrorCustomizationErrorRealmProxyInterface {

    /**
     * Injects the Realm object context first when this is a proxy instance, then stamps _createdOn
     * with the current epoch milliseconds, sets _maxAge to -1 and clears both data fields to null.
     */
    public CartValidationResultProductErrorCustomizationError() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$customizationID(null);
        realmSet$cause(null);
    }

    /**
     * Boxed Long, so a missing identifier stays null; Objects.equals compares two Long values by
     * value, not by reference.
     */
    @SerializedName("customizationID")
    private Long customizationID;

    @SerializedName("cause")
    private String cause;
    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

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
    public String realmGet$cause() {
        return cause;
    }

    @Override
    public Long realmGet$customizationID() {
        return customizationID;
    }

    @Override
    public void realmSet$_createdOn(long _createdOn) {
        this._createdOn = _createdOn;
    }

    @Override
    public void realmSet$_maxAge(long _maxAge) {
        this._maxAge = _maxAge;
    }

    @Override
    public void realmSet$cause(String cause) {
        this.cause = cause;
    }

    @Override
    public void realmSet$customizationID(Long customizationID) {
        this.customizationID = customizationID;
    }

    public void setCreatedOn(@NonNull Date date) {
        this.realmSet$_createdOn(date.getTime());
    }

    /**
     * Writes the date's epoch milliseconds straight into _maxAge, replacing any earlier setTtl
     * result.
     */
    public void setMaxAge(@NonNull Date date) {
        this.realmSet$_maxAge(date.getTime());
    }

    /**
     * Feeds the current _createdOn and the given time into the two-argument getMaxAge of an
     * implemented interface and stores the result; a later setCreatedOn does not recompute it.
     */
    public void setTtl(long time) {
        this.realmSet$_maxAge(getMaxAge(this.realmGet$_createdOn(), time));
    }

    /**
     * Get customizationID
     *
     * @return customizationID
     **/
    public Long getCustomizationID() {
        return this.realmGet$customizationID();
    }

    public void setCustomizationID(Long customizationID) {
        this.realmSet$customizationID(customizationID);
    }

    /**
     * Get cause
     *
     * @return cause
     **/
    public String getCause() {
        return this.realmGet$cause();
    }

    public void setCause(String cause) {
        this.realmSet$cause(cause);
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a plain instance never equals a Realm proxy
        // subclass instance with the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartValidationResultProductErrorCustomizationError cartValidationResultProductErrorCustomizationError = (CartValidationResultProductErrorCustomizationError) o;
        return Objects.equals(this.realmGet$customizationID(), cartValidationResultProductErrorCustomizationError.realmGet$customizationID()) &&
                Objects.equals(this.realmGet$cause(), cartValidationResultProductErrorCustomizationError.realmGet$cause());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals checks, so errors with the same identifier and
        // cause share a hash code; a null identifier counts as 0 in the combined value.
        return Objects.hash(realmGet$customizationID(), realmGet$cause());
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CartValidationResultProductErrorCustomizationError {\n");

        sb.append("    customizationID: ").append(toIndentedString(realmGet$customizationID())).append("\n");
        sb.append("    cause: ").append(toIndentedString(realmGet$cause())).append("\n");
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
        // Newlines become a newline plus four spaces; both fields here print on single lines
        // unless cause itself contains line breaks.
        return o.toString().replace("\n", "\n    ");
    }

}
