package com.ralnotra.offer.view;

/**
 * Start deal control timer view
 */
public interface StartDealControlTimerView {
    /**
     * On timer finished call
     */
    void closeView();
}
