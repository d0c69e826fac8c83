package com.ralnotra.readyonarrival.view.fragment

import android.content.BroadcastReceiver
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.order.model.ProductSetWrapper
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.McDToolBarView
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.model.OrderQRCodeSaleType
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderv2.readyonarrival.fulfillment.view.FulfillmentSelectionActivityV2
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderCancellationVM
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM
import java.util.Calendar
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.Messenger
import com.ralnotra.androidsdk.ordering.network.model.basket.TableService
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.location.LocationUpdatesService
import com.ralnotra.mcdcoreapp.order.model.CartOfferWrapper
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdcoreapp.order.model.CartPromotionWrapper
import com.ralnotra.mcdcoreapp.order.model.CartWrapper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.model.CostExclusiveCartProduct
import com.ralnotra.order.presenter.TableServiceValidator
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.TableServiceManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import android.os.Bundle
import android.os.Handler
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.core.McDActivityCallBacks
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.core.NotificationHelper
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.order.util.ROACancellationHelper
import com.ralnotra.readyonarrival.view.activity.WrongLocationActivity
import android.net.Uri
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.readyonarrival.view.activity.LocationFarAwayActivity
import com.ralnotra.readyonarrival.view.adapters.OrderConfirmationAdapter
import java.util.ArrayList
import java.util.Locale
import android.text.Html
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import android.content.res.Configuration
import android.os.SystemClock
import android.util.TypedValue
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.readyonarrival.view.activity.GetHelpWebActivity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.order.util.ROAReleaseOrderHelper
import com.ralnotra.order.viewmodel.OrderLobbyViewModel
import androidx.lifecycle.Observer
import com.ralnotra.androidsdk.ordering.network.model.basket.DisplayView
import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import com.ralnotra.mcdcoreapp.aet.PostPurchaseCampaign
import com.ralnotra.mcdcoreapp.aet.util.PostPurchaseHelper
import com.ralnotra.mcdcoreapp.common.services.McDAlarmCallbackService
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.order.aet.view.PostPurchaseBottomSheetDialog
import com.ralnotra.mcdcoreapp.common.util.OuterGeoFenceUtil

/**
 * Hosts the tracker layout and acts as the click listener for every view that
 * setClickListenersBody registers. A view-order tap in the host activity arrives through
 * onRoaViewOrderClick. The class is open, so a subclass inherits the join-point wrappers, and
 * every descriptor built in initJoinPoints names this class as its declaring type.
 */
open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {

    /**
     * Assigned by onCreateViewBody and left assigned by onDestroyViewBody. Any view access before
     * onCreateView throws UninitializedPropertyAccessException, which is why updateOrderNumberText
     * tests ::binding.isInitialized before touching a view.
     */
    lateinit var binding: FragmentRoaOrderConfirmationBinding
    /**
     * Stays false until showScreenForPod takes its per-pod path. While it is false and the
     * place-order-now switch to on-premise is off, showScreenForPod opens the pickup choice, or
     * the curbside layout for a completed drive-thru order, instead of the pod's own view.
     */
    var isFulfillmentScreenShown = false
    /**
     * Marks an order handled as on premise. checkReleaseState sets it to true and
     * resetDriveThruState sets it back to false. The pod link, the step descriptions, the order
     * number text and the in-kitchen test all read it, and openWrongLocationScreen sends it as
     * IS_ROA_ON_PREMISE.
     */
    var isDriveThru = false
    /**
     * Copied from the NAVIGATION_FROM_DEEPLINK argument. checkRoaOrderStatus refreshes on its own
     * only when this is true and the HOSTNAME argument is roaSpotPicker.
     */
    var fromDeepLink = false
    /**
     * Set when the help page opens. setupRoaToolBar then focuses the help link once and clears the
     * flag, and initOnViewCreated skips showHelpOverlay while the flag is set.
     */
    var helpOpened = false
    /**
     * Copied from IS_FROM_ROA_ORDER_TRACKER. While it is true, initOnViewCreated skips
     * loadOrderData. refreshOrderStateBody clears it the first time it shows the tracker for an
     * on-premise order, so that view is shown only once.
     */
    var isFromRoaOrderTracker = false
    /**
     * When true, checkRoaOrderStatus acts without the deep-link conditions: it shows the
     * in-kitchen text or calls the release API.
     */
    var forceStatusRefresh = false

    /**
     * The pod passed in ROA_CURRENT_ORDER_POD_VALUE; a missing key gives 0. setPodNumber keeps it
     * equal to podType. It becomes the pod when the checked-out order was loaded
     * (initOnViewCreated) or the screen was opened from view order (refreshOrderStateBody).
     */
    var currentOrderPodValue = 0

    /**
     * The tracker title inside the host toolbar, found by setupToolbarTitle.
     * focusTitleForAccessibility reads it with !!, so that function must not run before initViews.
     */
    private var mTitle: McDTextView? = null

    /**
     * A one-shot request for accessibility focus, set by refreshOrderStatus. focusTakeASeatHeader,
     * focusCurbsideSpotHeader and announceTableServiceNumber each clear it after moving focus. The
     * first two do so only when their layout is visible, so the flag survives until a matching
     * view is on screen.
     */
    var needsAccessibilityFocus = false

    /**
     * Copied from IS_START_FOOD_GEOFENCE_REQUIRED. refreshOrderStateBody refreshes the status and
     * reschedules the release alarm only when this is set and the order is outside the start-food
     * geofence.
     */
    var isStartFoodGeofenceRequired = false
    /**
     * The curbside spot or table number as text, taken from the CURBSIDE_NUMBER or TABLE_NUMBER
     * result of the picker screens. cacheCheckInModel and buildTableServiceBody parse it as an
     * Int, so it must be null or decimal digits. buildTableServiceBody also writes back its
     * normalized form, for example "07" becomes "7".
     */
    var curbsideNumber: String? = null
    /**
     * The store the order is for. It is set by showRestaurantDetails, setRestaurantAndRefresh and
     * the store LiveData observed in initOnViewCreated. Many views read it with !!, including the
     * ready states, showStoreAddressBody, startLocationServiceBody and openWrongLocationScreen, so
     * those must run only after it is known.
     */
    var restaurant: Restaurant? = null
    /**
     * The checked-out order this screen tracks. Several paths fill it from CartViewModel's
     * checkedOutOrder when it is null. Its cart supplies the check-in code, the display order
     * number, the payments and the item lines.
     */
    var order: Order? = null
    /**
     * Assigned in initOnViewCreated. It formats the cart total with currency in the payment lines,
     * so showPaymentDetails and showGooglePayDetails must not run before onViewCreated.
     */
    lateinit var productPriceInteractor: ProductPriceInteractor
    // A guest has no profile: the counter code then reads without a first name (see its use).
    var customerProfile: CustomerProfile? = null
    /**
     * Created in initOnViewCreated and scoped to this fragment. The message handler and the
     * broadcast receiver call it directly, so neither may deliver before onViewCreated.
     */
    lateinit var viewModel: OrderConfirmationVM

    /**
     * The HTML last written to the payment details view; each payment function rebuilds it from
     * scratch rather than appending.
     */
    var paymentDetailsHtml: String? = null
    /**
     * When true, initOnViewCreated and bindRestaurantDetailsBody keep the order already held
     * instead of reloading the checked-out one, and podType comes from currentOrderPodValue. The
     * receipt launchers also pass it as showOrderNumber.
     */
    var checkedOutOrderLoaded = false
    /**
     * The host activity, cast in setupToolbarTitle. The host must be a McDBaseActivityExtended or
     * the cast throws. setStatusTextBody, setupRoaToolBar and startLocationServiceBody read it
     * after initViews.
     */
    lateinit var baseActivity: McDBaseActivityExtended
    /**
     * The host's toolbar view, set by setupRoaToolBar; it stays null if the host is not a
     * McDBaseActivity.
     */
    var toolBar: McDToolBarView? = null

    /**
     * The elapsedRealtime of the last link tap that was accepted. onClick compares the next tap
     * against it through isRecentlyClicked to drop repeats.
     */
    var lastClickTime: Long = 0
    /**
     * A single receiver instance, so the add and remove calls to NotificationCenter always refer
     * to the same object.
     */
    val orderStatusReceiver: BroadcastReceiver = OrderStatusReceiver(this)

    /**
     * The pickup pod code: 0 inside, 1 drive-thru, 4 curbside, 6 order-ahead lane and 99 table
     * service. It is -1 when the cache holds no previous_selected_pod. Almost every view choice
     * reads it.
     */
    var podType: Int = 0

    /**
     * True while a status request or release is treated as in flight. initOnViewCreated sets it,
     * and status answers and bindRestaurantDetailsBody clear it. onResumeBody starts a new status
     * request only while it is false.
     */
    var indicatorActive = false
    /**
     * Cleared together with indicatorActive by resetOrderState when the customer continues with
     * curbside or table service.
     */
    var isCancellationRequested = false
    var isCancellationInProgress = false
    /**
     * Cleared through clearCancellationState after handleReleaseOrderError builds the cancel
     * message for the foreground dialog path.
     */
    lateinit var cancellationViewModel: OrderCancellationVM

    /**
     * The configuration font scale, first read in initOnViewCreated. onConfigurationChanged
     * compares the new scale against it and rescales text only when the two differ.
     */
    var fontScale: Float = 0f

    /**
     * Each McDTextView's text size divided by the scale it was laid out at, recorded the first
     * time updateTextSizes visits that view.
     */
    var originalTextSizes: MutableMap<TextView, Float> = java.util.HashMap()

    /**
     * Routes a request to change the pickup pod. Pods 0, 4 and 99 go straight to the pickup choice
     * screen. Pod 1 first asks the view model for the order's status and lets
     * podChangeStatusObserver decide. Any other pod does nothing. For example, pod 4 fails both
     * inner tests and reaches startFulfillmentChangeActivity, while pod 6 returns at the second
     * test.
     */
    fun handlePodChange(pod: Int) {
        if (pod != 0) {
            if (pod == 1) {
                val currentOrder = order
                // A drive-thru order without a cart or check-in code gets no spinner, no request
                // and no screen change.
                if (currentOrder != null && currentOrder.baseCart != null
                        && AppCoreUtils.isNotEmpty(currentOrder.baseCart.checkInCode)) {
                    // The spinner covers the pod-change status request below. The true flag sets
                    // this request apart from the normal status polls, which pass false.
                    AppDialogUtilsExtended.startActivityIndicator(requireActivity(), "")
                    viewModel.getOrderStatus(currentOrder.baseCart.checkInCode, true)
                    // A repeat call reuses the same observer instance with the same
                    // viewLifecycleOwner, and LiveData ignores a repeat registration with the same
                    // owner. The answer always goes to onOrderStatusChanged.
                    viewModel.getOrderStatusForDTChangePod().observe(viewLifecycleOwner, podChangeStatusObserver)
                }
                return
            }
            if (pod != 4 && pod != 99) {
                return
            }
        }
        startFulfillmentChangeActivity()
    }

    /**
     * Opens the pickup choice screen with request code 1014. aspectHandleActivityResult handles
     * its OK result: it reloads the checked-out order and the pod from previous_selected_pod,
     * caches the check-in model and posts the pod-change flag.
     */
    fun startFulfillmentChangeActivity() {
        val intent = Intent(mContext, FulfillmentSelectionActivityV2::class.java)
        // Tells the pickup choice screen that it is changing the pod of an order already placed.
        intent.putExtra("IS_FROM_ROA_CHANGE_PODS", true)
        // Without a restaurant the POD_STORE extra is left out.
        restaurant?.let { intent.putExtra("POD_STORE", it.id) }
        // Stores the pod being left under ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE. Whenever this
        // value is not -1, initOnViewCreated and refreshOrderStateBody prefer it over every other
        // pod source and copy it into previous_selected_pod.
        DataSourceHelper.getLocalCacheManagerDataSource().putInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", podType)
        // The cached store name may be null; the extra is then put with a null value.
        intent.putExtra("POD_STORE_NAME", DataSourceHelper.getLocalCacheManagerDataSource().getString(
                "LAST_NEAREST_STORE_NAME",
                null))
        // startActivityForResult on the fragment returns the result to this fragment's
        // onActivityResult, not only to the host activity.
        startActivityForResult(intent, 1014)
    }

    /**
     * Builds the check-in string for a pod through OrderConfirmationVM.generateCheckInData. It
     * passes the current store id, a point of distribution, a location type, a location number and
     * a sale type. Pods 0, 4, 6 and 99 each have their own set of arguments. Pod 1 and every other
     * value return null.
     */
    fun buildCheckInData(pod: Int, curbsidePostNumber: Int): String? {
        // StoreHelper must already hold a current restaurant or the !! throws. Long.toInt keeps
        // only the low 32 bits of the id.
        val restaurantId = StoreHelper.getCurrentRestaurant()!!.id.toInt()
        return when (pod) {
            // Pod 0 ignores curbsidePostNumber and passes 0 for both location type and number, so
            // a stale spot number never reaches a front-counter check-in.
            0 -> OrderConfirmationVM.generateCheckInData(restaurantId,
                    AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), 0, 0,
                    OrderQRCodeSaleType.EAT_IN.integerValue())
            // Pod 4 is the only case with location type 4, and it carries the spot number: spot
            // text "12" parsed by cacheCheckInModel gives 12.
            4 -> OrderConfirmationVM.generateCheckInData(restaurantId,
                    AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue(), 4, curbsidePostNumber,
                    OrderQRCodeSaleType.TAKEOUT.integerValue())
            // Pod 6 passes location type 0 with the spot number and the UNUSED sale type.
            6 -> OrderConfirmationVM.generateCheckInData(restaurantId,
                    AppCoreConstants.OrderPointOfDistribution.MC_EXPRESS.integerValue(), 0, curbsidePostNumber,
                    OrderQRCodeSaleType.UNUSED.integerValue())
            // Pod 99 uses the front-counter point of distribution with location type 1, so the
            // table number travels as the location number.
            99 -> OrderConfirmationVM.generateCheckInData(restaurantId,
                    AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), 1, curbsidePostNumber,
                    OrderQRCodeSaleType.UNUSED.integerValue())
            else -> {
                // Reached by pod 1 and by -1. The null result becomes the model's check-in data in
                // cacheCheckInModel.
                McDLog.debug(TAG, "Un-used default case for Switch")
                null
            }
        }
    }

    /**
     * Saves a CheckInDataModel for podType under CHECK_IN_MODEL, replacing any earlier one. The
     * model holds the check-in string, the raw spot text, the pod name, the creation time and the
     * fulfillment channel, plus the display order number once the kitchen has given one.
     */
    private fun cacheCheckInModel(order: Order?) {
        // A null spot number counts as 0. Any other text must be decimal digits, because
        // Integer.parseInt throws NumberFormatException otherwise: "07" gives 7, "A7" throws.
        val curbsidePostNumber = if (curbsideNumber != null) Integer.parseInt(curbsideNumber) else 0
        // The creation time is stored as a string of epoch milliseconds, made by appending the
        // Long to an empty string.
        val model = CheckInDataModel(buildCheckInData(podType, curbsidePostNumber), curbsideNumber, getPodNameForIndex(podType), "" + Calendar.getInstance().timeInMillis, false, AppCoreUtils.getFulfillmentChannel(podType))
        // An order number is set only when the cart, the production response and a non-empty
        // display number are all present; otherwise no number is set on the model.
        if (order != null && order.baseCart != null && order.baseCart.productionResponse != null && AppCoreUtils.isNotEmpty(order.baseCart.productionResponse!!.displayOrderNumber)) {
            model.setOrderNumber(order.baseCart.productionResponse!!.displayOrderNumber)
        }
        // The ROA marker and the pod number are set for every pod, including those whose check-in
        // string came back null.
        model.setIsROAOrder(true)
        model.setRoaOrderpodNumber(podType)
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("CHECK_IN_MODEL", model)
    }

    /**
     * Switches the toolbar's accessibility importance on or off. toolBar is null until
     * setupRoaToolBar runs, and that null is passed on as is.
     */
    private fun setToolbarImportantForAccessibility(isAccEnabled: Boolean) {
        if (isAccEnabled) {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBar)
        } else {
            AccessibilityUtil.setImportantForAccessibilityNo(toolBar)
        }
    }

    /**
     * Shows the screen for a pod. While isFulfillmentScreenShown is false and the place-order-now
     * switch is off, it either shows the curbside layout for a completed drive-thru order or opens
     * the pickup choice. Otherwise it marks the screen shown and picks the pod's own view: pod 99
     * goes to showOtherPodView, pod 6 to showMcExpressView, pod 4 to showKioskView.
     */
    fun showScreenForPod(pod: Int) {
        if (!isFulfillmentScreenShown && !AppCoreUtils.getPlaceOrderNowClickedToSwitchOnPremise()) {
            // Only pod 1 with the completion status set takes this path. It also sets the flag, so
            // later calls show pod views directly.
            if (pod == 1 && AppCoreUtils.getROAOrderCompletionStatus()) {
                isFulfillmentScreenShown = true
                showCurbsideView()
            } else {
                // The flag stays false here, so every later call opens the pickup choice again
                // until the flag is set some other way.
                showFulfillmentOptions()
            }
        } else {
            // The flag is set even for a pod outside the list below; such a pod then changes no
            // view.
            isFulfillmentScreenShown = true
            when (pod) {
                0 -> showFrontCounterView()
                1 -> showCurbsideView()
                4 -> showKioskView()
                6 -> showMcExpressView()
                99 -> showOtherPodView()
            }
        }
    }

    /**
     * Passes both lists to the promotion helper in two passes, first with true and then with
     * false, promotions before offers in each pass. A list that AppCoreUtils.isNotEmpty rejects is
     * skipped in both passes.
     */
    private fun addPromotionsAndOffers(
            productNames: java.util.ArrayList<String>,
            listOfPromotions: MutableList<String>,
            listOfOffers: MutableList<String>
    ) {
        if (AppCoreUtils.isNotEmpty(listOfPromotions)) {
            DataSourceHelper.getPromotionHelper().addPromotionDataNew(productNames, listOfPromotions, true)
        }
        if (AppCoreUtils.isNotEmpty(listOfOffers)) {
            DataSourceHelper.getPromotionHelper().addOfferDataNew(productNames, listOfOffers, true)
        }
        if (AppCoreUtils.isNotEmpty(listOfPromotions)) {
            DataSourceHelper.getPromotionHelper().addPromotionDataNew(productNames, listOfPromotions, false)
        }
        if (AppCoreUtils.isNotEmpty(listOfOffers)) {
            DataSourceHelper.getPromotionHelper().addOfferDataNew(productNames, listOfOffers, false)
        }
    }

    /**
     * Adds the names of every product in one product set to choiceNames. index must lie inside
     * cartProductSetWrappers or the list access throws. A null set, and null product wrappers
     * inside a set, are skipped. Each product goes through addCartProductWrapperToList, so it ends
     * in addCartProductNamesBody with its own join point.
     */
    private fun addCartProductsFromProductSet(
            cartProductSetWrappers: List<ProductSetWrapper?>,
            index: Int,
            choiceNames: java.util.ArrayList<String>
    ) {
        val productSetWrapper: ProductSetWrapper? = cartProductSetWrappers[index]
        if (null != productSetWrapper) {
            for (i in 0 until productSetWrapper.cartProductWrappers.size) {
                if (productSetWrapper.cartProductWrappers[i] != null) {
                    addCartProductWrapperToList(productSetWrapper.cartProductWrappers[i], choiceNames)
                }
            }
        }
    }

    /**
     * Handles the status returned for the drive-thru pod-change request made by handlePodChange.
     * Null is ignored. A reverted or to-be-reverted payment opens the cancellation screen and
     * finishes the activity. FinalizedAttended shows the thank-you card and hides the pod link.
     * Any other status, FinalizedUnattended included, reopens the pickup choice so the customer
     * can move pods.
     */
    fun onOrderStatusChanged(status: OrderStatus?) {
        if (status == null) {
            return
        }
        if ("PaymentReverted" != status.status && "PaymentToRevert" != status.status) {
            if ("FinalizedAttended" == status.status) {
                viewModel.startThankYouCardAndClearCache(status)
                // The cancellation screen opens with error type 4, but the activity stays open
                // because stayOnScreen is true.
                setStatusText("4", true)
                binding.orderConfirmationLinkTextView.visibility = View.GONE
            } else {
                startFulfillmentChangeActivity()
            }
        } else {
            // stayOnScreen false makes setStatusTextBody finish the host activity after it
            // launches the cancellation screen with error type 2.
            setStatusText("2", false)
        }
    }

    /**
     * Holds the bodies and advice functions that the instance methods call, and all join point
     * descriptors. Its init block runs initJoinPoints the first time the companion is used, which
     * is before any instance method can build a join point.
     */
    companion object {
        @JvmField
        val TAG: String = OrderConfirmationFragment::class.java.name

        @JvmField
        var selectedChoiceProduct: CartProduct? = null

        // Follows nested choice selections down to the innermost selected product.
        @JvmStatic
        fun findSelectedChoice(product: CartProduct?): CartProduct? {
            // The walk keeps its progress in selectedChoiceProduct. A CHOICES product with
            // selections writes its first selection there. If that selection is itself CHOICES,
            // the recursion writes deeper, so the final read returns the innermost choice. For
            // example, A (choices) selecting B (choices) selecting C (single) returns C. A null or
            // non-CHOICES product returns the field unchanged, which may be a choice left by an
            // earlier call.
            if (product != null) {
                val recipeType = product.recipeType
                val choicesType = CartProduct.RecipeType.CHOICES
                if (recipeType == choicesType) {
                    if (AppCoreUtils.isNotEmpty(product.selectedChoices)) {
                        selectedChoiceProduct = product.selectedChoices[0]
                    }
                    // The field is null here only when this product has no selections and no
                    // earlier call set one; that case returns null.
                    val choice = selectedChoiceProduct ?: return null
                    // The identity test stops a product whose first selection is itself from
                    // recursing forever. The recursive call's return value is dropped because the
                    // call has already updated the shared field.
                    if (choice !== product && choice.recipeType == choicesType) {
                        findSelectedChoice(selectedChoiceProduct)
                    }
                }
            }
            return selectedChoiceProduct
        }

        @JvmField
        var showOrderReceiptJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Fills the store part of the screen and then asks for the order's status. In order:
         * reload the order unless checkedOutOrderLoaded, set the address text and its spoken form,
         * refresh the pod link, maybe refresh already-here, then either start a status request
         * with a spinner or stop every spinner.
         */
        @JvmStatic
        fun bindRestaurantDetailsBody(fragment: OrderConfirmationFragment, restaurant: Restaurant?, point: JoinPoint) {
            // With checkedOutOrderLoaded false, CartViewModel's checked-out order replaces
            // whatever order the fragment held.
            if (!fragment.checkedOutOrderLoaded) {
                fragment.order = CartViewModel.getInstance().checkedOutOrder
            }
            // unit 2 is sp
            fragment.binding.orderConfirmationStoreAddressTextView.setTextSize(2, 18.0f)
            // Without a first address line the address text keeps its earlier value; the size set
            // above still applies.
            if (restaurant != null && restaurant.address != null
                    && AppCoreUtils.isNotEmpty(restaurant.address.addressLine1)) {
                val orderConfirmationStoreAddressTextView: TextView = fragment.binding.orderConfirmationStoreAddressTextView
                val context: Context = fragment.mContext
                val roaGoTo = R.string.roa_go_to
                orderConfirmationStoreAddressTextView.text = context.getString(roaGoTo) +
                        (" " + restaurant.address.addressLine1)
                // The spoken form is the go-to text, the address and the
                // title_accessibility_heading string, joined by a space and a comma.
                fragment.binding.orderConfirmationStoreAddressTextView.contentDescription = fragment.mContext.getString(roaGoTo) +
                        (" " + restaurant.address.addressLine1 + ", " +
                                fragment.mContext.getString(R.string.title_accessibility_heading))
            }
            fragment.updateLinkVisibility()
            // Already-here is refreshed only outside the place-order-now, completion-confirmation
            // and drive-thru-to-other-pod flows, and while the drive-thru link is not hidden.
            // Otherwise its visibility stays as it was.
            if (!AppCoreUtils.getPalceOrderNowClicked() && !AppCoreUtils.getROAOrderCompletionConfirmationFlow()
                    && !fragment.driveThruLinkHidden && !AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                fragment.updateAlreadyHereView()
            }
            val order = fragment.order
            // A status request goes out when the order has a check-in code and either the
            // completion-confirmation flow is off or the pod is drive-thru (1). For example, a
            // completed curbside order (pod 4) in that flow takes the else branch.
            if (order != null && order.baseCart != null
                    && AppCoreUtils.isNotEmpty(order.baseCart.checkInCode)
                    && (!AppCoreUtils.getROAOrderCompletionConfirmationFlow() || fragment.podType == 1)) {
                AppDialogUtilsExtended.startActivityIndicator(fragment.requireActivity(), "")
                // false marks a normal status poll. handlePodChange is the caller that passes
                // true.
                fragment.viewModel.getOrderStatus(order.baseCart.checkInCode, false)
            } else {
                // Clearing indicatorActive lets onResumeBody start its own request later.
                // stopAllActivityIndicators also ends the spinner that setRestaurantAndRefreshBody
                // started.
                fragment.indicatorActive = false
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
        }

        // Each advice below runs the wrapped body and reports the join point to telemetry
        @JvmStatic
        fun updateStateAdvice(fragment: OrderConfirmationFragment, state: Int, point: JoinPoint, logging: AspectLogging,
                              joinPoint: ProceedingJoinPoint): Any? {
            // The body ends in updatePodState, which sets the pod image and link for the given
            // state. The result reported is null because the method returns nothing.
            updateStateBody(fragment, state, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Runs onOrderStatusChanged through processOrderStatusBody, then reports the call with a
         * null result. The body may already have started another activity by the time telemetry is
         * told.
         */
        @JvmStatic
        fun processOrderStatusAdvice(fragment: OrderConfirmationFragment, status: OrderStatus?, point: JoinPoint,
                                     logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            processOrderStatusBody(fragment, status, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Opens the cancellation screen with request 7005 and the slide-up animation, with
         * ERROR_TYPE set to errorType. It then stops the location updates service if it is
         * running. The host activity is finished only when stayOnScreen is exactly false; null
         * keeps the activity open just as true does.
         */
        @JvmStatic
        fun setStatusTextBody(fragment: OrderConfirmationFragment, errorType: String?, stayOnScreen: Boolean?, point: JoinPoint) {
            val intent = Intent()
            intent.putExtra("ERROR_TYPE", errorType)
            DataSourceHelper.getOrderModuleInteractor()
                    .launch("ROA_ORDER_CANCELLATION", intent, fragment.baseActivity, 7005,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
            if (OrderHelper.isServiceRunning(LocationUpdatesService::class.java, fragment.baseActivity)) {
                OrderHelper.stopService(fragment.baseActivity)
            }
            if (stayOnScreen == false) {
                fragment.requireActivity().finish()
            }
        }

        /**
         * Unlike the void advice functions, this one reports the joined text as the result and
         * returns it, and buildDisplayText casts it back to String?.
         */
        @JvmStatic
        fun buildDisplayTextAdvice(fragment: OrderConfirmationFragment, first: Int, second: Int, point: JoinPoint,
                                   logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val text: String? = buildDisplayTextBody(fragment, first, second, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, text)
            }
            return text
        }

        /**
         * Runs updateProductSetsBody for one set index. addProductSetLinesBody calls the wrapper
         * once per index, so each set is reported separately.
         */
        @JvmStatic
        fun updateProductSetsAdvice(fragment: OrderConfirmationFragment, productSets: List<ProductSetWrapper>?, index: Int,
                                    lines: ArrayList<String>, point: JoinPoint, logging: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
            updateProductSetsBody(fragment, productSets, index, lines, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached from bindRestaurantDetails, which showRestaurant and showRestaurantDetails call.
         * The body's status request or spinner stop happens before telemetry is told.
         */
        @JvmStatic
        fun bindRestaurantDetailsAdvice(fragment: OrderConfirmationFragment, restaurant: Restaurant?, point: JoinPoint,
                                        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindRestaurantDetailsBody(fragment, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Builds the receipt lines for the products, meals, offers and promotions of the order
        @JvmStatic
        fun buildOrderItemLinesBody(fragment: OrderConfirmationFragment, point: JoinPoint): ArrayList<String> {
            // Each line is a quantity and a name, for example "2 Burger", in this order: each cart
            // product, the lines of each meal right after it, then the product sets of promotions
            // and offers.
            val list = ArrayList<String>()
            val wrappers = ArrayList<Any>()
            val order = fragment.order
            if (order != null && order.baseCart != null && (AppCoreUtils.isNotEmpty(order.baseCart.cartProducts)
                            || AppCoreUtils.isNotEmpty(order.baseCart.cartOffers)
                            || AppCoreUtils.isNotEmpty(order.baseCart.cartPromotions))) {
                for (product: CartProduct in order.baseCart.cartProducts) {
                    // A product whose code equals the configured no-bag code and whose quantity is
                    // 0 is listed with quantity 1, as "1 <its name>" instead of "0 <its name>".
                    // Every other product keeps its own quantity.
                    var quantity = product.quantity
                    if (product.productCode == AppConfigurationManager.getConfiguration().getIntForKey("ordering.bagFee.noBagProductCode").toLong()
                            && product.quantity == 0) {
                        quantity++
                    }
                    list.add(quantity.toString() + (" " + product.product.productName))
                    // Meal lines use product.quantity as given, not the adjusted count, and follow
                    // the meal's own line.
                    if (product.isMeal) {
                        val cartProductWrapper: CartProductWrapper = CartWrapper.getCartProductWrapper(product)
                        fragment.addMealLines(CostExclusiveCartProduct(order.baseCart, cartProductWrapper,
                                "ORDER_RECEIPT"), list, product.quantity)
                    }
                }
                // A CartWrapper is built only when there are offers or promotions. Its wrappers
                // are collected promotions first, then offers.
                if (!AppCoreUtils.isEmpty(order.baseCart.cartOffers)
                        || !AppCoreUtils.isEmpty(order.baseCart.cartPromotions)) {
                    val wrapper = CartWrapper()
                    wrapper.setCart(order.baseCart)
                    fragment.collectProductSetWrappers(wrappers, wrapper.cartPromotionsWrapper, wrapper.cartOffersWrapper)
                }
            }
            if (!wrappers.isEmpty()) {
                // Offer and promotion wrappers are treated alike: each adds the names from its
                // product sets. Any other object in the list is skipped.
                for (wrapper in wrappers) {
                    if (wrapper is CartOfferWrapper) {
                        fragment.addProductSetLines(wrapper.productSetWrappers, list)
                        continue
                    }
                    if (wrapper is CartPromotionWrapper) {
                        fragment.addProductSetLines(wrapper.productSetWrappers, list)
                    }
                }
            }
            return list
        }

        /**
         * Reached from setStatusText. The body may finish the activity before telemetry is
         * reported.
         */
        @JvmStatic
        fun setStatusTextAdvice(fragment: OrderConfirmationFragment, errorType: String?, stayOnScreen: Boolean?, point: JoinPoint,
                                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setStatusTextBody(fragment, errorType, stayOnScreen, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * For a non-empty list, each index goes through updateProductSets, which builds its own
         * join point before expanding that set. Empty or null lists add nothing.
         */
        @JvmStatic
        fun addProductSetLinesBody(fragment: OrderConfirmationFragment, productSets: List<ProductSetWrapper>?,
                                   lines: ArrayList<String>, point: JoinPoint) {
            if (AppCoreUtils.isNotEmpty(productSets)) {
                val size = productSets!!.size
                for (i in 0 until size) {
                    fragment.updateProductSets(productSets, i, lines)
                }
            }
        }

        /**
         * Starts LocationUpdatesService for the store's position. It sends a Messenger that
         * replies to IncomingMessageHandler, and the start-food geofence radius that
         * RoaConfigHelper gives for the store's capacity. restaurant must be set, because it is
         * read with !! for the capacity and both coordinates.
         */
        @JvmStatic
        fun startLocationServiceBody(fragment: OrderConfirmationFragment, point: JoinPoint) {
            // The handler runs on the main looper, so the service's inside-geofence message is
            // handled on the UI thread, where the view model call is made.
            val handler = fragment.IncomingMessageHandler(Looper.getMainLooper())
            val startFoodGeoFenceProximity = RoaConfigHelper.getStartFoodGeoFenceProximity(fragment.viewModel.getCapacity(fragment.restaurant!!))
            val intent = Intent(ApplicationContext.getAppContext(), LocationUpdatesService::class.java)
            intent.putExtra("MSG_INTENT_KEY", Messenger(handler))
            intent.putExtra("RADIUS", startFoodGeoFenceProximity)
            intent.putExtra("STORE_LAT", fragment.restaurant!!.location.latitude)
            intent.putExtra("STORE_LON", fragment.restaurant!!.location.longitude)
            if (fragment.baseActivity != null) {
                // From Android O onward the service is started with startForegroundService, which
                // requires the service to call startForeground shortly afterwards. Earlier
                // versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    fragment.baseActivity.startForegroundService(intent)
                } else {
                    fragment.baseActivity.startService(intent)
                }
            }
        }

        /**
         * Reports the built list as the result and returns that same list, which
         * buildOrderItemLines casts back to ArrayList<String>.
         */
        @JvmStatic
        fun buildOrderItemLinesAdvice(fragment: OrderConfirmationFragment, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            val list = buildOrderItemLinesBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, list)
            }
            return list
        }

        /**
         * Static entry to the receipt screen. The join point has no this or target, and the
         * boolean is boxed with Conversions.booleanObject to fit the argument array. It reads
         * showOrderReceiptJoinPoint, which initJoinPoints points at the launchOrderReceiptActivity
         * descriptor.
         */
        @JvmStatic
        fun launchOrderReceipt(activity: Activity, showOrderNumber: Boolean, orderNumber: String?) {
            val point = Factory.makeJP(showOrderReceiptJoinPoint, null, null,
                    arrayOf<Any?>(activity, Conversions.booleanObject(showOrderNumber), orderNumber))
            launchOrderReceiptAdvice(activity, showOrderNumber, orderNumber, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Builds the TableService for the current spot or table number, and as a side effect
         * rewrites curbsideNumber in its normalized form. The number goes into the zone id, the
         * tag id or the plain table service id, depending on how the current restaurant runs table
         * service.
         */
        @JvmStatic
        fun buildTableServiceBody(fragment: OrderConfirmationFragment, point: JoinPoint): TableService {
            val tableServiceProvider: TableServiceValidator = TableServiceManager.getTableServiceProvider()
            val service = TableService()
            val currentRestaurant = StoreHelper.getCurrentRestaurant()
            val curbsideNumber = fragment.curbsideNumber
            // Normalization: null becomes "0" and "07" becomes "7", because the text is parsed to
            // an Int and turned back into a string. Non-digit text throws NumberFormatException.
            val number = (if (curbsideNumber != null) Integer.parseInt(curbsideNumber) else 0).toString()
            fragment.curbsideNumber = number
            if (currentRestaurant != null) {
                // Zone-based wins when the validator reports both kinds; a restaurant with neither
                // gets the plain id.
                if (tableServiceProvider.isZoneBasedTableService(currentRestaurant)) {
                    service.setTableServiceZoneId(Integer.parseInt(fragment.curbsideNumber!!))
                } else if (tableServiceProvider.isTagBasedTableService(currentRestaurant)) {
                    service.setTableTagId(Integer.parseInt(fragment.curbsideNumber!!))
                } else {
                    service.setTableServiceId(Integer.parseInt(fragment.curbsideNumber!!))
                }
            } else {
                // Without a current restaurant the plain id is used, parsed from the local copy,
                // which equals the text just written to the field.
                service.setTableServiceId(Integer.parseInt(number))
            }
            return service
        }

        /**
         * Reports the expansion of all product sets once, around the per-index reports that
         * updateProductSets makes inside it.
         */
        @JvmStatic
        fun addProductSetLinesAdvice(fragment: OrderConfirmationFragment, productSets: List<ProductSetWrapper>?,
                                     lines: ArrayList<String>, point: JoinPoint, logging: AspectLogging,
                                     joinPoint: ProceedingJoinPoint): Any? {
            addProductSetLinesBody(fragment, productSets, lines, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun enableOrderReceivedAccessibilityBody(fragment: OrderConfirmationFragment, point: JoinPoint) {
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationOrderReceivedTextView)
        }

        /**
         * Reports once the service start has been requested. Whether the service actually starts
         * is not checked here.
         */
        @JvmStatic
        fun startLocationServiceAdvice(fragment: OrderConfirmationFragment, point: JoinPoint, logging: AspectLogging,
                                       joinPoint: ProceedingJoinPoint): Any? {
            startLocationServiceBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The Boolean is boxed so the same object is both reported and returned as Any?;
         * checkGeoFence unboxes it with Conversions.booleanValue.
         */
        @JvmStatic
        fun checkGeoFenceAdvice(fragment: OrderConfirmationFragment, radius: Double, point: JoinPoint, logging: AspectLogging,
                                joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(checkGeoFenceBody(fragment, radius, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Opens the order receipt with request 9321, always with the cancel-order button on. The
         * order number is added only when it is requested and present, and the order is either in
         * the completion-confirmation flow or its previous pod is drive-thru (1).
         */
        @JvmStatic
        fun launchOrderReceiptBody(activity: Activity, showOrderNumber: Boolean, orderNumber: String?, point: JoinPoint) {
            val intent = Intent()
            // For example, a curbside order (previous pod 4) outside the completion flow opens the
            // receipt without FOUNDATIONAL_ORDER_NO even when showOrderNumber is true.
            if (showOrderNumber && AppCoreUtils.isNotEmpty(orderNumber) && (DataSourceHelper.getLocalCacheManagerDataSource()
                            .getBoolean("IS_ROA_ORDER_COMPLETED_CONFIRMATION_FLOW", false)
                            || DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) == 1)) {
                intent.putExtra("FOUNDATIONAL_ORDER_NO", orderNumber)
            }
            intent.putExtra("ROA_SHOW_CANCEL_ORDER_CTA", true)
            DataSourceHelper.getOrderModuleInteractor()
                    .launch("ORDER_RECEIPT", intent, activity, 9321,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }

        /**
         * Reports the built TableService as the result. buildTableService casts the returned Any?
         * back, so the body must return a TableService.
         */
        @JvmStatic
        fun buildTableServiceAdvice(fragment: OrderConfirmationFragment, point: JoinPoint, logging: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
            val service = buildTableServiceBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, service)
            }
            return service
        }

        /**
         * Reports after the order-received line is made readable; the result is null.
         */
        @JvmStatic
        fun enableOrderReceivedAccessibilityAdvice(fragment: OrderConfirmationFragment, point: JoinPoint, logging: AspectLogging,
                                                   joinPoint: ProceedingJoinPoint): Any? {
            enableOrderReceivedAccessibilityBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Returns the fixed pod-closed description. getOrderStatusMessage appends the same string
         * after the heading in the address-fallback case.
         */
        @JvmStatic
        fun getPodClosedCancellationDescriptionBody(fragment: OrderConfirmationFragment, point: JoinPoint): String {
            return fragment.mContext.getString(R.string.roa_podClosed_cancellation_description)
        }

        /**
         * Reached only through launchOrderReceipt, whose join point is built from the static
         * descriptor alias.
         */
        @JvmStatic
        fun launchOrderReceiptAdvice(activity: Activity, showOrderNumber: Boolean, orderNumber: String?, point: JoinPoint,
                                     logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchOrderReceiptBody(activity, showOrderNumber, orderNumber, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Makes the fragment the listener of eight views, so every tap on them arrives in onClick,
         * which tells them apart by id. initViews and onTapAction both call this, and a repeat
         * call only sets the same listener again.
         */
        @JvmStatic
        fun setClickListenersBody(fragment: OrderConfirmationFragment, point: JoinPoint) {
            fragment.binding.orderConfirmationOrderDetailsTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationGetDirectionTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationAlreadyHereTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationGetHelpTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationLinkTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationFirstActionView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationSecondActionView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationThirdActionView.setOnClickListener(fragment)
        }

        // Switches the screen to the table service state
        @JvmStatic
        fun showTableServiceStateBody(fragment: OrderConfirmationFragment, point: JoinPoint) {
            // The table service container replaces the status container, and the link is hidden
            // before the number and texts are bound.
            fragment.binding.orderConfirmationTableServiceContainer.visibility = View.VISIBLE
            fragment.binding.orderConfirmationStatusContainer.visibility = View.GONE
            fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationOrderReceivedTextView)
            fragment.setLinkVisibility(false)
            // The number is shown as stored in curbsideNumber, which buildTableServiceBody may
            // already have normalized, for example "07" to "7".
            fragment.binding.orderConfirmationTableServiceNumberTextView.text = fragment.curbsideNumber
            fragment.updateStoreAddressView()
            // removeOrderView and reloadOrderView hide the status container and show the table
            // service container again, the same pair set at the top of this function.
            fragment.removeOrderView()
            fragment.reloadOrderView()
            fragment.updateStatusIcons()
            val orderConfirmationCurbsideTableServiceTextView: TextView = fragment.binding.orderConfirmationCurbsideTableServiceTextView
            val context: Context = fragment.mContext
            val roaOrderAlmostReadyStatus = R.string.roa_order_almost_ready_status
            orderConfirmationCurbsideTableServiceTextView.text = context.getString(roaOrderAlmostReadyStatus)
            fragment.binding.orderConfirmationCurbsideTableServiceTextView.contentDescription = fragment.mContext.getString(roaOrderAlmostReadyStatus) +
                    fragment.mContext.getString(R.string.title_accessibility_heading)
            fragment.binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text = String.format(
                    fragment.mContext.getString(R.string.roa_bring_it_to_table_android), fragment.curbsideNumber)
            val orderConfirmationOrderReceivedTextView: TextView = fragment.binding.orderConfirmationOrderReceivedTextView
            val receivedContext: Context = fragment.mContext
            val roaAtATable = R.string.roa_at_a_table
            orderConfirmationOrderReceivedTextView.text = receivedContext.getString(roaAtATable)
            // The spoken form lists the completed marker, the at-a-table text and the one-of-three
            // step marker, separated by commas, so the three-step tracker reads in order.
            fragment.binding.orderConfirmationOrderReceivedTextView.contentDescription = (fragment.mContext.getString(R.string.roa_accessibility_completed)
                    + ", " + fragment.mContext.getString(roaAtATable) + ", "
                    + fragment.mContext.getString(R.string.roa_accessibility_one_of_three))
            val orderConfirmationThankYouTextView: TextView = fragment.binding.orderConfirmationThankYouTextView
            val thankYouContext: Context = fragment.mContext
            val roaThankuEnjoy = R.string.roa_thanku_enjoy
            orderConfirmationThankYouTextView.text = thankYouContext.getString(roaThankuEnjoy)
            fragment.binding.orderConfirmationThankYouTextView.contentDescription = fragment.mContext.getString(roaThankuEnjoy) +
                    (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three))
        }

        // Cancels on reverted payments and goes home once the order is finalized
        @JvmStatic
        fun handleOrderStatusUpdateBody(fragment: OrderConfirmationFragment, status: OrderStatus?, point: JoinPoint) {
            // indicatorActive is cleared first, even for a null status, so onResumeBody may start
            // the next status request.
            fragment.indicatorActive = false
            if (status == null) {
                return
            }
            if ("PaymentReverted" != status.status && "PaymentToRevert" != status.status) {
                // Both finalized statuses copy the status's display order number into the order
                // before the thank-you card is started and the home screen opened.
                if ("FinalizedAttended" == status.status || "FinalizedUnattended" == status.status) {
                    val order = fragment.order
                    if (order != null && order.baseCart != null && order.baseCart.productionResponse != null) {
                        order.baseCart.productionResponse!!
                                .setDisplayOrderNumber(status.displayOrderNumber)
                    }
                    fragment.viewModel.startThankYouCardAndClearCache(status)
                    val intent = Intent()
                    // NEW_TASK is needed because the home screen is launched from the application
                    // context. CLEAR_TASK then removes the tracker and everything else in that
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    DataSourceHelper.getHomeHelper().launch("HOME", intent, ApplicationContext.getAppContext(), -1, true)
                }
            } else {
                // A reverted payment opens the cancellation screen with error type 2 and finishes
                // the activity. Any other non-final status changes nothing here.
                fragment.setStatusText("2", false)
            }
        }

        /**
         * Switches the table-service layout to its ready state. It shows order prepped and being
         * brought, and the empty spot picker image. It then shows the pod-closed heading when
         * ROA_SPOT_WITH_POD_CLOSE_ERROR is set, or the find-a-spot texts otherwise, and finally
         * the continue-with-table-service button. restaurant must be set for the image's spoken
         * form. showOrderComplete and onKitchenOrderCompleted both call this two-argument version.
         */
        @JvmStatic
        fun showOrderReadyState(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            val ctx = fragment.mContext
            fragment.binding.orderConfirmationOrderReceivedTextView.run {
                text = ctx.getString(R.string.roa_order_prepped)
                contentDescription = "${ctx.getString(R.string.roa_accessibility_completed)}, " +
                        "${ctx.getString(R.string.roa_order_prepped)}, " +
                        "${ctx.getString(R.string.roa_accessibility_one_of_three)}"
            }
            fragment.binding.orderConfirmationThankYouTextView.run {
                text = ctx.getString(R.string.roa_bringing_your_order)
                contentDescription = "${ctx.getString(R.string.roa_bringing_your_order)}, " +
                        ctx.getString(R.string.roa_accessibility_three_of_three)
            }
            fragment.binding.apply {
                orderConfirmationSpotPickerImageView.setImageResource(R.drawable.ic_table_service_empty_spot_picker)
                // The spot image is spoken as current, at the store's first address line, two of
                // three, so it sits between the first and third tracker steps.
                orderConfirmationSpotPickerImageView.contentDescription = "${ctx.getString(R.string.roa_accessibility_current)}, " +
                        "${ctx.getString(R.string.roa_at_store)} ${fragment.restaurant!!.address.addressLine1}, " +
                        ctx.getString(R.string.roa_accessibility_two_of_three)
            }
            fragment.updateSpotViews()
            if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(
                    "ROA_SPOT_WITH_POD_CLOSE_ERROR",
                    false
                )
            ) {
                // showPodClosedState marks the pod-closed release error. Only the heading is
                // rewritten, so the description keeps its earlier text in this branch.
                fragment.showPodClosedState()
                fragment.binding.orderConfirmationCurbsideTableServiceTextView.text =
                    String.format(
                        ctx.getString(R.string.roa_pod_closed_this_time_android),
                        ctx.getString(R.string.roa_eat_in_table_service)
                    )
                fragment.binding.orderConfirmationCurbsideTableServiceTextView.contentDescription =
                    "${ctx.getString(R.string.roa_pod_closed_this_time_android)}, " +
                            ctx.getString(R.string.title_accessibility_heading)
            } else {
                fragment.binding.orderConfirmationCurbsideTableServiceTextView.text =
                    ctx.getString(R.string.roa_find_a_table_service_spot)
                fragment.binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text =
                    ctx.getString(R.string.roa_bring_your_order_soon)
            }
            // The link, its divider and the continue button replace the action view, whatever pod
            // state came before.
            fragment.binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
            fragment.binding.orderConfirmationLinkDivider.visibility = View.VISIBLE
            fragment.binding.orderConfirmationContinueButton.visibility = View.VISIBLE
            fragment.binding.orderConfirmationContinueButton.text = ctx.getString(R.string.roa_continue_with_TableService)
            fragment.binding.orderConfirmationActionView.visibility = View.GONE
        }

        /**
         * Runs the table-service ready state and reports through getGtManager and logExecution
         * with a null result.
         */
        @JvmStatic
        fun showOrderReadyStateAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showOrderReadyState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun scheduleDelayedCallback(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                {
                    fragment.clearSelection()
                },
                5000.toLong()
            )
        }

        @JvmStatic
        fun scheduleDelayedCallbackAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            scheduleDelayedCallback(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleOrderStatusUpdateAdvice(
            fragment: OrderConfirmationFragment,
            orderStatus: OrderStatus?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleOrderStatusUpdateBody(fragment, orderStatus, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun dispatchRoaAlert(fragment: OrderConfirmationFragment, identifier: String, joinPoint: JoinPoint?) {
            when (identifier) {
                "ROA_ORDER_ONPREMISE_CONFIRMATION" -> fragment.confirmOnPremiseOrder()
                "LOCATION_FAR_AWAY" -> fragment.openLocationFarAway(null)
                "ROA_WRONG_LOCATION" -> fragment.pauseOrderUpdates()
                else -> {}
            }
        }

        @JvmStatic
        fun dispatchRoaAlertAdvice(
            fragment: OrderConfirmationFragment,
            identifier: String,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            dispatchRoaAlert(fragment, identifier, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setupRoaToolBar(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            val activity = fragment.getHostActivity() as McDBaseActivity?
            if (activity != null) {
                val toolBarView = activity.mcdToolBar
                fragment.toolBar = toolBarView
                toolBarView?.setTitleVisible(false)
                activity.showRoaToolBarTitle(fragment.mContext.getString(R.string.roa_order_tracker))
                activity.setToolBarLeftIcon(R.drawable.close_black)
                fragment.baseActivity.setToolbarBackCloseImportantForAccessibility(false)
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mTitle, null)
                fragment.baseActivity.setBackCloseBtnAccAfterDelay(3L)
                // helpOpened is set when the help page opens, so coming back from it focuses the
                // help link once instead of the title.
                if (fragment.helpOpened) {
                    fragment.binding.orderConfirmationGetHelpTextView.isFocusable = true
                    fragment.binding.orderConfirmationGetHelpTextView.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                        fragment.binding.orderConfirmationGetHelpTextView,
                        null
                    )
                    fragment.helpOpened = false
                }
            }
        }

        @JvmStatic
        fun setupRoaToolBarAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setupRoaToolBar(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showCheckedOutPaymentCard(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            if (fragment.restaurant != null) {
                fragment.showRestaurantDetails()
            }
            if (fragment.order == null) {
                fragment.order = CartViewModel.getInstance().checkedOutOrder
            }
            if (fragment.order == null || fragment.order?.baseCart == null) {
                return
            }
            // The cart must hold at least one payment, and the first one supplies the alias.
            val payment = fragment.order!!.baseCart.payments[0] as Payment
            val orderPaidWith = payment.getCardAlias()
            if (GooglePayHelper.getInstance().isGooglePaySelected()) {
                fragment.showGooglePayCard(orderPaidWith)
            } else {
                // setTitle writes the raw alias into the payment details text, not into the
                // toolbar.
                fragment.setTitle(orderPaidWith)
            }
            fragment.openRestaurantMap()
        }

        @JvmStatic
        fun showCheckedOutPaymentCardAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showCheckedOutPaymentCard(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openWrongLocationScreen(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            fragment.binding.orderConfirmationAlreadyHereTextView.isEnabled = false
            val intent = Intent(fragment.getHostActivity(), WrongLocationActivity::class.java)
            intent.putExtra(
                "STORE_NAME",
                fragment.restaurant!!.address.addressLine1
            )
            intent.putExtra(
                "IS_ROA_ON_PREMISE",
                fragment.isDriveThru
            )
            // CLEAR_TOP with SINGLE_TOP reuses an existing wrong-location screen instead of
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun openWrongLocationScreenAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            openWrongLocationScreen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleReleaseOrderError(fragment: OrderConfirmationFragment, exception: McDException, joinPoint: JoinPoint?) {
            if (fragment.mContext == null) {
                return
            }
            val isFromHome = DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean("isFromHome", false)
            val isFromOrderConfirmation = DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean("isFromOrderConfirmation", false)

            // onResumeBody sets isFromOrderConfirmation and onDestroyViewBody removes it. While
            // this view exists, a foreground error therefore takes this first branch.
            if (McDActivityCallBacks.isAppInForeground() && (isFromHome || isFromOrderConfirmation)) {
                // mContext must be a BaseActivity here; it is the context passed to onAttach.
                val baseActivity = fragment.mContext as BaseActivity
                DataSourceHelper.getOrderModuleInteractor()
                    .handleROACancellationReleaseErrorResponse(baseActivity, exception)
            } else if (McDActivityCallBacks.isAppInForeground()) {
                // The message comes from getCancellationMessage and is empty for error types it
                // does not list.
                val errorMessage = fragment.showCancelOrderErrorDialog(exception)
                fragment.cancellationViewModel.clearCancellationState()
                val bundle = Bundle()
                bundle.putString("ROA_RELEASE_ORDER_ERROR_TYPE", ROACancellationHelper.getErrorTypeBasedOnException(exception))
                bundle.putString("ROA_RELEASE_ORDER_ERROR_MESSAGE", errorMessage)
                // The code is the exception's own error code, sent along with the helper's type
                // string and the message.
                bundle.putInt("ROA_RELEASE_ORDER_ERROR_CODE", exception.getErrorCode())
                NotificationCenter.getInstance()
                    .postNotification("ROA_RELEASE_ORDER_ERROR_OCCURRED", bundle)
            } else {
                // startLocationMonitoring reads the same key name to skip showOrderComplete when
                // location is off after such an error.
                LocalCacheManager.getSharedInstance().putBoolean("ROA_RELEASE_ORDER_ERROR_OCCURRED_IN_BACKGROUND", true)
                DataSourceHelper.getLocalCacheManagerDataSource().putString("ROA_RELEASE_ORDER_ERROR_TYPE", ROACancellationHelper.getErrorTypeBasedOnException(exception))
                NotificationHelper.getInstance().roaOrderCheckoutNotification(ROACancellationHelper.getErrorTypeBasedOnException(exception))
            }
        }

        @JvmStatic
        fun getPodClosedCancellationHeading(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?): String =
            String.format(
                fragment.mContext.getString(R.string.roa_pod_closed_cancellation_heading_android),
                fragment.getPodName()
            )

        @JvmStatic
        fun getPodClosedCancellationHeadingAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val heading = getPodClosedCancellationHeading(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, heading)
            return heading
        }

        @JvmStatic
        fun getStatusTextAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val statusText = getOrderStatusMessage(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, statusText)
            return statusText
        }

        @JvmStatic
        fun recordOnSiteGeofenceBreadcrumb(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            // The breadcrumb is recorded only once.
            if (!DataSourceHelper.getLocalCacheManagerDataSource()
                    .getBoolean("IS_ROA_ON_SITE_GEOFENCE_BREADCRUMB_RECORDED", false)
            ) {
                // The breadcrumb is recorded under the name roaOnSiteGeofence, and the flag is set
                // only after the record call returns.
                AppCoreUtils.recordBreadCrumbForRoaGeofence("roaOnSiteGeofence", null)
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .putBoolean("IS_ROA_ON_SITE_GEOFENCE_BREADCRUMB_RECORDED", true)
            }
        }

        @JvmStatic
        fun recordOnSiteGeofenceBreadcrumbAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            recordOnSiteGeofenceBreadcrumb(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun refreshViewsAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showOrderStatusViews(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateOrderViewsAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            fragment.refreshOrderViews()
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isRestaurantInList(
            fragment: OrderConfirmationFragment,
            list: List<*>,
            restaurantId: Long,
            joinPoint: JoinPoint?
        ): Boolean {
            for (restaurant in list) {
                if ((restaurant as Restaurant).id == restaurantId) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isRestaurantInListAdvice(
            fragment: OrderConfirmationFragment,
            list: List<*>,
            restaurantId: Long,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result: Any? = Conversions.booleanObject(isRestaurantInList(fragment, list, restaurantId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun updateCurbsideNumberAccessibility(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            fragment.binding.orderConfirmationSpotPickerCurbsideNumberTextView.contentDescription =
                fragment.mContext.getString(R.string.roa_accessibility_completed) +
                        ", " + fragment.curbsideNumber +
                        fragment.mContext.getString(R.string.roa_accessibility_your_curbside_number) + ", " +
                        fragment.mContext.getString(R.string.roa_accessibility_two_of_three)
            AccessibilityUtil.setAccessibilityTraversalAfter(
                fragment.requireActivity().findViewById(R.id.orderConfirmationThankYouTextView),
                fragment.requireActivity().findViewById(R.id.orderConfirmationSpotPickerCurbsideNumberTextView)
            )
            if (fragment.shouldFocusCurbsideNumber) {
                fragment.binding.orderConfirmationSpotPickerCurbsideNumberTextView.isFocusable = true
                fragment.binding.orderConfirmationSpotPickerCurbsideNumberTextView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                    fragment.binding.orderConfirmationSpotPickerCurbsideNumberTextView,
                    null
                )
                fragment.shouldFocusCurbsideNumber = false
            }
        }

        @JvmStatic
        fun updateCurbsideNumberAccessibilityAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            updateCurbsideNumberAccessibility(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }
        /**
         * Sets the pod analytics value and tracks the confirmation beacon, with the restaurant id
         * when known. It then opens the receipt screen whenever the order has a cart, passing
         * checkedOutOrderLoaded as showOrderNumber, so tracking this page also leads to the
         * receipt.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.trackOrderConfirmation(point: JoinPoint?) {
            this@trackOrderConfirmation.prepareTrackingData()
            AnalyticsHelper.getInstance().setContentName("")
            if (restaurant != null) {
                AnalyticsHelper.getInstance().putAnalyticsValue("restaurant.id", restaurant!!.id)
            }
            AnalyticsHelper.getExistingInstance().trackBeacon("Order Details", "Order Confirmation", "Ordering > Confirmation", "1098")
            if (this@trackOrderConfirmation.order != null && this@trackOrderConfirmation.order!!.baseCart != null) {
                val orderNumber: String? = this@trackOrderConfirmation.order!!.baseCart.productionResponse?.displayOrderNumber
                launchOrderReceipt(this@trackOrderConfirmation.getHostActivity(), this@trackOrderConfirmation.checkedOutOrderLoaded, orderNumber)
            }
        }

        // Runs the method body, then reports the join point to telemetry.
        @JvmStatic
        public fun OrderConfirmationFragment.trackOrderConfirmationAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackOrderConfirmation(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Turns the restaurants around the device into one of three verdicts for dispatchRoaAlert.
         * For example, a list holding store 42 with storeId "42" gives
         * ROA_ORDER_ONPREMISE_CONFIRMATION, and the same list with storeId "7" gives
         * ROA_WRONG_LOCATION.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.checkLocationStatus(list: List<Restaurant>, storeId: String, point: JoinPoint?): String {
            // An empty list returns LOCATION_FAR_AWAY before storeId is parsed, so storeId is only
            // read when there are restaurants to compare.
            return if (AppCoreUtils.isEmpty(list)) {
                "LOCATION_FAR_AWAY"
            } else {
                // storeId must be a decimal number; toLong throws NumberFormatException otherwise.
                if (this@checkLocationStatus.isRestaurantNearby(list, storeId.toLong())) {
                    "ROA_ORDER_ONPREMISE_CONFIRMATION"
                } else {
                    "ROA_WRONG_LOCATION"
                }
            }
        }

        // Runs the method body, then reports the join point and its result to telemetry.
        @JvmStatic
        public fun OrderConfirmationFragment.checkLocationStatusAdvice(list: List<Restaurant>, storeId: String, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val status = checkLocationStatus(list, storeId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, status)
            }
            return status
        }

        /**
         * Passes this fragment to handleReleaseOrderError and reports afterwards, whichever of its
         * three branches ran.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.handleReleaseOrderErrorAdvice(e: McDException, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleReleaseOrderError(this, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Writes the order heading by pod. Drive-thru (1) shows the voice code made from the first
         * four check-in characters. An inside order (0) flagged as on premise that is cash or
         * unpaid shows a plain heading and a find-crew line. Any other order shows its display
         * number, or else the first four check-in characters. The check-in code must have at least
         * four characters or substring throws.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.updateOrderNumberText(point: JoinPoint?) {
            // The guard makes the call harmless before onCreateView has set binding or onAttach
            // has set mContext, and when there is no order or cart.
            if (this@updateOrderNumberText.order != null && this@updateOrderNumberText.order!!.baseCart != null && this@updateOrderNumberText::binding.isInitialized && this@updateOrderNumberText.mContext != null) {
                val i: Int = this@updateOrderNumberText.podType
                if (i == 1) {
                    if (AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.checkInCode)) {
                        // For example, check-in code "ABCD9876" fills the voice-code text with
                        // "ABCD"; the spoken form adds the heading string after a comma.
                        this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.text =
                            this@updateOrderNumberText.mContext.getString(R.string.roa_your_order) + " " + String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_voice_code_android),
                                this@updateOrderNumberText.order!!.baseCart.checkInCode!!.substring(0, 4))
                        this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.contentDescription = this@updateOrderNumberText.mContext.getString(R.string.roa_your_order) + " " + String.format(
                            this@updateOrderNumberText.mContext.getString(R.string.roa_voice_code_android),
                            this@updateOrderNumberText.order!!.baseCart.checkInCode!!.substring(0, 4)) + ", " + this@updateOrderNumberText.mContext.getString(R.string.title_accessibility_heading)
                    }
                } else if ((i == 0 && this@updateOrderNumberText.isDriveThru) && (AppCoreUtils.isCashOrder() || !this@updateOrderNumberText.order!!.baseCart.isPaidOrder)) {
                    // This branch needs pod 0 with isDriveThru true and a cash or unpaid order.
                    // Below, the display number wins over the check-in code, which gets a leading
                    // # when used.
                    this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.text = this@updateOrderNumberText.mContext.getString(R.string.roa_your_order)
                    if (this@updateOrderNumberText.order!!.baseCart.productionResponse != null && AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.productionResponse!!.displayOrderNumber)) {
                        this@updateOrderNumberText.binding.orderConfirmationFindCrewMemberTextView.text = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_goto_find_crew_member_to_pay_android), this@updateOrderNumberText.mContext.getString(R.string.roa_pod_inside_text), this@updateOrderNumberText.order!!.baseCart.productionResponse!!.displayOrderNumber)
                    } else if (AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.checkInCode)) {
                        this@updateOrderNumberText.binding.orderConfirmationFindCrewMemberTextView.text = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_goto_find_crew_member_to_pay_android), this@updateOrderNumberText.mContext.getString(R.string.roa_pod_inside_text), "#" + this@updateOrderNumberText.order!!.baseCart.checkInCode!!.substring(0, 4))
                    }
                } else if (this@updateOrderNumberText.order!!.baseCart.productionResponse != null && AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.productionResponse!!.displayOrderNumber)) {
                    // A display order number from the kitchen has priority for every other pod and
                    // state.
                    this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.text = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_your_order_android), this@updateOrderNumberText.order!!.baseCart.productionResponse!!.displayOrderNumber)
                    this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.contentDescription = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_your_order_android), this@updateOrderNumberText.order!!.baseCart.productionResponse!!.displayOrderNumber) + ", " + this@updateOrderNumberText.mContext.getString(R.string.title_accessibility_heading)
                } else {
                    // Without a display number, the first four check-in characters stand in; with
                    // neither, the heading keeps its earlier text.
                    if (AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.checkInCode)) {
                        this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.text = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_your_order_android), this@updateOrderNumberText.order!!.baseCart.checkInCode!!.substring(0, 4))
                        this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.contentDescription = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_your_order_android), this@updateOrderNumberText.order!!.baseCart.checkInCode!!.substring(0, 4)) + ", " + this@updateOrderNumberText.mContext.getString(R.string.title_accessibility_heading)
                    }
                }
            }
        }

        /**
         * Reports after the heading is written, or after the guard returns without writing.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.updateOrderNumberTextAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateOrderNumberText(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Opens LocationFarAwayActivity for request 1012 with the already-here button disabled.
         * Its OK result sets the already-here fulfillment flag and opens the pickup choice.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.openLocationFarAway(point: JoinPoint?) {
            this@openLocationFarAway.binding.orderConfirmationAlreadyHereTextView.setEnabled(false)
            val intent = Intent(getHostActivity(), LocationFarAwayActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776)
            startActivityForResult(intent, 1012)
        }

        /**
         * Reports after the far-away screen has been requested; dispatchRoaAlert reaches the body
         * without this advice.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.openLocationFarAwayAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openLocationFarAway(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Uses up the one-shot needsAccessibilityFocus when the take-a-seat layout is visible: it
         * hides the status layout, refreshes the status views and moves focus to the header. With
         * the layout hidden, the flag stays set for the next candidate view.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.focusTakeASeatHeader(point: JoinPoint?) {
            if (this@focusTakeASeatHeader.needsAccessibilityFocus && this@focusTakeASeatHeader.binding.takeASeatLayout.visibility == View.VISIBLE) {
                this@focusTakeASeatHeader.updateStatusVisibility(false)
                this@focusTakeASeatHeader.refreshStatusViews()
                this@focusTakeASeatHeader.binding.orderConfirmationTakeASeatHeaderTextView.isFocusable = true
                this@focusTakeASeatHeader.binding.orderConfirmationTakeASeatHeaderTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(this@focusTakeASeatHeader.binding.orderConfirmationTakeASeatHeaderTextView, null)
                this@focusTakeASeatHeader.needsAccessibilityFocus = false
            }
        }

        /**
         * Reports whether or not focus moved.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.focusTakeASeatHeaderAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            focusTakeASeatHeader(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Asks the view model to verify the geofence for the current store. The answer reaches
         * handleStatusResult, which builds its join point and runs processStatusResult.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.requestOrderStatus(point: JoinPoint?) {
            this@requestOrderStatus.viewModel.verifyGeoFence(
                StoreHelper.getStoreId()) { success, exception, errorInfo ->
                this@requestOrderStatus.handleStatusResult(success, exception, errorInfo) }
        }

        /**
         * Reports as soon as the verification is requested; the answer comes later through
         * handleStatusResult.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.requestOrderStatusAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            requestOrderStatus(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Ends tracking after an error. It stops the location service if it is running,
         * unregisters the POD receiver, stops the spinner, and hands the error to onOrderError and
         * from there to handleReleaseOrderError.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.stopOrderTracking(e: McDException, point: JoinPoint?) {
            if (OrderHelper.isServiceRunning(LocationUpdatesService::class.java, this@stopOrderTracking.getHostActivity())) {
                OrderHelper.stopService(this@stopOrderTracking.getHostActivity())
            }
            NotificationCenter.getSharedInstance().unregisterReceiver(this@stopOrderTracking.orderStatusReceiver)
            AppDialogUtilsExtended.stopActivityIndicator()
            this@stopOrderTracking.onOrderError(e)
        }

        /**
         * Reports after the error has been handed on.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.stopOrderTrackingAdvice(e: McDException, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            stopOrderTracking(e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Rebuilds the pod view for curbside (4) or table service (99) and sets
         * needsAccessibilityFocus. It then shows the in-kitchen text when the order is already in
         * the kitchen or has moved from drive-thru, and calls the release API otherwise.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.refreshOrderStatus(point: JoinPoint?) {
            val podtype: Int = this@refreshOrderStatus.podType
            if (podtype == 4) {
                this@refreshOrderStatus.setupPodFourViews()
            } else if (podtype == 99) {
                this@refreshOrderStatus.setupPod99Views()
            }
            this@refreshOrderStatus.needsAccessibilityFocus = true
            if (OrderHelper.isRoaOrderInKitchen() || AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                this@refreshOrderStatus.showOrderInKitchenState()
            } else {
                // Passes true as the release call's last argument, as checkReleaseState and
                // checkRoaOrderStatus do; releaseOrder passes false.
                this@refreshOrderStatus.viewModel.callReleaseApi(this@refreshOrderStatus.podType, this@refreshOrderStatus.order, true)
            }
        }

        /**
         * Reports after the view rebuild and either the in-kitchen text or the release request.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.refreshOrderStatusAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshOrderStatus(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Same JVM signature as the table-service showOrderReadyState(fragment, joinPoint) above.
        @JvmStatic
        @JvmName("showOrderReadyStateOfArrival")
        public fun OrderConfirmationFragment.showOrderReadyState(point: JoinPoint?) {
            // Arrival version: it hides the arrival options, the spot picker and already-here,
            // shows the store address, and picks each text by whether the order is in the kitchen.
            // Only its advice calls it; the two-argument call in showOrderComplete resolves to the
            // table-service version instead.
            this@showOrderReadyState.binding.arrivalOptionsLayout.visibility = View.GONE
            this@showOrderReadyState.binding.curbsideSpotPickerLayout.visibility = View.GONE
            this@showOrderReadyState.binding.alreadyHereLayout.visibility = View.GONE
            this@showOrderReadyState.binding.storeAddressLayout.visibility = View.VISIBLE
            this@showOrderReadyState.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.VISIBLE
            // In the kitchen, the three texts read going-to, find-a-curbside-spot and
            // prepping-order-at; otherwise they read order paid, prepping your order and go to.
            this@showOrderReadyState.binding.orderConfirmationOrderReceivedTextView.text = if (OrderHelper.isRoaOrderInKitchen()) this@showOrderReadyState.mContext.getString(R.string.roa_going_to_mcdonalds_android) else this@showOrderReadyState.mContext.getString(R.string.roa_order_paid)
            this@showOrderReadyState.binding.orderConfirmationThankYouTextView.text = if (OrderHelper.isRoaOrderInKitchen()) this@showOrderReadyState.mContext.getString(R.string.roa_find_a_curbside_spot_android) else this@showOrderReadyState.mContext.getString(R.string.roa_prepping_your_order)
            this@showOrderReadyState.binding.orderConfirmationStoreAddressHeadingTextView.text = if (OrderHelper.isRoaOrderInKitchen()) this@showOrderReadyState.mContext.getString(R.string.roa_prepping_order_at) else this@showOrderReadyState.mContext.getString(R.string.roa_go_to)
            this@showOrderReadyState.binding.orderStatusImageView.setImageResource(this@showOrderReadyState.getOrderStatusImage())
            this@showOrderReadyState.binding.orderConfirmationThankYouTextView.contentDescription = if (OrderHelper.isRoaOrderInKitchen()) this@showOrderReadyState.mContext.getString(R.string.roa_find_a_curbside_spot_android) + ", " + this@showOrderReadyState.mContext.getString(R.string.roa_accessibility_three_of_three) else this@showOrderReadyState.mContext.getString(R.string.roa_prepping_your_order) + ", " + this@showOrderReadyState.mContext.getString(R.string.roa_accessibility_three_of_three)
            // getOrderStatusText runs twice, once for the text and once for the spoken form; for
            // cash orders each run also rewrites the order-received text.
            this@showOrderReadyState.binding.orderConfirmationOrderStatusTextView.text = this@showOrderReadyState.getOrderStatusText()
            this@showOrderReadyState.binding.orderConfirmationOrderStatusTextView.contentDescription = this@showOrderReadyState.getOrderStatusText()
        }

        /**
         * Carries the JVM name showOrderReadyStateOfArrivalAdvice so its signature does not clash
         * with the table-service advice of the same Kotlin name.
         */
        @JvmStatic
        @JvmName("showOrderReadyStateOfArrivalAdvice")
        public fun OrderConfirmationFragment.showOrderReadyStateAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showOrderReadyState(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Fills the instructions container with three numbered rows for the order-ahead lane:
         * enter the lane, share the code at the speaker, and confirm there. The container is
         * emptied first, so repeat calls never stack rows.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.populateInstructions(point: JoinPoint?) {
            this@populateInstructions.binding.instructionsContainer.removeAllViews()
            this@populateInstructions.binding.instructionsLayout.visibility = View.VISIBLE
            val instructions: Array<String> = arrayOf(this@populateInstructions.mContext.getString(R.string.roa_oal_enter_the_order_ahead_lane), this@populateInstructions.mContext.getString(R.string.roa_oal_share_your_order_code_at_speaker), this@populateInstructions.mContext.getString(R.string.roa_oal_confirm_your_order_at_speaker))
            for (i in 0..2) {
                val view: ViewGroup = this@populateInstructions.layoutInflater.inflate(R.layout.pod_summary_instruction_layout, this@populateInstructions.binding.instructionsContainer, false) as ConstraintLayout
                val orderInstructionNumber: McDTextView = view.findViewById(R.id.orderConfirmationPodInstructionRowTextView)
                val orderInstructionText: McDTextView = view.findViewById(R.id.orderConfirmationPodInstructionDescTextView)
                // Numbers start at 1, so index 0 shows "1.".
                orderInstructionNumber.text = "${i + 1}."
                orderInstructionText.text = instructions[i]
                // Each text view is taken out of its inflated row and added back to the same row,
                // so the number and the text end up as the row's last two children, number first.
                if (orderInstructionNumber.parent != null) {
                    (orderInstructionNumber.parent as ViewGroup).removeView(orderInstructionNumber)
                }
                if (orderInstructionText.parent != null) {
                    (orderInstructionText.parent as ViewGroup).removeView(orderInstructionText)
                }
                view.addView(orderInstructionNumber)
                view.addView(orderInstructionText)
                // The row's spoken form joins number and text with no space, for example "1."
                // followed directly by the first instruction.
                view.contentDescription = "${orderInstructionNumber.text}${orderInstructionText.text}"
                // The row was inflated with attachToRoot false, so it normally has no parent yet
                // and this removal only guards against one.
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                this@populateInstructions.binding.instructionsContainer.addView(view)
            }
        }

        /**
         * Reports after the three rows are in place.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.populateInstructionsAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            populateInstructions(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The same one-shot focus as focusTakeASeatHeader, for the curbside spot picker header.
         * The flag is cleared only when the spot picker layout is visible.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.focusCurbsideSpotHeader(point: JoinPoint?) {
            if (this@focusCurbsideSpotHeader.needsAccessibilityFocus && this@focusCurbsideSpotHeader.binding.curbsideSpotPickerLayout.visibility == View.VISIBLE) {
                this@focusCurbsideSpotHeader.updateStatusVisibility(false)
                this@focusCurbsideSpotHeader.refreshStatusViews()
                this@focusCurbsideSpotHeader.binding.orderConfirmationCurbsideSpotPickerHeaderTextView.isFocusable = true
                this@focusCurbsideSpotHeader.binding.orderConfirmationCurbsideSpotPickerHeaderTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(this@focusCurbsideSpotHeader.binding.orderConfirmationCurbsideSpotPickerHeaderTextView, null)
                this@focusCurbsideSpotHeader.needsAccessibilityFocus = false
            }
        }

        /**
         * Reports whether or not focus moved to the curbside header.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.focusCurbsideSpotHeaderAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            focusCurbsideSpotHeader(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Puts the order's item lines into the items list. getStoreIds returns
         * buildOrderItemLines, so the adapter receives lines such as "2 Burger". Every call sets a
         * new adapter and layout manager.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.setupOrderItemsList(point: JoinPoint?) {
            val storeIds: ArrayList<String> = getStoreIds()
            binding.orderItemsRecyclerView.layoutManager = LinearLayoutManager(mContext)
            val itemsAdapter: RecyclerView.Adapter<OrderConfirmationAdapter.ViewHolder> = OrderConfirmationAdapter(mContext, storeIds)
            binding.orderItemsRecyclerView.adapter = itemsAdapter
            // The changed range covers the lines just passed in, for example positions 0 to 4 for
            // five lines.
            itemsAdapter.notifyItemRangeChanged(0, storeIds.size)
        }

        /**
         * Reports after the list is bound, which includes the line building and its own reports.
         */
        @JvmStatic
        public fun OrderConfirmationFragment.setupOrderItemsListAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setupOrderItemsList(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.openMapsForStore(point: JoinPoint?) {
            // Opens the store in a maps app through a geo: URI labelled with the store name or,
            // without a name, its first address line. With more than one capable app a chooser
            // opens, with exactly one it starts directly, and with none a warning shows and a
            // front-end error is tracked. Nothing happens without a restaurant.
            restaurant?.let {
                val addressLine1: String = if (it.name != null) it.name else it.address.addressLine1
                val latitude = it.location.latitude
                val longitude = it.location.longitude
                // Locale.US keeps '.' as the decimal separator in the coordinates
                val uri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f,(%s)", latitude, longitude, addressLine1))
                // For example, 41.88, -87.63 and "Main St" give
                // geo:0,0?q=41.880000,-87.630000,(Main St), because %f prints six decimals.
                val intent = Intent("android.intent.action.VIEW", uri)
                // The number of activities able to handle this view intent decides which of the
                // three branches below runs.
                val queryIntentActivities = requireActivity().packageManager.queryIntentActivities(intent, 65536)
                if (queryIntentActivities.size > 1) {
                    startActivity(
                        Intent.createChooser(
                            intent,
                            mContext.getString(R.string.restaurant_detail_choose_app)
                        )
                    )
                } else if (queryIntentActivities.size == 1) {
                    startActivity(intent)
                } else {
                    if (getHostActivity() != null) {
                        (getHostActivity() as McDBaseActivity).showErrorNotification(
                            R.string.no_maps_application,
                            false,
                            false,
                            AlertType.WARNING)
                    }
                    AnalyticsHelper.getInstance().putAnalyticsValue("error.code", "none")
                    AnalyticsHelper.getInstance().trackErrorAlert(mContext.getString(R.string.no_maps_application), "Front-End")
                }
            }
        }

        // Puts the store address on a new line when it does not fit the screen width.
        @JvmStatic
        fun aspectSetStoreAddressText(fragment: OrderConfirmationFragment, view: TextView, point: JoinPoint?) {
            // The test uses the full screen width from AppCoreUtilsExtended, not the view's own
            // width, and measures with the view's paint. For example, a line measuring 1200 px on
            // a 1080 px screen is split after the at-store label. Without a restaurant or a first
            // address line the text is left alone.
            val displayWidth = AppCoreUtilsExtended.getScreenWidth()
            if (fragment.restaurant != null && AppCoreUtils.isNotEmpty(fragment.restaurant!!.address.addressLine1)) {
                val storeAddress = fragment.mContext.getString(R.string.roa_at_store) + " " + fragment.restaurant!!.address.addressLine1
                if (view.paint.measureText(storeAddress) > displayWidth) {
                    view.text = fragment.mContext.getString(R.string.roa_at_store) + "\n" + fragment.restaurant!!.address.addressLine1
                } else {
                    view.text = fragment.mContext.getString(R.string.roa_at_store) + " " + fragment.restaurant!!.address.addressLine1
                }
            }
        }

        /**
         * Handles OK results only; any other result code changes nothing. 1011 brings a curbside
         * spot, 1013 a table number, 1012 the far-away screen's already-here, and 1014 the pickup
         * choice's new pod.
         */
        @JvmStatic
        fun aspectHandleActivityResult(fragment: OrderConfirmationFragment, requestCode: Int, resultCode: Int, data: Intent?, point: JoinPoint?) {
            if (resultCode == Activity.RESULT_OK) {
                // A spot result clears the cached CURBSIDE_NUMBER, swaps the edit controls for the
                // progress bar, and sends the spot by releasing the order. ORDER_KEY is -1 when it
                // is missing.
                if (requestCode == 1011 && data != null) {
                    fragment.curbsideNumber = data.getStringExtra("CURBSIDE_NUMBER")
                    val orderKey = data.getIntExtra("ORDER_KEY", -1)
                    val cache = DataSourceHelper.getLocalCacheManagerDataSource()
                    cache.putString("CURBSIDE_NUMBER", null)
                    fragment.binding.txtEdit.visibility = View.GONE
                    fragment.binding.imgPencil.visibility = View.GONE
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    // After a drive-thru-to-other-pod change with an order in hand, the screen is
                    // redrawn for the pod in previous_selected_pod. It returns before any release,
                    // so indicatorActive stays as it was.
                    if (AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                        if (fragment.order != null && fragment.order?.baseCart != null) {
                            fragment.updateOrderForChangedPod()
                            return
                        }
                    }
                    fragment.indicatorActive = true
                    fragment.setPickupSlot(orderKey)
                } else if (requestCode == 1013 && data != null) {
                    // A table result hides the address block instead of the edit text and always
                    // goes on to setPickupSlot.
                    fragment.curbsideNumber = data.getStringExtra("TABLE_NUMBER")
                    val orderKey = data.getIntExtra("ORDER_KEY", -1)
                    val cache = DataSourceHelper.getLocalCacheManagerDataSource()
                    cache.putString("TABLE_NUMBER", null)
                    fragment.binding.clAddress.visibility = View.GONE
                    fragment.binding.imgPencil.visibility = View.GONE
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.indicatorActive = true
                    fragment.setPickupSlot(orderKey)
                } else if (requestCode == 1012) {
                    // This flag makes processStatusResult treat the order as arrived even without
                    // a successful geofence check.
                    AppCoreUtils.setROAIAmAlreadyHereFulfillment(true)
                    fragment.onAlreadyHereSelected()
                } else if (requestCode == 1014) {
                    // The order and pod are reloaded before cancelOrder caches the check-in model,
                    // which reads both. The pod-change flag posted last reaches onPodChanged
                    // through the view model.
                    fragment.order = CartViewModel.getInstance().checkedOutOrder
                    fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
                    fragment.cancelOrder()
                    fragment.viewModel.getPodChanged().postValue(AppCoreUtils.getPostCheckoutPodChanged())
                }
            }
        }

        @JvmStatic
        fun aspectCollectCartProducts(fragment: OrderConfirmationFragment, cartProductWrapper: CartProductWrapper, allProducts: ArrayList<String>, point: JoinPoint?) {
            // Adds the product's own line when it has a non-empty name. Then, for meals only, one
            // line per component follows in component order, each through addProductName.
            if (cartProductWrapper.cartProduct.product != null && AppCoreUtils.isNotEmpty(cartProductWrapper.cartProduct.product.productName)) {
                fragment.addProductName(allProducts, cartProductWrapper.cartProduct)
            }

            // Only meals contribute their component products
            var components: List<CartProduct> = ArrayList()
            if (cartProductWrapper.cartProduct.product.productType == Product.Type.MEAL) {
                components = cartProductWrapper.cartProduct.components
            }
            for (productComponent in components) {
                fragment.addProductName(allProducts, productComponent)
            }
        }

        @JvmStatic
        fun aspectAttachContext(fragment: OrderConfirmationFragment, context: Context, point: JoinPoint?) {
            fragment.`super$onAttach`(context)
            fragment.mContext = context
        }

        @JvmStatic
        fun aspectrefreshOrderView(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.binding.curbsideTableServiceGroup.visibility = View.VISIBLE
            fragment.binding.pickupInfoGroup.visibility = View.GONE
            fragment.binding.orderDetailsGroup.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
            fragment.setTextViewStyle(fragment.binding.orderConfirmationCurbsideTableServiceAddressTextView)
            if (!AppCoreUtils.isEmpty(fragment.curbsideNumber)) {
                fragment.showSpinner()
            } else {
                fragment.onViewOrderClicked()
            }
            fragment.updateFulfillmentViews()
            fragment.updateOrderView()
            fragment.setVisibility(false)
        }

        /**
         * Runs showPaymentDetails with the vehicle info, then reports through getGTManager and
         * trackJoinPoint with a null result.
         */
        @JvmStatic
        fun recordTelemetryShowPaymentDetails(fragment: OrderConfirmationFragment, vehicleInfo: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            fragment.showPaymentDetails(vehicleInfo)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * refreshAfterPodChange receives the pod as integer; the report follows the whole redraw,
         * including the spinner stop.
         */
        @JvmStatic
        fun recordTelemetryRefreshAfterPodChange(fragment: OrderConfirmationFragment, integer: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            fragment.refreshAfterPodChange(integer)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Shows the curbside prepped layout, then reports. The layout body reads restaurant with
         * !!.
         */
        @JvmStatic
        fun recordTelemetryShowOrderPreppedLayout(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            fragment.showOrderPreppedLayout()
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reached from onActivityResult for every result, OK or not; the body itself filters on
         * RESULT_OK.
         */
        @JvmStatic
        fun recordTelemetryHandleActivityResult(fragment: OrderConfirmationFragment, integer: Int, int: Int, data: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            aspectHandleActivityResult(fragment, integer, int, data, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * setStoreAddress reaches this with setRestaurantAddressJoinPoint, so each address binding
         * is reported under that descriptor.
         */
        @JvmStatic
        fun recordTelemetrySetStoreAddressText(
            fragment: OrderConfirmationFragment,
            textView: TextView,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any? {
            aspectSetStoreAddressText(fragment, textView, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Runs the curbside and table-service refresh, which may open the receipt screen before
         * the report is made.
         */
        @JvmStatic
        fun recordTelemetryOrderRefreshOrderView(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            aspectrefreshOrderView(fragment, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
        /**
         * Join point descriptors, each assigned once by initJoinPoints during the companion's init
         * block. Reading one before that throws UninitializedPropertyAccessException.
         */
        lateinit var setAccessibilityForTableServiceHalfScreenTitleJoinPoint: JoinPoint.StaticPart
        lateinit var onActivityResultJoinPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityForCurbsideNumberJoinPoint: JoinPoint.StaticPart
        lateinit var handleUpdateSpotApiSuccessResponseJoinPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityForTableServiceNumberJoinPoint: JoinPoint.StaticPart
        lateinit var navigateBasedOnGeoFenceStatusJoinPoint: JoinPoint.StaticPart
        lateinit var showSpotPickerEntryFormJoinPoint: JoinPoint.StaticPart
        lateinit var setPodLinkVisibilityJoinPoint: JoinPoint.StaticPart
        lateinit var showLocationFarAwayScreenUIJoinPoint: JoinPoint.StaticPart
        lateinit var onResumeJoinPoint: JoinPoint.StaticPart
        lateinit var launchWrongLocationScreenJoinPoint: JoinPoint.StaticPart
        lateinit var handleReleaseStartFoodErrorJoinPoint: JoinPoint.StaticPart
        lateinit var hideOffPremisesLayoutJoinPoint: JoinPoint.StaticPart
        lateinit var checkOrderStatusAndProceedJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var checkDriveThruOrderStatusAndProceedJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewTableServiceOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var onDestroyViewJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewFrontCounterOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var setServiceRegistrationJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewOALOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var recordOnSiteGeofenceBreadcrumbJoinPoint: JoinPoint.StaticPart
        lateinit var onCreateViewJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewDriveThruOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForOffPremisesScenarioJoinPoint: JoinPoint.StaticPart
        lateinit var onAttachJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewCurbsideOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var onPauseJoinPoint: JoinPoint.StaticPart
        lateinit var onViewCreatedJoinPoint: JoinPoint.StaticPart
        lateinit var getOrderConfirmationTVOrderStatusMessageJoinPoint: JoinPoint.StaticPart
        lateinit var setBtnAccAfterThreeSecsDelayJoinPoint: JoinPoint.StaticPart
        lateinit var onConfigurationChangedJoinPoint: JoinPoint.StaticPart
        lateinit var getOrderConfirmationTVOrderStatusDefaultMessageJoinPoint: JoinPoint.StaticPart
        lateinit var setBtnImportantForAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var updateTextSizesBasedOnFontScaleJoinPoint: JoinPoint.StaticPart
        lateinit var getReleasePodClosedErrorMessageHeadingOnPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var launchFulfillmentSelectionScreenJoinPoint: JoinPoint.StaticPart
        lateinit var navigateToSpotPickerEnterFromJoinPoint: JoinPoint.StaticPart
        lateinit var getReleasePodClosedErrorMessageDescriptionOnPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var setmTvOrderReceivedTextFiveSecsDelayJoinPoint: JoinPoint.StaticPart
        lateinit var addAndSubscribeViewObserverJoinPoint: JoinPoint.StaticPart
        lateinit var setOrderProductsDataJoinPoint: JoinPoint.StaticPart
        lateinit var setmTvOrderReceivedTextAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var onSuccessFirebaseUpdateJoinPoint: JoinPoint.StaticPart
        lateinit var getProductsAndPromotionListJoinPoint: JoinPoint.StaticPart
        lateinit var setTitleAccAfterFiveSecsDelayJoinPoint: JoinPoint.StaticPart
        lateinit var initAccessibilityForHeaderJoinPoint: JoinPoint.StaticPart
        lateinit var addCostExclusiveProductNamesJoinPoint: JoinPoint.StaticPart
        lateinit var setToolbarTitleImportantForAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var initViewJoinPoint: JoinPoint.StaticPart
        lateinit var setOfferJoinPoint: JoinPoint.StaticPart
        lateinit var setAnalyticTraceForPODLinkJoinPoint: JoinPoint.StaticPart
        lateinit var setRestaurantDataJoinPoint: JoinPoint.StaticPart
        lateinit var setOfferViewJoinPoint: JoinPoint.StaticPart
        lateinit var setEventNameForPodLinkJoinPoint: JoinPoint.StaticPart
        lateinit var setUIDataAndCallOrderStatusJoinPoint: JoinPoint.StaticPart
        lateinit var inflateProductsJoinPoint: JoinPoint.StaticPart
        lateinit var createInstructionSummaryViewJoinPoint: JoinPoint.StaticPart
        lateinit var startLocationServiceJoinPoint: JoinPoint.StaticPart
        lateinit var setOfferAndPromotionDataJoinPoint: JoinPoint.StaticPart
        lateinit var getErrorMessageJoinPoint: JoinPoint.StaticPart
        lateinit var setOnClickListenerJoinPoint: JoinPoint.StaticPart
        lateinit var setupToolbarJoinPoint: JoinPoint.StaticPart
        lateinit var getCurrentPodNameJoinPoint: JoinPoint.StaticPart
        lateinit var updateOrderTrackerUIJoinPoint: JoinPoint.StaticPart
        lateinit var onClickJoinPoint: JoinPoint.StaticPart
        lateinit var setFocusOnTitleJoinPoint: JoinPoint.StaticPart
        lateinit var setPodLinkVisibilityForReleasePodClosedErrorJoinPoint: JoinPoint.StaticPart
        lateinit var trackAnalyticsAndLaunchSpotPickerScreenJoinPoint: JoinPoint.StaticPart
        lateinit var onViewOrderJoinPoint: JoinPoint.StaticPart
        lateinit var setStepperAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var trackAnalyticsAndLaunchOrderReceiptScreenJoinPoint: JoinPoint.StaticPart
        lateinit var orderConfirmationAssetJoinPoint: JoinPoint.StaticPart
        lateinit var setImageAccessibilityBeforeAndAfterJoinPoint: JoinPoint.StaticPart
        lateinit var changePickUpPodsJoinPoint: JoinPoint.StaticPart
        lateinit var eatInAssetJoinPoint: JoinPoint.StaticPart
        lateinit var setImageAccessibilityAfterAndBeforeJoinPoint: JoinPoint.StaticPart
        lateinit var verifyGeoFenceJoinPoint: JoinPoint.StaticPart
        lateinit var driveThruAssetJoinPoint: JoinPoint.StaticPart
        lateinit var setOrderDetailsJoinPoint: JoinPoint.StaticPart
        lateinit var checkUserLocationBasedOnStoresJoinPoint: JoinPoint.StaticPart
        lateinit var addToProductListJoinPoint: JoinPoint.StaticPart
        lateinit var setRestaurantAddressJoinPoint: JoinPoint.StaticPart
        lateinit var launchScreenBasedOnTypeJoinPoint: JoinPoint.StaticPart
        lateinit var getProductSelectedChoicesJoinPoint: JoinPoint.StaticPart
        lateinit var setGooglePayPaymentDetailsDataJoinPoint: JoinPoint.StaticPart
        lateinit var analyticTraceForContinueWithTableServiceJoinPoint: JoinPoint.StaticPart
        lateinit var setTitleAccAfterFiveSecsDelayLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var setPaymentDetailsDataJoinPoint: JoinPoint.StaticPart
        lateinit var analyticTraceForContinueWithCurbsideJoinPoint: JoinPoint.StaticPart
        lateinit var setBtnAccAfterThreeSecsDelayLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var getCardDataBasedOnSchemaIdJoinPoint: JoinPoint.StaticPart
        lateinit var trackAnalyticsEventForGetHelpJoinPoint: JoinPoint.StaticPart
        lateinit var navigateBasedOnGeoFenceStatusLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var checkForZeroTotalJoinPoint: JoinPoint.StaticPart
        lateinit var analyticForPageNameAndPageTypeJoinPoint: JoinPoint.StaticPart
        lateinit var verifyGeoFenceLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var setOrderNumberDetailsJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForOnPremisesScenarioJoinPoint: JoinPoint.StaticPart
        lateinit var addAndSubscribeViewObserverLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var showViewBasedOnPODSelectionAndGeoFenceJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForOnPremisesJoinPoint: JoinPoint.StaticPart
        lateinit var setPODLinkJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForFoodReleaseJoinPoint: JoinPoint.StaticPart

        /**
         * From here to updateStateJoinPoint, each descriptor belongs to the instance wrapper of
         * the same name near the end of the class, and that wrapper pairs it with this and the
         * call's arguments.
         */
        lateinit var addCartProductNamesJoinPoint: JoinPoint.StaticPart
        lateinit var addDisplayViewNamesJoinPoint: JoinPoint.StaticPart
        lateinit var addProductSetLinesJoinPoint: JoinPoint.StaticPart
        lateinit var applyStateFlagJoinPoint: JoinPoint.StaticPart
        lateinit var applyViewFlagJoinPoint: JoinPoint.StaticPart
        lateinit var bindRestaurantDetailsJoinPoint: JoinPoint.StaticPart
        lateinit var buildDisplayTextJoinPoint: JoinPoint.StaticPart
        lateinit var buildOrderItemLinesJoinPoint: JoinPoint.StaticPart
        lateinit var buildTableServiceJoinPoint: JoinPoint.StaticPart
        lateinit var checkGeoFenceJoinPoint: JoinPoint.StaticPart
        lateinit var enableOrderReceivedAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var getPaymentDescriptionJoinPoint: JoinPoint.StaticPart
        lateinit var getPodChangeTextJoinPoint: JoinPoint.StaticPart
        lateinit var getStatusTextJoinPoint: JoinPoint.StaticPart
        lateinit var handleOrderStatusUpdateJoinPoint: JoinPoint.StaticPart
        lateinit var isRoaOrderInKitchenWithCodeJoinPoint: JoinPoint.StaticPart
        lateinit var processOrderStatusJoinPoint: JoinPoint.StaticPart
        lateinit var refreshViewsJoinPoint: JoinPoint.StaticPart
        lateinit var resetDriveThruStateJoinPoint: JoinPoint.StaticPart
        lateinit var setRestaurantAndRefreshJoinPoint: JoinPoint.StaticPart
        lateinit var setStatusTextJoinPoint: JoinPoint.StaticPart
        lateinit var showCurbsideTableServiceStateJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderBringingStateJoinPoint: JoinPoint.StaticPart
        lateinit var showStoreAddressJoinPoint: JoinPoint.StaticPart
        lateinit var updateOrderViewsJoinPoint: JoinPoint.StaticPart
        lateinit var updateProductSetsJoinPoint: JoinPoint.StaticPart
        lateinit var updateStateJoinPoint: JoinPoint.StaticPart
        /**
         * Also built in initJoinPoints. formatOrderCode reads generateCheckInDataJoinPoint and
         * launchOrderReceipt reads launchOrderReceiptActivityJoinPoint, both through aliases set
         * at the end of that function.
         */
        lateinit var callReleaseApiAndUpdateUIJoinPoint: JoinPoint.StaticPart
        lateinit var checkStoreListAndProceedJoinPoint: JoinPoint.StaticPart
        lateinit var curbsideOnPremiseViewWithSpotNumberJoinPoint: JoinPoint.StaticPart
        lateinit var curbsideOnPremiseViewWithoutSpotNumberJoinPoint: JoinPoint.StaticPart
        lateinit var generateCheckInDataJoinPoint: JoinPoint.StaticPart
        lateinit var getPointOfDistributionNameJoinPoint: JoinPoint.StaticPart
        lateinit var handleReleaseErrorJoinPoint: JoinPoint.StaticPart
        lateinit var isPreppingYourOrderScreenVisibleToRecordBreadcrumbJoinPoint: JoinPoint.StaticPart
        lateinit var launchOrderCancellationScreenJoinPoint: JoinPoint.StaticPart
        lateinit var launchOrderReceiptActivityJoinPoint: JoinPoint.StaticPart
        lateinit var navigateToMapJoinPoint: JoinPoint.StaticPart
        lateinit var prepareAndSetCheckInDataJoinPoint: JoinPoint.StaticPart
        lateinit var prepareCheckInDataJoinPoint: JoinPoint.StaticPart
        lateinit var prepareTableServiceBlockJoinPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityForHalfScreenTitleJoinPoint: JoinPoint.StaticPart
        lateinit var setAddressInTwoLinesJoinPoint: JoinPoint.StaticPart
        lateinit var setPodClosedDescriptionJoinPoint: JoinPoint.StaticPart
        lateinit var setTableNumberTextSizeJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewForCurbsideJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewForDriveThruJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewForFrontCounterJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewForOALJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewForTableServiceJoinPoint: JoinPoint.StaticPart
        lateinit var tableServiceOnPremiseViewWithSpotNumberJoinPoint: JoinPoint.StaticPart
        lateinit var tableServiceOnPremiseViewWithoutSpotNumberJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIAfterKitchenOrderCompletionJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun updateProductSetsBody(fragment: OrderConfirmationFragment, productSets: List<ProductSetWrapper>?, index: Int,
                                  lines: ArrayList<String>, point: JoinPoint) {
            // A null list adds nothing; otherwise the set at index is expanded by
            // addCartProductsFromProductSet, which requires the index to be in range.
            if (productSets != null) {
                fragment.addCartProductsFromProductSet(productSets, index, lines)
            }
        }

        @JvmStatic
        fun processOrderStatusBody(fragment: OrderConfirmationFragment, status: OrderStatus?, point: JoinPoint) {
            // Keeps the advice and the pod-change observer on one path: both end in
            // onOrderStatusChanged.
            fragment.onOrderStatusChanged(status)
        }

        @JvmStatic
        fun updateStateBody(fragment: OrderConfirmationFragment, state: Int, point: JoinPoint) {
            // updateState, called by setOrderState, only refreshes the pod image and link through
            // updatePodState; podType is not changed here.
            fragment.updatePodState(state)
        }

        /** Inside the start-food geofence of the given radius: a radius is set and the location service has not reported the device outside. */
        @JvmStatic
        fun checkGeoFenceBody(fragment: OrderConfirmationFragment, radius: Double, point: JoinPoint): Boolean =
            radius > 0 && !fragment.isOutsideStartFoodGeoFence

        /**
         * Joins two string resources with one space: ids for "Go to" and "Main St" give "Go to
         * Main St". Both must be valid ids or getString throws.
         */
        @JvmStatic
        fun buildDisplayTextBody(fragment: OrderConfirmationFragment, first: Int, second: Int, point: JoinPoint): String? =
            fragment.mContext.getString(first) + " " + fragment.mContext.getString(second)

        /**
         * Rescales text for the current view. A null configuration, or a fragment without a view,
         * does nothing.
         */
        @JvmStatic
        fun onConfigurationScaleChanged(fragment: OrderConfirmationFragment, configuration: Configuration?, point: JoinPoint?) {
            if (configuration != null) {
                fragment.view?.let { fragment.updateTextSizes(it) }
            }
        }

        /**
         * Only an explicit true refreshes; null and false are ignored.
         */
        @JvmStatic
        fun handleRefreshEvent(fragment: OrderConfirmationFragment, refresh: Boolean?, point: JoinPoint?) {
            if (refresh == true) {
                fragment.refreshScreen()
            }
        }

        /**
         * Requests the order's status again when it has a check-in code, through
         * loadOrderTrackingInfo.
         */
        @JvmStatic
        fun resumeOrderConfirmation(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.loadOrderTrackingInfo()
        }

        /**
         * The observed Boolean is only passed along; the body opens the receipt whatever its
         * value.
         */
        @JvmStatic
        fun addAndSubscribeViewObserverLambdaAdvice(fragment: OrderConfirmationFragment, value: Boolean?, point: JoinPoint?,
                                                    logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            addAndSubscribeViewObserverLambdaBody(fragment, value, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Builds the method-execution join point descriptors of the traced methods.
        @JvmStatic
        fun initJoinPoints() {
            // The factory ties every descriptor to this class. Each makeMethodSig call lists
            // modifiers, name, declaring type, parameter types, parameter names, exceptions and
            // return type, with several entries separated by colons.
            val factory = Factory("OrderConfirmationFragment.java", OrderConfirmationFragment::class.java)
            onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 196)
            onAttachJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttach", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.content.Context", "context", "", "void"), 225)
            setRestaurantDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setRestaurantData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"), 477)
            checkDriveThruOrderStatusAndProceedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkDriveThruOrderStatusAndProceed", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus", "orderStatus", "", "void"), 3155)
            onDestroyViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3176)
            setServiceRegistrationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setServiceRegistration", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3190)
            recordOnSiteGeofenceBreadcrumbJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "recordOnSiteGeofenceBreadcrumb", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3247)
            updateUIForOffPremisesScenarioJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForOffPremisesScenario", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3265)
            onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3275)
            setBtnAccAfterThreeSecsDelayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBtnAccAfterThreeSecsDelay", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3284)
            setBtnImportantForAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBtnImportantForAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isImportantForAccessibility", "", "void"), 3294)
            launchFulfillmentSelectionScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchFulfillmentSelectionScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3329)
            setmTvOrderReceivedTextFiveSecsDelayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setmTvOrderReceivedTextFiveSecsDelay", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3346)
            setUIDataAndCallOrderStatusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setUIDataAndCallOrderStatus", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"), 493)
            setmTvOrderReceivedTextAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setmTvOrderReceivedTextAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3355)
            setTitleAccAfterFiveSecsDelayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitleAccAfterFiveSecsDelay", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3363)
            setToolbarTitleImportantForAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolbarTitleImportantForAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isImportantForAccessibility", "", "void"), 3374)
            setAnalyticTraceForPODLinkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAnalyticTraceForPODLink", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3385)
            setEventNameForPodLinkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setEventNameForPodLink", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 3423)
            createInstructionSummaryViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createInstructionSummaryView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3447)
            getErrorMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getErrorMessage", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "java.lang.String"), 3494)
            getCurrentPodNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCurrentPodName", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 3533)
            setFocusOnTitleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setFocusOnTitle", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3563)
            onViewOrderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewOrder", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.Order", "order", "", "void"), 3577)
            startLocationServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startLocationService", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 530)
            orderConfirmationAssetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "orderConfirmationAsset", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "int"), 3581)
            eatInAssetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "eatInAsset", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "int"), 3594)
            driveThruAssetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "driveThruAsset", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "int"), 3601)
            addToProductListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addToProductList", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "productsList:cartProduct", "", "void"), 3614)
            getProductSelectedChoicesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getProductSelectedChoices", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "choice", "", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct"), 3665)
            setTitleAccAfterFiveSecsDelayLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setTitleAccAfterFiveSecsDelay\$4", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3364)
            setBtnAccAfterThreeSecsDelayLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setBtnAccAfterThreeSecsDelay\$3", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3285)
            navigateBasedOnGeoFenceStatusLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$navigateBasedOnGeoFenceStatus\$2", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.Boolean:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "response:exception:telemetryData", "", "void"), 3021)
            verifyGeoFenceLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$verifyGeoFence\$1", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "stores:exception:telemetryData", "", "void"), 2406)
            addAndSubscribeViewObserverLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$addAndSubscribeViewObserver\$0", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.Boolean", "s", "", "void"), 349)
            setOnClickListenerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOnClickListener", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 580)
            updateOrderTrackerUIJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateOrderTrackerUI", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentPODFlow", "", "void"), 602)
            setPodLinkVisibilityForReleasePodClosedErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPodLinkVisibilityForReleasePodClosedError", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 618)
            setStepperAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setStepperAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 626)
            setImageAccessibilityBeforeAndAfterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setImageAccessibilityBeforeAndAfter", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 677)
            setImageAccessibilityAfterAndBeforeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setImageAccessibilityAfterAndBefore", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 687)
            setOrderDetailsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOrderDetails", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 697)
            onViewCreatedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 231)
            setRestaurantAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setRestaurantAddress", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 721)
            setGooglePayPaymentDetailsDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setGooglePayPaymentDetailsData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "cardAlias", "", "void"), 742)
            setPaymentDetailsDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPaymentDetailsData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "cardAlias", "", "void"), 761)
            getCardDataBasedOnSchemaIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCardDataBasedOnSchemaId", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "cardAlias", "", "java.lang.String"), 817)
            checkForZeroTotalJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkForZeroTotal", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "double", "subTotal", "", "boolean"), 840)
            setOrderNumberDetailsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOrderNumberDetails", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 847)
            showViewBasedOnPODSelectionAndGeoFenceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showViewBasedOnPODSelectionAndGeoFence", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "mCurrentPODFlow", "", "void"), 954)
            setPODLinkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPODLink", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentPODFlow", "", "void"), 989)
            showOrderConfirmationViewForDriveThruJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForDriveThru", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1043)
            showOrderConfirmationViewForFrontCounterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForFrontCounter", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1101)
            onConfigurationChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.content.res.Configuration", "newConfig", "", "void"), 283)
            showOrderConfirmationViewForCurbsideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForCurbside", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1216)
            setAddressInTwoLinesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAddressInTwoLines", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.widget.TextView", "addressTextView", "", "void"), 1241)
            curbsideOnPremiseViewWithoutSpotNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "curbsideOnPremiseViewWithoutSpotNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1261)
            setPodClosedDescriptionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPodClosedDescription", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1323)
            curbsideOnPremiseViewWithSpotNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "curbsideOnPremiseViewWithSpotNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1340)
            showOrderConfirmationViewForTableServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForTableService", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1384)
            tableServiceOnPremiseViewWithSpotNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "tableServiceOnPremiseViewWithSpotNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1405)
            tableServiceOnPremiseViewWithoutSpotNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "tableServiceOnPremiseViewWithoutSpotNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1450)
            showOrderConfirmationViewForOALJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForOAL", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1505)
            setTableNumberTextSizeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setTableNumberTextSize", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1582)
            updateTextSizesBasedOnFontScaleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateTextSizesBasedOnFontScale", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.view.View", "mainView", "", "void"), 302)
            setAccessibilityForHalfScreenTitleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityForHalfScreenTitle", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1599)
            setAccessibilityForTableServiceHalfScreenTitleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityForTableServiceHalfScreenTitle", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1618)
            setAccessibilityForCurbsideNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityForCurbsideNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1636)
            setAccessibilityForTableServiceNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityForTableServiceNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1663)
            showSpotPickerEntryFormJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showSpotPickerEntryForm", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1690)
            showLocationFarAwayScreenUIJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showLocationFarAwayScreenUI", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1706)
            launchWrongLocationScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchWrongLocationScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1716)
            hideOffPremisesLayoutJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "hideOffPremisesLayout", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "visibility", "", "void"), 1730)
            showOrderConfirmationViewOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1753)
            showOrderConfirmationViewTableServiceOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewTableServiceOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1778)
            navigateToSpotPickerEnterFromJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToSpotPickerEnterFrom", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 326)
            showOrderConfirmationViewFrontCounterOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewFrontCounterOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1820)
            showOrderConfirmationViewOALOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewOALOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1871)
            showOrderConfirmationViewDriveThruOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewDriveThruOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1910)
            showOrderConfirmationViewCurbsideOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewCurbsideOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1936)
            getOrderConfirmationTVOrderStatusMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getOrderConfirmationTVOrderStatusMessage", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 1979)
            getOrderConfirmationTVOrderStatusDefaultMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getOrderConfirmationTVOrderStatusDefaultMessage", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 2007)
            getReleasePodClosedErrorMessageHeadingOnPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getReleasePodClosedErrorMessageHeadingOnPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 2028)
            getReleasePodClosedErrorMessageDescriptionOnPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getReleasePodClosedErrorMessageDescriptionOnPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 2038)
            setOrderProductsDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOrderProductsData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2046)
            getProductsAndPromotionListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getProductsAndPromotionList", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.util.ArrayList"), 2063)
            addAndSubscribeViewObserverJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addAndSubscribeViewObserver", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 347)
            addCostExclusiveProductNamesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addCostExclusiveProductNames", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.order.model.CostExclusiveCartProduct:java.util.ArrayList:int", "costExclusiveOrderProduct:productsList:quantity", "", "void"), 2130)
            setOfferJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOffer", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:java.util.ArrayList", "productSetWrapperList:productsList", "", "void"), 2154)
            setOfferViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOfferView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:int:java.util.ArrayList", "offerProducts:productSetIndex:productsList", "", "void"), 2171)
            inflateProductsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "inflateProducts", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.mcdcoreapp.order.model.CartProductWrapper:java.util.ArrayList", "cartProduct:productsList", "", "void"), 2193)
            setOfferAndPromotionDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOfferAndPromotionData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.ArrayList:java.util.List:java.util.List", "finalProductsList:promotionsList:offerList", "", "void"), 2218)
            setupToolbarJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setupToolbar", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2246)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.view.View", "view", "", "void"), 2273)
            trackAnalyticsAndLaunchSpotPickerScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackAnalyticsAndLaunchSpotPickerScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2331)
            trackAnalyticsAndLaunchOrderReceiptScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackAnalyticsAndLaunchOrderReceiptScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2348)
            changePickUpPodsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "changePickUpPods", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentPODFlow", "", "void"), 2375)
            onSuccessFirebaseUpdateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccessFirebaseUpdate", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 356)
            verifyGeoFenceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyGeoFence", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2403)
            checkUserLocationBasedOnStoresJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkUserLocationBasedOnStores", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:java.lang.String", "stores:storeId", "", "java.lang.String"), 2427)
            launchScreenBasedOnTypeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchScreenBasedOnType", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "navigationBasedOnLocation", "", "void"), 2443)
            analyticTraceForContinueWithTableServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticTraceForContinueWithTableService", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2462)
            analyticTraceForContinueWithCurbsideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticTraceForContinueWithCurbside", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2484)
            trackAnalyticsEventForGetHelpJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackAnalyticsEventForGetHelp", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2500)
            analyticForPageNameAndPageTypeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticForPageNameAndPageType", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2519)
            updateUIForOnPremisesScenarioJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForOnPremisesScenario", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2528)
            updateUIForOnPremisesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForOnPremises", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2541)
            updateUIForFoodReleaseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForFoodRelease", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isFoodReleased", "", "void"), 2572)
            initAccessibilityForHeaderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAccessibilityForHeader", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 418)
            isPreppingYourOrderScreenVisibleToRecordBreadcrumbJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isPreppingYourOrderScreenVisibleToRecordBreadcrumb", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "boolean"), 2595)
            updateUIAfterKitchenOrderCompletionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIAfterKitchenOrderCompletion", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isOrderCompleted", "", "void"), 2606)
            callReleaseApiAndUpdateUIJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "callReleaseApiAndUpdateUI", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2622)
            handleReleaseErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleReleaseError", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2679)
            launchOrderCancellationScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchOrderCancellationScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String:java.lang.Boolean", "errorType:isDtOrderComplete", "", "void"), 2719)
            prepareTableServiceBlockJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareTableServiceBlock", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "com.ralnotra.androidsdk.ordering.network.model.basket.TableService"), 2737)
            prepareAndSetCheckInDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareAndSetCheckInData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.Order", "order", "", "void"), 2764)
            getPointOfDistributionNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPointOfDistributionName", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentPod", "", "java.lang.String"), 2790)
            prepareCheckInDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareCheckInData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int:int", "mCurrentPODFlow:checkInLocationNumber", "", "java.lang.String"), 2813)
            generateCheckInDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "generateCheckInData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int:int:int:int:int", "storeId:pod:locationType:locationNumber:salesType", "", "java.lang.String"), 2858)
            initViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 434)
            checkStoreListAndProceedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkStoreListAndProceed", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:long", "stores:oldStoreId", "", "boolean"), 2870)
            launchOrderReceiptActivityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "launchOrderReceiptActivity", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.app.Activity:boolean:java.lang.String", "activity:isFromRoaViewOrder:displayOrderNumber", "", "void"), 2885)
            navigateToMapJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToMap", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2905)
            onActivityResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 2943)
            handleUpdateSpotApiSuccessResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleUpdateSpotApiSuccessResponse", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentOrderKey", "", "void"), 3001)
            navigateBasedOnGeoFenceStatusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateBasedOnGeoFenceStatus", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3019)
            setPodLinkVisibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPodLinkVisibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isPodLinkVisibility", "", "void"), 3052)
            onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3064)
            handleReleaseStartFoodErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleReleaseStartFoodError", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 3105)
            checkOrderStatusAndProceedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkOrderStatusAndProceed", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus", "orderStatus", "", "void"), 3119)
            addCartProductNamesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addCartProductNames", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "list:product", "", "void"), 4405)
            addDisplayViewNamesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addDisplayViewNames", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.order.model.CostExclusiveCartProduct:java.util.ArrayList:int", "product:list:quantity", "", "void"), 4410)
            addProductSetLinesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addProductSetLines", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:java.util.ArrayList", "productSets:lines", "", "void"), 4415)
            applyStateFlagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "applyStateFlag", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "flag", "", "void"), 4420)
            applyViewFlagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "applyViewFlag", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "flag", "", "void"), 4425)
            bindRestaurantDetailsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bindRestaurantDetails", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"), 4430)
            buildDisplayTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buildDisplayText", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int:int", "first:second", "", "java.lang.String"), 4435)
            buildOrderItemLinesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buildOrderItemLines", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.util.ArrayList"), 4440)
            buildTableServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buildTableService", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "com.ralnotra.androidsdk.ordering.network.model.basket.TableService"), 4445)
            checkGeoFenceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkGeoFence", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "double", "radius", "", "boolean"), 4450)
            enableOrderReceivedAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableOrderReceivedAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 4455)
            getPaymentDescriptionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPaymentDescription", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "paymentTypeDescription", "", "java.lang.String"), 4460)
            getPodChangeTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPodChangeText", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 4465)
            getStatusTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStatusText", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 4470)
            handleOrderStatusUpdateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOrderStatusUpdate", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus", "orderStatus", "", "void"), 4475)
            isRoaOrderInKitchenWithCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRoaOrderInKitchenWithCode", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "boolean"), 4480)
            processOrderStatusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "processOrderStatus", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus", "status", "", "void"), 4485)
            refreshViewsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "refreshViews", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 4490)
            resetDriveThruStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetDriveThruState", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 4495)
            setRestaurantAndRefreshJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRestaurantAndRefresh", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "updatedRestaurant", "", "void"), 4500)
            setStatusTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStatusText", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String:java.lang.Boolean", "errorType:stayOnScreen", "", "void"), 4505)
            showCurbsideTableServiceStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCurbsideTableServiceState", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 4510)
            showOrderBringingStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showOrderBringingState", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 4515)
            showStoreAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showStoreAddress", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 4520)
            updateOrderViewsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateOrderViews", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 4525)
            updateProductSetsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateProductSets", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:int:java.util.ArrayList", "productSets:index:lines", "", "void"), 4530)
            updateStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateState", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "state", "", "void"), 4535)
            // Parts that launchOrderReceipt, formatOrderCode and handleStatusResult read under their
            // own names: the descriptors above of the same parameters.
            showOrderReceiptJoinPoint = launchOrderReceiptActivityJoinPoint
            formatOrderCodeStaticPart = generateCheckInDataJoinPoint
            aspectStaticPart = navigateBasedOnGeoFenceStatusLambdaJoinPoint
            // These two are created here with the signatures of enableStatusUpdates and
            // enableFulfillmentZones. Their lateinit declarations further down have no
            // initializer, so the values set here stay.
            enableStatusUpdatesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enableStatusUpdates", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 0)
            enableFulfillmentZonesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enableFulfillmentZones", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 0)
        }

        // Join point descriptor used when formatting the order code
        @JvmField var formatOrderCodeStaticPart: JoinPoint.StaticPart? = null
        /**
         * handleStatusResult reads this alias of navigateBasedOnGeoFenceStatusLambdaJoinPoint,
         * whose parameters match the geofence answer. Both initializers here run before the init
         * block below, so the values from initJoinPoints are not overwritten with null; moving
         * them after that block would reset them.
         */
        @JvmField
        var aspectStaticPart: JoinPoint.StaticPart? = null

        /**
         * Runs once, when the companion is first used, and sets every descriptor and alias before
         * any instance method reads one.
         */
        init {
            initJoinPoints()
        }

        /**
         * Shows the counter status layout and picks one of three text sets. A paid order with a
         * pod-closed release error gets paid-and-received, the promo line and the pod title. Any
         * other paid order gets prepped, ready soon, and name and number. A cash or unpaid order
         * gets received, make your way to pay, and find a crew member. A missing order or cart
         * counts as paid. Afterwards the common spoken forms are set and the pod, check-in and
         * footer layouts hidden; restaurant must be set.
         */
        @JvmStatic
        fun showOrderStatusBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.binding.orderConfirmationStatusLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationStoreAddressLayout.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
            fragment.binding.orderConfirmationProgressImageView.setImageResource(fragment.getProgressIconResource())
            val view: ImageView = fragment.binding.orderConfirmationProgressImageView
            val currentLabel = fragment.mContext.getString(R.string.roa_accessibility_current)
            val atStoreContext: Context = fragment.mContext
            val roaAtStore = R.string.roa_at_store
            view.contentDescription = (currentLabel + ", "
                    + atStoreContext.getString(roaAtStore) + fragment.restaurant!!.address.addressLine1 + ", "
                    + fragment.mContext.getString(R.string.roa_accessibility_two_of_three))
            val orderConfirmationThankYouTextView: TextView = fragment.binding.orderConfirmationThankYouTextView
            val thankYouContext: Context = fragment.mContext
            val roaThankYouEnjoy = R.string.roa_thanku_enjoy
            orderConfirmationThankYouTextView.text = thankYouContext.getString(roaThankYouEnjoy)
            fragment.binding.orderConfirmationThankYouTextView.contentDescription = fragment.mContext.getString(roaThankYouEnjoy) +
                    (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three))
            // The labeled block lets each text set leave with return@status and still reach the
            // common steps after the block.
            run status@{
                if (!AppCoreUtils.isCashOrder()) {
                    val currentOrder = fragment.order
                    // Reached only for non-cash orders. An unpaid cart fails this test and drops
                    // to the cash-or-unpaid set below.
                    if (currentOrder == null || currentOrder.baseCart == null || fragment.order!!.baseCart.isPaidOrder) {
                        if (fragment.isPodClosedReleaseError) {
                            fragment.binding.orderConfirmationCounterCodeTextView.visibility = View.GONE
                            fragment.binding.orderConfirmationOrderReceivedTextView.text = fragment.mContext.getString(R.string.roa_order_paid_and_received_android)
                            fragment.binding.orderConfirmationMakeYourOwnWayTextView.visibility = View.GONE
                            fragment.binding.orderConfirmationCounterStatusTextView.visibility = View.VISIBLE
                            // promoText and title come from the getters at the end of the class:
                            // the ready-soon line and the current pod's name.
                            fragment.binding.orderConfirmationCounterStatusTextView.text = fragment.promoText
                            fragment.binding.orderConfirmationCounterStatusTextView.contentDescription = fragment.promoText
                            fragment.binding.orderConfirmationCounterTextView.visibility = View.VISIBLE
                            fragment.binding.orderConfirmationCounterTextView.text = fragment.title
                            fragment.binding.orderConfirmationCounterTextView.contentDescription = fragment.title +
                                    (", " + fragment.mContext.getString(R.string.title_accessibility_heading))
                            return@status
                        }
                        fragment.binding.orderConfirmationOrderReceivedTextView.text = fragment.mContext.getString(R.string.roa_order_prepped)
                        fragment.binding.orderConfirmationMakeYourOwnWayTextView.visibility = View.GONE
                        fragment.binding.orderConfirmationCounterStatusTextView.text = fragment.mContext.getString(R.string.roa_order_ready_soon)
                        fragment.binding.orderConfirmationCounterTextView.visibility = View.VISIBLE
                        fragment.setTextViewStyle(fragment.binding.orderConfirmationCounterTextView)
                        fragment.binding.orderConfirmationCounterCodeTextView.visibility = View.VISIBLE
                        fragment.binding.orderConfirmationCounterStatusTextView.visibility = View.VISIBLE
                        fragment.binding.orderConfirmationFindCrewMemberTextView.visibility = View.GONE
                        val profile = fragment.customerProfile
                        // The code text reads first name, space, # and display number, for example
                        // "<first name> #42". Without a display number it keeps its earlier value.
                        val firstName = if (profile != null && profile.info != null) fragment.customerProfile!!.info.firstName else ""
                        fragment.binding.orderConfirmationCounterCodeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f)
                        val orderForNumber = fragment.order
                        if (orderForNumber != null && orderForNumber.baseCart != null
                                && fragment.order!!.baseCart.productionResponse != null
                                && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.productionResponse
                                        !!.displayOrderNumber)) {
                            fragment.binding.orderConfirmationCounterCodeTextView.text = firstName + (" #"
                                    + fragment.order!!.baseCart.productionResponse!!.displayOrderNumber)
                        }
                        return@status
                    }
                }
                // Cash or unpaid order: the customer still has to pay at the counter
                fragment.binding.orderConfirmationOrderReceivedTextView.text = fragment.mContext.getString(R.string.roa_order_received)
                fragment.binding.orderConfirmationMakeYourOwnWayTextView.visibility = View.VISIBLE
                fragment.binding.orderConfirmationMakeYourOwnWayTextView.text = fragment.mContext.getString(R.string.roa_make_your_way_to_pay_text)
                fragment.binding.orderConfirmationCounterTextView.visibility = View.GONE
                fragment.binding.orderConfirmationCounterCodeTextView.visibility = View.GONE
                fragment.binding.orderConfirmationCounterStatusTextView.visibility = View.GONE
                fragment.binding.orderConfirmationFindCrewMemberTextView.visibility = View.VISIBLE
            }
            // The order-received spoken form always names the prepped text, whichever set was
            // shown above, and joins its parts without separators.
            fragment.binding.orderConfirmationOrderReceivedTextView.contentDescription = fragment.mContext.getString(R.string.roa_accessibility_completed) +
                    (fragment.mContext.getString(R.string.roa_order_prepped)
                            + fragment.mContext.getString(R.string.roa_accessibility_one_of_three))
            // The counter's spoken form is the at-store label, the first address line and the
            // heading string, joined without spaces.
            fragment.binding.orderConfirmationCounterTextView.contentDescription = fragment.mContext.getString(roaAtStore) +
                    (fragment.restaurant!!.address.addressLine1
                            + fragment.mContext.getString(R.string.title_accessibility_heading))
            fragment.onOrderStatusShown()
            fragment.setVisibility(false)
            fragment.binding.orderConfirmationCheckInLayout.visibility = View.GONE
            fragment.binding.orderConfirmationPodLayout.visibility = View.GONE
            fragment.binding.orderConfirmationPodInfoLayout.visibility = View.GONE
            fragment.binding.orderConfirmationOrderReadyLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            fragment.binding.orderConfirmationFooterLayout.visibility = View.GONE
        }

        /**
         * Runs the prepping step (service stop, one-time breadcrumb, then tracking or the pod
         * view) and reports through trackMethodCall.
         */
        @JvmStatic
        fun onOrderPlacedWithTelemetry(fragment: OrderConfirmationFragment, isPlaced: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            onOrderPreppingBody(fragment, isPlaced, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * OrderLobbyViewModel is scoped to this fragment, so its refresh trigger lives as long as
         * the fragment. Each true value refreshes the status through triggerRefresh, and the
         * observer ends with the view lifecycle.
         */
        @JvmStatic
        fun observeLobbyViewModel(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            ViewModelProvider(fragment).get(OrderLobbyViewModel::class.java).getRefreshTriggerLiveData()
                    .observe(fragment.viewLifecycleOwner) { shouldRefresh -> fragment.triggerRefresh(shouldRefresh) }
        }

        /**
         * Boxes the icon resource id with Conversions.intObject so it can be reported and returned
         * as Any?.
         */
        @JvmStatic
        fun getCounterTrackerIconWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                               joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.intObject(fragment.counterTrackerIcon)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Reports after the rescale, which does nothing when the configuration or the view is
         * missing.
         */
        @JvmStatic
        fun onConfigurationScaleChangedWithTelemetry(fragment: OrderConfirmationFragment, configuration: Configuration?, point: JoinPoint?,
                                                     logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onConfigurationScaleChanged(fragment, configuration, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * postDelayedRefresh posts on the fragment's handler, so stopTimer can cancel the refresh
         * before its three seconds pass.
         */
        @JvmStatic
        fun scheduleDelayedUpdateWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                               joinPoint: ProceedingJoinPoint): Any? {
            fragment.postDelayedRefresh()
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports after the link is hidden; this never touches the link's divider.
         */
        @JvmStatic
        fun hideLinkTextViewWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                          joinPoint: ProceedingJoinPoint): Any? {
            fragment.hideLinkTextView()
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports after the counter status texts and layouts are set.
         */
        @JvmStatic
        fun showOrderStatusWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? {
            showOrderStatusBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports once the observer is registered, not when a refresh arrives.
         */
        @JvmStatic
        fun observeLobbyViewModelWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                               joinPoint: ProceedingJoinPoint): Any? {
            observeLobbyViewModel(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Static five-number formatter tied to the generateCheckInData descriptor, whose
         * parameters are storeId, pod, locationType, locationNumber and salesType. The ints are
         * boxed for the join point, and the advice's result is cast to String.
         */
        @JvmStatic
        fun formatOrderCode(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): String {
            val point = Factory.makeJP(formatOrderCodeStaticPart, null, null,
                    arrayOf<Any?>(Conversions.intObject(first), Conversions.intObject(second), Conversions.intObject(third),
                            Conversions.intObject(fourth), Conversions.intObject(fifth)))
            return composeTextAdvice(first, second, third, fourth, fifth, point, AspectLogging.aspectOf(),
                    point as ProceedingJoinPoint) as String
        }

        /**
         * Decides the pod and the view again. It hides the check-in prompt and rereads the
         * pod-closed error. The pod comes from the fulfillment-change source, then from
         * currentOrderPodValue when opened from view order, then from previous_selected_pod, and
         * the tracker or the pod screen is shown. When location is on, the order is outside a
         * required start-food geofence, the pod is not drive-thru and payment is not cash, it
         * refreshes the status if the location service is not running and reschedules the release
         * alarm.
         */
        @JvmStatic
        fun refreshOrderStateBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.hideCheckInPrompt()
            fragment.isPodClosedReleaseError = AppCoreUtils.getPodClosedReleaseError()
            // -1 means no pending fulfillment change; a stored 4, for example, becomes podType and
            // is copied to previous_selected_pod.
            if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1) != -1) {
                fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource()
                        .getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1)
                DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", fragment.podType)
            } else if (fragment.isFromRoaViewOrder) {
                fragment.podType = fragment.currentOrderPodValue
            } else {
                fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
            }
            // The tracker view is shown once: isFromRoaOrderTracker is cleared right away, so the
            // next call goes to setIndex.
            if (fragment.isFromRoaOrderTracker && fragment.isRoaOnPremise) {
                fragment.isFromRoaOrderTracker = false
                fragment.showOrderTrackerView()
            } else {
                fragment.setIndex(fragment.podType)
            }
            // Unlike onOrderPreppingBody, this records the breadcrumb on every call, with no
            // recorded-once key.
            if (fragment.hasCheckInCode()) {
                AppCoreUtils.recordBreadCrumbForPreppingYourOrderScreen("ScreenPreppingYourOrder",
                        fragment.order!!.baseCart.checkInCode)
            }
            if (LocationUtil.isLocationEnabled() && fragment.isOutsideStartFoodGeoFence && fragment.isStartFoodGeofenceRequired
                    && fragment.podType != 1 && !AppCoreUtils.isCashOrder()) {
                if (!OrderHelper.isServiceRunning(LocationUpdatesService::class.java, fragment.mContext)) {
                    fragment.refreshOrderInfo()
                }
                ROAReleaseOrderHelper.scheduleAndCancelAlarmForReleaseOrder(false)
            }
        }

        @JvmStatic
        fun onCreateViewBody(fragment: OrderConfirmationFragment, inflater: LayoutInflater, group: ViewGroup?,
                             bundle: Bundle?, point: JoinPoint?): View {
            // Inflated with attachToRoot false: the fragment manager attaches the returned root
            // itself.
            fragment.binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_roa_order_confirmation, group, false)
            // Missing keys give false, null or 0, the Bundle getters' defaults. Without arguments
            // every field keeps its initial value.
            if (fragment.arguments != null) {
                fragment.isRoaOnPremise = fragment.arguments!!.getBoolean("IS_ROA_ON_PREMISE")
                fragment.checkInLocationNumber = fragment.arguments!!.getString("CHECKIN_LOCATION_NUMBER")
                fragment.isFromRoaOrderTracker = fragment.arguments!!.getBoolean("IS_FROM_ROA_ORDER_TRACKER")
                fragment.isFromRoaErrorScreen = fragment.arguments!!.getBoolean("IS_FROM_ROA_ERROR_SCREEN", false)
                fragment.isStartFoodGeofenceRequired = fragment.arguments!!.getBoolean("IS_START_FOOD_GEOFENCE_REQUIRED", false)
                fragment.isOutsideStartFoodGeoFence = fragment.arguments!!.getBoolean("IS_OUTSIDE_START_FOOD_GEO_FENCE", false)
                fragment.isFromEnterNumber = fragment.arguments!!.getBoolean("IS_FROM_ENTER_NUMBER", false)
                fragment.isFromRoaViewOrder = fragment.arguments!!.getBoolean("IS_FROM_ROA_VIEW_ORDER", false)
                // A missing ROA_CURRENT_ORDER_POD_VALUE gives 0, the inside pod.
                fragment.currentOrderPodValue = fragment.arguments!!.getInt("ROA_CURRENT_ORDER_POD_VALUE")
                fragment.fromDeepLink = fragment.arguments!!.getBoolean("NAVIGATION_FROM_DEEPLINK", false)
            }
            return fragment.binding.root
        }

        /**
         * Does nothing for non-ROA orders. Otherwise it hides the pod link and stops the location
         * service, but only once the order is in the kitchen.
         */
        @JvmStatic
        fun stopLocationTrackingBody(fragment: OrderConfirmationFragment, isRoaOrder: Boolean, point: JoinPoint?) {
            if (isRoaOrder) {
                if (OrderHelper.isServiceRunning(LocationUpdatesService::class.java, fragment.mContext)
                        && OrderHelper.isRoaOrderInKitchen()) {
                    OrderHelper.stopService(fragment.mContext)
                }
                fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            }
        }

        /**
         * Runs when the food-released status changes. The location service is stopped. The
         * prepping breadcrumb is recorded once per cache key. Then an order entered by number that
         * is not yet complete reloads its tracking info, and every other order shows its pod
         * screen.
         */
        @JvmStatic
        fun onOrderPreppingBody(fragment: OrderConfirmationFragment, isOrderReleased: Boolean, point: JoinPoint?) {
            if (OrderHelper.isServiceRunning(LocationUpdatesService::class.java, fragment.mContext)) {
                OrderHelper.stopService(fragment.mContext)
            }
            // The prepping screen breadcrumb is recorded only once per order
            if (!DataSourceHelper.getLocalCacheManagerDataSource()
                            .getBoolean("IS_PREPPING_YOUR_ORDER_SCREEN_BREADCRUMB_RECORDED", false) && fragment.hasCheckInCode()) {
                AppCoreUtils.recordBreadCrumbForPreppingYourOrderScreen("ScreenPreppingYourOrder",
                        fragment.order!!.baseCart.checkInCode)
                DataSourceHelper.getLocalCacheManagerDataSource()
                        .putBoolean("IS_PREPPING_YOUR_ORDER_SCREEN_BREADCRUMB_RECORDED", true)
            }
            // For example, isFromEnterNumber true with the completion status false requests the
            // status; with the order complete, setIndex runs instead.
            if (fragment.isFromEnterNumber && !AppCoreUtils.getROAOrderCompletionStatus()) {
                fragment.loadOrderTrackingInfo()
            } else {
                fragment.setIndex(fragment.podType)
            }
        }

        /**
         * Formats the five numbers into one digit string: the first zero-padded to 10 digits, the
         * second and fourth to 2, the third and fifth as they are. For example, (1234, 5, 4, 7, 2)
         * gives "0000001234" + "05" + "4" + "07" + "2" = "0000001234054072". A third or fifth
         * value of 10 or more makes the string longer, and Locale.US keeps the digits ASCII.
         */
        @JvmStatic
        fun formatOrderCodeBody(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, point: JoinPoint?): String {
            return String.format(Locale.US, "%010d%02d%d%02d%d", first, second,
                    third, fourth, fifth)
        }

        /**
         * Reports after the pod and view are decided, and after any status refresh or alarm
         * change.
         */
        @JvmStatic
        fun refreshOrderStateWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                           joinPoint: ProceedingJoinPoint): Any? {
            refreshOrderStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports the inflated root view as the result and returns it for onCreateView to cast.
         */
        @JvmStatic
        fun onCreateViewWithTelemetry(fragment: OrderConfirmationFragment, inflater: LayoutInflater, group: ViewGroup?,
                                      bundle: Bundle?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val view = onCreateViewBody(fragment, inflater, group, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, view)
            return view
        }

        /**
         * Switches the accessibility importance of seven views together: pod layout, toolbar, pod
         * info, progress image, order-received, thank-you and link. onGetHelpOpened passes false
         * while the help page is up.
         */
        @JvmStatic
        fun setAccessibilityImportant(fragment: OrderConfirmationFragment, important: Boolean, point: JoinPoint?) {
            if (important) {
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationPodLayout)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.mToolBar)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationPodInfoLayout)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationProgressImageView)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationOrderReceivedTextView)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationThankYouTextView)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationLinkTextView)
            } else {
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationPodLayout)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.mToolBar)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationPodInfoLayout)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationProgressImageView)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationOrderReceivedTextView)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationThankYouTextView)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationLinkTextView)
            }
        }

        /**
         * Reports whether or not the service was stopped.
         */
        @JvmStatic
        fun stopLocationTrackingWithTelemetry(fragment: OrderConfirmationFragment, isRoaOrder: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                              joinPoint: ProceedingJoinPoint): Any? {
            stopLocationTrackingBody(fragment, isRoaOrder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Shows the drive-thru and order-ahead-lane layout in its bringing state: the tracker
         * image, the bringing text, the share-number instruction, the store address and the order
         * code. The code is first set to the four check-in characters and then replaced by the
         * display number when one exists. restaurant must be set for the status image's spoken
         * form.
         */
        @JvmStatic
        fun showOrderBringingStateBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.binding.orderConfirmationPickupLayout.visibility = View.GONE
            fragment.binding.orderConfirmationDriveThruAndOalLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
            fragment.binding.orderConfirmationStatusImageView.setImageResource(R.drawable.ic_order_ahead_tracker)
            fragment.binding.orderConfirmationThankYouTextView.text = fragment.mContext.getString(R.string.roa_bringing_your_order)
            fragment.binding.orderConfirmationThankYouTextView.contentDescription =
                    fragment.mContext.getString(R.string.roa_bringing_your_order) +
                            (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three))
            fragment.binding.orderConfirmationDriveThruAndOalStatusTextView.text = fragment.mContext.getString(R.string.roa_oal_share_order_number)
            fragment.setStoreAddress(fragment.binding.orderConfirmationDriveThruAndOalAddressTextView)
            fragment.binding.orderConfirmationDriveThruAndOalTextView.text = fragment.mContext.getString(R.string.oal_your_order_number_text)
            fragment.binding.orderConfirmationDriveThruAndOalTextView.contentDescription =
                    fragment.mContext.getString(R.string.oal_your_order_number_text) +
                            fragment.mContext.getString(R.string.title_accessibility_heading)
            val orderWithCode = fragment.order
            if (orderWithCode != null && orderWithCode.baseCart != null
                    && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.checkInCode)) {
                // The first four characters of the check-in code are shown; a code shorter than
                // four throws.
                fragment.binding.orderConfirmationDriveThruAndOalCodeTextView.text = fragment.order!!.baseCart.checkInCode!!.substring(0, 4)
            }
            fragment.binding.orderConfirmationOrderReceivedTextView.text = fragment.mContext.getString(R.string.roa_order_prepped)
            fragment.binding.orderConfirmationOrderReceivedTextView.contentDescription =
                    fragment.mContext.getString(R.string.roa_accessibility_completed) + ", " +
                            (fragment.mContext.getString(R.string.roa_order_prepped) +
                                    (", " + fragment.mContext.getString(R.string.roa_accessibility_one_of_three)))
            fragment.binding.orderConfirmationStatusImageView.contentDescription =
                    fragment.mContext.getString(R.string.roa_accessibility_current) + ", " +
                            (fragment.mContext.getString(R.string.roa_at_store) + (" " + fragment.restaurant!!.address.addressLine1)) +
                            ", " + fragment.mContext.getString(R.string.roa_accessibility_two_of_three)
            // The display order number wins over the check-in code when both are present
            val orderWithNumber = fragment.order
            if (orderWithNumber != null && orderWithNumber.baseCart != null && fragment.order!!.baseCart.productionResponse != null
                    && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.productionResponse!!.displayOrderNumber)) {
                fragment.binding.orderConfirmationDriveThruAndOalCodeTextView.text =
                        fragment.order!!.baseCart.productionResponse!!.displayOrderNumber
            } else {
                val orderFallback = fragment.order
                if (orderFallback != null && orderFallback.baseCart != null
                        && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.checkInCode)) {
                    fragment.binding.orderConfirmationDriveThruAndOalCodeTextView.text =
                            fragment.order!!.baseCart.checkInCode!!.substring(0, 4)
                }
            }
            // Shows the order details link and hides already-here, the action, info and curbside
            // layouts, so only the bringing layout remains.
            fragment.refreshOrderDetails()
            fragment.setIAmAlreadyHereVisibility(false)
            fragment.binding.orderConfirmationActionLayout.visibility = View.GONE
            fragment.binding.orderConfirmationInfoLayout.visibility = View.GONE
            fragment.binding.orderConfirmationCurbsideTableServiceLayout.visibility = View.GONE
            fragment.binding.orderConfirmationBringingLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationFooterLayout.visibility = View.GONE
            // refreshStatusViews runs showOrderStatusViews last, which sets the order-received and
            // thank-you texts again by kitchen state.
            fragment.refreshStatusViews()
        }

        // Runs the woven body and reports the call to telemetry
        @JvmStatic
        fun applyStateFlagAdvice(fragment: OrderConfirmationFragment, flag: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            // setAccessibilityImportant does the work; applyStateFlag is the instance entry, and
            // the flag reaches it unchanged.
            setAccessibilityImportant(fragment, flag, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Adds one line per display view of a meal, each with the given quantity. A name
         * containing "+" is cut before the first "+": "Burger+Fries" with quantity 2 gives "2
         * Burger". Names without "+" appear whole, and empty names are skipped.
         */
        @JvmStatic
        fun addDisplayViewNamesBody(fragment: OrderConfirmationFragment, product: CostExclusiveCartProduct, list: ArrayList<String>,
                                    quantity: Int, point: JoinPoint?) {
            val displayViews = product.displayViews
            if (AppCoreUtils.isNotEmpty(displayViews)) {
                for (view: DisplayView in displayViews) {
                    val productName = view.productName
                    if (AppCoreUtils.isNotEmpty(productName)) {
                        // Only the part before "+" is shown
                        if (productName.contains("+")) {
                            // The cut is at the first "+", so "A+B+C" keeps "A", and a name
                            // starting with "+" leaves only the quantity and a space.
                            list.add(quantity.toString() + (" " + productName.substring(0, view.productName.indexOf("+"))))
                            continue
                        }
                        list.add(quantity.toString() + (" " + productName))
                    }
                }
            }
        }

        /**
         * Formats the code, reports the string as the result and returns it, and formatOrderCode
         * casts it back to String.
         */
        @JvmStatic
        fun composeTextAdvice(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any? {
            val text = formatOrderCodeBody(first, second, third, fourth, fifth, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, text)
            return text
        }

        /**
         * Calls super first, then removes the release-error observer, which onResumeBody added
         * with observeForever; such an observer is not tied to any lifecycle and stays until
         * removed. The three place-order-now and confirmation keys and the already-here
         * fulfillment flag are cleared so they do not carry into another screen.
         */
        @JvmStatic
        fun onDestroyViewBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.`super$onDestroyView`()
            fragment.viewModel.getReleaseOrderError().removeObserver(fragment.releaseErrorObserver)
            DataSourceHelper.getLocalCacheManagerDataSource().remove("IS_ROA_PLACE_ORDER_NOW_ACCESSIBILITY")
            DataSourceHelper.getLocalCacheManagerDataSource().remove("IS_ROA_PLACE_ORDER_NOW_ANALYTICS")
            // Removing isFromOrderConfirmation sends later foreground release errors to the
            // dialog-and-notification branch of handleReleaseOrderError.
            DataSourceHelper.getLocalCacheManagerDataSource().remove("isFromOrderConfirmation")
            AppCoreUtils.removeROAIAmAlreadyHereFulfillment()
        }

        /**
         * Runs setOrderStatusVisible with the flag, then reports through trackExecution.
         */
        @JvmStatic
        fun applyViewFlagAdvice(fragment: OrderConfirmationFragment, flag: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any? {
            fragment.setOrderStatusVisible(flag)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports after the bringing state, including the status view refresh at its end.
         */
        @JvmStatic
        fun showOrderBringingStateAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? {
            showOrderBringingStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports once all display view lines are added; no lines is also a valid outcome.
         */
        @JvmStatic
        fun addDisplayViewNamesAdvice(fragment: OrderConfirmationFragment, product: CostExclusiveCartProduct, list: ArrayList<String>,
                                      quantity: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            addDisplayViewNamesBody(fragment, product, list, quantity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isRoaOrderInKitchenWithCodeBody(fragment: OrderConfirmationFragment, point: JoinPoint?): Boolean {
            // True only for an order not flagged as on premise, already in the kitchen, not at pod
            // 1, and with a check-in code. For example, a curbside order in the kitchen without a
            // code gives false.
            if (!fragment.isDriveThru && OrderHelper.isRoaOrderInKitchen() && fragment.podType != 1) {
                val order = fragment.order
                if (order != null && order.baseCart != null
                        && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.checkInCode)) {
                    return true
                }
            }
            return false
        }

        /**
         * Reports after the cleanup, whose first step is the superclass onDestroyView.
         */
        @JvmStatic
        fun onDestroyViewAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any? {
            onDestroyViewBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreAddressBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // The address is shown at 24, in the same unit as the 18 that
            // bindRestaurantDetailsBody uses; restaurant must be set.
            fragment.binding.orderConfirmationStoreAddressTextView.setTextSize(2, 24.0f)
            fragment.binding.orderConfirmationStoreAddressTextView.text = fragment.restaurant!!.address.addressLine1
            // The layout, not the text view, carries the spoken form: prepping-order-at in the
            // kitchen, go-to otherwise, followed by the address.
            fragment.binding.orderConfirmationStoreAddressLayout.contentDescription = if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_prepping_order_at) + (" " + fragment.restaurant!!.address.addressLine1)
            else
                fragment.mContext.getString(R.string.roa_go_to) + (" " + fragment.restaurant!!.address.addressLine1)
        }

        @JvmStatic
        fun resetDriveThruStateBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Clears isDriveThru. Unless the order is complete, it then restores the status icon,
            // the already-here view and the pod image and link for the current pod.
            fragment.isDriveThru = false
            if (!AppCoreUtils.getROAOrderCompletionStatus()) {
                fragment.binding.orderConfirmationStatusImageView.setImageResource(fragment.getStatusIconResource())
                fragment.setIAmAlreadyHereVisibility(true)
                fragment.updatePodState(fragment.podType)
            }
        }

        @JvmStatic
        fun getPaymentDescriptionBody(fragment: OrderConfirmationFragment, paymentTypeDescription: String?, point: JoinPoint?): String? {
            // Returns the given description unless the first payment's scheme is 20 or 5. In that
            // case it returns a dash and the cached card nickname, for example "- Work card"; a
            // missing nickname gives "- null". With no order or cart the description comes back
            // unchanged, and the cart must hold at least one payment.
            val order = fragment.order
            if (order != null && order.baseCart != null) {
                // Payment schemes 20 and 5 show the stored card nickname instead
                if (fragment.order!!.baseCart.payments[0].schemaId != 20
                        && fragment.order!!.baseCart.payments[0].schemaId != 5) {
                    return paymentTypeDescription
                }
                return "- " + DataSourceHelper.getLocalCacheManagerDataSource().getString("ROA_CARD_NICKNAME", null)
            }
            return paymentTypeDescription
        }

        /**
         * Boxes the Boolean so it is both reported and returned; isRoaOrderInKitchenWithCode
         * unboxes it.
         */
        @JvmStatic
        fun isRoaOrderInKitchenWithCodeAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                              joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isRoaOrderInKitchenWithCodeBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun onPauseBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.`super$onPause`()
            // The POD receiver is removed on every pause. registerLocationReceiver and
            // startLocationMonitoring add it again when needed; onResume does not.
            NotificationCenter.getSharedInstance().removeObserver(fragment.orderStatusReceiver)
        }

        // Pod types: 0 front counter, 1 drive-thru, 4 curbside, 99 table service
        @JvmStatic
        fun getPodChangeTextBody(fragment: OrderConfirmationFragment, point: JoinPoint?): String {
            // The fallback is the blank-space string, which pods 6 and -1 receive.
            var podChangeText = fragment.mContext.getString(R.string.common_blank_space)
            when (fragment.podType) {
                0 -> podChangeText = fragment.mContext.getString(R.string.roa_podChange_frontCounter)
                1 -> podChangeText = fragment.mContext.getString(R.string.roa_podChange_driveThru)
                4 -> podChangeText = fragment.mContext.getString(R.string.roa_podChange_curbside)
                99 -> podChangeText = fragment.mContext.getString(R.string.roa_podChange_tableService)
            }
            return podChangeText
        }

        /**
         * Reports after the address and its spoken form are set.
         */
        @JvmStatic
        fun showStoreAddressAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            showStoreAddressBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showCurbsideTableServiceStateBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Shows the curbside and table-service layout with the store address. Without a spot
            // number, and outside the address-fallback case, the spot picker prompt shows;
            // otherwise the number shows. Already-here is hidden in both cases.
            fragment.binding.orderConfirmationCurbsideTableServiceLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationPickupLayout.visibility = View.GONE
            fragment.binding.orderConfirmationDriveThruAndOalLayout.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
            fragment.setStoreAddress(fragment.binding.orderConfirmationCurbsideTableServiceAddressTextView)
            if (AppCoreUtils.isEmpty(fragment.curbsideNumber) && !fragment.isAddressFallback) {
                fragment.showCurbsideDetailsPrompt()
            } else {
                fragment.showCurbsideDetails()
            }
            fragment.setIAmAlreadyHereVisibility(false)
        }

        /**
         * Reports after the drive-thru flag is cleared and, for an incomplete order, the views are
         * restored.
         */
        @JvmStatic
        fun resetDriveThruStateAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            resetDriveThruStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addCartProductNamesBody(fragment: OrderConfirmationFragment, list: MutableList<String>, product: CartProduct?, point: JoinPoint?) {
            // A product with choices or components gets its own line, then one line per resolved
            // choice using the parent's quantity, then for meals one line per component using the
            // component's quantity. A plain product gets just its own line. For example, a meal of
            // quantity 2 whose drink choice resolves to Cola, with a Fries component of quantity
            // 1, gives "2 Meal", "2 Cola", "1 Fries".
            if (product != null
                    && (AppCoreUtils.isNotEmpty(product.choices) || AppCoreUtils.isNotEmpty(product.components))) {
                if (product.product != null
                        && AppCoreUtils.isNotEmpty(product.product.productName)) {
                    list.add(product.quantity.toString() + (" " + product.product.productName))
                }
                for (choice in product.choices) {
                    // resolveChoiceProduct walks nested selections through the shared
                    // selectedChoiceProduct, so a choice without selections can resolve to one
                    // found by an earlier call.
                    val resolvedChoice = fragment.resolveChoiceProduct(choice)
                    if (resolvedChoice != null && resolvedChoice.product != null
                            && AppCoreUtils.isNotEmpty(resolvedChoice.product.productName)) {
                        list.add(product.quantity.toString() + (" " + resolvedChoice.product.productName))
                    }
                }
                for (component in product.components) {
                    if (component != null && product.isMeal && component.product != null
                            && AppCoreUtils.isNotEmpty(component.product.productName)) {
                        list.add(component.quantity.toString() + (" " + component.product.productName))
                    }
                }
            } else if (product != null && AppCoreUtils.isNotEmpty(product.product.productName)) {
                list.add(product.quantity.toString() + (" " + product.product.productName))
            }
        }

        /**
         * Reports the chosen description as the result and returns it.
         */
        @JvmStatic
        fun getPaymentDescriptionAdvice(fragment: OrderConfirmationFragment, paymentTypeDescription: String?, point: JoinPoint?,
                                        logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val description = getPaymentDescriptionBody(fragment, paymentTypeDescription, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, description)
            return description
        }

        /**
         * Reports after the superclass pause and the receiver removal.
         */
        @JvmStatic
        fun onPauseAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any? {
            onPauseBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports the pod change text and returns it for getPodChangeText to cast.
         */
        @JvmStatic
        fun getPodChangeTextAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            val podChangeText = getPodChangeTextBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, podChangeText)
            return podChangeText
        }

        @JvmStatic
        fun setRestaurantAndRefreshBody(fragment: OrderConfirmationFragment, updatedRestaurant: Restaurant?, point: JoinPoint?) {
            // A given restaurant also becomes StoreHelper's current one; null falls back to the
            // current pick-up restaurant. The spinner started below is stopped by showRestaurant's
            // dismissSpinner, after bindRestaurantDetailsBody may have started its own for a
            // status request.
            if (updatedRestaurant != null) {
                StoreHelper.setCurrentRestaurant(updatedRestaurant)
                fragment.restaurant = updatedRestaurant
            } else {
                fragment.restaurant = DataSourceHelper.getStoreHelper().currentPickUpRestaurant
            }

            AppDialogUtilsExtended.startActivityIndicator(fragment.requireActivity(), "")
            fragment.showRestaurant(fragment.restaurant)
        }

        /**
         * Reports after the curbside and table-service state is shown.
         */
        @JvmStatic
        fun showCurbsideTableServiceStateAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            showCurbsideTableServiceStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports once this product's lines are added; nested choice resolution has no report of
         * its own.
         */
        @JvmStatic
        fun addCartProductNamesAdvice(fragment: OrderConfirmationFragment, list: MutableList<String>, product: CartProduct?, point: JoinPoint?,
                                      logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            addCartProductNamesBody(fragment, list, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addAndSubscribeViewObserverLambdaBody(fragment: OrderConfirmationFragment, value: Boolean?, point: JoinPoint?) {
            // The Boolean is not read; any value opens the receipt through onRoaViewOrderClick.
            fragment.onRoaViewOrderClick()
        }

        @JvmStatic
        fun onResumeBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // In order: superclass resume, reload the order, show the banner, re-enable
            // already-here, refresh the state views outside the special flows, start a status
            // request unless one is in flight, then subscribe to the view model's status, release
            // error, food release, pod change and kitchen completion.
            fragment.`super$onResume`()
            fragment.loadRoaOrder()
            fragment.showBanner()
            fragment.binding.orderConfirmationAlreadyHereTextView.isEnabled = true
            if (!fragment.indicatorActive && !AppCoreUtils.getPalceOrderNowClicked()
                    && !AppCoreUtils.getROAOrderCompletionConfirmationFlow() && !fragment.driveThruLinkHidden
                    && !AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                fragment.updateOrderStateViews()
            }
            if (!fragment.indicatorActive) {
                val order = fragment.order
                // The status request needs a check-in code and no completion-confirmation flow.
                // indicatorActive, set in initOnViewCreated, skips it until
                // bindRestaurantDetailsBody or a status answer clears the flag.
                if (order != null && order.baseCart != null && fragment.order!!.baseCart.checkInCode != null
                        && !AppCoreUtils.getROAOrderCompletionConfirmationFlow()) {
                    AppDialogUtilsExtended.startActivityIndicator(fragment.requireActivity(), "")
                    fragment.viewModel.getOrderStatus(fragment.order!!.baseCart.checkInCode, false)
                }
            }
            // The same statusUpdateObserver instance with the same viewLifecycleOwner is not added
            // again on later resumes.
            fragment.viewModel.getOrderStatus().observe(fragment.viewLifecycleOwner, fragment.statusUpdateObserver)

            // observeForever with the same observer instance again does nothing, so repeated
            // resumes keep a single registration until onDestroyViewBody removes it.
            fragment.viewModel.getReleaseOrderError().observeForever(fragment.releaseErrorObserver)
            fragment.viewModel.getFoodReleasedStatus().observe(fragment.viewLifecycleOwner, Observer {
                fragment.onFoodReleasedStatusChanged(it)
            })
            fragment.viewModel.getPodChanged().observe(fragment.viewLifecycleOwner, Observer {
                fragment.onPodChanged(it)
            })
            // This key makes handleReleaseOrderError hand foreground errors to the order module
            // while the screen is up.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isFromOrderConfirmation", true)

            fragment.viewModel.getKitchenOrderCompleted().observe(fragment.viewLifecycleOwner, Observer {
                fragment.onKitchenOrderCompleted(it)
            })

            AnalyticsHelper.getInstance().setContentName("1094")

            // hostActivity is cast to OrderConfirmationActivity; any other host type throws
            // ClassCastException.
            if (fragment.hostActivity != null) {
                (fragment.hostActivity as OrderConfirmationActivity).refreshHeader()
            }
        }

        /**
         * Reports after the restaurant is bound and the spinner dismissed.
         */
        @JvmStatic
        fun setRestaurantAndRefreshAdvice(fragment: OrderConfirmationFragment, updatedRestaurant: Restaurant?, point: JoinPoint?,
                                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setRestaurantAndRefreshBody(fragment, updatedRestaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }
        @JvmStatic
        fun getPodLabel(fragment: OrderConfirmationFragment, point: JoinPoint?): String {
            // Names the pod stored as previous_selected_pod, not podType: 6 gives the
            // order-ahead-lane text and -1 the blank space. The strings come from hostActivity, so
            // the fragment must be attached.
            var podName = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
            var podNameStr = fragment.hostActivity.getString(R.string.common_blank_space)
            when (podName) {
                0 -> podNameStr = fragment.hostActivity.getString(R.string.roa_pod_inside_text)
                1 -> podNameStr = fragment.hostActivity.getString(R.string.roa_pod_drive_thru_text)
                4 -> podNameStr = fragment.hostActivity.getString(R.string.roa_pod_curbside_text)
                6 -> podNameStr = fragment.hostActivity.getString(R.string.roa_pod_order_ahead_lane)
                99 -> podNameStr = fragment.hostActivity.getString(R.string.roa_eat_in_table_service)
            }

            return podNameStr
        }

        /**
         * Reports through the telemetry manager's instance accessor and returns the label for
         * callers to cast.
         */
        @JvmStatic
        fun getPodLabelWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val podLabel = getPodLabel(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, podLabel)
            }
            return podLabel
        }

        @JvmStatic
        fun showOrderStatusViews(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Shows the arrival status texts: the status line, the address heading and the three
            // step texts, each picked by whether the order is in the kitchen. The link is hidden
            // for cash orders and for orders in the kitchen, and shown for the rest.
            if (AppCoreUtils.isCashOrder()) {
                fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            }
            fragment.binding.orderConfirmationOrderStatusTextView.text = fragment.getOrderStatusText()
            fragment.binding.orderConfirmationOrderStatusTextView.contentDescription = fragment.getOrderStatusText()
            fragment.binding.orderConfirmationStatusContainer.visibility = View.GONE
            fragment.binding.orderConfirmationDetailsContainer.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.VISIBLE
            fragment.binding.orderConfirmationOrderReceivedTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_going_to_mcdonalds_android)
            } else {
                fragment.hostActivity.getString(R.string.roa_order_paid)
            }

            fragment.binding.orderConfirmationThankYouTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_order_almost_ready_android)
            } else {
                fragment.hostActivity.getString(R.string.roa_prepping_your_order)
            }
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_prepping_order_at)
            } else {
                fragment.hostActivity.getString(R.string.roa_go_to)
            }
            // The pod image follows podType through getPodImageResource, so pods 0 and -1 show the
            // counter icon.
            fragment.binding.orderConfirmationPodImageView.setImageResource(fragment.getPodImageResource())
            fragment.binding.orderConfirmationThankYouTextView.contentDescription = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_order_almost_ready_android) +
                        ", ${fragment.hostActivity.getString(R.string.roa_accessibility_three_of_three)}"
            } else {
                fragment.hostActivity.getString(R.string.roa_prepping_your_order) +
                        ", ${fragment.hostActivity.getString(R.string.roa_accessibility_three_of_three)}"
            }

            // For a cash order the link was hidden at the top, and both branches here leave it
            // hidden.
            if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            } else {
                if (!AppCoreUtils.isCashOrder()) {
                    fragment.binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        fun routeOrderByCheckIn(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // An order with a check-in code first shows the code layout. Both paths end in
            // setIndex for podType, since showCheckInCodeScreen calls it too.
            if (fragment.order != null && fragment.order!!.baseCart != null && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.checkInCode)) {
                fragment.showCheckInCodeScreen()
            } else {
                fragment.setIndex(fragment.podType)
            }
        }

        @JvmStatic
        fun trackConfirmationScreen(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Tracks only the view names; it sets no data layer values, unlike
            // trackOrderConfirmationPage.
            AnalyticsHelper.getInstance().trackView("Checkout > Basket View > Review & Pay > Order Confirmation",
                    "Checkout > Order Confirmation")
        }

        /**
         * Reports whether or not the refresh ran.
         */
        @JvmStatic
        fun runPerfCheckWithTelemetry(fragment: OrderConfirmationFragment, refresh: Boolean?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleRefreshEvent(fragment, refresh, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reports after the status request, if any, is made.
         */
        @JvmStatic
        fun runSetupWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resumeOrderConfirmation(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Set focus to Pickup instructions title
         */
        @JvmStatic
        fun focusTitleForAccessibility(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // mTitle must be set by setupToolbarTitle or the !! reads below throw. The close
            // button's accessibility delay is 5 here, against 3 in setupRoaToolBar.
            if (fragment.baseActivity != null) {
                fragment.baseActivity!!.setToolbarBackCloseImportantForAccessibility(false)
                fragment.baseActivity!!.setBackCloseBtnAccAfterDelay(5L)
            }
            fragment.mTitle!!.requestFocus()
            fragment.mTitle!!.isFocusable = true
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mTitle)
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mTitle, null)
        }

        /**
         * Reports after focus is requested on the title.
         */
        @JvmStatic
        fun focusTitleWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            focusTitleForAccessibility(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun startLocationMonitoring(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // With location on, it listens for the POD broadcast, resets the pending check-in
            // order's placed time when monitoring has expired, and queues the monitor action for
            // McDAlarmCallbackService. With location off, the order is shown complete unless a
            // release error was recorded in the background.
            if (LocationUtil.isLocationEnabled()) {
                NotificationCenter.getSharedInstance().addObserver("com.ralnotra.filter.POD", fragment.orderStatusReceiver)

                if (GeofenceManager.getGeoFenceManagerSharedInstance().isMonitoringExpiredForPendingCheckInOrder()) {
                    DataSourceHelper.getFoundationalOrderManagerHelper().lastOrderPlacedTime = System.currentTimeMillis()
                }

                val mIntent = Intent(fragment.requireActivity().applicationContext, McDAlarmCallbackService::class.java)
                mIntent.action = "com.ralnotra.mcdcoreapp.action.MONITOR"
                McDAlarmCallbackService.enqueueWork(fragment.requireActivity().applicationContext, mIntent)
            } else {
                if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_RELEASE_ORDER_ERROR_OCCURRED_IN_BACKGROUND", false)) {
                    fragment.showOrderComplete()
                }
            }
        }

        /**
         * Reports after the screen is routed, by check-in code or by pod.
         */
        @JvmStatic
        fun routeOrderWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            routeOrderByCheckIn(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reports the view tracking with a null result.
         */
        @JvmStatic
        fun trackConfirmationScreenWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackConfirmationScreen(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reports after the geofence answer is applied; handleStatusResult builds the join point
         * from aspectStaticPart.
         */
        @JvmStatic
        fun processStatusResultWithTelemetry(fragment: OrderConfirmationFragment, success: Boolean?, exception: McDException?, info: PerfHttpErrorInfo?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            processStatusResult(fragment, success, exception, info, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reports whether the sheet was shown, skipped or recorded as a failure.
         */
        @JvmStatic
        fun showPostPurchaseDialogWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showPostPurchaseDialog(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showGooglePayDetails(fragment: OrderConfirmationFragment, merchantId: String?, point: JoinPoint?) {
            // Writes "<b>Paid</b> <total> with GooglePay <merchantId>" as HTML, with the Google
            // Pay icon on the left. The order must be loaded, and a null merchantId is appended as
            // the text null.
            fragment.paymentDetailsHtml = "<b>" + fragment.hostActivity.getString(R.string.roa_paid) + "</b> " + fragment.productPriceInteractor.getPriceWithCurrencyFormat(fragment.order!!.baseCart.totalValue.toString()) + " " +
                    fragment.hostActivity.getString(R.string.roa_with) + " GooglePay " + merchantId
            fragment.binding.orderConfirmationPaymentDetailsTextView.text = Html.fromHtml(fragment.paymentDetailsHtml)
            fragment.binding.orderConfirmationPaymentDetailsTextView.setCompoundDrawablesWithIntrinsicBounds(
                com.ralnotra.mcdcoreapp.R.drawable.payment_google_pay, 0, 0, 0)
        }

        @JvmStatic
        fun showOrderPreppingViews(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Has the same shape as showOrderStatusViews but with the go-to-lane texts when the
            // order is in the kitchen. It then reloads the order and requests its status through
            // fetchOrder, and unlike showOrderStatusViews it leaves the link alone.
            fragment.binding.orderConfirmationStatusContainer.visibility = View.GONE
            fragment.binding.orderConfirmationDetailsContainer.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.VISIBLE
            fragment.binding.orderConfirmationOrderReceivedTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_going_to_mcdonalds_android)
            } else fragment.hostActivity.getString(R.string.roa_order_paid)
            fragment.binding.orderConfirmationThankYouTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_go_to_oal_android)
            } else fragment.hostActivity.getString(R.string.roa_prepping_your_order)

            fragment.binding.orderConfirmationStoreAddressHeadingTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_prepping_order_at)
            } else fragment.hostActivity.getString(R.string.roa_go_to)

            fragment.binding.orderConfirmationPodImageView.setImageResource(fragment.getPodImageResource())
            fragment.binding.orderConfirmationThankYouTextView.contentDescription = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_goto_order_ahead_lane) +
                        ", ${fragment.hostActivity.getString(R.string.roa_accessibility_three_of_three)}"
            } else {
                fragment.hostActivity.getString(R.string.roa_prepping_your_order) +
                        ", ${fragment.hostActivity.getString(R.string.roa_accessibility_three_of_three)}"
            }
            fragment.binding.orderConfirmationOrderStatusTextView.text = fragment.getOrderStatusText()
            fragment.binding.orderConfirmationOrderStatusTextView.contentDescription = fragment.getOrderStatusText()

            fragment.fetchOrder()
        }

        @JvmStatic
        fun processStatusResult(fragment: OrderConfirmationFragment, success: Boolean?, exception: McDException?, info: PerfHttpErrorInfo?, point: JoinPoint?) {
            // Acts on the geofence verification answer. Success, the already-here fulfillment or
            // the place-order-now switch count as arrived, unless the order just moved from
            // drive-thru to another pod. Arrived orders are shown complete, and a non-drive-thru
            // order whose pod changed after checkout first gets the completion flags. Otherwise
            // the drive-thru-moved flag is cleared for pod 0, the prepping breadcrumb is recorded
            // when that screen is up after a pod change, and the pod screen is shown.
            if ((success == true || AppCoreUtils.getROAIAmAlreadyHereFulfillment() || AppCoreUtils.getPlaceOrderNowClickedToSwitchOnPremise())
                && !AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                if (fragment.podType != 1 && AppCoreUtils.getPostCheckoutPodChanged()) {
                    OrderHelperExtended.setPendingOrderForROA(false)
                    AppCoreUtils.setROAOrderCompletionStatus(true)
                    AppCoreUtils.setROAOrderCompletionConfirmationFlow(true)
                    AppCoreUtils.setRoaLogsOrderCompletion(true)
                }
                fragment.showOrderComplete()
            } else {
                if (fragment.podType == 0 && AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                    AppCoreUtils.removeDTtoOtherPodChangedStatus()
                }

                // Recording reads the order's cart with !!, so the order must be loaded whenever
                // the prepping layout is visible after a pod change.
                if (fragment.isPreppingOrderShown() && AppCoreUtils.getPostCheckoutPodChanged()) {
                    AppCoreUtils.recordBreadCrumbForPreppingYourOrderScreen(
                        "ScreenPreppingYourOrder", fragment.order!!.baseCart.checkInCode)
                }

                fragment.setIndex(fragment.podType)
            }
        }

        @JvmStatic
        fun showPostPurchaseDialog(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Shows the post-purchase half sheet at most once: an eligible campaign whose sheet
            // was already shown returns at once. No qualified campaigns, a claimed order or no
            // campaign info records a failed display and returns. Drive-thru orders use their own
            // sheet style and, when drive-thru post purchase is on, cache the first four check-in
            // characters and the DRIVE_THRU pod.
            val campaign: PostPurchaseCampaign? = PostPurchaseHelper.getEligibleCampaignFromCache()
            if (campaign != null && PostPurchaseHelper.hasShownHalfModal()) {
                return
            }
            val qualifiedCampaigns =
                PostPurchaseHelper.qualifiedCampaigns
            if (qualifiedCampaigns == null || qualifiedCampaigns.isEmpty() ||
                PostPurchaseHelper.isOrderClaimed() ||
                campaign == null ||
                campaign.campaignInfo == null
            ) {
                PostPurchaseHelper.postPurchaseTelemetryTracking(
                    false,
                    false,
                    if (campaign != null && campaign.campaignInfo != null) campaign.campaignInfo!!
                        .name else "",
                    "",
                    fragment.hostActivity.getString(R.string.error_generic_with_error_code_ios)
                )
                return
            }
            val dialog: Dialog
            dialog = if (fragment.podType == 1) {
                if (PostPurchaseHelper.checkDriveThruPostPurchaseEnabled()) {
                    if (fragment.order != null && fragment.order!!.baseCart != null) {
                        // Persist the order number and POD of the drive thru order
                        DataSourceHelper.getLocalCacheManagerDataSource().putString(
                            "ORDER_NUMBER_PASS", fragment.order!!.baseCart.checkInCode!!.substring(0, 4)
                        )
                        DataSourceHelper.getLocalCacheManagerDataSource().putString(
                            "DRIVE_THRU_POD", "DRIVE_THRU"
                        )
                    }
                }
                PostPurchaseBottomSheetDialog(
                    fragment.hostActivity, R.style.Theme_McD_Transparent_PostPurchaseDriveThru, campaign)
            } else {
                PostPurchaseBottomSheetDialog(fragment.hostActivity, campaign)
            }

            // Remove dimming and elevation behind the dialog
            val window: Window? = dialog.getWindow()
            if (window != null) {
                window.setDimAmount(0F)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.setElevation(0F)
                }
                window.setBackgroundDrawableResource(R.color.transparent_bottom_sheet)
            }
            // The shown flag is set before show(), so a later call returns even if showing fails;
            // the result is then reported from isShowing.
            PostPurchaseHelper.setHasShownHalfModal(true)
            dialog.show()
            PostPurchaseHelper.postPurchaseTelemetryTracking(
                true,
                dialog.isShowing,
                campaign.campaignInfo!!.name,
                "",
                ""
            )
        }

        /**
         * Reports after the monitoring is queued or the order is shown complete.
         */
        @JvmStatic
        fun startLocationMonitoringWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            startLocationMonitoring(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun checkReleaseState(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Flags the order as on premise through isDriveThru and then acts by pod. Inside or
            // order-ahead lane: complete the kitchen order, show the pod screen on a pod-closed
            // error or cash, or release the order unless a release is running. Curbside or table
            // service: show the pod screen when already in the kitchen, complete, given a spot or
            // cash, or else start a spinner and the release. Drive-thru: show the pod screen and
            // mark the order complete. Other pods get only the flag.
            fragment.isDriveThru = true
            when (fragment.podType) {
                0, 6 -> {
                    // For example, a paid inside order already in the kitchen without a pod-closed
                    // error completes the kitchen order, and the same order not yet in the kitchen
                    // is released.
                    if (OrderHelper.isRoaOrderInKitchen() && !AppCoreUtils.getPodClosedReleaseError() && !AppCoreUtils.isCashOrder()) {
                        fragment.viewModel.completeRoaKitchenOrder()
                    } else if (AppCoreUtils.getPodClosedReleaseError() || AppCoreUtils.isCashOrder()) {
                        fragment.setIndex(fragment.podType)
                    } else {
                        if (!AppCoreUtils.getROAReleaseCallInProgressStatus()) {
                            fragment.releaseOrder()
                        }
                    }
                }
                4, 99 -> {
                    if (OrderHelper.isRoaOrderInKitchen() || AppCoreUtils.getROAOrderCompletionStatus() || AppCoreUtils.isNotEmpty(fragment.curbsideNumber) || AppCoreUtils.isCashOrder()) {
                        fragment.setIndex(fragment.podType)
                    } else {
                        AppDialogUtilsExtended.startActivityIndicator(fragment.requireActivity(), "")
                        fragment.viewModel.callReleaseApi(fragment.podType, fragment.order, true)
                    }
                }
                1 -> {
                    fragment.setIndex(fragment.podType)
                    AppCoreUtils.setROAOrderCompletionStatus(true)
                }
            }
        }

        @JvmStatic
        fun getCancellationMessage(fragment: OrderConfirmationFragment, e: McDException?, point: JoinPoint?): String {
            // Picks the cancellation heading for the error type that ROACancellationHelper gives,
            // then appends ". " and the learn-more text. Types 0 and 3 share one heading, and type
            // 5 puts the previously selected pod's name into the pod-closed heading. Unknown types
            // give an empty string.
            var displayMessageForView: String
            val errorCode = ROACancellationHelper.getErrorTypeBasedOnException(e)

            when (errorCode) {
                "0", "3" -> {
                    displayMessageForView = fragment.hostActivity.getString(R.string.roa_order_cancellation_heading)
                    displayMessageForView = "$displayMessageForView. ${fragment.hostActivity.getString(R.string.roa_tap_here_learn_more)}"
                }
                "1" -> {
                    displayMessageForView = fragment.hostActivity.getString(R.string.roa_storeCloser_cancellation_heading)
                    displayMessageForView = "$displayMessageForView. ${fragment.hostActivity.getString(R.string.roa_tap_here_learn_more)}"
                }
                "4" -> {
                    displayMessageForView = fragment.hostActivity.getString(R.string.roa_podChanged_cancellation_heading)
                    displayMessageForView = "$displayMessageForView. ${fragment.hostActivity.getString(R.string.roa_tap_here_learn_more)}"
                }
                "5" -> {
                    // Here the learn-more text is joined before formatting, so it is part of the
                    // format string and must hold no placeholders of its own.
                    displayMessageForView = String.format(fragment.hostActivity.getString(R.string.roa_pod_closed_cancellation_heading_android) + ". " +
                            fragment.hostActivity.getString(R.string.roa_tap_here_learn_more), fragment.getAffectedPodName())
                }
                else ->
                    displayMessageForView = ""
            }
            return displayMessageForView
        }
        /**
         * Assigned near the end of initJoinPoints; enableFulfillmentZones reads it.
         */
        lateinit var enableFulfillmentZonesJoinPoint: JoinPoint.StaticPart

        /**
         * Assigned near the end of initJoinPoints; enableStatusUpdates reads it.
         */
        lateinit var enableStatusUpdatesJoinPoint: JoinPoint.StaticPart

        // The *WithTelemetry functions run the matching body and report the join point to telemetry.
        @JvmStatic
        fun checkReleaseStateWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                           joinPoint: ProceedingJoinPoint): Any? {
            // Runs checkReleaseState, which may start a release or a spinner, then reports through
            // trackOperation.
            checkReleaseState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun continueWithCurbside(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Clears indicatorActive and isCancellationRequested, then tracks the
            // continue-with-curbside event with content name Curbside.
            fragment.resetOrderState()
            AnalyticsHelper.getInstance().setDataLayerValue("content.name", "Curbside")
            AnalyticsHelper.getInstance().trackSimpleEvent("Continue With Curbside", "Order Confirmation", "Ordering > Confirmation", "1102", "")
        }

        /**
         * Reports the message string, possibly empty, and returns it.
         */
        @JvmStatic
        fun getCancellationMessageWithTelemetry(fragment: OrderConfirmationFragment, e: McDException, point: JoinPoint?,
                                                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val message = getCancellationMessage(fragment, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, message)
            return message
        }

        @JvmStatic
        fun initOnViewCreated(fragment: OrderConfirmationFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint?) {
            // Sets the screen up once the view exists. It hides the toolbar back button from
            // accessibility, creates both view models, marks a request in flight, records the font
            // scale, and loads the order and pod. It then binds listeners and the toolbar, reads
            // the price and profile helpers, and finally asks for the store, whose answer drives
            // showRestaurantDetails. The pod comes from the fulfillment-change source, then from
            // currentOrderPodValue when the checked-out order was loaded, then from
            // previous_selected_pod.
            fragment.superOnViewCreated(view, savedInstanceState)
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                // The back button's description becomes a non-breaking space, so screen readers
                // find nothing to read on it.
                AccessibilityUtil.setImportantForAccessibilityNo((fragment.activity as McDBaseActivity).getToolBarBackBtn())
                (fragment.activity as McDBaseActivity).getToolBarBackBtn().setContentDescription("\u00a0")
            }

            fragment.viewModel = ViewModelProvider(fragment).get(OrderConfirmationVM::class.java)

            fragment.cancellationViewModel = ViewModelProvider(fragment).get(OrderCancellationVM::class.java)
            // indicatorActive true keeps onResumeBody from starting a status request until
            // bindRestaurantDetailsBody or a status answer clears it.
            fragment.indicatorActive = true

            fragment.fontScale = fragment.mContext.getResources().getConfiguration().fontScale
            if (!fragment.isFromRoaOrderTracker)
                // loadOrderData sets podType from the cache, but the pod block below sets it
                // again, so the later block decides.
                fragment.loadOrderData()

            if (!fragment.checkedOutOrderLoaded) {
                fragment.order = CartViewModel.getInstance().checkedOutOrder
            }
            fragment.isAddressFallback = AppCoreUtils.getPodClosedReleaseError()

            if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1) != -1) {
                fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1)
                DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", fragment.podType)
            } else if (fragment.checkedOutOrderLoaded) {
                fragment.podType = fragment.currentOrderPodValue
            } else {
                fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
            }
            // initViews runs after the pod choice and before anything that reads baseActivity or
            // mTitle.
            fragment.initViews()
            fragment.productPriceInteractor = DataSourceHelper.getProductPriceInteractor()
            fragment.customerProfile = DataSourceHelper.getAccountProfileInteractor().getProfile()

            // Resetting the place-order-now flag here means onResumeBody and
            // bindRestaurantDetailsBody see it as false on this screen.
            AppCoreUtils.setPlaceOrderNowClicked(false)

            if (!fragment.helpOpened)
                fragment.showHelpOverlay()

            if (fragment.activity != null && (fragment.activity as BaseActivity).getNotificationContainer() != null) {
                AccessibilityUtil.setAccessibilityTraversalBefore((fragment.activity as BaseActivity).getNotificationContainer(), fragment.mTitle)
            }

            // The store request comes last, after the order is known, because it is made for that
            // order.
            fragment.viewModel.getRestaurantInfo(fragment.order)
            fragment.viewModel.getCurrentStore().observe(fragment.getViewLifecycleOwner()) { restaurant -> fragment.showRestaurantDetails(restaurant) }
        }

        /**
         * Reports after the Google Pay payment line is written.
         */
        @JvmStatic
        fun showGooglePayDetailsWithTelemetry(fragment: OrderConfirmationFragment, merchantId: String, point: JoinPoint?,
                                              logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showGooglePayDetails(fragment, merchantId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateStepDescriptions(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Sets the spoken forms of the tracker steps. The notification description is updated
            // unless the order is on premise at curbside (4) or table service (99). Off premise
            // with a store, the map reads prepping-at or go-to with the address, and the
            // order-received line gets its text and spoken form. A pending place-order-now
            // accessibility flag shows the help link once for pods other than 4 and 99.
            val isDriveThru = fragment.isDriveThru
            // The test fails only for an on-premise order at pod 4 or 99. For example, isDriveThru
            // false with pod 4 still updates the description.
            if ((!isDriveThru || fragment.podType != 4) && (!isDriveThru || fragment.podType != 99)) {
                fragment.updateNotificationDescription()
            }
            if (!fragment.isDriveThru && fragment.restaurant != null) {
                fragment.binding.orderConfirmationMapImageView.setContentDescription(if (OrderHelper.isRoaOrderInKitchen())
                    fragment.mContext.getString(R.string.roa_accessibility_current) + ", " +
                            (fragment.mContext.getString(R.string.roa_prepping_order_at) + (" " + fragment.restaurant!!.getAddress().getAddressLine1())) + ", " +
                            fragment.mContext.getString(R.string.roa_accessibility_two_of_three)
                else
                    fragment.mContext.getString(R.string.roa_accessibility_current) + ", " +
                            (fragment.mContext.getString(R.string.roa_go_to) + (" " + fragment.restaurant!!.getAddress().getAddressLine1())) + ", " +
                            fragment.mContext.getString(R.string.roa_accessibility_two_of_three))
            }
            if (!fragment.isDriveThru) {
                fragment.markOrderReceived()
                fragment.binding.orderConfirmationOrderReceivedTextView.setContentDescription(if (OrderHelper.isRoaOrderInKitchen())
                    fragment.mContext.getString(R.string.roa_accessibility_completed) +
                            (fragment.mContext.getString(R.string.roa_going_to_mcdonalds_android) + fragment.mContext.getString(R.string.roa_accessibility_one_of_three))
                else
                    fragment.mContext.getString(R.string.roa_accessibility_completed) +
                            (fragment.mContext.getString(R.string.roa_order_paid) + fragment.mContext.getString(R.string.roa_accessibility_one_of_three)))
            }
            if (fragment.podType != 4 && fragment.podType != 99
                && DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("IS_ROA_PLACE_ORDER_NOW_ACCESSIBILITY", false)) {
                fragment.showHelpOverlay()
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_ROA_PLACE_ORDER_NOW_ACCESSIBILITY", false)
            }
        }

        /**
         * Reports after the lane views and the status request from fetchOrder.
         */
        @JvmStatic
        fun showOrderPreppingViewsWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            showOrderPreppingViews(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports after the order state reset and the analytics event.
         */
        @JvmStatic
        fun continueWithCurbsideWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                              joinPoint: ProceedingJoinPoint): Any? {
            continueWithCurbside(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyStatusUpdatesEnabled(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Registers the POD receiver; the false branch of setStatusUpdatesEnabled is not
            // reached from here.
            fragment.setStatusUpdatesEnabled(true)
        }

        /**
         * Reports after the whole view setup, including the store request.
         */
        @JvmStatic
        fun initOnViewCreatedWithTelemetry(fragment: OrderConfirmationFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            initOnViewCreated(fragment, view, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports after the step descriptions and the help overlay step.
         */
        @JvmStatic
        fun updateStepDescriptionsWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            updateStepDescriptions(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun fetchNearbyRestaurants(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Without a network nothing is requested and no alert follows. With one, the
            // restaurants inside the boundary go to onOrderResponse.
            if (AppCoreUtils.isNetworkAvailable()) {
                OuterGeoFenceUtil.getRestaurantsInBoundary(true) { list, e, info -> fragment.onOrderResponse(list, e, info) }
            }
        }

        @JvmStatic
        fun getLocationHint(fragment: OrderConfirmationFragment, point: JoinPoint?): String {
            // Pods 0, 1, 4 and 99 share the arrive-soon hint, 6 gets the check-back hint, and -1
            // or any other pod gets an empty string.
            return when (fragment.podType) {
                0, 1, 4, 99 -> fragment.mContext.getString(R.string.roa_we_will_use_your_location_to_start_order_just_before_you_arrive)
                6 -> fragment.mContext.getString(R.string.roa_check_back_for_order_number_once_in_order_ahead_lane)
                else -> ""
            }
        }

        /**
         * Reports after the receiver is registered.
         */
        @JvmStatic
        fun enableStatusUpdatesWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                             joinPoint: ProceedingJoinPoint): Any? {
            applyStatusUpdatesEnabled(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setTraversalBeforeThankYou(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Puts the order-received line before the map image in the reading order. mContext
            // must be a McDBaseActivity and both views must be in its layout.
            AccessibilityUtil.setAccessibilityTraversalBefore((fragment.mContext as McDBaseActivity).findViewById<View>(R.id.orderConfirmationOrderReceivedTextView), (fragment.mContext as McDBaseActivity).findViewById<View>(R.id.orderConfirmationMapImageView))
        }

        // Shows the views for the selected pod.
        @JvmStatic
        fun showPodViews(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Table service (99) goes straight to showTableServiceViews without a join point of
            // its own; pods outside the list show nothing.
            when (fragment.podType) {
                0 -> fragment.showFrontCounterView()
                1 -> fragment.showDriveThruPod()
                4 -> fragment.showCurbsidePod()
                6 -> fragment.showOrderAheadLanePod()
                99 -> showTableServiceViews(fragment, point)
            }
        }

        /**
         * Reports once the restaurants are requested; the answer arrives later in onOrderResponse.
         */
        @JvmStatic
        fun fetchNearbyRestaurantsWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            fetchNearbyRestaurants(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackTableServiceContinue(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Clears the order state flags and tracks the continue-with-table-service event,
            // adding the current restaurant's id when there is one.
            fragment.resetOrderState()
            AnalyticsHelper.getInstance().setDataLayerValue("content.name", "Table Service")
            val currentRestaurant = DataSourceHelper.getStoreHelper().getCurrentRestaurant()
            if (currentRestaurant != null) {
                AnalyticsHelper.getInstance().setDataLayerValue("restaurant.id", currentRestaurant.getId())
            }
            AnalyticsHelper.getInstance().trackSimpleEvent("Continue With Table Service", "Order Confirmation", "Ordering > Confirmation", "1101", "")
        }

        /**
         * Reports the hint and returns it.
         */
        @JvmStatic
        fun getLocationHintWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? {
            val hint = getLocationHint(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, hint)
            return hint
        }

        @JvmStatic
        fun setCheckedOutOrder(fragment: OrderConfirmationFragment, order: Order?, point: JoinPoint?) {
            // Replaces the fragment's order, null included; nothing is redrawn here.
            fragment.order = order
        }

        /**
         * Reports after the reading order is set.
         */
        @JvmStatic
        fun setTraversalBeforeThankYouWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                    joinPoint: ProceedingJoinPoint): Any? {
            setTraversalBeforeThankYou(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun adjustTableNumberTextSize(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Text size follows the number's length: 1 character gives 24, 2 give 22, and empty or
            // 3 or more give 16, all in sp. "7" gets 24 and "112" gets 16.
            val numberOfChars = fragment.binding.orderConfirmationTableServiceNumberTextView.length()
            if (numberOfChars == 1) {
                fragment.binding.orderConfirmationTableServiceNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f)
            } else if (numberOfChars == 2) {
                fragment.binding.orderConfirmationTableServiceNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f)
            } else {
                fragment.binding.orderConfirmationTableServiceNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            }
        }

        /**
         * Reports after the pod's view is shown, or after nothing for an unknown pod.
         */
        @JvmStatic
        fun showPodViewsWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            showPodViews(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports after the table-service tracking.
         */
        @JvmStatic
        fun trackTableServiceContinueWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                   joinPoint: ProceedingJoinPoint): Any? {
            trackTableServiceContinue(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyFulfillmentZonesEnabled(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Enables the pod link; the false branch of setFulfillmentZonesEnabled is not reached
            // from here.
            fragment.setFulfillmentZonesEnabled(true)
        }

        /**
         * Reports after the order field is replaced.
         */
        @JvmStatic
        fun setCheckedOutOrderWithTelemetry(fragment: OrderConfirmationFragment, order: Order?, point: JoinPoint?,
                                            logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setCheckedOutOrder(fragment, order, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reports after the table number's text size is set.
         */
        @JvmStatic
        fun adjustTableNumberTextSizeWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                   joinPoint: ProceedingJoinPoint): Any? {
            adjustTableNumberTextSize(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getOrderStatusMessage(fragment: OrderConfirmationFragment, point: JoinPoint?): String {
            // Precedence: cash orders first, which also rewrites the order-received text; then the
            // address fallback; then the in-kitchen text; otherwise the default received text. For
            // example, a cash order at pod 0 uses the pay-when-arrive text with the lowercased pod
            // name, and a cash order at any other pod uses the pay-cash-at-drive-thru text.
            if (AppCoreUtils.isCashOrder()) {
                fragment.binding.orderConfirmationOrderReceivedTextView.setText(fragment.mContext.getString(R.string.roa_order_received))
                return if (fragment.podType == 0) {
                    String.format(fragment.mContext.getString(R.string.roa_pay_when_arrive_text_android), fragment.getPodName().lowercase(Locale.getDefault()))
                } else {
                    fragment.mContext.getString(R.string.roa_pay_with_cash_at_drive_thru)
                }
            }
            if (fragment.isAddressFallback) {
                // ". " is added to the heading before formatting, then the description follows
                // with no space between them.
                return (String.format(fragment.mContext.getString(R.string.roa_pod_closed_cancellation_heading_android) + ". ", fragment.getPodName())
                        + fragment.mContext.getString(R.string.roa_podClosed_cancellation_description))
            }
            return if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.mContext.getString(R.string.roa_order_will_be_ready_soon)
            } else {
                fragment.getDefaultStatusMessage()
            }
        }

        /**
         * Reports after the link is enabled.
         */
        @JvmStatic
        fun enableFulfillmentZonesWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            applyFulfillmentZonesEnabled(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setTraversalAfterThankYou(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Puts the thank-you line after the map image in the reading order, the opposite side
            // from setTraversalBeforeThankYou.
            AccessibilityUtil.setAccessibilityTraversalAfter((fragment.mContext as McDBaseActivity).findViewById<View>(R.id.orderConfirmationThankYouTextView), (fragment.mContext as McDBaseActivity).findViewById<View>(R.id.orderConfirmationMapImageView))
        }

        @JvmStatic
        fun showTableServiceViews(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Shows the table-service arrival view: it hides arrival, check-in and pod details,
            // shows the address and heading, and picks each text by whether the order is in the
            // kitchen. The status line comes from getOrderStatusText, which also rewrites the
            // order-received text for cash orders.
            fragment.binding.orderConfirmationArrivalLayout.setVisibility(View.GONE)
            fragment.binding.orderConfirmationCheckInLayout.setVisibility(View.GONE)
            fragment.binding.orderConfirmationPodDetailsLayout.setVisibility(View.GONE)
            fragment.binding.orderConfirmationStoreAddressLayout.setVisibility(View.VISIBLE)
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.setVisibility(View.VISIBLE)
            fragment.binding.orderConfirmationOrderReceivedTextView.setText(if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_going_to_mcdonalds_android)
            else
                fragment.mContext.getString(R.string.roa_order_paid))
            fragment.binding.orderConfirmationThankYouTextView.setText(if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_find_a_table)
            else
                fragment.mContext.getString(R.string.roa_prepping_your_order))
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.setText(if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_prepping_order_at)
            else
                fragment.mContext.getString(R.string.roa_go_to))
            fragment.binding.orderConfirmationMapImageView.setImageResource(fragment.getMapIconResource())
            fragment.binding.orderConfirmationThankYouTextView.setContentDescription(if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_find_a_table_service_spot) + (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three))
            else
                fragment.mContext.getString(R.string.roa_prepping_your_order) + (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three)))
            fragment.binding.orderConfirmationOrderStatusTextView.setText(fragment.getOrderStatusText())
            fragment.binding.orderConfirmationOrderStatusTextView.setContentDescription(fragment.getOrderStatusText())
        }
    }

    @JvmField
    var driveThruLinkHidden: Boolean = false

    @JvmField
    var shouldFocusCurbsideNumber = false

  /**
   * Set from the pod-closed release error in initOnViewCreated. It switches the status line to the
   * pod-closed message, keeps the spot number view over its prompt, and makes
   * refreshAfterPodChange hide the address.
   */
  var isAddressFallback: Boolean = false

  private fun updateLinkForPodType(podChanged: Int) {
    when (podChanged) {
      // 0: update link to front counter
      0 -> {
        binding.orderConfirmationLinkTextView.text =
          mContext.getString(R.string.roa_podChange_frontCounter)
        binding.orderConfirmationLinkTextView.contentDescription = mContext.getString(R.string.roa_accessibility_counter_link)
      }

    // 1: show the drive-thru link unless it is hidden
      1 -> if (isDriveThru) {
        if (driveThruLinkHidden) {
          binding.orderConfirmationLinkTextView.visibility = View.GONE
        } else {
          binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
          binding.orderConfirmationLinkTextView.text = mContext.getString(R.string.roa_podChange_driveThru)
          binding.orderConfirmationLinkTextView.contentDescription = mContext.getString(R.string.roa_podChange_driveThru)
        }
      } else {
        if (AppCoreUtils.getROAOrderCompletionStatus()) {
          //case order is completed
          binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
        } else {
          // otherwise keep the link hidden
          binding.orderConfirmationLinkTextView.visibility = View.GONE
        }
      }

    // 4: update link to curbside
      4 -> {
        binding.orderConfirmationLinkTextView.text =
          mContext.getString(R.string.roa_podChange_curbside)
        binding.orderConfirmationLinkTextView.contentDescription = mContext.getString(R.string.roa_accessibility_curbside_link)
      }

      6 -> {
        binding.orderConfirmationLinkTextView.visibility = View.GONE
      }

      99 -> {
        binding.orderConfirmationLinkTextView.text = mContext.getString(R.string.roa_podChange_tableService)
        binding.orderConfirmationLinkTextView.contentDescription = mContext.getString(R.string.roa_do_not_want_table_service_accessibility)
      }

      else -> {
        // do nothing
      }
    }
  }

  private fun onGetHelpClicked() {
    showGetHelp()
    if (null != restaurant) {
      AnalyticsHelper.getInstance().setContextData("restaurant.id", restaurant!!.id)
    }
    AnalyticsHelper.getInstance().setContentName("")
    AnalyticsHelper.getInstance().trackBeacon(
      "Get Help", "Order Confirmation", "Ordering > Confirmation", "1100"
    )
  }

  private fun showCurbsideLayout() {
    binding.orderConfirmationSpotPickerNumberLayout.visibility = View.VISIBLE
    binding.orderConfirmationSpotPickerImageView.visibility = View.GONE
    AccessibilityUtil.setImportantForAccessibilityNo(binding.orderConfirmationOrderReceivedTextView)
    setSpotPickerVisible(false)
    binding.orderConfirmationSpotPickerCurbsideNumberTextView.text = curbsideNumber
    updateCurbsideSpotViews()
    updateCurbsideHeader()
    updateCurbsideAccessibilityOrder()
    binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text = String.format(mContext.getString(R.string.roa_curbside_bring_it_to_spot_android), curbsideNumber)
    binding.orderConfirmationCurbsideTableServiceTextView.text = mContext.getString(R.string.roa_order_almost_ready_status)
    binding.orderConfirmationCurbsideTableServiceTextView.contentDescription = mContext.getString(R.string.roa_order_almost_ready_status) + ", " + mContext.getString(R.string.title_accessibility_heading)
    binding.orderConfirmationOrderReceivedTextView.text = mContext.getString(R.string.roa_at_a_curbside_spot_android)
    binding.orderConfirmationOrderReceivedTextView.contentDescription = mContext.getString(R.string.roa_accessibility_completed) + ", " + mContext.getString(R.string.roa_at_a_curbside_spot_android) + ", " + mContext.getString(R.string.roa_accessibility_one_of_three)
    binding.orderConfirmationThankYouTextView.text = mContext.getString(R.string.roa_thanku_enjoy)
    binding.orderConfirmationThankYouTextView.contentDescription = mContext.getString(R.string.roa_thanku_enjoy) + ", " + mContext.getString(R.string.roa_accessibility_three_of_three)
    binding.orderConfirmationLinkTextView.visibility = View.GONE
    binding.orderConfirmationCurbsideArrivedLayout.visibility = View.VISIBLE
  }

  private fun completeRoaOrder(orderStatus: Int) {
    indicatorActive = false
    order = DataPassUtils.getInstance().getData(orderStatus) as Order
    setIndex(podType)
    AppCoreUtils.setROAOrderCompletionStatus(true)
    AppCoreUtils.setROAOrderCompletionConfirmationFlow(true)
    AppCoreUtils.setRoaLogsOrderCompletion(true)
    if (!RoaConfigHelper.isROAOrderExpired(order)) handleCompletedOrder(order)
    OrderHelperExtended.setPendingOrderForROA(false)
    DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_ORDER_IN_KITCHEN")
  }

  private fun announceTableServiceNumber() {
    binding.orderConfirmationTableServiceNumberTextView.setContentDescription(mContext.getString(R.string.roa_accessibility_completed) + ", " + curbsideNumber + mContext.getString(R.string.roa_your_tableservice_number) + ", " + mContext.getString(R.string.roa_accessibility_two_of_three))
    AccessibilityUtil.setAccessibilityTraversalBefore(requireActivity().findViewById(R.id.orderConfirmationTableServiceNumberTextView),
                                      requireActivity().findViewById(R.id.orderConfirmationThankYouTextView))
    if (needsAccessibilityFocus) {
      binding.orderConfirmationTableServiceNumberTextView.setFocusable(true)
      binding.orderConfirmationTableServiceNumberTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
      AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.orderConfirmationTableServiceNumberTextView, null)
      needsAccessibilityFocus = false
    }
  }

  private fun showOrderPaidStatus() {
    binding.orderConfirmationOrderStatusTextView.text = getOrderStatusText()
    binding.orderConfirmationOrderStatusTextView.contentDescription = getOrderStatusText()
    binding.orderConfirmationPickupInstructionsLayout.visibility = View.GONE
    binding.orderConfirmationPodDetailsLayout.visibility = View.GONE
    binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.VISIBLE
    binding.orderConfirmationOrderReceivedTextView.text = mContext.getString(R.string.roa_order_paid)
    binding.orderConfirmationThankYouTextView.text = mContext.getString(R.string.roa_go_to_drive_thru)
    binding.orderConfirmationStoreAddressHeadingTextView.text = mContext.getString(R.string.roa_go_to)
    binding.orderConfirmationThankYouTextView.contentDescription = mContext.getString(R.string.roa_go_to_drive_thru) + ", " + mContext.getString(R.string.roa_accessibility_three_of_three)
  }

  private fun checkRoaOrderStatus() {
    val hostName = if (arguments != null) arguments!!.getString("HOSTNAME") else null
    if (forceStatusRefresh || (isDriveThru || AppCoreUtils.getPlaceOrderNowClickedToSwitchOnPremise()) && fromDeepLink && hostName != null && hostName.equals("roaSpotPicker", ignoreCase = true)) {
      if (OrderHelper.isRoaOrderInKitchen()) { //Order is in kitchen
        showOrderInKitchen()
      } else {
        viewModel.callReleaseApi(podType, order, true)
      }
    }
  }

  private fun setOrderStatusVisible(show: Boolean) {
    if (!show) {
      binding.orderConfirmationOrderStatusLayout.visibility = View.GONE
      binding.orderConfirmationOrderStatusTextView.visibility = View.GONE
      binding.orderConfirmationMapDirectionsOrStatusImageView.visibility = View.GONE
      binding.orderConfirmationStoreAddressTextView.visibility = View.GONE
    } else {
      binding.orderConfirmationOrderStatusLayout.visibility = View.VISIBLE
      binding.orderConfirmationOrderStatusTextView.visibility = View.VISIBLE
      binding.orderConfirmationStoreAddressTextView.visibility = View.VISIBLE
    }
  }

  private fun showPaymentDetails(vehicleInfo: String?) {
    if (AppCoreUtils.isCashOrder() || !order!!.baseCart.isPaidOrder) {
      paymentDetailsHtml = "<b>" + mContext.getString(R.string.pay) + "</b> " + String.format(
          mContext.getString(R.string.roa_pay_with_cash_price_at_pod_android),
          productPriceInteractor.getPriceWithCurrencyFormat(order!!.baseCart.totalValue.toString()),
          if (podType == 0) getPodName().lowercase(Locale.getDefault()) else getPodName())
      binding.orderConfirmationPaymentDetailsTextView.text = Html.fromHtml(paymentDetailsHtml)
      binding.orderConfirmationPaymentDetailsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_paywithcashicon, 0, 0, 0)
    } else {
      if (isWithinDeliveryRange(order!!.baseCart.totalValue)) {
        paymentDetailsHtml = "<b>" + mContext.getString(R.string.order_checkout_nopayment_title) + "</b>"
      } else {
        paymentDetailsHtml = "<b>" + mContext.getString(R.string.roa_paid) + "</b> " + productPriceInteractor.getPriceWithCurrencyFormat(order!!.baseCart.totalValue.toString()) + " " + mContext.getString(R.string.roa_with) + " " + DataSourceHelper.getPaymentModuleInteractor().getPaymentMethodName(order!!.baseCart.getPayments().get(0).getSchemaId()) + " " + getPaymentSuffix(vehicleInfo)
        binding.orderConfirmationPaymentDetailsTextView.setCompoundDrawablesWithIntrinsicBounds(DataSourceHelper.getPaymentModuleInteractor().getPaymentIconResource(order!!.baseCart.getPayments().get(0).getSchemaId(), order!!.baseCart.getPayments().get(0).getNickName(), ""), 0, 0, 0)
      }
      binding.orderConfirmationPaymentDetailsTextView.text = Html.fromHtml(paymentDetailsHtml)
    }
  }

  /**
   * Updates the screen after the pickup method of the order has changed.
   */
  fun refreshAfterPodChange(orderStatus: Int) {
    setPodNumber(orderStatus)
    stopTimer()
    setOrderState(orderStatus)
    // The confirmation names the order (its number, or the drive thru's code).
    updateOrderNumberText(null)
    updatePodChangeState(AppCoreUtils.getPostCheckoutPodChanged())
    if (isAddressFallback) {
      showAddressFallback()
    }
    onTapAction()
    refreshOrderViews()
    AppDialogUtilsExtended.stopAllActivityIndicators()
  }

  /**
   * Shows the prepped state of a curbside order.
   */
  private fun showOrderPreppedLayout() {
    binding.orderConfirmationOrderReceivedTextView.text = mContext.getString(R.string.roa_order_prepped)
    binding.orderConfirmationOrderReceivedTextView.contentDescription = mContext.getString(R.string.roa_accessibility_completed) + ", " + mContext.getString(R.string.roa_order_prepped) + ", " + mContext.getString(R.string.roa_accessibility_one_of_three)
    binding.orderConfirmationThankYouTextView.text = mContext.getString(R.string.roa_bringing_your_order)
    binding.orderConfirmationThankYouTextView.contentDescription = mContext.getString(R.string.roa_bringing_your_order) + ", " + mContext.getString(R.string.roa_accessibility_three_of_three)
    binding.orderConfirmationSpotPickerImageView.setImageResource(R.drawable.ic_curbside_empty_spotpicker_number)
    binding.orderConfirmationSpotPickerImageView.contentDescription = mContext.getString(R.string.roa_accessibility_current) + ", " + mContext.getString(R.string.roa_at_store) + " " + restaurant!!.address.addressLine1 + ", " + mContext.getString(R.string.roa_accessibility_two_of_three)
    updateSpotPickerViews()
    if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_SPOT_WITH_POD_CLOSE_ERROR",
            false)) {
      showPodClosedViews()
      binding.orderConfirmationCurbsideTableServiceTextView.text = String.format(mContext.getString(R.string.roa_pod_closed_this_time_android), mContext.getString(R.string.roa_pod_curbside_text))
      binding.orderConfirmationCurbsideTableServiceTextView.contentDescription = mContext.getString(R.string.roa_pod_closed_this_time_android) + ", " + mContext.getString(R.string.title_accessibility_heading)
    } else {
      binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text = mContext.getString(R.string.roa_bring_your_order_soon)
      binding.orderConfirmationCurbsideTableServiceTextView.text = mContext.getString(R.string.roa_find_a_curbside_spot)
      binding.orderConfirmationCurbsideTableServiceTextView.contentDescription = mContext.getString(R.string.roa_find_a_curbside_spot) + ", " + mContext.getString(R.string.title_accessibility_heading)
    }
    binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
    binding.orderConfirmationCurbsideTableServiceLayout.visibility = View.VISIBLE
    binding.orderConfirmationSpotPickerLayout.visibility = View.VISIBLE
    binding.orderConfirmationPickupDetailsLayout.visibility = View.GONE
  }

    fun setCurbsideTableServiceDescription() {
        val currentOrder = order
        if (currentOrder != null && currentOrder.baseCart != null && order!!.baseCart.productionResponse != null
            && AppCoreUtils.isNotEmpty(order!!.baseCart.productionResponse!!.displayOrderNumber)) {
            binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text = String.format(mContext.getString(R.string.roa_find_a_crew_member_for_help),
                order!!.baseCart.productionResponse!!.displayOrderNumber)
        }
    }

    /* Scales every text view below the given view by the current font scale, based on its first seen size */
    fun updateTextSizes(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                updateTextSizes(view.getChildAt(i))
            }
        } else if (view is McDTextView) {
            if (!originalTextSizes.containsKey(view)) {
                // Caches the size seen on first visit, divided by the scale it was laid out at, so
                // later scale changes start from the unscaled size instead of compounding: 18.2px
                // laid out at scale 1.3 is kept as 14px, and a change to 1.0 gives 14px.
                originalTextSizes[view] = view.textSize / layoutFontScale
            }
            val textSize = originalTextSizes[view]
            if (textSize != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * fontScale)
            }
        }
    }

    val driveThruTrackerIcon: Int
        get() = if (AppCoreUtilsExtended.useCAROAAssets())
            R.drawable.ic_drive_thru_order_tracker_ca
        else
            R.drawable.ic_drive_thru_order_tracker

    fun trackOrderConfirmationPage() {
        AnalyticsHelper.getInstance().setContentName("")
        AnalyticsHelper.getInstance().setDataLayer("page.pageName", "Checkout > Basket View > Review & Pay > Order Confirmation")
        AnalyticsHelper.getInstance().setDataLayer("page.pageType", "Checkout > Order Confirmation")
        AnalyticsHelper.getInstance().setDataLayer("page.section[1]", "Checkout")
        AnalyticsHelper.getInstance().setDataLayer("page.section[2]", "Basket View")
        AnalyticsHelper.getInstance().setDataLayer("page.section[3]", "Review & Pay")
        AnalyticsHelper.getInstance().setDataLayer("page.section[4]", "Order Confirmation")
        if (restaurant != null) {
            AnalyticsHelper.getInstance().setDataLayer("restaurant.id", restaurant!!.id)
        }
        AnalyticsHelper.getEventTracker().trackEvent(getCurbsideCode(), "Order Confirmation", "Ordering > Confirmation", "1097")
    }

    fun showAtStoreState() {
        binding.orderConfirmationStoreAddressLayout.visibility = View.GONE
        binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
        binding.orderConfirmationAtStoreLayout.visibility = View.VISIBLE
        binding.orderConfirmationInCCImageView.setImageResource(driveThruTrackerIcon)
        binding.orderConfirmationInCCImageView.contentDescription = mContext.getString(R.string.roa_accessibility_current) + ", " +
                (mContext.getString(R.string.roa_at_store) + (" " + restaurant!!.address.addressLine1 + ", "
                        + mContext.getString(R.string.roa_accessibility_two_of_three)))
        binding.orderConfirmationThankYouTextView.text = mContext.getString(R.string.roa_thanku_enjoy)
        binding.orderConfirmationThankYouTextView.contentDescription = mContext.getString(R.string.roa_thanku_enjoy) +
                mContext.getString(R.string.roa_accessibility_three_of_three)
        binding.orderConfirmationOrderReceivedTextView.text = mContext.getString(R.string.roa_going_to_mcdonalds_android)
        binding.orderConfirmationOrderReceivedTextView.contentDescription = mContext.getString(R.string.roa_accessibility_completed) +
                (mContext.getString(R.string.roa_going_to_mcdonalds_android) + mContext.getString(R.string.roa_accessibility_one_of_three))
        setStoreAddress(binding.orderConfirmationDriveThruAndOalAddressTextView)
        binding.orderConfirmationDriveThruAndOalAddressTextView.contentDescription = mContext.getString(R.string.roa_at_store) +
                " " + restaurant!!.address.addressLine1
        val currentOrder = order
        if (currentOrder != null && currentOrder.baseCart != null
            && AppCoreUtils.isNotEmpty(order!!.baseCart.checkInCode)) {
            binding.orderConfirmationDriveThruAndOalCodeTextView.text = order!!.baseCart.checkInCode!!.substring(0, 4)
        }
        binding.orderConfirmationCheckInCodeLayout.visibility = View.VISIBLE
        updateStoreTitle()
        setVisibility(false)
        binding.orderConfirmationCurbsideTableServiceLayout.visibility = View.GONE
        binding.orderConfirmationAlreadyHereLayout.visibility = View.GONE
        binding.orderConfirmationPodLayout.visibility = View.GONE
        binding.orderConfirmationCheckInCodeLayout.visibility = View.VISIBLE
        binding.orderConfirmationStartingLayout.visibility = View.GONE
    }

    override fun onClick(view: View) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (view.id == R.id.orderConfirmationOrderDetailsTextView) {
            showOrderDetails()
        } else if (view.id == R.id.orderConfirmationGetDirectionTextView) {
            registerLocationReceiver()
            AnalyticsHelper.getInstance().setContentName("")
            if (restaurant != null) {
                AnalyticsHelper.getInstance().setDataLayer("restaurant.id", restaurant!!.id)
            }
            AnalyticsHelper.getEventTracker().trackEvent("Get Directions", "Order Confirmation", "Ordering > Confirmation", "1095")
            openMap()
        } else if (view.id == R.id.orderConfirmationGetHelpTextView) {
            val intent = Intent(mContext, GetHelpWebActivity::class.java)
            intent.putExtra("keyForWebUrl", "urls.roa_getHelpUrl")
            startActivity(intent)
            helpOpened = true
            onGetHelpOpened()
        } else if (view.id != R.id.orderConfirmationContinueWithCurbsideAndTableService
            && view.id != R.id.orderConfirmationCurbsideSpotPickerHalfScreenRelativeLayout
            && view.id != R.id.orderConfirmationTableServiceHalfScreenRelativeLayout) {
            if (view.id == R.id.orderConfirmationAlreadyHereTextView) {
                registerLocationReceiver()
                AnalyticsHelper.getInstance().setContentName("")
                if (restaurant != null) {
                    AnalyticsHelper.getInstance().setDataLayer("restaurant.id", restaurant!!.id)
                }
                AnalyticsHelper.getEventTracker().trackEvent("I'm Already Here", "Order Confirmation", "Ordering > Confirmation", "1096")
                if (LocationUtil.isLocationEnabled()) {
                    checkInWithLocation()
                } else {
                    requestLocationForCheckIn()
                }
            } else if (view.id == R.id.orderConfirmationLinkTextView
                && !AppCoreUtilsExtended.isRecentlyClicked(elapsedRealtime, lastClickTime)) {
                // Ignores repeated taps on the link
                lastClickTime = elapsedRealtime
                openHavingTroubleLink()
                updatePodTypeHeader(podType)
            }
        } else {
            showCurbsideTableServiceScreen()
        }
    }

    private fun setupToolbarTitle() {
        mTitle = (requireActivity() as McDBaseActivity).mcdToolBar.findViewById(R.id.toolbarRoaHeaderText)
        mTitle!!.isFocusable = true
        mTitle!!.contentDescription = mContext.getString(R.string.roa_order_tracker) +
                (", " + mContext.getString(R.string.title_accessibility_heading))
        mTitle!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mTitle, null)
        baseActivity = activity as McDBaseActivityExtended
    }

    fun onOrderCheckoutCompleted(isSuccess: Boolean) {
        AppDialogUtilsExtended.stopActivityIndicator()
        if (isSuccess) {
            order = CartViewModel.getInstance().checkedOutOrder
            setupOrderConfirmation(podType)
            AppCoreUtils.setROAOrderCompletionStatus(true)
            AppCoreUtils.setROAOrderCompletionConfirmationFlow(true)
            AppCoreUtils.setRoaLogsOrderCompletion(true)
            processCheckedOutOrder(CartViewModel.getInstance().checkedOutOrder)
            OrderHelperExtended.setOrderSentToKitchenForROA(false)
        }
    }

    val counterTrackerIcon: Int
        get() = if (AppCoreUtilsExtended.useCAROAAssets())
            R.drawable.ic_counter_confirmation_tracker_ca
        else
            R.drawable.ic_counter_confirmation_tracker

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newFontScale = newConfig.fontScale
        if (fontScale != newFontScale) {
            layoutFontScale = fontScale
            fontScale = newFontScale
            val configuration = Configuration(newConfig)
            configuration.fontScale = fontScale
            mContext.resources.updateConfiguration(configuration, mContext.resources.displayMetrics)
            view?.let { updateTextSizes(it) }
        }
    }

    fun postDelayedRefresh() {
        handler.postDelayed({ refreshScreen() }, 3000L)
    }

    fun hideLinkTextView() {
        binding.orderConfirmationLinkTextView.visibility = View.GONE
    }
    @JvmField var isFromRoaViewOrder = false
    @JvmField var isRoaOnPremise = false
    @JvmField var isFromEnterNumber = false
    @JvmField var isOutsideStartFoodGeoFence = false
    @JvmField var isFromRoaErrorScreen = false
    @JvmField var isPodClosedReleaseError = false
    @JvmField var checkInLocationNumber: String? = null
    @JvmField var mToolBar: McDToolBarView? = null

    private fun addAndSubscribeViewObserverLambda(value: Boolean?) {
        val point = Factory.makeJP(addAndSubscribeViewObserverLambdaJoinPoint, this, this, value)
        addAndSubscribeViewObserverLambdaAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun handleStatusResult(success: Boolean?, exception: McDException?, info: PerfHttpErrorInfo?) {
        val point = Factory.makeJP(aspectStaticPart, this, this, arrayOf<Any?>(success, exception, info))
        processStatusResultWithTelemetry(this, success, exception, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun enableStatusUpdates() {
        val point = Factory.makeJP(enableStatusUpdatesJoinPoint, this, this)
        enableStatusUpdatesWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun enableFulfillmentZones() {
        val point = Factory.makeJP(enableFulfillmentZonesJoinPoint, this, this)
        enableFulfillmentZonesWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun addCartProductNames(list: MutableList<String>, product: CartProduct?) {
        val point: JoinPoint = Factory.makeJP(addCartProductNamesJoinPoint, this, this, list, product)
        addCartProductNamesAdvice(this, list, product, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun addDisplayViewNames(product: CostExclusiveCartProduct, list: ArrayList<String>, quantity: Int) {
        val point: JoinPoint = Factory.makeJP(addDisplayViewNamesJoinPoint, this, this, arrayOf<Any?>(product, list, Conversions.intObject(quantity)))
        addDisplayViewNamesAdvice(this, product, list, quantity, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun addProductSetLines(productSets: List<ProductSetWrapper>?, lines: ArrayList<String>) {
        val point: JoinPoint = Factory.makeJP(addProductSetLinesJoinPoint, this, this, productSets, lines)
        addProductSetLinesAdvice(this, productSets, lines, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyStateFlag(flag: Boolean) {
        val point: JoinPoint = Factory.makeJP(applyStateFlagJoinPoint, this, this, Conversions.booleanObject(flag))
        applyStateFlagAdvice(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyViewFlag(flag: Boolean) {
        val point: JoinPoint = Factory.makeJP(applyViewFlagJoinPoint, this, this, Conversions.booleanObject(flag))
        applyViewFlagAdvice(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindRestaurantDetails(restaurant: Restaurant?) {
        val point: JoinPoint = Factory.makeJP(bindRestaurantDetailsJoinPoint, this, this, restaurant)
        bindRestaurantDetailsAdvice(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun buildDisplayText(first: Int, second: Int): String? {
        val point: JoinPoint = Factory.makeJP(buildDisplayTextJoinPoint, this, this, Conversions.intObject(first), Conversions.intObject(second))
        return buildDisplayTextAdvice(this, first, second, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun buildOrderItemLines(): ArrayList<String> {
        val point: JoinPoint = Factory.makeJP(buildOrderItemLinesJoinPoint, this, this)
        return buildOrderItemLinesAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ArrayList<String>
    }

    fun buildTableService(): TableService {
        val point: JoinPoint = Factory.makeJP(buildTableServiceJoinPoint, this, this)
        return buildTableServiceAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as TableService
    }

    fun checkGeoFence(radius: Double): Boolean {
        val point: JoinPoint = Factory.makeJP(checkGeoFenceJoinPoint, this, this, Conversions.doubleObject(radius))
        return Conversions.booleanValue(checkGeoFenceAdvice(this, radius, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun enableOrderReceivedAccessibility() {
        val point: JoinPoint = Factory.makeJP(enableOrderReceivedAccessibilityJoinPoint, this, this)
        enableOrderReceivedAccessibilityAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getPaymentDescription(paymentTypeDescription: String?): String? {
        val point: JoinPoint = Factory.makeJP(getPaymentDescriptionJoinPoint, this, this, paymentTypeDescription)
        return getPaymentDescriptionAdvice(this, paymentTypeDescription, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun getPodChangeText(): String {
        val point: JoinPoint = Factory.makeJP(getPodChangeTextJoinPoint, this, this)
        return getPodChangeTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
    }

    fun getStatusText(): String? {
        val point: JoinPoint = Factory.makeJP(getStatusTextJoinPoint, this, this)
        return getStatusTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun handleOrderStatusUpdate(orderStatus: OrderStatus?) {
        val point: JoinPoint = Factory.makeJP(handleOrderStatusUpdateJoinPoint, this, this, orderStatus)
        handleOrderStatusUpdateAdvice(this, orderStatus, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isRoaOrderInKitchenWithCode(): Boolean {
        val point: JoinPoint = Factory.makeJP(isRoaOrderInKitchenWithCodeJoinPoint, this, this)
        return Conversions.booleanValue(isRoaOrderInKitchenWithCodeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun processOrderStatus(status: OrderStatus?) {
        val point: JoinPoint = Factory.makeJP(processOrderStatusJoinPoint, this, this, status)
        processOrderStatusAdvice(this, status, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshViews() {
        val point: JoinPoint = Factory.makeJP(refreshViewsJoinPoint, this, this)
        refreshViewsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetDriveThruState() {
        val point: JoinPoint = Factory.makeJP(resetDriveThruStateJoinPoint, this, this)
        resetDriveThruStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setRestaurantAndRefresh(updatedRestaurant: Restaurant?) {
        val point: JoinPoint = Factory.makeJP(setRestaurantAndRefreshJoinPoint, this, this, updatedRestaurant)
        setRestaurantAndRefreshAdvice(this, updatedRestaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setStatusText(errorType: String?, stayOnScreen: Boolean?) {
        val point: JoinPoint = Factory.makeJP(setStatusTextJoinPoint, this, this, errorType, stayOnScreen)
        setStatusTextAdvice(this, errorType, stayOnScreen, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showCurbsideTableServiceState() {
        val point: JoinPoint = Factory.makeJP(showCurbsideTableServiceStateJoinPoint, this, this)
        showCurbsideTableServiceStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showOrderBringingState() {
        val point: JoinPoint = Factory.makeJP(showOrderBringingStateJoinPoint, this, this)
        showOrderBringingStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showStoreAddress() {
        val point: JoinPoint = Factory.makeJP(showStoreAddressJoinPoint, this, this)
        showStoreAddressAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun startLocationService() {
        val point: JoinPoint = Factory.makeJP(startLocationServiceJoinPoint, this, this)
        startLocationServiceAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateOrderViews() {
        val point: JoinPoint = Factory.makeJP(updateOrderViewsJoinPoint, this, this)
        updateOrderViewsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateProductSets(productSets: List<ProductSetWrapper>?, index: Int, lines: ArrayList<String>) {
        val point: JoinPoint = Factory.makeJP(updateProductSetsJoinPoint, this, this, arrayOf<Any?>(productSets, Conversions.intObject(index), lines))
        updateProductSetsAdvice(this, productSets, index, lines, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateState(state: Int) {
        val point: JoinPoint = Factory.makeJP(updateStateJoinPoint, this, this, Conversions.intObject(state))
        updateStateAdvice(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAttach(context: Context) {
        val point: JoinPoint = Factory.makeJP(onAttachJoinPoint, this, this, context)
        aspectAttachContext(this, context, point)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val point: JoinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        return onCreateViewWithTelemetry(this, inflater, container, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val point: JoinPoint = Factory.makeJP(onViewCreatedJoinPoint, this, this, view, savedInstanceState)
        initOnViewCreatedWithTelemetry(this, view, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResume() {
        val point: JoinPoint = Factory.makeJP(onResumeJoinPoint, this, this)
        onResumeBody(this, point)
    }

    override fun onPause() {
        val point: JoinPoint = Factory.makeJP(onPauseJoinPoint, this, this)
        onPauseAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDestroyView() {
        val point: JoinPoint = Factory.makeJP(onDestroyViewJoinPoint, this, this)
        onDestroyViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val point: JoinPoint = Factory.makeJP(onActivityResultJoinPoint, this, this,
                arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        recordTelemetryHandleActivityResult(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // The superclass lifecycle calls that the woven bodies make.
    fun `super$onAttach`(context: Context) = super.onAttach(context)

    fun superOnViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState)

    fun `super$onResume`() = super.onResume()

    fun `super$onPause`() = super.onPause()

    fun `super$onDestroyView`() = super.onDestroyView()


    // ---- Pod and order state: which pod the order goes to and how its name and art read ----

    /** The pod's name as the tracker shows it (0 inside, 1 drive-thru, 4 curbside, 6 order-ahead lane, 99 table service). */
    fun getPodNameForIndex(pod: Int): String = when (pod) {
        0 -> mContext.getString(R.string.roa_pod_inside_text)
        1 -> mContext.getString(R.string.roa_pod_drive_thru_text)
        4 -> mContext.getString(R.string.roa_pod_curbside_text)
        6 -> mContext.getString(R.string.roa_pod_order_ahead_lane)
        99 -> mContext.getString(R.string.roa_eat_in_table_service)
        else -> mContext.getString(R.string.common_blank_space)
    }

    fun getPodName(): String = getPodNameForIndex(podType)

    /** The pod the release error names: the pod the order was placed for. */
    fun getAffectedPodName(): String = getPodLabel(this, null)

    fun getOrderStatusText(): String = getOrderStatusMessage(this, null)

    fun getDefaultStatusMessage(): String = mContext.getString(R.string.roa_order_received)

    fun getPodImageResource(): Int = when (podType) {
        1 -> R.drawable.ic_drive_thru_order_tracker
        4 -> R.drawable.ic_pod_curbside_orders_v2
        6 -> R.drawable.ic_order_ahead_tracker
        99 -> R.drawable.ic_pod_table_service_orders_v2
        else -> counterTrackerIcon
    }

    fun getStatusIconResource(): Int = getPodImageResource()

    fun getProgressIconResource(): Int = getPodImageResource()

    fun getOrderStatusImage(): Int = getPodImageResource()

    fun getMapIconResource(): Int = R.drawable.icon_map_view

    fun hasCheckInCode(): Boolean = AppCoreUtils.isNotEmpty(order?.baseCart?.checkInCode)

    fun isPreppingOrderShown(): Boolean = binding.orderConfirmationOrderStatusLayout.visibility == View.VISIBLE

    fun setPodNumber(pod: Int) {
        podType = pod
        currentOrderPodValue = pod
    }

    fun setIndex(pod: Int) {
        setPodNumber(pod)
        showScreenForPod(pod)
    }

    fun setOrderState(pod: Int) {
        updateState(pod)
    }

    fun updatePodState(pod: Int) {
        binding.orderConfirmationPodImageView.setImageResource(getPodImageResource())
        updateLinkForPodType(pod)
    }

    fun updatePodChangeState(podChanged: Boolean) {
        if (podChanged) {
            binding.orderConfirmationLinkTextView.visibility = View.GONE
        }
    }

    fun onPodChanged(changed: Boolean?) {
        if (changed == true) {
            refreshAfterPodChange(DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", podType))
        }
    }

    fun updateOrderForChangedPod() {
        podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", podType)
        setIndex(podType)
    }

    // ---- Order status: the view model's answers ----

    fun loadRoaOrder() {
        if (order == null) {
            order = CartViewModel.getInstance().checkedOutOrder
        }
    }

    fun loadOrderData() {
        loadRoaOrder()
        podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", podType)
    }

    fun loadOrderTrackingInfo() {
        if (hasCheckInCode()) {
            viewModel.getOrderStatus(order!!.baseCart.checkInCode, false)
        }
    }

    fun refreshOrderInfo() {
        loadOrderTrackingInfo()
    }

    fun fetchOrder() {
        loadRoaOrder()
        loadOrderTrackingInfo()
    }

    fun onStatusUpdate(status: OrderStatus?) {
        handleOrderStatusUpdate(status)
    }

    fun showOrderError(error: McDException?) {
        if (error != null) {
            handleReleaseOrderError(this, error, null)
        }
    }

    fun onFoodReleasedStatusChanged(released: Boolean?) {
        onOrderPreppingBody(this, released == true, null)
    }

    fun onKitchenOrderCompleted(completed: Boolean?) {
        if (completed == true) {
            showOrderReadyState(this, null)
        }
    }

    fun triggerRefresh(shouldRefresh: Boolean?) {
        if (shouldRefresh == true) {
            refreshScreen()
        }
    }

    fun refreshScreen() {
        loadOrderTrackingInfo()
    }

    fun releaseOrder() {
        viewModel.callReleaseApi(podType, order, false)
    }

    fun markOrderReceived() {
        binding.orderConfirmationOrderReceivedTextView.text = mContext.getString(R.string.roa_order_received)
    }

    // ---- Spinner and banner ----

    fun showSpinner() {
        AppDialogUtilsExtended.startActivityIndicator(requireActivity(), "")
    }

    fun dismissSpinner() {
        AppDialogUtilsExtended.stopActivityIndicator()
    }

    fun setVisibility(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // ---- Views bound from the layout ----

    fun setStoreAddress(textView: TextView) {
        val point: JoinPoint = Factory.makeJP(setRestaurantAddressJoinPoint, this, this, textView)
        recordTelemetrySetStoreAddressText(this, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setTextViewStyle(textView: TextView) {
        textView.setTypeface(textView.typeface, android.graphics.Typeface.BOLD)
    }

    fun setIAmAlreadyHereVisibility(visible: Boolean) {
        binding.orderConfirmationAlreadyHereLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLinkVisibility(visible: Boolean) {
        binding.orderConfirmationLinkTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.orderConfirmationLinkDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateStatusVisibility(visible: Boolean) {
        binding.orderConfirmationStatusLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSpotPickerVisible(visible: Boolean) {
        binding.orderConfirmationSpotPickerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(text: String?) {
        binding.orderConfirmationPaymentDetailsTextView.text = text
    }

    // ---- Broadcasts and messages: arrival at the store ----

    /** The location updates service's messages: inside the start-food geofence the order is released. */
    inner class IncomingMessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: android.os.Message) {
            if (msg.what == LocationUpdatesService.MSG_INSIDE_GEOFENCE) {
                isOutsideStartFoodGeoFence = false
                viewModel.onGeoFenceActionReceived(true, restaurant, order)
            } else {
                super.handleMessage(msg)
            }
        }
    }

    /** The "com.ralnotra.filter.POD" broadcast: arrived at the store (POD_STORE) or left its boundary. */
    class OrderStatusReceiver(private val fragment: OrderConfirmationFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AppCoreUtils.isValidActionForReceiver(intent, "com.ralnotra.filter.POD") && fragment.isAdded) {
                val inside = !intent.getBooleanExtra("BOUNDARY_EXITED", false)
                fragment.viewModel.onGeoFenceActionReceived(inside, fragment.restaurant, fragment.order)
            }
        }
    }

    // ---- Clicks and the screens they open ----

    override fun onRoaViewOrderClick() {
        onViewOrderClicked()
    }

    fun onViewOrderClicked() {
        val orderNumber = order?.baseCart?.productionResponse?.displayOrderNumber
        launchOrderReceipt(requireActivity(), checkedOutOrderLoaded, orderNumber)
    }

    /** Confirmed "I'm here" on the far-away screen: the customer says where they pick the order up. */
    fun onAlreadyHereSelected() {
        isFromRoaViewOrder = false
        startFulfillmentChangeActivity()
    }

    fun confirmOnPremiseOrder() {
        isRoaOnPremise = true
        releaseOrder()
    }

    /**
     * The pickup choice's answer (1014, after the order and its new pod are reloaded): the check-in
     * model of the order at that pod is kept (cacheCheckInModel, which reads both fields).
     */
    fun cancelOrder() {
        cacheCheckInModel(order)
    }

    fun setPickupSlot(orderKey: Int) {
        curbsideNumber?.let { binding.orderConfirmationSpotPickerCurbsideNumberTextView.text = it }
        releaseOrder()
    }

    fun openRestaurantMap() {
        binding.orderConfirmationMapImageView.setImageResource(getMapIconResource())
        binding.orderConfirmationMapImageView.visibility = View.VISIBLE
    }

    // ---- Order item lines (the receipt list) ----

    /** The order's item lines, one row each in the order items list. */
    fun getStoreIds(): ArrayList<String> = buildOrderItemLines()

    fun addMealLines(product: CostExclusiveCartProduct, lines: ArrayList<String>, quantity: Int) {
        addDisplayViewNames(product, lines, quantity)
    }

    fun addProductName(names: ArrayList<String>, product: CartProduct?) {
        addCartProductNames(names, product)
    }

    fun addCartProductWrapperToList(wrapper: CartProductWrapper?, names: ArrayList<String>) {
        addProductName(names, wrapper?.cartProduct)
    }

    fun resolveChoiceProduct(choice: CartProduct?): CartProduct? = findSelectedChoice(choice)

    /** The offer and promotion wrappers, promotions first, into one list. */
    fun collectProductSetWrappers(wrappers: ArrayList<Any>, promotions: List<CartPromotionWrapper>?, offers: List<CartOfferWrapper>?) {
        promotions?.let { wrappers.addAll(it) }
        offers?.let { wrappers.addAll(it) }
    }

    // ---- Which pod's screen shows ----

    fun showFulfillmentOptions() {
        startFulfillmentChangeActivity()
    }

    fun showFrontCounterView() {
        showAtStoreState()
    }

    fun showCurbsideView() {
        showCurbsideLayout()
    }

    fun showKioskView() {
        showCurbsideLayout()
    }

    fun showMcExpressView() {
        binding.orderConfirmationDriveThruAndOalLayout.visibility = View.VISIBLE
    }

    fun showOtherPodView() {
        showCurbsideTableServiceState()
    }

    fun showCurbsidePod() {
        showCurbsideLayout()
    }

    fun showOrderAheadLanePod() {
        binding.orderConfirmationDriveThruAndOalLayout.visibility = View.VISIBLE
    }

    fun showDriveThruPod() {
        binding.orderConfirmationDriveThruAndOalLayout.visibility = View.VISIBLE
    }

    fun showOrderTrackerView() {
        setIndex(podType)
    }

    // ---- Restaurant ----

    fun showRestaurant(restaurant: Restaurant?) {
        bindRestaurantDetails(restaurant)
        dismissSpinner()
    }

    /** The store loaded for the order becomes the screen's restaurant, which its texts and the wrong-location screen name. */
    fun showRestaurantDetails(restaurant: Restaurant? = this.restaurant) {
        restaurant?.let { this.restaurant = it }
        bindRestaurantDetails(restaurant)
    }

    fun isRestaurantNearby(restaurants: List<Restaurant>, storeId: Long): Boolean =
        isRestaurantInList(this, restaurants, storeId, null)

    /**
     * The restaurants around the device: whether this order's store is among them decides the alert.
     * None known (no fix, as with location off) counts as no restaurant around.
     */
    fun onOrderResponse(restaurants: List<Restaurant>?, exception: McDException?, info: PerfHttpErrorInfo?) {
        dispatchRoaAlert(this, checkLocationStatus(restaurants ?: emptyList(), StoreHelper.getStoreId().toString(), null), null)
    }

    fun onOrderError(exception: McDException) {
        handleReleaseOrderError(this, exception, null)
    }

    fun refreshOrderViews() {
        showOrderStatusViews(this, null)
    }

    // ---- Clicks of the tracker's links ----

    fun showOrderDetails() {
        onViewOrderClicked()
    }

    /** The store's position in the maps app. */
    fun openMap() {
        openMapsForStore(null)
    }

    fun showGetHelp() {
        val intent = Intent(mContext, GetHelpWebActivity::class.java)
        intent.putExtra("keyForWebUrl", "urls.roa_getHelpUrl")
        startActivity(intent)
        helpOpened = true
    }

    fun onGetHelpOpened() {
        setAccessibilityImportant(this, false, null)
    }

    fun openHavingTroubleLink() {
        startFulfillmentChangeActivity()
    }

    fun checkInWithLocation() {
        requestOrderStatus(null)
    }

    /** Without location the arrival is checked from the restaurants around the last known position. */
    fun requestLocationForCheckIn() {
        fetchNearbyRestaurants(this, null)
    }

    /** Arrival at the store is heard from the "com.ralnotra.filter.POD" broadcast. */
    fun registerLocationReceiver() {
        NotificationCenter.getSharedInstance().addObserver("com.ralnotra.filter.POD", orderStatusReceiver)
    }

    fun showCurbsideTableServiceScreen() {
        showCurbsideTableServiceState()
    }

    fun updatePodTypeHeader(pod: Int) {
        updateLinkForPodType(pod)
    }

    // ---- Status views ----

    fun stopTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    fun resumeTimer() {
        postDelayedRefresh()
    }

    fun pauseOrderUpdates() {
        stopTimer()
        openWrongLocationScreen(this, null)
    }

    fun clearSelection() {
        binding.orderConfirmationSpotPickerCurbsideNumberTextView.text = ""
    }

    fun showOrderComplete() {
        showOrderReadyState(this, null)
    }

    fun showOrderInKitchen() {
        binding.orderConfirmationOrderStatusTextView.text = mContext.getString(R.string.roa_order_will_be_ready_soon)
    }

    fun showOrderInKitchenState() {
        showOrderInKitchen()
    }

    fun showAddressFallback() {
        binding.orderConfirmationStoreAddressLayout.visibility = View.GONE
        binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
    }

    fun onTapAction() {
        setClickListenersBody(this, Factory.makeJP(setOnClickListenerJoinPoint, this, this))
    }

    fun refreshStatusViews() {
        refreshOrderViews()
    }

    fun refreshOrderDetails() {
        binding.orderConfirmationOrderDetailsTextView.visibility = View.VISIBLE
    }

    fun updateStoreTitle() {
        restaurant?.let { binding.orderConfirmationStoreAddressHeadingTextView.text = it.name }
    }

    fun updateStoreAddressView() {
        setStoreAddress(binding.orderConfirmationStoreAddressTextView)
    }

    fun setStatusUpdatesEnabled(enabled: Boolean) {
        if (enabled) {
            registerLocationReceiver()
        } else {
            NotificationCenter.getSharedInstance().removeObserver(orderStatusReceiver)
        }
    }

    fun setFulfillmentZonesEnabled(enabled: Boolean) {
        binding.orderConfirmationLinkTextView.isEnabled = enabled
    }

    private val handler = Handler(Looper.getMainLooper())

    private var layoutFontScale: Float = 1f

    private val podChangeStatusObserver = Observer<OrderStatus?> { status -> onOrderStatusChanged(status) }

    private val statusUpdateObserver = Observer<OrderStatus?> { status -> onStatusUpdate(status) }

    private val releaseErrorObserver = Observer<McDException?> { error -> showOrderError(error) }

    // ---- Link, banner and step views ----

    fun updateLinkVisibility() {
        updateLinkForPodType(podType)
    }

    fun updateAlreadyHereView() {
        setIAmAlreadyHereVisibility(!AppCoreUtils.getROAOrderCompletionStatus())
    }

    fun showBanner() {
        binding.orderConfirmationInfoLayout.visibility = View.VISIBLE
    }

    fun hideBanner() {
        binding.orderConfirmationInfoLayout.visibility = View.GONE
    }

    fun removeOrderView() {
        binding.orderConfirmationStatusContainer.visibility = View.GONE
    }

    fun reloadOrderView() {
        binding.orderConfirmationTableServiceContainer.visibility = View.VISIBLE
    }

    fun updateStatusIcons() {
        binding.orderConfirmationStatusImageView.setImageResource(getStatusIconResource())
        binding.orderConfirmationProgressImageView.setImageResource(getProgressIconResource())
    }

    fun updateSpotViews() {
        binding.orderConfirmationSpotPickerLayout.visibility = View.VISIBLE
    }

    fun updateSpotPickerViews() {
        updateSpotViews()
    }

    fun updateCurbsideSpotViews() {
        updateSpotViews()
    }

    fun updateCurbsideHeader() {
        binding.orderConfirmationCurbsideSpotPickerHeaderTextView.visibility = View.VISIBLE
    }

    fun updateCurbsideAccessibilityOrder() {
        updateCurbsideNumberAccessibility(this, null)
    }

    fun showPodClosedState() {
        isPodClosedReleaseError = true
    }

    fun showPodClosedViews() {
        showPodClosedState()
        setLinkVisibility(true)
    }

    fun resetOrderState() {
        indicatorActive = false
        isCancellationRequested = false
    }

    fun showHelpOverlay() {
        binding.orderConfirmationGetHelpTextView.visibility = View.VISIBLE
    }

    fun updateNotificationDescription() {
        binding.orderConfirmationOrderReceivedTextView.contentDescription = binding.orderConfirmationOrderReceivedTextView.text
    }

    fun onOrderStatusShown() {
        binding.orderConfirmationOrderStatusLayout.visibility = View.VISIBLE
    }

    fun updateFulfillmentViews() {
        updateLinkVisibility()
    }

    fun updateOrderView() {
        updateStatusIcons()
    }

    fun updateOrderStateViews() {
        updateAlreadyHereView()
        updateStatusIcons()
    }

    // ---- Checked-out order and payment ----

    /** A zero total needs no payment. */
    fun isWithinDeliveryRange(total: Double): Boolean = total == 0.0

    fun getPaymentSuffix(vehicleInfo: String?): String = vehicleInfo ?: ""

    fun showGooglePayCard(alias: String?) {
        showGooglePayDetails(this, alias, null)
    }

    fun showCancelOrderErrorDialog(exception: McDException): String = getCancellationMessage(this, exception, null)

    fun processCheckedOutOrder(checkedOutOrder: Order?) {
        setCheckedOutOrder(this, checkedOutOrder, null)
    }

    fun handleCompletedOrder(completedOrder: Order?) {
        processCheckedOutOrder(completedOrder)
        showOrderComplete()
    }

    fun setupOrderConfirmation(pod: Int) {
        setPodNumber(pod)
        showCheckedOutPaymentCard(this, null)
    }

    fun getCurbsideCode(): String = curbsideNumber ?: ""

    // ---- Screens of the pods with a spot or a code ----

    fun initViews() {
        setClickListenersBody(this, Factory.makeJP(setOnClickListenerJoinPoint, this, this))
        // The toolbar's title and baseActivity, which setupRoaToolBar reads, are set first.
        setupToolbarTitle()
        setupRoaToolBar(this, null)
    }

    fun hideCheckInPrompt() {
        binding.orderConfirmationCheckInLayout.visibility = View.GONE
    }

    fun showCheckInCodeScreen() {
        binding.orderConfirmationCheckInCodeLayout.visibility = View.VISIBLE
        setIndex(podType)
    }

    fun setupPodFourViews() {
        showCurbsideLayout()
    }

    fun setupPod99Views() {
        showTableServiceViews(this, null)
    }

    fun showCurbsideDetailsPrompt() {
        binding.orderConfirmationSpotPickerLayout.visibility = View.VISIBLE
    }

    fun showCurbsideDetails() {
        binding.orderConfirmationSpotPickerCurbsideNumberTextView.text = curbsideNumber
        binding.orderConfirmationSpotPickerNumberLayout.visibility = View.VISIBLE
    }

    fun prepareTrackingData() {
        AnalyticsHelper.getInstance().putAnalyticsValue("order.pod", getPodName())
    }

    /** The counter's status line and title while the order is paid and received. */
    val promoText: String
        get() = mContext.getString(R.string.roa_order_will_be_ready_soon)

    val title: String
        get() = getPodName()
}
