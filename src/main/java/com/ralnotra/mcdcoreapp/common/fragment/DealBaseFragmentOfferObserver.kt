/*
 * Observes the request that adds an offer to the basket. On success it forwards the CartOffer to
 * the fragment's addOfferToCart with true as the last argument. On failure it logs the error,
 * stops the activity indicator and shows an error notification.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * Handles the result of adding an offer to the basket.
 */
class DealBaseFragmentOfferObserver constructor(
  val fragment: DealBaseFragment,
  val info: OfferInfo,
  val showIndicator: Boolean
) : McDObserver<CartOffer>() {

  override fun onResponse(response: CartOffer) {
    fragment.addOfferToCart(response, info, showIndicator, true)
  }

  /**
   * Unlike the deal basket observer, this records no breadcrumb. fragment.baseActivity must be
   * non-null here, or the !! assertion throws.
   */
  override fun onError(e: McDException) {
    McDLog.d(e)
    AppDialogUtilsExtended.stopActivityIndicator()
    fragment.baseActivity!!.showErrorNotification(fragment.getString(R.string.error_add_offer_to_basket),
      false, true, AlertType.ERROR);
  }
}
