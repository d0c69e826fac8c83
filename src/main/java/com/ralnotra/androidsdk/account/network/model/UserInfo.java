/*
 * Holds the identity and token of a signed-in user as Gson reads it from JSON, with a getter and
 * setter for each key. Unlike the payment models it is neither a Realm class nor a RootStorage, so
 * it has no getMaxAge and Realm does not store it through this class.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user signed in through a social provider.
 */
public class UserInfo {

    @SerializedName("internalId")
    private String internalId;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * The token is held as plain text and handed out by getToken as it is. Nothing here checks,
     * expires or clears it.
     */
    @SerializedName("token")
    private String token;

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(final String internalId) {
        this.internalId = internalId;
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

    public String getToken() {
        return token;
    }

    public void setToken(final String token) {
        this.token = token;
    }
}
