// Stand-in for utils.NotificationCenter, a class from an outside library that no registry serves:
// a plain stand-in that lets the app's code run.
package utils;

import android.content.Context;

public final class NotificationCenter {

    private NotificationCenter() {
    }

    public static void init(Context context) {
    }
}
