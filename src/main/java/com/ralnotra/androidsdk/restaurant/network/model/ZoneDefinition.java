package com.ralnotra.androidsdk.restaurant.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_restaurant_network_model_ZoneDefinitionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * ZoneDefinition holds the details of the area covered by specific restaurant
 */
@RealmClass
public class ZoneDefinition implements RootStorage,
        com_ralnotra_androidsdk_restaurant_network_model_ZoneDefinitionRealmProxyInterface {

    /**
     * Bookkeeping values in epoch milliseconds. _createdOn is set on construction, and _maxAge is
     * -1 until setTtl or setMaxAge changes it.
     */
    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;


    @SerializedName("zoneId")
    private int zoneId;

    @SerializedName("enable")
    private boolean enable;

    @SerializedName("definition")
    private String definition;

    @SerializedName("ids")
    private String ids;

    @SerializedName("color")
    private String color;

    /**
     * Instantiates a new Zone definition.
     */
    public ZoneDefinition() {
        // The proxy context must be injected before the setters below, which a Realm proxy
        // overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
    }


    /**
     * Get color hexa string of the color assigned to area in which is present restaurant
     *
     * @return the string
     */
    public String getColor() {
        return realmGet$color();
    }

    /**
     * Get definition resembling the area
     *
     * @return the string
     */
    public String getDefinition() {
        return realmGet$definition();
    }

    /**
     * Get ids of the areas for given region.
     *
     * @return the ids
     */
    public String getIds() {
        return realmGet$ids();
    }

    /**
     * Get zone id.
     *
     * @return the zone id
     */
    public int getZoneId() {
        return realmGet$zoneId();
    }

    /**
     * Is enable boolean.
     *
     * @return the boolean
     */
    public boolean isEnable() {
        return realmGet$enable();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Set color. Color to be displayed on map
     *
     * @param color the color
     */
    public void setColor(String color) {
        realmSet$color(color);
    }

    /**
     * This updates only the creation time. Call it before setTtl, because a max age derived
     * earlier is not recomputed.
     */
    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Set definition. Area definition
     *
     * @param definition the definition
     */
    public void setDefinition(String definition) {
        realmSet$definition(definition);
    }

    /**
     * Set enable.
     *
     * @param enable the enable
     */
    public void setEnable(boolean enable) {
        realmSet$enable(enable);
    }

    /**
     * Set ids of the areas.
     *
     * @param ids the ids
     */
    public void setIds(String ids) {
        realmSet$ids(ids);
    }

    /**
     * Stores an absolute epoch-millisecond value rather than a duration. A null date throws
     * NullPointerException.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Derives the max age from the creation time stored at call time, so the result depends on
     * setCreatedOn having run first.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    /**
     * Set zone id.
     *
     * @param zoneId the zone id
     */
    public void setZoneId(int zoneId) {
        realmSet$zoneId(zoneId);
    }

    /**
     * Accessors route through realmGet$/realmSet$ so a managed Realm proxy can serve them from its
     * own storage instead of these fields.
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
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$definition() {
        return definition;
    }

    @Override
    public boolean realmGet$enable() {
        return enable;
    }

    @Override
    public String realmGet$ids() {
        return ids;
    }

    @Override
    public int realmGet$zoneId() {
        return zoneId;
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
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$definition(String definition) {
        this.definition = definition;
    }

    @Override
    public void realmSet$enable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void realmSet$ids(String ids) {
        this.ids = ids;
    }

    @Override
    public void realmSet$zoneId(int zoneId) {
        this.zoneId = zoneId;
    }

}
