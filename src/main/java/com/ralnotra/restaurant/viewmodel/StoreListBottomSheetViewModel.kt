package com.ralnotra.restaurant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.restaurant.enums.Enums

/**
 * State of the store selection's bottom sheet: the store list tab shown and whether the list
 * shows search results rather than the nearby stores.
 */
class StoreListBottomSheetViewModel : ViewModel() {

    private val selectedTab = MutableLiveData(Enums.SelectedTabs.NEARBY)
    private val showSearchResults = MutableLiveData(false)

    fun getSelectedTab(): MutableLiveData<Enums.SelectedTabs> = selectedTab

    fun getShowSearchResults(): MutableLiveData<Boolean> = showSearchResults
}
