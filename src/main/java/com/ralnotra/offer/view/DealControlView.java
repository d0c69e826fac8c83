package com.ralnotra.offer.view;

/**
 * Deal control view
 */
public interface DealControlView {
    /**
     * Tick every interval
     * @param millisUntilFinished Milliseconds until the timer finishes
     */
    void onTimerTick(long millisUntilFinished);

    /**
     * On timer finished call
     */
    void onTimerFinished();
}
