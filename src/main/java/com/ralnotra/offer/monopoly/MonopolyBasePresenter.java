package com.ralnotra.offer.monopoly;

import java.util.Set;

public interface MonopolyBasePresenter {

    /**
     * Initializes the monopoly presentation.
     */
    void start();

    /**
     * Saves the selected items for the given profile.
     *
     * @param profileId profileId
     * @param selectedItems selectedItems
     */
    void saveSelection(final String profileId, final Set<String> selectedItems);

    /**
     * defaultValue is an int, even though the options come back as strings.
     */
    String[] getOptions(String prefKey, int defaultValue);
}
