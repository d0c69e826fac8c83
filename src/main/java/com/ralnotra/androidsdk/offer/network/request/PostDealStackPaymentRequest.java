/*
 * Describes the deal stack payment post. The base filter is removed, and the remaining params are
 * sent as a query string on the URL with an empty body. The result is typed as DealStackDetail.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PostDealStackPaymentRequest<T> extends OfferBaseRequest<T> {

    public PostDealStackPaymentRequest() {

    }

    @Override
    public String getOperationName() {
        return "postDealStackPayment";
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The base always adds filter, so removing it keeps it out of the query string built from
        // these params.
        params.remove("filter");
        return params;
    }

    @Override
    public String getUrl() {
        // The query string is appended after buildUrl, so the params go in the URL and not in the
        // body.
        String url = buildUrl(getEndpoint().getPath());
        try {
            url += getQueryString();
        } catch (UnsupportedEncodingException e) {
            // A failed encoding is rethrown unchecked as an McDException with code -10033, so
            // getUrl declares no checked exception.
            throw new McDException(-10033, e);
        }
        return url;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return DealStackDetail.class;
    }

    @NonNull
    @Override
    public byte[] getBody() {
        // A zero-length array, not null, so the request is sent with an empty body.
        return new byte[0];
    }
}
