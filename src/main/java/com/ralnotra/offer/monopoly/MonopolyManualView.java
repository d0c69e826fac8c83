package com.ralnotra.offer.monopoly;

/**
 * MonopolyView for manual mode.
 *
 */
public interface MonopolyManualView extends MonopolyBaseView {
    /**
     * Shows the layout for Manual Transaction entry.
     */
    void showManualInput();

    /**
     * is Manual entry enabled.
     * @return {@code true} if the manual entry is enabled
     */
    boolean isManualEntryEnabled();

    /**
     * Sets the manual entry enabled.
     * @param enabled {@code true} if the manual entry is enabled
     */
    void setManualEntryEnabled(boolean enabled);

    /**
     * Shows given code in UI.
     * @param code to be displayed
     */
    void showCode(String code);
}
