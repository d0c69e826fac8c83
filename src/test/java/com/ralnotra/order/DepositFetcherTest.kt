package com.ralnotra.order

import com.ralnotra.androidsdk.restaurant.network.model.Deposit
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.presenter.DepositFetcherImplementor
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A product's deposit comes from the restaurant's deposit under the product's deposit code: its
 * price as the value and the priced words shown beside the product; other codes have none.
 */
@RunWith(RobolectricTestRunner::class)
class DepositFetcherTest {

    @Test
    fun depositIsFoundByTheProductsDepositCode() {
        val bottle = Deposit().apply { productCode = "D25"; price = 0.25 }
        val store = Restaurant().apply { deposits = RealmList(Deposit().apply { productCode = "D15"; price = 0.15 }, bottle) }
        val fetcher = DepositFetcherImplementor()

        val data = fetcher.getDepositData(store, "D25")!!
        assertEquals("0.25", data.depositValue)
        val price = DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(0.25)
        assertEquals("plus $price deposit", data.depositInfo)
        assertNull(fetcher.getDepositData(store, "D99"))
        assertNull(fetcher.getDepositData(store, null))
    }
}
