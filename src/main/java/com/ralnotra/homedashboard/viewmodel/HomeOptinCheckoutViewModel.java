/*
 * Exposes one string holder for the opt-in checkout view; it is created by its getter on first
 * call and shared with every later caller.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeOptinCheckoutViewModel extends ViewModel {

    public MutableLiveData<String> optinLiveData;

    public MutableLiveData<String> getOptinLiveData() {
        if (optinLiveData == null) {
            optinLiveData = new MutableLiveData<>();
        }
        return optinLiveData;
    }
}
