// Stand-in for Firebase Cloud Messaging (the served firebase-messaging needs the default Firebase app,
// which is made only from a Firebase project's settings, and this build has none): a plain stand-in
// that lets the app's code run. No push server sends here; a message is what the platform hands to
// the app's messaging service (its data as extras).
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A push message: the extras of the intent that delivered it. */
public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** An intent that carries the message as its extras. */
    public Intent toIntent() {
        return new Intent().putExtras(bundle);
    }

    /** The message's data: its string extras, less the transport's own keys, as the library gives them. */
    public Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }
}
