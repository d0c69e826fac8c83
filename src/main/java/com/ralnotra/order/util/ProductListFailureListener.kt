/*
 * Turns a failed task into an empty-list response on the product-list observer, so failure looks
 * like an empty result.
 */
package com.ralnotra.order.util

import com.google.android.gms.tasks.OnFailureListener
import com.ralnotra.androidsdk.core.observer.McDObserver
import java.util.ArrayList

internal class ProductListFailureListener (
        private val productListObserver: McDObserver<List<*>>
    ) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            productListObserver.onResponse(ArrayList<Any?>())
        }
    }
