/*
 * Builds the request that posts to a deal stack chosen by an integer id. The id is formatted into
 * the endpoint path, the query string is appended, the body is empty and the reply is read as
 * DealStackDetail.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AddToDealStackRequest<T> extends OfferBaseRequest<T> {

    public AddToDealStackRequest(int dealStackId) {
        this.dealStackId = dealStackId;
    }

    public final int dealStackId;

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        if (map.containsKey("filter")) {
            map.remove("filter");
        }
        return map;
    }


    @Override
    @NonNull
    public String getUrl() {
        // Locale.ROOT keeps the id in ASCII digits whatever the device locale, so with a %d in the
        // built URL an id of 42 yields .../42.
        String url = String.format(Locale.ROOT, buildUrl(getEndpoint().getPath()), dealStackId);
        try {
            return url + getQueryString();
        } catch (UnsupportedEncodingException e) {
            // An encoding failure from getQueryString is rethrown as an unchecked McDException
            // that carries -10033 and the original cause.
            throw new McDException(-10033, e);
        }
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return DealStackDetail.class;
    }

    @Override@NonNull
    public byte[] getBody() {
        return new byte[0];
    }

    @Override
    public String getOperationName() {
        return "postDealStack";
    }
}
