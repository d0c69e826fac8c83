/*
 * Wraps an AddPayPalAccountRedirect and a ClientInfo in one request object for Gson.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;

/**
 * A PayPal account to add, with the client it is added from.
 */
public class AddPayPalAccountRedirectV2 extends RootObject {

    /**
     * The Java name differs from the JSON key, because Gson writes this object under "braintree".
     * Renaming the field leaves the JSON unchanged, but changing the annotation changes it.
     */
    @SerializedName("braintree")
    private AddPayPalAccountRedirect addPayPalAccountRedirect;

    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    public AddPayPalAccountRedirect getAddPayPalAccountRedirect() {
        return addPayPalAccountRedirect;
    }

    public void setAddPayPalAccountRedirect(final AddPayPalAccountRedirect addPayPalAccountRedirect) {
        this.addPayPalAccountRedirect = addPayPalAccountRedirect;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(final ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
