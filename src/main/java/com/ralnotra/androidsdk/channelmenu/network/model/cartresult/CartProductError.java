/*
 * Pairs a choice index and a selection index with a list of CartValidationResultItemError entries,
 * read from JSON by Gson and stored by Realm. Each public accessor goes through a realmGet$ or
 * realmSet$ method so a Realm proxy can redirect it to the database. The creation time and _maxAge
 * carry the RootStorage expiry data, and setTtl derives _maxAge from the creation time.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartProductErrorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The type Cart product error.
 */
@RealmClass
public class CartProductError implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartProductErrorRealmProxyInterface {

    /**
     * Epoch-millisecond creation time, taken at construction and read by setTtl.
     */
    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Boxed Integer, so it can hold null, although the constructor starts it at 0.
     */
    @SerializedName("choiceIndex")
    private Integer choiceIndex;

    /**
     * Starts null rather than empty, so code iterating it must check for null first.
     */
    @SerializedName("productError")
    private RealmList<CartValidationResultItemError> productError;

    @SerializedName("selectionIndex")
    private Integer selectionIndex;

    /**
     * Gets choice index.
     *
     * @return the choice index
     */
    public Integer getChoiceIndex() {
        return realmGet$choiceIndex();
    }

    /**
     * Sets choice index.
     *
     * @param choiceIndex the choice index
     */
    public void setChoiceIndex(Integer choiceIndex) {
        realmSet$choiceIndex(choiceIndex);
    }

    /**
     * Gets product error.
     *
     * @return the product error
     */
    public RealmList<CartValidationResultItemError> getProductError() {
        return realmGet$productError();
    }

    /**
     * Sets product error.
     *
     * @param productError the product error
     */
    public void setProductError(RealmList<CartValidationResultItemError> productError) {
        realmSet$productError(productError);
    }

    /**
     * Gets selection index.
     *
     * @return the selection index
     */
    public Integer getSelectionIndex() {
        return realmGet$selectionIndex();
    }

    /**
     * Sets selection index.
     *
     * @param selectionIndex the selection index
     */
    public void setSelectionIndex(Integer selectionIndex) {
        realmSet$selectionIndex(selectionIndex);
    }

    /**
     * Instantiates a new Cart product error.
     */
    public CartProductError() {
        // Context injection must come before the realmSet$ calls. Both indices default to 0, so a
        // JSON payload without choiceIndex yields 0, which looks the same as an explicit index 0.
        // productError stays null when it is absent.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$choiceIndex(0);
        realmSet$selectionIndex(0);
        realmSet$productError(null);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Takes an absolute date: new Date(5000) stores 5000 milliseconds since the epoch, not a
     * length of time.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Combines the current creation time with ttl through RootStorage's two-argument getMaxAge. If
     * the creation time changes later, this value does not follow.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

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
    public Integer realmGet$choiceIndex() {
        return choiceIndex;
    }

    /**
     * Returns the raw RealmList from the proxy interface; getProductError exposes it with its
     * element type through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$productError() {
        return productError;
    }

    @Override
    public Integer realmGet$selectionIndex() {
        return selectionIndex;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        this._createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        this._maxAge = maxAge;
    }

    @Override
    public void realmSet$choiceIndex(Integer choiceIndex) {
        this.choiceIndex = choiceIndex;
    }

    @Override
    public void realmSet$productError(RealmList productError) {
        this.productError = productError;
    }

    @Override
    public void realmSet$selectionIndex(Integer selectionIndex) {
        this.selectionIndex = selectionIndex;
    }
}
