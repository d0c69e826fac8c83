package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Maps a screen name to the activity class that shows it.
 */
public interface ActivityFactory {
}
