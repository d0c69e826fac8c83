/*
 * Shows the user's favorite items in a list inside a RecentAndFavActivity host, and sends taps on
 * an item to a meal, product or order screen. When the view is created, it reads deeplink extras,
 * binds the views and installs a FavoriteListAdapter backed by the fragment's
 * FavoriteListViewModel. It then asks for favorites if a current restaurant exists and subscribes
 * to the view model's LiveData streams. Each stream lands in one handler, which updates the list,
 * toggles progress indicators, shows dialogs or notifications through the host, or passes add,
 * remove and add-to-order results to the adapter through adapterListener. The host reference is
 * set in onAttach and cleared in onDetach, and cleanupView removes observers when the view goes
 * away.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.graphs.OrderWallRoutes
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.ProgressData
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Also serves as the adapter's FavoriteItemListFragmentListener, through showRoaPendingOrderAlert
 * and onBasketUpdated, and as the click listener for the start-order and full-menu buttons.
 */
@AndroidEntryPoint
class FavoriteItemListFragment : Hilt_FavoriteItemListFragment(), FavoriteItemListFragmentListener,
    View.OnClickListener {
    /**
     * The same object as favoriteListAdapter, seen through its listener interface so view-model
     * results for add, remove and add-to-order can be pushed into it. It stays null if the host
     * was null in onViewCreated.
     */
    private var adapterListener: FavoriteListAdapterListener? = null
    /**
     * Cast in onAttach, so attaching to any other activity type throws a ClassCastException. It is
     * nulled in onDetach, which is why host calls below use safe calls.
     */
    private var recentAndFavActivity: RecentAndFavActivity? = null
    private var mHeaderTextView: McDTextView? = null
    private var mNoRecentOrderTextView: McDTextView? = null
    private var mViewFullMenu: McDTextView? = null
    /**
     * The same placeholder serves both the empty state and the fetch-error state, and
     * isEmptyPlaceholderVisible reads its visibility.
     */
    private var emptyPlaceholderView: RelativeLayout? = null
    /**
     * Bound only when the network was available in onViewCreated. While it is null,
     * updateFavoriteList ignores incoming data.
     */
    private var favoriteListView: ListView? = null
    private var favoriteListAdapter: FavoriteListAdapter? = null
    /**
     * Scoped to this fragment. Its LiveData streams drive every list, progress and alert update
     * here.
     */
    private val viewModel by viewModels<FavoriteListViewModel>()
    // Whether the screen was opened from a deeplink, and the deeplink's host.
    private var navigationFromDeeplink = false
    /**
     * Set to favoriteProducts in onCreateView. It is replaced by the intent's HOSTNAME extra,
     * which may be null, only when the deeplink flag is true.
     */
    private var deeplinkHostname: String? = null
    /**
     * requireActivity throws when the fragment is detached, so read this only while attached.
     */
    private val activityContext: Context
        get() = requireActivity()

    /**
     * Reads the deeplink state from the host intent before inflating. For example,
     * NAVIGATION_FROM_DEEPLINK=true with HOSTNAME=favoriteProducts makes an empty favorites result
     * show the deeplink-unavailable message instead of the empty placeholder.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset on every view creation, so a host name from an earlier intent does not carry over
        // when the flag is false.
        deeplinkHostname = "favoriteProducts"
        val intent = if (activity != null) {
            requireActivity().intent
        } else {
            null
        }
        if (intent != null) {
            navigationFromDeeplink = intent.getBooleanExtra(
                "NAVIGATION_FROM_DEEPLINK",
                false
            )
            if (navigationFromDeeplink) {
                deeplinkHostname = intent.getStringExtra("HOSTNAME")
            }
        }
        return inflater.inflate(R.layout.fragment_favorite_v2, container, false)
    }

    /**
     * Observers and view references are released before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        cleanupView()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        recentAndFavActivity = null
    }

    /**
     * Leaves the host's bag flag set, so the next onResume takes the refetch branch.
     */
    override fun onPause() {
        recentAndFavActivity?.setBagAdded(true)
        super.onPause()
    }

    /**
     * If the host flag is already set, as onPause leaves it, favorites are fetched again and a
     * display measurement starts. Otherwise the flag is only set and the first fetch is left to
     * onViewCreated. The favListView measurement is ended on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (recentAndFavActivity?.isBagAdded() == true) {
            logFirstMeaningfulDisplay()
        } else {
            recentAndFavActivity?.setBagAdded(true)
        }
        PerfAnalyticsInteractor.endMeasurement(
            "favListView",
            true, "firstMeaningfulDisplay",
            "firstMeaningfulInteraction"
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        recentAndFavActivity = activity as RecentAndFavActivity?
    }

    /**
     * Views are bound only with network access. Without it, every view field stays null and later
     * visibility or text updates do nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AppCoreUtils.isNetworkAvailable()) {
            bindViews(view)
        }
        // The adapter is created only when a host exists and starts empty. updateFavoriteList
        // fills it later.
        recentAndFavActivity?.let {
            favoriteListAdapter = FavoriteListAdapter(
                arrayListOf(),
                it, this@FavoriteItemListFragment.viewModel, this
            ).also { adapter ->
                adapterListener = adapter
            }

            favoriteListView?.adapter = favoriteListAdapter
        }

        // With no selected restaurant nothing is fetched here, and the list stays empty until a
        // later fetch, for example from onResume.
        if (DataSourceHelper.getStoreHelper().getCurrentRestaurant() != null) {
            viewModel.fetchFavorites()
        }
        // Subscribing after the fetch call still receives a value set earlier, because LiveData
        // sends its current value to a newly active observer.
        observeViewModel()
    }

    /**
     * Every stream is bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
     * Each handler below receives exactly one stream's payload.
     */
    private fun observeViewModel() {
        viewModel.observeProgressDisplay().observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.observeTextedProgressDisplay()
            .observe(viewLifecycleOwner, ::onProgressChanged)
        viewModel.observeAddOrDeleteFavorite()
            .observe(viewLifecycleOwner, ::onFavoriteResponse)
        viewModel.observeHandleItemClick().observe(viewLifecycleOwner, ::onProductSelected)
        viewModel.observeAdvertisablePromotionsError()
            .observe(viewLifecycleOwner, ::showErrorMessage)
        viewModel.observePendingOrderAlert()
            .observe(viewLifecycleOwner, ::onPendingOrderAlert)
        viewModel.observeOutageAlert().observe(viewLifecycleOwner, ::showOutageDialog)
        viewModel.observeAlert().observe(
            viewLifecycleOwner, ::showAlert
        )
        viewModel.observeItemUnavailableCurrentDayPartAlert()
            .observe(viewLifecycleOwner, ::showReorderDialog)
        viewModel.observeAddToOrder()
            .observe(viewLifecycleOwner, ::onAddToOrderResult)
        viewModel.observeFavorites().observe(viewLifecycleOwner, ::updateFavoriteList)
        viewModel.observeFavoritesError()
            .observe(viewLifecycleOwner, ::onFetchError)
        viewModel.observeErrorNotification()
            .observe(viewLifecycleOwner, ::onErrorNotification)
    }

    /**
     * The pair holds (success, appended), and both flags go to the adapter unchanged.
     */
    private fun onAddToOrderResult(addToOrderData: Pair<Boolean, Boolean>) {
        val (success, appended) = addToOrderData
        adapterListener?.onAddToOrderResult(success, appended)
    }

    /**
     * Removes observers, calls clear on the view model, and drops the list and placeholder
     * references so updates after this point find null views.
     */
    private fun cleanupView() {
        removeObservers()
        this.viewModel.clear()
        emptyPlaceholderView = null
        favoriteListView = null
    }

    /**
     * The start-order button is only wired here and kept in no field, because onClick identifies
     * it by id.
     */
    private fun bindViews(view: View) {
        favoriteListView = view.findViewById<View>(R.id.favorite_list) as ListView
        mHeaderTextView = view.findViewById(R.id.page_header_textView)
        mNoRecentOrderTextView = view.findViewById(R.id.no_recent_order_tv)

        emptyPlaceholderView = view.findViewById(R.id.empty_fav_placeholder)
        val mStartOrderButton = view.findViewById<View>(R.id.start_order_button) as TextView
        mViewFullMenu = view.findViewById(R.id.recentAndFavouriteViewFullMenuButton)
        mStartOrderButton.setOnClickListener(this)
        mViewFullMenu?.setOnClickListener(this)
    }

    /**
     * True only while the placeholder exists and is VISIBLE. If the views were never bound, this
     * returns false.
     */
    fun isEmptyPlaceholderVisible(): Boolean {
        return emptyPlaceholderView?.visibility == View.VISIBLE
    }

    /**
     * Both buttons launch the order activity with the same arguments. Only the start-order button
     * also sends an analytics beacon.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.recentAndFavouriteViewFullMenuButton || v.id == R.id.start_order_button) {
            if (v.id == R.id.start_order_button) {
                AnalyticsHelper.getInstance().trackBeacon(
                    "Start An Order",
                    "Favorites Click",
                    "Ordering > Order Start",
                    "380"
                )
            }
            recentAndFavActivity?.launchOrderActivity(
                true, true,
                AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
            )
        }
    }

    /**
     * Refetches favorites and starts the favListView firstMeaningfulDisplay measurement named in
     * onResume's endMeasurement call.
     */
    private fun logFirstMeaningfulDisplay() {
        viewModel.fetchFavorites()
        PerfAnalyticsInteractor.getInstance().startMeasurement(
            "favListView",
            "firstMeaningfulDisplay"
        )
    }

    /**
     * Continuing re-submits the same product to the view model as a click. The Boolean in the pair
     * only chose the dialog text.
     */
    private fun onOutageConfirmed(
        outageData: Pair<Boolean, LightProduct>,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        viewModel.onProductClicked(outageData.second)
    }

    private fun onOutageCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Answers the pending reorder request with true through the listener carried in the pair. The
     * cart item in the pair is not read.
     */
    private fun onReorderConfirmed(
        reorderProductData: Pair<FavoriteCartItem?, McDAsyncListener<Boolean>>,
        di: DialogInterface,
        i: Int
    ) {
        val (_, reorderListener) = reorderProductData
        reorderListener.onResponse(true, null, null)
    }

    /**
     * Answers the same listener with false, so the caller learns the user declined adding the
     * unavailable item.
     */
    private fun onReorderCancelled(
        reorderProductData: Pair<FavoriteCartItem?, McDAsyncListener<Boolean>>,
        di: DialogInterface,
        i: Int
    ) {
        val (_, reorderListener1) = reorderProductData
        reorderListener1.onResponse(false, null, null)
    }

    /**
     * Lists each stream subscribed in observeViewModel, except the texted-progress stream, and
     * detaches it from the view's lifecycle owner.
     */
    private fun removeObservers() {
        with(viewModel) {
            observeProgressDisplay().removeObservers(viewLifecycleOwner)
            observeAddOrDeleteFavorite().removeObservers(viewLifecycleOwner)
            observeHandleItemClick().removeObservers(viewLifecycleOwner)
            observeAdvertisablePromotionsError().removeObservers(viewLifecycleOwner)
            observePendingOrderAlert().removeObservers(viewLifecycleOwner)
            observeOutageAlert().removeObservers(viewLifecycleOwner)
            observeAlert().removeObservers(viewLifecycleOwner)
            observeItemUnavailableCurrentDayPartAlert().removeObservers(viewLifecycleOwner)
            observeAddToOrder().removeObservers(viewLifecycleOwner)
            observeFavorites().removeObservers(viewLifecycleOwner)
            observeFavoritesError().removeObservers(viewLifecycleOwner)
            observeErrorNotification().removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * A non-empty list replaces the adapter's items and shows the list. An empty list shows the
     * deeplink message if the screen came from a favoriteProducts deeplink, matched
     * case-insensitively, and otherwise shows the empty placeholder. Loading is turned off in
     * every case, even when the fragment is not alive or the views are unbound.
     */
    private fun updateFavoriteList(favoriteCartItemList: List<FavoriteItemModel>) {
        if (isFragmentAlive() && favoriteListView != null) {
            if (favoriteCartItemList.isNotEmpty()) {
                (favoriteListView?.adapter as FavoriteListAdapter).run {
                    this.favoriteCartItemList.clear()
                    this.favoriteCartItemList.addAll(favoriteCartItemList)
                    notifyDataSetChanged()
                }

                favoriteListView?.visibility = View.VISIBLE
                mViewFullMenu?.visibility = View.VISIBLE
                emptyPlaceholderView?.visibility = View.GONE
                // A non-empty result uses up the deeplink flag, so a later empty result, such as
                // after deleting the last favorite, shows the empty state instead of the deeplink
                // message.
                navigationFromDeeplink = false
                favoriteListView?.isFocusable = false
            } else if (navigationFromDeeplink && deeplinkHostname.equals(
                    "favoriteProducts",
                    true
                )
            ) {
                showErrorMessage(resources.getString(R.string.deeplink_favorites_unavailable))
            } else {
                showEmptyState()
            }
        }
        viewModel.setLoading(false)
    }

    /**
     * The triple is (item, Int, error). A null error means success, and the adapter receives the
     * item, the Int and that success flag. A successful removal also shows an info notification
     * with announcement turned on. Any error then goes through handleError.
     */
    private fun onFavoriteResponse(response: Triple<FavoriteItemModel, Int, McDException?>) {
        if (!isFragmentAlive()) {
            return
        }
        // An empty id marks an item that was removed from the favorites
        if (response.first.favoriteCartItem.id != "") {
            adapterListener?.onItemAdded(response.first, response.second, response.third == null)
        } else {
            adapterListener?.onItemRemoved(response.first, response.second, response.third == null)
            if (response.third == null) {
                recentAndFavActivity?.setAnnounceForErrorNotification(true)
                recentAndFavActivity?.showErrorNotification(
                    R.string.account_remove_fav_item_success, false,
                    false, AlertType.INFO
                )
            }
        }
        response.third?.also {
            handleError(it)
        }
        // Posted to the main looper, so loading turns off 200 ms after the handlers above have
        // run, not in the same call.
        Handler(Looper.getMainLooper()).postDelayed({ resetLoadingState() }, 200)
    }

    /**
     * The plain progress stream uses the base loading indicator. It shares hideProgress with the
     * texted stream for the off state.
     */
    private fun onLoadingChanged(isInProgress: Boolean) {
        if (isInProgress) {
            showLoadingIndicator()
        } else {
            hideProgress()
        }
    }

    /**
     * The on state shows an activity indicator with the string resource given in ProgressData.
     */
    private fun onProgressChanged(progressData: ProgressData) {
        if (progressData.isInProgress) {
            AppDialogUtilsExtended.startActivityIndicator(activity, progressData.progressTextResourceId)
        } else {
            hideProgress()
        }
    }

    private fun resetLoadingState() {
        this.viewModel.setLoading(false)
    }

    /**
     * Shows a success-styled notification anchored to favoriteListView. With accessibility on,
     * focus moves to the notification container 2000 ms later. The click listener is set last, and
     * a null listener is passed on as is.
     */
    private fun showNotification(
        message: SpannableString?, isRightArrowVisible: Boolean,
        listener: INotificationClickListener?,
    ) {
        with(recentAndFavActivity) {
            this?.showErrorNotification(
                message, isRightArrowVisible, false, 0,
                R.color.checkout_notification_background, favoriteListView, AlertType.SUCCESS
            )
            if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                this?.notificationContainer?.postDelayed(
                    { focusNotificationContainer() }, 2000
                )
            }
            this?.setNotificationClickListener(listener)
        }
    }

    /**
     * Requests focus and sends a focus accessibility event, so a screen reader moves to and
     * announces the notification.
     */
    private fun focusNotificationContainer() {
        with(recentAndFavActivity) {
            this?.notificationContainer?.requestFocus()
            this?.notificationContainer?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Delays showNotification by 100 ms on the main looper. showItemAddedNotification calls it
     * after the basket changes.
     */
    fun showNotificationWithDelay(
        listener: INotificationClickListener?, isRightArrowVisible: Boolean,
        message: SpannableString?
    ) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                showNotification(
                    message,
                    isRightArrowVisible, listener
                )
            },
            100.toLong()
        )
    }

    /**
     * The pair holds (product, favoriteId). Meals open the EVM selection route, and other products
     * open product details with the favorite id. A null product opens the order flow with request
     * code 989 and the store/day-part flag false.
     */
    private fun onProductSelected(itemData: Pair<RichProduct?, String?>) {
        val (model, favoriteId) = itemData
        if (model != null) {
            if (model.optionType == OptionType.Meal) {
                openMealDetails(model)
            } else {
                openProductDetails(model, favoriteId)
            }
        } else {
            openOrderFlow(false, 989)
        }
    }

    /**
     * The error placeholder appears only when the order module asks for it. The error notification
     * from handleError is always shown, and loading is always cleared.
     */
    private fun onFetchError(exception: McDException) {
        if (DataSourceHelper.getOrderModuleInteractor()
                .shouldShowErrorOnRecentAndFavorite()
        ) {
            showErrorState()
        }
        handleError(exception)
        viewModel.setLoading(false)
    }

    /**
     * textAny may be a string resource id or a literal string. Any other type gives an empty
     * message.
     */
    fun onErrorNotification(errorNotification: ErrorNotification) {
        val message = when (val value = errorNotification.textAny) {
            is Int -> getString(value)
            is String -> value
            else -> ""
        }
        recentAndFavActivity?.apply {
            showErrorNotification(
                message,
                errorNotification.closeNotification,
                errorNotification.retryNotification,
                errorNotification.alertType
            )
        }
    }

    /**
     * Chooses the notification and the text reported to perf analytics by error code. For 30041,
     * the localized middleware message shows as an error and the list is emptied. For 40097 or
     * 41487, the list is emptied and an empty string is reported. For any other code, the
     * favorites interactor's localized message shows as a warning.
     */
    private fun handleError(ex: McDException) {
        val errorMessage = when (ex.errorCode) {
            30041 -> {
                McDMiddlewareError.getLocalizedMessage(ex)
                    .apply {
                        recentAndFavActivity?.showErrorNotification(
                            this, false,
                            true, AlertType.ERROR
                        )
                        // An empty list goes through updateFavoriteList, which shows the empty
                        // placeholder or the deeplink message.
                        updateFavoriteList(arrayListOf())
                    }
            }

            40097, 41487 -> {
                // Shows the deeplink message only for a favoriteProducts deeplink, then empties
                // the list the same way as the 30041 case.
                showFavoritesUnavailableIfDeeplink()
                updateFavoriteList(arrayListOf())
                ""
            }

            else -> {
                DataSourceHelper.getAccountFavoriteInteractor().getLocalizedMessage(ex)
                    .apply {
                        recentAndFavActivity?.showErrorNotification(
                            this,
                            false, true, AlertType.WARNING
                        )
                    }
            }
        }
        PerfAnalyticsInteractor.getInstance().reportError(ex, errorMessage)
    }

    /**
     * Uses the same deeplink and host test as the empty-list branch of updateFavoriteList.
     */
    private fun showFavoritesUnavailableIfDeeplink() {
        if (navigationFromDeeplink && deeplinkHostname.equals(
                "favoriteProducts",
                true
            )
        ) {
            showErrorMessage(resources.getString(R.string.deeplink_favorites_unavailable))
        }
    }

    /**
     * Reuses the empty placeholder but sets the header text and content description to the error
     * message and hides the no-orders text. The list's visibility is left unchanged.
     */
    private fun showErrorState() {
        emptyPlaceholderView?.visibility = View.VISIBLE
        mHeaderTextView?.text = activityContext.getString(R.string.favorites_error_message)
        mHeaderTextView?.contentDescription = activityContext.getString(R.string.favorites_error_message)
        mNoRecentOrderTextView?.visibility = View.GONE
    }

    /**
     * Always shown as an ERROR alert. The message may be null when the caller passes null.
     */
    private fun showErrorMessage(errorMessage: String?) {
        recentAndFavActivity?.apply {
            showErrorNotification(
                errorMessage,
                false, true, AlertType.ERROR
            )
        }
    }

    /**
     * Returns early without a host. Continue re-clicks the product, and Cancel only dismisses the
     * dialog.
     */
    private fun showOutageDialog(outageData: Pair<Boolean, LightProduct>) {
        if (recentAndFavActivity == null) {
            return
        }

        AppDialogUtils.showDialog(
            recentAndFavActivity,
            recentAndFavActivity?.getString(R.string.selections_unavailable_message) ?: "",
            getOutageMessage(outageData.first),
            recentAndFavActivity?.getString(R.string.common_continue) ?: "",
            { dialog: DialogInterface, which: Int ->
                onOutageConfirmed(outageData, dialog, which)
            },
            recentAndFavActivity?.getString(R.string.cancel) ?: "",
            { dialog: DialogInterface, which: Int ->
                onOutageCancelled(dialog, which)
            })
    }

    /**
     * true selects the customization-outage body, and false selects the choice-outage body.
     */
    private fun getOutageMessage(isCustomizationOutage: Boolean): String {
        return if (isCustomizationOutage) {
            getString(R.string.customization_outage_alert_body)
        } else {
            getString(R.string.choice_outage_alert_body)
        }
    }

    /**
     * Warns with the maximum basket quantity from OrderHelper and stops any running activity
     * indicator.
     */
    override fun showRoaPendingOrderAlert() {
        recentAndFavActivity?.apply {
            showErrorNotification(
                getString(
                    R.string.error_add_to_basket_max_qty,
                    OrderHelper.getMaxBasketQuantity()
                ),
                false, true, AlertType.WARNING
            )
        }
        AppDialogUtilsExtended.stopActivityIndicator()
    }

    /**
     * The added-to-bag notification is skipped when the store-selection and new-wall design is
     * enabled.
     */
    override fun onBasketUpdated() {
        if (!AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
            showItemAddedNotification()
        }
    }

    /**
     * Shown only while a host exists. The pair's listener is answered by whichever button the user
     * presses.
     */
    private fun showReorderDialog(reorderProductData: Pair<FavoriteCartItem?, McDAsyncListener<Boolean>>) {
        reorderProductData.takeIf { recentAndFavActivity != null }?.apply {
            AppDialogUtils.showDialog(
                activity,
                getString(R.string.order_menu_wall_item_unavailable_atday_part),
                getString(R.string.item_unavailable_add_to_cart),
                getString(R.string.common_continue),
                { di: DialogInterface, i: Int -> onReorderConfirmed(this, di, i) },
                getString(R.string.cancel),
                { di: DialogInterface, i: Int -> onReorderCancelled(this, di, i) })
        }
    }

    /**
     * alert is a string resource id, resolved here and shown through the host.
     */
    private fun showAlert(alert: Int) {
        AppDialogUtils.showAlert(recentAndFavActivity, getString(alert))
    }

    private fun onPendingOrderAlert(pendingOrderAlertData: Triple<LightProduct, Boolean, Boolean>) {
    }

    /**
     * Hides the list and full-menu button, then shows the placeholder with the no-favorites header
     * and marks it important for accessibility so it is announced.
     */
    private fun showEmptyState() {
        favoriteListView?.visibility = View.GONE
        mViewFullMenu?.visibility = View.GONE
        emptyPlaceholderView?.visibility = View.VISIBLE
        emptyPlaceholderView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        mHeaderTextView?.setText(R.string.no_favorite_header)
        mHeaderTextView?.contentDescription = recentAndFavActivity!!.getString(R.string.no_favorite_header)
        mNoRecentOrderTextView?.visibility = View.VISIBLE
    }

    /**
     * The notification has a right arrow. Tapping it while the activity is alive opens the
     * reopen-order alert if a cart is pending check-in, and otherwise opens the basket.
     */
    private fun showItemAddedNotification() {
        showNotificationWithDelay({
            if (AppCoreUtils.isActivityAlive(activity)) {
                if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()) {
                    recentAndFavActivity?.launchReopenOrderAlert()
                } else {
                    recentAndFavActivity?.showBasket()
                }
            }
        }, true,
            SpannableString(getString(R.string.order_wall_item_added_to_bag))
        )

    }

    /**
     * The product is stored in DataPassUtils and only its data-pass id goes into the route. A
     * missing favoriteId is encoded as "-1". The launch uses request code 7005, and the host's
     * bottom bag is then hidden.
     */
    private fun openProductDetails(richProduct: RichProduct, favoriteId: String?) {
        val intent = Intent()
        val dataPassId = DataPassUtils.getInstance().putData(richProduct)
        intent.putExtra(
            "ROUTE",
            OrderWallRoutes.ProductDetails().buildRoute(richProduct.id, dataPassId, favoriteId ?: "-1")
        )
        DataSourceHelper.getOrder2ManagerDataSourceInteractor().launch(
            "ORDER_PRODUCT_DETAILS",
            intent,
            activityContext,
            7005,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        )
        recentAndFavActivity?.hideBottomBag()
    }

    /**
     * setIntentForPickUpSetting returns the intent that is actually launched, which may differ
     * from the one built here, with the host activity as the launching context.
     */
    private fun openOrderFlow(isStoreAndDayPartSelected: Boolean, reqCode: Int) {
        val intent = Intent()
        intent.putExtra("ORDER_FLOW_FROM_FAV", true)
        intent.putExtra("IS_STORE_DAYPART_SELECTED", isStoreAndDayPartSelected)
        val intentLaunch =
            DataSourceHelper.getOrderModuleInteractor()
                .setIntentForPickUpSetting(intent, isStoreAndDayPartSelected)
        DataSourceHelper.getOrderModuleInteractor().launch(
            "ORDER",
            intentLaunch, recentAndFavActivity, reqCode, true
        )
    }

    /**
     * Passes only the product id and true to the EVM route, with no DataPassUtils entry. It
     * launches and hides the bottom bag the same way as openProductDetails.
     */
    private fun openMealDetails(richProduct: RichProduct) {
        val intent = Intent()
        intent.putExtra("ROUTE", OrdersV2Screens.EVMSelection.createRoute(richProduct.id, true))
        DataSourceHelper.getOrder2ManagerDataSourceInteractor().launch(
            "ORDER_PRODUCT_DETAILS",
            intent,
            activityContext,
            7005,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        )
        recentAndFavActivity?.hideBottomBag()
    }

    companion object
}
