/*
 * Ends the RxJava work held in a CompositeDisposable as soon as a location request finishes,
 * either with a location, which is ignored, or with an error, which is first passed to McDLog.d.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.location.Location
import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import io.reactivex.disposables.CompositeDisposable

internal class DisposeOnLocationObserver
/**
 * Instantiates the observer with the [CompositeDisposable] to handle RxJava
 * related resources
 *
 * @param compositeDisposable to dispose appropriately
 */
(private val compositeDisposable: CompositeDisposable?) : McDObserver<Location>() {
    override fun onResponse(@NonNull currentLocation: Location) {
        // A null container is tolerated and one already disposed is left alone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose()
        }
    }

    override fun onError(@NonNull exception: McDException) {
        McDLog.d(exception)
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose()
        }
    }
}
