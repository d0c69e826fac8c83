/*
 * Exposes two boolean holders, one for whether the dashboard cache has loaded and one for whether
 * it is stale; each is created by its getter on first call.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeDashboardCacheViewModel extends ViewModel {

    /**
     * Null until getCacheLoadedLiveData is called.
     */
    public MutableLiveData<Boolean> cacheLoadedLiveData;
    public MutableLiveData<Boolean> cacheStaleLiveData;

    public MutableLiveData<Boolean> getCacheLoadedLiveData() {
        if (cacheLoadedLiveData == null) {
            cacheLoadedLiveData = new MutableLiveData<>();
        }
        return cacheLoadedLiveData;
    }

    public MutableLiveData<Boolean> getCacheStaleLiveData() {
        if (cacheStaleLiveData == null) {
            cacheStaleLiveData = new MutableLiveData<>();
        }
        return cacheStaleLiveData;
    }
}
