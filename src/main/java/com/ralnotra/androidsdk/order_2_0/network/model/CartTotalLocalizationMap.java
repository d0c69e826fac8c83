/*
 * Stores a string key together with a list of CartTotalLocalization entries as a Realm object,
 * plus a creation time and a max age. Public getters and setters go through realmGet$/realmSet$,
 * so when the instance is a Realm proxy its overrides read and write the database rather than
 * these plain fields. setTtl reads the stored creation time, so call setCreatedOn first if the
 * construction time is not the one wanted.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartTotalLocalizationMapRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CartTotalLocalizationMap implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartTotalLocalizationMapRealmProxyInterface {

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    private String key;
    private RealmList<CartTotalLocalization> localizations;

    /**
     * The proxy context is injected before the realmSet$ calls that follow, so those writes happen
     * with it in place. Creation time becomes now, and max age starts at -1 until setMaxAge or
     * setTtl replaces it.
     */
    public CartTotalLocalizationMap() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
    }

    public String getKey() {
        return realmGet$key();
    }

    public RealmList<CartTotalLocalization> getLocalizations() {
        return realmGet$localizations();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setLocalizations(RealmList<CartTotalLocalization> localizations) {
        realmSet$localizations(localizations);
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Passes the stored creation time and ttl to the two-argument getMaxAge from RootStorage and
     * stores its result as the max age.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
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
    public String realmGet$key() {
        return key;
    }

    @Override
    public RealmList realmGet$localizations() {
        return localizations;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$localizations(RealmList localizations) {
        this.localizations = localizations;
    }
}
