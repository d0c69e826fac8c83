/*
 * Drives the SDK's offer, ordering, address and delivery managers as a signed-in customer against
 * the local backend from TestBackend, blocking on every call through onWorker. Each test signs in
 * first. Afterwards it logs out and restores the recorded start state, so points, wallet and
 * addresses begin the same in every test. Refusals are checked by error code through refusal,
 * which unwraps the worker's failure down to the SDK exception.
 */
package com.ralnotra.app.backend

import android.location.Location
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.address.AddressManager
import com.ralnotra.androidsdk.address.network.model.CustomerAddress
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo
import com.ralnotra.androidsdk.offer.network.model.OfferRequestParam
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

/** Loyalty points, deals, addresses and delivery fees of a signed-in customer against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendDealsTest {

    /**
     * Built when JUnit creates the test instance, before setUp signs in, so restore brings back
     * the state from before the sign-in.
     */
    private val start = StartState()

    private val offers = OfferManager.getInstance()

    @Before
    fun setUp() {
        TestBackend.signIn("Cy")
    }

    @After
    fun tearDown() {
        // blockingGet waits for the logout on the worker, so restore only begins once the session
        // has ended.
        onWorker { AccountManager.createAccountRequest().logout().blockingGet() }
        start.restore()
    }

    @Test
    fun anOrderEarnsPointsThatARewardSpends() {
        val ordering = OrderingManager.getInstance()
        assertTrue(onWorker { ordering.loadMenu(1001, true, null).blockingGet() })
        onWorker { ordering.clearBasket().blockingGet() }
        val burgers = CartProduct()
        burgers.setProductCode(101)
        burgers.setQuantity(2)
        onWorker { ordering.addProduct(burgers).blockingGet() }
        // Prices the basket of two of product 101 at restaurant 1001; only its totalValue is kept.
        val total = onWorker { ordering.requestCart(1001, 1, true, 0, null, false).blockingGet() }.totalValue
        val payment = OrderPayment()
        payment.setPaymentMethodId(1)
        val info = OrderRequestInfo()
        info.setPayment(payment)
        onWorker { ordering.placeOrder(info, 1001).blockingGet() }
        // Points follow the dollar total at 100 a dollar: 13.04 gives Math.round(1304.0) = 1304,
        // and rounding keeps floating error in 13.04 * 100 from dropping a point.
        assertEquals("13.04 paid, 100 points a dollar", 1304, Math.round(total * 100).toInt())
        assertEquals(1304, onWorker { offers.fetchPointsInfo(true).blockingGet() }.totalPoints)

        // Offer 6001 costs 600 points, so the balance falls from 1304 to 704; its redemption code
        // has six characters.
        val coffee = onWorker { offers.redeemOffer(6001, null, null, false, null).blockingGet() }
        assertEquals(6, coffee.randomCode.length)
        assertEquals(704, onWorker { offers.fetchPointsInfo(true).blockingGet() }.totalPoints)
        // With 704 points left, offer 6003 at 3000 points is refused with 40080 and is not
        // redeemed.
        assertEquals("a burger costs 3000 points", 40080, refusal { offers.redeemOffer(6003, null, null, false, null).blockingGet() })
        val history = onWorker { offers.fetchTransactionHistory("", null, null, null).blockingGet() }.transactionHistoryDetails
        // History lists the newest entry first: the redemption as -600, then the 1304 earned by
        // the order.
        assertEquals(listOf(-600, 1304), history.map { it!!.points })
    }

    @Test
    fun aDealRedeemedGivesItsCodeAndAMissedVisitCountsOnce() {
        val wallet = onWorker { offers.fetchParentOffer(OfferRequestParam()).blockingGet() }.offers
        assertEquals(listOf(5001L, 5002L, 5003L), wallet.map { it!!.offerId })
        val fries = onWorker { offers.redeemOffer(5001, null, null, false, null).blockingGet() }
        // The redemption's pId, narrowed to Int, looks the redemption up again, and it must carry
        // the same code and offer.
        val detail = onWorker { offers.fetchRedemptionDetail(fries.pId.toInt(), null).blockingGet() }
        assertEquals(fries.randomCode, detail.randomCode)
        assertEquals(5001L, detail.offerId)

        val visit = LogMissedVisitInfo()
        visit.setStoreId("1002")
        visit.setOrderNumber("A-17")
        visit.setTotalOrderAmount("6.50")
        onWorker { offers.logMissedVisit(visit).blockingGet() }
        // The visit's 6.50 total earns 650 points at 100 a dollar.
        assertEquals(650, onWorker { offers.fetchPointsInfo(true).blockingGet() }.totalPoints)
        // Logging the same store and order number again is refused with 40081, so the visit counts
        // once.
        assertEquals(40081, refusal { offers.logMissedVisit(visit).blockingGet() })
    }

    @Test
    fun anAddressKeptGetsADeliveryFeeFromItsDistance() {
        val home = CustomerAddress()
        home.setAddressLine1("5 Broad Street")
        home.setAddressType("Home")
        home.setPlaceId("place-5-broad")
        home.setLatitude(40.7066)
        home.setLongitude(-74.0110)
        onWorker { AddressManager.getInstance().addAddress(home).blockingGet() }
        // Only addresses of type Home are read back, and they must hold just the one added.
        val kept = onWorker { AddressManager.getInstance().getAddresses("summary", "Home").blockingGet() }
        assertEquals(listOf("5 Broad Street"), kept.map { it.addressLine1 })

        val there = Location("test")
        there.latitude = kept[0].latitude
        there.longitude = kept[0].longitude
        val quote = onWorker { DeliveryManagerUE.getInstance().getEtaAndFee("1001", there).blockingGet() }
        // 1.99 plus 0.50 for each of 0.81 km is 2.395, expected as 239 hundredths; the ETA is 13
        // minutes.
        assertEquals("1.99 + 0.50 a km for 0.81 km", 239, quote.fee.value)
        assertEquals(13, quote.eta.min)
        // Moving 0.105 degrees of latitude north, about 11.7 km, takes the point out of range of
        // restaurant 1001.
        there.latitude = 40.8116
        assertEquals("too far from Main Street", 40090, refusal { DeliveryManagerUE.getInstance().getEtaAndFee("1001", there).blockingGet() })
    }

    /**
     * Runs call on the worker and returns the error code of the first SDK exception in the
     * failure's cause chain. A call that succeeds fails the test with "not refused". A chain
     * without that exception reaches null and the !! throws a NullPointerException.
     */
    private fun refusal(call: () -> Any?): Int {
        try {
            onWorker(call)
        } catch (e: ExecutionException) {
            var cause: Throwable? = e
            while (cause !is McDException) cause = cause!!.cause
            return cause.errorCode
        }
        throw AssertionError("not refused")
    }
}
