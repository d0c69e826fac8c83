/*
 * Request for the redirect endpoint that targets a market-specific URL, adds an Android platform
 * header and parses the reply as a CardResult, following the same pattern as the add-card request.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.model.CardResult;
import com.ralnotra.androidsdk.core.internal.CoreManager;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RedirectShopperRequest<T> extends AccountBaseRequest<T> {
    @NonNull
    @Override
    public String getUrl() {
        // The configured market name fills the first format placeholder of the endpoint path, and
        // buildUrl then resolves the full URL.
        String marketName = (String) CoreManager.getConfiguration().get("market");

        String basePath = getEndpoint().getPath();
        return buildUrl(String.format(Locale.ENGLISH, basePath, marketName));
    }

    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        // Adds to the base request's headers, which relies on super.getHeaders() returning a
        // mutable map.
        Map<String, String> map = super.getHeaders();
        map.put("mcd-devicePlatform", "Android");
        return map;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return CardResult.class;
    }

    @Override
    public String getEndpointName() {
        return "redirect";
    }
}
