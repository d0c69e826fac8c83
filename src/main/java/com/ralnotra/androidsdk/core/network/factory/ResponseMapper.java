package com.ralnotra.androidsdk.core.network.factory;

import androidx.annotation.NonNull;

/**
 * <p>Lets a request add its own data (for example the search parameters) to the
 * {@link RequestMapper} that caches its response, before it is stored.</p>
 *
 * @param <T> the request's mapper type.
 */
public interface ResponseMapper<T extends RequestMapper> {

    /**
     * @param mapper  the mapper holding the parsed response.
     * @param urlHash hash of the request URL, the mapper's key.
     * @return the mapper to store.
     */
    @NonNull
    RequestMapper map(@NonNull T mapper, @NonNull String urlHash);
}
