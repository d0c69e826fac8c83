/*
 * Request for the deletePaymentMethod endpoint that targets one payment method by id inside a
 * market-specific URL and adds the Android platform header.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.CoreManager;

import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DeletePaymentMethodRequest<T> extends AccountBaseRequest<T> {

    public final String paymentMethodId;

    public DeletePaymentMethodRequest(String id) {
        paymentMethodId = id;
    }

    @NonNull
    @Override
    public String getUrl() {
        String marketName = (String) CoreManager.getConfiguration().get("market");

        String basePath = getEndpoint().getPath();
        // The path needs two placeholders in order, market first and then the id. For example,
        // "/%s/methods/%s" with "us" and "42" gives "/us/methods/42".
        return buildUrl(String.format(Locale.ENGLISH, basePath, marketName, paymentMethodId));
    }

    @Override
    @NonNull
    public Map<String, String> getHeaders() {
        Map<String, String> map = super.getHeaders();
        map.put("mcd-devicePlatform", "Android");
        return map;
    }

    @Override
    public String getEndpointName() {
        return "deletePaymentMethod";
    }
}
