package com.ralnotra.mcdcoreapp.common.util

import android.location.Location
import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import io.reactivex.disposables.CompositeDisposable

internal class LoginLocationObserver
/**
 * Creates an observer with the provided helper, [LocationHelper.OnLoginSuccessListener]
 * and [CompositeDisposable]
 *
 * @param helper                  to perform the location callback
 * @param onLoginSuccessListener  a cb to notify the consumer of the callback outcome
 * @param compositeDisposable     disposed once the callback is done
 */
(
        /**
         * The location helper that handles the location callback
         */
        private val helper: LocationHelper?,

        /**
         * Notify the consumer of the callback outcome
         */
        private val onLoginSuccessListener: LocationHelper.OnLoginSuccessListener?,

        /**
         * To dispose the used RxJava stuff
         */
        private val compositeDisposable: CompositeDisposable?
) : McDObserver<Location>() {
    // This path does not dispose the composite itself; it is handed on along with the listener.
    override fun onResponse(@NonNull currentLocation: Location) {
        LocationHelper.forwardLocationResponse(helper, currentLocation, onLoginSuccessListener, compositeDisposable)
    }

    // Login still completes without a location: the listener hears success before subscriptions
    // are released. onLoginSuccessListener must be non-null.
    override fun onError(@NonNull exception: McDException) {
        onLoginSuccessListener!!.callLoginSuccess()
        // A null composite is allowed, and an already disposed one is skipped.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose()
        }
    }
}
