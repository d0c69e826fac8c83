package com.ralnotra.account.subscriptions;

import org.json.JSONArray;

/**
 * A registration screen that shows the market's GDPR communication preferences.
 */
public interface GDPRView {

    void showGDPRPreferences(JSONArray preferences);
}
