package com.ralnotra.readyonarrival.view.fragment

import android.text.Html
import android.view.View
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM

class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener,
  OrderConfirmationActivity.OnRoaViewOrderClick {
  lateinit var viewModel: OrderConfirmationVM
  var restaurant: Restaurant? = null

  lateinit var order: Order
  var podType: Int = 0
  var curbsideNumber: String? = null
  lateinit var binding: FragmentRoaOrderConfirmationBinding
  var indicatorActive: Boolean = false
  var isDriveThru: Boolean = false
  var fromDeepLink: Boolean = false
  var forceStatusRefresh: Boolean = false
  var driveThruLinkHidden: Boolean = false
  var isAddressFallback: Boolean = false

  lateinit var productPriceInteractor: ProductPriceInteractor

  var needsAccessibilityFocus = false

  private fun updateLinkForPodType(podChanged: Int) {
    when (podChanged) {
      // 0: update link to front counter
      0 -> {
        // Cases 0, 4 and 99 change only the text, so a link hidden earlier stays hidden.
        binding.orderConfirmationLinkTextView.text =
          fragmentContext.getString(R.string.roa_podChange_frontCounter)
        binding.orderConfirmationLinkTextView.contentDescription = fragmentContext.getString(R.string.roa_accessibility_counter_link)
      }

    // 1: show the drive-thru link unless it is hidden
      1 -> if (isDriveThru) {
        // When the drive-thru link is hidden, that wins over showing it.
        if (driveThruLinkHidden) {
          binding.orderConfirmationLinkTextView.visibility = View.GONE
        } else {
          binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
          binding.orderConfirmationLinkTextView.text = fragmentContext.getString(R.string.roa_podChange_driveThru)
          binding.orderConfirmationLinkTextView.contentDescription = fragmentContext.getString(R.string.roa_podChange_driveThru)
        }
      } else {
        // The link's text is not set here, so it keeps whatever text it had before.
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
          fragmentContext.getString(R.string.roa_podChange_curbside)
        binding.orderConfirmationLinkTextView.contentDescription = fragmentContext.getString(R.string.roa_accessibility_curbside_link)
      }

      // Pod 6 hides the link and leaves its text as it was.
      6 -> {
        binding.orderConfirmationLinkTextView.visibility = View.GONE
      }

      99 -> {
        binding.orderConfirmationLinkTextView.text = fragmentContext.getString(R.string.roa_podChange_tableService)
        binding.orderConfirmationLinkTextView.contentDescription = fragmentContext.getString(R.string.roa_do_not_want_table_service_accessibility)
      }

      else -> {
        // do nothing
      }
    }
  }

  private fun onGetHelpClicked() {
    showGetHelp()
    // The restaurant id is added to the analytics context only when a restaurant is known.
    if (null != restaurant) {
      AnalyticsHelper.getInstance().setContextData("restaurant.id", restaurant!!.id)
    }
    // The content name is cleared before the beacon, so no earlier screen name goes with it.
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
    // curbsideNumber should be set before this runs, because it fills both the number view and
    // this sentence.
    binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text = String.format(fragmentContext.getString(R.string.roa_curbside_bring_it_to_spot_android), curbsideNumber)
    binding.orderConfirmationCurbsideTableServiceTextView.text = fragmentContext.getString(R.string.roa_order_almost_ready_status)
    binding.orderConfirmationCurbsideTableServiceTextView.contentDescription = fragmentContext.getString(R.string.roa_order_almost_ready_status) + ", " + fragmentContext.getString(R.string.title_accessibility_heading)
    binding.orderConfirmationOrderReceivedTextView.text = fragmentContext.getString(R.string.roa_at_a_curbside_spot_android)
    binding.orderConfirmationOrderReceivedTextView.contentDescription = fragmentContext.getString(R.string.roa_accessibility_completed) + ", " + fragmentContext.getString(R.string.roa_at_a_curbside_spot_android) + ", " + fragmentContext.getString(R.string.roa_accessibility_one_of_three)
    binding.orderConfirmationThankYouTextView.text = fragmentContext.getString(R.string.roa_thanku_enjoy)
    binding.orderConfirmationThankYouTextView.contentDescription = fragmentContext.getString(R.string.roa_thanku_enjoy) + ", " + fragmentContext.getString(R.string.roa_accessibility_three_of_three)
    // Once the car is at a curbside spot, the pod-change link is hidden.
    binding.orderConfirmationLinkTextView.visibility = View.GONE
    binding.orderConfirmationCurbsideArrivedLayout.visibility = View.VISIBLE
  }

  private fun completeRoaOrder(orderStatus: Int) {
    indicatorActive = false
    // The order is swapped for the one stored under orderStatus; the cast throws if that entry is
    // null or is not an Order.
    order = DataPassUtils.getInstance().getData(orderStatus) as Order
    setIndex(podType)
    // These completion flags are set even for an expired order. The completion status also decides
    // whether the non-drive-thru link in updateLinkForPodType is shown.
    AppCoreUtils.setROAOrderCompletionStatus(true)
    AppCoreUtils.setROAOrderCompletionConfirmationFlow(true)
    AppCoreUtils.setRoaLogsOrderCompletion(true)
    // Only an unexpired order gets the completed-order handling.
    if (!RoaConfigHelper.isROAOrderExpired(order)) handleCompletedOrder(order)
    // The pending flag and the kitchen cache entry are cleared whether or not the order expired.
    OrderHelperExtended.setPendingOrderForROA(false)
    DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_ORDER_IN_KITCHEN")
  }

  private fun announceTableServiceNumber() {
    // The step labels run one, two and three of three across the received, number and thank-you
    // views. Traversal puts this number before the thank-you text to keep that order.
    binding.orderConfirmationTableServiceNumberTextView.setContentDescription(fragmentContext.getString(R.string.roa_accessibility_completed) + ", " + curbsideNumber + fragmentContext.getString(R.string.roa_your_tableservice_number) + ", " + fragmentContext.getString(R.string.roa_accessibility_two_of_three))
    AccessibilityUtil.setAccessibilityTraversalBefore(requireActivity().findViewById(R.id.orderConfirmationTableServiceNumberTextView),
                                      requireActivity().findViewById(R.id.orderConfirmationThankYouTextView))
    // Focus is requested once per time the flag is raised. It is then cleared so later refreshes
    // don't pull focus back.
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
    binding.orderConfirmationOrderReceivedTextView.text = fragmentContext.getString(R.string.roa_order_paid)
    binding.orderConfirmationThankYouTextView.text = fragmentContext.getString(R.string.roa_go_to_drive_thru)
    binding.orderConfirmationStoreAddressHeadingTextView.text = fragmentContext.getString(R.string.roa_go_to)
    binding.orderConfirmationThankYouTextView.contentDescription = fragmentContext.getString(R.string.roa_go_to_drive_thru) + ", " + fragmentContext.getString(R.string.roa_accessibility_three_of_three)
  }

  private fun checkRoaOrderStatus() {
    // Arguments may be absent, and then no host name is matched.
    val hostName = if (arguments != null) arguments!!.getString("HOSTNAME") else null
    // The precedence matters here: forceStatusRefresh alone is enough, while otherwise drive-thru
    // (or the place-order-now switch) must also come from a deep link whose HOSTNAME is
    // roaSpotPicker, in any letter case.
    if (forceStatusRefresh || (isDriveThru || AppCoreUtils.getPlaceOrderNowClickedToSwitchOnPremise()) && fromDeepLink && hostName != null && hostName.equals("roaSpotPicker", ignoreCase = true)) {
      // An order already in the kitchen is only shown as such; the release call is made only when
      // it is not.
      if (OrderHelper.isRoaOrderInKitchen()) { //Order is in kitchen
        showOrderInKitchen()
      } else {
        viewModel.callReleaseApi(podType, order, true)
      }
    }
  }

  var paymentDetailsHtml: String? = null

  /**
   * Hiding also hides the map/status image, but showing leaves that image as it was.
   */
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
    // Cash or unpaid orders get a pay-at-pickup line. Pod 0's name is lowercased to fit inside the
    // sentence.
    if (AppCoreUtils.isCashOrder() || !order.baseCart.isPaidOrder) {
      paymentDetailsHtml = "<b>" + fragmentContext.getString(R.string.pay) + "</b> " + String.format(
          fragmentContext.getString(R.string.roa_pay_with_cash_price_at_pod_android),
          productPriceInteractor.getPriceWithCurrencyFormat(order.baseCart.totalValue),
          if (podType == 0) getPodName().toLowerCase() else getPodName())
      // fromHtml is needed because the string carries bold tags.
      binding.orderConfirmationPaymentDetailsTextView.text = Html.fromHtml(paymentDetailsHtml)
      binding.orderConfirmationPaymentDetailsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_paywithcashicon, 0, 0, 0)
    } else {
      // In this branch the icon is not updated, so it keeps its previous drawable.
      if (isWithinDeliveryRange(order.baseCart.totalValue)) {
        paymentDetailsHtml = "<b>" + fragmentContext.getString(R.string.order_checkout_nopayment_title) + "</b>"
      } else {
        // Only the first payment is named, so a paid order must hold at least one payment or
        // get(0) throws.
        paymentDetailsHtml = "<b>" + fragmentContext.getString(R.string.roa_paid) + "</b> " + productPriceInteractor.getPriceWithCurrencyFormat(order.baseCart.totalValue) + " " + fragmentContext.getString(R.string.roa_with) + " " + DataSourceHelper.getPaymentModuleInteractor().getPaymentMethodName(order.baseCart.getPayments().get(0).getSchemaId()) + " " + getPaymentSuffix(vehicleInfo)
        binding.orderConfirmationPaymentDetailsTextView.setCompoundDrawablesWithIntrinsicBounds(DataSourceHelper.getPaymentModuleInteractor().getPaymentIconResource(order.baseCart.getPayments().get(0).getSchemaId(), order.baseCart.getPayments().get(0).getNickName(), ""), 0, 0, 0)
      }
      binding.orderConfirmationPaymentDetailsTextView.text = Html.fromHtml(paymentDetailsHtml)
    }
  }

  /**
   * Updates the screen after the pickup method of the order has changed.
   */
  fun refreshAfterPodChange(orderStatus: Int) {
    // The pod number is set before the order state so the state is applied to the new pod.
    // Activity indicators are stopped only after the views are refreshed.
    setPodNumber(orderStatus)
    stopTimer()
    setOrderState(orderStatus)
    updatePodChangeState(AppCoreUtils.getPostCheckoutPodChanged())
    // The address fallback is applied before the tap action and the view refresh.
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
    binding.orderConfirmationOrderReceivedTextView.text = fragmentContext.getString(R.string.roa_order_prepped)
    binding.orderConfirmationOrderReceivedTextView.contentDescription = fragmentContext.getString(R.string.roa_accessibility_completed) + ", " + fragmentContext.getString(R.string.roa_order_prepped) + ", " + fragmentContext.getString(R.string.roa_accessibility_one_of_three)
    binding.orderConfirmationThankYouTextView.text = fragmentContext.getString(R.string.roa_bringing_your_order)
    binding.orderConfirmationThankYouTextView.contentDescription = fragmentContext.getString(R.string.roa_bringing_your_order) + ", " + fragmentContext.getString(R.string.roa_accessibility_three_of_three)
    binding.orderConfirmationSpotPickerImageView.setImageResource(R.drawable.ic_curbside_empty_spotpicker_number)
    // Requires restaurant to be set, or the !! throws.
    binding.orderConfirmationSpotPickerImageView.contentDescription = fragmentContext.getString(R.string.roa_accessibility_current) + ", " + fragmentContext.getString(R.string.roa_at_store) + " " + restaurant!!.address.addressLine1 + ", " + fragmentContext.getString(R.string.roa_accessibility_two_of_three)
    updateSpotPickerViews()
    // A cached pod-close error (default false) replaces the find-a-spot text with the pod-closed
    // message.
    if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_SPOT_WITH_POD_CLOSE_ERROR",
            false)) {
      showPodClosedViews()
      binding.orderConfirmationCurbsideTableServiceTextView.text = String.format(fragmentContext.getString(R.string.roa_pod_closed_this_time_android), fragmentContext.getString(R.string.roa_pod_curbside_text))
      binding.orderConfirmationCurbsideTableServiceTextView.contentDescription = fragmentContext.getString(R.string.roa_pod_closed_this_time_android) + ", " + fragmentContext.getString(R.string.title_accessibility_heading)
    } else {
      binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text = fragmentContext.getString(R.string.roa_bring_your_order_soon)
      binding.orderConfirmationCurbsideTableServiceTextView.text = fragmentContext.getString(R.string.roa_find_a_curbside_spot)
      binding.orderConfirmationCurbsideTableServiceTextView.contentDescription = fragmentContext.getString(R.string.roa_find_a_curbside_spot) + ", " + fragmentContext.getString(R.string.title_accessibility_heading)
    }
    binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
    binding.orderConfirmationCurbsideTableServiceLayout.visibility = View.VISIBLE
    binding.orderConfirmationSpotPickerLayout.visibility = View.VISIBLE
    binding.orderConfirmationPickupDetailsLayout.visibility = View.GONE
  }
}
