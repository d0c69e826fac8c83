package com.ralnotra.order.fragment

import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The details of an order.
 */
class OrderDetailsFragment : McDBaseFragment()
