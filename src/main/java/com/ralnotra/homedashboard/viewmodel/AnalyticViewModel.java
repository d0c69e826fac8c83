/*
 * Holds analytics data, a nested-scroll listener and a map of named boolean event flags for the
 * home dashboard's observers; each getter creates its holder when the field is null.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.homedashboard.fragment.HomeDashboardFragment;
import com.ralnotra.homedashboard.model.AnalyticsModel;

import java.util.HashMap;
import java.util.Map;

public class AnalyticViewModel extends ViewModel {

    public MutableLiveData<AnalyticsModel> analyticsLiveData;
    /**
     * Created eagerly, yet the getter still rebuilds it if this public field has been set to null.
     */
    public MutableLiveData<HomeDashboardFragment.NestedScrollListener> nestedScrollListenerLiveData = new MutableLiveData<>();
    public Map<String, Boolean> eventFlags;

    public MutableLiveData<AnalyticsModel> getAnalyticsLiveData() {
        if (analyticsLiveData == null) {
            analyticsLiveData = new MutableLiveData<>();
        }
        return analyticsLiveData;
    }

    public MutableLiveData<HomeDashboardFragment.NestedScrollListener> getNestedScrollListenerLiveData() {
        if (nestedScrollListenerLiveData == null) {
            nestedScrollListenerLiveData = new MutableLiveData<>();
        }
        return nestedScrollListenerLiveData;
    }

    /**
     * The same map is returned on every later call, so all callers share and mutate one instance
     * for the life of this ViewModel.
     */
    public Map<String, Boolean> getEventFlags() {
        if (eventFlags == null) {
            eventFlags = new HashMap<>();
        }
        return eventFlags;
    }
}
