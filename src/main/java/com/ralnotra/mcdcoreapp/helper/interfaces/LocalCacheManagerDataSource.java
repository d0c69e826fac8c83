/*
 * Declares typed puts and gets over string keys, with expiring variants, named preference files,
 * login credentials and maps. The scalar and list getters take a default value as their second
 * parameter. The two default overloads further down forward to putObjectWithExpiry, so an
 * implementation writes the expiring object store once and all three names share it.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's local key-value cache (LocalCacheManager), as the modules reach it through
 * DataSourceHelper.
 */
public interface LocalCacheManagerDataSource {

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    /**
     * getBooleanWithExpiry is the matching read for this write.
     */
    void putBooleanWithExpiry(String key, boolean value, long expiryTimeInMiliseconds);

    void putObjectWithExpiry(String key, Object value, long expiryTimeInMilliseconds);

    boolean getBooleanWithExpiry(String key, boolean defaultValue);

    void putInt(String key, int value);

    void putList(String key, List<String> values);

    void putIntList(String key, List<Integer> values);

    void putLong(String key, long value);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    <T> List<T> getList(String key, List<T> defaultValue, Type type);

    void remove(String key);

    <T> T getObject(String key, Class<T> clazz);

    <T> T getObject(String key, Type type);

    <T> T getObjectWithExpiry(String key, Class<T> classType);

    /**
     * setLoginUserName and setLoginPassword pair with getLoggedInUserName and getLoginPassword
     * below.
     */
    void setLoginUserName(String username);

    void remove(String key, boolean immediately);

    void setLoginPassword(String password);

    String getLoginPassword();

    String getLoggedInUserName();

    void initializeCredentialsKeystore(boolean flagInitialized);

    void putObject(String key, Object value);

    /** putObjectWithExpiry under the name some callers use. */
    default void putObject(String key, Object value, long expiryTimeInMilliseconds) {
        // Forwarding keeps this overload and putWithExpiry in step with putObjectWithExpiry; an
        // implementation that overrides either default loses that link.
        putObjectWithExpiry(key, value, expiryTimeInMilliseconds);
    }

    /** putObjectWithExpiry under the name some callers use. */
    default void putWithExpiry(String key, Object value, long expiryTimeInMilliseconds) {
        putObjectWithExpiry(key, value, expiryTimeInMilliseconds);
    }

    /**
     * The preference-file methods name a file as well as a key; the String read's third parameter
     * stands where the other getters take a default.
     */
    void setInPreference(String fileName, String key, String value);

    void setInPreference(String fileName, String key, int value);

    String getFromPreference(String fileName, String key, String value);

    /**
     * Unlike the String overload, this int read takes no default value.
     */
    int getFromPreference(String fileName, String key);

    void clearPreferenceFile(String key);

    void clearMyPreference(String key);

    /**
     * getHashMap and getIntegerHashMap return the Map interface, while putMap and getMap work on a
     * HashMap of String to Date.
     */
    Map<String, Long> getHashMap(String key);

    Map<Integer, Integer> getIntegerHashMap(String key);

    void putMap(String key, HashMap<String, Date> map);

    HashMap<String, Date> getMap(String key);
}
