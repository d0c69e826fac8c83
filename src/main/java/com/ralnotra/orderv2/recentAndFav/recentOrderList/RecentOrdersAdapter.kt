/*
 * Shows the user's recent orders in a RecyclerView, with one row per order holding a date, a name,
 * an image and a reorder button, and a details panel that expands to list each product with its
 * customizations and outage state. Selection lives in the view model: selectedOrderIndex is the
 * open row and selectedItemIndex is the row that was open before it, and toggling a row calls
 * notifyItemChanged so that rebinding expands or collapses it. A reorder tap passes a per-holder
 * debounce and the delivery and pending-order checks, then a chain of alerts for unavailable
 * items, day-part limits and outages, and finally viewModel.doReorder. On success an image clone
 * is moved to the activity's content root and animated toward the toolbar icon. Favourite calls go
 * through RxJava observers that report back into the adapter, its view model and the activity.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList

import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.enums.ProductAvailableState
import com.ralnotra.mcduikit.widget.FavouritesButton
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.ProductHelper
import com.ralnotra.order.util.ReorderAnimation
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import com.ralnotra.orderv2.recentAndFav.util.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Rows index directly into recentOrders by adapter position. A null list yields zero rows, so
 * every position-based lookup below runs only while the list is non-null.
 */
class RecentOrdersAdapter(
    private val recentOrders: List<RecentOrderModel>?,
    private val activity: RecentAndFavActivity,
    private val viewModel: RecentOrderListViewModel
) : RecyclerView.Adapter<RecentOrderViewHolder>() {
    /**
     * Favourite wrappers stored per row position by FavoritesObserver.onResponse; a later response
     * for the same position replaces the earlier list.
     */
    private val wrappedFavorites: MutableMap<Int, List<CartProductWrapper>> = HashMap()
    /**
     * Handed to ReorderAnimation before each reorder animation starts; the adapter never changes
     * it itself.
     */
    var bagCounter = 0
    /**
     * Read during binding to pick the product-detail layout and the accessibility text for the
     * favourite icon, so it must be set before rows bind to take effect.
     */
    var detailsV2Enabled: Boolean = false

    /**
     * Looks up the platform status_bar_height dimen by name on every read and falls back to 0 when
     * the id is 0, meaning the resource was not found. The animation origin uses it so the clone's
     * start point can account for the status bar.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId =
                ApplicationContext.getAppContext().resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                ApplicationContext.getAppContext().resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Inflates with the application context rather than parent.context, so the row gets the
     * application theme and not the activity theme; attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentOrderViewHolder {
        val viewRow =
            LayoutInflater.from(ApplicationContext.getAppContext())
                .inflate(R.layout.recent_order_item_v2, parent, false)
        val viewHolder = RecentOrderViewHolder(viewRow)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecentOrderViewHolder, position: Int) {
        bindRecentOrder(position, holder)
    }

    override fun getItemCount(): Int {
        return recentOrders?.size ?: 0
    }

    /**
     * Ids are plain positions, so they identify a slot in the list rather than a particular order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    private fun refreshAllItems() {
        notifyItemUpdated(-1)
    }

    /**
     * Keeps the row's real image and its clone on the holder, clears any earlier error message in
     * the view model, and then starts the availability checks and the reorder.
     */
    private fun reorderItem(
        recentOrder: RecentOrderModel,
        productImage: ImageView,
        mProductImageClone: ImageView,
        indexRecentOrder: Int,
        holder: RecentOrderViewHolder
    ) {
        holder.imageToAnimate = mProductImageClone
        holder.productImage = productImage
        viewModel.errorMessage.setValue("")
        reorderWithAnimation(recentOrder, productImage, mProductImageClone)
    }

    /**
     * Runs only from the success branch of reorderWithAnimation. The clone must first move out of
     * the row so it can travel outside the RecyclerView's bounds. OrderHelper receives the origin
     * array and the status-bar height to place the clone, and ReorderAnimation then drives it from
     * that origin.
     */
    private fun animateReorder(
        productImage: ImageView,
        mProductImageClone: ImageView
    ) {
        moveCloneToContent(mProductImageClone)
        val origin = IntArray(2)
        OrderHelper.setAnimationOnOrderImage(productImage, mProductImageClone, origin, statusBarHeight)
        val buttonPosition = IntArray(2)
        viewModel.sortedIndices.postValue(buttonPosition)
        val reorderAnimation = ReorderAnimation(
            activity,
            activity.mToolBarRightIcon,
            mProductImageClone,
            null,
            origin,
            buttonPosition,
            AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()
        )
        reorderAnimation.setBagCounterBeforeReorder(bagCounter)
        reorderAnimation.setIsFromRecentOrder(true)
        reorderAnimation.startAnimationToCenter()
        if (!AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
            viewModel.favoritesLoaded.postValue(true)
        }
    }

    /**
     * The clone must already have a ViewGroup parent, or the cast throws. removeViewInLayout
     * detaches it without requesting a layout pass. If the content root is missing, the clone is
     * left detached.
     */
    private fun moveCloneToContent(mProductImageClone: ImageView) {
        (mProductImageClone.parent as ViewGroup).removeViewInLayout(mProductImageClone)
        val content =
            activity.findViewById<ViewGroup>(android.R.id.content)
        content?.addView(mProductImageClone)
    }

    /**
     * Every listener response stops the activity indicator. A null or false result counts as
     * failure, and a notification appears only when an error object came with it. Success animates
     * the clone, posts favoritesLoaded and marks the order module as coming from recents and
     * favourites.
     */
    private fun reorderWithAnimation(
        recentOrder: RecentOrderModel,
        productImage: ImageView,
        mProductImageClone: ImageView
    ) {
        reorderOrder(recentOrder) { result, error, errorInfo ->
            AppDialogUtilsExtended.stopActivityIndicator()
            // The dialogs' Cancel buttons answer with (false, null, null), so a user cancel ends
            // here without any notification.
            if (result == null || !result) {
                error?.run {
                    activity.showErrorNotification(
                        McDMiddlewareError.getLocalizedMessage(error),
                        false,
                        true,
                        this,
                        AlertType.ERROR
                    )
                }
            } else {
                animateReorder(productImage, mProductImageClone)
                viewModel.favoritesLoaded.postValue(true)
                DataSourceHelper.getOrderModuleInteractor().setFromRecentsAndFaves(true)
            }
        }
    }

    /**
     * Checks the order flags in a fixed priority, and only the first match runs. Later flags are
     * checked again inside each dialog's Continue handler. For example, an order with both
     * isItemsUnavailable and isItemsInOutage set shows the unavailable alert first, then on
     * Continue the outage alert, and on a second Continue it is added to the cart. An order with
     * none of the flags goes straight to the cart.
     */
    private fun reorderOrder(
        recentOrder: RecentOrderModel,
        listener: McDListener<Boolean?>
    ) {
        when {
            recentOrder.isItemsUnavailable -> {
                BreadcrumbUtils.reportReorderTapped(ProductAvailableState.PARTIAL_ITEM_AVAILABLE)
                showUnavailableItemAlert(recentOrder, listener)
            }

            recentOrder.isDayPartUnavailable -> {
                showUnavailableAtDayPartAlert(recentOrder, listener)
                BreadcrumbUtils.reportReorderTapped(ProductAvailableState.PARTIAL_DAY_PART_ITEM_AVAILABLE)
            }

            recentOrder.isItemsInOutage -> {
                showOutageAlert(recentOrder, getOutageAlertMessage(recentOrder), listener)
                BreadcrumbUtils.reportReorderTapped(ProductAvailableState.ITEM_IN_OUTAGE)
            }

            else -> {
                addOrderToCart(recentOrder, listener)
                BreadcrumbUtils.reportReorderTapped(ProductAvailableState.ALL_ITEM_AVAILABLE)
            }
        }
    }

    /**
     * Continue dismisses the dialog and proceeds to the cart. Cancel dismisses it and reports
     * false with no error, which reorderWithAnimation treats as a silent stop.
     */
    private fun showOutageAlert(
        recentOrder: RecentOrderModel, alertBody: String,
        listener: McDListener<Boolean?>
    ) {
        AppDialogUtils.showDialog(
            activity,
            ApplicationContext.getAppContext().getString(R.string.selections_unavailable_message),
            alertBody,
            ApplicationContext.getAppContext().getString(R.string.common_continue),
            { dialog, _ ->
                dialog.dismiss()
                addOrderToCart(recentOrder, listener);
            },
            ApplicationContext.getAppContext().getString(R.string.cancel),
            { dialog, _ ->
                dialog.dismiss()
                listener.onResponse(false, null, null)
            })
    }

    /**
     * The view model's doReorder receives the same listener, so the final success or failure
     * reported to reorderWithAnimation comes from the view model.
     */
    private fun addOrderToCart(recentOrder: RecentOrderModel,
                               listener: McDListener<Boolean?>){
        viewModel.doReorder(listener, recentOrder)
    }

    /**
     * Uses the general outage text by default and switches to the customization outage text when
     * any product matches hasUnavailableProducts. A null order has null products, so it keeps the
     * default text.
     */
    private fun getOutageAlertMessage(recentOrder: RecentOrderModel?): String {
        var alertBody = ApplicationContext.getAppContext().getString(R.string.choice_outage_alert_body)
        if (hasUnavailableProducts(recentOrder?.products)) {
            alertBody = ApplicationContext.getAppContext().getString(R.string.customization_outage_alert_body)
        }
        return alertBody
    }

    /**
     * Returns true at the first product that is in outage or whose filterAvailableCustomizations
     * result is non-empty. A null or empty list returns false. A product with null customizations
     * counts only through the outage check.
     */
    private fun hasUnavailableProducts(orderProducts: List<LightProduct>?): Boolean {
        if (orderProducts == null) return false

        orderProducts.forEach {
            if (viewModel.isProductOutage(it) || it.customizations?.let { customizations ->
                    viewModel.filterAvailableCustomizations(customizations).isNotEmpty()
                } == true
            ) return true
        }
        return false
    }

    /**
     * Reached first from reorderOrder when day-part limits apply, or after Continue on the
     * unavailable-item alert. Continue still checks for an outage before adding to the cart, and
     * Cancel reports false with no error.
     */
    private fun showUnavailableAtDayPartAlert(
        recentOrder: RecentOrderModel,
        listener: McDListener<Boolean?>
    ) {
        AppDialogUtils.showDialog(
            activity,
            ApplicationContext.getAppContext().getString(R.string.order_menu_wall_item_unavailable_atday_part),
            ApplicationContext.getAppContext().getString(R.string.item_unavailable_add_to_cart),
            ApplicationContext.getAppContext().getString(R.string.common_continue),
            { _, _ ->
                when {
                    recentOrder.isItemsInOutage -> {
                        showOutageAlert(recentOrder, getOutageAlertMessage(recentOrder), listener)
                        BreadcrumbUtils.reportReorderTapped(ProductAvailableState.ITEM_IN_OUTAGE)
                    }
                    else -> addOrderToCart(recentOrder, listener)
                }
            },
            ApplicationContext.getAppContext().getString(R.string.cancel),
            { _, _ ->
                listener.onResponse(false, null, null)
            }
        )
    }

    /**
     * Entry alert for orders with unavailable items. Cancel dismisses the dialog and reports false
     * with no error, so no notification follows.
     */
    private fun showUnavailableItemAlert(
        recentOrder: RecentOrderModel,
        listener: McDListener<Boolean?>
    ) {
        AppDialogUtils.showDialog(
            activity,
            ApplicationContext.getAppContext().getString(R.string.order_menu_wall_item_unavailable),
            ApplicationContext.getAppContext().getString(R.string.unavailable_item_add_to_cart),
            ApplicationContext.getAppContext().getString(R.string.common_continue),
            { dialog, _ ->
                dialog.dismiss()
                when {
                    // Continue goes on to the day-part alert first, then to the outage alert, and
                    // otherwise adds to the cart.
                    recentOrder.isDayPartUnavailable -> {
                        showUnavailableAtDayPartAlert(recentOrder, listener)
                        BreadcrumbUtils.reportReorderTapped(ProductAvailableState.PARTIAL_DAY_PART_ITEM_AVAILABLE)
                    }
                    recentOrder.isItemsInOutage -> {
                        showOutageAlert(recentOrder, getOutageAlertMessage(recentOrder), listener)
                        BreadcrumbUtils.reportReorderTapped(ProductAvailableState.ITEM_IN_OUTAGE)
                    }
                    else -> addOrderToCart(recentOrder, listener)
                }
            },
            ApplicationContext.getAppContext().getString(R.string.cancel),
            { dialog, _ ->
                dialog.dismiss()
                listener.onResponse(false, null, null)
            }
        )
    }

    /**
     * Runs on every bind, so the new listener replaces the recycled holder's old one and captures
     * the order and views currently bound to it.
     */
    private fun setReorderClickListener(
        reorder: McDTextView, recentOrder: RecentOrderModel,
        productImage: ImageView, mProductImageClone: ImageView, indexRecentOrder: Int,
        holder: RecentOrderViewHolder
    ) {
        reorder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Debounce is kept per holder. A tap inside the window is ignored completely,
                // including the delivery and pending-order checks.
                if (!isRecentlyClicked(holder)) {
                    // A true result means the delivery interactor found an existing delivery order
                    // and launched its pop-over, so the tap ends here.
                    if (DataSourceHelper.getOneApDeliveryModuleInteractor()
                            .checkExistingDeliveryOrderAndLaunchPopOver(activity, false)
                    ) {
                        return
                    }

                    // A pending check-in order needs the user's confirmation before reordering,
                    // and a pending ROA order blocks reordering with the activity's own alert.
                    if (DataSourceHelper.getOrderModuleInteractor().isPendingOrderForCheckinAvailable()) {
                        showPendingOrderDialog(recentOrder, productImage, mProductImageClone, indexRecentOrder, holder)
                    } else if (DataSourceHelper.getOrderModuleInteractor().isROAOrderStatusPending()) {
                        activity.alertPopUpForRoaPendingOrder()
                    } else {
                        reorderItem(recentOrder, productImage, mProductImageClone, indexRecentOrder, holder)
                    }
                }
            }
        })
    }

    /**
     * Compares the current elapsed time with the timestamp stored in holder.orderId. Only an
     * accepted tap stores a new timestamp, so the window is always measured from the last accepted
     * tap. Because holders are recycled, the timestamp carries over to whichever order the holder
     * binds next.
     */
    private fun isRecentlyClicked(holder: RecentOrderViewHolder): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        return if (AppCoreUtilsExtended.isRecentlyClicked(currentTime, holder.orderId)) {
            true
        } else {
            holder.orderId = currentTime
            false
        }
    }

    /**
     * Confirming dismisses the dialog and continues into reorderItem. Cancel only dismisses it,
     * and no listener is called because the reorder flow has not started yet.
     */
    private fun showPendingOrderDialog(recentOrder: RecentOrderModel,
                                       productImage: ImageView,
                                       mProductImageClone: ImageView,
                                       indexRecentOrder: Int,
                                       holder: RecentOrderViewHolder) {
        AppDialogUtils.showDialog(
            activity,
            R.string.foundational_pending_order_alert_title,
            R.string.foundational_pending_order_alert_message,
            R.string.pdp_add_order,
            { dialog, _ ->
                dialog.dismiss()
                reorderItem(recentOrder, productImage, mProductImageClone, indexRecentOrder, holder)
            },
            R.string.cancel,
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Parses creationTime as UTC with the pattern yyyy-MM-dd'T'HH:mm:ss and then picks one output.
     * Yesterday is checked before today, and both show a localized word. Any other day is
     * formatted in the device's default time zone, using the configured recentDateFormat or
     * "MM/dd/yy - hh:mm a" when that setting is empty. A null order or an empty creationTime gives
     * "".
     */
    private fun getFormattedOrderTime(recentOrder: RecentOrderModel?): String {
        val timeFormat = AppConfigurationManager.getConfiguration()
            .getValueForKey("user_interface_build.recentDateFormat") as String?
        val order = recentOrder?.recentOrder
        return if (order?.creationTime?.isNotEmpty() == true) {
            var dateTime = order.creationTime
            // DateFormat.parse(String) does not have to consume the whole string, so trailing text
            // after the seconds, such as a fractional part, is ignored instead of failing.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val dateFormat =
                SimpleDateFormat(if (TextUtils.isEmpty(timeFormat)) "MM/dd/yy - hh:mm a" else timeFormat)
            try {
                val date = formatter.parse(dateTime)
                dateTime = when {
                    AppCoreUtilsExtended.isYesterday(date) -> {
                        ApplicationContext.getAppContext().getString(R.string.yesterday_text)
                    }

                    AppCoreUtilsExtended.isToday(date) -> {
                        ApplicationContext.getAppContext().getString(R.string.today_text)
                    }

                    else -> {
                        dateFormat.format(date)
                    }
                }
            } catch (e: ParseException) {
                // Falls back to the raw creation time
                PerfAnalyticsInteractor.getInstance().recordHandledException(e, null)
            }
            return dateTime
        } else {
            ""
        }
    }

    /**
     * Announces "closed <previous> opened <current>" only when a different row was open before.
     * For example, with row 2 open and a tap on row 5, toggleSelection leaves selectedItemIndex at
     * 2 and selectedOrderIndex at 5, so binding row 5 speaks both names. selectedItemIndex must be
     * a valid index into recentOrders, or get throws.
     */
    private fun updateSelection(indexRecentOrder: Int, holder: RecentOrderViewHolder) {
        if (viewModel.selectedItemIndex >= 0 && viewModel.selectedItemIndex != viewModel.selectedOrderIndex) {
            val previousItemName: String? = getOrderName(recentOrders?.get(viewModel.selectedItemIndex), false)
            val nextItem = getOrderName(recentOrders?.get(indexRecentOrder), false)
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                AccessibilityUtil.say(
                    ApplicationContext.getAppContext().getString(R.string.closed_label).toString() + previousItemName + "\n\n" +
                            ApplicationContext.getAppContext().getString(R.string.acs_menu_wall_opened).toString() + nextItem
                )
            }
        }
        // Rebuilds the product rows before expanding, so the panel opens with content matching the
        // currently bound order.
        rebindOrderItem(indexRecentOrder, holder)
        holder.expandDetails()
    }

    private fun rebindOrderItem(indexRecentOrder: Int, holder: RecentOrderViewHolder) {
        bindProductList(holder, recentOrders?.get(indexRecentOrder), indexRecentOrder)
    }

    /**
     * Sums the quantities of the cart items and counts a null quantity as 0. For example,
     * quantities 2, null and 1 give 3, and a null list gives 0.
     */
    private fun countItems(cartItems: List<CartItem>?): Int {
        var amount = 0
        if (cartItems != null) {
            for (cartItem in cartItems) {
                amount = amount + (cartItem.quantity?.toInt() ?: 0)
            }
        }
        return amount
    }

    /**
     * Outage text and the unavailable image are reset to GONE on every bind so that a recycled
     * holder does not keep state from another order. The updateUnavailableImage and
     * updateReorderState calls on the holder may show them again.
     */
    private fun bindRecentOrder(position: Int, viewHolder: RecentOrderViewHolder) {
        val recentOrder = recentOrders?.get(position)
        val orderDateTime = getFormattedOrderTime(recentOrder)
        viewHolder.getOrderDateTime().text = orderDateTime
        viewHolder.getOutageErrorText().visibility = View.GONE
        viewHolder.unavailableImage.visibility = View.GONE

        // A null order, or one with every item unavailable, gets the unavailable image and name
        // and a disabled reorder button. bindOrderItem runs first, so the name text set here
        // replaces whatever binding put there.
        if (recentOrder == null || recentOrder.isAllItemsUnavailable) {
            bindOrderItem(recentOrder, position, viewHolder)
            viewHolder.itemView.isFocusable = true
            viewHolder.itemView.contentDescription =
                ApplicationContext.getAppContext().getString(R.string.acs_menu_wall_Warning_Item_unavailable)
            viewHolder.productImage.setImageResource(R.drawable.reorder_item_unavailable)
            viewHolder.getOrderName().text =
                ApplicationContext.getAppContext().getString(R.string.recent_orders_item_unavailable)
            viewHolder.updateUnavailableImage(recentOrder)
            viewHolder.setReorderEnabled(false)
        } else {
            val recentOrderName = getOrderName(recentOrder, false)
            viewHolder.getOrderName().text = recentOrderName
            val description = recentOrderName + " " + Util.getAccessibilityStringForTime(
                recentOrder
            ) + " " + orderDateTime
            val fixedString = AccessibilityUtil.getContentDescriptionForSpecialSymbols(description)
            viewHolder.getOrderName().contentDescription = fixedString
            // One request builder feeds both the clone and the visible image, so the animated copy
            // shows the same picture as the row. The first product's small image is used, and the
            // gray burger drawable covers both loading and errors.
            val requestBuilder = Glide.with(ApplicationContext.getAppContext())
                .load(
                    OrderHelper.getImageUrl(
                        recentOrder.products?.get(0)?.localization?.image,
                        true,
                        OrderHelper.ImageSize.SMALL
                    )
                )
                .error(R.drawable.default_burger_gray)
                .dontAnimate()
                .placeholder(R.drawable.default_burger_gray)
            requestBuilder.into(viewHolder.imageToAnimate)
            requestBuilder.into(viewHolder.productImage)
            viewHolder.updateUnavailableImage(recentOrder)

            bindOrderItem(recentOrder, position, viewHolder)
            setReorderClickListener(
                viewHolder.getReorder(), recentOrder, viewHolder.productImage, viewHolder.imageToAnimate,
                position, viewHolder
            )
            viewHolder.updateReorderState(recentOrder)
        }
    }

    /**
     * The row position is kept in the details layout's tag. The accessibility description uses the
     * order name in its accessibility form, with special symbols converted, or null when there is
     * no name.
     */
    private fun bindOrderItem(recentOrder: RecentOrderModel?, position: Int,
                              holder: RecentOrderViewHolder) {
        holder.detailsLayout.tag = position
        bindClickListeners(recentOrder, position, holder)

        val recentOrderName = getOrderName(recentOrder, true)
        holder.setAccessibilityDescription(
            recentOrder,
            getFormattedOrderTime(recentOrder),
            if (recentOrderName != null) AccessibilityUtil.getContentDescriptionForSpecialSymbols(recentOrderName) else null
        )
    }

    /**
     * Binds the expand and collapse listeners and restores the expanded state of the selected item
     */
    private fun bindClickListeners(recentOrder: RecentOrderModel?, position: Int, holder: RecentOrderViewHolder) {
        // The bottom collapse button closes the row directly without notifyItemChanged. It posts
        // the closing index to recentOrderCount only when that index is in range and then clears
        // the selection. The !! cannot fail here, because rows, and so clicks, exist only while
        // recentOrders is non-null.
        holder.hideDetails.tag = recentOrder
        holder.hideDetails.setOnClickListener { toggleSelection(position, recentOrder, holder) }
        holder.hideDetailsBottom.setOnClickListener {
            holder.collapseDetails()
            AccessibilityUtil.sendFocusChangeEvent(holder.hideDetails)
            if (viewModel.selectedOrderIndex >= 0 && viewModel.selectedOrderIndex < recentOrders!!.size) {
                viewModel.recentOrderCount.setValue(viewModel.selectedOrderIndex)
            }
            viewModel.selectedOrderIndex = -1
            val recentOrderName = getOrderName(recentOrder, true)
            holder.setAccessibilityDescription(recentOrder,
                getFormattedOrderTime(recentOrder),
                if (recentOrderName != null) AccessibilityUtil.getContentDescriptionForSpecialSymbols(recentOrderName) else null)
        }

        // Restores the expanded state on rebind. Only the row whose position equals
        // selectedOrderIndex expands, and every other row, including recycled holders, is
        // collapsed.
        if (viewModel.selectedOrderIndex != -1 && viewModel.selectedOrderIndex == position) {
            onItemSelected(position, holder)
        } else {
            holder.collapseDetails()
        }
    }

    /**
     * Shows the details of the selected item
     */
    private fun onItemSelected(position: Int, holder: RecentOrderViewHolder) {
        updateSelection(position, holder)
    }

    /**
     * Toggles the selection status of the item
     */
    private fun toggleSelection(position: Int, recentOrder: RecentOrderModel?, holder: RecentOrderViewHolder) {
        if (viewModel.selectedOrderIndex == position) {
            viewModel.selectedOrderIndex = -1
            holder.collapseDetails()
            AccessibilityUtil.sendFocusChangeEvent(holder.hideDetails)
            val orderDateTime = getFormattedOrderTime(recentOrder)
            var recentOrderName: String? = getOrderName(recentOrder, true)

            if (recentOrderName != null) {
                recentOrderName = AccessibilityUtil.getContentDescriptionForSpecialSymbols(recentOrderName)
            }

            holder.setAccessibilityDescription(recentOrder, orderDateTime, recentOrderName)
            holder.announceDetailsState()
        } else {
            viewModel.selectedItemIndex = viewModel.selectedOrderIndex
            viewModel.selectedOrderIndex = position
            viewModel.recentOrderCount.setValue(viewModel.selectedOrderIndex)
            if (viewModel.selectedItemIndex > -1) {
                notifyItemUpdated(viewModel.selectedItemIndex)
            }
            // 128: clear accessibility focus
            holder.hideDetails.performAccessibilityAction(128, null)
            notifyItemUpdated(position)
        }
    }

    /**
     * Notify the Recycler View that the item has been updated.
     */
    private fun notifyItemUpdated(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Fills the details layout with one row per ordered product
     */
    private fun bindProductList(
        holder: RecentOrderViewHolder, recentOrder: RecentOrderModel?,
        position: Int
    ) {
        var isProductOutOfStock: Boolean
        val inflater = LayoutInflater.from(ApplicationContext.getAppContext())

        val productListLayout: LinearLayout =
            holder.itemView.findViewById(R.id.recent_order_details_layout)
        productListLayout.removeAllViews()
        val size: Int? = recentOrder?.products?.size

        if (size != null) {
            for (product in recentOrder?.products ?: listOf()) {
                val productLayout = inflateProductDetails(inflater)

                val productInfoLayout: LinearLayout = productLayout.findViewById(R.id.product_info)
                val productNameTextView: McDTextView =
                    productLayout.findViewById(R.id.recentOrderProductNameLabel)
                val productImage: ImageView = productLayout.findViewById(R.id.recentOrderProductImage)
                val favIcon: FavouritesButton =
                    productLayout.findViewById(R.id.fav_icon)
                val outageIcon: ImageView = productLayout.findViewById(R.id.outage_error_icon)
                val outageText: McDTextView = productLayout.findViewById(R.id.outage_error_text)

                // Outage is looked up again for each product, and the holder uses the result to
                // style that product's name, image, icon and error text.
                isProductOutOfStock = viewModel.isProductOutage(product)
                holder.setOutOfStockState(
                    isProductOutOfStock,
                    productNameTextView,
                    productImage,
                    outageIcon,
                    outageText
                )
                product.let { holder.setProductName(productNameTextView, it, null) }
                // Updating Views and Favourite
                bindProductDetailsView(inflater, productNameTextView, favIcon, productInfoLayout, product, holder)

                holder.loadProductImage(productImage, product)
                productListLayout.addView(productLayout)
            }
        }
    }

    /**
     * Inflating with a null root means the layout_* attributes on the inflated root are not
     * applied, and addView later gives the view the LinearLayout's default layout params.
     */
    private fun inflateProductDetails(layoutInflater: LayoutInflater): View {
        return if (detailsV2Enabled) layoutInflater.inflate(
            R.layout.item_recent_order_product_details_v2,
            null,
            false
        ) else
            layoutInflater.inflate(R.layout.item_recent_order_product_details_accounts_v2, null, false)
    }

    /**
     * Builds an accessibility summary for one product row, which is written to the debug log at
     * the end. In V2 the favourite icon is hidden from accessibility and its state is folded into
     * the product text. Otherwise the icon gets its own description, either "<name> is favorited"
     * or "add <name> to favorite", with a toggle label for double-tap.
     */
    private fun bindProductDetailsView(
        parentLayoutInflater: LayoutInflater, txt: McDTextView, favIcon: FavouritesButton,
        productInfoLayout: LinearLayout, product: LightProduct?, holder: RecentOrderViewHolder
    ) {
        var accessibilityDetails = ""
        if (detailsV2Enabled) {
            accessibilityDetails += if (favIcon.visibility == View.VISIBLE) {
                (txt.text.toString() + " "
                        + ApplicationContext.getAppContext().getString(R.string.favorite_text_ios) + "\n")
            } else {
                txt.text.toString() + "\n"
            }
            AccessibilityUtil.setImportantForAccessibilityNo(favIcon)
        } else {
            accessibilityDetails += txt.text.toString() + " \n"
            val textDesc = if (favIcon.isLiked()) {
                (txt.text.toString() + " " + ApplicationContext.getAppContext()
                    .getString(R.string.`is`) + " "
                        + ApplicationContext.getAppContext().getString(R.string.acs_favorited) + "\n")
            } else {
                (ApplicationContext.getAppContext().getString(R.string.pdp_label_add) + txt.text.toString() + "  "
                        + ApplicationContext.getAppContext().getString(R.string.acs_to) + " "
                        + ApplicationContext.getAppContext().getString(R.string.acs_favorite))
            }
            favIcon.contentDescription = AccessibilityUtil.getContentDescriptionForSpecialSymbols(textDesc)
            AccessibilityUtil.changeAccessibilityDoubleTapAction(
                favIcon, ApplicationContext.getAppContext()
                    .getString(R.string.acs_toggle)
            )
        }
        // A product with customizations gets one inflated customization view. The holder binds it
        // with both the full list and the filtered list, and that binding sets the visibility that
        // getCustomizationOutageText reads next.
        productInfoLayout.removeAllViews()
        val customization = product?.customizations
        if (customization != null) {
            val customizationTextView = parentLayoutInflater.inflate(
                R.layout.customization_text_view_layout_recent_order_v2, null,
                false
            )
            val customizationLabel: McDTextView = customizationTextView.findViewById(R.id.item_title)
            val customizationText: McDTextView = customizationTextView
                .findViewById(R.id.recentOrderDetailProductNameLabel)
            val txtItemCustomizationUnavailable: McDTextView = customizationTextView
                .findViewById(R.id.customizations_unavailable)
            val customizationOutageError: McDTextView = customizationTextView
                .findViewById(R.id.outage_error_text_customization)
            val customizationOutageErrorIcon: ImageView = customizationTextView
                .findViewById(R.id.outage_error_icon_customization)
            // bind filtered customisations and set visibility of unavailable text
            holder.bindCustomizations(
                customization, viewModel.filterAvailableCustomizations(
                    customization
                ), customizationText, txtItemCustomizationUnavailable,
                customizationOutageError, customizationOutageErrorIcon
            )
            // Passing false makes getOutageErrorText contribute an empty string here.
            accessibilityDetails += (getOutageErrorText(false)
                    + customizationLabel.text + "\n" + customizationText
                .text + "\n" + getCustomizationOutageText(txtItemCustomizationUnavailable, customizationOutageError)
                    + "\n")
            productInfoLayout.addView(customizationTextView)
        }
        McDLog.debug(accessibilityDetails)
    }

    /**
     * A product name plus a non-empty product list goes through OrderHelper together with the
     * total quantity from countItems. For example, cart quantities 2 and 1 pass a count of 3. A
     * name without products is returned as it is, and a missing name gives the unavailable text.
     */
    private fun getOrderName(recentOrder: RecentOrderModel?, isForAccessibility: Boolean): String? {
        val recentOrderName: String?
        if (AppCoreUtils.isNotEmpty(recentOrder?.defaultProductName)) {
            recentOrderName = if (AppCoreUtils.isNotEmpty(recentOrder?.products)) {
                OrderHelper.getRecentOrderNameOrderWall(
                    recentOrder?.defaultProductName, countItems(recentOrder?.cartItems),
                    ApplicationContext.getAppContext(), isForAccessibility
                )
            } else {
                recentOrder?.defaultProductName
            }
        } else {
            recentOrderName =
                ApplicationContext.getAppContext().getString(R.string.recent_orders_item_unavailable)
        }
        return recentOrderName
    }


    /**
     * Returns error text only while the customization outage view is visible, so it depends on
     * holder.bindCustomizations having already run for these views.
     */
    private fun getCustomizationOutageText(
        txtItemCustomizationUnavailable: McDTextView,
        customizationOutageError: McDTextView
    ): String {
        return if (customizationOutageError.visibility == View.VISIBLE) {
            (ApplicationContext.getAppContext().getString(R.string.acs_error_string) + " " +
                    customizationOutageError.text + "\n" + txtItemCustomizationUnavailable.text)
        } else ""
    }

    private fun getOutageErrorText(isOutOfStock: Boolean): String {
        return if (isOutOfStock) {
            (ApplicationContext.getAppContext().getString(R.string.acs_error_string) + " "
                    + ApplicationContext.getAppContext()
                .getString(R.string.product_outage_message) + "\n")
        } else ""
    }

    /**
     * Shows the "favoriting" text through errorMessage while the request runs. Both
     * cartProductWrapper and favoriteName must be non-null, or the !! throws. Callbacks come on
     * the main thread. doFinally sets isLoading and rebinds the row after both success and error.
     * Success stores the returned favourite id on the wrapper and refreshes the favourite product
     * list.
     */
    private fun addProductAsFavorite(
        cartProductWrapper: CartProductWrapper?,
        favoriteName: String?,
        indexRecentOrder: Int
    ) {
        viewModel.errorMessage.setValue(
            ApplicationContext.getAppContext().getString(R.string.favoriting)
        )
        val product = AppCoreUtils.cloneCartProduct(
            cartProductWrapper!!.cartProduct
        )
        ProductHelper.setFavouriteCartProductQuantityToOne(product)
        val accountFavoriteInteractor = DataSourceHelper.getAccountFavoriteInteractor()
        accountFavoriteInteractor.addFavorite(product, favoriteName!!)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { ->
                viewModel.isLoading.setValue(true)
                notifyItemUpdated(indexRecentOrder)
            }
            .subscribe(object : McDObserver<String>() {
                override fun onError(ex: McDException) {
                    activity.showErrorNotification(
                        McDMiddlewareError.getLocalizedMessage(
                            ex
                        ), false, false, AlertType.ERROR
                    )
                    handleFavoriteFailure(ex, favoriteName, cartProductWrapper, indexRecentOrder)
                }

                override fun onResponse(response: String) {
                    cartProductWrapper.setFavoriteId(response)
                    DataSourceHelper.getOrderModuleInteractor().updateFavouriteProductList()
                }
            })
    }

    /**
     * One error code sends the request again with the name returned by AppCoreUtils.appendInteger,
     * and a second code goes to the limit handler. Any other error stops all indicators, rebinds
     * the rows and tracks the message from getErrorMessage, which may also show a notification.
     */
    fun handleFavoriteFailure(exception: McDException, favoriteName: String?, cartProductWrapper: CartProductWrapper?, indexRecentOrder: Int) {
        if (exception.errorCode == -1213) {
            // Retries with a numbered favorite name
            val position = AppCoreUtils.appendInteger(favoriteName)
            addProductAsFavorite(cartProductWrapper, StringBuilder(position).toString(), indexRecentOrder)
        } else if (exception.errorCode == -1215) {
            handleFavoriteLimitReached(exception)
        } else {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            refreshAllItems()
            val errorMessage = getErrorMessage(exception)
            PerfAnalyticsInteractor.getInstance().trackMiddlewareError(exception, errorMessage)
        }
    }

    /**
     * Stops the indicators, rebinds the rows, shows the localized middleware message and tracks
     * the same message.
     */
    private fun handleFavoriteLimitReached(exception: McDException) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        refreshAllItems()
        val errorMessage = McDMiddlewareError.getLocalizedMessage(exception)
        activity.showErrorNotification(
            errorMessage,
            false,
            true,
            AlertType.ERROR
        )
        PerfAnalyticsInteractor.getInstance().trackMiddlewareError(exception, errorMessage)
    }

    /**
     * For every code except the one noted, shows the exception's localizedMessage and returns it
     * so the caller can track it. The method is private, but the nested observer classes below can
     * call it because Kotlin nested classes may use the outer class's private members.
     */
    private fun getErrorMessage(exception: McDException): String {
        var errorMessage = ""
        // No notification is shown for this error code
        if (exception.errorCode == 40097) {
            errorMessage = ""
        } else {
            errorMessage = exception.localizedMessage
            activity.showErrorNotification(
                errorMessage,
                false,
                true,
                AlertType.ERROR
            )
        }
        return errorMessage
    }

    /**
     * Both lateinit fields must be set through their setters before a result arrives; otherwise
     * the first callback throws UninitializedPropertyAccessException. Success clears the wrapper's
     * favourite id and name and refreshes the favourite product list. Errors go through the
     * adapter's getErrorMessage and are tracked.
     */
    class RemoveFavoriteObserver : McDObserver<HashMapResponse>() {
        private lateinit var cartProductWrapper: CartProductWrapper
        private lateinit var adapter: RecentOrdersAdapter

        override fun onError(exception: McDException) {
            val errorMessage = adapter.getErrorMessage(exception)
            PerfAnalyticsInteractor.getInstance().trackMiddlewareError(exception, errorMessage)
        }

        override fun onResponse(response: HashMapResponse) {
            cartProductWrapper.setFavoriteId(null)
            cartProductWrapper.setFavoriteName("")
            DataSourceHelper.getOrderModuleInteractor().updateFavouriteProductList()
        }

        fun setCartProductWrapper(cartProductWrapper: CartProductWrapper) {
            this.cartProductWrapper = cartProductWrapper
        }

        fun setAdapter(adapter: RecentOrdersAdapter) {
            this.adapter = adapter
        }
    }

    /**
     * Only the two-argument constructor sets adapter, and onResponse reads it. In onResponse,
     * postValue delivers isRefreshing on a later main-thread pass, so the map already holds the
     * new list when observers react.
     */
    class FavoritesObserver : McDObserver<List<CartProductWrapper>> {
        private lateinit var adapter: RecentOrdersAdapter
        private var position = 0

        constructor()
        constructor(adapter: RecentOrdersAdapter, position: Int) : super() {
            this.adapter = adapter
            this.position = position
        }

        /**
         * Errors are only logged and tracked with an empty message, and wrappedFavorites keeps its
         * earlier entry for this position.
         */
        override fun onError(ex: McDException) {
            McDLog.error(ex)
            PerfAnalyticsInteractor.getInstance().trackMiddlewareError(ex, "")
        }

        override fun onResponse(cartProductWrappers: List<CartProductWrapper>) {
            adapter.viewModel.isRefreshing.postValue(true)
            adapter.wrappedFavorites.put(position, cartProductWrappers)
        }
    }

    companion object
}
