package com.ralnotra.mcdcoreapp.common.interfaces;

/**
 * Implemented by a screen that can remember the visibility of its toolbar, bottom navigation and
 * basket before a pop-over covers them.
 */
public interface SaveStateCallback {

    boolean isToolbarBottomNavSateSaved();

    void saveToolbarBottomNavState();
}
