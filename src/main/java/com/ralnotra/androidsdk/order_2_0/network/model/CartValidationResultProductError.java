/*
 * Holds one product-level error from a cart validation result: an issue and reason string plus
 * lists of nested customization errors, choice errors and promotion strings, each mapped by Gson's
 * SerializedName from the JSON key of the same name. Every public getter and setter goes through
 * the realmGet$/realmSet$ accessor pair, so a Realm proxy subclass that overrides those accessors
 * sees every read and write. Two bookkeeping longs, _createdOn and _maxAge, are set at
 * construction and by setCreatedOn, setMaxAge and setTtl, and equals, hashCode and toString leave
 * them out.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultProductErrorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartValidationResultProductError implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultProductErrorRealmProxyInterface {

    /**
     * Runs for plain instances and for Realm proxy subclasses; on a proxy the object context is
     * injected before any realmSet$ call below runs. It then stamps _createdOn with the current
     * epoch milliseconds, sets _maxAge to -1 and nulls every data field, so an instance built
     * without JSON has null lists, not empty ones.
     */
    public CartValidationResultProductError() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$issue(null);
        realmSet$reason(null);
        realmSet$customizationErrors(null);
        realmSet$choiceErrors(null);
        realmSet$promotionErrors(null);
    }

    @SerializedName("issue")
    private String issue;

    @SerializedName("reason")
    private String reason;

    @SerializedName("customizationErrors")
    private RealmList<CartValidationResultProductErrorCustomizationError> customizationErrors;

    @SerializedName("choiceErrors")
    private RealmList<CartValidationResultProductErrorChoiceError> choiceErrors;

    @SerializedName("promotionErrors")
    private RealmList<String> promotionErrors;
    /**
     * Epoch milliseconds of creation; setTtl reads it once, so changing it later does not move an
     * already computed _maxAge.
     */
    @Exclude
    private long _createdOn;
    /**
     * Holds -1 from the constructor until setMaxAge or setTtl replaces it.
     */
    @Exclude
    private long _maxAge;

    /**
     * Implements the interface method by returning _maxAge through its accessor, with no
     * computation.
     */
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
    public RealmList realmGet$choiceErrors() {
        return choiceErrors;
    }

    @Override
    public RealmList realmGet$customizationErrors() {
        return customizationErrors;
    }

    @Override
    public String realmGet$issue() {
        return issue;
    }

    @Override
    public RealmList realmGet$promotionErrors() {
        return promotionErrors;
    }

    @Override
    public String realmGet$reason() {
        return reason;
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
    public void realmSet$choiceErrors(RealmList choiceErrors) {
        this.choiceErrors = choiceErrors;
    }

    @Override
    public void realmSet$customizationErrors(RealmList customizationErrors) {
        this.customizationErrors = customizationErrors;
    }

    @Override
    public void realmSet$issue(String issue) {
        this.issue = issue;
    }

    @Override
    public void realmSet$promotionErrors(RealmList promotionErrors) {
        this.promotionErrors = promotionErrors;
    }

    @Override
    public void realmSet$reason(String reason) {
        this.reason = reason;
    }

    /**
     * Stores the date's epoch milliseconds; call it before setTtl, since setTtl bases _maxAge on
     * whatever _createdOn holds at that moment.
     */
    public void setCreatedOn(@NonNull Date date) {
        this.realmSet$_createdOn(date.getTime());
    }

    /**
     * Writes the date straight into _maxAge as absolute epoch milliseconds, replacing any setTtl
     * result, with no link to _createdOn.
     */
    public void setMaxAge(@NonNull Date date) {
        this.realmSet$_maxAge(date.getTime());
    }

    /**
     * Passes the current _createdOn and the given time to the two-argument getMaxAge from an
     * implemented interface and stores the result; it is not recomputed if _createdOn changes
     * afterwards.
     */
    public void setTtl(long time) {
        this.realmSet$_maxAge(getMaxAge(this.realmGet$_createdOn(), time));
    }

    /**
     * Get issue
     *
     * @return issue
     **/
    public String getIssue() {
        return this.realmGet$issue();
    }

    public void setIssue(String issue) {
        this.realmSet$issue(issue);
    }

    /**
     * Get reason
     *
     * @return reason
     **/
    public String getReason() {
        return this.realmGet$reason();
    }

    public void setReason(String reason) {
        this.realmSet$reason(reason);
    }

    /**
     * Get customizationErrors
     *
     * @return customizationErrors
     **/
    public RealmList<CartValidationResultProductErrorCustomizationError> getCustomizationErrors() {
        return this.realmGet$customizationErrors();
    }

    public void setCustomizationErrors(RealmList<CartValidationResultProductErrorCustomizationError> customizationErrors) {
        this.realmSet$customizationErrors(customizationErrors);
    }

    /**
     * Get choiceErrors
     *
     * @return choiceErrors
     **/
    public RealmList<CartValidationResultProductErrorChoiceError> getChoiceErrors() {
        return this.realmGet$choiceErrors();
    }

    public void setChoiceErrors(RealmList<CartValidationResultProductErrorChoiceError> choiceErrors) {
        this.realmSet$choiceErrors(choiceErrors);
    }

    /**
     * Get promotionErrors
     *
     * @return promotionErrors
     **/
    public RealmList<String> getPromotionErrors() {
        return this.realmGet$promotionErrors();
    }

    public void setPromotionErrors(RealmList<String> promotionErrors) {
        this.realmSet$promotionErrors(promotionErrors);
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a plain instance and a subclass instance such
        // as a Realm proxy are never equal, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartValidationResultProductError cartValidationResultProductError = (CartValidationResultProductError) o;
        // Compares only the five data fields, read through the realmGet$ accessors so a subclass
        // override is respected; two copies made at different times are still equal, and null
        // matches null through Objects.equals.
        return Objects.equals(this.realmGet$issue(), cartValidationResultProductError.realmGet$issue()) &&
                Objects.equals(this.realmGet$reason(), cartValidationResultProductError.realmGet$reason()) &&
                Objects.equals(this.realmGet$customizationErrors(), cartValidationResultProductError.realmGet$customizationErrors()) &&
                Objects.equals(this.realmGet$choiceErrors(), cartValidationResultProductError.realmGet$choiceErrors()) &&
                Objects.equals(this.realmGet$promotionErrors(), cartValidationResultProductError.realmGet$promotionErrors());
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal objects get equal hash codes; a
        // null field contributes 0 to the combined value.
        return Objects.hash(realmGet$issue(), realmGet$reason(), realmGet$customizationErrors(), realmGet$choiceErrors(), realmGet$promotionErrors());
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CartValidationResultProductError {\n");

        // Each value goes through toIndentedString so that nested objects and lists, whose own
        // text may span several lines, stay indented under their label.
        sb.append("    issue: ").append(toIndentedString(realmGet$issue())).append("\n");
        sb.append("    reason: ").append(toIndentedString(realmGet$reason())).append("\n");
        sb.append("    customizationErrors: ").append(toIndentedString(realmGet$customizationErrors())).append("\n");
        sb.append("    choiceErrors: ").append(toIndentedString(realmGet$choiceErrors())).append("\n");
        sb.append("    promotionErrors: ").append(toIndentedString(realmGet$promotionErrors())).append("\n");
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
        // Example: a nested value printing as "class A {\n    x: 1\n}" becomes "class A {\n
        // x: 1\n    }", so its inner lines sit four spaces deeper and its closing brace lines up
        // with this object's labels.
        return o.toString().replace("\n", "\n    ");
    }

}
