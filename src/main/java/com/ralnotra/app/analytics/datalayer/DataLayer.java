package com.ralnotra.app.analytics.datalayer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's data layer: the values analytics reports with each event (by dotted key, such as
 * "page.pageName"), and the mapping of beacons to event names (the DLAEvents.json asset: a beacon
 * category to the name of the event it is reported as).
 */
public class DataLayer {

    private final Map<String, Object> entries = new LinkedHashMap<>();
    private final Map<?, ?> events;

    public DataLayer(Map<?, ?> events) {
        this.events = events != null ? events : new LinkedHashMap<>();
    }

    public Map<String, Object> getEntries() {
        return entries;
    }

    /** The event name a beacon of the category is reported as; the category itself when none is mapped. */
    public String eventNameFor(String category) {
        Object name = category == null ? null : events.get(category);
        return name instanceof String ? (String) name : category;
    }
}
