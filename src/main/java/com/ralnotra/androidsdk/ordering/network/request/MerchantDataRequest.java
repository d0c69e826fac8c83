/*
 * Requests payment custom data for one payment method at one store and returns a RealmList of
 * CyberSourceMerchantData taken from paymentCustomData.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.ordering.network.model.basket.CyberSourceMerchantData;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MerchantDataRequest<T> extends OrderingBaseRequest<T> {

    /**
     * Both fields are public and mutable, and they are read when getParams runs, not when the
     * request is built.
     */
    public int paymentMethodId;
    public int posStoreNumber;

    public MerchantDataRequest(int paymentId, int posStoreNumber) {
        this.paymentMethodId = paymentId;
        this.posStoreNumber = posStoreNumber;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        params.clear();
        // After clearing drops the base filter, the store number goes in as a String and the
        // method id as a boxed Integer, so 42 and 7 give posStoreNumber="42" and
        // paymentMethodId=7.
        params.put("posStoreNumber", String.valueOf(posStoreNumber));
        params.put("paymentMethodId", paymentMethodId);
        return params;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return new TypeToken<RealmList<CyberSourceMerchantData>>() {}.getType();
    }

    @Override
    public String getOperationName() {
        return "getMerchantData";
    }

    @Override
    public String getResponseKey() {
        return "paymentCustomData";
    }
}
