/*
 * Holds a provider's list of Component entries, read from the "components" key and stored by
 * Realm. getMaxAge returns -1, because nothing here assigns _maxAge.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * A payment provider with its client components.
 */
@RealmClass
public class PaymentProvider implements RootStorage {

    /**
     * Starts as an empty unmanaged list, so a response without the key still gives an empty list.
     * A JSON null sets it to null.
     */
    @SerializedName("components")
    private RealmList<Component> components = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public RealmList<Component> getComponents() {
        return components;
    }

    public void setComponents(final RealmList<Component> components) {
        this.components = components;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
