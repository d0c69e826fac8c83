/*
 * Stores one schedule entry that pairs an integer menu type with an integer week day and a start
 * and end time string, as a Gson-filled Realm record. Neither integer is range-checked here, and
 * the times stay unparsed strings.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * One day part of a restaurant: the menu type served on a week day between two times.
 */
@RealmClass
public class StoreMenuTypeCalendar implements RootStorage {

    /**
     * Both ints are primitive, so a missing menuTypeID or weekDay reads as 0, which cannot be told
     * apart from a real 0 value.
     */
    @SerializedName("menuTypeID")
    private int menuTypeID;

    @SerializedName("weekDay")
    private int weekDay;

    /**
     * Nothing checks that startTime comes before endTime.
     */
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @Exclude
    private long _maxAge = -1;

    public int getMenuTypeID() {
        return menuTypeID;
    }

    public void setMenuTypeID(final int menuTypeID) {
        this.menuTypeID = menuTypeID;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(final int weekDay) {
        this.weekDay = weekDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
