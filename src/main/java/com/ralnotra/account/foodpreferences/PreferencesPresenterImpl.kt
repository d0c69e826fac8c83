/*
 * Holds the preference list given last, with null stored as empty. It converts between that list
 * and an id-keyed SparseArray of details, in both directions.
 */
package com.ralnotra.account.foodpreferences

import android.util.SparseArray
import com.ralnotra.androidsdk.account.network.model.CustomerPreference
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil

/**
 * Keeps the customer's preferences of the last loaded profile, and maps them to and from the
 * id-to-details map that the screens edit.
 */
class PreferencesPresenterImpl : PreferencesPresenter {

    private var preferences: List<CustomerPreference> = emptyList()

    override fun setCustomerPreferences(preferences: List<CustomerPreference>?) {
        this.preferences = preferences ?: emptyList()
    }

    override fun getCustomerPreferences(): List<CustomerPreference> = preferences

    override fun getPreferenceMap(preferences: List<CustomerPreference>?): SparseArray<String> {
        val map = SparseArray<String>()
        // Put replaces, so with a repeated id the details of the later preference win.
        preferences?.forEach { map.put(it.preferenceId, it.details) }
        return map
    }

    override fun updateProfilePreferences(customerProfile: CustomerProfile, preferenceMap: SparseArray<String>) {
        // Edits go into a new list, so a preference added here is not appended to the profile's
        // old list. The new list replaces the old one at the end.
        val updated = ArrayList<CustomerPreference>(customerProfile.preferences ?: emptyList())
        for (index in 0 until preferenceMap.size()) {
            val id = preferenceMap.keyAt(index)
            // The first preference with the id gets the new details, and an id not yet present
            // gets a new preference. For example, with profile ids 1 and 2 and a map of {2:"a",
            // 3:"b"}: 2 is updated, 3 is appended, and 1 is left as it was.
            val preference = updated.firstOrNull { it.preferenceId == id } ?: CustomerPreference().also {
                it.preferenceId = id
                updated.add(it)
            }
            preference.details = preferenceMap.valueAt(index)
        }
        // Stored back as a Realm list.
        customerProfile.preferences = PersistenceUtil.getAsRealmList(updated)
    }
}
