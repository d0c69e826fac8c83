/*
 * Records one validation error that points at an item by index, read from the JSON key
 * "itemIndex", along with creation and max-age timestamps. It is the element type of the choice
 * and customization error lists in CartValidationResultItemError. Like the other cart result
 * types, its getters, setters and constructor all go through realmGet$/realmSet$ accessors, so a
 * Realm proxy subclass can serve the values.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartValidationErrorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CartValidationError implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartValidationErrorRealmProxyInterface {

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    /**
     * Boxed Integer, so a missing index stays null instead of 0 and getItemIndex can return null.
     */
    @SerializedName("itemIndex")
    private Integer itemIndex;

    public CartValidationError() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        // Defaults to null here, unlike CartValidationResultItemError, whose constructor sets its
        // itemIndex to 0.
        realmSet$itemIndex(null);
    }

    public Integer getItemIndex() {
        return realmGet$itemIndex();
    }

    public void setItemIndex(final Integer itemIndex) {
        realmSet$itemIndex(itemIndex);
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public void setCreatedOn(final @NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Stores the date as absolute epoch milliseconds, e.g. a Date at 5000 ms gives a max age of
     * 5000.
     */
    public void setMaxAge(final @NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Derives the max age from the creation time currently stored, so it must run after any
     * setCreatedOn call that should count.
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
    public Integer realmGet$itemIndex() {
        return itemIndex;
    }

    @Override
    public void realmSet$itemIndex(Integer itemIndex) {
        this.itemIndex = itemIndex;
    }
}
