/*
 * Tests several helpers that share the configuration and the local cache: Google Pay readiness and
 * the funding source, sugar tax disclaimers, the cache's expiring objects, retrying orphaned
 * calls, matching points of distribution, picking post-purchase campaigns, the suggestive sell
 * session id, and the no-connection screen's retry. setUp installs a context and a cache data
 * source before each test, and a StartState captured per instance is restored after it.
 */
package com.ralnotra.mcdcoreapp

import android.app.Application
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.POD
import com.ralnotra.app.StartState
import com.ralnotra.common.util.RetryOrphanObserver
import com.ralnotra.domain.payments.PaymentDomainImpl
import com.ralnotra.mcdcoreapp.aet.PostPurchaseCampaignList
import com.ralnotra.mcdcoreapp.aet.util.PostPurchaseHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DYSessionIdHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarDisclaimerManager
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.google.gson.Gson
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralnotra.mcdcoreapp.common.fragment.NoWifiFragment
import com.ralnotra.mcdcoreapp.common.interfaces.OnRetryStatusListener
import org.junit.After
import org.robolectric.Robolectric
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

/**
 * Google Pay, the sugar tax disclaimers, the cache with expiry, the retry of orphaned calls and
 * the product's points of distribution.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McdSupportRulesTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
    }

    @Test
    fun googlePayIsNeverReadySoAPreferredGooglePayDoesNotFundTheOrder() {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", true)
        var answer: Boolean? = null
        // answer is checked straight after this call with no looper idling, so the callback is
        // expected to run before checkIsReadyToPay returns.
        GooglePayHelper.getInstance().checkIsReadyToPay(null, RuntimeEnvironment.getApplication(), false,
            object : GooglePayHelper.GooglePayCallback {
                override fun onResult(isAvailable: Boolean, paymentMethod: PaymentMethod?,
                                      googlePayConfiguration: GooglePayConfiguration?) {
                    answer = isAvailable
                }
            })

        assertEquals(false, answer)
        assertTrue(GooglePayHelper.getInstance().isGooglePayPreferred())
        assertFalse(GooglePayHelper.getInstance().isGooglePaySelected())
        // Google Pay is preferred but not selected, so the preselected source is expected to fall
        // back to the Adyen provider with no method id.
        val source = PaymentDomainImpl().buildPreselectedFundingSource(null, RuntimeEnvironment.getApplication(), "")
        assertEquals("Adyen", source.providerID)
        assertNull(source.methodID)
    }

    @Test
    fun sugarDisclaimersComeFromTheConfiguration() {
        val manager = SugarDisclaimerManager.getInstance()
        // Before any configuration is loaded, the manager holds no disclaimers.
        assertTrue(manager.sugarDisclaimerIdModels.isEmpty())
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface": {"order": {"sugarTaxDisclaimers": {
            "isSugarDisclaimerEnabled": true,
            "disclaimers": [{"disclaimerId": 2, "titleKey": "t2", "textKeySingleProduct": "s2", "productSymbolKey": "p2"}]}}}}""")

        assertTrue(manager.isSugarDisclaimerEnabled())
        // single() fails unless exactly one disclaimer was read from the configuration.
        val model = manager.sugarDisclaimerIdModels.single()
        assertEquals(2, model.disclaimerId)
        assertEquals("s2", model.textKeySingleProduct)
        assertEquals("p2", model.productSymbolKey)
    }

    @Test
    fun anObjectPutWithExpiryIsReadUntilItExpires() {
        val cache = DataSourceHelper.getLocalCacheManagerDataSource()
        cache.putObject("fresh", "value", 60_000L)
        // An expiry of -1 is expected to count as already expired, so reading "stale" gives null
        // while "fresh" is still returned.
        cache.putObject("stale", "value", -1L)

        assertEquals("value", cache.getObjectWithExpiry("fresh", String::class.java))
        assertNull(cache.getObjectWithExpiry("stale", String::class.java))
    }

    @Test
    fun onlyTheOrphanErrorIsRetriedAndOnlyAsOftenAsAllowed() {
        val orphanCalls = AtomicInteger()
        // Flowable.defer runs its lambda on each subscription, so the counter counts attempts.
        // With error code -10043 and RetryOrphanObserver(1), that is the first call plus one
        // retry, 2 in total. Error code -1 is not retried, so it stays at 1.
        Flowable.defer { orphanCalls.incrementAndGet(); Flowable.error<Int>(McDException(-10043)) }
            .retryWhen(RetryOrphanObserver(1)).test().awaitTerminalEvent()
        assertEquals(2, orphanCalls.get())

        val otherCalls = AtomicInteger()
        Flowable.defer { otherCalls.incrementAndGet(); Flowable.error<Int>(McDException(-1)) }
            .retryWhen(RetryOrphanObserver(1)).test().awaitTerminalEvent()
        assertEquals(1, otherCalls.get())
    }

    @Test
    fun aProductIsAvailableOnlyAtItsOwnPointsOfDistribution() {
        val counter = POD()
        // The product's only POD has sale type 0. Sale type 1 and a null POD list are both
        // expected to give false.
        counter.saleTypeId = 0
        assertTrue(AppCoreUtils.isProductAvailableInPOD(listOf(counter), 0))
        assertFalse(AppCoreUtils.isProductAvailableInPOD(listOf(counter), 1))
        assertFalse(AppCoreUtils.isProductAvailableInPOD(null, 0))
    }

    @Test
    fun anOrderQualifiesForTheRunningCampaignsItMeetsByPriority() {
        // This window runs from 2000 to 2099 for the whole day. The "over" campaign ended on
        // 01/02/2000 and is expected to be left out.
        val always = """"dateFormats": [{"startDate": "01/01/2000", "endDate": "12/31/2099", "timeRange": {"startTime": "00:00", "endTime": "23:59"}}]"""
        val campaigns = Gson().fromJson("""{"campaigns": [
            {"campaignInfo": {"name": "product"}, "criteria": {"priority": 2, "productCodes": [100], $always}},
            {"campaignInfo": {"name": "subtotal"}, "criteria": {"priority": 1, "cartPriceThresholds": [5.0], $always}},
            {"campaignInfo": {"name": "other product"}, "criteria": {"priority": 0, "productCodes": [7], $always}},
            {"campaignInfo": {"name": "over"}, "criteria": {"priority": 0, "cartPriceThresholds": [1.0],
                "dateFormats": [{"startDate": "01/01/2000", "endDate": "01/02/2000", "timeRange": {"startTime": "00:00", "endTime": "23:59"}}]}}
            ]}""", PostPurchaseCampaignList::class.java)
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("POST_PURCHASE_CAMPAIGNS", campaigns)
        val product = CartProduct()
        product.productCode = 100

        // postPurchaseEnabled is not set yet, so no campaign qualifies even though the cart meets
        // some criteria.
        PostPurchaseHelper.findEligibleCampaign(listOf(product), null, "A1", 6.0)
        assertTrue(PostPurchaseHelper.qualifiedCampaigns!!.isEmpty())

        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface": {"postPurchaseEnabled": true}}""")
        PostPurchaseHelper.findEligibleCampaign(listOf(product), null, "A1", 6.0)
        // In a 6.0 cart holding product 100, "subtotal" (threshold 5.0, priority 1) and "product"
        // (code 100, priority 2) qualify and come in ascending priority order. "other product"
        // needs code 7, which the cart does not hold.
        assertEquals(listOf("subtotal", "product"), PostPurchaseHelper.qualifiedCampaigns!!.map { it.campaignInfo.name })
    }

    @Test
    fun theSuggestiveSellSessionLastsUntilANewOneStarts() {
        // Reading the id twice gives the same value; only createNewDYSessionId replaces it.
        val first = DYSessionIdHelper.getDYSessionId()
        assertEquals(first, DYSessionIdHelper.getDYSessionId())
        val next = DYSessionIdHelper.createNewDYSessionId()
        assertFalse(first == next)
        assertEquals(next, DYSessionIdHelper.getDYSessionId())
    }

    class RetryHost : FragmentActivity(), OnRetryStatusListener {
        /**
         * calls records the listener callbacks in the order they arrive, so the test can check
         * their sequence.
         */
        val calls = ArrayList<String>()
        override fun onRetryStarted() { calls.add("started") }
        override fun onRetry() { calls.add("retry") }
    }

    @Test
    fun theNoConnectionScreensRetryTellsTheHostItStartsThenReloads() {
        val host = Robolectric.buildActivity(RetryHost::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its retry button can be found straight
        // away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NoWifiFragment()).commitNow()
        host.findViewById<View>(R.id.no_wifi_retry).performClick()
        // The host is expected to hear onRetryStarted before onRetry.
        assertEquals(listOf("started", "retry"), host.calls)
    }
}
