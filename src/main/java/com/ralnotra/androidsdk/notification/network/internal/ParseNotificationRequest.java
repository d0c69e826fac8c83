/*
 * Turns the extras Bundle of a push message into a NotificationData inside a lazy Single. parse
 * reads three string extras and decodes the arguments with Gson. For a configuration update it
 * posts each argument on the event bus and then marks the data consumed. Nothing runs until the
 * Single is subscribed, and an argument decoding failure reaches the subscriber as the Single's
 * error.
 */
package com.ralnotra.androidsdk.notification.network.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.McDEventBus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.notification.network.model.NotificationData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a remote procedure call of a push message: its capability, method and arguments (a JSON
 * array of string maps). A configuration update ("config", "config-update") is handed to the
 * configuration, one "CONFIGURATION_UPDATE" event per argument, and the message is consumed.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class ParseNotificationRequest {

    @NonNull
    private final Bundle data;

    ParseNotificationRequest(@NonNull final Bundle data) {
        this.data = data;
    }

    @NonNull
    public Single<NotificationData> execute() {
        // fromCallable defers parse until subscription, so each new subscriber parses the Bundle
        // again and posts the update events again.
        return Single.fromCallable(this::parse);
    }

    @NonNull
    private NotificationData parse() {
        final NotificationData notification = new NotificationData();
        notification.setCapability(data.getString("capability"));
        notification.setMethod(data.getString("method"));
        notification.setArguments(parseArguments(data.getString("arguments")));
        // Case is ignored, and the constants come first, so a missing extra (null) just fails the
        // test instead of throwing.
        if ("config".equalsIgnoreCase(notification.getCapability())
                && "config-update".equalsIgnoreCase(notification.getMethod())) {
            // The list is never null here because parseArguments returns an empty list in place of
            // a null. An empty list posts nothing, yet the message is still marked consumed.
            for (final Map<String, String> argument : notification.getArguments()) {
                McDEventBus.getInstance().post("CONFIGURATION_UPDATE", argument);
            }
            notification.setConsumed(true);
        }
        return notification;
    }

    @NonNull
    private static List<Map<String, String>> parseArguments(final String arguments) {
        // A missing or empty extra gives an empty list without calling Gson.
        if (arguments == null || arguments.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            final List<Map<String, String>> parsed = McDUtils.getGson().fromJson(arguments,
                    new TypeToken<List<Map<String, String>>>() {
                    }.getType());
            // If Gson yields null, an empty list takes its place, so the loop in parse needs no
            // null check.
            return parsed == null ? new ArrayList<>() : parsed;
        } catch (final JsonParseException e) {
            // Malformed JSON becomes McDException with code -10020, which the Single then delivers
            // as its error.
            throw new McDException(-10020, e);
        }
    }
}
