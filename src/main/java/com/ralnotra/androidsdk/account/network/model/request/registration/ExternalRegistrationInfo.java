/*
 * Request model for a registration through an external provider, with the provider's token and the
 * customer's email and name, each written by Gson under its @SerializedName key. The static
 * mapWith builds the copy that is sent, and the getters and setters only read or write their
 * fields.
 */
package com.ralnotra.androidsdk.account.network.model.request.registration;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * An account registered through an external provider, linked with the provider's token.
 */
public class ExternalRegistrationInfo extends RootObject {

    @SerializedName("provider")
    private String provider;

    @SerializedName("token")
    private String token;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
    * @return a copy of the registration to send.
    */
    public static ExternalRegistrationInfo mapWith(final ExternalRegistrationInfo item) {
       // Makes a new instance and copies all five fields through the getters and setters. The
       // fields are immutable Strings, so later changes to item do not reach the copy. A null item
       // throws NullPointerException at the first getter.
       final ExternalRegistrationInfo info = new ExternalRegistrationInfo();
       info.setProvider(item.getProvider());
       info.setToken(item.getToken());
       info.setEmail(item.getEmail());
       info.setFirstName(item.getFirstName());
       info.setLastName(item.getLastName());
       return info;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(final String provider) {
        this.provider = provider;
    }

    public String getToken() {
        return token;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }
}
