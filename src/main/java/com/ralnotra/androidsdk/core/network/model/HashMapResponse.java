package com.ralnotra.androidsdk.core.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import java.util.Date;
import java.util.LinkedHashMap;

/**
 * <p>Hashmap can be the result of any request for which application has just to cache a hashmap,
 * instead of making a new realm object.
 * </p>
 */
public class HashMapResponse extends LinkedHashMap implements RootStorage {

    @Exclude
    private long _maxAge;

    @Exclude
    private long _createdOn;

    @Exclude
    private boolean _isSecure;

    /**
     * <p>Default as with HashMap.
     * </p>
     */
    public HashMapResponse() {
        _createdOn = new Date().getTime();
        // Stays -1 until setMaxAge or setTtl is called.
        _maxAge = -1;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    @Override
    public boolean isSecure() {
        return _isSecure;
    }

    public void setMaxAge(@NonNull final Date date) {
        _maxAge = date.getTime();
    }

    public void setCreatedOn(@NonNull final Date date) {
        _createdOn = date.getTime();
    }

    public void setTtl(final long expirySeconds) {
        // Derived from the current _createdOn, so call setCreatedOn first if the creation time
        // must change.
        _maxAge = getMaxAge(_createdOn, expirySeconds);
    }

    @Override
    public void setSecure(final boolean isSecure) {
        _isSecure = isSecure;
    }

    @Override
    public boolean equals(@Nullable final Object object) {
        // Only the map entries are compared; the _maxAge, _createdOn and _isSecure fields play no
        // part in equality.
        return object != null && object instanceof HashMapResponse && super.equals(object);
    }

    @Override
    public int hashCode() {
        // Equal maps still give equal hashes; the +1 only offsets the value from a plain map with
        // the same entries.
        return super.hashCode() + 1;
    }
}
