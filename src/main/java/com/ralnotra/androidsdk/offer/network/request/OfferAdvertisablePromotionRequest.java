/*
 * Describes the call for one promotion's advertisable promotions. The promotion id is formatted
 * into the endpoint path. The result is typed as a RealmList of AdvertisablePromotion and read
 * under a nested response key. It does not override getParams, so unlike most sibling requests it
 * keeps the base filter=summary param.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperAdvertisablePromotion;
import com.ralnotra.androidsdk.offer.network.model.AdvertisablePromotion;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Request to get promotions that are advertisable to the user
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class OfferAdvertisablePromotionRequest<T> extends OfferBaseRequest<T> {

    /**
     * Final, so every URL built by this request uses the same id.
     */
    public final long promotionId;

    public OfferAdvertisablePromotionRequest(long promotionId) {
        this.promotionId = promotionId;
    }

    @NonNull
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperAdvertisablePromotion.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // The endpoint path is a format pattern. With a pattern ending in %d and id 42,
        // Locale.ENGLISH yields a path ending in 42, with ASCII digits and no grouping.
        url = String.format(Locale.ENGLISH, url, promotionId);
        return buildUrl(url);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the RealmList element type, which erasure would
        // lose with a plain class literal.
        return new TypeToken<RealmList<AdvertisablePromotion>>() {}.getType();
    }

    @Override
    public String getOperationName() {
        return "advertisablePromotion";
    }

    @Override
    public String getResponseKey() {
        // The dotted key names advertisablePromotions inside restaurant in the response.
        return "restaurant.advertisablePromotions";
    }
}
