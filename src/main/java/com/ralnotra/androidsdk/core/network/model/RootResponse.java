package com.ralnotra.androidsdk.core.network.model;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import java.util.Date;

/**
 * Base of a stored response object: its creation time and expiry can be set.
 */
public abstract class RootResponse implements RootStorage {

    /**
     * @param ttl time to live in seconds, counted from the creation time.
     */
    public abstract void setTtl(long ttl);

    public abstract void setMaxAge(@NonNull Date date);

    public abstract void setCreatedOn(@NonNull Date date);
}
