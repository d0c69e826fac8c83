package com.ralnotra.order.fragment

/**
 * The basket holder of the light basket, which its screen shows and hides.
 */
class OrderBasketHideableHolderFragment : OrderBasketHolderFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): OrderBasketHideableHolderFragment = OrderBasketHideableHolderFragment()
    }
}
