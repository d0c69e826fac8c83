/*
 * Signals day-part updates to the dashboard through one boolean holder that is created with the
 * ViewModel.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeDashboardDayPartUpdateViewModel extends ViewModel {

    public MutableLiveData<Boolean> dayPartUpdatedLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDayPartUpdatedLiveData() {
        return dayPartUpdatedLiveData;
    }

    public void markDayPartUpdated() {
        // setValue dispatches on every call, even when the value is already true, and must run on
        // the main thread.
        dayPartUpdatedLiveData.setValue(true);
    }
}
