package com.ralnotra.account.foodpreferences;

import android.util.SparseArray;

import com.ralnotra.androidsdk.account.network.model.CustomerPreference;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;

import java.util.List;

/**
 * The customer's preferences (by preference id, with their details) as the preference screens
 * edit them.
 */
public interface PreferencesPresenter {

    void setCustomerPreferences(List<CustomerPreference> preferences);

    List<CustomerPreference> getCustomerPreferences();

    /** The details of each preference, keyed by its id. */
    SparseArray<String> getPreferenceMap(List<CustomerPreference> preferences);

    /** Writes the details of the map into the profile's preferences (adding missing ones). */
    void updateProfilePreferences(CustomerProfile customerProfile, SparseArray<String> preferenceMap);
}
