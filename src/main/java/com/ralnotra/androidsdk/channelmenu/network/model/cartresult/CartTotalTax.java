/*
 * Holds one tax entry of a cart total, a type string and an integer amount read from the JSON keys
 * "type" and "amount", along with a creation time and a max age. Every public getter and setter,
 * and the constructor, goes through the realmGet$/realmSet$ accessor pairs rather than the fields,
 * so a Realm-managed proxy subclass that overrides those accessors sees the same values. setTtl
 * reads the stored creation time, so a caller who changes it should call setCreatedOn first.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalTaxRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CartTotalTax implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalTaxRealmProxyInterface {

    @SerializedName("amount")
    private Integer amount;
    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    @SerializedName("type")
    private String type;

    public CartTotalTax() {
        // Only a proxy subclass passes this check; it binds its object context before the setters
        // below run, so those writes reach the proxy's accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$type(null);
        // Amount defaults to 0, not null, whereas type stays null until it is set or parsed.
        realmSet$amount(0);
    }

    public Integer getAmount() {
        return realmGet$amount();
    }

    public void setAmount(final Integer amount) {
        realmSet$amount(amount);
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
     * Uses the current creation time, e.g. an object created at 1000 ms with ttl 500 passes (1000,
     * 500) to getMaxAge; calling setCreatedOn afterwards does not recompute the stored value.
     */
    public void setTtl(final long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(final String type) {
        realmSet$type(type);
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
    public Integer realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(Integer amount) {
        this.amount = amount;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
