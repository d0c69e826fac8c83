package com.ralnotra.homedashboard.model;

/**
 * A section's name and its position on the home dashboard, handed to the section for analytics.
 */
public class AnalyticsModel {
    private String sectionName;
    private Integer sectionPosition;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Integer getSectionPosition() {
        return sectionPosition;
    }

    public void setSectionPosition(Integer sectionPosition) {
        this.sectionPosition = sectionPosition;
    }
}
