/*
 * Interface for reading application configuration by key as strings, longs, ints, doubles,
 * booleans or a generic value, and for getting the locale, number format and country code. hasKey
 * checks whether a key is present. overrideConfiguration replaces values from a map, and
 * removeConfig drops a single property. Getters marked nullable may return null, and their
 * check-result annotation flags callers that ignore the returned value.
 */
package com.ralnotra.common.interactor;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Read and write access to the application configuration by key.
 */
public interface AppConfiguration {
    NumberFormat getNumberFormat();

    Locale getLocale();

    String getCountryCode();

    @Nullable
    @CheckResult
    Map<String, Object> getConfigurationMap();

    String getRawString(String partialPath);

    @Nullable
    @CheckResult
    String getOptionalString(@NonNull String groupKey);

    @Nullable
    @CheckResult
    String getOptionalConfigString(@NonNull String groupKey);

    String getConfigString(@NonNull String groupKey);

    long getLong(@NonNull String configName);

    @Nullable
    @CheckResult
    <T> T getValue(@NonNull String groupKey);

    boolean getBoolean(@NonNull String configName);

    /**
     * Will return int type of a configuration
     *
     * @param configName name of the configuration
     */
    int getInt(@NonNull String configName);

    double getDouble(@NonNull String configName);

    boolean hasKey(@NonNull String key);

    void overrideConfiguration(@NonNull Map<String, Object> config);

    void removeConfig(@NonNull String propertyName);
}
