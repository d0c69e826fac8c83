package com.ralnotra.app.analytics.datalayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the data layer's values and reports each beacon as an event, with the values at that
 * moment, to its listeners (the analytics services).
 */
public class McDDataLayerManager {

    /** Hears each event with its data and the data of the event before it (null for the first). */
    public interface DataLayerListener {
        void onDataLayerEvent(String eventName, Map<String, Object> eventData, Map<String, Object> previousEventData);
    }

    private static final String USER_ID = "user.id";

    private final DataLayer dataLayer;
    private final List<DataLayerListener> listeners = new ArrayList<>();
    private Map<String, Object> previousEventData;

    public McDDataLayerManager(DataLayer dataLayer) {
        this.dataLayer = dataLayer;
    }

    /** Starts with no values and no event reported. */
    public void initialize() {
        dataLayer.getEntries().clear();
        previousEventData = null;
    }

    public void addListener(DataLayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Reports the beacon as its mapped event, with the data layer's values and the beacon's fields. */
    public void logBeacon(String category, String action, String label) {
        Map<String, Object> eventData = new LinkedHashMap<>(dataLayer.getEntries());
        eventData.put("beacon.category", category);
        eventData.put("beacon.action", action);
        eventData.put("beacon.label", label);
        String eventName = dataLayer.eventNameFor(category);
        for (DataLayerListener listener : new ArrayList<>(listeners)) {
            listener.onDataLayerEvent(eventName, eventData, previousEventData);
        }
        previousEventData = eventData;
    }

    public <T> void setEntry(String key, T data) {
        dataLayer.getEntries().put(key, data);
    }

    public void setStringEntry(String key, String data) {
        dataLayer.getEntries().put(key, data);
    }

    @SuppressWarnings("unchecked")
    public <T> T getEntry(String key) {
        return (T) dataLayer.getEntries().get(key);
    }

    /** Sets the value back to empty, keeping the key. */
    public void resetEntry(String key) {
        if (dataLayer.getEntries().containsKey(key)) {
            dataLayer.getEntries().put(key, "");
        }
    }

    public void removeEntry(String key) {
        dataLayer.getEntries().remove(key);
    }

    public void updateUserId(String userId) {
        dataLayer.getEntries().put(USER_ID, userId);
    }
}
