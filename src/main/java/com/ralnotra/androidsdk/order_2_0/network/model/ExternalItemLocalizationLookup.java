/*
 * Maps a lookup key to a Realm list of CartTotalLocalizationMapMap entries, which hold the
 * localized text for that key. Realm persists the object, and reads and writes go through
 * realmGet$ and realmSet$ so a proxy subclass can redirect them to the managed store. The key and
 * list carry no @SerializedName, so their JSON names come from Gson's field naming. Creation time
 * and maximum age follow the shared RootStorage pattern of setCreatedOn, setMaxAge and setTtl.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_ExternalItemLocalizationLookupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Storage class for localized texts looked up by key.
 */
@RealmClass
public class ExternalItemLocalizationLookup implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_ExternalItemLocalizationLookupRealmProxyInterface {
    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Set only through setKey; the constructor leaves it null.
     */
    private String key;
    /**
     * Never initialised by the constructor, so an unmanaged instance returns null from
     * getLocalizationsMapMap until setLocalizationsMapMap is called.
     */
    private RealmList<CartTotalLocalizationMapMap> localizationsMapMap;

    public ExternalItemLocalizationLookup() {
        // Only a Realm proxy subclass passes this check; its context is injected before the
        // setters below run through its overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCreatedOn(new Date());
        // A fresh object's maximum age is -1, from new Date(-1).getTime(), until setMaxAge or
        // setTtl replaces it.
        setMaxAge(new Date(-1));
    }

    /**
     * Get key
     * @return key
     **/
    public String getKey() {
        return realmGet$key();
    }

    /**
     * Get localizationsMapMap
     * @return localizationsMapMap
     **/
    public RealmList<CartTotalLocalizationMapMap> getLocalizationsMapMap() {
        return realmGet$localizationsMapMap();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Set key
     * @param key   lookup key
     **/
    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Set localizationsMapMap
     * @param localizationsMapMap localizationsMapMap
     **/
    public void setLocalizationsMapMap(RealmList<CartTotalLocalizationMapMap> localizationsMapMap) {
        realmSet$localizationsMapMap(localizationsMapMap);
    }


    public void setCreatedOn(@NonNull Date createdOn) {
        // A null Date fails with NullPointerException at getTime() even though the parameter is
        // marked @NonNull.
        realmSet$_createdOn(createdOn.getTime());
    }

    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    public void setTtl(long ttl) {
        // Derives the maximum age from the stored creation time via the two-argument getMaxAge,
        // which is not defined in this class; it reads the creation time once, so set that first.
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
    public RealmList<CartTotalLocalizationMapMap> realmGet$localizationsMapMap() {
        return localizationsMapMap;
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
    public void realmSet$localizationsMapMap(RealmList<CartTotalLocalizationMapMap> localizationsMapMap) {
        this.localizationsMapMap = localizationsMapMap;
    }
}
