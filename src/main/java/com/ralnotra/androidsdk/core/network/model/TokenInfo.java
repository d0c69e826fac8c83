package com.ralnotra.androidsdk.core.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class TokenInfo implements RootStorage {

    /**
     * Ignored by Realm; this names the primary key field, id, for queries.
     */
    @Ignore
    public static final String PRIMARY_KEY = "id";

    /**
     * <p>Access token used for API invocation.
     * </p>
     */
    @SerializedName(value = "accessToken", alternate = "token")
    private String accessToken;

    /**
     * <p>Refresh token used to refresh access token.
     * </p>
     */
    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * <p>Number of seconds till which the access token will be valid.
     * </p>
     */
    @SerializedName("expires")
    private int expires;

    /**
     * The constructor sets id to 1 and there is no setter, so instances created here share one
     * primary key and a stored one takes the place of the previous one.
     */
    @PrimaryKey
    private int id;

    /**
     * <p>Private property maintained to understand how much time token info
     * has been persisted in DB.</p>
     */
    @Exclude
    private long _maxAge;

    /**
     * <p>Most recent time when this object was updated.</p>
     */
    @Exclude
    private long _createdOn;

    public TokenInfo() {

        this._createdOn = new Date().getTime();
        this._maxAge = -1;
        this.id = 1;
    }

    /**
     * <p>Set the MaxAge of the object.
     * </p>
     */
    public void setMaxAge(@NonNull final Date date) {
        this._maxAge = date.getTime();
    }

    /**
     * <p>Value of maxAge, it is also called MaxAge Plus created time.
     * </p>
     *
     * @return long expiry.
     */
    @Override
    public long getMaxAge() {
        return this._maxAge;
    }

    public void setTtl(long seconds) {
        // Relative to _createdOn, so set the creation date before calling this.
        this._maxAge = (getMaxAge(this._createdOn, seconds));
    }

    public int getId() {
        return id;
    }

    /**
     * <p>Access token to be used during application invocation.</p>
     *
     * @return Access token string.
     */
    public String getAccessToken() {

        return this.accessToken;
    }

    /**
     * <p>Setting access token to the value received from server.
     * </p>
     * @param value token received from server.
     */
    public void setAccessToken(final String value) {

        this.accessToken = value;
    }

    /**
     * <p>Refresh Token to be used.
     * </p>
     * @return refreshToken string.
     */
    public String getRefreshToken() {
        return this.refreshToken;
    }

    /**
     * <p>Setting refresh token received from server.
     * </p>
     * @param value token received from server.
     */
    public void setRefreshToken(final String value) {

        this.refreshToken = value;
    }

    /**
     * <p>Expiry time of the token received.
     * </p>
     * @return tokenExpiry in seconds, or -1 if not set.
     */
    public int getExpires() {
        // A value of 0, which is what an absent "expires" field leaves, is reported as -1.
        // toString prints the raw field instead.
        return this.expires==0? -1: this.expires;
    }

    /**
     * <p>Setting expiry time received with the token.
     * </p>
     */
    public void setExpires(final int expires) {
        this.expires = expires;
    }

    public void setCreatedOn(@NonNull Date date) {
        this._createdOn = date.getTime();
    }

    @Override
    public String toString() {

        // Prints only whether an access token is present, never the token itself; the refresh
        // token is not printed.
        return "TokenInfo{maxAge=" +_maxAge +
                ", expires=" + this.expires +
                ", is token available=" + (this.accessToken !=null) +
                '}';
    }
}
