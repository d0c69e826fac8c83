/*
 * Request body for a password change, with the current and the new password under the keys
 * "oldPassword" and "newPassword". The accessors only read and write the fields, with no checks on
 * either value.
 */
package com.ralnotra.androidsdk.account.network.model.request.reset;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * A change of password: the old and the new one.
 */
public class ChangePasswordInfo extends RootObject {

    @SerializedName("oldPassword")
    private String oldPassword;

    @SerializedName("newPassword")
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(final String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(final String newPassword) {
        this.newPassword = newPassword;
    }
}
