/*
 * Declares what a presenter can ask of this screen's view: progress and loader control, errors, an
 * empty or content state, list refresh, and store address.
 */
package com.ralnotra.orderv2.recentAndFav.ui.view

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.view.BaseView

interface RecentAndFavView : BaseView {
    fun showError(exception: McDException?)
    fun hideLoader()
    fun refreshList()
    fun isListEmpty(): Boolean
    fun showEmptyState()
    fun showContent()
    fun updateStoreAddress(address : String?, storeId : Int , isCurrentLocation : Boolean, isFlowFromRecentAndFav: Boolean, errorMessage: String?)
    fun showProgress()
}
