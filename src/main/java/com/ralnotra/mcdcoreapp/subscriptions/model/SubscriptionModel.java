package com.ralnotra.mcdcoreapp.subscriptions.model;

/**
 * The texts of a subscription's toggle in the privacy settings.
 */
public class SubscriptionModel {

    private String title;
    private String description;
    private boolean textAllowProfiling;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Whether the toggle's text speaks of allowing profiling (the analytics label follows it). */
    public boolean isTextAllowProfiling() {
        return textAllowProfiling;
    }

    public void setTextAllowProfiling(boolean textAllowProfiling) {
        this.textAllowProfiling = textAllowProfiling;
    }
}
