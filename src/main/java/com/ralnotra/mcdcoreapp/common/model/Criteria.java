/*
 * Gson fills this from JSON, binding each field to its key through @SerializedName. The class only
 * stores and returns these targeting values; it checks none of them and holds no logic of its own.
 */
package com.ralnotra.mcdcoreapp.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * When and to whom a hero or promo shows: its audience, rank, event ("register", ...), impressions,
 * app-open range and date windows.
 */
public class Criteria {
    @SerializedName("audience")
    private int audience;
    @SerializedName("rank")
    private int rank;
    /**
     * Boxed so that it stays null when the JSON has no such key, which callers can tell apart from
     * false. The int fields read 0 in that case instead.
     */
    @SerializedName("firstTimeUse")
    private Boolean firstTimeUse;
    @SerializedName("numberOfImpressions")
    private int numberOfImpressions;
    /**
     * A single string as it arrives in the JSON, not a list; it stays null when the key is absent.
     */
    @SerializedName("events")
    private String events;
    @SerializedName("appOpenStartCount")
    private int appOpenStartCount;
    @SerializedName("appOpenEndCount")
    private int appOpenEndCount;
    /**
     * The elements are this package's own DateFormat type, not java.text.DateFormat, since that
     * class is not imported. getDates and setDates pass the list reference itself, so changes made
     * through it show here.
     */
    @SerializedName("dates")
    private List<DateFormat> dates;

    public int getAudience() {
        return audience;
    }

    public void setAudience(int audience) {
        this.audience = audience;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Boolean getFirstTimeUse() {
        return firstTimeUse;
    }

    public void setFirstTimeUse(Boolean firstTimeUse) {
        this.firstTimeUse = firstTimeUse;
    }

    public int getNumberOfImpressions() {
        return numberOfImpressions;
    }

    public void setNumberOfImpressions(int numberOfImpressions) {
        this.numberOfImpressions = numberOfImpressions;
    }

    public String getEvents() {
        return events;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public int getAppOpenStartCount() {
        return appOpenStartCount;
    }

    public void setAppOpenStartCount(int appOpenStartCount) {
        this.appOpenStartCount = appOpenStartCount;
    }

    public int getAppOpenEndCount() {
        return appOpenEndCount;
    }

    public void setAppOpenEndCount(int appOpenEndCount) {
        this.appOpenEndCount = appOpenEndCount;
    }

    public List<DateFormat> getDates() {
        return dates;
    }

    public void setDates(List<DateFormat> dates) {
        this.dates = dates;
    }
}
