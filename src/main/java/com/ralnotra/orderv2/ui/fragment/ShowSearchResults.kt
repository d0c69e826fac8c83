/*
 * Opens search results over the order wall. It builds a SearchFragment from the current day-part
 * menu and the header view model's state, then adds it with the tag SEARCH_RESULT and hides this
 * fragment.
 */
package com.ralnotra.orderv2.ui.fragment

import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.util.DayPartHelper

suspend fun OrderWallFragment.showSearchResults(searchText: String) {
    // Throws if the menu type id, channel or converter is null, or if categories is not an
    // ArrayList.
    val searchFragment = SearchFragment(
        searchText = searchText,
        menuId = DayPartHelper.mCurrentlySelectedMenu.menuTypeID!!,
        categories = categories as ArrayList<MenuCategory>,
        channel = headerViewModel.menuChannel!!,
        menuConverter = headerViewModel.getOldMenuConverter()!!,
        isFromPlp = false,
        isFromFav = false
    )
    AppCoreUtilsExtended.addFragmentAndHideBelowFragment(
        requireActivity(),
        AppCoreUtils.setRetainInstance(searchFragment),
        this,
        "SEARCH_RESULT",
        "SEARCH_RESULT"
    )
}
