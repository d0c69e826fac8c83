/*
 * Describes the validation problems found for one cart item, as a Realm-storable record that Gson
 * fills from JSON. The item position, issue and reason are scalar fields. Customization, choice
 * and promotion errors are lists, and each list can be set whole, set fluently, or grown one
 * element at a time by an add method that creates the list on first use. _createdOn and _maxAge
 * work as in the other models here, and every field access goes through realmGet$/realmSet$
 * accessors so a managed proxy can override them. equals, hashCode and toString cover only the six
 * payload fields.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * One entry of CartValidationResult's itemErrors list.
 */
@RealmClass
public class CartValidationResultItemError implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxyInterface {

    /**
     * Epoch milliseconds of creation; setTtl uses this value as its base.
     */
    @Exclude
    private long _createdOn;

    @SerializedName("choiceErrors")
    private RealmList<CartValidationResultProductErrorChoiceError> choiceErrors;

    @SerializedName("customizationErrors")
    private RealmList<CartValidationResultProductErrorCustomizationError> customizationErrors;

    /**
     * Expiry in epoch milliseconds; it stays -1 until setMaxAge or setTtl sets it.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("issue")
    private String issue;

    /**
     * Boxed, so an absent JSON key or the constructor's default leaves null, which is distinct
     * from index 0.
     */
    @SerializedName("itemIndex")
    private Integer itemIndex;

    /**
     * Promotion errors are plain strings, unlike the other two error lists, which hold objects.
     */
    @SerializedName("promotionErrors")
    private RealmList<String> promotionErrors;

    @SerializedName("reason")
    private String reason;

    /**
     * Every payload field begins null, all three lists included; the add methods below depend on
     * that null check to create their lists lazily.
     */
    public CartValidationResultItemError() {
        // Managed Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Current time; setTtl reads it later, so any replacement via setCreatedOn belongs before
        // setTtl.
        this.setCreatedOn(new Date());
        this.realmSet$_maxAge(-1L);
        this.setItemIndex(null);
        this.setIssue(null);
        this.setReason(null);
        this.setCustomizationErrors(null);
        this.setChoiceErrors(null);
        this.setPromotionErrors(null);
    }

    public void setCreatedOn(@NonNull final Date createdOn) {
        this.realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Absolute expiry; a null Date throws NullPointerException at getTime, and whichever of
     * setMaxAge and setTtl runs last wins.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        this.realmSet$_maxAge(maxAge.getTime());
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Stores the two-argument getMaxAge of the stored creation time and ttl as _maxAge; the
     * creation time is read at the moment of the call.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    /**
     * Fluent setter that returns this; passing null clears the index.
     */
    @SuppressWarnings("checkstyle:designforextension")
    public CartValidationResultItemError itemIndex(Integer itemIndex) {
        this.setItemIndex(itemIndex);
        return this;
    }

    @SuppressWarnings("checkstyle:designforextension")
    public Integer getItemIndex() {
        return realmGet$itemIndex();
    }

    @SuppressWarnings("checkstyle:designforextension")
    public void setItemIndex(Integer itemIndex) {
        this.realmSet$itemIndex(itemIndex);
    }

    /**
     * Like the other fluent setters, this returns this, so calls chain, as in
     * itemIndex(2).issue(...).reason(...).
     */
    public CartValidationResultItemError issue(String issue) {
        this.setIssue(issue);
        return this;
    }

    public String getIssue() {
        return realmGet$issue();
    }

    public void setIssue(String issue) {
        this.realmSet$issue(issue);
    }

    public CartValidationResultItemError reason(String reason) {
        this.setReason(reason);
        return this;
    }

    public String getReason() {
        return realmGet$reason();
    }

    public void setReason(String reason) {
        this.realmSet$reason(reason);
    }

    /**
     * Replaces the whole customization list, null included; any items added earlier with
     * addCustomizationErrorsItem are dropped.
     */
    public CartValidationResultItemError customizationErrors(RealmList<CartValidationResultProductErrorCustomizationError> customizationErrors) {
        this.setCustomizationErrors(customizationErrors);
        return this;
    }

    /**
     * Creates the list when it is still null, then appends. On a fresh object, two calls give a
     * list of size 2; a list passed in earlier is appended to in place.
     */
    public CartValidationResultItemError addCustomizationErrorsItem(CartValidationResultProductErrorCustomizationError customizationErrorsItem) {
        if (this.realmGet$customizationErrors() == null) {
            this.setCustomizationErrors(new RealmList<>());
        }
        this.realmGet$customizationErrors().add(customizationErrorsItem);
        return this;
    }

    @SuppressWarnings("checkstyle:designforextension")
    public RealmList<CartValidationResultProductErrorCustomizationError> getCustomizationErrors() {
        return realmGet$customizationErrors();
    }

    @SuppressWarnings("checkstyle:designforextension")
    public void setCustomizationErrors(RealmList<CartValidationResultProductErrorCustomizationError> customizationErrors) {
        this.realmSet$customizationErrors(customizationErrors);
    }

    public CartValidationResultItemError choiceErrors(RealmList<CartValidationResultProductErrorChoiceError> choiceErrors) {
        this.setChoiceErrors(choiceErrors);
        return this;
    }

    /**
     * Same lazy creation as addCustomizationErrorsItem, applied to the choice list.
     */
    public CartValidationResultItemError addChoiceErrorsItem(CartValidationResultProductErrorChoiceError choiceErrorsItem) {
        if (this.realmGet$choiceErrors() == null) {
            this.setChoiceErrors(new RealmList<>());
        }
        this.realmGet$choiceErrors().add(choiceErrorsItem);
        return this;
    }

    public RealmList<CartValidationResultProductErrorChoiceError> getChoiceErrors() {
        return realmGet$choiceErrors();
    }

    public void setChoiceErrors(RealmList<CartValidationResultProductErrorChoiceError> choiceErrors) {
        this.realmSet$choiceErrors(choiceErrors);
    }

    public CartValidationResultItemError promotionErrors(RealmList<String> promotionErrors) {
        this.setPromotionErrors(promotionErrors);
        return this;
    }

    /**
     * Same lazy creation, applied to the string list of promotion errors.
     */
    public CartValidationResultItemError addPromotionErrorsItem(String promotionErrorsItem) {
        if (this.realmGet$promotionErrors() == null) {
            this.setPromotionErrors(new RealmList<>());
        }
        this.realmGet$promotionErrors().add(promotionErrorsItem);
        return this;
    }

    /**
     * On an instance of this class the stored list is returned as is, so changes the caller makes
     * show up in this object.
     */
    public RealmList<String> getPromotionErrors() {
        return realmGet$promotionErrors();
    }

    public void setPromotionErrors(RealmList<String> promotionErrors) {
        this.realmSet$promotionErrors(promotionErrors);
    }

    /**
     * Equal when itemIndex, issue, reason and all three lists match by Objects.equals. The
     * timestamps are left out, so creation time never affects equality, and the getClass test
     * keeps subclass and plain instances apart.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartValidationResultItemError error = (CartValidationResultItemError) o;
        return  Objects.equals(this.realmGet$itemIndex(), error.realmGet$itemIndex()) &&
                Objects.equals(this.realmGet$issue(), error.realmGet$issue()) &&
                Objects.equals(this.realmGet$reason(), error.realmGet$reason()) &&
                Objects.equals(this.realmGet$customizationErrors(), error.realmGet$customizationErrors()) &&
                Objects.equals(this.realmGet$choiceErrors(), error.realmGet$choiceErrors()) &&
                Objects.equals(this.realmGet$promotionErrors(), error.realmGet$promotionErrors());
    }

    /**
     * Hashes the same six fields as equals, so equal objects share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$itemIndex(), realmGet$issue(), realmGet$reason(), realmGet$customizationErrors(), realmGet$choiceErrors(), realmGet$promotionErrors());
    }

    /**
     * Prints one labelled line per payload field, lists included, with nested output indented by
     * toIndentedString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class CartValidationResultItemError {\n");

        sb.append("    itemIndex: ").append(toIndentedString(realmGet$itemIndex())).append("\n");
        sb.append("    issue: ").append(toIndentedString(realmGet$issue())).append("\n");
        sb.append("    reason: ").append(toIndentedString(realmGet$reason())).append("\n");
        sb.append("    customizationErrors: ").append(toIndentedString(realmGet$customizationErrors())).append("\n");
        sb.append("    choiceErrors: ").append(toIndentedString(realmGet$choiceErrors())).append("\n");
        sb.append("    promotionErrors: ").append(toIndentedString(realmGet$promotionErrors())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4
     * spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null becomes the text "null"; in any other value each newline is followed by four
        // spaces, so "a\nb" becomes "a\n    b".
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Raw field accessors that a Realm proxy overrides; the rest of the class reaches the fields
     * only through them.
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
    public Integer realmGet$itemIndex() {
        return itemIndex;
    }

    @Override
    public void realmSet$itemIndex(Integer itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    public String realmGet$issue() {
        return issue;
    }

    @Override
    public void realmSet$issue(String issue) {
        this.issue = issue;
    }

    @Override
    public String realmGet$reason() {
        return reason;
    }

    @Override
    public void realmSet$reason(String reason) {
        this.reason = reason;
    }

    @Override
    public RealmList<CartValidationResultProductErrorCustomizationError> realmGet$customizationErrors() {
        return customizationErrors;
    }

    @Override
    public void realmSet$customizationErrors(RealmList<CartValidationResultProductErrorCustomizationError> realmList) {
        customizationErrors = realmList;
    }

    @Override
    public RealmList<CartValidationResultProductErrorChoiceError> realmGet$choiceErrors() {
        return choiceErrors;
    }

    @Override
    public void realmSet$choiceErrors(RealmList<CartValidationResultProductErrorChoiceError> realmList) {
        choiceErrors = realmList;
    }

    @Override
    public RealmList<String> realmGet$promotionErrors() {
        return promotionErrors;
    }

    @Override
    public void realmSet$promotionErrors(RealmList<String> realmList) {
        promotionErrors = realmList;
    }
}
