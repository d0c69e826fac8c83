package com.ralnotra.androidsdk.core.network.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.model.Pagination;

import io.realm.RealmList;

import java.util.Date;

/**
 * <p>Manipulate or validate your data.
 * </p>
 * <p>
 * This class is specifically kept for Realm library, as it does not provide fixed class name for
 * RealmList collection. Use this class if you want to inspect the response and need access to the
 * Realm class. For Default Service Manager, use {@link ResponseMapper}.
 *
 * @param <T> parsed data type.
 */
public interface RequestMapper<T> extends RootStorage {

    /**
     * <p>Returns the given list, or an empty list if it is null.
     */
    @NonNull
    default RealmList<T> getCachedResponse(final RealmList<T> inputList) {
        // A null input becomes a new empty list, so callers never receive null; a non-null list is
        // returned as the same instance.
        return inputList == null ? new RealmList<>() : inputList;
    }

    /**
     * <p>Object returned by API, and saved locally. Using this, client has a chance to validate his
     * data.</p>
     *
     * @return Realm object of type T.
     */
    @NonNull
    RealmList<T> getCachedResponse();

    /**
     * <p>Setter for caching storage object.
     * </p>
     */
    void setCachedResponse(@NonNull final RealmList<T> list);

    /**
     * <p>Setter for the expiry date.
     * </p>
     */
    void setTtl(@NonNull Date date);

    /**
     * <p>Setter for maxAge in seconds.
     * </p>
     */
    default void setTtl(final long ttl) {
        // Throws unless an implementation overrides it; implementers are otherwise expected to use
        // the Date overload.
        throw new UnsupportedOperationException("`setTtl` in RequestMapper is not supported.");
    }

    /**
     * <p>Value of expire id, it is also called MaxAge Plus created time.
     * </p>
     * @return expiry date.
     */
    @NonNull
    Date getTtl();

    @Override
    default long getMaxAge() {
        // Returns -1, the same "no max age" value the storage models set in their constructors.
        return -1;
    }

    /**
     * <p>Setter for maxAge.
     * </p>
     */
    default void setMaxAge(@NonNull final Date date) {
        // Throws unless overridden, so callers must not rely on it for a plain RequestMapper.
        throw new UnsupportedOperationException("`setMaxAge` in RequestMapper is not supported.");
    }

    /**
     * <p>Setter for the response hash.
     * </p>
     * @param urlHash values to be set.
     */
    void setUrlHash(@NonNull String urlHash);

    /**
     * <p>The URL hash of the request.
     * </p>
     * @return URL hash
     */
    @NonNull
    String getUrlHash();

    /**
     * <p>Etag for getting proper viewing of data.
     * </p>
     * @return Etag.
     */
    @Nullable
    String getETag();

    /**
     * <p>Setter for Etag.
     * </p>
     * @param eTagValue the etag to set.
     */
    void setETag(@Nullable final String eTagValue);

    /**
     * Does nothing by default, so pagination is dropped and getPagination keeps returning null
     * unless both are overridden.
     */
    default void setPagination(@NonNull final Pagination pagination) {

    }

    /**
     * <p>Pagination information of the response.
     * </p>
     *
     * @return pagination, or null.
     */
    @Nullable
    default Pagination getPagination() {
        return null;
    }
}
