/*
 * Holds dashboard-wide state: which full-screen activity to show, a loading flag, the dashboard
 * and loyalty tab states, a Boolean and Integer pair for scrolling, and a refresh flag. The
 * LiveData holders are created lazily by their getters. refreshRequired is an ordinary field that
 * notifies no observer when it changes, so readers must query isRefreshRequired.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.homedashboard.HomeDashboardState;
import com.ralnotra.mcdcoreapp.common.util.LoyaltyTabState;

public class HomeDashboardStateViewModel extends ViewModel {

    public MutableLiveData<ActivityScreenState> activityScreenLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<HomeDashboardState> dashboardStateLiveData;
    public MutableLiveData<LoyaltyTabState> loyaltyTabStateLiveData;
    /**
     * The pair's parts have no names here, so the code that sets it and the code that observes it
     * must agree on what the Boolean and the Integer mean.
     */
    public MutableLiveData<Pair<Boolean, Integer>> scrollStateLiveData;
    public boolean refreshRequired;

    public MutableLiveData<ActivityScreenState> getActivityScreenLiveData() {
        if (activityScreenLiveData == null) {
            activityScreenLiveData = new MutableLiveData<>();
        }
        return activityScreenLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }
        return loadingLiveData;
    }

    public MutableLiveData<HomeDashboardState> getDashboardStateLiveData() {
        if (dashboardStateLiveData == null) {
            dashboardStateLiveData = new MutableLiveData<>();
        }
        return dashboardStateLiveData;
    }

    public MutableLiveData<LoyaltyTabState> getLoyaltyTabStateLiveData() {
        if (loyaltyTabStateLiveData == null) {
            loyaltyTabStateLiveData = new MutableLiveData<>();
        }
        return loyaltyTabStateLiveData;
    }

    /**
     * The screens that activityScreenLiveData can request.
     */
    public enum ActivityScreenState {
        TNC,
        LOYALTY_TUTORIAL,
        LINK_PAYMENT_ON_BOARDING
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    /**
     * Writes the field directly and posts nothing; the flag is false until first set.
     */
    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public MutableLiveData<Pair<Boolean, Integer>> getScrollStateLiveData() {
        if (scrollStateLiveData == null) {
            scrollStateLiveData = new MutableLiveData<>();
        }
        return scrollStateLiveData;
    }
}
