package com.ralnotra.mcdcoreapp.common.util

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.listeners.McDListener
import io.reactivex.disposables.CompositeDisposable

/**
 * Each outcome reaches the listener first, then the composite is disposed. listener must be
 * non-null or either callback throws before disposal.
 */
internal class RestaurantListCompletionObserver
/**
 * Instantiates the observer with the provided listener and composite disposable
 *
 * @param listener        to notify the consumer about the callback outcome
 * @param compDisposable  disposed once the callback is done
 */
(
        /**
         * Notify the consumer about the callback outcome
         */
        private val listener: McDListener<List<Restaurant>?>?,

        /**
         * Disposable to clear RxJava related subscribers
         */
        private val compDisposable: CompositeDisposable?) : McDObserver<List<Restaurant>>() {
    // An empty list is delivered as is, not as an error.
    override fun onResponse(@NonNull response: List<Restaurant>) {
        listener!!.onResponse(response, null, null)
        if (compDisposable != null && !compDisposable.isDisposed()) {
            compDisposable.dispose()
        }
    }

    override fun onError(@NonNull ex: McDException) {
        listener!!.onResponse(null, ex, null)
        if (compDisposable != null && !compDisposable.isDisposed()) {
            compDisposable.dispose()
        }
    }

}
