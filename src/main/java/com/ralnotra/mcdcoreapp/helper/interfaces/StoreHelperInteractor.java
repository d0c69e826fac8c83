package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The selected and nearest restaurants of the ordering flow.
 */
public interface StoreHelperInteractor {

    /**
     * Forgets the nearest restaurant that was found closed.
     */
    void removeClosedNearestStoreId();
}
