/*
 * Describes a cart validation error as a Gson-mapped, Realm-stored record. It holds a cause
 * string, the customization ID and the choice and selection indexes the error points at, and an
 * optional nested productError of the same type, so errors can chain. The accessors go through
 * realmGet$/realmSet$ methods that use the fields directly here. Unlike the cart total and cart
 * update models, its equals, hashCode and toString include the creation time and maximum age, so
 * two errors with identical content built in different milliseconds are not equal.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartValidationErrorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartValidationError implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_CartValidationErrorRealmProxyInterface {

    public String getCause() {
        return realmGet$cause();
    }

    public void setCause(String cause) {
        realmSet$cause(cause);
    }

    @SerializedName("cause")
    private String cause;

    public Long getCustomizationID() {
        return realmGet$customizationID();
    }

    public void setCustomizationID(Long customizationID) {
        realmSet$customizationID(customizationID);
    }

    public void setChoiceIndex(Integer choiceIndex) {
        realmSet$choiceIndex(choiceIndex);
    }

    public void setSelectionIndex(Integer selectionIndex) {
        realmSet$selectionIndex(selectionIndex);
    }

    public CartValidationError getProductError() {
        return realmGet$productError();
    }

    public void setProductError(CartValidationError productError) {
        realmSet$productError(productError);
    }

    @SerializedName("customizationID")
    private Long customizationID;

    public Integer getChoiceIndex() {
        return realmGet$choiceIndex();
    }

    public Integer getSelectionIndex() {
        return realmGet$selectionIndex();
    }

    @SerializedName("choiceIndex")
    private Integer choiceIndex;

    @SerializedName("selectionIndex")
    private Integer selectionIndex;

    /**
     * A link to another error of this type. equals, hashCode and toString follow it recursively
     * down the chain until they reach a null productError.
     */
    @SerializedName("productError")
    private CartValidationError productError;

    /**
     * Milliseconds since the epoch, stamped in the constructor; unlike in the other models, this
     * value takes part in equality.
     */
    @Exclude
    private long _createdOn;

    /**
     * Stays -1 until setMaxAge or setTtl runs. It also takes part in equality, so calling setTtl
     * on only one of two otherwise equal errors makes them unequal.
     */
    @Exclude
    private long _maxAge;

    /**
     * The java.util.Date is saved as a long
     */
    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * The java.util.Date is saved as a long
     */
    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Returns the maximum age of the model
     */
    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Set Time to Live for the object that will be stored in database
     *
     * @param ttl Long
     */
    public void setTtl(long ttl) {
        // Passes the stored creation time and ttl to the two-argument getMaxAge from RootStorage
        // and keeps the result; setCreatedOn must run first for a changed creation time to count.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public CartValidationError() {
        // Only a Realm proxy subclass passes this check; its context is injected before the
        // realmSet$ calls below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The timestamps are set before the content fields are cleared to null.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$customizationID(null);
        realmSet$choiceIndex(null);
        realmSet$selectionIndex(null);
        realmSet$cause(null);
        realmSet$productError(null);
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartValidationError productError = (CartValidationError) o;
        // The timestamps are compared with == as primitives, and the boxed fields with
        // Objects.equals, which treats two nulls as equal. The productError comparison recurses
        // down the chain.
        return realmGet$_createdOn() == productError.realmGet$_createdOn() &&
                realmGet$_maxAge() == productError.realmGet$_maxAge() &&
                Objects.equals(this.realmGet$customizationID(), productError.realmGet$customizationID()) &&
                Objects.equals(this.realmGet$choiceIndex(), productError.realmGet$choiceIndex()) &&
                Objects.equals(this.realmGet$selectionIndex(), productError.realmGet$selectionIndex()) &&
                Objects.equals(this.realmGet$cause(), productError.realmGet$cause()) &&
                Objects.equals(this.realmGet$productError(), productError.realmGet$productError());
    }

    @Override
    public int hashCode() {
        // Mirrors equals, including both timestamps, so the hash changes whenever setTtl,
        // setMaxAge or setCreatedOn changes them.
        return Objects.hash(realmGet$_createdOn(), realmGet$_maxAge(), realmGet$customizationID(), realmGet$choiceIndex(), realmGet$selectionIndex(), realmGet$cause(), realmGet$productError());
    }

    @Override
    public String toString() {
        // Prints on a single line, with cause in single quotes and productError's own toString
        // embedded, so a chain of errors shows as nested braces; a null field prints as null
        // through string concatenation.
        return "CartValidationError{" +
                "_createdOn=" + realmGet$_createdOn() +
                ", _maxAge=" + realmGet$_maxAge() +
                ", customizationID=" + realmGet$customizationID() +
                ", choiceIndex=" + realmGet$choiceIndex() +
                ", selectionIndex=" + realmGet$selectionIndex() +
                ", cause='" + realmGet$cause() + '\'' +
                ", productError=" + realmGet$productError() +
                '}';
    }

    @Override
    public long realmGet$_createdOn() {
        return this._createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return this._maxAge;
    }

    @Override
    public String realmGet$cause() {
        return this.cause;
    }

    @Override
    public Integer realmGet$choiceIndex() {
        return this.choiceIndex;
    }

    @Override
    public Long realmGet$customizationID() {
        return this.customizationID;
    }

    @Override
    public CartValidationError realmGet$productError() {
        return this.productError;
    }

    @Override
    public Integer realmGet$selectionIndex() {
        return this.selectionIndex;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        this._createdOn = value;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        this._maxAge = value;
    }

    @Override
    public void realmSet$cause(String value) {
        this.cause = value;
    }

    @Override
    public void realmSet$choiceIndex(Integer value) {
        this.choiceIndex = value;
    }

    @Override
    public void realmSet$customizationID(Long value) {
        this.customizationID = value;
    }

    @Override
    public void realmSet$productError(CartValidationError value) {
        this.productError = value;
    }

    @Override
    public void realmSet$selectionIndex(Integer value) {
        this.selectionIndex = value;
    }
}
