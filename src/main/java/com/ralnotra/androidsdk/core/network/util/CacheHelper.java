package com.ralnotra.androidsdk.core.network.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>Finds the cached response of a request: the stored {@link RequestMapper} of the request's
 * mapper class whose URL hash is the hash of the request's URL.</p>
 */
public final class CacheHelper {

    private CacheHelper() {
    }

    /**
     * @return the stored mapper (tied to the storage), or null when there is none.
     */
    @Nullable
    public static RequestMapper getCachedData(@NonNull final StorageCommon storage,
                                              @Nullable final Class<? extends RequestMapper> mapperClass,
                                              @NonNull final String url) {
        return getCachedData(storage, mapperClass, false, url);
    }

    /**
     * @param detach true for a copy that stays usable once the storage is closed.
     * @return the stored mapper, or null when there is none.
     */
    @Nullable
    public static RequestMapper getCachedData(@NonNull final StorageCommon storage,
                                              @Nullable final Class<? extends RequestMapper> mapperClass,
                                              final boolean detach, @NonNull final String url) {
        if (mapperClass == null) {
            return null;
        }
        final String urlHash = getUrlHash(url);
        for (final RequestMapper mapper : storage.query(mapperClass).findAll()) {
            if (urlHash.equals(mapper.getUrlHash())) {
                return detach ? storage.detach(mapper) : mapper;
            }
        }
        return null;
    }

    /**
     * @return the SHA-256 of the URL, in hex: the key of its cached response.
     */
    @NonNull
    public static String getUrlHash(@NonNull final String url) {
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
            final StringBuilder hex = new StringBuilder(digest.length * 2);
            for (final byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (final NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
