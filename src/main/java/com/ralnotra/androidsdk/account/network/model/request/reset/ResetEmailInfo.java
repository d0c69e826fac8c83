/*
 * Request body with the customer's new email address, written by Gson under the key
 * "emailAddress"; the accessors add no checks.
 */
package com.ralnotra.androidsdk.account.network.model.request.reset;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * A change of the customer's email address.
 */
public class ResetEmailInfo extends RootObject {

    @SerializedName("emailAddress")
    private String emailAddress;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
