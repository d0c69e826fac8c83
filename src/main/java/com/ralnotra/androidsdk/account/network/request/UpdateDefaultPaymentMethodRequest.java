/*
 * Request that makes a stored payment method the customer's default. getUrl fills the configured
 * path template with the market, read from the core configuration when the URL is built, and with
 * the stored payment id given to the constructor. getHeaders adds a platform header to the headers
 * of the base request.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.CoreManager;

import java.util.Locale;
import java.util.Map;

/**
 * Makes a stored payment method the customer's default. The path takes the market and the id of
 * the payment method.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class UpdateDefaultPaymentMethodRequest<T> extends AccountBaseRequest<T> {

    public final String storedPaymentId;

    public UpdateDefaultPaymentMethodRequest(final String storedPaymentId) {
        this.storedPaymentId = storedPaymentId;
    }

    @NonNull
    @Override
    public String getUrl() {
        // The market is looked up on each getUrl call, so it follows configuration changes. If
        // "market" is missing, this is null and format writes "null" into the path.
        final String marketName = (String) CoreManager.getConfiguration().get("market");
        // Arguments fill the path's placeholders in order, market first. For example, a path
        // "/%s/payments/%s" with market "US" and id "42" gives "/US/payments/42".
        return buildUrl(String.format(Locale.ENGLISH, getEndpoint().getPath(), marketName, storedPaymentId));
    }

    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        // Adds the header to the map that the base class returned, so that map must be mutable.
        final Map<String, String> map = super.getHeaders();
        map.put("mcd-devicePlatform", "Android");
        return map;
    }

    @Override
    public String getEndpointName() {
        return "updateDefaultPaymentMethod";
    }
}
