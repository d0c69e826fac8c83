package com.ralnotra.loyalty.dashboard.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.loyalty.dashboard.model.BonusProduct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

/**
 * Finds the products of a menu category (a bonus's featured category) through the ordering SDK.
 * A missing category or a failed lookup gives an empty list.
 */
class CategoryResolver {

    /** What a resolved list holds. */
    enum class ItemType { PRODUCT }

    /** Receives the products of a category, or the error of the lookup. */
    interface CategoryListener {
        fun onSuccess(list: List<BonusProduct>?, itemType: ItemType?, menuCategory: MenuCategory?)
        fun onError(mcDException: McDException?)
    }

    fun getProductFromCategory(categoryId: Long?, onResult: (List<BonusProduct>) -> Unit): Disposable {
        if (categoryId == null) {
            onResult(emptyList())
            return Disposables.disposed()
        }
        return OrderingManager.getInstance().getProductsByCategory(categoryId.toInt())
            .firstOrError()
            .map { products -> products.map { BonusProduct(it.id, it.productName ?: "") } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { onResult(emptyList()) })
    }
}
