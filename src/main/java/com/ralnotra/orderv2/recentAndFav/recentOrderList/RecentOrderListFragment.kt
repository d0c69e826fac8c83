/*
 * Shows the user's recent orders in a list, or an empty or error state, and takes its data from a
 * view model that fetches them. On view creation it registers LiveData observers, then either
 * binds the views, starts a loading indicator and asks the view model to fetch, or shows a
 * no-network message and leaves the screen. The observers switch visibility between the list and
 * the empty view, build a fresh adapter for each list they receive, and report errors as
 * notifications. When the host intent carries the deeplink flag, the first loaded order passes
 * once through a chain of checks (pending check-in, existing delivery order) that ends at the
 * basket or a reopen-order alert. onDestroyView removes the observers, nulls the view fields and
 * cancels pending handler posts.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecentOrderListFragment : Hilt_RecentOrderListFragment(), View.OnClickListener {
    /**
     * View fields are filled by initViews and set back to null by clearViewReferences, so every
     * use goes through a null-safe call.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Set from the intent extra NAVIGATION_FROM_ABOUT in onCreateView; when true, initViews shows
     * the choose-restaurant link.
     */
    private var fromAbout = false
    /**
     * When true, showMessageAndExit finishes the host activity instead of popping the back stack.
     */
    private var fromHome = false
    private var noRecentOrderView: View? = null
    private var recentOrdersListLayout: LinearLayout? = null
    private var recentOrdersAdapter: RecentOrdersAdapter? = null
    private var mChooseRestaurant: McDTextView? = null
    private var mHeaderTextView: McDTextView? = null
    private var mNoRecentOrderTextView: McDTextView? = null
    private var mViewFullMenu: McDTextView? = null
    /**
     * Set true by showRecentOrders and false by showNoRecentOrders and updateOrdersPresentUi;
     * hasOrders reports it.
     */
    private var ordersPresent = false
    /** Opened from a deeplink: the last order is handled once, and an empty list shows the deeplink message. */
    private var isFromDeeplink = false
    /** Where the screen was entered from: RECENT_ORDER_ENTRY_POINT, or a deeplink's host name. */
    private var entryPoint: String? = null

    /** A deeplink asked for the recent orders, and there are none to show. */
    private val isRecentOrdersUnavailable: Boolean
        get() = isFromDeeplink

    /**
     * Scoped to this fragment through viewModels(); onDestroyView calls its clear method.
     */
    private val viewModel: RecentOrderListViewModel by viewModels()

    /**
     * Runs on the main thread; onDestroyView removes every callback posted here, so a pending
     * item-added notification does not fire after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Fed by the recentOrderCount observer; negative values are ignored, and nothing scrolls once
     * the recycler view reference has been cleared.
     */
    fun scrollToPosition(position: Int) {
        if (position < 0) return
        recyclerView?.smoothScrollToPosition(position)
    }

    /**
     * Reuses the empty-order view for errors: the header's text and content description both
     * become the error message, and the secondary text is hidden.
     */
    private fun showErrorState() {
        noRecentOrderView?.visibility = View.VISIBLE
        mHeaderTextView?.text = mContext.getString(R.string.recents_error_message)
        mHeaderTextView?.contentDescription = mContext.getString(R.string.recents_error_message)
        mNoRecentOrderTextView?.visibility = View.GONE
    }

    /**
     * When the delivery module reports an existing delivery order and shows its popover, the chain
     * stops; otherwise it goes on to the basket or the reopen alert.
     */
    private fun checkDeliveryOrderPopover(recentOrder: RecentOrderModel) {
        if (DataSourceHelper.getOneApDeliveryModuleInteractor()
                .checkExistingDeliveryOrderAndLaunchPopOver(
                    activity, true
                )
        ) {
            return
        }
        openBasketOrReopenAlert()
    }

    /**
     * Removes the observers first, which needs viewLifecycleOwner, so this must run while the view
     * still exists, as it does in onDestroyView before super.
     */
    fun clearViewReferences() {
        removeViewModelObservers()
        this.mChooseRestaurant = null
        this.noRecentOrderView = null
        this.recyclerView = null
        this.mHeaderTextView = null
        this.mNoRecentOrderTextView = null
        this.mViewFullMenu = null
        this.recentOrdersListLayout = null
        this.recentOrdersAdapter = null
    }


    /**
     * Does nothing if the activity is no longer alive; a cart pending check-in leads to the
     * deeplink reopen alert, anything else opens the basket.
     */
    private fun openBasketOrReopenAlert() {
        if (AppCoreUtils.isActivityAlive(activity)) {
            if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable) {
                (activity as McDBaseActivity?)?.launchDeeplinkReopenOrderAlert()
            } else {
                (activity as McDBaseActivity).showBasket()
            }
        }
    }

    /**
     * Writes the toolbar right icon's screen x and y into the array from the sortedIndices
     * observer; getLocationOnScreen requires at least two entries.
     */
    fun fillLocationOnScreen(originalPos: IntArray) {
        if (activity != null) {
            (activity as RecentAndFavActivity?)?.mToolBarRightIcon?.getLocationOnScreen(originalPos)
        }
    }

    /**
     * With products, the order goes straight to the delivery check; with none, the products are
     * first passed to the view model, and only while the fragment is ready.
     */
    private fun handleLastRecentOrder(lastRecentOrder: RecentOrderModel) {
        val products = lastRecentOrder.products
        if (AppCoreUtils.isNotEmpty(products)) {
            checkDeliveryOrderPopover(lastRecentOrder)
        } else {
            if (isFragmentReady()) {
                viewModel.setOrderProducts(lastRecentOrder, products)
                checkDeliveryOrderPopover(lastRecentOrder)
            }
        }
    }

    /**
     * A null order, or one whose items are all unavailable, ends the deeplink chain here.
     */
    private fun handleRecentOrder(lastRecentOrder: RecentOrderModel?) {
        if (lastRecentOrder != null && !lastRecentOrder.isAllItemsUnavailable) {
            handleLastOrderCheckin(lastRecentOrder)
        }
    }

    /**
     * An order already pending check-in stops the chain before any basket or popover is shown.
     */
    private fun handleLastOrderCheckin(lastRecentOrder: RecentOrderModel) {
        if (DataSourceHelper.getOrderModuleInteractor().isPendingOrderForCheckinAvailable) {
            return
        }
        handleLastRecentOrder(lastRecentOrder)
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so values arrive only once the view lifecycle
     * has started, which is after onViewCreated has run initViews. Several observers ignore the
     * emitted value and react only to the emission itself.
     */
    private fun observeViewModel() {
        viewModel.apply {
            exceptionLiveData.observe(viewLifecycleOwner) { handleError(it) }
            // true shows the empty state and false shows the list; ordersPresent follows from that
            // choice.
            isEmpty.observe(viewLifecycleOwner) {
                if (it) {
                    showNoRecentOrders()
                } else {
                    showRecentOrders()
                }
            }
            recentOrders.observe(viewLifecycleOwner) { onRecentOrdersLoaded(it) }
            errorMessage.observe(viewLifecycleOwner) { showErrorMessage(it) }
            isLoading.observe(viewLifecycleOwner) { stopLoading() }
            isRefreshing.observe(viewLifecycleOwner) { stopRefreshing() }
            // Any emission here shows the maximum-quantity warning.
            reorderSuccess.observe(viewLifecycleOwner) {
                showMaxQuantityError()
            }
            favoritesLoaded.observe(viewLifecycleOwner) { showOrderWallIfNeeded() }
            recentOrderCount.observe(viewLifecycleOwner) { scrollToPosition(it) }
            sortedIndices.observe(viewLifecycleOwner) { fillLocationOnScreen(it) }
        }
    }

    /**
     * Formats the maximum basket quantity into the warning text, then stops the single activity
     * indicator.
     */
    private fun showMaxQuantityError() {
        (activity as McDBaseActivity).showErrorNotification(
            getString(
                R.string.error_add_to_basket_max_qty, OrderHelper.getMaxBasketQuantity()
            ), false, true, AlertType.WARNING
        )
        AppDialogUtilsExtended.stopActivityIndicator()
    }

    /**
     * Hides the keyboard; returns true only when a back-stack entry was popped, so the caller
     * handles back itself on false.
     */
    override fun onBackPressed(): Boolean {
        AppCoreUtilsExtended.hideKeyboard(activity)
        if (activity != null && this.requireActivity()
                .supportFragmentManager.backStackEntryCount > 0
        ) {
            this.requireActivity().supportFragmentManager.popBackStack()
            return true
        }
        return false
    }

    /** The loading indicator shows while the recent orders are fetched. */
    private fun initData() {
        AppDialogUtilsExtended.startActivityIndicator(activity, "")
    }

    private fun stopLoading() {
        AppDialogUtilsExtended.stopActivityIndicator()
    }

    /** The screen's own loading indicator (started by the host while it loads) stops too. */
    private fun stopRefreshing() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    /**
     * The safe cast means a host that is not a BaseActivity shows nothing.
     */
    private fun showErrorMessage(message: String?) {
        (activity as? BaseActivity)?.showErrorNotification(message, false, true, AlertType.ERROR)
    }

    private fun showDeeplinkMessage(message: String) {
        (activity as? BaseActivity)?.showErrorNotification(message, false, true, AlertType.ERROR)
    }

    /**
     * Binds the views, makes this fragment the click handler for the full-menu and start-order
     * buttons, and sets up the recycler view with a linear layout manager built on the application
     * context.
     */
    private fun initViews(view: View) {
        this.noRecentOrderView = view.findViewById(R.id.item_no_recent_order)
        this.mHeaderTextView = view.findViewById(R.id.no_recent_order_title_tv)
        this.mNoRecentOrderTextView = view.findViewById(R.id.no_recent_order_tv)
        this.recentOrdersListLayout = view.findViewById(R.id.recent_orders_list_layout)
        val linearLayoutManager = LinearLayoutManager(ApplicationContext.getAppContext())
        this.mChooseRestaurant = view.findViewById(R.id.choose_restaurant_instead)
        val mStartOrderButton = view.findViewById<McDTextView>(R.id.start_order_button)
        this.mViewFullMenu = view.findViewById(R.id.recentAndFavouriteViewFullMenuButton)
        mViewFullMenu?.setOnClickListener(this)
        mStartOrderButton.setOnClickListener(this)
        this.recyclerView = view.findViewById(R.id.recents_recycler_view)
        this.recyclerView?.setHasFixedSize(true)
        this.recyclerView?.layoutManager = linearLayoutManager

        // Only an entry from the about screen shows this link; it launches the restaurant search
        // with two boolean extras marking where it came from.
        if (fromAbout) {
            mChooseRestaurant?.visibility = View.VISIBLE
            mChooseRestaurant?.setOnClickListener { v ->
                var selectRestaurantIntent = Intent()
                selectRestaurantIntent.putExtra(
                    "FROM_RECENT_ORDER_SCREEN", true
                )
                selectRestaurantIntent.putExtra(
                    "NAVIGATION_FROM_FEEDBACK", true
                )
                if (activity != null) {
                    (activity as McDBaseActivity).launchRestaurantSearch(
                        null, selectRestaurantIntent
                    )
                }
            }
        }
        // With change animations off, an item changed in place is redrawn without a cross-fade;
        // the cast requires the animator to be a DefaultItemAnimator.
        if (recyclerView?.getItemAnimator() != null) {
            (recyclerView?.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(
                false
            )
        }
        // Requires the layout to have the recycler view and an item animator; otherwise the
        // non-null assertions throw.
        recyclerView!!.itemAnimator!!.endAnimations()
    }

    /**
     * Ignored when the fragment is not ready. It stops the indicator and hides the list and empty
     * views. When the interactor allows it, showErrorState then makes the empty view visible again
     * with the error text. Finally it shows one notification and tracks the exception.
     */
    private fun handleError(exception: McDException) {
        if (!isFragmentReady()) {
            return
        }
        stopLoading()
        updateOrdersPresentUi()
        if (DataSourceHelper.getOrderModuleInteractor().shouldShowErrorOnRecentAndFavorite()) {
            showErrorState()
        }
        // Error code 11200 gets its own localized string; any other code uses the middleware's
        // localized message for both the notification and tracking.
        if (exception.errorCode == 11200) {
            val acvErrorMsg = AppCoreUtils.getErrorMessage(
                getString(
                    R.string.dcs_error_11200
                ), 11200
            )
            if (activity != null) {
                (activity as BaseActivity).showErrorNotification(
                    acvErrorMsg, false, true, AlertType.ERROR
                )
            }
            PerfAnalyticsInteractor.getInstance().trackException(exception, acvErrorMsg)
        } else {
            if (activity != null) {
                (activity as BaseActivity).showErrorNotification(
                    McDMiddlewareError.getLocalizedMessage(exception),
                    false,
                    false,
                    AlertType.ERROR
                )
            }
            PerfAnalyticsInteractor.getInstance()
                .trackException(exception, McDMiddlewareError.getLocalizedMessage(exception))
        }
    }


    /**
     * Reflects the last visibility change; false until data or an empty result has arrived.
     */
    fun hasOrders(): Boolean {
        return ordersPresent
    }

    private fun removeViewModelObservers() {
        viewModel.apply {
            exceptionLiveData.removeObservers(
                viewLifecycleOwner
            )
            isEmpty.removeObservers(viewLifecycleOwner)
            recentOrders.removeObservers(viewLifecycleOwner)
            errorMessage.removeObservers(viewLifecycleOwner)
            isLoading.removeObservers(viewLifecycleOwner)
            isRefreshing.removeObservers(viewLifecycleOwner)
            reorderSuccess.removeObservers(viewLifecycleOwner)
            favoritesLoaded.removeObservers(viewLifecycleOwner)
            recentOrderCount.removeObservers(viewLifecycleOwner)
            sortedIndices.removeObservers(viewLifecycleOwner)
        }
    }


    /** Only a deeplink entry reopens the last order, and only once. */
    private fun shouldHandleLastOrder(): Boolean = isFromDeeplink

    /**
     * The flag is cleared after the first call, so later loads do not reopen the order. Because
     * isRecentOrdersUnavailable reads the same flag, an empty result after that shows the normal
     * empty view instead of the deeplink message.
     */
    private fun processLastOrder(recentOrder: RecentOrderModel?) {
        if (shouldHandleLastOrder()) {
            handleRecentOrder(recentOrder)
            isFromDeeplink = false
        }
    }

    /**
     * Waits 100 ms before showing a success notification anchored to the list layout. With
     * accessibility on, focus moves to the notification container 2000 ms later. The activity is
     * checked inside the runnable because the fragment may have detached by then.
     */
    private fun showNotificationDelayed(
        listener: INotificationClickListener,
        isRightArrowVisible: Boolean,
        message: SpannableString
    ) {
        handler.postDelayed({
            if (activity != null) {
                (activity as BaseActivity).showErrorNotification(
                    message,
                    isRightArrowVisible,
                    false,
                    0,
                    com.ralnotra.order.R.color.checkout_notification_background,
                    recentOrdersListLayout,
                    AlertType.SUCCESS
                )

                if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                    (activity as BaseActivity).getNotificationContainer()
                        .postDelayed(Runnable {
                            // This runnable is posted to the container view rather than to
                            // handler, so onDestroyView does not cancel it; it looks up the
                            // activity again and stops if the host is not a BaseActivity.
                            val baseActivity = activity as? BaseActivity ?: return@Runnable
                            baseActivity.getNotificationContainer()
                                .requestFocus()
                            baseActivity.getNotificationContainer()
                                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }, 2000
                        )
                }
                (activity as BaseActivity).setNotificationClickListener(listener)
            }
        }, 100)
    }

    /**
     * For a non-empty list on a ready fragment, the first order goes to processLastOrder and a new
     * adapter replaces the previous one. Header focus is scheduled even for an empty list, and the
     * cast throws unless the host is a RecentAndFavActivity.
     */
    private fun onRecentOrdersLoaded(recentOrders: List<RecentOrderModel>?) {
        if (!ListUtils.isEmpty(recentOrders) && isFragmentReady()) {
            processLastOrder(recentOrders?.get(0))
            val recentAndFavActivity = requireActivity() as RecentAndFavActivity
            recentOrdersAdapter = RecentOrdersAdapter(
                recentOrders, recentAndFavActivity, viewModel
            )
            recyclerView?.setAdapter(recentOrdersAdapter)
        }
        val recentAndFavActivity = requireActivity() as RecentAndFavActivity
        recentAndFavActivity.scheduleHeaderFocus()
    }

    /**
     * Hides the list, the empty view and the full-menu button, and marks orders as not present.
     */
    private fun updateOrdersPresentUi() {
        // Everything below depends on noRecentOrderView being non-null, so after
        // clearViewReferences even ordersPresent is left unchanged.
        if (!isFragmentReady()) return
        if (noRecentOrderView != null) {
            // Hide no recent order UI
            noRecentOrderView?.visibility = View.GONE

            // Hide full menu button
            mViewFullMenu?.visibility = View.GONE

            // Hide recent orders list layout
            recentOrdersListLayout?.visibility = View.GONE

            ordersPresent = false
        }
    }

    /**
     * Example: offline from home, the message is handed to the activity and the activity finishes;
     * offline from elsewhere, an error notification appears and one back-stack entry is popped.
     */
    private fun showMessageAndExit(messageToDisplay: String) {
        if (fromHome) {
            if (activity != null) {
                (activity as BaseActivity).setMessageNotification(activity, messageToDisplay)
                requireActivity().finish()
            }
        } else {
            if (activity != null) {
                (activity as McDBaseActivity).showErrorNotification(
                    messageToDisplay, false, true, AlertType.ERROR
                )
            }
            onBackPressed()
        }
    }

    /**
     * Tapping the notification opens the reopen-order alert when a cart is pending check-in, and
     * the basket otherwise.
     */
    private fun showItemAddedNotification() {
        val listener = INotificationClickListener {
            if (AppCoreUtils.isActivityAlive(activity)) {
                if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable) {
                    (activity as McDBaseActivity?)?.launchReopenOrderAlert()
                } else {
                    (activity as McDBaseActivity?)?.showBasket()
                }
            }
        }
        showNotificationDelayed(
            listener,
            true,
            SpannableString(getString(com.ralnotra.order.R.string.order_wall_item_added_to_bag))
        )
    }

    /**
     * Only the full-menu and start-order buttons act here, and only start-order is tracked. A
     * logged-in user with location off who has not seen the share-location half screen goes to
     * share-location; every other case opens the order activity.
     */
    override fun onClick(view: View) {
        if ((view.id == R.id.recentAndFavouriteViewFullMenuButton || view.id == R.id.start_order_button)) {
            if (view.id == R.id.start_order_button) {
                AnalyticsHelper.getInstance().trackBeacon(
                    "Start An Order", "Recent Orders Click",
                    "Ordering > Order Start", "374"
                )
            }
            if (!LocationUtil.isLocationEnabled() && !AppCoreUtils.isShareMyLocationHalfScreenShown() && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
                if (activity != null) {
                    (activity as BaseActivity).navigateToShareLocationActivity(
                        activity, true, false, false
                    )
                }
            } else {
                if (activity != null) {
                    (activity as McDBaseActivity).launchOrderActivity(
                        true,
                        true,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                    )
                }
            }
        }
    }

    /**
     * Reads the flags from the host activity's intent each time the view is created. entryPoint
     * keeps its default unless the deeplink flag is set, and then takes HOSTNAME, which is null
     * when that extra is absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        var bundle: Intent? = null
        if (activity != null) {
            bundle = requireActivity().intent
        }
        entryPoint = RECENT_ORDER_ENTRY_POINT
        if (bundle != null) {
            fromAbout = bundle.getBooleanExtra("NAVIGATION_FROM_ABOUT", false)
            fromHome = bundle.getBooleanExtra("NAVIGATION_FROM_HOME", false)
            isFromDeeplink = bundle.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)
            if (isFromDeeplink) {
                entryPoint = bundle.getStringExtra("HOSTNAME")
            }
        }

        return inflater.inflate(R.layout.fragment_recent_orders_v2, container, false)
    }
    /**
     * The view references are cleared before super so viewLifecycleOwner is still available; then
     * handler posts are cancelled and the interactor and view model are cleaned up.
     */
    override fun onDestroyView() {
        clearViewReferences()
        handler.removeCallbacksAndMessages(null)
        DataSourceHelper.getOrderModuleInteractor().cleanUp()
        viewModel.clear()
        super.onDestroyView()
    }

    /**
     * Shows the toolbar back button when the host is a BaseActivity, but the header-focus call
     * casts unconditionally and needs a RecentAndFavActivity host.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).showToolBarBackBtn()
        }
        val recentAndFavActivity = requireActivity() as RecentAndFavActivity
        recentAndFavActivity.scheduleHeaderFocus()
    }

    /**
     * Observers are registered before the network check, so they are attached even on the offline
     * path, where initViews never runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        if (AppCoreUtils.isNetworkAvailable()) {
            initViews(view)
            initData()
            viewModel.fetchRecentOrders()
        } else {
            val noInternetMsg = getString(R.string.no_network)
            showMessageAndExit(noInternetMsg)
        }
    }


    /**
     * Runs on each favoritesLoaded emission; the item-added notification shows only while the
     * store-selection and new-wall design flag is off.
     */
    fun showOrderWallIfNeeded() {
        if (!AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
            showItemAddedNotification()
        }
    }

    /**
     * While the deeplink flag is still set, only the deeplink message is shown, with no view
     * changes and ordersPresent left as it was. Otherwise it shows the empty view and records the
     * no-orders page event.
     */
    private fun showNoRecentOrders() {
        if (isRecentOrdersUnavailable) {
            showDeeplinkMessage(resources.getString(R.string.deeplink_recent_orders_unavailable))
        } else {
            if (requireActivity() is RecentAndFavActivity) {
                val recentAndFavActivity = requireActivity() as RecentAndFavActivity
                recentAndFavActivity.scheduleHeaderFocus()
            }
            // Show no recent order UI
            noRecentOrderView?.visibility = View.VISIBLE
            // Show no recent order message
            mHeaderTextView?.text = resources.getString(R.string.message_no_recent_orders)
            mHeaderTextView?.contentDescription =
                resources.getString(R.string.message_no_recent_orders)
            mNoRecentOrderTextView?.visibility = View.VISIBLE
            // Hide full menu button
            mViewFullMenu?.visibility = View.GONE

            // Hide recent orders list layout
            recentOrdersListLayout?.visibility = View.GONE

            ordersPresent = false
            AnalyticsHelper.getInstance().trackPageEventLabel(
                "My Recents & Faves > Recent Orders - No Orders Present",
                "Recents & Faves > Recent Orders",
                "Ordering > Recents & Faves",
                "370"
            )
        }
    }

    /**
     * Shows the list and the full-menu button, hides the empty view, and records the
     * orders-present page event.
     */
    private fun showRecentOrders() {
        noRecentOrderView?.visibility = View.GONE
        mViewFullMenu?.visibility = View.VISIBLE
        recentOrdersListLayout?.visibility = View.VISIBLE
        ordersPresent = true

        AnalyticsHelper.getInstance().trackPageEventLabel(
            "My Recents & Faves > Recent Orders - Orders Present",
            "Recents & Faves > Recent Orders",
            "Ordering > Recents & Faves",
            "369"
        )

    }

    /**
     * RECENT_ORDER_ENTRY_POINT is the default entryPoint that onCreateView sets before checking
     * the deeplink extras.
     */
    companion object {
        private const val RECENT_ORDER_ENTRY_POINT = "recentOrder"
    }
}
