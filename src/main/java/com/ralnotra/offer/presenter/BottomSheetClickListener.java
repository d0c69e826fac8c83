package com.ralnotra.offer.presenter;

/**
 * This interface is responsible for primary and secondary BottomSheet behaviour.
 */
public interface BottomSheetClickListener {
    /**
     * Both buttons receive the same availability flag, and each handler decides what to do when it
     * is false.
     */
    void onSheetPrimaryClick(boolean isAvailable);
    void onSheetSecondaryClick(boolean isAvailable);
}
