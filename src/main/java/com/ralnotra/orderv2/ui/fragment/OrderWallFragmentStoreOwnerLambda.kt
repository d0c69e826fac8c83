package com.ralnotra.orderv2.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the view model store owner from the given producer. */
class OrderWallFragmentStoreOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invoke and caches nothing here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
