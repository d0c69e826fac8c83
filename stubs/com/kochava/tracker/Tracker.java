// Stand-in for the Kochava Tracker SDK (not served): a plain stand-in that lets the app's code
// run; it tracks and sends nothing.
package com.kochava.tracker;

public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /** The tracker never starts, so it has no device id: empty. */
    public String getDeviceId() {
        return "";
    }
}
