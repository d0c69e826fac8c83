package com.ralnotra.order.fragment

import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The order's basket: the products and offers in the cart.
 */
class OrderBasketFragment : McDBaseFragment()
