/*
 * Request for the viewPaymentMethods endpoint that reads a market-specific URL with the Android
 * platform header. It parses the reply as a PaymentWallet and names RequestMapperPaymentWallet as
 * its mapper.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.mapper.RequestMapperPaymentWallet;
import com.ralnotra.androidsdk.account.network.model.PaymentWallet;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PaymentMethodRequest<T> extends AccountBaseRequest<T> {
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
        return PaymentWallet.class;
    }

    @Override
    public String getEndpointName() {
        return "viewPaymentMethods";
    }

    /**
     * The wallet mapper is paired with the PaymentWallet response type above, so the two must
     * change together.
     */
    @Nullable
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperPaymentWallet.class;
    }
}
