/*
 * Holds the top-level outcome of a cart validation: a reason string and a list of per-item errors,
 * from the JSON keys "reason" and "itemErrors". Each CartValidationResultItemError in that list
 * can in turn hold lists of CartValidationError, giving a three-level structure. The object keeps
 * its own creation time and max age, and all access passes through realmGet$/realmSet$, so a
 * Realm-managed proxy subclass sees the same data.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartValidationResultRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CartValidationResult implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartValidationResultRealmProxyInterface {

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    /**
     * RealmList, so the nested errors are held as linked Realm objects; null until set or parsed.
     */
    @SerializedName("itemErrors")
    private RealmList<CartValidationResultItemError> itemErrors;
    @SerializedName("reason")
    private String reason;

    public CartValidationResult() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$reason(null);
        // Both reason and the list start null, so callers of getItemErrors must handle null rather
        // than expect an empty list.
        realmSet$itemErrors(null);
    }

    public RealmList<CartValidationResultItemError> getItemErrors() {
        return realmGet$itemErrors();
    }

    /**
     * Takes the given list reference; passing null clears the errors.
     */
    public void setItemErrors(RealmList<CartValidationResultItemError> itemErrors) {
        realmSet$itemErrors(itemErrors);
    }

    public String getReason() {
        return realmGet$reason();
    }

    public void setReason(final String reason) {
        realmSet$reason(reason);
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public void setCreatedOn(final @NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(final @NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Passes the stored creation time and the ttl to RootStorage's getMaxAge and keeps the result
     * as the max age, overwriting any value from setMaxAge.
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
    public RealmList realmGet$itemErrors() {
        return itemErrors;
    }

    @Override
    public void realmSet$itemErrors(RealmList itemErrors) {
        this.itemErrors = itemErrors;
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
