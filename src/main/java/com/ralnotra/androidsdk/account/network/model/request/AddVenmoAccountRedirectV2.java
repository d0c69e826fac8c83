/*
 * Wraps an AddVenmoAccountRedirect and a ClientInfo in one request object for Gson.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;

/**
 * A Venmo account to add, with the client it is added from.
 */
public class AddVenmoAccountRedirectV2 extends RootObject {

    /**
     * The Java name differs from the JSON key, because Gson writes this object under "braintree".
     * Renaming the field leaves the JSON unchanged, but changing the annotation changes it.
     */
    @SerializedName("braintree")
    private AddVenmoAccountRedirect addVenmoAccountRedirect;

    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    public AddVenmoAccountRedirect getAddVenmoAccountRedirect() {
        return addVenmoAccountRedirect;
    }

    public void setAddVenmoAccountRedirect(final AddVenmoAccountRedirect addVenmoAccountRedirect) {
        this.addVenmoAccountRedirect = addVenmoAccountRedirect;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(final ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
