/*
 * Observes the request that adds a deal to the basket. A returned CartOffer goes to the fragment's
 * addOfferToCart. A failure is logged, the activity indicator is stopped, an error notification is
 * shown, and an ordering-deal breadcrumb is recorded with the offer's proposition ID and
 * fulfillment types.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * Handles the result of adding a deal to the basket and records a breadcrumb on failure.
 */
class DealBaseFragmentBasketObserver constructor(
  val fragment: DealBaseFragment,
  val info: OfferInfo,
  val showIndicator: Boolean
) : McDObserver<CartOffer>() {

  override fun onResponse(response: CartOffer) {
    // Passes false as the last argument, while the offer variant of this observer passes true;
    // that is the only difference between their success paths.
    fragment.addOfferToCart(response, info, showIndicator, false)
  }

  override fun onError(e: McDException) {
    McDLog.d(e)
    AppDialogUtilsExtended.stopActivityIndicator()
    fragment.baseActivity!!.showErrorNotification(fragment.getString(R.string.error_add_to_basket),
      false, true, AlertType.ERROR);
    BreadcrumbUtils.reportOrderingDealError(
      info.propositionId, fragment.getString(R.string.error_add_to_basket),
      BreadcrumbUtils.joinFulfillmentTypes(info.fulfillmentTypes)
    )
  }
}
