package com.ralnotra.homedashboard.listener

import com.ralnotra.homedashboard.viewmodel.DealViewModel

/**
 * Told when a deal card of the home deals carousel is tapped.
 */
interface HomeDealListener {
    fun onDealItemTapped(dealViewModel: DealViewModel)
}
