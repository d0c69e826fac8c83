/*
 * Observes the restaurant lookup for a deal. A supported restaurant is passed on to either the
 * order-v2 outage update or the catalog download, chosen by AppCoreUtils.orderV2Enabled(). An
 * unsupported one gets an error notification and stops the indicator. On failure, user-facing
 * handling depends on showIndicator, but the breadcrumb and performance error are recorded in
 * every case.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel

/**
 * Receives the restaurant picked for a deal and continues the deal flow, or reports why it cannot.
 */
class DealBaseFragmentRestaurantObserver constructor(
  val fragment: DealBaseFragment,
  val info: OfferInfo,
  val showIndicator: Boolean,
  val propositionId: Long
) : McDObserver<Restaurant>() {

  override fun onError(e: McDException) {
    McDLog.d(e)
    // Indicator and fallback handling run only when this call showed the indicator.
    // Data-verification offers continue to the order screen despite the failure; other offers
    // record the catalog failure instead.
    if (showIndicator) {
      AppDialogUtilsExtended.stopActivityIndicator()
      if (!fragment.isDataVerificationOffer) {
        fragment.trackingViewModel.updateFulfillmentSwitch(
          OfferRewardBonusDetailBaseViewModel.FulfillmentSwitchLiveData.RESTAURANT_CATALOG_FAILED)
        // The numeric error code is converted to a string and tracked as the delivery error code,
        // together with the subtitle and body texts.
        AnalyticsHelper.getInstance().trackDeliveryError(e.errorCode.toString(),
          fragment.getString(R.string.offer_details_delivery_error_subtitle_text),
          fragment.getString(R.string.offer_details_delivery_error_text))
      } else {
        fragment.launchOrderActivity(info, false, false, showIndicator)
      }
    }
    // These reports sit outside the showIndicator check, so they run for every failure, including
    // silent ones where the user sees no message.
    BreadcrumbUtils.reportRestaurantInfoResponse(propositionId,
      e.errorCode)
    PerfAnalyticsInteractor.getInstance()
      .recordError(e, "");
  }

  override fun onResponse(response: Restaurant) {
    // With order v2 enabled the user gets the deal-specific unsupported-restaurant message, and
    // otherwise a generic error. The indicator is stopped only after the notification is posted.
    if (!DataSourceHelper.getRestaurantDataSourceInteractor().isRestaurantSupported(response)) {
      if (AppCoreUtils.orderV2Enabled()) {
        fragment.baseActivity!!.showErrorNotification(R.string.selected_restaurant_unsupported_deal,
          false, true, AlertType.ERROR);
      } else {
        fragment.baseActivity!!.showErrorNotification(R.string.error_generic, false, true, AlertType.ERROR)
      }
      AppDialogUtilsExtended.stopActivityIndicator()
    } else {
      // The indicator is not stopped on this branch. Both continuations receive the same four
      // values and take over the flow.
      if (AppCoreUtils.orderV2Enabled()) {
        fragment.updateOutageProductCodedOrderV2(response, info, showIndicator, propositionId)
      } else {
        fragment.downloadCatalogIfNeeded(response, info, showIndicator, propositionId)
      }
    }
  }

}
