/*
 * Drives the rows of a favorites list as a BaseAdapter and acts as the FavoriteListAdapterListener
 * that each FavoriteViewHolder calls back into. Favorite toggles and add-to-order clicks are
 * checked here, then passed to FavoriteListViewModel. The add, remove and add-to-order results
 * arrive through the onItem… and onAddToOrderResult overrides, which write the returned model back
 * into the list at its position and refresh the rows. Two adapter fields link the add-to-order
 * steps. onAddToOrderClick stores the clicked row's images, and onAddToOrderResult later animates
 * them. setBagCount provides the starting counter for that animation.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.ralnotra.domain.extensions.getMaxQuantityOnBasket
import com.ralnotra.domain.extensions.isAvailableForOrder
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DYSuggestiveSellHelper
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.ReorderAnimation
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity

class FavoriteListAdapter(val favoriteCartItemList: MutableList<FavoriteItemModel>, private val activity: RecentAndFavActivity, private val viewModel: FavoriteListViewModel, private val favoriteItemListFragmentListener: FavoriteItemListFragmentListener) : BaseAdapter(), FavoriteListAdapterListener {

    /**
     * Passed to ReorderAnimation as the bag counter before the reorder, and stays 0 until
     * setBagCount is called.
     */
    private var bagCount: Int = 0
    /**
     * Set only by onAddToOrderClick and never cleared, so a later successful result animates the
     * images of the most recently clicked row.
     */
    private var productImage: ImageView? = null
    private var productImageClone: ImageView? = null

    /**
     * The rows are refreshed on both success and failure. The animation, the basket callback and
     * the suggestive-sell fetch run only on success.
     */
    override fun onAddToOrderResult(isSuccessfullyAdded: Boolean, updateBasket: Boolean) {
        notifyDataSetChanged()
        if (isSuccessfullyAdded) {
            if (productImage != null && productImageClone != null) {
                animateReorder(productImage!!, productImageClone!!)
            }
            // The order-changed notification is posted only when the caller asks for a basket
            // update, while the listener callback on the next line runs on every success.
            if (updateBasket) {
                NotificationCenter.getSharedInstance().postNotification("com.ralnotra.apps.notification.ORDER_CHANGED_NOTIFICATION")
            }
            favoriteItemListFragmentListener.onBasketUpdated()
            DYSuggestiveSellHelper.fetchSuggestiveSellProducts()
        }
    }

    override fun showRoaPendingOrderAlert() {
        // Skips the popup when the activity is no longer alive, so no dialog is shown on a
        // finishing activity.
        if (AppCoreUtils.isActivityAlive(activity)) {
            activity.alertPopUpForRoaPendingOrder()
        }
    }


    override fun setBagCount(count: Int) {
        bagCount = count
    }

    override fun setAccessibilityDescription(viewHolder: FavoriteViewHolder, lightProduct: LightProduct, position: Int) {
        if (viewHolder.favouritesButton != null) {
            // The liked state comes from the favorite id, which must be non-empty for the button
            // to count as liked. The content description on the next line is built from that same
            // state.
            viewHolder.favouritesButton!!.isLiked = !AppCoreUtils.isEmpty(favoriteCartItemList[position].favoriteCartItem.id)
        }
        viewHolder.favouritesButton?.contentDescription = AccessibilityUtil.getContentDescriptionForSpecialSymbols(getAccessibilityLabel(lightProduct, (viewHolder.favouritesButton?.isLiked
                ?: false)))
    }

    override fun onFavoriteClick(viewHolder: FavoriteViewHolder, favoriteItemModel: FavoriteItemModel, position: Int) {
        // showDialogIfNoNetwork returns whether the device is connected. When it is offline, the
        // else branch resets the button and stops the loading state.
        val isConnected = AppCoreUtils.showDialogIfNoNetwork(activity)
        if (isConnected) {
            // An empty favorite id sends the item to addFavorite, and any other id sends it to
            // deleteFavorite.
            if (favoriteItemModel.favoriteCartItem.id.isEmpty()) {
                var oldFavName = favoriteItemModel.favoriteCartItem.lightProduct?.localization?.name
                oldFavName = if (!favoriteItemModel.favoriteCartItem.lightProduct?.customizations.isNullOrEmpty()) {
                    oldFavName + 1
                } else {
                    oldFavName
                }
                AnalyticsHelper.getInstance().trackBeacon("Favorite Order", "Favorites Click",
                        "Ordering > Recents & Faves", "378")
                viewModel.addFavorite(favoriteItemModel, oldFavName ?: activity.getString(R.string.common_not_available), position)

            } else {
                AnalyticsHelper.getInstance().trackBeacon("Unfavorite Order", "Favorites Click",
                        "Ordering > Recents & Faves", "379")
                viewModel.deleteFavorite(favoriteItemModel, position)
            }
        } else {
            viewHolder.resetFavouritesButton()
            viewModel.setLoading(false)
        }
    }

    override fun onItemRemoved(favoriteItemModel: FavoriteItemModel, position: Int, isSuccessfullyRemoved: Boolean) {
        if (isSuccessfullyRemoved) {
            // The model from the view model replaces the entry at the same position, so position
            // must still index this item. A failed removal leaves the list unchanged but still
            // refreshes it.
            favoriteCartItemList[position] = favoriteItemModel
            AccessibilityUtil.say(AccessibilityUtil.getContentDescriptionForSpecialSymbols(favoriteItemModel.favoriteCartItem.lightProduct?.localization?.name
                    ?: "") + "  " + activity.getString(R.string.acs_unfavorited))
        }
        notifyDataSetChanged()
    }

    override fun onItemAdded(favoriteItemModel: FavoriteItemModel, position: Int, isSuccessfullyAdded: Boolean) {
        if (isSuccessfullyAdded) {
            favoriteCartItemList[position] = favoriteItemModel
            AccessibilityUtil.say(AccessibilityUtil.getContentDescriptionForSpecialSymbols(favoriteItemModel.favoriteCartItem.lightProduct?.localization?.name
                    ?: "") + "  " + activity.getString(R.string.acs_favorited))
        }
        notifyDataSetChanged()
    }

    override fun onAddToOrderClick(viewHolder: FavoriteViewHolder, favoriteItemModel: FavoriteItemModel, isCustomizationOutage: Boolean, isChoiceOutage: Boolean) {
        val deliveryInteractor = DataSourceHelper.getOneApDeliveryModuleInteractor()
        // When an existing delivery order launches its popover, the click stops here and nothing
        // is added.
        if (deliveryInteractor.checkExistingDeliveryOrderAndLaunchPopOver(activity, false)) {
            return
        }
        // With a null lightProduct the first check fails (null == 0 is false), so the
        // quantity check decides.
        if (OrderHelper.isProductSpecificLimitEnabled() && favoriteItemModel.favoriteCartItem.lightProduct?.let { it.getMaxQuantityOnBasket() } == 0 &&
                favoriteItemModel.favoriteCartItem.lightProduct?.let { it.isAvailableForOrder() } == true) {
            // This branch runs when the product-specific limit is on, the max basket quantity is 0
            // and the product is available for order.
            favoriteItemListFragmentListener.showRoaPendingOrderAlert()
        } else if (DataSourceHelper.getOrderModuleInteractor().hasValidQuantity()) {
            // These images are kept for onAddToOrderResult, which animates them only if both are
            // non-null.
            productImage = viewHolder.productImage
            productImageClone = viewHolder.animatingImage
            // Only the view model receives the outage flags. The adapter does not add anything to
            // the basket itself.
            viewModel.showOutageAlert(favoriteItemModel, isCustomizationOutage, isChoiceOutage)
            favoriteItemModel.favoriteCartItem.lightProduct?.apply {
                trackAddToOrder(this)
            }
        } else {
            // An invalid basket quantity shows the same pending-order alert as the limit case.
            favoriteItemListFragmentListener.showRoaPendingOrderAlert()
        }
    }

    override fun getCount(): Int {
        return favoriteCartItemList.size
    }

    override fun getItem(position: Int): FavoriteItemModel {
        return favoriteCartItemList[position]
    }

    /**
     * The position is used as the id, so ids are not stable once items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        val view: View?
        val viewHolder: FavoriteViewHolder
        // Inflates and tags a new holder only when there is no recycled view. Otherwise it reuses
        // the holder stored in the tag.
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.favorite_item_v2, viewGroup, false)
            viewHolder = FavoriteViewHolder(view, this)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled view must carry the FavoriteViewHolder tag set at inflation, or this cast
            // fails.
            viewHolder = view!!.tag as FavoriteViewHolder
        }
        val favoriteItem = getItem(position)
        // Rebinding runs on every call, because a recycled holder still shows its previous row.
        viewHolder.bindFavoriteItem(favoriteItem, position)
        return view
    }

    override fun getViewModel(): FavoriteListViewModel {
        return viewModel
    }

    private fun animateReorder(productImage: ImageView, productImageClone: ImageView) {
        // Moves the clone into the activity content root so it can fly across the whole screen
        // instead of being clipped by its row.
        moveImageToContent(productImageClone)
        // A zero-filled two-element array is handed to setAnimationOnOrderImage. The same array
        // then goes to ReorderAnimation as the start point, so any value the interactor writes
        // into it carries over.
        val startingLocation = IntArray(2)
        val statusBarHeight = getStatusBarHeight()
        val orderModuleInteractor = DataSourceHelper.getOrderModuleInteractor()
        orderModuleInteractor.setAnimationOnOrderImage(productImage, productImageClone, startingLocation, statusBarHeight)
        val endLocation = IntArray(2)
        // The end point is the on-screen position of the toolbar right icon, which must be
        // non-null here.
        activity.mToolBarRightIcon!!.getLocationOnScreen(endLocation)
        val reorderAnimation = ReorderAnimation(activity, activity.mToolBarRightIcon, productImageClone, null, startingLocation, endLocation, AppCoreUtils.isStoreSelectionAndNewWallDesignEnable())
        reorderAnimation.setBagCounterBeforeReorder(bagCount)
        reorderAnimation.startAnimationToCenter()
    }

    private fun moveImageToContent(productImageClone: ImageView) {
        val parent = productImageClone.parent as ViewGroup
        // The clone's parent must be a ViewGroup. removeViewInLayout detaches it without
        // requesting a layout pass before it is re-added to the content root.
        parent.removeViewInLayout(productImageClone)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.addView(productImageClone)
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimension by name. When it is not found, the
        // id is 0 and the height stays 0.
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = activity.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * For a liked product named "Fries", the label joins the name with the "is" and "favorited"
     * strings. Otherwise it reads add, name, to, favorite.
     */
    private fun getAccessibilityLabel(lightProduct: LightProduct, isLiked: Boolean): String {
        return if (isLiked) {
            lightProduct.localization.name + " " + activity.getString(R.string.`is`) + " " + activity.getString(R.string.acs_favorited)
        } else {
            activity.getString(R.string.pdp_label_add) + " " + lightProduct.localization.name + " " + activity.getString(R.string.acs_to) + " " + activity.getString(R.string.acs_favorite)
        }
    }


    private fun trackAddToOrder(lightProduct: LightProduct) {
        val analyticsHelper: AnalyticsHelper = AnalyticsHelper.getInstance()
        // The tracking data is set before the page name and beacon calls. Revenue is always 0.0,
        // and units fall back to 0 when the amount is null.
        analyticsHelper.setTrackingData("product.id", lightProduct.id.toString())
        analyticsHelper.setTrackingData("product.name", lightProduct.localization.name)
        analyticsHelper.setTrackingData("product.revenue", 0.0)
        analyticsHelper.setTrackingData("product.units", lightProduct.amount?.number ?: 0)
        analyticsHelper.trackPageName("My Recents & Faves > Favorites - Favorites Present", "Recents & Faves > Favorites")
        analyticsHelper.trackBeacon("Add To Order", "Favorites Click", "Ordering > Item Add", "377")
    }
}
