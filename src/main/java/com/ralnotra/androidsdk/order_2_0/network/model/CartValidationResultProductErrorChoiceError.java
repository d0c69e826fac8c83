/*
 * Holds one choice-level error inside a product validation error: two nullable indexes, a cause
 * string and an optional nested CartValidationResultProductError, each mapped from the JSON key of
 * the same name. Getters and setters delegate to the realmGet$/realmSet$ accessors, which a Realm
 * proxy subclass can override, and equals, hashCode and toString read through them too. Because
 * productError is itself a product error that can hold a list of choice errors, equals, hashCode
 * and toString descend through that nesting.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultProductErrorChoiceErrorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartValidationResultProductErrorChoiceError implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultProductErrorChoiceErrorRealmProxyInterface {

    /**
     * Injects the Realm object context when the instance is a proxy, before any realmSet$ call,
     * then records the current time as _createdOn, sets _maxAge to -1 and leaves all four data
     * fields null.
     */
    public CartValidationResultProductErrorChoiceError() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$choiceIndex(null);
        realmSet$selectionIndex(null);
        realmSet$cause(null);
        realmSet$productError(null);
    }

    /**
     * Boxed Integer, so an index absent from the JSON stays null instead of reading as 0;
     * selectionIndex works the same way.
     */
    @SerializedName("choiceIndex")
    private Integer choiceIndex;

    @SerializedName("selectionIndex")
    private Integer selectionIndex;

    @SerializedName("cause")
    private String cause;

    /**
     * A nested product error, possibly null, whose own choiceErrors list holds objects of this
     * class.
     */
    @SerializedName("productError")
    private CartValidationResultProductError productError;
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
    public Integer realmGet$choiceIndex() {
        return choiceIndex;
    }

    @Override
    public CartValidationResultProductError realmGet$productError() {
        return productError;
    }

    @Override
    public Integer realmGet$selectionIndex() {
        return selectionIndex;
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
    public void realmSet$choiceIndex(Integer choiceIndex) {
        this.choiceIndex = choiceIndex;
    }

    @Override
    public void realmSet$productError(CartValidationResultProductError productError) {
        this.productError = productError;
    }

    @Override
    public void realmSet$selectionIndex(Integer selectionIndex) {
        this.selectionIndex = selectionIndex;
    }

    public void setCreatedOn(@NonNull Date date) {
        this.realmSet$_createdOn(date.getTime());
    }

    /**
     * Overwrites _maxAge with the date's epoch milliseconds directly, independent of _createdOn.
     */
    public void setMaxAge(@NonNull Date date) {
        this.realmSet$_maxAge(date.getTime());
    }

    /**
     * Computes _maxAge from the _createdOn present at call time and the given time via the
     * two-argument getMaxAge of an implemented interface, so set the creation time first when both
     * are changed.
     */
    public void setTtl(long time) {
        this.realmSet$_maxAge(getMaxAge(this.realmGet$_createdOn(), time));
    }

    /**
     * Get choiceIndex
     *
     * @return choiceIndex
     **/
    public Integer getChoiceIndex() {
        return this.realmGet$choiceIndex();
    }

    public void setChoiceIndex(Integer choiceIndex) {
        this.realmSet$choiceIndex(choiceIndex);
    }

    /**
     * Get selectionIndex
     *
     * @return selectionIndex
     **/
    public Integer getSelectionIndex() {
        return this.realmGet$selectionIndex();
    }

    public void setSelectionIndex(Integer selectionIndex) {
        this.realmSet$selectionIndex(selectionIndex);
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

    /**
     * Get productError
     *
     * @return productError
     **/
    public CartValidationResultProductError getProductError() {
        return this.realmGet$productError();
    }

    public void setProductError(CartValidationResultProductError productError) {
        this.realmSet$productError(productError);
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means an instance of this class never equals a subclass instance,
        // such as a Realm proxy, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartValidationResultProductErrorChoiceError cartValidationResultProductErrorChoiceError = (CartValidationResultProductErrorChoiceError) o;
        // Compares the four data fields through their accessors and ignores _createdOn and
        // _maxAge; comparing productError calls that class's equals, which in turn compares its
        // nested lists.
        return Objects.equals(this.realmGet$choiceIndex(), cartValidationResultProductErrorChoiceError.realmGet$choiceIndex()) &&
                Objects.equals(this.realmGet$selectionIndex(), cartValidationResultProductErrorChoiceError.realmGet$selectionIndex()) &&
                Objects.equals(this.realmGet$cause(), cartValidationResultProductErrorChoiceError.realmGet$cause()) &&
                Objects.equals(this.realmGet$productError(), cartValidationResultProductErrorChoiceError.realmGet$productError());
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals so equal objects hash alike; hashing productError
        // descends into its own fields.
        return Objects.hash(realmGet$choiceIndex(), realmGet$selectionIndex(), realmGet$cause(), realmGet$productError());
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CartValidationResultProductErrorChoiceError {\n");

        sb.append("    choiceIndex: ").append(toIndentedString(realmGet$choiceIndex())).append("\n");
        sb.append("    selectionIndex: ").append(toIndentedString(realmGet$selectionIndex())).append("\n");
        sb.append("    cause: ").append(toIndentedString(realmGet$cause())).append("\n");
        // The nested product error's multi-line text is indented one level deeper by
        // toIndentedString, so its closing brace aligns with this object's labels.
        sb.append("    productError: ").append(toIndentedString(realmGet$productError())).append("\n");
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
        // Example: "a\nb" becomes "a\n    b"; the first line gets no added spaces because the
        // caller has already written the label in front of it.
        return o.toString().replace("\n", "\n    ");
    }

}
