/*
 * Reads string product IDs from a callable function result and converts them to integers. It
 * fetches those products from the restaurant menu data source on the io scheduler. The result
 * passes through OrderHelper.sortProductsByIds with the parsed ID order and reaches the observer
 * on the main thread.
 */
package com.ralnotra.order.util

import com.google.android.gms.common.util.ArrayUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.functions.HttpsCallableResult
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.order.datasource.RestaurantMenuDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ProductIdsSuccessListener(
        private val restaurantMenuDataSource: RestaurantMenuDataSource,
        private val productListObserver: McDObserver<List<*>>
) :
        OnSuccessListener<HttpsCallableResult> {
        override fun onSuccess(httpsCallableResult: HttpsCallableResult) {
            val result = httpsCallableResult.data
            // A result that is not a list ends here without calling the observer.
            if (result is List<*>) {
                val rawIDs = ArrayList<Int>()
                for (id in result) {
                    // Non-string and empty entries are skipped, keeping the order of the rest.
                    if (id is String && AppCoreUtils.isNotEmpty(id)) {
                        // A non-numeric string makes Integer.valueOf throw, so no fetch starts.
                        rawIDs.add(Integer.valueOf(id))
                    }
                }
                restaurantMenuDataSource.getProductsByIds(ArrayUtils.toPrimitiveArray(rawIDs))
                        .subscribeOn(Schedulers.io())
                        .flatMap { products -> OrderHelper.sortProductsByIds(products, rawIDs) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(productListObserver)
            }
        }
    }
