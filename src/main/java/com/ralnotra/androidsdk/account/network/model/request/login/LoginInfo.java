/*
 * Takes a sign-in in two shapes. The caller fills userName, password and provider, and mapWith
 * moves them into a CredentialsInfo beside deviceId. The three flat fields are marked @Exclude and
 * have no @SerializedName, while credentials and deviceId have JSON keys.
 */
package com.ralnotra.androidsdk.account.network.model.request.login;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.account.network.model.request.CredentialsInfo;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * A sign-in: the customer's login name, password and provider; what is sent is its credentials and device.
 */
public class LoginInfo extends RootObject {

    @Exclude
    private String userName;

    @Exclude
    private String password;

    @Exclude
    private String provider;

    @SerializedName("credentials")
    private CredentialsInfo credentials;

    @SerializedName("deviceId")
    private String deviceId;

    /**
    * @return the sign-in to send: the login name, password and provider as its credentials.
    */
    public static LoginInfo mapWith(final LoginInfo item) {
       // Builds a new LoginInfo with a new CredentialsInfo: userName becomes loginUsername,
       // password stays password and provider becomes type. For userName "user1" and provider "p",
       // credentials holds loginUsername "user1" and type "p". The result's own userName, password
       // and provider are left null, and any credentials already on item are ignored. A null item
       // throws NullPointerException.
       final LoginInfo info = new LoginInfo();
       final CredentialsInfo credentials = new CredentialsInfo();
       credentials.setLoginUsername(item.getUserName());
       credentials.setPassword(item.getPassword());
       credentials.setType(item.getProvider());
       info.setCredentials(credentials);
       info.setDeviceId(item.getDeviceId());
       return info;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(final String provider) {
        this.provider = provider;
    }

    public CredentialsInfo getCredentials() {
        return credentials;
    }

    public void setCredentials(final CredentialsInfo credentials) {
        this.credentials = credentials;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }
}
