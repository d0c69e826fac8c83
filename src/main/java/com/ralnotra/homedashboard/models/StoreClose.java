package com.ralnotra.homedashboard.models;

import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo;

/**
 * Whether the check-in store is closed, with its status (reopening time and the like).
 */
public class StoreClose {
    private boolean storeClosed;
    private StoreStatusInfo storeStatusInfo;

    public boolean isClosed() {
        return storeClosed;
    }

    public void setStoreClosed(boolean storeClosed) {
        this.storeClosed = storeClosed;
    }

    public StoreStatusInfo getStoreStatusInfo() {
        return storeStatusInfo;
    }

    public void setStoreStatusInfo(StoreStatusInfo storeStatusInfo) {
        this.storeStatusInfo = storeStatusInfo;
    }
}
