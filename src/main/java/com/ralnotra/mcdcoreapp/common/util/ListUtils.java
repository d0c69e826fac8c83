package com.ralnotra.mcdcoreapp.common.util;

import android.util.LongSparseArray;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers that accept null lists.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Adds each item of the source that the target does not hold yet, keeping the source's order.
     */
    public static <T> void addAllNonExistingItems(Collection<T> target, Collection<? extends T> source) {
        if (target == null || source == null) {
            return;
        }
        for (T item : source) {
            if (!target.contains(item)) {
                target.add(item);
            }
        }
    }

    /**
     * Adds each restaurant of the source under its id, unless the target holds that id already.
     */
    public static void addAllNonExistingItems(LongSparseArray<Restaurant> target, Collection<? extends Restaurant> source) {
        if (target == null || source == null) {
            return;
        }
        for (Restaurant restaurant : source) {
            if (target.indexOfKey(restaurant.getId()) < 0) {
                target.put(restaurant.getId(), restaurant);
            }
        }
    }

    /**
     * The numbers of the list as integers; entries that are not numbers are skipped.
     */
    public static List<Integer> toIntegerList(Collection<?> values) {
        List<Integer> result = new ArrayList<>();
        if (values == null) {
            return result;
        }
        for (Object value : values) {
            if (value instanceof Number) {
                result.add(((Number) value).intValue());
            } else if (value != null) {
                try {
                    result.add(Integer.parseInt(value.toString().trim()));
                } catch (NumberFormatException ignored) {
                    // not a number
                }
            }
        }
        return result;
    }

    /**
     * A new list holding the collection's items (empty for null).
     */
    public static <T> List<T> asList(Collection<T> collection) {
        return collection == null ? new ArrayList<>() : new ArrayList<>(collection);
    }

    /** A new list holding the sparse array's values in key order (empty for null). */
    public static <T> List<T> asList(LongSparseArray<T> array) {
        List<T> result = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            result.add(array.valueAt(i));
        }
        return result;
    }

    /** True for null or a sparse array without entries. */
    public static boolean isEmpty(LongSparseArray<?> array) {
        return array == null || array.size() == 0;
    }
}
