/*
 * Pairs an order request reference with its localized texts. The texts are kept as one string
 * handled by JSONToStringConverter instead of as nested objects. The @Exclude creation time and
 * max age serve RootStorage, and setTtl derives the max age from the creation time set at the
 * call.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The localized texts (as JSON) of an item that a cart total refers to outside the menu.
 */
@RealmClass
public class CartTotalExternalReferenceLocalization implements RootStorage {

    @SerializedName("reference")
    private OrderRequestReference reference;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public OrderRequestReference getReference() {
        return reference;
    }

    public void setReference(OrderRequestReference reference) {
        this.reference = reference;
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
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    /**
     * Declared after the methods but mapped like the other fields, under the localizations key.
     * The string is not parsed in this class, so callers that need the texts parse it themselves.
     */
    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("localizations")
    private String localizations;

    public String getLocalizations() {
        return localizations;
    }

    public void setLocalizations(String localizations) {
        this.localizations = localizations;
    }
}
