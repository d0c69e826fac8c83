package com.ralnotra.androidsdk.core.util;

import android.os.Looper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Argument checks and thread switching for the SDK's requests.
 */
public final class McDHelper {

    private McDHelper() {
    }

    /**
     * @throws NullPointerException with the message when the value is null
     */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * @throws IllegalArgumentException with the message when the text is null or empty
     */
    public static String requireNonEmpty(String value, String message) {
        if (EmptyChecker.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * A request asked for on the main thread runs on the I/O scheduler and delivers its result on
     * that thread, so a caller blocking on the main thread gets it; a subscriber that needs the main
     * thread observes on it. One asked for on any other thread stays on the subscribing thread.
     */
    public static <T> Single<T> switchThreadOnDemand(Single<T> single) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return single.subscribeOn(Schedulers.io());
        }
        return single;
    }
}
