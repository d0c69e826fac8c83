/*
 * Builds the reward detail view model through the loyalty ViewModelFactory and drives two of its
 * entry points directly, reading the results from its LiveData. Each test first points
 * ApplicationContext at the Robolectric application and gives DataSourceHelper a deal module and a
 * local cache, then asks the factory for the view model.
 */
package com.ralnotra.loyalty

import android.app.Application
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.ViewModelFactory
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.offer.util.DealModuleImplementation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The reward detail screen's view model, as the loyalty factory makes it for the detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyRewardDetailTest {

    @Test
    fun aDeepLinkedRewardMissingFromTheActiveRewardsShowsTheRewardError() {
        // These helpers are set before the factory creates the view model, so it is built against
        // these instances.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setDealModuleInteractor(DealModuleImplementation())
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        val viewModel = ViewModelFactory.getInstance(RuntimeEnvironment.getApplication())
            .create(LoyaltyRewardDetailViewModel::class.java)
        val other = LoyaltyReward()
        other.offerPropositionId = 7
        other.points = 1500

        // The list holds only proposition 7 while 9 is asked for, so no reward matches; the error
        // flag must end true and the loader false.
        viewModel.handleRewardFromOfferPropositionID(listOf(other), 9)

        assertEquals(true, viewModel.getShowRewardError().value)
        assertEquals(false, viewModel.getShowLoader().value)
    }

    @Test
    fun aRewardWhoseProductsTheRestaurantLacksSaysSo() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setDealModuleInteractor(DealModuleImplementation())
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        val viewModel = ViewModelFactory.getInstance(RuntimeEnvironment.getApplication())
            .create(LoyaltyRewardDetailViewModel::class.java)

        // The product lookup the reward's product sets start answers with none of them.
        viewModel.productsByIdsObserver(emptyList(), "12").onResponse(emptyList())

        // The expected text is read from the string resource rather than written as a literal, so
        // the check does not depend on its wording.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.selected_restaurant_unsupported_deal),
            viewModel.getErrorMessage().value)
    }
}
