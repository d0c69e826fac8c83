/*
 * Holds a latitude and longitude pair as nullable Doubles in a Realm object that Gson maps from
 * the JSON fields latitude and longitude. The public getters and setters go through realmGet$ and
 * realmSet$ so a Realm proxy subclass can route them to the managed store. The object also carries
 * a creation time and maximum age for RootStorage, plus a secure flag that only the realmSet$ and
 * realmGet$ pair can reach. No range check is applied to either coordinate.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_GpsCoordinatesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * GpsCoordinates holds a latitude and longitude.
 */
@RealmClass
public class GpsCoordinates implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_GpsCoordinatesRealmProxyInterface {
    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Defaults to false and has no public setter; only realmSet$_isSecure changes it.
     */
    @Exclude
    private boolean _isSecure;

    /**
     * Boxed Double, so an unset coordinate is null rather than 0.0, which is itself a valid
     * latitude.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public GpsCoordinates() {
        // Only a Realm proxy subclass takes this branch; its context is injected before the
        // timestamp setters call into its overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The creation time is the base that setTtl reads later, so it is stamped here with the
        // current epoch milliseconds.
        setCreatedOn(new Date());
        // new Date(-1).getTime() is -1, the starting maximum age.
        setMaxAge(new Date(-1));
    }

    /**
     * Accessor for latitude.
     *
     * @return The latitude Double.
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    /**
     * Accessor for longitude.
     *
     * @return The longitude Double.
     */
    public Double getLongitude() {
        return realmGet$longitude();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Mutator for latitude.
     *
     * @param latitude latitude.
     */
    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    /**
     * Mutator for longitude.
     *
     * @param longitude longitude.
     **/
    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    public void setMaxAge(@NonNull Date maxAge) {
        // Stores the Date's epoch milliseconds unchanged; a null Date throws NullPointerException
        // despite @NonNull.
        realmSet$_maxAge(maxAge.getTime());
    }

    public void setTtl(long ttl) {
        // Computes the maximum age with the two-argument getMaxAge, which is not defined in this
        // class, from the creation time stored at this moment; a later setCreatedOn leaves the
        // result unchanged.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public boolean realmGet$_isSecure() {
        return _isSecure;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_isSecure(boolean isSecure) {
        _isSecure = isSecure;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }
}
