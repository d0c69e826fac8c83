package com.ralnotra.mcdcoreapp.order.model;

/**
 * Whether a restaurant (or one of its pods) is open now, with today's opening hours and, when it
 * is closed, the time it opens again.
 */
public class StoreStatusInfo {

    public enum StoreCurrentStatus {
        OPEN,
        CLOSED
    }

    private StoreCurrentStatus status;
    private String currentDayStartTime;
    private String currentDayEndTime;
    private String currentDayStoreHours;
    private String closeOpenTime;
    private boolean showTomorrow;
    private boolean is24HrsOpen;

    public StoreCurrentStatus getStatus() {
        return status;
    }

    public void setStatus(StoreCurrentStatus status) {
        this.status = status;
    }

    public String getCurrentDayStartTime() {
        return currentDayStartTime;
    }

    public void setCurrentDayStartTime(String currentDayStartTime) {
        this.currentDayStartTime = currentDayStartTime;
    }

    public String getCurrentDayEndTime() {
        return currentDayEndTime;
    }

    public void setCurrentDayEndTime(String currentDayEndTime) {
        this.currentDayEndTime = currentDayEndTime;
    }

    /**
     * Today's hours as shown to the guest, e.g. "6:00 AM - 11:00 PM".
     */
    public String getCurrentDayStoreHours() {
        return currentDayStoreHours;
    }

    public void setCurrentDayStoreHours(String currentDayStoreHours) {
        this.currentDayStoreHours = currentDayStoreHours;
    }

    /**
     * The time a closed restaurant opens again.
     */
    public String getCloseOpenTime() {
        return closeOpenTime;
    }

    public void setCloseOpenTime(String closeOpenTime) {
        this.closeOpenTime = closeOpenTime;
    }

    /**
     * True when the restaurant opens again only tomorrow.
     */
    public boolean isShowTomorrow() {
        return showTomorrow;
    }

    public void setShowTomorrow(boolean showTomorrow) {
        this.showTomorrow = showTomorrow;
    }

    public boolean is24HrsOpen() {
        return is24HrsOpen;
    }

    public void set24HrsOpen(boolean is24HrsOpen) {
        this.is24HrsOpen = is24HrsOpen;
    }
}
