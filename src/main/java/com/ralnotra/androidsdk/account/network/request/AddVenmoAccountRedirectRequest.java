/*
 * Request for the addVenmoRedirect endpoint whose reply is parsed as an AccountRedirectResult and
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
public class AddVenmoAccountRedirectRequest<T> extends AccountBaseRequest<T> {

    @NonNull
    @Override
    public String getUrl() {
        // The endpoint path is a format pattern whose first placeholder takes the configured
        // market. For example, "/%s/venmo" with market "us" becomes "/us/venmo" before buildUrl; a
        // missing market key formats as the text null.
        String marketName = (String) CoreManager.getConfiguration().get("market");

        String basePath = getEndpoint().getPath();
        return buildUrl(String.format(Locale.ENGLISH, basePath, marketName));
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return AccountRedirectResult.class;
    }

    @Override
    public String getEndpointName() {
        return "addVenmoRedirect";
    }

}
