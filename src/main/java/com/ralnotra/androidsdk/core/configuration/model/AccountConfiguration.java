package com.ralnotra.androidsdk.core.configuration.model;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the account module (the "account" block of the module configurations).
 */
public class AccountConfiguration {

    /**
     * Whether a new account is verified by email before it is used.
     */
    @SerializedName("emailVerification")
    private boolean emailVerification;

    public boolean getEmailVerification() {
        return emailVerification;
    }
}
