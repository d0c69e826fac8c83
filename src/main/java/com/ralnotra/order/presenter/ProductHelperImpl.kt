package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.view.ProductHelperView

/**
 * The product screen's favourite requests; their observers (FavoriteRemovalObserver,
 * FavoriteProductRefreshObserver) answer the view through the static members below.
 */
class ProductHelperImpl(private val view: ProductHelperView) {

    /**
     * The products that can be listed: those that stand for a catalog product. Works on the list
     * it is given (callers pass a copy) and returns it.
     */
    fun prepareProducts(products: ArrayList<McdProduct>): List<McdProduct> {
        products.removeAll { it.product == null }
        return products
    }

    companion object {

        @JvmStatic
        fun getView(presenter: ProductHelperImpl): ProductHelperView = presenter.view

        /**
         * A failed request ends the progress; with showError its localized message is shown.
         */
        @JvmStatic
        fun handleException(presenter: ProductHelperImpl, exception: McDException, showError: Boolean) {
            McDLog.error(exception)
            presenter.view.hideProgress()
            if (showError) {
                presenter.view.showErrorMessage(McDMiddlewareError.getLocalizedMessage(exception))
            }
        }
    }
}
