/*
 * Stores a string key with a list of CartTotalLocalizationMap objects as a Realm object, which
 * adds a second level of nesting: each element carries its own key and its own list of
 * localizations. Reads and writes pass through realmGet$/realmSet$ so a Realm proxy can redirect
 * them to the database, and a creation time and max age travel with the data.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartTotalLocalizationMapMapRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CartTotalLocalizationMapMap implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartTotalLocalizationMapMapRealmProxyInterface {

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    private String key;
    private RealmList<CartTotalLocalizationMap> localizationsMap;

    /**
     * Injects the proxy context before setting the timing fields. Creation time becomes the
     * current time, and max age starts at -1 until setMaxAge or setTtl replaces it.
     */
    public CartTotalLocalizationMapMap() {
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

    public RealmList<CartTotalLocalizationMap> getLocalizationsMap() {
        return realmGet$localizationsMap();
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

    public void setLocalizationsMap(RealmList<CartTotalLocalizationMap> localizationsMap) {
        realmSet$localizationsMap(localizationsMap);
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Calls the two-argument getMaxAge from RootStorage with the stored creation time and ttl. A
     * later setCreatedOn does not update the max age, so set the creation date before this call.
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

    /**
     * Returns the raw RealmList, and getLocalizationsMap hands it on typed as
     * RealmList<CartTotalLocalizationMap>.
     */
    @Override
    public RealmList realmGet$localizationsMap() {
        return localizationsMap;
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
    public void realmSet$localizationsMap(RealmList localizationsMap) {
        this.localizationsMap = localizationsMap;
    }
}
