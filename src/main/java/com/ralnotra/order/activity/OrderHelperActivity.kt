package com.ralnotra.order.activity

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.offer.network.model.AdvertisableProduct
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.presenter.ProductHelperImpl
import com.ralnotra.plpredesign.model.McdMenuCategory

/**
 * The base of the order helper screens, with the state the order wall and the recents and favourites
 * screen share while the flow runs: whether the helper flow is under way (a store being chosen from
 * it) and whether the order wall's error dialog is up.
 */
abstract class OrderHelperActivity : McDBaseActivity() {

    /** The activity the order helper screens run in: this one. */
    fun getHostActivity(): OrderHelperActivity = this

    /** The clear icon of the search field (SearchTextWatcher shows it while text is typed). */
    lateinit var ivClear: ImageView

    /** The toolbar's panel, opened and closed by the toolbar's right icon. */
    lateinit var toolbarPanelPgHome: View

    /** The list whose items give the text announced when one gets accessibility focus. */
    lateinit var itemView: ItemView

    /**
     * Prepares a category's products before they are grouped and shown; the helper screen makes it
     * (createProductHelper), none where the products are shown as they come.
     */
    val productHelper: ProductHelperImpl? = createProductHelper()

    protected open fun createProductHelper(): ProductHelperImpl? = null

    /** What the helper screen's item list answers for a focused item's text. */
    interface ItemView {
        fun getAnnouncementText(text: String): String?
    }

    // The helper screen's own steps, which its listeners and observers call back into.

    abstract fun closeToolbarPanel()

    abstract fun setToolbarPanelVisible(visible: Boolean)

    abstract fun prepareToolbarPanel()

    abstract fun refreshToolbarPanel()

    abstract fun handleSearchFocus()

    abstract fun updateSearchFocusState()

    abstract fun handleAdvertisableProducts(advertisableProducts: List<AdvertisableProduct>, mcdProducts: List<McdProduct>)

    abstract fun showGroupedProducts(groupedProducts: Map<Int, List<McdProduct>>)

    abstract fun handleMenuCategoryResponse(isSearch: Boolean, menuCategory: McdMenuCategory, deal: Deal?, products: List<McdProduct>?,
                                            fragment: Fragment?, values: ArrayList<McdProduct>?)

    abstract fun updateMenuCategory(menuCategory: McdMenuCategory, categoryName: String)

    abstract fun refreshMenuCategoryViews()

    abstract fun completeMenuCategoryUpdate()

    abstract fun handleMenuCategoryError()

    companion object {
        const val TAG = "OrderHelperActivity"

        private var orderHelperFlowActive = false
        private var errorAlertShown = false

        @JvmStatic
        fun setOrderHelperFlowActive(active: Boolean) {
            orderHelperFlowActive = active
        }

        /**
         * A store is being chosen from the helper flow, so another store selection is not opened.
         */
        @JvmStatic
        fun isStoreSelectionInProgress(): Boolean = orderHelperFlowActive

        @JvmStatic
        fun isErrorAlertShown(): Boolean = errorAlertShown

        @JvmStatic
        fun setErrorAlertShown(shown: Boolean) {
            errorAlertShown = shown
        }
    }
}
