/*
 * Describes the offer audit call for the configured market. The market id is read from the core
 * configuration and formatted into the endpoint path. The base filter param is removed, no
 * response key is named, and the result is typed as OfferAuditResponse.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.offer.network.model.OfferAuditResponse;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

/**
 * Request for the offer audit of the current market.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@SuppressWarnings("all")
public class OfferAuditRequest<T> extends OfferBaseRequest<T> {

    /**
     * This constant is null, so getResponseKey returns null for this request.
     */
    public static final String auditPath = null;

    public OfferAuditRequest() {

    }

    @Override
    public String getResponseKey() {
        return auditPath;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        if (params.containsKey("filter")) {
            params.remove("filter");
        }

        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // The cast throws ClassCastException if the "market" entry is not a String. If the path
        // uses %s, a missing entry is formatted as the text "null".
        String marketId = (String) CoreManager.getConfiguration().get("market");
        url = String.format(Locale.ENGLISH, url, marketId);

        return buildUrl(url);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return OfferAuditResponse.class;
    }

    @Override
    public String getOperationName() {
        return "offerAudit";
    }
}
