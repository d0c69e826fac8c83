package com.ralnotra.androidsdk.restaurant.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_restaurant_network_model_WeekOpeningHourRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

/**
 * The type Week opening hour. It holds restaurant's opening hour details for given day or week
 */
@RealmClass
public class WeekOpeningHour implements RootStorage,
        com_ralnotra_androidsdk_restaurant_network_model_WeekOpeningHourRealmProxyInterface {

    /**
     * Bookkeeping values in epoch milliseconds. _createdOn is set when the object is constructed,
     * and _maxAge stays -1 until setTtl or setMaxAge replaces it.
     */
    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

    @SerializedName("dayOfWeekId")
    private int dayOfWeekId;

    private String openHourStartTime;

    private String openHourEndTime;

    private boolean is24HoursOpen;

    @SerializedName("services")
    private RealmList<RestaurantService> services;

    /**
     * Instantiates a new Week opening hour.
     */
    public WeekOpeningHour() {
        // A Realm proxy subclass needs its object context injected before the setters below run,
        // because a proxy overrides those setters.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The creation time is the moment of construction. Call setCreatedOn to override it.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
    }


    /**
     * Get day of week id int.
     *
     * @return the int
     */
    public int getDayOfWeekId() {
        return realmGet$dayOfWeekId();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Get open hour end time string.
     *
     * @return the string
     */
    public String getOpenHourEndTime() {
        return realmGet$openHourEndTime();
    }

    /**
     * Get open hour start time string.
     *
     * @return the string
     */
    public String getOpenHourStartTime() {
        return realmGet$openHourStartTime();
    }

    /**
     * Get services list of Restaurant services.
     *
     * @return the list or Restaurant services
     */
    public List<RestaurantService> getServices() {
        return realmGet$services();
    }

    /**
     * Is 24 hours open boolean.
     *
     * @return the boolean
     */
    public boolean is24HoursOpen() {
        return realmGet$is24HoursOpen();
    }

    /**
     * Set 24 hours open. Sets 24 hours open.
     *
     * @param is24HoursOpen the 24 hours open
     */
    public void set24HoursOpen(boolean is24HoursOpen) {
        realmSet$is24HoursOpen(is24HoursOpen);
    }

    /**
     * This changes only _createdOn. A _maxAge already derived by setTtl keeps the old base, so
     * call this before setTtl.
     */
    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Set day of week id. Sets the day number for which opening hours are related.
     *
     * @param dayOfWeekId the day of week id
     */
    public void setDayOfWeekId(int dayOfWeekId) {
        realmSet$dayOfWeekId(dayOfWeekId);
    }

    /**
     * Stores the date as an absolute epoch-millisecond value, whereas setTtl derives the value
     * from the creation time. A null date throws NullPointerException.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Set open hour end time. Sets store closing time for given day.
     *
     * @param openHourEndTime the open hour end time
     */
    public void setOpenHourEndTime(String openHourEndTime) {
        realmSet$openHourEndTime(openHourEndTime);
    }

    /**
     * Set open hour start time. Sets stores opening time for given day.
     *
     * @param openHourStartTime the open hour start time
     */
    public void setOpenHourStartTime(String openHourStartTime) {
        realmSet$openHourStartTime(openHourStartTime);
    }

    /**
     * Sets services.
     *
     * @param services the services
     */
    public void setServices(RealmList<RestaurantService> services) {
        realmSet$services(services);
    }

    /**
     * Reads _createdOn at call time, so the stored max age depends on whether setCreatedOn ran
     * first.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    /**
     * Every accessor goes through realmGet$/realmSet$ so a Realm proxy can override it. Reading or
     * writing the fields directly would bypass a managed object's storage.
     */
    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public int realmGet$dayOfWeekId() {
        return dayOfWeekId;
    }

    @Override
    public boolean realmGet$is24HoursOpen() {
        return is24HoursOpen;
    }

    @Override
    public String realmGet$openHourEndTime() {
        return openHourEndTime;
    }

    @Override
    public String realmGet$openHourStartTime() {
        return openHourStartTime;
    }

    @Override
    public RealmList realmGet$services() {
        return services;
    }

    @Override
    public void realmSet$_createdOn(long _createdOn) {
        this._createdOn = _createdOn;
    }

    @Override
    public void realmSet$_maxAge(long _maxAge) {
        this._maxAge = _maxAge;
    }

    @Override
    public void realmSet$dayOfWeekId(int dayOfWeekId) {
        this.dayOfWeekId = dayOfWeekId;
    }

    @Override
    public void realmSet$is24HoursOpen(boolean is24HoursOpen) {
        this.is24HoursOpen = is24HoursOpen;
    }

    @Override
    public void realmSet$openHourEndTime(String openHourEndTime) {
        this.openHourEndTime = openHourEndTime;
    }

    @Override
    public void realmSet$openHourStartTime(String openHourStartTime) {
        this.openHourStartTime = openHourStartTime;
    }

    @Override
    public void realmSet$services(RealmList services) {
        this.services = services;
    }

}
