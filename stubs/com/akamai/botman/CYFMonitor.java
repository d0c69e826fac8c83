// Stand-in for the Akamai Bot Manager SDK (not served): a plain stand-in that lets the app's code
// run; it collects and sends nothing.
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {

    private CYFMonitor() {
    }

    /** Would start the bot-detection monitor; does nothing here. */
    public static void b(Application application) {
    }

    /** The collected sensor data; nothing is collected here, so it is empty. */
    public static String getSensorData() {
        return "";
    }
}
