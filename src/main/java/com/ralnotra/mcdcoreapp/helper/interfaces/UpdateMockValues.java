package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Hears the point that the mock location map picks, as latitude and longitude.
 */
public interface UpdateMockValues {
    void onMockUpdated(double latitude, double longitude);
}
