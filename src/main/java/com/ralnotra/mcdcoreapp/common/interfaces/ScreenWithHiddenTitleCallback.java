package com.ralnotra.mcdcoreapp.common.interfaces;

import android.view.View;

/**
 * A screen whose title is not shown; the header view announces it to accessibility services
 * instead. The text is a string resource.
 */
public interface ScreenWithHiddenTitleCallback {

    void setScreenTitleForAccessibilityAnnouncement(View view, int textToAnnounce);
}
