package com.ralnotra.order.fragment

import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The totals of an order's summary.
 */
class OrderTotalSummaryFragment : McDBaseFragment()
