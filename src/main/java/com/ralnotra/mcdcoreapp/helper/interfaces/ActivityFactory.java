package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Maps a screen name to the activity class that shows it.
 */
public interface ActivityFactory {

    /** The activity of the screen type, such as "HOME", "CVV" or "ORDER". */
    Class<?> getActivityClass(String type);
}
