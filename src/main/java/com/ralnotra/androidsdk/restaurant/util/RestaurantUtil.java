package com.ralnotra.androidsdk.restaurant.util;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService;
import com.ralnotra.androidsdk.restaurant.network.model.WeekOpeningHour;

/**
 * Helpers for the restaurant data the server sends.
 */
public class RestaurantUtil {

    /**
     * Completes the services of a day: a service that names no hours of its own has the day's
     * opening hours.
     */
    public static void processServices(@NonNull final WeekOpeningHour hour) {
        if (hour.getServices() == null) {
            return;
        }
        for (final RestaurantService service : hour.getServices()) {
            if (EmptyChecker.isEmpty(service.getStartTime()) && EmptyChecker.isEmpty(service.getEndTime())) {
                service.setStartTime(hour.getOpenHourStartTime());
                service.setEndTime(hour.getOpenHourEndTime());
            }
        }
    }
}
