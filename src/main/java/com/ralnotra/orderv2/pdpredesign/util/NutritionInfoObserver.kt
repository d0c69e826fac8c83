package com.ralnotra.orderv2.pdpredesign.util

import io.reactivex.observers.DisposableSingleObserver

/**
 * Hands a nutrition request's result to the product details screen: the item on success, the
 * failure otherwise.
 */
class NutritionInfoObserver<T>(
    private val onResult: (T) -> Unit,
    private val onFailure: (Throwable) -> Unit
) : DisposableSingleObserver<T>() {

    override fun onSuccess(t: T) = onResult(t)

    override fun onError(e: Throwable) = onFailure(e)
}
