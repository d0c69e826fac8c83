package com.ralnotra.mcdcoreapp.common.util;

import android.util.SparseArray;

/**
 * Hands objects that are too big or not parcelable from one screen to the next: the sender stores
 * the object and puts only the returned key into the intent; the receiver reads it with the key.
 * Keys start at 1, so 0 never names stored data.
 */
public final class DataPassUtils {

    private static DataPassUtils instance;

    private final SparseArray<Object> data = new SparseArray<>();

    private int nextKey = 1;

    private DataPassUtils() {
    }

    public static synchronized DataPassUtils getInstance() {
        if (instance == null) {
            instance = new DataPassUtils();
        }
        return instance;
    }

    public synchronized int putData(Object value) {
        int key = nextKey++;
        data.put(key, value);
        return key;
    }

    public synchronized Object getData(int key) {
        return data.get(key);
    }

    public synchronized void clearData(int key) {
        data.remove(key);
    }
}
