/*
 * Resumes the deal flow after a Boolean request by calling handleAvailabilityAtStore with the
 * stored offer, restaurant and indicator flag.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

/**
 * Continues the offer flow once the request finishes, whether it succeeded or failed.
 */
class DealBaseFragmentBooleanObserver constructor(
  val fragment: DealBaseFragment,
  val info: OfferInfo,
  val restaurant: Restaurant,
  val showIndicator: Boolean,
) : McDObserver<Boolean>() {

  /**
   * Errors are only logged and then take the same path as onResponse, which also ignores its
   * Boolean value, so the request's outcome never changes what follows.
   */
  override fun onError(e: McDException) {
    McDLog.d(e)
    fragment.handleAvailabilityAtStore(info, restaurant, showIndicator)
  }

  override fun onResponse(response: Boolean) {
    fragment.handleAvailabilityAtStore(info, restaurant, showIndicator)
  }

}
