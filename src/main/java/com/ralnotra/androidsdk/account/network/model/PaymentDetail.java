/*
 * Holds one payment method type and its name, read by Gson from the "type" and "name" keys and
 * stored by Realm. getMaxAge satisfies RootStorage and returns -1, because nothing here assigns
 * _maxAge.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A payment method that a payment provider's client offers, by type (such as "klarna_paynow").
 */
@RealmClass
public class PaymentDetail implements RootStorage {

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @Exclude
    private long _maxAge = -1;

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
