package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class RemoveFromDealStackRequest<T> extends OfferBaseRequest<T> {

    public final int offerId;

    public RemoveFromDealStackRequest(int offerId) {
        this.offerId = offerId;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Removes the filter=summary entry added by the base class.
        if (params.containsKey("filter")) {
            params.remove("filter");
        }
        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        // Unlike the other requests, the id is filled in after buildUrl, using the root locale.
        // Any literal % in the built URL is read as a format specifier.
        return String.format(Locale.ROOT, buildUrl(getEndpoint().getPath()), offerId);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return DealStackDetail.class;
    }

    @Override
    public String getOperationName() {
        return "deleteDealStack";
    }
}
