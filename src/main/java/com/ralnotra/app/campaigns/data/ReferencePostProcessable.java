package com.ralnotra.app.campaigns.data;

/**
 * Interface for a data class that needs post processing for the references.
 */
interface ReferencePostProcessable {
    /**
     * Returns nothing, so any result must be stored on the implementing object.
     */
    void postProcess();
}
