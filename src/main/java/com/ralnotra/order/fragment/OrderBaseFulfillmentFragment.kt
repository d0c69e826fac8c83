package com.ralnotra.order.fragment

import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The base of the order wall (OrderFragment): what it takes over from the fulfillment screens.
 */
abstract class OrderBaseFulfillmentFragment : McDBaseFragment(), OrderBaseFulfillmentFragmentView {
}
