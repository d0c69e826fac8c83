package com.ralnotra.order.model;

/**
 * A point of distribution as the fulfilment list shows it: its pod number (RestaurantService's pod
 * type), whether it is open, its title, description and icon, and the list's state of the row
 * (selected, disabled, or the "currently unavailable" title row).
 */
public class AvailablePOD {

    private final int podNumber;
    private final boolean isOpen;
    private final String title;
    private String description;
    private final int icnResId;
    private boolean podSelected;
    private boolean podDisabled;
    private boolean currentUnavailableTitleVisible;

    public AvailablePOD(int podNumber, boolean isOpen, String title, String description, int icnResId) {
        this.podNumber = podNumber;
        this.isOpen = isOpen;
        this.title = title;
        this.description = description;
        this.icnResId = icnResId;
    }

    public int getPodNumber() {
        return podNumber;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIcnResId() {
        return icnResId;
    }

    public boolean isPodSelected() {
        return podSelected;
    }

    public void setPodSelected(boolean podSelected) {
        this.podSelected = podSelected;
    }

    public boolean isPodDisabled() {
        return podDisabled;
    }

    public void setPodDisabled(boolean podDisabled) {
        this.podDisabled = podDisabled;
    }

    public boolean isCurrentUnavailableTitleVisible() {
        return currentUnavailableTitleVisible;
    }

    public void setCurrentUnavailableTitleVisible(boolean currentUnavailableTitleVisible) {
        this.currentUnavailableTitleVisible = currentUnavailableTitleVisible;
    }
}
