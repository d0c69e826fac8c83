package com.ralnotra.nutrition.viewmodel.observer

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreValueObserver

/**
 * Hands a nutrition request's result to the view model's callbacks: the value to onResponse, the
 * error (as an McDException) to onFailure.
 */
class NutritionObserver<T>(
    private val onSuccess: (T) -> Unit,
    private val onFailure: (McDException) -> Unit
) : CoreValueObserver<T>() {

    override fun onResponse(response: T) {
        onSuccess(response)
    }

    override fun onError(exception: McDException) {
        onFailure(exception)
    }
}
