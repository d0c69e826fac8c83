/*
 * A plain holder for what a social provider hands back after sign-in: the user and e-mail
 * identifiers, a channel number, the provider's token and the user's names. Each field starts
 * empty (null, or 0 for the channel) and is read and written only through its getter and setter,
 * with no checks or conversion.
 */
package com.ralnotra.account.social.model;

/**
 * The user's details from a social sign-in.
 */
public class SocialLoginResponse {

    private String userID;
    private String emailID;
    /**
     * Held as a number, not a string; it stays 0 until setChannelID is called.
     */
    private int channelID;
    private String token;
    private String firstName;
    private String lastName;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
