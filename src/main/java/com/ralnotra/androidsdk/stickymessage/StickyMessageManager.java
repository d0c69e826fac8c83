package com.ralnotra.androidsdk.stickymessage;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.stickymessage.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the sticky messages (notifications whose text stays shown) while the feature is enabled
 * in the SDK configuration ("stickyMessageEnabled"). A message with the id of a kept one replaces
 * it.
 */
public final class StickyMessageManager {

    private static StickyMessageManager instance;

    private final List<Message> messages = new ArrayList<>();

    private StickyMessageManager() {
    }

    @NonNull
    public static synchronized StickyMessageManager getInstance() {
        if (instance == null) {
            instance = new StickyMessageManager();
        }
        return instance;
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(CoreManager.getConfiguration().get("stickyMessageEnabled"));
    }

    public synchronized void addMessage(@NonNull final Message message) {
        if (message.getId() != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (message.getId().equals(messages.get(i).getId())) {
                    messages.set(i, message);
                    return;
                }
            }
        }
        messages.add(message);
    }
}
