package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.order.model.ProductDepositData
import com.ralnotra.order.R
import com.ralnotra.order.interfaces.DepositFetcher
import com.ralnotra.order.util.StoreHelper

/**
 * The deposit charged with a product, from the restaurant's deposit list: the deposit whose product
 * code is the product's deposit code gives its price (the value, as text) and the words shown
 * beside the product ("plus 0.25 deposit").
 */
class DepositFetcherImplementor : DepositFetcher {

    /**
     * Null when there is no restaurant or deposit code, or the restaurant has no deposit under
     * that code.
     */
    fun getDepositData(store: Restaurant?, depositCode: String?): ProductDepositData? {
        if (store == null || depositCode.isNullOrEmpty()) return null
        val deposit = store.deposits?.firstOrNull { it.productCode == depositCode } ?: return null
        return ProductDepositData().apply {
            depositValue = deposit.price.toString()
            depositInfo = ApplicationContext.getContext().getString(R.string.order_deposit_info,
                DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(deposit.price))
        }
    }

    override fun getProductDeposit(store: Restaurant?, productId: String?): ProductDepositData? = getDepositData(store, productId)

    /** A deposit applies when the current restaurant charges any. */
    override fun isDepositRequired(): Boolean = !StoreHelper.getCurrentRestaurant()?.deposits.isNullOrEmpty()
}
