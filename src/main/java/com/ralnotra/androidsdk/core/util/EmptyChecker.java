/*
 * Static null-or-empty tests, with one overload per kind of value. Each isNotEmpty is the exact
 * negation of the matching isEmpty, so null counts as empty everywhere.
 */
package com.ralnotra.androidsdk.core.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-or-empty checks for the SDK's values: a null value is empty, and so is a collection, map,
 * array or text without elements.
 */
public final class EmptyChecker {

    /**
     * Private, so no instance is made; every member is static.
     */
    private EmptyChecker() {
    }

    /**
     * Only a null test; unlike isEmpty, it does not look at content.
     */
    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Text is empty only at length 0, so a string of spaces is not empty; DateUtils.parseDate uses
     * this check.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }
}
