package com.ralnotra.mcdcoreapp.common.interfaces;

/**
 * Kept by the base activity for a screen that reads the loyalty point balance.
 */
public interface GetLoyaltyCurrentPoints {
}
