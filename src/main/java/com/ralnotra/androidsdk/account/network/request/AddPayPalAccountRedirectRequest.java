/*
 * Request for the addPayPalRedirect endpoint whose reply is parsed as an AccountRedirectResult and
 * whose URL is built from a market-specific path.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult;
import com.ralnotra.androidsdk.core.internal.CoreManager;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AddPayPalAccountRedirectRequest<T> extends AccountBaseRequest<T> {

    @NonNull
    @Override
    public Type getResponseType() {
        return AccountRedirectResult.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        // The endpoint path is a format pattern whose first placeholder takes the configured
        // market. For example, "/%s/paypal" with market "us" becomes "/us/paypal" before buildUrl;
        // a missing market key formats as the text null.
        String marketName = (String) CoreManager.getConfiguration().get("market");

        String basePath = getEndpoint().getPath();
        return buildUrl(String.format(Locale.ENGLISH, basePath, marketName));
    }

    @Override
    public String getEndpointName() {
        return "addPayPalRedirect";
    }

}
