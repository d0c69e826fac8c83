/*
 * Holds the disclaimer IDs of a product's nutrition data as a RealmList of integers, filled by
 * Gson from the DisclaimerIDs key, with the same _createdOn and _maxAge cache timing as the other
 * RootStorage models here.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The nutrition data of a product that the basket keeps: the IDs of its disclaimers.
 */
@RealmClass
public class ProductNutrition implements RootStorage {

    @SerializedName("DisclaimerIDs")
    private RealmList<Integer> disclaimerIDs;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public RealmList<Integer> getDisclaimerIDs() {
        return disclaimerIDs;
    }

    public void setDisclaimerIDs(RealmList<Integer> disclaimerIDs) {
        this.disclaimerIDs = disclaimerIDs;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        // Computes the expiry from whatever _createdOn holds now; a later setMaxAge overwrites
        // this result, and a later setTtl overwrites an earlier setMaxAge.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
