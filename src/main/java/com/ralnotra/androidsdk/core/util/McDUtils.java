package com.ralnotra.androidsdk.core.util;

import com.akamai.botman.CYFMonitor;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.R;
import com.ralnotra.androidsdk.core.internal.CoreManager;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SDK's shared helpers: texts from the app's resources, its Gson instances, hashing and the
 * bot-detection sensor data.
 */
public final class McDUtils {

    private static final String GSON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Leaves out the fields marked {@link Exclude}.
     */
    private static final ExclusionStrategy EXCLUDE = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(final FieldAttributes field) {
            return field.getAnnotation(Exclude.class) != null;
        }

        @Override
        public boolean shouldSkipClass(final Class<?> clazz) {
            return false;
        }
    };
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(EXCLUDE).create();
    private static final Gson GSON_WITH_DATE = new GsonBuilder().setExclusionStrategies(EXCLUDE)
            .setDateFormat(GSON_DATE_FORMAT).create();

    private McDUtils() {
    }

    /** The text of a string resource, read through the context the SDK was started with. */
    public static String getString(int resId) {
        return CoreManager.getContext().getString(resId);
    }

    public static Gson getGson() {
        return GSON;
    }

    /** Gson that writes and reads dates as "yyyy-MM-dd'T'HH:mm:ss". */
    public static Gson getGsonWithDate() {
        return GSON_WITH_DATE;
    }

    /**
     * The message shown for an SDK or middleware error code: every code has the generic error
     * text.
     */
    public static String getErrorForCode(int code) {
        return getString(R.string.error_generic);
    }

    /** The SHA-256 digest of the text's UTF-8 bytes, Base64 encoded without line breaks. */
    public static String hashWithSHA256AndBase64Encoding(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bot-detection sensor data that the token request sends along. */
    public static String getAkamaiSensorData() {
        return CYFMonitor.getSensorData();
    }
}
