package com.ralnotra.homedashboard.model;

/**
 * A section's name and its position on the home dashboard, handed to the section for analytics;
 * the hero hands on its header text.
 */
public class AnalyticsModel {
    private String sectionName;
    private Integer sectionPosition;
    private String sectionHeader;

    public AnalyticsModel() {
    }

    public AnalyticsModel(String sectionName, String sectionHeader) {
        this.sectionName = sectionName;
        this.sectionHeader = sectionHeader;
    }

    public String getSectionHeader() {
        return sectionHeader;
    }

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
