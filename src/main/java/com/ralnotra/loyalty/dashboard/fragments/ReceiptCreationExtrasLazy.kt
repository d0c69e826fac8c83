/*
 * Builds the CreationExtras for a ViewModel request, and reads the owner from its Lazy only when
 * it is needed.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

internal class ReceiptCreationExtrasLazy(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    /**
     * The owner is resolved only when the producer is missing or returns null, and an owner
     * without default extras falls through to Empty.
     */
    override fun invoke(): CreationExtras {
        // Producer first, then the owner's default extras, else empty extras.
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
