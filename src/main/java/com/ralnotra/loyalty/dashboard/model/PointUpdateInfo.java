package com.ralnotra.loyalty.dashboard.model;

/**
 * One move of the dashboard's point bar: from the points shown before to the points now, after
 * the given delay of the animation.
 */
public class PointUpdateInfo {

    private int prevProgress;
    private int currentProgress;
    private int animDelay;

    public int getPrevProgress() {
        return prevProgress;
    }

    public void setPrevProgress(int prevProgress) {
        this.prevProgress = prevProgress;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getAnimDelay() {
        return animDelay;
    }

    public void setAnimDelay(int animDelay) {
        this.animDelay = animDelay;
    }
}
