/*
 * Stores the announcement channel a user opts into as a Realm object that Gson can also fill from
 * "registrationChannel". Every read and write goes through the realmGet$ and realmSet$ accessors
 * rather than the fields. A Realm proxy subclass can override these accessors to reach the
 * database, while a plain instance uses the fields below. Each instance records its creation time
 * and a maximum age in milliseconds, which the RootStorage contract exposes through getMaxAge.
 */
package com.ralnotra.androidsdk.account.network.model.request.registration;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_account_network_model_request_registration_ChannelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Defines the channel that the user opts to receive announcements.
 */
@RealmClass
public class Channel implements RootStorage,
        com_ralnotra_androidsdk_account_network_model_request_registration_ChannelRealmProxyInterface {

    @SerializedName("registrationChannel")
    private String registrationChannel;

    /**
     * Milliseconds since the epoch, taken from Date.getTime, set once in the constructor and
     * changeable through setCreatedOn.
     */
    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;


    /**
     * For a managed proxy the Realm context must be injected before the realmSet$ calls below.
     * Otherwise those calls would run against an object with no context.
     */
    public Channel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        // Starts at -1 and keeps that value until setMaxAge or setTtl replaces it.
        realmSet$_maxAge(-1L);
    }

    /**
     * @inheritDoc
     */
    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }


    /**
     * Gets the registration channel that user opted.
     *
     * @return Input value posed by user.
     */
    @NonNull
    public String getRegistrationChannel() {
        return realmGet$registrationChannel();
    }


    /**
     * Sets the time in milliseconds at which the object was created.
     *
     * @param createdOn The date the object was created.
     */
    public void setCreatedOn(@NonNull final Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Sets the real validation value in milliseconds within which the object is not flushed
     * automatically from the storage data.
     *
     * @param time The real value in milliseconds.
     */
    public void setMaxAge(@NonNull final Date time) {
        // Stores the absolute time of the given Date, not a duration, so the caller passes the
        // moment at which the object may be flushed.
        realmSet$_maxAge(time.getTime());
    }


    /**
     * Sets the channel the customer opts in with.
     *
     * @param idProfile The registration channel.
     */
    public void setRegistrationChannel(@NonNull final String idProfile) {
        realmSet$registrationChannel(idProfile);
    }

    /**
     * Sets the maximum age from the creation time and the given time to live.
     *
     * @param ttl The time to live.
     */
    public void setTtl(final long ttl) {
        // Combines the stored creation time with ttl through the two-argument getMaxAge from a
        // supertype. Calling setCreatedOn afterwards does not recompute this value, so set the
        // creation time first.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public String realmGet$registrationChannel() {
        return registrationChannel;
    }

    @Override
    public void realmSet$_createdOn(final long createdOn) {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(final long maxAge) {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$registrationChannel(final String registrationChannel) {
        this.registrationChannel = registrationChannel;
    }
}
