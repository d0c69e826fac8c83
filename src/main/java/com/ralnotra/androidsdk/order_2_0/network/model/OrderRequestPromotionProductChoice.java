/*
 * Holds one promotion product choice as a Realm-stored, Gson-serialized record: ID, mode, defaults
 * and adjust are request data, while _createdOn and _maxAge are @Exclude bookkeeping read through
 * the RootStorage contract. Every public getter and setter goes through the realmGet$/realmSet$
 * accessors of the generated proxy interface, so a proxy can take over field access. The
 * constructor stamps the creation time, and setTtl derives the max age from it.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxyInterface;

import java.util.Date;

/**
 * One choice of a promotion's product: the choice's product ID, its mode, and the default and
 * adjustable options.
 */
@RealmClass
public class OrderRequestPromotionProductChoice implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxyInterface {

    @SerializedName("ID")
    private Long ID;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    @SerializedName("defaults")
    private RealmList<Long> defaults;

    @SerializedName("adjust")
    private RealmList<String> adjust;

    @SerializedName("mode")
    private String mode;

    /**
     * Creation time starts as the current wall-clock milliseconds and max age as -1. Both keep
     * these values until setCreatedOn, setMaxAge or setTtl replaces them.
     */
    public OrderRequestPromotionProductChoice() {
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
    }

    public Long getID() {
        return realmGet$ID();
    }

    public void setID(Long ID) {
        realmSet$ID(ID);
    }

    public RealmList<Long> getDefaults() {
        return realmGet$defaults();
    }

    public void setDefaults(RealmList<Long> defaults) {
        realmSet$defaults(defaults);
    }

    public RealmList<String> getAdjust() {
        return realmGet$adjust();
    }

    public void setAdjust(RealmList<String> adjust) {
        realmSet$adjust(adjust);
    }

    public String getMode() {
        return realmGet$mode();
    }

    public void setMode(String mode) {
        realmSet$mode(mode);
    }

    /**
     * Fluent form of setAdjust: it returns this so a choice can be built in one chain, e.g. new
     * OrderRequestPromotionProductChoice().adjust(a).defaults(d). The list is stored by reference,
     * so later changes to it show in the choice.
     */
    public OrderRequestPromotionProductChoice adjust(RealmList<String> adjust) {
        realmSet$adjust(adjust);
        return this;
    }

    /**
     * Fluent twin of setDefaults, with the same by-reference storage of the list.
     */
    public OrderRequestPromotionProductChoice defaults(RealmList<Long> defaults) {
        realmSet$defaults(defaults);
        return this;
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Max age comes from the inherited getMaxAge(createdOn, ttl), using the creation time as it is
     * at the moment of the call. Call setCreatedOn first if the creation time must change, because
     * a later setCreatedOn does not move a max age already set here.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public Long realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(Long value) {
        this.ID = value;
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        this._createdOn = value;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        this._maxAge = value;
    }

    @Override
    public RealmList<Long> realmGet$defaults() {
        return defaults;
    }

    @Override
    public void realmSet$defaults(RealmList<Long> value) {
        this.defaults = value;
    }

    @Override
    public RealmList<String> realmGet$adjust() {
        return adjust;
    }

    @Override
    public void realmSet$adjust(RealmList<String> value) {
        this.adjust = value;
    }

    @Override
    public String realmGet$mode() {
        return mode;
    }

    @Override
    public void realmSet$mode(String value) {
        this.mode = value;
    }

}
