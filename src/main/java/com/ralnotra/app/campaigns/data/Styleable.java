package com.ralnotra.app.campaigns.data;

/**
 * Interface for a data items which support styling.
 */
interface Styleable {
    /**
     * Each call may build a new style; nothing here caches it.
     */
    CampaignStyle createStyle();
}
