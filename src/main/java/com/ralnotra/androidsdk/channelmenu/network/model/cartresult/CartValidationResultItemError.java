/*
 * Describes the validation errors for one cart item: its index, a reason, and two lists of
 * CartValidationError for the item's choices and customizations, read from JSON keys of the same
 * names. It is the element type of CartValidationResult's itemErrors list. Besides the plain
 * setters, itemIndex offers a chaining form that returns the same instance. The creation time and
 * max age follow the same rules as in the other cart result types, with every read and write
 * routed through realmGet$/realmSet$ so a Realm-managed proxy subclass can serve them.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartValidationResultItemErrorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CartValidationResultItemError implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartValidationResultItemErrorRealmProxyInterface {

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    /**
     * Null unless parsed or set; getChoiceErrors returns this same reference.
     */
    @SerializedName("choiceErrors")
    private RealmList<CartValidationError> choiceErrors;
    @SerializedName("customizationErrors")
    private RealmList<CartValidationError> customizationErrors;
    /**
     * Boxed, but the constructor sets it to 0, so when Gson builds the object through the
     * no-argument constructor and the key is absent, the index reads 0 rather than null.
     */
    @SerializedName("itemIndex")
    private Integer itemIndex;
    @SerializedName("reason")
    private String reason;

    public CartValidationResultItemError() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        // 0 rather than null, unlike CartValidationError; reason and both error lists start null.
        realmSet$itemIndex(0);
        realmSet$reason(null);
        realmSet$customizationErrors(null);
        realmSet$choiceErrors(null);
    }

    public Integer getItemIndex() {
        return realmGet$itemIndex();
    }

    public void setItemIndex(final Integer itemIndex) {
        realmSet$itemIndex(itemIndex);
    }

    /**
     * Fluent variant of setItemIndex that sets the same field and returns this, so calls chain,
     * e.g. new CartValidationResultItemError().itemIndex(2) yields an instance with index 2.
     */
    public CartValidationResultItemError itemIndex(final Integer itemIndex) {
        realmSet$itemIndex(itemIndex);
        return this;
    }

    public String getReason() {
        return realmGet$reason();
    }

    public void setReason(final String reason) {
        realmSet$reason(reason);
    }

    public RealmList<CartValidationError> getCustomizationErrors() {
        return realmGet$customizationErrors();
    }

    /**
     * Passing null clears the customization errors, and getCustomizationErrors then returns null.
     */
    public void setCustomizationErrors(RealmList<CartValidationError> customizationErrors) {
        realmSet$customizationErrors(customizationErrors);
    }

    public RealmList<CartValidationError> getChoiceErrors() {
        return realmGet$choiceErrors();
    }

    public void setChoiceErrors(RealmList<CartValidationError> choiceErrors) {
        realmSet$choiceErrors(choiceErrors);
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public void setCreatedOn(final @NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Stores an absolute epoch-millisecond value, replacing any max age previously set by setTtl.
     */
    public void setMaxAge(final @NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Reads the creation time at call time, e.g. created at 1000 ms with ttl 60 stores
     * getMaxAge(1000, 60); a later setCreatedOn leaves that value stale.
     */
    public void setTtl(final long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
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
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public void realmSet$_maxAge(long _maxAge) {
        this._maxAge = _maxAge;
    }

    @Override
    public RealmList realmGet$choiceErrors() {
        return choiceErrors;
    }

    @Override
    public void realmSet$choiceErrors(RealmList choiceErrors) {
        this.choiceErrors = choiceErrors;
    }

    @Override
    public RealmList realmGet$customizationErrors() {
        return customizationErrors;
    }

    @Override
    public void realmSet$customizationErrors(RealmList customizationErrors) {
        this.customizationErrors = customizationErrors;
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
    public String realmGet$reason() {
        return reason;
    }

    @Override
    public void realmSet$reason(String reason) {
        this.reason = reason;
    }
}
