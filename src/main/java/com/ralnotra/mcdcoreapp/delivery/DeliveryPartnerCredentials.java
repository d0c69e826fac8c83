package com.ralnotra.mcdcoreapp.delivery;

/**
 * What the delivery partner's sign-in needs: the app's client id and the authorization address.
 */
public class DeliveryPartnerCredentials {

    private String clientId;
    private String authorizationUri;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAuthorizationUri() {
        return authorizationUri;
    }

    public void setAuthorizationUri(String authorizationUri) {
        this.authorizationUri = authorizationUri;
    }
}
