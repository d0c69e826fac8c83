package com.ralnotra.androidsdk.core.network.model;

import com.ralnotra.androidsdk.core.network.factory.RootStorage;

/**
 * Base of the objects that are only sent or parsed (request bodies, statuses), never cached: they
 * have no expiry.
 */
public class RootObject implements RootStorage {

    @Override
    public long getMaxAge() {
        return -1;
    }
}
