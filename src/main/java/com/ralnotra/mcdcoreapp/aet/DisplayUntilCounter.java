package com.ralnotra.mcdcoreapp.aet;

/**
 * How often a post-purchase campaign may be shown: at most so many impressions and taps on its
 * left and right buttons. A limit that is not given is not checked.
 */
public class DisplayUntilCounter {

    private Long impressionCounter;
    private Long leftCtaCounter;
    private Long rightCtaCounter;

    public Long getImpressionCounter() {
        return impressionCounter;
    }

    public Long getLeftCtaCounter() {
        return leftCtaCounter;
    }

    public Long getRightCtaCounter() {
        return rightCtaCounter;
    }
}
