package com.ralnotra.offer.view;

/**
 * Deal control view
 */
public interface DealControlView {
    /**
     * Tick every interval
     * @param time Minutes until the timer finishes
     */
    void updateTimerUI(long time);

    /**
     * On timer finished call
     */
    void closeView();
}
