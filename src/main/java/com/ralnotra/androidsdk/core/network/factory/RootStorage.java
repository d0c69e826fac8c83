package com.ralnotra.androidsdk.core.network.factory;

import io.realm.RealmModel;

/**
 * An object that the SDK stores (a Realm model) or sends as a request body. Stored objects carry
 * an expiry time, "max age", in epoch milliseconds; -1 means none has been set.
 */
public interface RootStorage extends RealmModel {

    /**
     * @return expiry time in epoch milliseconds, or -1 when none is set.
     */
    long getMaxAge();

    /**
     * <p>Expiry time for an object created at {@code createdOn} that lives {@code seconds}.</p>
     *
     * @param createdOn creation time in epoch milliseconds.
     * @param seconds   time to live in seconds.
     * @return expiry time in epoch milliseconds.
     */
    default long getMaxAge(final long createdOn, final long seconds) {
        return createdOn + seconds * 1000L;
    }

    /**
     * @return true if the object holds data that must be kept secure.
     */
    default boolean isSecure() {
        return false;
    }

    default void setSecure(final boolean isSecure) {
    }
}
