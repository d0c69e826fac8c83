package com.ralnotra.mcdcoreapp.common.util;

/**
 * Which deals tab the app shows: the loyalty one or the plain one. The number is what is stored.
 */
public enum LoyaltyTabState {
    NON_LOYALTY(0),
    LOYALTY(1);

    private final int value;

    LoyaltyTabState(int value) {
        this.value = value;
    }

    public int integerValue() {
        return value;
    }
}
