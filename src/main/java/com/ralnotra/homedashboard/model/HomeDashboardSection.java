package com.ralnotra.homedashboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * One section of the home dashboard ("HERO", "MENU", "DEALS", "PROMOTION", "pendingOrder", ...),
 * as the configuration lists them.
 */
public class HomeDashboardSection {
    @SerializedName("Name")
    private String sectionName;
    @SerializedName("enabled")
    private boolean enabled;

    public HomeDashboardSection(String sectionName, boolean enabled) {
        this.sectionName = sectionName;
        this.enabled = enabled;
    }

    public String getSectionName() {
        return sectionName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
