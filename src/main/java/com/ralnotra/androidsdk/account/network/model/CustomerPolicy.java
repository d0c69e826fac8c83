/*
 * Policy block of the profile, read from its "policies" key, which itself holds a "policies"
 * array.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The policies the customer accepted.
 */
@RealmClass
public class CustomerPolicy implements RootStorage {

    /**
     * The JSON nests the key twice, as {"policies": {"policies": [...]}}; this list is the inner
     * array and starts empty on a new object.
     */
    @SerializedName("policies")
    private RealmList<AcceptancePolicy> policies = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public RealmList<AcceptancePolicy> getPolicies() {
        return policies;
    }

    public void setPolicies(final RealmList<AcceptancePolicy> policies) {
        this.policies = policies;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
