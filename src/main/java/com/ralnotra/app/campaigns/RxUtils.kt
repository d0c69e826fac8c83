/*
 * Merges two RxJava Observables when the first may be absent.
 */
package com.ralnotra.app.campaigns

import androidx.annotation.NonNull
import androidx.annotation.Nullable

import io.reactivex.Observable

class RxUtils {
    companion object {
        @JvmStatic
        @NonNull
        fun <T> merge(@Nullable origin: Observable<T>?, @NonNull merge: Observable<T>): Observable<T> {
            // A null origin returns merge itself unchanged.
            return origin?.mergeWith(merge) ?: merge
        }

    }

}
