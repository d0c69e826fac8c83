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
import com.ralnotra.readyonarrival.view.activity.FulfillmentSelectionActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderCancellationVM
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM
import java.util.Calendar

open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {

    lateinit var binding: FragmentRoaOrderConfirmationBinding
    var isFulfillmentScreenShown = false
    var isDriveThru = false
    var fromDeepLink = false
    var helpOpened = false
    var isFromRoaOrderTracker = false
    var forceStatusRefresh = false

    var currentOrderPodValue = 0

    private var mTitle: McDTextView? = null

    var needsAccessibilityFocus = false

    var isStartFoodGeofenceRequired = false
    var curbsideNumber: String? = null
    var restaurant: Restaurant? = null
    var order: Order? = null
    lateinit var productPriceInteractor: ProductPriceInteractor
    lateinit var customerProfile: CustomerProfile
    lateinit var viewModel: OrderConfirmationVM



    var paymentDetailsHtml: String? = null
    var checkedOutOrderLoaded = false
    lateinit var baseActivity: McDBaseActivityExtended
    var toolBar: McDToolBarView? = null

    var lastClickTime: Long = 0
    val orderStatusReceiver: BroadcastReceiver = OrderStatusReceiver(this)

    var podType: Int = 0

    var indicatorActive = false
    var isCancellationRequested = false
    var isCancellationInProgress = false
    lateinit var cancellationViewModel: OrderCancellationVM

    var fontScale: Float = 0f

    var originalTextSizes: MutableMap<TextView, Float> = java.util.HashMap()

    /**
     * Pods 0, 4 and 99 go straight to the fulfillment change screen. Pod 1 first fetches the order
     * status when a check-in code exists. Any other pod does nothing.
     */
    fun handlePodChange(pod: Int) {
        if (pod != 0) {
            if (pod == 1) {
                val currentOrder = order
                if (currentOrder != null && currentOrder.baseCart != null
                        && AppCoreUtils.isNotEmpty(currentOrder.baseCart.checkInCode)) {
                    AppDialogUtilsExtended.startActivityIndicator(requireActivity(), "")
                    viewModel.fetchOrderStatus(currentOrder.baseCart.checkInCode, true)
                    // The observer is attached only once. On later calls the existing observer
                    // receives the refreshed status, which avoids duplicate onOrderStatusChanged
                    // callbacks.
                    if (!viewModel.orderStatusLiveData.hasObservers()) {
                        viewModel.orderStatusLiveData.observe(viewLifecycleOwner) { status -> onOrderStatusChanged(status) }
                        return
                    }
                }
                return
            }
            if (pod != 4 && pod != 99) {
                return
            }
        }
        startFulfillmentChangeActivity()
    }

    fun startFulfillmentChangeActivity() {
        val intent = Intent(mContext, FulfillmentSelectionActivity::class.java)
        intent.putExtra("IS_FROM_ROA_CHANGE_PODS", true)
        // The store id is added only when a restaurant is set.
        restaurant?.let { intent.putExtra("POD_STORE", it.id) }
        // The current pod is cached before launch so the selection screen can read which pod the
        // change started from.
        DataSourceHelper.getLocalCacheManagerDataSource().putInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", podType)
        intent.putExtra("POD_STORE_NAME", DataSourceHelper.getLocalCacheManagerDataSource().getString(
                "LAST_NEAREST_STORE_NAME",
                null))
        startActivityForResult(intent, 1014)
    }

    fun buildCheckInData(pod: Int, curbsidePostNumber: Int): String? {
        val restaurantId = StoreHelper.getCurrentRestaurant().id.toInt()
        // Pod 0 always passes 0 as the post number, whatever is supplied. Pods 4, 6 and 99 pass
        // the supplied curbside number through.
        return when (pod) {
            0 -> buildQrCodeData(restaurantId,
                    AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), 0, 0,
                    OrderQRCodeSaleType.EAT_IN.integerValue())
            4 -> buildQrCodeData(restaurantId,
                    AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue(), 4, curbsidePostNumber,
                    OrderQRCodeSaleType.TAKEOUT.integerValue())
            6 -> buildQrCodeData(restaurantId,
                    AppCoreConstants.OrderPointOfDistribution.MC_EXPRESS.integerValue(), 0, curbsidePostNumber,
                    OrderQRCodeSaleType.UNUSED.integerValue())
            99 -> buildQrCodeData(restaurantId,
                    AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), 1, curbsidePostNumber,
                    OrderQRCodeSaleType.UNUSED.integerValue())
            else -> {
                McDLog.debug(TAG, "Un-used default case for Switch")
                null
            }
        }
    }

    private fun cacheCheckInModel(order: Order?) {
        // A null curbside number becomes 0. A non-numeric one makes parseInt throw
        // NumberFormatException.
        val curbsidePostNumber = if (curbsideNumber != null) Integer.parseInt(curbsideNumber) else 0
        // An unmapped podType yields null check-in data, and that null is still stored in the
        // model. The timestamp is the current epoch millis as a string.
        val model = CheckInDataModel(buildCheckInData(podType, curbsidePostNumber), curbsideNumber, getPodNameForIndex(podType), "" + Calendar.getInstance().timeInMillis, false, AppCoreUtils.getFulfillmentChannel(podType))
        // The order number is set only when a non-empty display number exists. Otherwise the model
        // keeps whatever CheckInDataModel defaults to.
        if (order != null && order.baseCart != null && order.baseCart.productionResponse != null && AppCoreUtils.isNotEmpty(order.baseCart.productionResponse.displayOrderNumber)) {
            model.setOrderNumber(order.baseCart.productionResponse.displayOrderNumber)
        }
        model.setIsROAOrder(true)
        model.setRoaOrderpodNumber(podType)
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("CHECK_IN_MODEL", model)
    }

    private fun setToolbarImportantForAccessibility(isAccEnabled: Boolean) {
        if (isAccEnabled) {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBar)
        } else {
            AccessibilityUtil.setImportantForAccessibilityNo(toolBar)
        }
    }

    fun showScreenForPod(pod: Int) {
        // On the first showing, pod 1 with a completed ROA order goes directly to the curbside
        // view. Every other case shows the fulfillment options first.
        if (!isFulfillmentScreenShown && !AppCoreUtils.getPlaceOrderNowClickedToSwitchOnPremise()) {
            if (pod == 1 && AppCoreUtils.getROAOrderCompletionStatus()) {
                isFulfillmentScreenShown = true
                showCurbsideView()
            } else {
                showFulfillmentOptions()
            }
        } else {
            // The flag is set even for a pod with no matching view, and in that case nothing is
            // shown.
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

    private fun addPromotionsAndOffers(
            productNames: java.util.ArrayList<String>,
            listOfPromotions: MutableList<String>,
            listOfOffers: MutableList<String>
    ) {
        // Calls run in a fixed order: promotions then offers with true, then promotions then
        // offers with false. Each list is skipped when it is empty.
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

    private fun addCartProductsFromProductSet(
            cartProductSetWrappers: List<ProductSetWrapper?>,
            index: Int,
            choiceNames: java.util.ArrayList<String>
    ) {
        // The index must be within the list's bounds. A null wrapper, or a null entry inside it,
        // is skipped.
        val productSetWrapper: ProductSetWrapper? = cartProductSetWrappers[index]
        if (null != productSetWrapper) {
            for (i in 0 until productSetWrapper.cartProductWrappers.size) {
                if (productSetWrapper.cartProductWrappers[i] != null) {
                    addCartProductWrapperToList(productSetWrapper.cartProductWrappers[i], choiceNames)
                }
            }
        }
    }

    fun onOrderStatusChanged(status: OrderStatus?) {
        if (status == null) {
            return
        }
        // A reverted or to-be-reverted payment shows status "2". FinalizedAttended shows status
        // "4" and hides the link. Any other status opens the fulfillment change screen instead.
        if ("PaymentReverted" != status.status && "PaymentToRevert" != status.status) {
            if ("FinalizedAttended" == status.status) {
                viewModel.updateOrderStatus(status)
                showOrderStatus("4", true)
                binding.orderConfirmationLinkTextView.visibility = View.GONE
            } else {
                startFulfillmentChangeActivity()
            }
        } else {
            showOrderStatus("2", false)
        }
    }

    companion object {
        @JvmField
        val TAG: String = OrderConfirmationFragment::class.java.name

        @JvmField
        var selectedChoiceProduct: CartProduct? = null

        // Follows nested choice selections down to the innermost selected product.
        @JvmStatic
        fun findSelectedChoice(product: CartProduct?): CartProduct? {
            // The result is kept in the shared selectedChoiceProduct field. When product is null
            // or not a CHOICES recipe, the value left by an earlier call is returned unchanged.
            if (product != null) {
                val recipeType = product.recipeType
                val choicesType = CartProduct.RecipeType.CHOICES
                if (recipeType == choicesType) {
                    if (AppCoreUtils.isNotEmpty(product.selectedChoices)) {
                        selectedChoiceProduct = product.selectedChoices[0]
                    }
                    // If this product has no selections and no earlier value exists, the search
                    // stops with null.
                    val choice = selectedChoiceProduct ?: return null
                    if (choice.recipeType == choicesType) {
                        // The return value is not needed because the recursive call updates
                        // selectedChoiceProduct itself. It goes one level deeper for each nested
                        // CHOICES product.
                        findSelectedChoice(selectedChoiceProduct)
                    }
                }
            }
            return selectedChoiceProduct
        }
    }

}
